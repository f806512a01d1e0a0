/*
 * Logs the payment JSON, then passes it on to the running MainActivity's Pay method.
 */
package com.landeza.gcd.quick;

import com.landeza.util.UnityUtil;

/**
 * 静态支付入口，转交给MainActivity处理
 *
 */
public class PayThreadProxy {
	public static void Pay(String payJsonStr) {
		UnityUtil.logInfo("PayThreadProxy Pay: " + payJsonStr );
		// Depends on MainActivity.instance, which is set only once the activity's onCreate has
		// run.
		MainActivity.instance.Pay(payJsonStr);
	}
}
