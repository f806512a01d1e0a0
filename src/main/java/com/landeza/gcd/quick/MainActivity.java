/*
 * Connects a Unity game to the Quick SDK for login, payment, role reporting and exit, to Umeng
 * game analytics, to Yunva login init and to the WeChat API for sharing images. Callers reach it
 * through the interface methods or the static instance. Most entry points post a Runnable to the
 * UI thread before calling an SDK. Results come back through the notifiers registered once in
 * cusInit, which report to Unity via UnityUtil or UnitySendMessage. Share settings are kept in
 * static fields of Constants, so initWX and DoShare read whatever the setters last stored.
 */
package com.landeza.gcd.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.yunva.im.sdk.lib.YvLoginInit;
import com.landeza.tool.TMUtils;
import com.landeza.gcd.wx.Constants;
import com.landeza.gcd.wx.SdkShareJoint;
import com.landeza.gcd.wx.WXKeyObj;
import com.landeza.gcd.wx.WXTool;
import com.landeza.model.PayObj;
import com.landeza.model.RoleInfo;
import com.landeza.util.SdkUnityJoint;
import com.landeza.util.UnityUtil;

import java.util.UUID;

public class MainActivity extends UnityPlayerActivity implements SdkUnityJoint, IWXAPIEventHandler, SdkShareJoint, View.OnClickListener {
	/**
	 * Set in cusInit to the activity being created. Static callers, Runnables and notifiers go
	 * through it, so it is null until onCreate has run.
	 */
	public static MainActivity instance;
	boolean isLandscape = true;
	/**
	 * Becomes true after the first successful login and is never reset. From then on, every login
	 * success and every login failure first sends LoginOutCallback to Unity's SdkPluginLayer.
	 */
	public static boolean hasLoggedIn = false;
	/**
	 * Kept only in memory. It starts empty and changes only through SetPushServerClientID.
	 */
	private static String _PushServiceClientID = "";
	private Button btnLogin, btnPay, btnLogout, btnUploadUserInfo, btnFinish;
	private Context mContext;
	private TextView infoTv;
	/**
	 * Holds the role JSON of the Send...RoleInfo call whose Runnable runs now; sendUserInfo parses
	 * it on the UI thread.
	 */
	private String userData = "";
	public static RoleInfo currRoleInfo;
	/**
	 * The order parsed by the last Pay call.
	 */
	public static PayObj currPayObj;
	/**
	 * Built in initWX and passed to WXTool both for the install check and for sending images.
	 */
	public static IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// cusInit must come first because it sets instance and mContext, which getResId and the
		// notifiers depend on. initWX then builds api before any Share call can use it.
		cusInit();
		demoInit();
		initWX();
		initYv();
	}
	
	private void initYv() {
		YvLoginInit.initApplicationOnCreate(getApplication(), "YOUR_YUNVA_APP_ID");
	}

	public void cusInit() {
		instance = this;
		// Umeng is initialised before the Quick SDK, so analytics is ready by the time onResume
		// and onPause call UMGameAgent.
		initUM();
		mContext = getApplicationContext();
		// Every notifier is registered before Sdk.init below, so results from init, login, logout,
		// pay and exit always have a receiver.
		QuickSDK.getInstance()
				// 设置横屏/竖屏
				.setIsLandScape(isLandscape)
				.setInitNotifier(new InitNotifier() {

					@Override
					public void onSuccess() {
						// 初始化成功
						UnityUtil.logInfo("初始化成功");
					}

					@Override
					public void onFailed(String message, String trace) {
						UnityUtil.debugForUnity("初始化失败", instance);
					}
				})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// A null user is ignored: Unity gets nothing and hasLoggedIn stays as it was.
						if (userInfo == null) {
							return;
						} else {
							if (hasLoggedIn) {
								UnityPlayer.UnitySendMessage("SdkPluginLayer", "LoginOutCallback", "");
							} 
						}
						// 成功登录，将uid、token和渠道号传给Unity
						String channel = String.valueOf(Extend.getInstance().getChannelType());
						// Builds the JSON by plain concatenation with no escaping. For example,
						// uid "u1", token "t1" and channel "5" give
						// {"uid":"u1","token":"t1","channel":"5"}.
						String sid = "{\"uid\":\"" + userInfo.getUID() +
								"\",\"token\":\"" + userInfo.getToken() +
								"\",\"channel\":\"" + channel + "\"}";
		
						UnityUtil.callUnity(sid, MainActivity.this);
						// Set only after sending, so the very first login does not trigger
						// LoginOutCallback.
						hasLoggedIn = true;
					}

					@Override
					public void onCancel() {
						// 取消登录
						UnityUtil.debugForUnity("取消登陆", instance);
					}

					@Override
					public void onFailed(String message, String trace) {
						// 登录失败
						UnityUtil.debugForUnity("登陆失败", instance);
						// If a login fails after an earlier success, Unity is also told about a
						// logout so it drops the old session.
						if (hasLoggedIn) {
							UnityPlayer.UnitySendMessage("SdkPluginLayer", "LoginOutCallback", "");
						}
					}
				}).setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						// 退出登陆成功，通知Unity后重新登录
						UnityUtil.debugForUnity("退出登陆成功", instance);
						// Unity is told first and the login screen is opened right after, so a
						// successful logout always leads straight back to login.
						UnityPlayer.UnitySendMessage("SdkPluginLayer", "LoginOutCallback", "");
						Login();
					}
					@Override
					public void onFailed(String message, String trace) {
						// 退出登陆失败
						UnityUtil.debugForUnity("退出登陆失败", instance);
					}

				}).setPayNotifier(new PayNotifier() {
					@Override
					public void onSuccess(String sdkOrderId, String cpOrderID,
							String extrasParams) {
						// 支付成功
						UnityUtil.logInfo("支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:"+cpOrderID);
					}

					@Override
					public void onCancel(String cpOrderID) {
						// 支付取消
						UnityUtil.logInfo("支付取消，cpOrderID:" + cpOrderID);
					}

					@Override
					public void onFailed(String cpOrderID, String message,
							String trace) {
						// 支付失败
						UnityUtil.logInfo("支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
					}
				}).setExitNotifier(new ExitNotifier() {
					@Override
					public void onSuccess() {
						// 退出游戏
						MainActivity.this.finish();
					}
					@Override
					public void onFailed(String message, String trace) {
						// 取消退出游戏
						UnityUtil.logInfo("退出失败：" + message );
					}

				});

		// 用申请到的产品代码和产品密钥进行初始化
		Sdk.getInstance().init(this, Config.PRODUCT_CODE, Config.PRODUCT_KEY);

		// 请在onCreate方法中调用此方法
		Sdk.getInstance().onCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 请在onStart中调用此方法
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 请在onRestart中调用此方法
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 请在onPause中调用此方法
		Sdk.getInstance().onPause(this);
		// Umeng pause and resume are paired with the matching SDK lifecycle hooks for session
		// tracking.
		UMGameAgent.onPause(this);  
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 请在onResume中调用此方法
		Sdk.getInstance().onResume(this);
		UMGameAgent.onResume(this);  
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 请在onStop中调用此方法
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 请在onDestroy中调用此方法
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 请在onNewIntent中调用此方法
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 请在onActivityResult中调用此方法
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
		TMUtils.StartCheckTTSResult(this, requestCode + "_" + resultCode);
	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Resource ids are looked up by name at runtime through getResId. The checks are separate
		// ifs, so each one is evaluated on every click.
		int btnID = v.getId();
		if (btnID == getResId("btn_login", "id")) {
			// 调用登录接口
			Login();
		}
		if (btnID == getResId("btn_uploadUserInfo", "id")) {
			// 提交玩家信息
			testSendLoginRoleInfo();
		}
		if (btnID == getResId("btn_logout", "id")) {
			// 重新登录，切换帐号
			ReLogin();
		}
		if (btnID == getResId("btn_pay", "id")) {
			// 调用支付接口
			testPay();
		}
		if (btnID == getResId("btn_finish", "id")) {
			OnAppQuit();
		}
	}
	@Override
	public void OnAppQuit() {
		UnityUtil.logInfo("OnAppQuit");
		// The exit call is posted to the UI thread. The activity closes only once
		// ExitNotifier.onSuccess fires.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {	
				// 判断SDK是否有退出框
				if (QuickSDK.getInstance().isShowExitDialog()) {// 有退出框，调用渠道的退出方法
					Sdk.getInstance().exit(MainActivity.this);
				} else {// 无退出框
					Sdk.getInstance().exit(MainActivity.this);
				}
			}
		});

	}
	
	/**
	 * 提交玩家游戏中信息
	 * 
	 * @param data
	 *            ------游戏传过来的角色信息Json字符串
	 * @param ifCreatRole
	 *            -----如果创建角色为true，如果角色升级为false
	 */
	public void setUserInfo(String data, boolean ifCreatRole) {
		// Parses the JSON into currRoleInfo, then copies eight role fields into a GameRoleInfo.
		// ifCreatRole is passed straight through to the SDK.
		currRoleInfo = RoleInfo.createRoleInfo(data);
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(currRoleInfo.getServerId());
		gameRole.setServerName(currRoleInfo.getServerName());
		gameRole.setGameRoleName(currRoleInfo.getRoleName());
		gameRole.setGameRoleID(currRoleInfo.getRoleId());
		gameRole.setGameUserLevel(currRoleInfo.getLevel());
		gameRole.setVipLevel(currRoleInfo.getVip());
		gameRole.setGameBalance(currRoleInfo.getBalance());
		gameRole.setPartyName(currRoleInfo.getPartyName());
		User.getInstance().setGameRoleInfo(this, gameRole, ifCreatRole);
	}

	/**
	 * 初始化登录界面布局
	 */
	private void demoInit() {
		setContentView(getResId("activity_main", "layout"));
		btnLogin = findViewById(getResId("btn_login", "id"));
		btnLogin.setOnClickListener(this);
		btnPay = findViewById(getResId("btn_pay", "id"));
		btnPay.setOnClickListener(this);
		btnLogout = findViewById(getResId("btn_logout", "id"));
		btnLogout.setOnClickListener(this);
		btnFinish = findViewById(getResId("btn_finish", "id"));
		btnFinish.setOnClickListener(this);
		btnUploadUserInfo = findViewById(getResId("btn_uploadUserInfo","id"));
		btnUploadUserInfo.setOnClickListener(this);
		infoTv = findViewById(getResId("tv_userInfo", "id"));

	}

	/**
	 * 获取资源ID
	 */
	public int getResId(String path, String format) {
		// getIdentifier returns 0 when no resource has that name and type, so a missing button id
		// matches no click.
		return mContext.getResources().getIdentifier(path, format,
				mContext.getPackageName());
	}

	/**
	 * 将推送服务器的ID赋值
	 */
	public static void SetPushServerClientID(String id) {
		_PushServiceClientID = id;
	}

	/**
	 * 获取推送服务器的ID
	 */
	public static String GetPushServerClientID() {
		return _PushServiceClientID;
	}

	public void initUM() {
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(this);
	}


	@Override
	public void ReLogin() {
		UnityUtil.logInfo("ReLogin");

		/**
		 * 游戏中调此函数弹出切换帐号登录界面，请在游戏退出登录时调用
		 */
		runOnUiThread(new Runnable() {
			@Override
			public void run() {	
			// 判断渠道是否实现切换功能（107：切换账号）
				if (Extend.getInstance().isFunctionSupported(107)) {
					// 当渠道支持切换时，调用渠道切换
					Extend.getInstance().callFunction(MainActivity.this, 107);
				} else {
					// 当渠道不支持切换时，直接登出
					MainActivity.this.LoginOut();
				}
			}
		});

	}

	@Override
	public void Login() {
		UnityUtil.logInfo("Login");

		runOnUiThread(new Runnable() {
			public void run() {
				// Posted to the UI thread. The outcome arrives at LoginNotifier, not as a return
				// value here.
				User.getInstance().login(MainActivity.this);
			}
		});
	}

	@Override
	public void ShowUserCenter() {
		// This method only logs; nothing is opened.
		UnityUtil.logInfo("ShowUserCenter");


	}

	@Override
	public void LoginOut() {
		UnityUtil.logInfo("LoginOut");

		// Unlike Login, this is not posted to the UI thread and runs on the caller's thread. The
		// result arrives at LogoutNotifier.
		User.getInstance().logout(this); // MainActivity是当前activity
	}

	public void GetProductIDList(String url) {
		String channel = String.valueOf(Extend.getInstance().getChannelType());
		// nullToEmpty makes a null url count as empty, so the method returns without fetching.
		String urlStr = UnityUtil.nullToEmpty(url);
		UnityUtil.logInfo("GetProductIDList channel： " + channel + ", url: "+ urlStr);
		if (UnityUtil.isEmpty(channel) || UnityUtil.isEmpty(urlStr)) {
			return;
		}
		// For example, url "u" with channel "5" becomes "u?channel=5&productid=".
		urlStr += "?channel="+channel + "&productid=";
		QuickProductID.getProducts(channel, instance, urlStr);
	}

	@Override
	public void Pay(String payJsonStr) {
		// The JSON is parsed on the calling thread. The Runnable below reads this call's order from
		// the local currPayObj, so a second Pay posted before it runs does not replace it.
		final PayObj currPayObj = PayObj.createPayObj(payJsonStr);
		MainActivity.currPayObj = currPayObj;
		runOnUiThread(new Runnable() {
			public void run() {
				String channel = String.valueOf(Extend.getInstance().getChannelType());
				// Maps the game's product id to the channel's own id through QuickProductID.
				String realProductId = QuickProductID.getChannelProductID(channel, currPayObj.getProductId());
				UnityUtil.logInfo("channel: " + channel + ","+ "realProductID:" + realProductId);
				GameRoleInfo gameRole = new GameRoleInfo();
				gameRole.setServerID(currPayObj.getServerId());
				gameRole.setServerName(currPayObj.getServerName());
				gameRole.setGameRoleName(currPayObj.getRoleName());
				gameRole.setGameRoleID(currPayObj.getRoleId());
				gameRole.setGameUserLevel(currPayObj.getLevel());
				gameRole.setVipLevel(currPayObj.getVip());
				gameRole.setGameBalance(currPayObj.getBalance());
				gameRole.setPartyName(currPayObj.getPartyName());
				OrderInfo order = new OrderInfo();
				order.setCpOrderID(currPayObj.getCpOrderId());
				// Product "P45" is sold as a single unit under its own goods name. Every other
				// product counts ten units per money unit, so moneyAmount "6" gives a count of 60,
				// a price of 6.0 and an amount of 6.0, and "6.5" gives a count of 65.
				if ("P45".equals(currPayObj.getProductId())) {
					order.setCount(1);
					order.setGoodsName("月卡");
					order.setQuantifier("张");
				} else {
					order.setCount((int) Math.round(Double.parseDouble(currPayObj.getMoneyAmount()) * 10));
					order.setGoodsName("金块");
					order.setQuantifier("个");
				}
				order.setGoodsDesc(currPayObj.getProductName());
				// Price and amount are both set to the same moneyAmount value.
				order.setPrice(Double.parseDouble(currPayObj.getMoneyAmount()));
				order.setAmount(Double.parseDouble(currPayObj.getMoneyAmount()));
				order.setGoodsID(realProductId);
				order.setCallbackUrl(currPayObj.getPayBackUri());
				/**
				 * 附加参数传渠道号
				 */
				order.setExtrasParams(String.valueOf(Extend.getInstance().getChannelType()));
				// 调用支付接口
				Payment.getInstance().pay(MainActivity.this, order, gameRole);
			}
		});


	}

	/**
	 * Reads userData rather than a parameter, so callers must store the JSON in userData just
	 * before calling this method.
	 */
	public void sendUserInfo(boolean ifCreatRole) {
		currRoleInfo = RoleInfo.createRoleInfo(userData);
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(currRoleInfo.getServerId());
		gameRole.setServerName(currRoleInfo.getServerName());
		gameRole.setGameRoleName(currRoleInfo.getRoleName());
		gameRole.setGameRoleID(currRoleInfo.getRoleId());
		gameRole.setGameUserLevel(currRoleInfo.getLevel());
		gameRole.setVipLevel(currRoleInfo.getVip());
		gameRole.setGameBalance(currRoleInfo.getBalance());
		gameRole.setPartyName(currRoleInfo.getPartyName());
		UnityUtil.logInfo("RoleInfo: " 
			+ " serverId=" + gameRole.getServerID() 
			+ " serverId=" + gameRole.getServerID() 
			+ " serverName=" + gameRole.getServerName() 
			+ " roleId=" + gameRole.getGameRoleID() 
			+ " roleName=" + gameRole.getGameRoleName());
		// ifCreatRole is true only for a newly created role.
		User.getInstance().setGameRoleInfo(this, gameRole, ifCreatRole);
	}

	@Override
	public void SendLoginRoleInfo(final String data) {
		UnityUtil.logInfo("SendLoginRoleInfo data: " + data);
		// Stored in the Runnable so that it parses this data, not a later call's.
		runOnUiThread(new Runnable() {
			public void run() {
				userData = data;
				sendUserInfo(false);
			}
		});

	}

	public void SendUplevelRoleInfo(final String data) {
		UnityUtil.logInfo("SendUplevelRoleInfo data: " + data);
		runOnUiThread(new Runnable() {
			public void run() {
				userData = data;
				// A level-up is reported with false, the same flag as a login report.
				sendUserInfo(false);
			}
		});
	}

	public void SendCreateRoleInfo(final String data) {
		UnityUtil.logInfo("SendCreateRoleInfo data: " + data);
		runOnUiThread(new Runnable() {
			public void run() {
				userData = data;
				// Role creation is the only path that passes true.
				sendUserInfo(true);
			}
		});
	}
	

	public void testPay() {
        // Each call gets a fresh random order id. The fixed JSON is then sent through the normal
        // Pay path.
        String tempOrderId = UUID.randomUUID().toString();  
		String tempJsonStr = "{" 
				+ "\"platuid\":\"TestUser001\"," 
			    + "\"paymoney\":\"1\"," 
				+ "\"ExchangeRate\":\"1\"," 
			    + "\"goodName\":\"100金块\"," 
				+ "\"goodId\":\"T_01\"," 
				+ "\"CallbackUrl\":\"http://203.0.113.10:9096/ExchangeResult.aspx\"," 
			    + "\"roleId\":\"roleId01\"," 
				+ "\"roleName\":\"角色1\"," 
			    + "\"serverId\":\"1\"," 
				+ "\"serverName\":\"服务区1\"," 
			    + "\"orderId\":\"" +  tempOrderId + "\","
				+ "\"balance\":\"100\","
			    + "\"partyName\":\"partyName01\"," 
				+ "\"vip\":\"vip1\"," 
			    + "\"lv\":\"1\"" 
				+ "}";
		Pay(tempJsonStr);
	}
	public void testSendLoginRoleInfo() {
        String tempOrderId = UUID.randomUUID().toString();  
		String tempJsonStr = "{" 
				+ "\"platuid\":\"TestUser001\"," 
			    + "\"paymoney\":\"1\"," 
				+ "\"ExchangeRate\":\"1\"," 
			    + "\"goodName\":\"100金块\"," 
				+ "\"goodId\":\"T_01\"," 
				+ "\"CallbackUrl\":\"http://203.0.113.10:9096/ExchangeResult.aspx\"," 
			    + "\"roleId\":\"roleId01\"," 
				+ "\"roleName\":\"角色1\"," 
			    + "\"serverId\":\"1\"," 
				+ "\"serverName\":\"服务区1\"," 
			    + "\"orderId\":\"" +  tempOrderId + "\","
				+ "\"balance\":\"100\","
			    + "\"partyName\":\"partyName01\"," 
				+ "\"vip\":\"vip1\"," 
			    + "\"lv\":\"1\"" 
				+ "}";
		// Reports the sample role as an existing role rather than a new one.
		setUserInfo(tempJsonStr, false);
	}

	/**
	 * 初始化微信接口
	 */
	@Override
	public void initWX(String appId, String appSecret) {
		// Storing the id first means the empty check in initWX is skipped and these keys are used.
		setAppId(appId);
		setAppSecret(appSecret);
		initWX();
	}

	/**
	 * 初始化微信接口
	 */
	@Override
	public void initWX() {
		String packageStr = "";
		// Keys are looked up by package name only when no app id has been stored yet.
		if (UnityUtil.isEmpty(Constants.APP_ID)) {
			packageStr = getPackageName();
			WXKeyObj obj = WXKeyObj.getWXKeyByPackage(packageStr);
			setAppId(obj.getAppid());
			setAppSecret(obj.getAppSecret());
		}
		UnityUtil.logInfo("initWX APP_ID: " + Constants.APP_ID + ",packageName: " + packageStr);
		try {
			// If this throws, Unity is told and api keeps its previous value, which is null on the
			// first run.
			api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true); // 初始化api对象
			api.registerApp(Constants.APP_ID); // 注册api到微信
		} catch (Exception e) {
			UnityUtil.debugForUnity("初始化微信参数失败！", this);
		}
	}

	@Override
	public void setAppId(String appId) {
		Constants.APP_ID = appId;
	}

	@Override
	public void SetShareImgPath(String imgPath) {
		Constants.imgPath = imgPath;
	}

	public boolean isWXAppInstalled() {
		boolean installed = WXTool.isWXAppInstalledAndSupported(instance, api);
		UnityUtil.logInfo("微信是否安装：" + installed);
		return installed;
	}

	@Override
	public void Share(String path) {
		// An empty path returns at once. The path is stored before the install check, and the same
		// image can be shared again or retried.
		if (UnityUtil.isEmpty(path)) {
			return;
		} else {
			SetShareImgPath(path);
		}
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The install check runs on the UI thread. When WeChat is missing, Unity gets a
				// message and nothing is sent.
				boolean installed = WXTool.isWXAppInstalledAndSupported(instance, api);
				UnityUtil.logInfo("微信是否安装：" + installed);
				if (!installed) {
					UnityUtil.debugForUnity("分享失败，请先安装微信！", instance);
				} else {
					UnityUtil.logInfo( "runOnUiThread DoShare");
					instance.DoShare();
				}
			}
		});
		
		
	}

	@Override
	public void DoShare() {

		// Without a stored image path there is nothing to send. A failure while sending is
		// reported to Unity instead of being thrown.
		if (UnityUtil.isEmpty(Constants.imgPath)) {
			return;
		} else {
			try {
				UnityUtil.logInfo("DoShare imgPath: " + Constants.imgPath);
				WXTool.sendImgLocal(instance, api, Constants.imgPath);// 发送本地图片
			} catch (Exception e) {
				UnityUtil.debugForUnity("微信分享失败！", instance);
			}
		}

	}

	@Override
	public void onReq(BaseReq req) {
		UnityUtil.logInfo( "onReqStart MainActivity" );
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";

		// Denied, OK and user-cancel codes map to failed, succeeded and cancelled; any other code
		// is reported as unknown.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "分享失敗";
			break;
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "分享取消";
			break;
		default:
			result = "未知";
			break;
		}

		// Every outcome, including success, reaches Unity through debugForUnity.
		UnityUtil.debugForUnity(result, this);
	}

	@Override
	public void SetShareContent(String content) {
		// These setters only store values in Constants. Of those values, this file reads only
		// imgPath, which DoShare uses.
		Constants.content = content;
	}

	@Override
	public void SetShareUrl(String url) {
		Constants.url = url;
	}

	@Override
	public void SetShareVideoUrl(String videoUrl) {
		Constants.videoUrl = videoUrl;
	}

	@Override
	public void SetShareMusicUrl(String musicUrl) {
		Constants.musicUrl = musicUrl;
	}

	@Override
	public void SetShareImgUrl(String imgUrl) {
		Constants.imgUrl = imgUrl;

	}

	@Override
	public void setAppSecret(String appSecret) {
		Constants.APP_SECRET = appSecret;
	}

}
