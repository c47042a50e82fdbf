/*
 * Loads the plugin classes named in AppConfig and passes each call to every loaded plugin, in
 * configuration order. Until init runs the list is empty and calls do nothing, so AppConfig must
 * be loaded before init.
 */
package com.telmezo.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telmezo.BaseCallBack;
import com.telmezo.utility.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PluginManager {

	private static PluginManager instance = null;
	private List<IPlugin> plugins = new ArrayList<IPlugin>();

	public static PluginManager getInstance() {
		if (instance==null) {
			instance = new PluginManager();
		}
		return instance;
	}

	/**
	 * 按配置 plugins 中以逗号分隔的类名创建插件，替换之前的列表
	 */
	public void init(Context context) {
		List<IPlugin> loaded = new ArrayList<IPlugin>();
		// With no plugins entry the value is "", and its split gives one blank name, which the
		// check below skips, leaving an empty list.
		for (String name : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
			if (name.trim().length() == 0) {
				continue;
			}
			try {
				// Each class needs a public no-argument constructor and must implement IPlugin;
				// any failure is logged and that name is skipped.
				loaded.add((IPlugin) Class.forName(name.trim()).newInstance());
			} catch(Exception e) {
				Log.e("BaseLib", "load plugin erro " + name + e.toString());
			}
		}
		plugins = loaded;
	}

	public void callPlugin(int node, Object... args) {
		callPluginWithCallBack(node, null, args);
	}

	public void callPluginWithCallBack(int node, BaseCallBack callback, Object... args) {
		for (IPlugin plugin : plugins) {
			// The same callback goes to every plugin, so with two plugins it can be answered
			// twice.
			plugin.callPlugin(node, callback, args);
		}
	}

	public void callAd(Activity activity, int node, int position, String adid, BaseCallBack callback, Object... objects) {
		// The extra objects stay a single array argument: callAd(activity, 4, "ad-1", cb, "d")
		// gives plugins [activity, 4, ad-1, [d]].
		callPluginWithCallBack(node, callback, activity, position, adid, objects);
	}
}
