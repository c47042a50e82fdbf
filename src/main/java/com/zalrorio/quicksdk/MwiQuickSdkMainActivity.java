/*
 * Main activity that passes permission results to the Sdk singleton after the superclass has
 * handled them. It also makes SDK initialisation run once: requestInit calls doInit only on the
 * first request, and later requests are logged and ignored.
 */
package com.zalrorio.quicksdk;

import android.os.Bundle;
import android.util.Log;

import com.telmezo.Sdk;
import com.qk.game.MainActivity;

public class MwiQuickSdkMainActivity extends MainActivity {

    private static final String TAG = "MwiQuickSdkMain";
    /**
     * This is an instance field, so a recreated activity starts at false and can run doInit again.
     */
    private boolean initRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestInit() {
        initQuickSdkOnce("requestInit");
    }

    @Override
    public void callUnityFunc(String strMethod, String strParam) {
        super.callUnityFunc(strMethod, strParam);
    }

    private void initQuickSdkOnce(String source) {
        if (initRequested) {
            Log.d(TAG, "Skip duplicate QuickSDK init from " + source);
            return;
        }
        initRequested = true;
        Log.d(TAG, "Run QuickSDK doInit from " + source);
        doInit();
    }
}
