package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Google Play services' client (play-services is not served here): it connects at once.
 */
public class GoogleApiClient {
    private boolean connected;
    
    public void connect() {
        connected = true;
    }
    
    public void disconnect() {
        connected = false;
    }
    
    public boolean isConnected() {
        return connected;
    }
    
    public static final class Builder {
        public Builder(Context context) {
        }
        
        /**
         * The API is ignored, while the real builder registers it with the client.
         */
        public Builder addApi(Api api) {
            return this;
        }
        
        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
