/*
 * Reports a named event: the JSON body is built on the calling thread, then a new thread posts it
 * to the configured node_url and only logs the response code.
 */
package com.telmezo.utility;

import android.app.Activity;
import android.util.Log;

import com.telmezo.ex.ExCollector;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NodeUploader {

	/**
	 * deviceID 为 null 时使用设备的 ANDROID_ID；请求在子线程中 POST 到 node_url
	 */
	public static void uploadNode(Activity activity, String node, String eventParam, String deviceID) {
		final JSONObject body = new JSONObject();
		try {
			body.put("node", node);
			body.put("event_param", eventParam);
			body.put("device_id", deviceID != null ? deviceID : DeviceInfoProvider.getInstance(activity).getDeviceId());
			// getChannelType can throw here; the exception is caught below, and the body is then
			// sent without channel_type and base_info.
			body.put("channel_type", AppConfig.getInstance().getChannelType());
			// Before ExCollector.init the value is null, and org.json leaves out a key that is put
			// with null.
			body.put("base_info", ExCollector.getBaseInfo());
		} catch(Exception e) {
			Log.e("BaseLib", "uploadNode erro" + e.toString());
		}
		// An empty node_url makes new URL throw inside the thread, where the exception is only
		// logged.
		final String url = AppConfig.getInstance().getConfigValue("node_url");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = connection.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					Log.d("BaseLib", "uploadNode " + url + " response " + connection.getResponseCode());
					connection.disconnect();
				} catch(Exception e) {
					Log.e("BaseLib", "uploadNode erro" + e.toString());
				}
			}
		}).start();
	}
}
