/* Stand-in for the WeChat SDK's media message. */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public WXImageObject mediaObject;
}
