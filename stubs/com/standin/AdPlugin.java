// Stand-in for an ad service plugin: logs each node it gets and answers a callback with no ad.
package com.standin;

import android.util.Log;

import com.telmezo.BaseCallBack;
import com.telmezo.plugin.IPlugin;

import java.util.Arrays;

public class AdPlugin implements IPlugin {

	public void callPlugin(int node, BaseCallBack callback, Object... args) {
		Log.d("AdPlugin", "node " + node + " " + Arrays.deepToString(args));
		if (callback != null) {
			callback.onFailed("no ad");
		}
	}
}
