/*
 * Hosts the Cocos2d-x game as an Android activity and ties the VKCC helper kits to its lifecycle.
 * onCreate builds the kits that need the activity, and the later callbacks forward start, stop,
 * pause, resume, destroy and activity results to them, so those callbacks depend on onCreate
 * having run first. The native game library is loaded when the class loads, and each onStart
 * defers the game-center start by one second.
 */
package net.peldevo.cocos2dx.SlotQuest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import net.peldevo.cocos2dx.VKCC.AdKit.VKCCAdKit;
import net.peldevo.cocos2dx.VKCC.App2App.VKCCApp2App;
import net.peldevo.cocos2dx.VKCC.Crypto.VKCCCrypto;
import net.peldevo.cocos2dx.VKCC.GameCenter.VKCCGameCenter;
import net.peldevo.cocos2dx.VKCC.InAppPurchase.VKCCInAppPurchase;
import net.peldevo.cocos2dx.VKCC.LocalPushKit.VKCCLocalPushKit;
import net.peldevo.cocos2dx.VKCC.PushKit.VKCCPushKit;
import net.peldevo.cocos2dx.VKCC.SocialKit.VKCCSocialKit;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;
import net.peldevo.cocos2dx.VKCC.Utility.VKCCUtility;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SlotQuest extends Cocos2dxActivity {
    
    /**
     * The kits used by the lifecycle callbacks below are created in onCreate and stay null until
     * it runs.
     */
    private VKCCAdKit vkccAdKit;
    private VKCCTracker vkccTracker;
    private VKCCInAppPurchase vkccInAppPurchaseKit;
    private VKCCUtility vkccUtility;
    private VKCCCrypto vkccCrypto;
    private VKCCPushKit vkccPushKit;
    private VKCCLocalPushKit vkccLocalPushKit;
    private VKCCGameCenter vkccGameCenter;
    private VKCCApp2App vkccApp2AppKit;
    private VKCCSocialKit vkccSocialKit;
    /**
     * Set to this instance as the last step of onCreate.
     */
    private static Cocos2dxActivity activity;
    
    /**
     * Posted from onStart to the main looper, so the game-center start runs on the main thread one
     * second after the activity starts.
     */
    final private Runnable delayFunc = new Runnable()
    {
        @Override
        public void run() {
            vkccGameCenter.onStart();
        }
    };
    
    static {
        // Runs once when the class is first loaded, before any instance exists, so the native
        // methods the kits declare can resolve.
        System.loadLibrary("cocos2dcpp");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        Log.d("Cocos2dxActivity", "onCreate");
        vkccSocialKit = new VKCCSocialKit(this);
        vkccPushKit = new VKCCPushKit(this);
        vkccGameCenter = new VKCCGameCenter(this);
        vkccApp2AppKit = new VKCCApp2App(this);
        // The constructor stores the static activity that showAd reads, so the static showAd call
        // must come after it.
        vkccAdKit = new VKCCAdKit(this);
        VKCCAdKit.showAd();
        vkccInAppPurchaseKit = new VKCCInAppPurchase(this);
        vkccTracker = new VKCCTracker(this);
        vkccUtility = new VKCCUtility(this);
        activity = this;
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        return glSurfaceView;
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
        vkccTracker.onStart();
        // A fresh main-looper Handler delays delayFunc by 1000 ms on every start.
        new Handler(Looper.getMainLooper()).postDelayed(delayFunc, 1000);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        vkccTracker.onStop();
        vkccGameCenter.onStop();
    }
    
    @Override
    protected void onPause() {
        // Ads pause before the base activity pauses, and in onResume they resume only after the
        // base has resumed.
        vkccAdKit.onPause();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Play Services availability is checked again on every resume, before the ads resume.
        vkccPushKit.checkPlayServices();
        vkccAdKit.onResume();
    }
    
    @Override
    protected void onDestroy() {
        // The kits are released before the base onDestroy; killProcess then ends the whole
        // process, so nothing after it runs.
        vkccInAppPurchaseKit.onDestory();
        vkccAdKit.onDestroy();
        super.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes first to the purchase kit's static handler and then to the game-center
        // instance, whatever the request code.
        VKCCInAppPurchase.onActivityResult(requestCode, resultCode, data);
        vkccGameCenter.onActivityResult(requestCode, resultCode, data);
    }
    
}
