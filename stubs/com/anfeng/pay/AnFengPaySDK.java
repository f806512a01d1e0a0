/*
 * Stand-in for the Anfeng channel's sign-in SDK. Login signs in the account named by system
 * property anfeng.user: the uid is derived from the name and each login gets a fresh token. An
 * unset or blank name fails the login. The float ball and role data are only logged.
 */
package com.anfeng.pay;

import android.app.Activity;
import android.util.Log;

import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutCallback;

import java.util.UUID;

public class AnFengPaySDK {
	private static final AnFengPaySDK instance = new AnFengPaySDK();

	public static AnFengPaySDK getInstance() { return instance; }

	public void anfanLogin(Activity activity, LoginCallback callback) {
		String user = System.getProperty("anfeng.user", "").trim();
		if (user.isEmpty()) {
			callback.onLoginFailure();
			return;
		}
		String uid = "af" + UUID.nameUUIDFromBytes(user.getBytes()).toString().substring(0, 8);
		callback.onLoginSuccess(user, UUID.randomUUID().toString(), uid);
	}

	public void anfanLogout(Activity activity, LogoutCallback callback) {
		callback.onLogout();
	}

	public void addFloatBall(Activity activity) { Log.d("AnFeng", "addFloatBall"); }

	public void destroyFloatBall(Activity activity) { Log.d("AnFeng", "destroyFloatBall"); }

	public void setRoleData(Activity activity, String roleId, String roleName, String level, String serverId, String serverName) {
		Log.i("AnFeng", "setRoleData roleId=" + roleId + " roleName=" + roleName + " level=" + level
				+ " serverId=" + serverId + " serverName=" + serverName);
	}
}
