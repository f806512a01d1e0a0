/* Stand-in for QuickSDK's application class: it only logs its start. */
package com.quicksdk;

import android.app.Application;
import android.util.Log;

public class QuickSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("QuickSDK", "QuickSdkApplication onCreate");
	}
}
