/*
 * Data holder for a balance-history response: a return code and a list of entries, each with a
 * time value, an int type, a text label and an amount.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

public class ZiJinBean {

    /**
     * return_code : 01
     * BalanceList : [{"balance_time":1507761039,"balance_type":9,"balance_value":"平仓","money":-7},{"balance_time":1507427320,"balance_type":9,"balance_value":"平仓","money":83.19},{"balance_time":1507324957,"balance_type":8,"balance_value":"建仓","money":-200},{"balance_time":1507323888,"balance_type":4,"balance_value":"充值","money":1000},{"balance_time":1507316895,"balance_type":2,"balance_value":"首次登录","money":2},{"balance_time":1507316895,"balance_type":2,"balance_value":"首次登录","money":2}]
     */

    private String return_code;
    /**
     * Capitalised to match its key. Null when the response lacks it.
     */
    private List<BalanceListBean> BalanceList;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<BalanceListBean> getBalanceList() {
        return BalanceList;
    }

    public void setBalanceList(List<BalanceListBean> BalanceList) {
        this.BalanceList = BalanceList;
    }

    public static class BalanceListBean {
        /**
         * balance_time : 1507761039
         * balance_type : 9
         * balance_value : 平仓
         * money : -7.0
         */

        private int balance_time;
        private int balance_type;
        private String balance_value;
        /**
         * A boxed Double, so it is null when the key is missing, and unboxing it to double then
         * throws NullPointerException. Sample amounts are signed, ranging from -200 to 1000.
         */
        private Double money;

        public int getBalance_time() {
            return balance_time;
        }

        public void setBalance_time(int balance_time) {
            this.balance_time = balance_time;
        }

        public int getBalance_type() {
            return balance_type;
        }

        public void setBalance_type(int balance_type) {
            this.balance_type = balance_type;
        }

        public String getBalance_value() {
            return balance_value;
        }

        public void setBalance_value(String balance_value) {
            this.balance_value = balance_value;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }
    }
}
