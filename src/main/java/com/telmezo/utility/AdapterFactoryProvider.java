/*
 * Creates the uc package's AdapterFactory on first request and returns that same object on every
 * later call.
 */
package com.telmezo.utility;

import com.telmezo.apiadapter.IAdapterFactory;
import com.telmezo.apiadapter.uc.AdapterFactory;

public class AdapterFactoryProvider {

	private static IAdapterFactory adapterFactory = null;

	/**
	 * 渠道适配器由 GameApplication 所继承的渠道决定，全局共用一个
	 */
	public static IAdapterFactory getAdapterFactory() {
		if (adapterFactory==null) {
			adapterFactory = new AdapterFactory();
		}
		return adapterFactory;
	}
}
