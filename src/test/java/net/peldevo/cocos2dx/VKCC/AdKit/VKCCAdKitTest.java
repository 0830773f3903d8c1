/*
 * Tests VKCCAdKit as SlotQuest sets it up: the banner and its locale rule, the interstitial's skip
 * count, where the icon row is placed, the rewarded video flag, URL opening and the exit ad.
 * VKCCAdKit keeps its views and ads in static fields, which are read directly when the package can
 * see them and otherwise by reflection. The ad stubs load and show at once, so every check follows
 * its call directly.
 */
package net.peldevo.cocos2dx.VKCC.AdKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Locale;

import net.peldevo.cocos2dx.SlotQuest.SlotQuest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class VKCCAdKitTest {
    private final ActivityController<SlotQuest> controller = Robolectric.buildActivity(SlotQuest.class);
    
    @Test
    public void bannerShowsOnlyInJapanAndFollowsTheActivity() {
        // Locale.JAPAN is ja_JP, and the banner is expected to be visible with it.
        Locale.setDefault(Locale.JAPAN);
        controller.setup();
        View banner = getStaticField(VKCCAdKit.class, "adMobView");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(50, ((View) banner.getParent()).getLayoutParams().height);
        controller.pause();
        // Activity pause and resume must reach the AdView, as its paused flag shows.
        assertTrue((Boolean) getField(banner, "paused"));
        controller.resume();
        assertFalse((Boolean) getField(banner, "paused"));
        
        // Locale.JAPANESE is the language ja with no country, and it must hide the banner, so the
        // rule depends on the country.
        Locale.setDefault(Locale.JAPANESE);
        // A second activity rebuilds the static adMobView, so the field now holds the new banner.
        Robolectric.buildActivity(SlotQuest.class).setup();
        assertEquals(View.GONE, ((View) getStaticField(VKCCAdKit.class, "adMobView")).getVisibility());
    }
    
    @Test
    public void interstitialShowsAfterTheSkippedRequestsAndReloads() {
        controller.setup();
        InterstitialAd first = VKCCAdKit.interstitial;
        // Three calls with 0 must keep the same ad and the fourth must replace it, so three
        // requests are skipped before one is shown and a new ad takes its place.
        for (int i = 0; i < 3; i++) {
            VKCCAdKit.showInterstitial(0);
        }
        assertSame(first, VKCCAdKit.interstitial);
        VKCCAdKit.showInterstitial(0);
        assertNotSame(first, VKCCAdKit.interstitial);
        // The replacement is expected to be loaded already, because the stub loads at once.
        assertTrue(VKCCAdKit.interstitial.isLoaded());
        first = VKCCAdKit.interstitial;
        // Called with 1, the ad is expected to be shown at once, without skipping.
        VKCCAdKit.showInterstitial(1);
        assertNotSame(first, VKCCAdKit.interstitial);
        
        // One skipped call leaves the count at 1. The show that follows meets an ad that was never
        // loaded, and the count is expected to stay 1.
        VKCCAdKit.showInterstitial(0);
        VKCCAdKit.interstitial = new InterstitialAd(controller.get());
        VKCCAdKit.showInterstitial(1);
        assertEquals(1, (int) getStaticField(VKCCAdKit.class, "interstitialSkipNum"));
    }
    
    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void iconRowShowsAtTheGivenHeightAndHides() {
        controller.setup();
        View row = getStaticField(VKCCAdKit.class, "astAdView");
        Object loader = getStaticField(VKCCAdKit.class, "astIconAd");
        // Setup must have added four cells to the loader.
        assertEquals(4, ((List<?>) getField(loader, "cells")).size());
        VKCCAdKit.showAstForiPhoneAtHeight(284, 568, 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The expected 960 is 284 / 568 of the 1920 px screen height.
        assertEquals(960, ((RelativeLayout.LayoutParams) row.getLayoutParams()).bottomMargin);
        assertTrue((Boolean) getField(loader, "loading"));
        // A third argument of 1 hides the row and stops the loader.
        VKCCAdKit.showAstForiPhoneAtHeight(284, 568, 1);
        assertEquals(View.GONE, row.getVisibility());
        assertFalse((Boolean) getField(loader, "loading"));
    }
    
    @Test
    public void rewardedVideoReportsWhetherItWasWatched() {
        VKCCAdKit adKit = getField(controller.setup().get(), "vkccAdKit");
        // Expected to be true once setup has initialised Unity Ads with a listener.
        assertTrue(VKCCAdKit.canShowMovieRewards());
        // A skipped video clears isUnityAdsIncentive, and one that was not skipped sets it.
        adKit.onVideoCompleted("rewardedVideoZone", true);
        assertFalse(VKCCAdKit.isUnityAdsIncentive);
        adKit.onVideoCompleted("rewardedVideoZone", false);
        assertTrue(VKCCAdKit.isUnityAdsIncentive);
        // Played to its end, the video reports the reward on hide and clears it.
        VKCCAdKit.showMovieRewards();
        assertFalse(VKCCAdKit.isUnityAdsIncentive);
    }
    
    @Test
    public void openURLStartsAViewIntent() {
        controller.setup();
        // The string must reach the intent unchanged; Robolectric records the started activity
        // instead of resolving it.
        VKCCAdKit.openURL("https://example.com/app");
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/app", intent.getDataString());
    }
    
    @Test
    public void exitAdFinishesAndTheProcessEnds() {
        controller.setup();
        // Read before the exit ad, because the banner checked later must be this one.
        View banner = getStaticField(VKCCAdKit.class, "adMobView");
        // The exit ad must finish the activity. Destroying it must then destroy the banner and
        // kill the process, which ShadowProcess only records.
        VKCCAdKit.showExitAd();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertTrue((Boolean) getField(banner, "destroyed"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
