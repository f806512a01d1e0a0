/* Stand-in for QuickSDK's lifecycle entry: init and exit report success; the hooks only log. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() { return instance; }

	public void init(Activity activity, String productCode, String productKey) {
		Log.d("QuickSDK", "init " + productCode);
		// Init always succeeds synchronously here; QuickSDK reports real success or failure.
		QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	public void exit(Activity activity) {
		Log.d("QuickSDK", "exit");
		// Exit likewise always succeeds at once.
		QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	public void onCreate(Activity a) { Log.d("QuickSDK", "onCreate"); }
	public void onStart(Activity a) { Log.d("QuickSDK", "onStart"); }
	public void onRestart(Activity a) { Log.d("QuickSDK", "onRestart"); }
	public void onPause(Activity a) { Log.d("QuickSDK", "onPause"); }
	public void onResume(Activity a) { Log.d("QuickSDK", "onResume"); }
	public void onStop(Activity a) { Log.d("QuickSDK", "onStop"); }
	public void onDestroy(Activity a) { Log.d("QuickSDK", "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.d("QuickSDK", "onNewIntent"); }
	public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data) {
		Log.d("QuickSDK", "onActivityResult " + requestCode + " " + resultCode);
	}
}
