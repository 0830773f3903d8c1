package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's full-screen ad (ad services are not rebuilt): loadAd loads it at once, and
 * show shows and closes it at once, telling the listener each time.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;
    
    public InterstitialAd(Context context) {
    }
    
    /**
     * The unit id is dropped, while AdMob's InterstitialAd must have it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }
    
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
    
    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
    
    public boolean isLoaded() {
        return loaded;
    }
    
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
