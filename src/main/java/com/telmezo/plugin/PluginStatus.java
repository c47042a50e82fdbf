/*
 * Holds a single code, equal in value to PluginNode.ONAPPLICATION_ONCREATE.
 */
package com.telmezo.plugin;

public class PluginStatus {

	public static final int ONAPPLICATION_ONCREATE = 1;
}
