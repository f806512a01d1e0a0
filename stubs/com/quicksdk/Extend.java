/* Stand-in for QuickSDK's extension entry: the channel type comes from system property quicksdk.channel (default 0); no extra function is supported. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() { return instance; }

	public int getChannelType() { return Integer.getInteger("quicksdk.channel", 0); }

	public boolean isFunctionSupported(int function) { return false; }

	public void callFunction(Activity activity, int function) { Log.d("QuickSDK", "callFunction " + function); }
}
