/*
 * Privacy gate between the splash and the main activity. When the splash ends, a stored agreement
 * flag lets the app go straight to MwiQuickSdkMainActivity. Otherwise the Sdk privacy dialog is
 * shown, one at a time, and its callbacks are moved onto the UI thread. Agreeing saves the flag
 * and opens the main activity; refusing finishes the splash activity.
 */
package com.zalrorio.quicksdk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.telmezo.BaseCallBack;
import com.telmezo.Sdk;
import com.qk.game.SplashActivity;

public class MwiQuickSdkSplashActivity extends SplashActivity {

    private static final String TAG = "MwiQuickSdkSplash";
    private static final String PREFS_NAME = "mwi_quicksdk_privacy";
    private static final String PREF_PRIVACY_AGREED = "privacy_agreed";
    /**
     * Set while a dialog is pending so that a repeated onSplashStop does not open a second one;
     * either callback clears it.
     */
    private boolean privacyDialogShowing = false;

    @Override
    public void onSplashStop() {
        if (hasPrivacyAgreed()) {
            enterMainActivity();
            return;
        }
        showPrivace();
    }

    public void showPrivace() {
        if (privacyDialogShowing) {
            Log.d(TAG, "Skip duplicate QuickSDK privacy dialog");
            return;
        }
        privacyDialogShowing = true;
        Log.d(TAG, "Show QuickSDK privacy dialog before Unity activity");
        Sdk.getInstance().showPrivace(this, new BaseCallBack() {
            @Override
            public void onSuccess(Object... arg0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handlePrivacyAgreed();
                    }
                });
            }

            @Override
            public void onFailed(Object... arg0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handlePrivacyRefused();
                    }
                });
            }
        });
    }

    private boolean hasPrivacyAgreed() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The default is false, so on a fresh install, or after the app data is cleared, the
        // dialog is shown.
        return preferences.getBoolean(PREF_PRIVACY_AGREED, false);
    }

    private void savePrivacyAgreed() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // apply() writes in the background, so the flag may not yet be on disk if the process dies
        // straight away.
        preferences.edit().putBoolean(PREF_PRIVACY_AGREED, true).apply();
    }

    private void handlePrivacyAgreed() {
        privacyDialogShowing = false;
        // The flag is saved before leaving, so later launches skip the dialog.
        savePrivacyAgreed();
        enterMainActivity();
    }

    private void handlePrivacyRefused() {
        privacyDialogShowing = false;
        Log.d(TAG, "QuickSDK privacy dialog refused; closing splash activity");
        // Refusing saves nothing, so the dialog comes back on the next launch.
        finish();
    }

    private void enterMainActivity() {
        Log.d(TAG, "Privacy gate passed, entering custom QuickSDK main activity");
        startActivity(new Intent(this, MwiQuickSdkMainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the main activity does
        // not return to it.
        finish();
    }
}
