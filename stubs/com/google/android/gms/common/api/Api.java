package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services API that a GoogleApiClient is built for.
 */
public final class Api {
}
