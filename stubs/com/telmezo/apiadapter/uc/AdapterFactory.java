// Stand-in for the channel sign-in SDK's adapter: a channel with no extended functions that logs each call.
package com.telmezo.apiadapter.uc;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.telmezo.BaseCallBack;
import com.telmezo.apiadapter.IActivityAdapter;
import com.telmezo.apiadapter.IAdapterFactory;
import com.telmezo.apiadapter.IExtendAdapter;

/**
 * Serves as the factory and both adapters: each call is logged under ChannelAdapter, no function
 * is reported supported, init always succeeds and parameterised callbacks always fail.
 */
public class AdapterFactory implements IAdapterFactory, IExtendAdapter, IActivityAdapter {

	private static final String TAG = "ChannelAdapter";

	public IExtendAdapter adtExtend() {
		return this;
	}

	public IActivityAdapter adtActivity() {
		return this;
	}

	public boolean isFunctionSupported(int funcType) {
		Log.d(TAG, "isFunctionSupported " + funcType);
		return false;
	}

	public String callFunction(Activity activity, int funcType) {
		Log.d(TAG, "callFunction " + funcType);
		return "";
	}

	public void callFunctionWithParams(Activity activity, int funcType, Object... objects) {
		Log.d(TAG, "callFunctionWithParams " + funcType);
	}

	public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... objects) {
		Log.d(TAG, "callFunctionWithParamsCallBack " + funcType);
		callback.onFailed("function " + funcType + " not supported");
	}

	public void onApplicationInit(Application application) {
		Log.d(TAG, "onApplicationInit");
	}

	public void init(Activity activity, BaseCallBack callback) {
		Log.d(TAG, "init");
		callback.onSuccess();
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(TAG, "onRequestPermissionsResult " + requestCode);
	}
}
