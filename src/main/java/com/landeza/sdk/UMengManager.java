/*
 * Wraps the message as UMengManager::SendMessage(msg) and posts it through
 * UnityUtil.sendPostRequest with the caller's activity.
 */
package com.landeza.sdk;

import android.app.Activity;

import com.landeza.util.UnityUtil;

public class UMengManager {
	
	public static Activity context;

    // 向服务端发送消息
	public static void SendMessage(Activity act, String msg) {
		
    	UnityUtil.sendPostRequest(act,
    			"UMengManager::SendMessage(" + msg + ")");
    }
}
