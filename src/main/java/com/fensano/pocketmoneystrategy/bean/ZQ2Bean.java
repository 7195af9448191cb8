/*
 * Holds one account's Secu summary, with money, bond and s_id, and the Securit list of held
 * stocks, each with its code, name and whole share count.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetSecuritiesShares (type 2) reply: one account's amounts and its holdings.
 */
public class ZQ2Bean {
    /**
     * Secu and Securit are each null when their key is absent, so both need a check before use.
     */
    private SecuBean Secu;
    private List<SecuritBean> Securit;

    public SecuBean getSecu() {
        return Secu;
    }

    public List<SecuritBean> getSecurit() {
        return Securit;
    }

    public static class SecuBean {
        /**
         * money and bond stay server text; nothing here parses or rounds them.
         */
        private String money;
        private String bond;
        private int s_id;

        public String getMoney() {
            return money;
        }

        public String getBond() {
            return bond;
        }

        public int getS_id() {
            return s_id;
        }
    }

    public static class SecuritBean {
        private String prod_code;
        private String prod_name;
        /**
         * A whole number of shares, held in an int.
         */
        private int shares_number;

        public String getProd_code() {
            return prod_code;
        }

        public String getProd_name() {
            return prod_name;
        }

        public int getShares_number() {
            return shares_number;
        }
    }
}
