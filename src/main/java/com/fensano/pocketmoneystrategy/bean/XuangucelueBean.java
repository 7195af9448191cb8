/*
 * Holds a strategist's holdings. Each row is a stock code and name, its whole-number share of the
 * position, and a chart colour that the client fills in through setSezhi.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppSharList reply: a strategist's holdings.
 */
public class XuangucelueBean {
    /**
     * Null when the reply has no SecusharList.
     */
    private List<SecusharListBean> SecusharList;

    public List<SecusharListBean> getSecusharList() {
        return SecusharList;
    }

    public static class SecusharListBean {
        private String prod_code;
        private String prod_name;
        /**
         * Percent of the position held in this stock.
         */
        private int profit_loss_money;
        /**
         * Client-side chart colour (six hex digits); not sent by the server.
         */
        private String sezhi;

        public String getProd_code() {
            return prod_code;
        }

        public String getProd_name() {
            return prod_name;
        }

        /**
         * A whole percent as an int: 25 means a quarter of the position, which is 0.25 as a
         * ChartData fraction, or 90 degrees of ring.
         */
        public int getProfit_loss_money() {
            return profit_loss_money;
        }

        public String getSezhi() {
            return sezhi;
        }

        /**
         * The only writer of sezhi; every row reads null there until this is called.
         */
        public void setSezhi(String sezhi) {
            this.sezhi = sezhi;
        }
    }
}
