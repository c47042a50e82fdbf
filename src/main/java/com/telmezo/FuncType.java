/*
 * Integer codes for extension functions, passed to Extend's support check and call methods; 105 is
 * handled locally by Extend, and 120 chooses the channel splash path in GameSplashActivity.
 */
package com.telmezo;

public class FuncType {
    /**
     * 功能未定义
     */
    public static final int UNDEFIEND = 0;

    public static final int ENTER_BBS = 101;//进入论坛

    public static final int ENTER_PLATFORM = 102;//进入平台界面

    public static final int SHOW_TOOLBAR = 103;//显示工具栏

    public static final int HIDE_TOOLBAR = 104;//隐藏工具栏

    public static final int REAL_NAME_REGISTER = 105;//实名验证

    public static final int ANTI_ADDICTION_QUERY = 106;//防沉迷查询

    public static final int SWITCH_ACCOUNT = 107;//切换账号

    public static final int SHARE = 108; //分享

	public static final int CUSTOM = 109; //自定义功能


	public static final int SPLASH = 120;//是否是闪屏界面

    
}
