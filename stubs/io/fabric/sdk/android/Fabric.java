package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, the crash reporting SDK's entry point: it keeps the kits it was started with.
 */
public class Fabric {
    private static Kit[] kits;
    
    public static Fabric with(Context context, Kit... kits) {
        Fabric.kits = kits;
        return new Fabric();
    }
}
