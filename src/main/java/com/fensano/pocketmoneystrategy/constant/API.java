/*
 * Base URL for the strategy service; it can be overridden through the api.http system property.
 */
package com.fensano.pocketmoneystrategy.constant;

public class API {

    public static  String HTTP=System.getProperty("api.http", "http://203.0.113.1/strategy/");
}
