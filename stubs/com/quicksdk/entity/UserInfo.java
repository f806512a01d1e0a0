/* Stand-in for QuickSDK's user entity. */
package com.quicksdk.entity;

public class UserInfo {
	private String uid, userName, token;

	public String getUID() { return uid; }
	public void setUID(String uid) { this.uid = uid; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
}
