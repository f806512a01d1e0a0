/*
 * Contract for a share implementation: two ways to set credentials, setters for each piece of
 * message content, and DoShare or Share to send. Which setters must come before a send is left to
 * the implementing class.
 */
package com.landeza.gcd.wx;

public interface SdkShareJoint {
	
	/**
	 * 初始化参数
	 * @param appid
	 * @param appSecret
	 */
	public void initWX(String appid,String appSecret); 

	/**
	 * 初始化参数
	 */
	public void initWX(); 
	
	/**
	 * 设置消息内容
	 */
	public void SetShareContent(String content);
	/**
	 * 设置图片链接
	 */
	public void SetShareImgUrl(String imgurl);
	/**
	 * 设置图片本地路径
	 */
	public void SetShareImgPath(String imgpath);
	/**
	 * 设置链接地址
	 */
	public void SetShareUrl(String url);
	/**
	 * 设置视频链接
	 */
	public void SetShareVideoUrl(String url);
	/**
	 * 设置音频链接
	 */
	public void SetShareMusicUrl(String url);
	/**
	 * 分享
	 */
	public void DoShare();
	
	/**
	 * 分享消息
	 */
	public void Share(String msg);
	/**
	 * 微信AppID
	 * @param appId
	 */
	public void setAppId(String appId);
	/**
	 * 微信AppSecret
	 * @param appSecret
	 */
	public void setAppSecret(String appSecret);
}
