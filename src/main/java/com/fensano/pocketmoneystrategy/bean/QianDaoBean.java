/*
 * Holds the sign-in reply: a sign string and the SignList records, each an amount number and a
 * time in int seconds.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppSign.do reply: {"return_code":"1000","sign":"0011","SignList":[{"number":10,"time":1507761039}]}
 */
public class QianDaoBean {

    /**
     * Kept as text rather than a number, so leading zeros such as those in "0011" survive.
     */
    private String sign;
    private List<SignListBean> SignList;

    public String getSign() {
        return sign;
    }

    public List<SignListBean> getSignList() {
        return SignList;
    }

    public static class SignListBean {
        private int number;
        private int time;

        public int getNumber() {
            return number;
        }

        public int getTime() {
            return time;
        }
    }
}
