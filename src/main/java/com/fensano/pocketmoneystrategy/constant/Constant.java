/*
 * Holds app-wide static values that screens read and overwrite to share flags, counters and
 * selections; every field except QQ_App_key is mutable, and list starts out null.
 */
package com.fensano.pocketmoneystrategy.constant;

import java.util.List;

public class Constant {

    public static String SXSHOPCAR = "";
    public static int state=0;

    public static String PAYZFB="PaymentZFBOrderMerCallback.do";

    public static int COUNT=0;

    public static boolean SXORDERLIST=false;
    public static int OID=0;

    public static int ARG=-1;

    public static boolean isShuaXin=false;

    public static int MAIN=1;


    public static int FIRST=0;

    public static  int MAXNUM=0;

    public final static String QQ_App_key ="YOUR_QQ_APP_KEY";

    public static List<Integer> list;
}
