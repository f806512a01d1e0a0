/*
 * WeChat helpers for sharing: the install check and sending a local image to a chat.
 */
package com.landeza.gcd.wx;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.File;
import java.io.FileNotFoundException;

public class WXTool {

	public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}

	/**
	 * Sends the image at path; a file that is not there throws FileNotFoundException.
	 */
	public static boolean sendImgLocal(Activity act, IWXAPI api, String path) throws FileNotFoundException {
		if (!new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(path);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "img" + System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		return api.sendReq(req);
	}
}
