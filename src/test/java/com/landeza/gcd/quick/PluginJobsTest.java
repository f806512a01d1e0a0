/*
 * Robolectric tests that launch MainActivity against a loopback HTTP server and check, mostly
 * through captured log lines and toasts, that each plug-in call reaches the stub SDKs with the
 * expected values. The launch method clears the static state the activity keeps and sets the
 * system properties the stubs read before the activity is built. The server records every request
 * in requests and gives the same one-entry JSON map to every path, so product-id fetches and log
 * posts can both be checked against it.
 */
package com.landeza.gcd.quick;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.landeza.gcd.wx.Constants;
import com.landeza.sdk.UMengManager;
import com.landeza.tool.TMUtils;
import com.landeza.util.UnityUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
	private MainActivity activity;
	private HttpServer server;
	private final List<String> requests = new ArrayList<String>();

	@Before
	public void launch() throws Exception {
		// These statics are not tied to one activity, so they are cleared before each launch to
		// make every test start logged out with no product table loaded.
		MainActivity.hasLoggedIn = false;
		Constants.APP_ID = "";
		Constants.imgPath = "";
		QuickProductID.products = null;
		// The stubs read these properties at call time, so a test can change them midway, as the
		// login, pay and share tests do.
		System.setProperty("anfeng.user", "player001");
		System.setProperty("quicksdk.channel", "43");
		System.setProperty("wechat.installed", "false");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = new byte[4096];
			// A GET has an empty body, where read returns -1; Math.max turns that into 0, so the
			// recorded entry ends in a bare space, as in "GET /products?channel=43&productid= ".
			int n = Math.max(0, exchange.getRequestBody().read(body));
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(body, 0, n, StandardCharsets.UTF_8));
			byte[] answer = "{\"P45\":\"S45\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		// The port is only known once the server has started, and the property has to be in place
		// before the activity is built.
		System.setProperty("logserver.url", url("/log"));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Joins every message ShadowLog has captured so far, so assertions can use contains and
	 * indexOf across the whole run of a test.
	 */
	private static String logs() {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	/**
	 * Polls every 50 ms until the AsyncTask pool has no running or queued work, then runs the main
	 * looper, where SdkHttpTask delivers its listener calls.
	 */
	private static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		do {
			Thread.sleep(50);
		} while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Resolves the button id by its resource name through the activity's getResId.
	 */
	private void click(String id) {
		activity.findViewById(activity.getResId(id, "id")).performClick();
	}

	@Test
	public void launchRegistersWeChatAndEachButtonReachesItsJob() {
		assertTrue(logs().contains("registerApp YOUR_QUICK_WX_APP_ID"));
		click("btn_login");
		// The stub login builds its uid as "af" followed by a hash of the user name, so only that
		// prefix is fixed.
		assertTrue(logs().contains("SdkPluginLayer.LoginCallback({\"uid\":\"af"));
		click("btn_uploadUserInfo");
		assertTrue(logs().contains("setRoleData roleId=roleId01 roleName=角色1 level=1 serverId=1 serverName=服务区1"));
		click("btn_logout");
		assertTrue(logs().contains("SdkPluginLayer.LoginOutCallback()"));
		click("btn_pay");
		assertTrue(logs().contains("goodsName=金块 count=10 amount=1.0"));
		click("btn_finish");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void secondLoginAndFailedLoginAfterSuccessSendLogoutFirst() {
		activity.Login();
		assertFalse(logs().contains("LoginOutCallback"));
		assertTrue(logs().contains("\"channel\":\"43\"}"));
		// A second login must send LoginOutCallback before the new LoginCallback, which the
		// indexOf/lastIndexOf comparison checks.
		activity.Login();
		String log = logs();
		assertTrue(log.indexOf("LoginOutCallback") < log.lastIndexOf("LoginCallback({"));
		ShadowLog.clear();
		// A blank name trims to empty, so the stub fails the login; after an earlier success this
		// still sends a logout.
		System.setProperty("anfeng.user", " ");
		activity.Login();
		assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
		assertTrue(logs().contains("LoginOutCallback"));
	}

	@Test
	public void reLoginLogsOutThenLogsIn() {
		activity.ReLogin();
		String log = logs();
		assertTrue(log.indexOf("LoginOutCallback") >= 0);
		assertTrue(log.indexOf("LoginOutCallback") < log.indexOf("LoginCallback({"));
	}

	@Test
	public void payCountsMonthCardAndMapsGoodsIdForListedChannel() throws Exception {
		// On channel 43 the local table maps P45 to goodsID 9 with name 月卡 and count 1.
		PayThreadProxy.Pay("{\"goodId\":\"P45\",\"paymoney\":\"30\",\"orderId\":\"o1\"}");
		assertTrue(logs().contains("pay cpOrderID=o1 goodsID=9 goodsName=月卡 count=1 amount=30.0"));
		// Channel 7 gets no mapping, so goodsID stays P10 and count is ten per money unit: 6 gives
		// 60, 6.5 gives 65 and 1 gives 10.
		System.setProperty("quicksdk.channel", "7");
		activity.Pay("{\"goodId\":\"P10\",\"paymoney\":\"6\",\"orderId\":\"o2\"}");
		assertTrue(logs().contains("pay cpOrderID=o2 goodsID=P10 goodsName=金块 count=60 amount=6.0"));
		// These calls come from a non-UI thread, as Unity's do; the main looper is idled after
		// join before their log lines are checked.
		Thread unity = new Thread(() -> {
			activity.Pay("{\"goodId\":\"P10\",\"paymoney\":\"6.5\",\"orderId\":\"o3\"}");
			activity.Pay("{\"goodId\":\"P10\",\"paymoney\":\"1\",\"orderId\":\"o4\"}");
		});
		unity.start();
		unity.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs().contains("pay cpOrderID=o3 goodsID=P10 goodsName=金块 count=65 amount=6.5"));
		assertTrue(logs().contains("pay cpOrderID=o4 goodsID=P10 goodsName=金块 count=10 amount=1.0"));
	}

	@Test
	public void productIdsComeFromServerThenLocalTable() throws Exception {
		// An empty url sends nothing, so only the second call shows up in requests.
		activity.GetProductIDList("");
		activity.GetProductIDList(url("/products"));
		settle();
		assertEquals("[GET /products?channel=43&productid= ]", requests.toString());
		assertEquals("S45", QuickProductID.getChannelProductID("43", "P45"));
		// P100 is absent from the server's map, so the lookup falls back to the local table.
		assertEquals("4", QuickProductID.getChannelProductID("43", "P100"));
		// With the server down the fetch fails, and P45 is again read from the local table as 9.
		server.stop(0);
		activity.GetProductIDList(url("/products"));
		settle();
		assertEquals("9", QuickProductID.getChannelProductID("43", "P45"));
	}

	@Test
	public void shareNeedsWeChatThenWXEntryActivityAnswers() throws Exception {
		// A real temp file gets past the existence check, so the first toast comes only from
		// wechat.installed being false.
		File image = File.createTempFile("share", ".png");
		activity.Share(image.getPath());
		assertEquals("分享失败，请先安装微信！", ShadowToast.getTextOfLatestToast());
		System.setProperty("wechat.installed", "true");
		activity.Share(image.getPath());
		// The WeChat reply arrives as a started intent, which the test launches itself as
		// WXEntryActivity.
		Intent answer = shadowOf(activity).getNextStartedActivity();
		Robolectric.buildActivity(com.landeza.gcd.quick.wxapi.WXEntryActivity.class, answer).setup();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(logs().contains("SdkPluginLayer.OnWXShareCallback(Share)"));
		// The added "x" names a file that does not exist, which ends in the failure toast.
		activity.Share(image.getPath() + "x");
		assertEquals("微信分享失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wxEntryActivitiesMapEachCodeAndOpenMainOnRequest() {
		// texts and codes are paired by index: -2 gives 分享取消, -4 gives 分享失败 and 3 gives 参数错误.
		String[] texts = {"分享取消", "分享失败", "参数错误"};
		int[] codes = {-2, -4, 3};
		for (Class<? extends android.app.Activity> entry : java.util.Arrays.asList(
				com.landeza.gcd.quick.wxapi.WXEntryActivity.class, com.landeza.gcd.anfeng.wxapi.WXEntryActivity.class)) {
			for (int i = 0; i < codes.length; i++) {
				Robolectric.buildActivity(entry, new Intent().putExtra("_wxapi_baseresp_errcode", codes[i])).setup();
				assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
			}
			// An intent without the errcode extra makes either entry activity start MainActivity.
			android.app.Activity opened = Robolectric.buildActivity(entry, new Intent()).setup().get();
			assertEquals(MainActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
		}
		// Launching the entry activities directly never reports a share to Unity.
		assertFalse(logs().contains("OnWXShareCallback"));
	}

	@Test
	public void ttsCheckResultReachesUnityAndMalformedResultIsIgnored() {
		// "bad" is not a usable result, so nothing is sent to Unity.
		TMUtils.StartCheckTTSResult(activity, "bad");
		assertFalse(logs().contains("OnCheckTTSCallback"));
		TMUtils.StartCheckTTS(activity);
		Intent check = shadowOf(activity).getNextStartedActivity();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		// Answers the check as a device without voice data, which must reach Unity as false.
		shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
		assertTrue(logs().contains("SdkPluginLayer.OnCheckTTSCallback(false)"));
		assertTrue(TMUtils.GetUnUsedMem(activity) >= 0);
		assertTrue(TMUtils.getAvailableMemorySize() >= 0);
	}

	@Test
	public void unityUtilHelpersAndLogServerPost() throws Exception {
		// Expected output is the 32-character lowercase hex MD5 of "hello".
		assertEquals("5d41402abc4b2a76b9719d911017c592", UnityUtil.Md5("hello"));
		assertNull(UnityUtil.getJsonObj("{bad"));
		assertNull(UnityUtil.getJsonObj("[1]"));
		assertEquals(0f, UnityUtil.getFloatVal("x1"), 0f);
		UMengManager.SendMessage(activity, "lv up");
		settle();
		// The message is form-encoded: "::" becomes %3A%3A, the parentheses %28 and %29, and the
		// space +.
		assertEquals("[POST /log msg=UMengManager%3A%3ASendMessage%28lv+up%29]", requests.toString());
	}
}
