/*
 * Holds the watchlist. Each OptionBean is one stock with its oid, code, name and three price
 * strings, plus a local ischeck mark set while deleting.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppOptional reply: the watchlist. The index quotes are read with JSONObject.
 */
public class ZixuanBean {
    private List<OptionBean> Option;

    public List<OptionBean> getOption() {
        return Option;
    }

    public static class OptionBean {
        private int oid;
        private String prod_code;
        private String prod_name;
        /**
         * current_money, up_money and down_money are kept as the server's text, so no rounding
         * happens here.
         */
        private String current_money;
        private String up_money;
        private String down_money;
        /**
         * Client-side delete mark; not sent by the server.
         */
        private boolean ischeck;

        public int getOid() {
            return oid;
        }

        public String getProd_code() {
            return prod_code;
        }

        public String getProd_name() {
            return prod_name;
        }

        public String getCurrent_money() {
            return current_money;
        }

        public String getUp_money() {
            return up_money;
        }

        public String getDown_money() {
            return down_money;
        }

        public boolean ischeck() {
            return ischeck;
        }

        /**
         * The only writer of ischeck; every parsed row starts unmarked because a boolean field
         * defaults to false.
         */
        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
