/* Stand-in for the Anfeng SDK's logout callback. */
package com.anfeng.pay.inter;

public interface LogoutCallback {
	void onLogout();
}
