/*
 * Channel functions addressed by an integer type: a support check, a call returning a string, and
 * calls taking parameters, with or without a callback.
 */
package com.telmezo.apiadapter;

import android.app.Activity;

import com.telmezo.BaseCallBack;

public interface IExtendAdapter {

	public boolean isFunctionSupported(int funcType);

	public String callFunction(Activity activity, int funcType);

	public void callFunctionWithParams(Activity activity, int funcType, Object... objects);

	public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... objects);
}
