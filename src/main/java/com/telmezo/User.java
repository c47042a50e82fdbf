/*
 * Hands out one lazily created User, which holds no state.
 */
package com.telmezo;

public class User {

	private static User instance = null;

	public static User getInstance() {
		if (instance==null) {
			instance = new User();
		}
		return instance;
	}

	/**
	 * 当前登录用户的信息；本程序没有登录，所以为 null
	 */
	public Object getUserInfo() {
		return null;
	}
}
