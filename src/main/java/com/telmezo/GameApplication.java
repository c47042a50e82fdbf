/*
 * Starts the application in a fixed order. Configuration and the exception collector are
 * initialised from the base context before the superclass attaches it, and MultiDex is installed
 * after that. onCreate then lets the channel adapter and PluginManager initialise and fire the
 * application-created plugin event before the superclass onCreate runs. Last, it loads an optional
 * native library.
 */
package com.telmezo;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.telmezo.apiadapter.IAdapterFactory;
import com.telmezo.apiadapter.uc.ChannelApplication;
import com.telmezo.ex.ExCollector;
import com.telmezo.plugin.PluginManager;
import com.telmezo.plugin.PluginNode;
import com.telmezo.plugin.PluginStatus;
import com.telmezo.utility.AppConfig;
import com.telmezo.utility.AdapterFactoryProvider;

import java.io.File;

public class GameApplication extends ChannelApplication{

	private IAdapterFactory adapterFactory = null;
	
	@Override
	protected void attachBaseContext(Context base) {
		Log.d("BaseLib", "QuickSdkApplication attachBaseContext");

		/**
		 * 基础信息初始化
		 */
		AppConfig.getInstance().init(base);
		/**
		 * 基础节点信息初始化
		 */
		ExCollector.init(base);
		/**
		 * 调用父类方法
		 */
		super.attachBaseContext(base);

		// A MultiDex failure is logged, and startup carries on.
		try {
			MultiDex.install(this);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BaseLib", "QuickSdkApplication attachBaseContext");
		}
	}
	
	@Override
	public void onCreate() {
		Log.d("BaseLib", "QuickSdkApplication onCreate");		
		// The factory is fetched in onCreate, after attachBaseContext has already initialised
		// AppConfig.
		adapterFactory = AdapterFactoryProvider.getAdapterFactory();
		adapterFactory.adtActivity().onApplicationInit(this);
		
		PluginManager.getInstance().init(this);
		PluginManager.getInstance().callPlugin(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);
		super.onCreate();
		loadLib();
	}
	
	
	public void loadLib(){
		File library = new File(getApplicationInfo().nativeLibraryDir + File.separator + "libqkcheck.so");
		// The library loads only when the .so file is present in the native library directory, so
		// a build without it starts without an UnsatisfiedLinkError.
		if (library.exists()) {
			System.loadLibrary("qkcheck");
		}
	}
}
