/* Stand-in for the WeChat SDK's request base. */
package com.tencent.mm.sdk.openapi;

public class BaseReq {
	public String transaction;
}
