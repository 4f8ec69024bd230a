/*
 * Connects the Unity Ads SDK to TGSDK's ad-network interface. init starts Unity Ads with the
 * configured game id and registers this object as its listener. preload only stores the preload
 * listener, which is called when Unity Ads reports a placement ready. couldShow and show send the
 * award ad type to the rewardedVideoZone placement and the plain video type to defaultZone. Unity
 * Ads callbacks become calls on whichever listeners the fields hold at that moment, so a listener
 * set after an event misses it.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class TGSDKADUnityads extends TGSDKADUnityadsVersion implements IUnityAdsListener {

    private ITGADListener listener = null;
    private ITGPreloadListener preloadListener = null;
    private ITGRewardVideoADListener rewardAdListener = null;
    private ITGADMonitorListener monitorListener = null;
    /**
     * Placement id for TGAdType3rdAward; couldShow and show must both use this same id.
     */
    private final static String rewardedVideoZone = "rewardedVideoZone";
    private final static String defaultZone = "defaultZone";
    /**
     * The network name passed as the first argument to every listener callback.
     */
    public String name() {
        return "unityads";
    }

    public String platformId() {
        return "5";
    }

    public boolean checkParams(TGSDKAD sdkAD) {
        // Checks the config key without looking at sdkAD; init then reads the same
        // "UnityadsGameId" key.
        return TGSDKADSDKFactory.checkADSDKParams(this.name(), "UnityadsGameId");
    }

    public void init(TGSDKAD sdkAD) {
        String gameId = sdkAD.getFromSGPROMO("UnityadsGameId");
        // The context is cast to Activity, so init needs an Activity context. debugEnv also
        // selects test mode. Passing this registers it for every later onUnityAds callback.
        UnityAds.initialize((Activity)sdkAD.getContext(), gameId, this, TGSDK.getInstance().debugEnv);
        if (TGSDK.getInstance().debugEnv) {
            UnityAds.setDebugMode(true);
        }
    }

    public void setADListener(ITGADListener listener) {
        this.listener = listener;
    }


    public void onActivityResult(Activity owner, int requestCode, int resultCode, Intent data_intent) {

    }

    public void onStart(Activity owner) {

    }

    public void onStop(Activity owner) {

    }

    public void onPause(Activity owner) {

    }

    public void onResume(Activity owner) {

    }

    public void onDestroy(Activity owner) {

    }

    public void back(Activity owner) {

    }

    public void setRewardVideoADListener(ITGRewardVideoADListener listener) {
        this.rewardAdListener = listener;
    }

    public void setADMonitorListener(ITGADMonitorListener listener) {
        // Null is ignored, so a monitor listener, once set, cannot be cleared through this method.
        if (listener != null) {
            monitorListener = listener;
        }
    }

    /**
     * Called for any placement id, so the preload listener hears of whichever placement is ready,
     * not only the one later shown.
     */
    public void onUnityAdsReady(String placementId) {
        TGSDKUtil.debug("UnityAds onUnityAdsReady");
        if (preloadListener != null) {
            preloadListener.onVideoADLoaded(this.name());
        }
    }

    public void onUnityAdsStart(String placementId) {
        TGSDKUtil.debug("UnityAds onUnityAdsStart");
        if (listener != null) {
            listener.onShowSuccess(this.name());
        }
    }

    /**
     * Only COMPLETED sets couldReward. For SKIPPED, the monitor gets onADSkip, the reward listener
     * gets onADAwardFailed, and the ad listener gets onADClose without onADComplete.
     */
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        boolean couldReward = false;
        switch(finishState) {
            case COMPLETED:
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", COMPLETED");
                couldReward = true;
                break;
            case ERROR:
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", ERROR");
                break;
            case SKIPPED:
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", SKIPPED");
                if (monitorListener != null) {
                    monitorListener.onADSkip(this.name());
                }
                break;
            default:
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", OTHER");
                break;
        }
        if (rewardAdListener != null) {
            if (couldReward) {
                rewardAdListener.onADAwardSuccess(this.name());
            } else {
                rewardAdListener.onADAwardFailed(this.name(), "unityads AD not completed");
            }
        }
        // On completion, onADComplete comes before onADClose; onADClose is sent for every finish
        // state.
        if (listener != null) {
            if (couldReward) {
                listener.onADComplete(this.name());
            }
            listener.onADClose(this.name());
        }
    }

    /**
     * Turns the error enum into its name, and unmatched values keep "UNKNOW". The same reason goes
     * to onShowFailed and to the monitor's onADFetchFailed, whatever stage the error came from.
     */
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        String reason = "UNKNOW";
        switch(unityAdsError) {
            case DEVICE_ID_ERROR:
                reason = "DEVICE_ID_ERROR";
                break;
            case FILE_IO_ERROR:
                reason = "FILE_IO_ERROR";
                break;
            case INIT_SANITY_CHECK_FAIL:
                reason = "INIT_SANITY_CHECK_FAIL";
                break;
            case INITIALIZE_FAILED:
                reason = "INITIALIZE_FAILED";
                break;
            case INTERNAL_ERROR:
                reason = "INTERNAL_ERROR";
                break;
            case NOT_INITIALIZED:
                reason = "NOT_INITIALIZED";
                break;
            case SHOW_ERROR:
                reason = "SHOW_ERROR";
                break;
            case VIDEO_PLAYER_ERROR:
                reason = "VIDEO_PLAYER_ERROR";
                break;
            case AD_BLOCKER_DETECTED:
                reason = "AD_BLOCKER_DETECTED";
                break;
            default:
                break;
        }
        TGSDKUtil.debug("UnityAds onUnityAdsError: " + message + ", " + reason);
        if (listener != null) {
            listener.onShowFailed(this.name(), reason);
        }
        if (monitorListener != null) {
            monitorListener.onADFetchFailed(this.name(), reason);
        }
    }

    /**
     * No load is requested here; this only saves the listener that onUnityAdsReady calls.
     */
    public void preload(TGSDKAD sdkAD, TGSDKADConfig sdkadConfig, ITGPreloadListener preloadListener) {
        this.preloadListener = preloadListener;
    }

    public boolean couldShow(TGSDKADConfig sdkadConfig) {
        boolean ready = false;
        // Types other than award and video match no case and return false.
        switch(sdkadConfig.type) {
            case TGAdType3rdAward:
                // The placement-state lookup runs only in debug mode and is used only for logging;
                // readiness comes from isReady.
                if (TGSDK.getInstance().debugEnv) {
                    TGSDKUtil.debug("UnityAds Reward AD rewardedVideoZone State : " + showPlacementState(rewardedVideoZone));
                }
                ready = UnityAds.isReady(rewardedVideoZone);
                break;
            case TGAdType3rdVideo:
                if (TGSDK.getInstance().debugEnv) {
                    TGSDKUtil.debug("UnityAds Video AD defaultZone State : " + showPlacementState(defaultZone));
                }
                ready = UnityAds.isReady(defaultZone);
                break;
        }
        return ready;
    }

    public void show(Activity owner, TGSDKAD sdkAD, TGSDKADConfig sdkadConfig) {
        // isReady is checked again here rather than relying on an earlier couldShow. When it is
        // false, only onShowFailed is sent and no Unity Ads callback follows.
        switch(sdkadConfig.type) {
            case TGAdType3rdAward:
                if (UnityAds.isReady(rewardedVideoZone)) {
                    UnityAds.show(owner, rewardedVideoZone);
                } else {
                    if (listener != null) {
                        listener.onShowFailed(this.name(), "UnityAds AD " + rewardedVideoZone + " not ready");
                    }
                }
                break;
            case TGAdType3rdVideo:
                if (UnityAds.isReady(defaultZone)) {
                    UnityAds.show(owner, defaultZone);
                } else {
                    if (listener != null) {
                        listener.onShowFailed(this.name(), "UnityAds AD " + defaultZone + " not ready");
                    }
                }
                break;
            // Any other ad type is reported to the ad listener as a show failure with a fixed
            // message.
            default:
                TGSDKUtil.debug("I am UnityAds, I could to play video ad.");
                if (listener != null) {
                    listener.onShowFailed(this.name(), "I am UnityAds, I could to play video ad.");
                }
                break;
        }
    }

    /**
     * Turns a placement state into its name for debug logs; states that match no case stay
     * "unknow".
     */
    private String showPlacementState(String zoneID) {
        String state = "unknow";
        UnityAds.PlacementState placementState = UnityAds.getPlacementState(zoneID);
        switch(placementState) {
            case DISABLED:
                state = "DISABLED";
                break;
            case NO_FILL:
                state = "NO_FILL";
                break;
            case NOT_AVAILABLE:
                state = "NOT_AVAILABLE";
                break;
            case READY:
                state = "READY";
                break;
            case WAITING:
                state = "WAITING";
                break;
        }
        return state;
    }
}
