/*
 * Drives MwiQuickSdkSplashActivity through its lifecycle and checks which splash image shows, when
 * the privacy dialog appears, that agreement is stored as privacy_agreed in the
 * mwi_quicksdk_privacy preferences, and which activity starts next; the last test checks
 * MwiQuickSdkMainActivity's init and permission forwarding.
 */
package com.zalrorio.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Splash, privacy gate and game activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * A controller rather than an already started activity lets each test run the lifecycle steps
     * one at a time.
     */
    private final ActivityController<MwiQuickSdkSplashActivity> splash = Robolectric.buildActivity(MwiQuickSdkSplashActivity.class);

    private String shownImage() {
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        // Assumes the layout puts the ImageView as the first child of the content view's first
        // child.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Turns the drawable's resource id into its entry name, such as splash_img_0.
        return splash.get().getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private boolean agreed() {
        return splash.get().getSharedPreferences("mwi_quicksdk_privacy", 0).getBoolean("privacy_agreed", false);
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the work the click posted to the main looper before the test checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Null when the splash started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsImagesInOrderThenPrivacyAndRestartsOnActivityResult() {
        splash.create();
        assertEquals("splash_img_0", shownImage());
        // After create alone the first image shows and no dialog has appeared yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        splash.start().resume().visible();
        assertEquals("splash_img_1", shownImage());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Intent request = new Intent();
        splash.get().startActivityForResult(request, 1);
        // Delivering an activity result must bring the first image back.
        shadowOf(splash.get()).receiveResult(request, 0, null);
        assertEquals("splash_img_0", shownImage());
    }

    @Test
    public void agreeStoresAgreementAndEntersGame() {
        splash.setup();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(agreed());
        assertEquals(MwiQuickSdkMainActivity.class.getName(), nextStarted());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void refuseFinishesAndStoresNothing() {
        splash.setup();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(agreed());
        assertNull(nextStarted());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void storedAgreementSkipsDialog() {
        splash.create();
        // commit writes synchronously, so the agreement is stored before the remaining lifecycle
        // steps run.
        splash.get().getSharedPreferences("mwi_quicksdk_privacy", 0).edit().putBoolean("privacy_agreed", true).commit();
        splash.start().resume().visible();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MwiQuickSdkMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void requestInitTwiceSendsUnityOneResultAndPermissionsReachTheChannel() {
        MwiQuickSdkMainActivity game = Robolectric.buildActivity(MwiQuickSdkMainActivity.class).setup().get();
        game.requestInit();
        game.requestInit();
        // Two requests must produce a single Unity message; the channel adapter calls onSuccess
        // with no arguments, and joining none gives an empty parameter.
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
        assertEquals("UnitySendMessage SdkCallback.onInitSuccess()", ShadowLog.getLogsForTag("Unity").get(0).msg);

        game.onRequestPermissionsResult(7, new String[0], new int[0]);
        // Index 2 is the third ChannelAdapter line, logged after two earlier ones.
        assertEquals("onRequestPermissionsResult 7", ShadowLog.getLogsForTag("ChannelAdapter").get(2).msg);
    }
}
