/*
 * Holds the recommendation reply: a price string and the StrateReco list. Each row has a stock
 * code and name, a profit text, content text, an int state and a star count.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetOrderRecommend reply: the monthly price and the recommended stocks.
 */
public class TuiJianBean {
    /**
     * The price stays text, so its format is whatever the server sends.
     */
    private String money;
    private List<StrateRecoBean> StrateReco;

    public String getMoney() {
        return money;
    }

    public List<StrateRecoBean> getStrateReco() {
        return StrateReco;
    }

    public static class StrateRecoBean {
        private String prod_code;
        private String prod_name;
        /**
         * A number followed by "%", e.g. "-3.25%".
         */
        private String profit;
        private String content;
        private int state;
        /**
         * Number of stars, 1 to 5.
         */
        private int r_index;

        public String getProd_code() {
            return prod_code;
        }

        public String getProd_name() {
            return prod_name;
        }

        /**
         * Returns the text as sent, percent sign included; dropping the last character of "-3.25%"
         * and parsing the rest gives -3.25.
         */
        public String getProfit() {
            return profit;
        }

        public String getContent() {
            return content;
        }

        public int getState() {
            return state;
        }

        /**
         * There is no range check here, so a value outside 1 to 5 is passed on unchanged.
         */
        public int getR_index() {
            return r_index;
        }
    }
}
