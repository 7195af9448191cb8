/*
 * Holds the red-packet reply: a total money string and the Red list, where each entry is a money
 * string, a text label and an int-second time.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppOrderList.do?type=2 reply: {"return_code":"1000","money":"12.00","Red":[{"money":"2.00","value":"注册红包","time":1507761039}]}
 */
public class RedBaoBean {

    /**
     * Amounts stay strings such as "12.00", so the server's two decimals are kept exactly as sent.
     */
    private String money;
    private List<RedBean> Red;

    public String getMoney() {
        return money;
    }

    public List<RedBean> getRed() {
        return Red;
    }

    public static class RedBean {
        private String money;
        private String value;
        private int time;

        public String getMoney() {
            return money;
        }

        public String getValue() {
            return value;
        }

        public int getTime() {
            return time;
        }
    }
}
