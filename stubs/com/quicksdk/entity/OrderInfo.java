/* Stand-in for QuickSDK's order entity. */
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID, goodsName, quantifier, goodsDesc, goodsID, callbackUrl, extrasParams;
	private int count;
	private double price, amount;

	public String getCpOrderID() { return cpOrderID; }
	public void setCpOrderID(String v) { cpOrderID = v; }
	public int getCount() { return count; }
	public void setCount(int v) { count = v; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String v) { goodsName = v; }
	public void setQuantifier(String v) { quantifier = v; }
	public void setGoodsDesc(String v) { goodsDesc = v; }
	public void setPrice(double v) { price = v; }
	public double getAmount() { return amount; }
	public void setAmount(double v) { amount = v; }
	public String getGoodsID() { return goodsID; }
	public void setGoodsID(String v) { goodsID = v; }
	public void setCallbackUrl(String v) { callbackUrl = v; }
	public void setExtrasParams(String v) { extrasParams = v; }
}
