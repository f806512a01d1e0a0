/*
 * Static helpers for the SDK bridge: debug toasts and logging, null-tolerant string, JSON and
 * float parsing, MD5 hex digests, login callbacks to the Unity object SdkPluginLayer, a debug POST
 * through SdkHttpTask, and a device-info JSON. The only shared state is debugFlag, which gates
 * sendPostRequest.
 */
package com.landeza.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** 
 * 此类为 unity保留的工具面，此类为static工具类
 */
public class UnityUtil {
	
	/**
	 * Read only by sendPostRequest; while it is true, every call logs the message and posts it.
	 */
	private static boolean debugFlag=true;
	/**
	 * unity有些时候会有些需求，进行快速的测试，要到一些信息，所以设计以下方法，
	 * 接受传过来的 paramStr 进行 toast 处理，方便快速调试
	 * @param paramStr
	 */
	public static void debugForUnity(String paramStr,Activity act){
		// A null message shows as an empty toast instead of throwing.
		String tipMsg=(paramStr==null)?"":paramStr;
		Toast.makeText(act, tipMsg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 输出日志信息到标准输出
	 * @param paramStr
	 */
	public static void  logInfo(String paramStr){
		System.out.println("==========>>\t"+paramStr);
	}
	
	/**
	 * 安全的返回字符窜，防止null的strdouble 值出现
	 * @param paramStr
	 * @return
	 */
	public static String nullToEmpty(String paramStr){
		// Besides replacing null, it trims surrounding whitespace, so "  a " becomes "a".
		return  (paramStr==null)?"":(paramStr.trim());
	}
	
	/**
	 *  jsonStr to JsonObj 但不会产生 严重系
	 * @param jsonStr
	 * @return JsonObject
	 */
	public static JSONObject	getJsonObj(String jsonStr){
		// Null becomes "", which the tokener cannot parse, so the catch below logs the error and
		// null is returned.
		String tmpStr=nullToEmpty(jsonStr);
		JSONTokener jsonParser = new JSONTokener(tmpStr);
		JSONObject tmpJsonObj=null;
		try {
			tmpJsonObj = (JSONObject) jsonParser.nextValue();
			 
		} catch (JSONException | ClassCastException e) {
			logInfo("Json解析异常："+e.getMessage());
		}
		return  tmpJsonObj;
	}
	
	public static void main(String[] args) {
		getJsonObj(null);
		
	}
	/**
	 * MD5加密的方法
	 * @param plainText
	 * @return
	 */
	public static String Md5(String plainText) {

	   //定义一个字节数组    
	   byte[] secretBytes = null;    
	   // Stays "" if the MD5 algorithm is unavailable, so the caller gets an empty string instead
	   // of an exception.
	   String res="";
	   try {    
	    // 生成一个MD5加密计算摘要    
	    MessageDigest md = MessageDigest.getInstance("MD5");    
	    //对字符串进行加密    
	    md.update(plainText.getBytes());    
	    //获得加密后的数据    
	    secretBytes = md.digest();    
	    //将加密后的数据转换为16进制数字    
	    StringBuffer buf = new StringBuffer("");
		for (int offset = 0; offset < secretBytes.length; offset++) {
			// Bytes are signed, so adding 256 maps -1 to 255 ("ff"); values under 16 get a leading
			// zero, so 10 becomes "0a", which keeps the digest at 32 hex characters.
			int i = secretBytes[offset];
			if (i < 0)
				i += 256;
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		res = buf.toString();
		logInfo("32位的加密  result: " + res);
		// The 16-character form is hex characters 8 to 23 of the 32-character digest; it is only
		// logged, never returned.
		logInfo("16位的加密  result: " + buf.toString().substring(8, 24));

		return res;
	} catch (NoSuchAlgorithmException e) {
		
		e.printStackTrace();
	}
	return res; 

}
	
	  
	public static float getFloatVal(String paramStr){
		String tmp=(paramStr==null)?"":paramStr;
		float tmpfloat=0;
		try{
			// Any parse failure, including null mapped to "", leaves the result at 0.
			tmpfloat=Float.parseFloat(tmp);
		}catch(Exception exp){};
		return  tmpfloat;
	}
	
	public static String getDeviceId(Activity act){
		return "";
	}
	
	/**
	 * 登录后回调给unity
	 * @param token
	 */
	public static void	callUnity(String token){
		// Passes the token unchanged to SdkPluginLayer.LoginCallback.
		UnityPlayer.UnitySendMessage("SdkPluginLayer", "LoginCallback", token);
	}
	
	
	public static void callUnity(String token, Activity mainActivity){
		logInfo("sid: "+token);
		debugForUnity("登录成功",mainActivity);
		// The Unity message goes out only for a UnityPlayerActivity; the log and the toast happen
		// in every case.
		if(mainActivity instanceof UnityPlayerActivity) {
			logInfo("instanceof UnityPlayerActivity: "+mainActivity);
			UnityPlayer.UnitySendMessage("SdkPluginLayer", "LoginCallback", token);
        }
	}
	
	
	public static boolean isEmpty(String str) {
        // A string of only whitespace also counts as empty.
        return str == null || "".equals(str.trim());
    }
	
	/**
	 * 调试开启时，将消息以 POST 方式上报到日志服务器
	 * 
	 * @param context
	 * @return void
	 */
	public static void sendPostRequest(Context context,String msg) {
		if(debugFlag){
			logInfo("info msg:\t"+msg);
			
			
			String url=System.getProperty("logserver.url", "http://203.0.113.10/serviceSDK/NaverLogServer");
			// The message goes as the single form field msg, and the listener only logs the
			// response or the cancellation.
			SdkHttpTask task=new SdkHttpTask(context);
			ArrayList<NameValuePair> keyValueArray=new ArrayList<NameValuePair>();
			keyValueArray.add(new BasicNameValuePair("msg", msg));
			SdkHttpListener listener=new SdkHttpListener() {
				
				@Override
				public void onResponse(String result) {
					logInfo("sendPostRequest onResponse:"+result);					
				}
				
				@Override
				public void onCancelled() {
					logInfo("sendPostRequest onCancelled");					
				}
			};
			task.doPost(listener, keyValueArray, url);
		}
	}

	/**
	 * 获取 设备的相关信息
	 * 
	 * @param context
	 * 
	 * @return 设备信息的 JSON 字符串，出错时为 null
	 */
	public static String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			// The device_id falls back to the MAC address and then to ANDROID_ID, while the mac
			// key always holds the MAC as read.
			if (isEmpty(device_id)) {
				device_id = mac;
			}
			if (isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {  
			e.printStackTrace();
		}
		// Reached when any step above throws, so callers must handle null.
		return null;
	}
	
	public static String getDateStr(){
		// Fourteen digits from year down to second in local time; the value is also printed to
		// standard output.
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMddHHmmss");
		String date = sdf.format(new Date());
		System.out.println("s:"+date);
		return date;
	}
}
