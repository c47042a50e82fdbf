/*
 * Bridges SDK start-up to Unity: requestInit runs Sdk.init on this activity, and the outcome is
 * sent to the SdkCallback object as onInitSuccess or onInitFailed, with the callback's arguments
 * joined by commas.
 */
package com.qk.game;

import android.text.TextUtils;

import com.telmezo.BaseCallBack;
import com.telmezo.Sdk;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Unity 场景中接收 SDK 回调的对象名
	 */
	private static final String UNITY_CALLBACK_OBJECT = "SdkCallback";

	/**
	 * Unity 端调用，请求初始化 SDK
	 */
	public void requestInit() {
		doInit();
	}

	public void doInit() {
		Sdk.getInstance().init(this, new BaseCallBack() {
			@Override
			public void onSuccess(Object... objects) {
				// With no arguments the join gives an empty string, so Unity receives
				// onInitSuccess with "" as its parameter.
				callUnityFunc("onInitSuccess", TextUtils.join(",", objects));
			}

			@Override
			public void onFailed(Object... objects) {
				callUnityFunc("onInitFailed", TextUtils.join(",", objects));
			}
		});
	}

	public void callUnityFunc(String strMethod, String strParam) {
		UnityPlayer.UnitySendMessage(UNITY_CALLBACK_OBJECT, strMethod, strParam);
	}
}
