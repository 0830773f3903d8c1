package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (play-services-ads is not served here).
 */
public class AdRequest {
    public static final class Builder {
        /**
         * The device id is ignored here; AdMob's builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }
        
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
