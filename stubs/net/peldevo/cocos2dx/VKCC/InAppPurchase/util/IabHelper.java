package net.peldevo.cocos2dx.VKCC.InAppPurchase.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Google Play billing v3 helper (billing services are not rebuilt): it launches no
 * purchase flow and owns no result, so nothing is ever paid.
 */
public class IabHelper {
    private boolean disposed;
    
    public IabHelper(Context context) {
    }
    
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // After dispose this throws for any request code, while the billing v3 helper returns
        // false first for codes other than its purchase request.
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of.");
        }
        return false;
    }
    
    public void dispose() {
        disposed = true;
    }
}
