/*
 * Maps a game-wide unified billing point id such as P10 or P45 to the id a given distribution
 * channel uses. getProducts fetches a mapping from a server into the shared static products object
 * through an HTTP listener. getChannelProductID reads that object first and falls back to
 * per-channel hardcoded tables in getChannelProductIDFromLocal. Only six channel codes are
 * handled; any other channel gets the unified id back unchanged.
 */
package com.landeza.gcd.quick;

import android.app.Activity;

import com.landeza.util.SdkHttpListener;
import com.landeza.util.SdkHttpTask;
import com.landeza.util.UnityUtil;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickProductID {

	/**
	 * Channel codes are matched with constant.equals(input), so a null channel matches none of
	 * them.
	 */
	public static final String CHANEL_LENOVO = "29";
	public static final String CHANEL_KP = "43";
	public static final String CHANEL_PYW = "118";
	public static final String CHANEL_SXPT = "136";
	public static final String CHANEL_MIGU="69";
	/***联通渠道**/
	public static final String CHANEL_LIANTONG = "53";
	
	/**
	 * Shared between the HTTP callback, which replaces or clears it, and getChannelProductID,
	 * which reads it. It is one flat map from unified id to channel id and is not keyed by
	 * channel. While it is null, lookups use the local tables.
	 */
	public static JSONObject products = null;
	
	/**
	 * 通过游戏统一标准下的计费点获取渠道下特定的计费点ID
	 * @param client_channel 渠道编号
	 * @param productid 统一标准下的计费点ID（P10,P30,P45）
	 * @return 渠道计费点ID，不支持的渠道返回原ID
	 */
	public static String getChannelProductID(String client_channel, String productid){
		String out = productid;
		// This channel list must match the one in getProducts and the branches in
		// getChannelProductIDFromLocal; a channel missing from the local branches just gets its
		// unified id back.
		if(CHANEL_LENOVO.equals(client_channel) 
				|| CHANEL_KP.equals(client_channel)
				|| CHANEL_PYW.equals(client_channel)
				|| CHANEL_SXPT.equals(client_channel)
				|| CHANEL_MIGU.equals(client_channel)
				|| CHANEL_LIANTONG.equals(client_channel)){
				if(products != null){
					try {
						// A key absent from the server object makes getString throw JSONException,
						// which sends only this lookup to the local tables while the server object
						// stays in place.
						out = products.getString(productid);	
					} catch (JSONException e) {
						out = getChannelProductIDFromLocal(client_channel, productid);
					}
					
				}else{
					out = getChannelProductIDFromLocal(client_channel, productid);
				}
		}
		return out;
	}
	
	/**
	 * 从服务器获取渠道计费信息
	 * @param channelid 渠道编号
	 * @param url 服务器地址
	 */
	public static void getProducts(String channelid, Activity act, String url) {
		// Only these channels trigger a server request; for any other channel products is left as
		// it was.
		if (CHANEL_LENOVO.equals(channelid) 
				|| CHANEL_KP.equals(channelid) 
				|| CHANEL_PYW.equals(channelid)
				|| CHANEL_SXPT.equals(channelid)
				|| CHANEL_MIGU.equals(channelid)
				|| CHANEL_LIANTONG.equals(channelid)) {
			accessProductIDServer(channelid, act, url);// 获取服务器配置
		}
	}
	
	/**
	 * 获取服务器的计费点信息
	 * @param channelid 渠道
	 * @param url 服务器地址
	 */
	private static void accessProductIDServer(String channelid, Activity act ,String url) {
		SdkHttpTask sdkHttpTask = new SdkHttpTask(act);

		SdkHttpListener sdkHttpListener = new SdkHttpListener() {

			@Override
			public void onResponse(String json) {
				UnityUtil.logInfo("服务器返回结果：" + json);
				json = UnityUtil.nullToEmpty(json);
				
				UnityUtil.logInfo(json);
				
				// Replaces the whole mapping with whatever the response parses to. products
				// changes only when the listener is called back, so lookups made before then use
				// the local tables.
				products = UnityUtil.getJsonObj(json);
				UnityUtil.logInfo("products：" + products);
				
			}
			

			@Override
			public void onCancelled() {
				// Cancelling drops any mapping from an earlier response, so later lookups go back
				// to the local tables.
				products = null;
				UnityUtil.logInfo("onCancelled products：" + products);
			}
		};

		sdkHttpTask.doGet(sdkHttpListener, url);
	}
	
	
	/**
	 * 从本地获取渠道计费信息
	 * @param channelid
	 * @param productid 统一标准下的计费信息
	 * @return 渠道计费点ID，未找到时返回原ID
	 */
	private static String getChannelProductIDFromLocal(String channelid, String productid){
		
		String targetId = productid;
		
		// Each branch builds a fresh table on every call. For example, channel 43 with P45 reads
		// entry "9", while channel 69 with P3000 finds no entry because its table has none.
		if(CHANEL_LENOVO.equals(channelid)){ 
			targetId = UnityUtil.nullToEmpty(HashProducts29FY65().get(productid));
		}else if(CHANEL_KP.equals(channelid)){
			targetId = UnityUtil.nullToEmpty(HashProducts43().get(productid));
		}else if(CHANEL_PYW.equals(channelid)){
			targetId = UnityUtil.nullToEmpty(HashProducts118().get(productid));
		}else if(CHANEL_SXPT.equals(channelid)){
			targetId = UnityUtil.nullToEmpty(HashProducts136().get(productid));
		}else if(CHANEL_MIGU.equals(channelid)){
			targetId = UnityUtil.nullToEmpty(HashProducts69().get(productid));
		}else if(CHANEL_LIANTONG.equals(channelid)){
			targetId = UnityUtil.nullToEmpty(HashProducts53().get(productid));
		}
		
		// Turns a missed lookup into the unified id, so channel 69 asked for P3000 returns P3000.
		if(UnityUtil.isEmpty(targetId)){
			targetId = productid;
		}
		
		// Logs only the inputs; the resolved id is not logged.
		UnityUtil.logInfo("channel：" + channelid +  "\tproductid:" + productid);
		return targetId;
	}
	
	
	/**
	 * 联想渠道计费点（未使用）
	 */
	private static Hashtable<String, String> HashProducts29XD(){
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "54935");
		hashtable.put("P30", "54936");
		hashtable.put("P45", "61091");
		hashtable.put("P50", "54937");
		hashtable.put("P100", "54938");
		hashtable.put("P300", "54939");
		hashtable.put("P500", "54940");
		hashtable.put("P1000", "54941");
		hashtable.put("P3000", "54942");
		return hashtable;
	}
	
	/**
	 * 联想渠道计费点
	 */
	private static Hashtable<String, String> HashProducts29FY65(){
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "73128");
		hashtable.put("P30", "73129");
		hashtable.put("P45", "73136");
		hashtable.put("P50", "73130");
		hashtable.put("P100", "73131");
		hashtable.put("P300", "73132");
		hashtable.put("P500", "73133");
		hashtable.put("P1000", "73134");
		hashtable.put("P3000", "73135");
		return hashtable;
	}

	/**
	 * 渠道43计费点
	 */
	private static Hashtable<String, String> HashProducts43(){
		// Channels 43, 118 and 136 hold the same values; P45 is numbered after P3000 and takes 9.
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "1");
		hashtable.put("P30", "2");
		hashtable.put("P45", "9");
		hashtable.put("P50", "3");
		hashtable.put("P100", "4");
		hashtable.put("P300", "5");
		hashtable.put("P500", "6");
		hashtable.put("P1000", "7");
		hashtable.put("P3000", "8");
		return hashtable;
	}
	
	private static Hashtable<String, String> HashProducts118(){
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "1");
		hashtable.put("P30", "2");
		hashtable.put("P45", "9");
		hashtable.put("P50", "3");
		hashtable.put("P100", "4");
		hashtable.put("P300", "5");
		hashtable.put("P500", "6");
		hashtable.put("P1000", "7");
		hashtable.put("P3000", "8");
		return hashtable;
	}
	
	private static Hashtable<String, String> HashProducts136(){
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "1");
		hashtable.put("P30", "2");
		hashtable.put("P45", "9");
		hashtable.put("P50", "3");
		hashtable.put("P100", "4");
		hashtable.put("P300", "5");
		hashtable.put("P500", "6");
		hashtable.put("P1000", "7");
		hashtable.put("P3000", "8");
		return hashtable;
	}
	
	/**
	 * Unlike the other tables this one has no P3000 entry, and P45 takes the last code 008.
	 */
	private static Hashtable<String, String> HashProducts69(){
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "001");
		hashtable.put("P30", "002");
		hashtable.put("P50", "003");
		hashtable.put("P100", "004");
		hashtable.put("P300", "005");
		hashtable.put("P500", "006");
		hashtable.put("P1000", "007");
		hashtable.put("P45", "008");
		return hashtable;
	}
	
	/**
	 * Same order as the channel 43 table, written as three-digit codes.
	 */
	private static Hashtable<String, String> HashProducts53(){
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("P10", "001");
		hashtable.put("P30", "002");
		hashtable.put("P45", "009");
		hashtable.put("P50", "003");
		hashtable.put("P100", "004");
		hashtable.put("P300", "005");
		hashtable.put("P500", "006");
		hashtable.put("P1000", "007");
		hashtable.put("P3000", "008");
		return hashtable;
	}
}
