/* Stand-in for QuickSDK's Exit notifier. */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
