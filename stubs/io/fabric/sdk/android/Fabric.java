package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, the crash reporting SDK's entry point (crash reporting is not rebuilt):
 * nothing is started.
 */
public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
