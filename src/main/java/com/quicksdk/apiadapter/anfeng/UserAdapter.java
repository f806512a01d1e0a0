/*
 * Connects the Anfeng payment SDK's login, logout and role reporting to QuickSDK's notifier
 * callbacks through one shared instance. login starts the SDK login flow. On success, its callback
 * builds a UserInfo, shows the float ball, hands the user to Connect with the login notifier, and
 * sets the flag that isLogin reports. logout clears the user and the flag before asking the SDK to
 * log out; its callback removes the float ball and reports success. Every failure path notifies
 * QuickSDK only when a notifier is registered.
 */
package com.quicksdk.apiadapter.anfeng;

import android.app.Activity;
import android.util.Log;

import com.anfeng.pay.AnFengPaySDK;
import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter{


	private final String channel ="channel.anfeng";
	UserInfo userInfo = null;
	boolean loggedIn=false;
	public UserAdapter(){
	}
	
	/**
	 * The holder class is initialized on the first getInstance call, so the shared instance is
	 * created lazily and once; the public constructor can still create others.
	 */
	private static class AdapterHolder {
		private static UserAdapter instance = new UserAdapter();
	}
	
	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}
	
	@Override
	public UserInfo getUserInfo(final Activity activity) {
		Log.d(channel, "getUserInfo");
		// Null until a login succeeds, and null again after logout.
		return userInfo;
	}

	
	public boolean isLogin() {
		return loggedIn;
	}
	
	@Override
	public void login(final Activity activity) {
		try {
			Log.d(channel, "login");
			AnFengPaySDK.getInstance().anfanLogin(activity,
					new LoginCallback() {

						@Override
						public void onLoginCancel() {
							Log.d(channel, "login cancel");
							if (QuickSDK.getInstance().getLoginNotifier() != null) {
								QuickSDK.getInstance().getLoginNotifier().onCancel();
							}
						}

						@Override
						public void onLoginFailure() {
							Log.d(channel, "login failed");
							if (QuickSDK.getInstance().getLoginNotifier() != null) {
								QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败", "");
							}
						}

						@Override
						public void onLoginSuccess(final String userName, final String token, final String uid) {
							Log.d(channel, "login success");
							userInfo = new UserInfo();
		                    userInfo.setToken(token);
		                    userInfo.setUserName(userName);
		                    userInfo.setUID(uid);
							AnFengPaySDK.getInstance().addFloatBall(activity);
							Connect.getInstance().login(activity,userInfo, QuickSDK.getInstance().getLoginNotifier());
							// The flag is set here whatever result Connect later gives the login
							// notifier.
							loggedIn = true;
						}
					});
		} catch (Exception e) {
			Log.d(channel, "login exception;message=" + e.getMessage());
			if (QuickSDK.getInstance().getLoginNotifier() != null) {
				QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}

	}
	
	
	@Override
	public void logout(final Activity activity) {
	    Log.d(channel, "logout");
		try {
			// State is cleared before the SDK call, so the adapter reads as logged out even if
			// anfanLogout throws or its callback never runs.
			userInfo = null;
			loggedIn = false;
         	AnFengPaySDK.getInstance().anfanLogout(activity,new LogoutCallback() {

				@Override
				public void onLogout() {
					Log.d(channel, "logout success");
					AnFengPaySDK.getInstance().destroyFloatBall(activity);
					if (QuickSDK.getInstance().getLogoutNotifier() != null) {
						QuickSDK.getInstance().getLogoutNotifier().onSuccess();
					}
				}
			});
			
		} catch (Exception e) {
			Log.d(channel, "login exception;message=" + e.getMessage());
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier().onFailed("注销失败", e.toString());
			}
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRole, boolean isCreate) {
		Log.d(channel, "setGameRoleInfo");
		// gameRole must be non-null, and isCreate is not passed to the SDK.
		AnFengPaySDK.getInstance().setRoleData(activity,gameRole.getGameRoleID(), gameRole.getGameRoleName(),gameRole.getGameRoleLevel(), gameRole.getServerID(),gameRole.getServerName());
	}
	
	public void setLogin(boolean login) {
		this.loggedIn = login;
	}
}
