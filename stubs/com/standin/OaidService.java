// Stand-in for the device's OAID service: an id made once per install and kept in the app's preferences.
package com.standin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OaidService {

	public static String getOaid(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("oaid_service", Context.MODE_PRIVATE);
		String oaid = preferences.getString("oaid", null);
		if (oaid == null) {
			oaid = UUID.randomUUID().toString();
			preferences.edit().putString("oaid", oaid).apply();
		}
		return oaid;
	}
}
