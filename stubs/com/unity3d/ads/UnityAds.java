// Stands in for the Unity Ads SDK, an ad service: it reaches no server and every ad is a test ad.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED, INIT_SANITY_CHECK_FAIL, INTERNAL_ERROR, FILE_IO_ERROR,
        DEVICE_ID_ERROR, SHOW_ERROR, VIDEO_PLAYER_ERROR, AD_BLOCKER_DETECTED
    }

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    /** The game's placement ids, as its dashboard would name them; whoever runs the game fills it. */
    public static final Set<String> placements = new HashSet<>();
    private static final Map<String, PlacementState> states = new HashMap<>();
    private static IUnityAdsListener listener;
    private static boolean debugMode;

    /** Loads every placement of the game; testMode is moot, as every ad here is a test ad. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        states.clear();
        debugMode = false;
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no game id");
            return;
        }
        for (String placementId : placements) {
            load(placementId);
        }
    }

    public static void setDebugMode(boolean debugMode) {
        UnityAds.debugMode = debugMode;
    }

    public static boolean isReady(String placementId) {
        return getPlacementState(placementId) == PlacementState.READY;
    }

    public static PlacementState getPlacementState(String placementId) {
        return states.getOrDefault(placementId, PlacementState.NOT_AVAILABLE);
    }

    /** Plays a ready placement to its end, then loads it again. */
    public static void show(Activity activity, String placementId) {
        // This stub reports the start and a COMPLETED finish at once, unlike Unity Ads, which
        // plays the ad in its own activity and reports the finish after the ad ends.
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        load(placementId);
    }

    private static void load(String placementId) {
        setState(placementId, PlacementState.WAITING);
        new Handler(Looper.getMainLooper()).post(() -> {
            setState(placementId, PlacementState.READY);
            listener.onUnityAdsReady(placementId);
        });
    }

    private static void setState(String placementId, PlacementState state) {
        states.put(placementId, state);
        if (debugMode) {
            System.out.println("UnityAds " + placementId + ": " + state);
        }
    }
}
