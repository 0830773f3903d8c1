/*
 * Ties a Google Play Games client to the activity's lifecycle: onStart connects it, onStop
 * disconnects it, and a successful sign-in result connects it again. The client sits in a static
 * field that the latest constructor call builds, so a constructor must run before any other
 * method.
 */
package net.peldevo.cocos2dx.VKCC.GameCenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCGameCenter {
    public static final int RC_SIGN_IN = 9001;
    private static Cocos2dxActivity activity;
    private static GoogleApiClient googleApiClient;
    
    public VKCCGameCenter(Cocos2dxActivity activity){
        VKCCGameCenter.activity = activity;
        googleApiClient = new GoogleApiClient.Builder(activity)
        .addApi(Games.API)
        .build();
    }
    
    public void onStart(){
        Log.d("VKCCGameCenter", "connect");
        googleApiClient.connect();
    }
    
    public void onStop(){
        Log.d("VKCCGameCenter", "disconnect");
        googleApiClient.disconnect();
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Another request code, or any result other than RESULT_OK, changes nothing.
        if(requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK){
            Log.d("VKCCGameCenter", "signed in");
            googleApiClient.connect();
        }
    }
}
