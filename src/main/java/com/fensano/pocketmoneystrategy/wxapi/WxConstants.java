/*
 * WeChat app ID and partner ID strings; APP_ID is used by WXPayEntryActivity.
 */
package com.fensano.pocketmoneystrategy.wxapi;

public class WxConstants {
    
    /**应用ID*/
    public static final String APP_ID = "YOUR_WX_APP_ID"; 
	public static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";
}
