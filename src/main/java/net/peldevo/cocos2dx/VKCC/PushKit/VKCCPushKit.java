/*
 * Checks, before push is used, that Google Play services is on the device, and shows a prompt or
 * closes the activity when it is not.
 */
package net.peldevo.cocos2dx.VKCC.PushKit;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCPushKit {
    /**
     * Passed as the request code of the error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static Cocos2dxActivity activity;
    
    public VKCCPushKit(Cocos2dxActivity activity){
        VKCCPushKit.activity = activity;
    }
    
    // Push through Google Cloud Messaging needs Google Play services.
    public boolean checkPlayServices(){
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if(resultCode != ConnectionResult.SUCCESS){
            if(GooglePlayServicesUtil.isUserRecoverableError(resultCode)){
                // The prompt is only shown here and the method still returns false, so a later
                // call has to check again once the user has acted.
                GooglePlayServicesUtil.getErrorDialog(resultCode, activity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }else{
                Log.i("VKCCPushKit", "This device is not supported.");
                activity.finish();
            }
            return false;
        }
        return true;
    }
}
