/*
 * Abstract splash base that only overrides the inherited getBackgroundColor to return white.
 */
package com.qk.game;

import android.graphics.Color;

import com.telmezo.GameSplashActivity;

public abstract class SplashActivity extends GameSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
}
