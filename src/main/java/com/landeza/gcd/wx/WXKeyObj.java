/*
 * WeChat app id and secret for each app package that has a wxapi.WXEntryActivity. The values are
 * placeholders to be replaced with the keys WeChat issues. An unknown package gets empty keys.
 */
package com.landeza.gcd.wx;

public class WXKeyObj {
	private final String appid;
	private final String appSecret;

	private WXKeyObj(String appid, String appSecret) {
		this.appid = appid;
		this.appSecret = appSecret;
	}

	public static WXKeyObj getWXKeyByPackage(String packageName) {
		if ("com.landeza.gcd.quick".equals(packageName)) {
			return new WXKeyObj("YOUR_QUICK_WX_APP_ID", "YOUR_QUICK_WX_APP_SECRET");
		}
		if ("com.landeza.gcd.anfeng".equals(packageName)) {
			return new WXKeyObj("YOUR_ANFENG_WX_APP_ID", "YOUR_ANFENG_WX_APP_SECRET");
		}
		return new WXKeyObj("", "");
	}

	public String getAppid() {
		return appid;
	}

	public String getAppSecret() {
		return appSecret;
	}
}
