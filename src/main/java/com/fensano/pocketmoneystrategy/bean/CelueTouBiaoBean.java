/*
 * Data holder for one JSON response: a return code and a list of order records, each with money
 * figures, ids, product code and name, share count, state and username. Field names mirror the
 * keys in the sample Javadoc, so a mapper that binds by field name can fill them.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

public class CelueTouBiaoBean {


    /**
     * return_code : 01
     * OrderSharesOpt : [{"bond_money":48,"money":0,"now_money":-0.48,"oid":107,"payment_time":1518495040,"prod_code":"test000444","prod_name":"","shares_number":123,"state":5,"today_money":0,"total_income":0,"username":""},{"bond_money":1800,"money":0,"now_money":-18,"oid":110,"payment_time":1518511343,"prod_code":"test0006","prod_name":"","shares_number":123,"state":5,"today_money":0,"total_income":0,"username":""},{"bond_money":24,"money":196.8,"now_money":-0.24,"oid":119,"payment_time":1518603060,"prod_code":"test0652","prod_name":"","shares_number":123,"state":5,"today_money":0,"total_income":-196.56,"username":""},{"bond_money":27,"money":0,"now_money":-0.27,"oid":161,"payment_time":1520557247,"prod_code":"test0007","prod_name":"","shares_number":123,"state":3,"today_money":0,"total_income":0,"username":""}]
     */

    private String return_code;
    /**
     * Capitalised to match its key. Null when the response has no such key.
     */
    private List<OrderSharesOptBean> OrderSharesOpt;

    /**
     * A String, so a code such as "01" keeps its leading zero; read as a number it would become 1.
     */
    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<OrderSharesOptBean> getOrderSharesOpt() {
        return OrderSharesOpt;
    }

    public void setOrderSharesOpt(List<OrderSharesOptBean> OrderSharesOpt) {
        this.OrderSharesOpt = OrderSharesOpt;
    }

    /**
     * One order entry. Keys missing from the JSON leave Java defaults: 0 for numbers and null for
     * strings.
     */
    public static class OrderSharesOptBean {
        /**
         * bond_money : 48
         * money : 0
         * now_money : -0.48
         * oid : 107
         * payment_time : 1518495040
         * prod_code : test000444
         * prod_name :
         * shares_number : 123
         * state : 5
         * today_money : 0
         * total_income : 0
         * username :
         */

        private int bond_money;
        /**
         * money, now_money and total_income are doubles because they carry fractions and signs,
         * such as -0.48 and -196.56 in the sample. bond_money and today_money are ints.
         */
        private double money;
        private double now_money;
        private int oid;
        /**
         * An int tops out at 2147483647, and the ten-digit sample value 1518495040 fits within it.
         */
        private int payment_time;
        private String prod_code;
        private String prod_name;
        private int shares_number;
        private int state;
        private int today_money;
        private double total_income;
        private String username;

        public int getBond_money() {
            return bond_money;
        }

        public void setBond_money(int bond_money) {
            this.bond_money = bond_money;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getNow_money() {
            return now_money;
        }

        public void setNow_money(double now_money) {
            this.now_money = now_money;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(int payment_time) {
            this.payment_time = payment_time;
        }

        public String getProd_code() {
            return prod_code;
        }

        public void setProd_code(String prod_code) {
            this.prod_code = prod_code;
        }

        public String getProd_name() {
            return prod_name;
        }

        public void setProd_name(String prod_name) {
            this.prod_name = prod_name;
        }

        public int getShares_number() {
            return shares_number;
        }

        public void setShares_number(int shares_number) {
            this.shares_number = shares_number;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getToday_money() {
            return today_money;
        }

        public void setToday_money(int today_money) {
            this.today_money = today_money;
        }

        public double getTotal_income() {
            return total_income;
        }

        public void setTotal_income(double total_income) {
            this.total_income = total_income;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
