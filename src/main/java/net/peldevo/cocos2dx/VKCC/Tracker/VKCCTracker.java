/*
 * Forwards the start and stop of the activity stored by the constructor to the EasyTracker
 * singleton, so the constructor must run before either call.
 */
package net.peldevo.cocos2dx.VKCC.Tracker;

import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCTracker {
    private static Cocos2dxActivity activity;
    
    public VKCCTracker(Cocos2dxActivity activity){
        VKCCTracker.activity = activity;
    }
    
    public void onStart(){
        Log.d("VKCCTracker", "Start");
        EasyTracker.getInstance(activity).activityStart(activity);
    }
    
    public void onStop(){
        Log.d("VKCCTracker", "Stop");
        EasyTracker.getInstance(activity).activityStop(activity);
    }
}
