/*
 * Reads ANDROID_ID through one lazily created provider.
 */
package com.telmezo.utility;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoProvider {

	private static DeviceInfoProvider instance = null;
	private Context context;

	private DeviceInfoProvider(Context context) {
		// Keeping the application context means the singleton holds no activity; the context
		// passed on later getInstance calls is ignored.
		this.context = context.getApplicationContext();
	}

	public static DeviceInfoProvider getInstance(Context context) {
		if (instance==null) {
			instance = new DeviceInfoProvider(context);
		}
		return instance;
	}

	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
