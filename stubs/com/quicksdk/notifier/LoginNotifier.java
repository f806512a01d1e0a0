/* Stand-in for QuickSDK's Login notifier. */
package com.quicksdk.notifier;

public interface LoginNotifier {
	void onSuccess(com.quicksdk.entity.UserInfo userInfo);
	void onCancel();
	void onFailed(String message, String trace);
}
