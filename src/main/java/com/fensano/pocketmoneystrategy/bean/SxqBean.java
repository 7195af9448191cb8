/*
 * Holds a double balance and one nested Moaw record with a username and money string. Moaw is null
 * when the reply omits it, while balance then reads 0.
 */
package com.fensano.pocketmoneystrategy.bean;

/**
 * GetAppSecurities (type 4) reply: balance and the data for the share link.
 */
public class SxqBean {
    private double balance;
    private MoawBean Moaw;

    public double getBalance() {
        return balance;
    }

    public MoawBean getMoaw() {
        return Moaw;
    }

    public static class MoawBean {
        private String username;
        private String money;

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            return money;
        }
    }
}
