// Stand-in for the Unity engine: logs each message that the game's C# side would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String param) {
		Log.d("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + param + ")");
	}
}
