/*
 * A payment order as Unity passes it in JSON: the role fields of RoleInfo plus the product, money
 * amount, callback url and the game's own order id.
 */
package com.landeza.model;

import com.landeza.util.UnityUtil;

import org.json.JSONObject;

public class PayObj extends RoleInfo {
	private String productId, moneyAmount, productName, payBackUri, cpOrderId;

	private PayObj(JSONObject json) {
		super(json);
		productId = read(json, "goodId");
		moneyAmount = read(json, "paymoney");
		productName = read(json, "goodName");
		payBackUri = read(json, "CallbackUrl");
		cpOrderId = read(json, "orderId");
	}

	public static PayObj createPayObj(String json) {
		return new PayObj(UnityUtil.getJsonObj(json));
	}

	public String getProductId() { return productId; }
	public String getMoneyAmount() { return moneyAmount; }
	public String getProductName() { return productName; }
	public String getPayBackUri() { return payBackUri; }
	public String getCpOrderId() { return cpOrderId; }
}
