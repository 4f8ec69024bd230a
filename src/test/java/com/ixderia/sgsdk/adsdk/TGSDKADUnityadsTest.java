/*
 * Checks the Unity Ads adapter's parameter check, readiness, show outcomes and callback
 * translation, recording every listener call in one ordered list. setUp gives each test the game
 * id, the two placement ids and the recorder as all three listeners. start() runs init and preload
 * but leaves the main looper un-idled, so each test decides whether the posted loads have
 * finished. Some tests skip start() and call the adapter's Unity Ads listener methods directly, to
 * check how it maps finish states and errors.
 */
package com.ixderia.sgsdk.adsdk;

import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TGSDKADUnityadsTest {

    /** Records every callback in order, with the adapter name and the reasons that the tests check. */
    static class Recorder implements ITGADListener, ITGRewardVideoADListener, ITGADMonitorListener, ITGPreloadListener {
        final List<String> calls = new ArrayList<>();
        public void onShowSuccess(String name) { calls.add("onShowSuccess " + name); }
        public void onShowFailed(String name, String reason) { calls.add("onShowFailed " + name + " " + reason); }
        public void onADComplete(String name) { calls.add("onADComplete " + name); }
        public void onADClose(String name) { calls.add("onADClose " + name); }
        public void onADAwardSuccess(String name) { calls.add("onADAwardSuccess " + name); }
        /**
         * The reason is dropped here, so award-failure assertions match on the adapter name alone.
         */
        public void onADAwardFailed(String name, String reason) { calls.add("onADAwardFailed " + name); }
        public void onADSkip(String name) { calls.add("onADSkip " + name); }
        public void onADFetchFailed(String name, String reason) { calls.add("onADFetchFailed " + name + " " + reason); }
        public void onVideoADLoaded(String name) { calls.add("onVideoADLoaded " + name); }
    }

    private final TGSDKADUnityads adapter = new TGSDKADUnityads();
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private TGSDKAD sdkAD;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdkAD = new TGSDKAD(activity);
        TGSDK.getInstance().params.put("UnityadsGameId", "1234567");
        // placements is a static set that outlives a single test, and addAll on it is harmless
        // when the ids are already there.
        UnityAds.placements.addAll(Arrays.asList("rewardedVideoZone", "defaultZone"));
        adapter.setADListener(recorder);
        adapter.setRewardVideoADListener(recorder);
        adapter.setADMonitorListener(recorder);
    }

    private void start() {
        adapter.init(sdkAD);
        adapter.preload(sdkAD, new TGSDKADConfig(TGAdType3rdAward), recorder);
    }

    @Test
    public void checkParamsNeedsTheGameId() {
        assertTrue(adapter.checkParams(sdkAD));
        // params belongs to the TGSDK singleton, so this removal lasts until setUp puts the id
        // back before the next test.
        TGSDK.getInstance().params.remove("UnityadsGameId");
        assertFalse(adapter.checkParams(sdkAD));
    }

    @Test
    public void initAndPreloadMakeBothPlacementsReady() {
        start();
        // Before the looper is idled, the stub has both placements WAITING, so the award ad can't
        // show yet.
        assertFalse(adapter.couldShow(new TGSDKADConfig(TGAdType3rdAward)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.calls.contains("onVideoADLoaded unityads"));
        assertTrue(adapter.couldShow(new TGSDKADConfig(TGAdType3rdAward)));
        assertTrue(adapter.couldShow(new TGSDKADConfig(TGAdType3rdVideo)));
        assertFalse(adapter.couldShow(new TGSDKADConfig(TGAdType3rdInterstitial)));
    }

    @Test
    public void showOfAReadyAwardAdRewardsAndCloses() {
        start();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the load callbacks so the list holds only what show reports.
        recorder.calls.clear();
        adapter.show(activity, sdkAD, new TGSDKADConfig(TGAdType3rdAward));
        // The stub's show fires a start and a COMPLETED finish before it returns. All four
        // callbacks are therefore recorded, in this order, by the time show returns.
        assertEquals(Arrays.asList("onShowSuccess unityads", "onADAwardSuccess unityads",
                "onADComplete unityads", "onADClose unityads"), recorder.calls);
    }

    @Test
    public void showFailsWhenNotReadyOrOfAnotherType() {
        start();
        // Without an idle, rewardedVideoZone is still WAITING, so the award show fails with the
        // not-ready reason.
        adapter.show(activity, sdkAD, new TGSDKADConfig(TGAdType3rdAward));
        adapter.show(activity, sdkAD, new TGSDKADConfig(TGAdType3rdInterstitial));
        assertEquals(Arrays.asList("onShowFailed unityads UnityAds AD rewardedVideoZone not ready",
                "onShowFailed unityads I am UnityAds, I could to play video ad."), recorder.calls);
    }

    @Test
    public void skippedAndErrorFinishesFailTheAward() {
        adapter.onUnityAdsFinish("rewardedVideoZone", UnityAds.FinishState.SKIPPED);
        // A skip adds onADSkip first. Neither SKIPPED nor ERROR yields onADComplete, and both end
        // with onADClose.
        assertEquals(Arrays.asList("onADSkip unityads", "onADAwardFailed unityads", "onADClose unityads"), recorder.calls);
        recorder.calls.clear();
        adapter.onUnityAdsFinish("rewardedVideoZone", UnityAds.FinishState.ERROR);
        assertEquals(Arrays.asList("onADAwardFailed unityads", "onADClose unityads"), recorder.calls);
    }

    @Test
    public void errorsReachShowAndFetchFailuresWithTheReason() {
        adapter.setADMonitorListener(null);
        adapter.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "broken");
        // The reason passed on is the error's enum name, and the message "broken" does not appear.
        assertEquals(Arrays.asList("onShowFailed unityads SHOW_ERROR", "onADFetchFailed unityads SHOW_ERROR"), recorder.calls);
    }
}
