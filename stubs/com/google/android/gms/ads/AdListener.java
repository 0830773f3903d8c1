package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener; each callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
    
    public void onAdLoaded() {
    }
}
