/*
 * Drives SlotQuest through its lifecycle with Robolectric and checks what it wires up: the view
 * tree, the tracker, the Play Games client, the billing helper and the Play services prompt.
 * Private static fields of the VKCC classes and private stub fields are read by reflection. The
 * stubbed services act at once, so each assertion follows its lifecycle step directly.
 */
package net.peldevo.cocos2dx.SlotQuest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;

import java.time.Duration;

import net.peldevo.cocos2dx.VKCC.GameCenter.VKCCGameCenter;
import net.peldevo.cocos2dx.VKCC.InAppPurchase.VKCCInAppPurchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SlotQuestTest {
    /**
     * JUnit makes a new instance for each test method, so each test drives its own activity; setup
     * runs create, start, postCreate, resume and visible.
     */
    private final ActivityController<SlotQuest> controller = Robolectric.buildActivity(SlotQuest.class);
    
    @Test
    public void launchShowsTheEngineViewUnderTheAdOverlay() {
        // Child 0 of the content view is the FrameLayout that Cocos2dxActivity builds, and the
        // test expects the engine view at index 0 inside it and the ad layout at index 1.
        ViewGroup frame = (ViewGroup)((ViewGroup) controller.setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ViewGroup adMain = (ViewGroup) frame.getChildAt(1);
        // The banner is expected one level down, inside the first child of the ad layout.
        assertTrue(((ViewGroup) adMain.getChildAt(0)).getChildAt(0) instanceof AdView);
        ViewGroup iconRow = (ViewGroup) adMain.getChildAt(1);
        // Four icon cells are expected, and the row stays GONE after launch until something shows
        // it.
        assertEquals(4, iconRow.getChildCount());
        assertEquals(View.GONE, iconRow.getVisibility());
    }
    
    @Test
    public void trackerReportsStartAndStop() {
        EasyTracker tracker = EasyTracker.getInstance(controller.setup().get());
        // The start step of setup must have passed this activity to activityStart.
        assertSame(controller.get(), getField(tracker, "startedActivity"));
        controller.pause().stop();
        // Stop must pass the same activity to activityStop, because the stub clears the field only
        // when the activities match.
        assertNull(getField(tracker, "startedActivity"));
    }
    
    @Test
    public void gameCenterConnectsOneSecondAfterStartAndOnItsSignInResult() {
        controller.setup();
        GoogleApiClient client = getStaticField(VKCCGameCenter.class, "googleApiClient");
        // Main looper time is moved by hand: the connect is expected 1000 ms after setup, so the
        // client is still down at 900 ms and 100 ms more connects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(client.isConnected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(client.isConnected());
        // Stopping must disconnect the client before the result checks, so that only
        // onActivityResult can connect it again.
        controller.pause().stop();
        assertFalse(client.isConnected());
        // RC_SIGN_IN + 1 is 9002, a code that must not reconnect; 9001 with RESULT_OK must
        // reconnect.
        controller.get().onActivityResult(VKCCGameCenter.RC_SIGN_IN + 1, Activity.RESULT_OK, null);
        assertFalse(client.isConnected());
        controller.get().onActivityResult(VKCCGameCenter.RC_SIGN_IN, Activity.RESULT_OK, null);
        assertTrue(client.isConnected());
    }
    
    @Test
    public void purchaseHelperIsDisposedOfWithTheActivity() {
        // Before destroy, the result reaches the live helper, whose handleActivityResult returns
        // false here.
        controller.setup().get().onActivityResult(1, Activity.RESULT_OK, null);
        // Read before destroy, because onDestory sets this static field to null.
        Object helper = getStaticField(VKCCInAppPurchase.class, "iabHelper");
        controller.pause().stop().destroy();
        assertTrue((Boolean) getField(helper, "disposed"));
        // This must not throw. The disposed helper would throw, so the call passes only because
        // the field is null and onActivityResult returns early.
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
    }
    
    @Test
    public void pushAsksForPlayServicesOnResumeUntilInstalled() {
        controller.setup();
        // No Play services package is installed at first, so the check during setup shows the
        // error dialog, which is dismissed here.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // With the package present the availability check reports SUCCESS, so the check on resume
        // shows no new dialog and leaves the activity running.
        shadowOf(controller.get().getPackageManager()).installPackage(playServices);
        controller.pause().resume();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(controller.get().isFinishing());
    }
}
