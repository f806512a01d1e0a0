/* Stand-in for QuickSDK's billing: it logs the order and always answers unpaid. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() { return instance; }

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i("QuickSDK", "pay cpOrderID=" + order.getCpOrderID() + " goodsID=" + order.getGoodsID()
				+ " goodsName=" + order.getGoodsName() + " count=" + order.getCount()
				+ " amount=" + order.getAmount() + " role=" + role.getGameRoleID());
		// Every order fails at once here; QuickSDK reports the channel's real result.
		QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
	}
}
