/* Stand-in for Umeng game analytics: calls are only logged. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Every call here is only logged, unlike Umeng's agent, which collects and reports analytics.
 */
public class UMGameAgent {
	public static void setDebugMode(boolean debug) { Log.d("UMGameAgent", "setDebugMode " + debug); }
	public static void init(Context context) { Log.d("UMGameAgent", "init"); }
	public static void onResume(Context context) { Log.d("UMGameAgent", "onResume"); }
	public static void onPause(Context context) { Log.d("UMGameAgent", "onPause"); }
}
