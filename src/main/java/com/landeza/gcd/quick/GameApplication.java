/*
 * Application entry that logs its creation, then runs QuickSdkApplication's startup.
 */
package com.landeza.gcd.quick;

import android.util.Log;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication{
	@Override
	public void onCreate() {
		Log.d("test","onCreate");
		super.onCreate();
	}
}
