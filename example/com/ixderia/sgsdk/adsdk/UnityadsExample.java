/*
 * Runs the Unity Ads adapter once on a Robolectric activity and prints each result and callback
 * instead of asserting them. It first fills the two pieces of static state the adapter reads: the
 * TGSDK params map and the UnityAds placement set. It then wires listeners that print, and calls
 * init, preload, a main-looper drain, couldShow and show, in that order.
 */
package com.ixderia.sgsdk.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does TGSDK's part: loads the adapter on an Android host and runs each of its jobs. */
@RunWith(RobolectricTestRunner.class)
public class UnityadsExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Turns on TGSDKUtil.debug, which otherwise prints nothing.
        TGSDK.getInstance().debugEnv = true;
        TGSDK.getInstance().params.put("UnityadsGameId", "1234567");
        // UnityAds.initialize loads only the ids in this static set, so without these no placement
        // ever becomes ready and every couldShow stays false.
        UnityAds.placements.add("rewardedVideoZone");
        UnityAds.placements.add("defaultZone");
        TGSDKAD sdkAD = new TGSDKAD(activity);

        TGSDKADUnityads adapter = new TGSDKADUnityads();
        System.out.println(adapter.name() + " " + adapter.platformId() + " " + adapter.version());
        System.out.println("checkParams " + adapter.checkParams(sdkAD));
        adapter.setADListener(new ITGADListener() {
            public void onShowSuccess(String name) { print("onShowSuccess", name); }
            public void onShowFailed(String name, String reason) { print("onShowFailed", name, reason); }
            public void onADComplete(String name) { print("onADComplete", name); }
            public void onADClose(String name) { print("onADClose", name); }
        });
        adapter.setRewardVideoADListener(new ITGRewardVideoADListener() {
            public void onADAwardSuccess(String name) { print("onADAwardSuccess", name); }
            public void onADAwardFailed(String name, String reason) { print("onADAwardFailed", name, reason); }
        });
        adapter.setADMonitorListener(new ITGADMonitorListener() {
            public void onADSkip(String name) { print("onADSkip", name); }
            public void onADFetchFailed(String name, String reason) { print("onADFetchFailed", name, reason); }
        });

        adapter.init(sdkAD);
        adapter.preload(sdkAD, new TGSDKADConfig(TGAdType.TGAdType3rdAward), name -> print("onVideoADLoaded", name));
        // The stub posts each load to the main looper, and Robolectric holds those posts until the
        // looper is idled. Only here do the placements become READY and onVideoADLoaded print.
        shadowOf(Looper.getMainLooper()).idle();

        for (TGAdType type : TGAdType.values()) {
            System.out.println("couldShow " + type + " " + adapter.couldShow(new TGSDKADConfig(type)));
        }
        // Each show reloads its placement as WAITING, and the looper is not idled again. A
        // placement shown once therefore stays unready for the later types in this loop.
        for (TGAdType type : TGAdType.values()) {
            System.out.println("show " + type);
            adapter.show(activity, sdkAD, new TGSDKADConfig(type));
        }
    }

    private static void print(String callback, String... args) {
        System.out.println(callback + " " + String.join(", ", args));
    }
}
