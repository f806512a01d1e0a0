/*
 * Receives WeChat callbacks for the app. initWX fills the shared app id and secret from the
 * package name when none is set, then creates the WeChat API and passes it the launching intent
 * with this activity as handler. A request from WeChat opens MainActivity and closes this
 * activity. A response becomes a toast, and only a successful one also sends OnWXShareCallback to
 * the Unity object SdkPluginLayer before the activity finishes.
 */
package com.landeza.gcd.anfeng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.landeza.gcd.quick.MainActivity;
import com.landeza.gcd.wx.Constants;
import com.landeza.gcd.wx.WXKeyObj;
import com.landeza.util.UnityUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWX();
	}

	public void initWX() {
		String packageName="";
		// Credentials are looked up only while APP_ID is empty; afterwards the static values in
		// Constants are reused, and packageName stays empty in the log.
		if (UnityUtil.isEmpty(Constants.APP_ID)) {
			packageName = this.getPackageName();
			WXKeyObj key = WXKeyObj.getWXKeyByPackage(packageName);
			Constants.APP_ID = key.getAppid();
			Constants.APP_SECRET = key.getAppSecret();
		}
		UnityUtil.logInfo("initWX APP_ID: "+Constants.APP_ID +",packageName: "+packageName);
		try {
			api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
			api.handleIntent(this.getIntent(), this);
		} catch (Exception e) {
			UnityUtil.debugForUnity("初始化微信参数失败！", this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		try {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			this.finish();
		} catch (Exception e) {
			UnityUtil.logInfo("WXEntryActivity onReq:\t" + e.getMessage());
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = null;
		// Cancel, denied and unknown codes only show a toast; Unity hears nothing.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功";
			UnityUtil.logInfo("OnWXShareCallback ");
			UnityPlayer.UnitySendMessage("SdkPluginLayer","OnWXShareCallback","Share");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "分享取消";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "分享失败";
			break;
		default:
			result = "参数错误";
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		this.finish();
	}

}
