/*
 * Receives callbacks that the WXAPI SDK delivers through this activity's launch intent. onCreate
 * fills the shared app id from the package when it is still empty, builds the api object and
 * passes the intent to handleIntent with this activity as handler, which leads to onReq or onResp.
 * Each of those two paths finishes the activity.
 */
package com.landeza.gcd.quick.wxapi;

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
    
    
    public void initWX(){
		String packageName="";
		// APP_ID is static, so the package lookup runs only while it is empty, and later launches
		// reuse the stored value.
		if(UnityUtil.isEmpty(Constants.APP_ID)){
			packageName = getPackageName();
			WXKeyObj keyObj=WXKeyObj.getWXKeyByPackage(packageName);
			Constants.APP_ID = keyObj.getAppid();
			Constants.APP_SECRET = keyObj.getAppSecret();
		} 
		UnityUtil.logInfo("initWX APP_ID: "+Constants.APP_ID+",packageName: "+packageName);
		try{
			api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
			api.handleIntent(getIntent(), this);
		}catch(Exception ex){
			UnityUtil.debugForUnity("初始化微信参数失败！", this);
		}
	}
    
    
	@Override  
	public void onReq(BaseReq req) {
      try {  
			// A request from the SDK side opens MainActivity and closes this one.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			UnityUtil.logInfo("WXEntryActivity onReq:\t" + e.getMessage());
		}
	}

	@Override
	public void onResp(BaseResp resp) {
	    String result = "";  
	  
	    switch (resp.errCode) {  
	    case BaseResp.ErrCode.ERR_OK:  
	    	result = "分享成功";
	    	UnityUtil.logInfo("OnWXShareCallback ");
	    	// Only success notifies the Unity object SdkPluginLayer; cancel, denial and other
	    	// codes only show a toast.
	    	UnityPlayer.UnitySendMessage("SdkPluginLayer", "OnWXShareCallback", "Share");  
	        break;  
	    case BaseResp.ErrCode.ERR_USER_CANCEL:  
	    	result = "分享取消";    
	        break;  
	    case BaseResp.ErrCode.ERR_AUTH_DENIED:  
	    	result = "分享失败";  
	        break;  
	    // Any error code not matched above is reported with the same message.
	    default:  
	    	result = "参数错误"; 
	        break;  
	    }  
	  
	    Toast.makeText(this, result, Toast.LENGTH_LONG).show(); 
	    finish();
	    
	}		
}
