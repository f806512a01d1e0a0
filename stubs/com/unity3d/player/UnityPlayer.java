/* Stand-in for Unity's player: a message to a game object is only logged (tag Unity). */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String obj, String method, String arg) {
		Log.i("Unity", obj + "." + method + "(" + arg + ")");
	}
}
