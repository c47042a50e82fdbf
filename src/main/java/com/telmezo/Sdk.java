/*
 * Front object for the game: one lazily created Sdk holds the adapter factory from
 * AdapterFactoryProvider, and init and permission results are passed straight to that factory's
 * activity adapter. showPrivace works apart from the adapter and asks the player through a dialog
 * instead.
 */
package com.telmezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telmezo.apiadapter.IAdapterFactory;
import com.telmezo.utility.AdapterFactoryProvider;

public class Sdk {

	private static Sdk instance = null;
	private IAdapterFactory adapterFactory;

	private Sdk() {
		adapterFactory = AdapterFactoryProvider.getAdapterFactory();
	}

	public static Sdk getInstance() {
		if (instance==null) {
			instance = new Sdk();
		}
		return instance;
	}

	public void init(Activity activity, BaseCallBack callback) {
		adapterFactory.adtActivity().init(activity, callback);
	}

	/**
	 * 隐私协议弹窗，不可取消：同意回调 onSuccess，拒绝回调 onFailed
	 */
	public void showPrivace(Activity activity, final BaseCallBack callback) {
		// Because the dialog cannot be cancelled, it closes only through a button, and each button
		// calls the callback once with no arguments, so callback must not be null.
		new AlertDialog.Builder(activity)
				.setTitle("用户协议与隐私政策")
				.setMessage("请阅读并同意用户协议与隐私政策后进入游戏。")
				.setCancelable(false)
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onSuccess();
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onFailed();
					}
				})
				.show();
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		adapterFactory.adtActivity().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
