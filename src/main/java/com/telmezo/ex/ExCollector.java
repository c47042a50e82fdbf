/*
 * Builds a JSON record of package, app version, device model and Android release once per process;
 * getBaseInfo returns null until init has run.
 */
package com.telmezo.ex;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

public class ExCollector {

	private static JSONObject baseInfo = null;

	/**
	 * 基础节点信息只收集一次，随每个节点上传
	 */
	public static void init(Context context) {
		if (baseInfo!=null) {
			return;
		}
		JSONObject info = new JSONObject();
		try {
			info.put("package_name", context.getPackageName());
			info.put("version_name", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			info.put("device_model", Build.MODEL);
			info.put("os_version", Build.VERSION.RELEASE);
		} catch(Exception e) {
			Log.e("BaseLib", "ExCollector init erro" + e.toString());
		}
		baseInfo = info;
	}

	public static JSONObject getBaseInfo() {
		return baseInfo;
	}
}
