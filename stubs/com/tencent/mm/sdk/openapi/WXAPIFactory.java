/*
 * Stand-in for the WeChat SDK's api factory. WeChat is a host app: whether it is installed and
 * supported comes from system property wechat.installed (default false). sendReq logs the request
 * and answers as WeChat does, by starting this app's <package>.wxapi.WXEntryActivity with response
 * code 0. handleIntent calls onResp when the intent carries a response code, else onReq.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WXAPIFactory {
	static final String ERR_CODE = "_wxapi_baseresp_errcode";

	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				Log.d("WeChat", "registerApp " + id);
				return true;
			}

			public boolean isWXAppInstalled() {
				return Boolean.getBoolean("wechat.installed");
			}

			public boolean isWXAppSupportAPI() {
				return isWXAppInstalled();
			}

			public boolean sendReq(BaseReq req) {
				Log.i("WeChat", "sendReq " + req.transaction + " appId=" + appId);
				String pkg = context.getPackageName();
				context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
						.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent != null && intent.hasExtra(ERR_CODE)) {
					BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra(ERR_CODE, 0);
					handler.onResp(resp);
				} else {
					handler.onReq(new BaseReq());
				}
				return true;
			}
		};
	}
}
