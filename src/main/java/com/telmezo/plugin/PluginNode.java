/*
 * Node codes passed to plugins as the first callPlugin argument.
 */
package com.telmezo.plugin;

/**
 * 插件收到调用时所处的节点
 */
public class PluginNode {

	public static final int ONAPPLICATION_ONCREATE = 1;

	public static final int AT_CALL_EXTEND_FUNCTION = 2;

	public static final int CALL_AD = 3;
}
