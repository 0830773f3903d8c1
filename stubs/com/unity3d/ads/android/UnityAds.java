package com.unity3d.ads.android;

import android.app.Activity;

/**
 * Stand-in for Unity Ads 1.x (ad services are not rebuilt): once initialised it can show, and show
 * plays the zone's video to its end at once, telling the listener given to init.
 */
public class UnityAds {
    private static Activity activity;
    private static IUnityAdsListener listener;
    private static String zone;
    
    /**
     * The game id is ignored, while the real init uses it to identify the game; canShow here needs
     * only the listener.
     */
    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.listener = listener;
    }
    
    public static boolean setZone(String zone) {
        UnityAds.zone = zone;
        return true;
    }
    
    public static boolean canShow() {
        return listener != null;
    }
    
    public static boolean canShowAds() {
        return activity != null && !activity.isFinishing();
    }
    
    public static boolean show() {
        if (!canShow() || !canShowAds()) {
            return false;
        }
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(zone, false);
        listener.onHide();
        return true;
    }
}
