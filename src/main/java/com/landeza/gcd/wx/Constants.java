/*
 * Holds mutable static values read by the share code. The app id and secret start empty until
 * WXEntryActivity fills them from the package. The remaining fields hold a default title, text and
 * links for a shared message.
 */
package com.landeza.gcd.wx;

/**
 * 微信常量配置
 */
public class Constants {
	
	public static String APP_ID = "";
	public static String APP_SECRET = "";
		
	public static String title="正版IP授权《鬼吹灯3D》游戏官网——超人气盗墓3D MMORPG网游";
	public static String content="《鬼吹灯》是一款中式写实风格的3D MMORPG网游。新动互娱斥资2000万签约S级IP《鬼吹灯》3D版权，并邀请姚晨代言，为玩家定制打造这款游戏。游戏严格遵循原著小说改编，高度还原精绝古城、巫峡棺山等经典场景，更结合剧情推出僵王复活、大战尸群等惊险刺激的大型副本团战玩法。盗墓之旅，邀你来战！";
	
	public static String imgUrl = "http://game.example/Public/pc2/img/logo.png";
	public static String imgPath = "";
	public static String url = "http://game.example/";
	public static String videoUrl = "http://video.example/Uploads/apk/2016/3/22/mjxw.mp4";
	public static String musicUrl = "";
	
	/**
	 * Groups three string key constants under one name.
	 */
	public static class ShowMsgActivity {
		public static final String STitle = "showmsg_title";
		public static final String SMessage = "showmsg_message";
		public static final String BAThumbData = "showmsg_thumb_data";
	}
}
