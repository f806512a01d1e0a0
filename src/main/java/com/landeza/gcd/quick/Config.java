/*
 * Holds the QuickSDK product code and payment key as compile-time constants.
 */
package com.landeza.gcd.quick;

public class Config {
	/**
	 * 联运产品的ProductCode，QuickSDK 产品的唯一标识
	 */
    public static final String PRODUCT_CODE = "YOUR_PRODUCT_CODE";
    
	/**
	 * 联运产品的ProductKey，QuickSDK 派发的支付密钥
	 */
    public static final String PRODUCT_KEY = "YOUR_PRODUCT_KEY"; 
}
