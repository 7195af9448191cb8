package com.fensano.pocketmoneystrategy.constant;

public class API {

    public static  String HTTP="http://203.0.113.1/strategy/";
}
