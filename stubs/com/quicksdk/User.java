/* Stand-in for QuickSDK's user entry: it hands every call to the Anfeng channel adapter. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.anfeng.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;

public class User {
	private static final User instance = new User();

	public static User getInstance() { return instance; }

	public void login(Activity activity) { UserAdapter.getInstance().login(activity); }

	public void logout(Activity activity) { UserAdapter.getInstance().logout(activity); }

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		UserAdapter.getInstance().setGameRoleInfo(activity, role, isCreate);
	}
}
