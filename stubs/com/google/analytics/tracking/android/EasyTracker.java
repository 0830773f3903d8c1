package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics v3's EasyTracker (not served here): it keeps the activity last
 * reported as started, and forgets it on stop. Nothing is sent.
 */
public class EasyTracker {
    private static EasyTracker instance;
    private Activity startedActivity;
    
    public static EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }
    
    public void activityStart(Activity activity) {
        startedActivity = activity;
    }
    
    public void activityStop(Activity activity) {
        if (startedActivity == activity) {
            startedActivity = null;
        }
    }
}
