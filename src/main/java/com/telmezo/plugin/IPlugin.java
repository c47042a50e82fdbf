/*
 * Receives a node code, an optional callback and free-form arguments.
 */
package com.telmezo.plugin;

import com.telmezo.BaseCallBack;

public interface IPlugin {

	public void callPlugin(int node, BaseCallBack callback, Object... args);
}
