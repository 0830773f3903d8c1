package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Play Games' entry point (play-services-games is not served here).
 */
public final class Games {
    public static final Api API = new Api();
}
