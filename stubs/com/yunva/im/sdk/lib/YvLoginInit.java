/* Stand-in for Yunva's voice chat login init: the call is only logged. */
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {
	public static void initApplicationOnCreate(Application application, String appId) {
		Log.d("Yunva", "initApplicationOnCreate " + appId);
	}
}
