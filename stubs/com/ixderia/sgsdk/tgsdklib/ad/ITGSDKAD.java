// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib.ad;

import android.app.Activity;
import android.content.Intent;

/** What TGSDK calls on an ad adapter. */
public interface ITGSDKAD {
    String name();
    String platformId();
    String version();
    boolean checkParams(TGSDKAD sdkAD);
    void init(TGSDKAD sdkAD);
    void setADListener(ITGADListener listener);
    void setRewardVideoADListener(ITGRewardVideoADListener listener);
    void setADMonitorListener(ITGADMonitorListener listener);
    void onActivityResult(Activity owner, int requestCode, int resultCode, Intent data_intent);
    void onStart(Activity owner);
    void onStop(Activity owner);
    void onPause(Activity owner);
    void onResume(Activity owner);
    void onDestroy(Activity owner);
    void back(Activity owner);
    void preload(TGSDKAD sdkAD, TGSDKADConfig sdkadConfig, ITGPreloadListener preloadListener);
    boolean couldShow(TGSDKADConfig sdkadConfig);
    void show(Activity owner, TGSDKAD sdkAD, TGSDKADConfig sdkadConfig);
}
