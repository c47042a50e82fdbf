/*
 * One lazily created AppConfig holds the properties from the app's assets and the device OAID;
 * both stay empty until init runs, so getConfigValue returns "" before then.
 */
package com.telmezo.utility;

import android.content.Context;
import android.util.Log;

import com.standin.OaidService;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

	private static AppConfig instance = null;
	private Properties config = new Properties();
	private String oaid = "";

	public static AppConfig getInstance() {
		if (instance==null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * 读取 assets/app_config.properties，并向设备的 OAID 服务取 OAID
	 */
	public void init(Context context) {
		try {
			InputStream in = context.getAssets().open("app_config.properties");
			config.load(in);
			in.close();
		} catch(Exception e) {
			Log.e("BaseLib", "AppConfig init erro" + e.toString());
		}
		// The OAID is fetched even when reading the properties failed.
		oaid = OaidService.getOaid(context);
	}

	/**
	 * 未配置的字段返回空字符串
	 */
	public String getConfigValue(String key) {
		return config.getProperty(key, "");
	}

	public int getChannelType() {
		// Integer.parseInt throws NumberFormatException when channel_type is unset (empty string)
		// or not a number; "15" gives 15.
		return Integer.parseInt(getConfigValue("channel_type"));
	}

	public int getCheckChannelType() {
		return getChannelType();
	}

	public String getOaid() {
		return oaid;
	}
}
