/* Stand-in for QuickSDK's Pay notifier. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderId, String cpOrderID, String extrasParams);
	void onCancel(String cpOrderID);
	void onFailed(String cpOrderID, String message, String trace);
}
