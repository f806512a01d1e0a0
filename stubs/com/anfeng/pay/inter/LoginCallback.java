/* Stand-in for the Anfeng SDK's login callback. */
package com.anfeng.pay.inter;

public interface LoginCallback {
	void onLoginCancel();
	void onLoginFailure();
	void onLoginSuccess(String userName, String token, String uid);
}
