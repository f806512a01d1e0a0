/* Stand-in for QuickSDK's Init notifier. */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
