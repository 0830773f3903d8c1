/*
 * Owns one billing helper, which the constructor builds in a static field, and hands activity
 * results to it until onDestory disposes of it and sets the field to null.
 */
package net.peldevo.cocos2dx.VKCC.InAppPurchase;

import android.content.Intent;
import android.util.Log;

import net.peldevo.cocos2dx.VKCC.InAppPurchase.util.IabHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCInAppPurchase {
    private static Cocos2dxActivity activity;
    private static IabHelper iabHelper;
    
    public VKCCInAppPurchase(Cocos2dxActivity activity){
        VKCCInAppPurchase.activity = activity;
        iabHelper = new IabHelper(activity);
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        // Once the helper is disposed of, results are ignored.
        if(iabHelper == null){
            return;
        }
        // False means the helper did not take this result, and nothing more is done.
        if(iabHelper.handleActivityResult(requestCode, resultCode, data)){
            Log.d("VKCCInAppPurchase", "onActivityResult handled by IabHelper");
        }
    }
    
    public void onDestory(){
        Log.d("VKCCInAppPurchase", "Destory");
        if(iabHelper != null){
            iabHelper.dispose();
            iabHelper = null;
        }
    }
}
