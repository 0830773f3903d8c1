/*
 * Shows the game's ads on Android: a bottom banner, a row of four icon ads, full-screen
 * interstitials and Unity Ads reward videos. The constructor stores the activity in a static
 * field, preloads an interstitial and starts Unity Ads with this instance as listener; every
 * static method reads that field, so the constructor must run before any of them. showAd places
 * the banner and the icon row over the game view; later calls move, show or hide the icon row,
 * show interstitials and choose a video network. Unity Ads callbacks report reward results to
 * native code through two native methods.
 */
package net.peldevo.cocos2dx.VKCC.AdKit;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.Locale;
import java.util.Random;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

import net.peldevo.cocos2dx.SlotQuest.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCAdKit implements IUnityAdsListener{
    private static Cocos2dxActivity activity;
    public static InterstitialAd interstitial;
    private static AdView adMobView;
    private static LinearLayout astAdView;
    private static IconLoader<Integer> astIconAd;
    /**
     * Calls to showInterstitial skipped since the last interstitial was shown; compared with the
     * ADMOB_INTERSTITIAL_SKIP_NUM resource.
     */
    private static int interstitialSkipNum = 0;
    /**
     * Set by onVideoCompleted and reported and cleared by onHide, so each video starts with no
     * reward.
     */
    static boolean isUnityAdsIncentive = false;
    
    public VKCCAdKit(Cocos2dxActivity activity){
        VKCCAdKit.activity = activity;
        VKCCAdKit.loadInterstitial();
        UnityAds.init(activity, activity.getString(R.string.UNITY_ADS_GAME_ID), this);
    }
    
    public static void loadInterstitial() {
        Log.d("VKCCAdKit", "interstital");
        // A new InterstitialAd is made on every call, because the listener below calls this method
        // again after each close, so a fresh ad is loading for the next show.
        interstitial = new InterstitialAd(VKCCAdKit.activity);
        interstitial.setAdUnitId(VKCCAdKit.activity.getString(R.string.ADMOB_INTERSTITIAL_KEY));
        
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                VKCCAdKit.loadInterstitial();
            }
            
            @Override
            public void onAdLoaded() {
                Log.d("VKCCAdKit", "interstital loaded");
            }
        });
        // The load request is posted to the UI thread, so callers need not be on it.
        activity.runOnUiThread(new Runnable(){
            public void run() {
                AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("BC65D76BB7A523C313398220AB1804DB")
                .build();
                interstitial.loadAd(adRequest);
            }
        });
    }
    
    public static void showAd(){
        RelativeLayout adMain = new RelativeLayout(activity);
        addAdMob(adMain);
        addAst(adMain);
        // The overlay is added to the first child of the content view, cast to FrameLayout, so it
        // draws on top of the game view.
        FrameLayout contentView = (FrameLayout)((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.addView(adMain);
    }
    
    public static void addAdMob(RelativeLayout adMain){
        LinearLayout adView = new LinearLayout(activity);
        
        // Full-width container 50 dp tall, pinned to the bottom; at density 2.0 that is 100 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(50 * activity.getResources().getDisplayMetrics().density));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setGravity(Gravity.CENTER_HORIZONTAL);
        adView.setLayoutParams(layoutParams);
        
        adMobView = new AdView(activity);
        adMobView.setAdUnitId(activity.getString(R.string.ADMOB_MEDIA_KEY));
        adMobView.setAdSize(AdSize.BANNER);
        adView.addView(adMobView);
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("BC65D76BB7A523C313398220AB1804DB")
        .build();
        adMobView.loadAd(adRequest);
        adMain.addView(adView);
        
        Locale locale = Locale.getDefault();
        // Locale.JAPAN is ja_JP and equals needs an exact match, so a device set to plain "ja"
        // also hides the banner. The banner still loads; it is only set GONE.
        if(!Locale.JAPAN.equals(locale)){
            adMobView.setVisibility(View.GONE);
        }
    }
    
    public static void addAst(RelativeLayout adView){
        astAdView = new LinearLayout(activity);
        
        // The icon row is 80 dp tall and sits 150 dp above the bottom edge until
        // showAstForiPhoneAtHeight replaces these params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(80 * activity.getResources().getDisplayMetrics().density));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0,0,0,(int)(150 * activity.getResources().getDisplayMetrics().density));
        astAdView.setGravity(Gravity.CENTER_HORIZONTAL);
        astAdView.setLayoutParams(layoutParams);
        astIconAd = new IconLoader<Integer>(activity.getString(R.string.AST_MEDIA_CODE), activity);
        astIconAd.setRefreshInterval(15);
        
        // Builds four cells of width 1 and weight 1, so they share the row's width equally.
        for(int i = 0; i < 4; i++){
            LinearLayout iconAdSubView = new LinearLayout(activity);
            LinearLayout.LayoutParams layoutSubParams = new LinearLayout.LayoutParams(1, (int)(80 * activity.getResources().getDisplayMetrics().density), 1f);
            iconAdSubView.setLayoutParams(layoutSubParams);
            // If inflation fails, the stack trace is printed and the cell is still added, left
            // empty.
            try {
                View view = activity.getLayoutInflater().inflate(R.layout.icon, null);
                if (view instanceof IconCell) {
                    ((IconCell)view).addToIconLoader(astIconAd);
                }
                iconAdSubView.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            astAdView.addView(iconAdSubView);
        }
        // Loading starts here, but the row is then set GONE; showAstForiPhoneAtHeight with hidden
        // 0 makes it visible.
        astIconAd.startLoading();
        adView.addView(astAdView);
        astAdView.setVisibility(View.GONE);
    }
    
    /**
     * The instance lifecycle methods act on the static banner created by showAd, so showAd must
     * have run before them.
     */
    public void onPause(){
        Log.d("VKCCAdKit", "Pause");
        adMobView.pause();
    }
    
    public void onResume(){
        Log.d("VKCCAdKit", "Resume");
        adMobView.resume();
    }
    
    public void onDestroy(){
        Log.d("VKCCAdKit", "Destory");
        adMobView.destroy();
    }
    
    /**
     * Only logs and finishes the activity; no ad is shown here.
     */
    public static void showExitAd() {
        Log.d("VKCCAdKitSample", "showBead");
        activity.finish();
    }
    
    public static void showInterstitial( int isForce ) {
        Log.d("VKCCAdkit", "interstital:" + String.valueOf(interstitialSkipNum)  );
        // A zero isForce only counts until the resource limit is reached. With a limit of 3, the
        // first three calls raise the count to 3 and the fourth tries to show; a nonzero isForce
        // always tries to show.
        if(isForce == 0 && interstitialSkipNum < activity.getResources().getInteger(R.integer.ADMOB_INTERSTITIAL_SKIP_NUM)){
            interstitialSkipNum++;
        }else{
            Log.d("VKCCAdkit", "interstital not return:" + String.valueOf(interstitialSkipNum) );
            activity.runOnUiThread(new Runnable(){
                public void run() {
                    //Handle UI here
                    Log.d("VKCCAdKit", "displayInterstitail");
                    // The count is reset only when an ad is actually shown; if none is loaded, it
                    // stays at the limit and the next call tries again.
                    if (interstitial.isLoaded()) {
                        Log.d("VKCCAdKit", "loaded");
                        interstitial.show();
                        interstitialSkipNum = 0;
                    }
                }
            });
        }
    }
    
    public static void openURL( String urlStr ) {
        Log.d("VKCCAdKitSample", "openURL");
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
        activity.startActivity(viewIntent);
    }
    
    public static void showAstForiPhoneAtHeight( float height, float winHeight, int hidden ) {
        WindowManager wm = activity.getWindowManager();
        Display disp = wm.getDefaultDisplay();
        float dispHeight = disp.getHeight();
        // Heights from native code are taken as units of a 568-unit-tall layout and scaled to the
        // display's pixel height.
        float cocosHeight = 568f;
        float heightPercent = height / cocosHeight;
        // For example, height 142 on a 1136 px display gives 142 / 568 = 0.25 and a 284 px bottom
        // margin.
        float bottomMargin = dispHeight * heightPercent;
        Log.d("VKCCAdKit", "_height:"+String.valueOf(bottomMargin)+
                "height:"+String.valueOf(height)+
                "dispHeight:"+String.valueOf(dispHeight)+
                "activity.getResources().getDisplayMetrics().density:"+
                String.valueOf(activity.getResources().getDisplayMetrics().density));
        
        activity.runOnUiThread(new Runnable(){
            public void run() {
                // hidden 0 replaces the row's layout with the new margin, shows it and restarts
                // loading; any other value hides it and stops loading. The margin is computed on
                // the caller's thread, and only the view changes run on the UI thread.
                if(hidden == 0){
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(80 * activity.getResources().getDisplayMetrics().density));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(0,0,0,(int)bottomMargin);
                    astAdView.setLayoutParams(layoutParams);
                    astAdView.setVisibility(View.VISIBLE);
                    astIconAd.startLoading();
                    
                } else {
                    astAdView.setVisibility(View.GONE);
                    astIconAd.stopLoading();
                }
            }
        });
        
        Log.d("VKCCAdKitSample", "height :" + height + "/ hidden : "+hidden);
    }
    
    public static void showMovieRewards(){
        boolean canShowUnity = canShowUnityAds();
        boolean canShowAdColony = canShowAdocolony();
        boolean canShowMaio = canShowMaio();
        if(canShowUnity && canShowAdColony && canShowMaio){
            Random rand = new Random();
            int n = rand.nextInt( 2 );
            if (n == 0){
                showUnitiyAds();
            }else if(n == 1){
                showAdocolony();
            }else{
                showMaio();
            }
        }else if(canShowUnity){
            showUnitiyAds();
        }else if(canShowAdColony){
            showAdocolony();
        }else if(canShowMaio){
            showMaio();
        }
    }
    
    /**
     * True if at least one video network reports that it can show.
     */
    public static boolean canShowMovieRewards(){
        return canShowUnityAds() || canShowAdocolony() || canShowMaio();
    }
    
    
    public static void showUnitiyAds(){
        if(canShowUnityAds()){
            // Shows in the "rewardedVideoZone" zone; the guard means nothing happens when Unity
            // Ads cannot show.
            UnityAds.setZone("rewardedVideoZone");
            UnityAds.show();
        }
    }
    
    public static boolean canShowUnityAds(){
        // Both Unity Ads checks must pass before a video counts as available.
        return UnityAds.canShow() && UnityAds.canShowAds();
    }
    
    /**
     * Implemented in native game code; the first reports when the video closes, the second reports
     * the reward result as soon as the video ends.
     */
    static public native void UnityCallBackComplete(boolean incentive);
    static public native void UnityCallBackIncentive(boolean incentive);
    
    @Override
    public void onHide() {
        // A fully watched video passes true here, following onVideoCompleted; a skipped video, or
        // one closed without completing, passes false.
        UnityCallBackComplete(isUnityAdsIncentive);
        isUnityAdsIncentive = false;
    }
    @Override
    public void onShow() {
        
    }
    @Override
    public void onVideoStarted() {
    }
    @Override
    public void onVideoCompleted(String zone, boolean skipped) {
        // skipped false means the user watched to the end, so the reward flag becomes true and is
        // reported at once.
        isUnityAdsIncentive = !skipped;
        UnityCallBackIncentive(isUnityAdsIncentive);
    }
    
    @Override
    public void onFetchCompleted(){
    }
    
    @Override
    public void onFetchFailed(){
    }

    public static void showAdocolony(){
        if(canShowAdocolony()){
        }
    }
    
    public static boolean canShowAdocolony(){
        return false;
    }
    
    public static void showMaio(){
        
    }

    public static boolean canShowMaio(){
        return false;
    }

    
}
