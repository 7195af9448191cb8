/*
 * Data holder for a JSON response with a return code, two int totals and a list of SecurNBean
 * records. Each record holds amounts, an admin id and name, ids, a time value and a state, with
 * names mirroring the sample's keys.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

public class JinemingxiBean {

    /**
     * SecurN : [{"add_money":5000,"admin_id":2,"admin_name":"管理员A","admin_tine":0,"bond":"0.00","money":"0.00","s_id":3,"sn_id":1,"sn_time":1504617233,"state":1},{"add_money":500,"admin_id":2,"admin_name":"管理员A","admin_tine":0,"bond":"0.00","money":"0.00","s_id":3,"sn_id":2,"sn_time":1505120012,"state":2},{"add_money":1000,"admin_id":2,"admin_name":"管理员A","admin_tine":0,"bond":"0.00","money":"0.00","s_id":3,"sn_id":3,"sn_time":1505129588,"state":1},{"add_money":595,"admin_id":2,"admin_name":"管理员A","admin_tine":0,"bond":"0.00","money":"0.00","s_id":3,"sn_id":4,"sn_time":1507356937,"state":1},{"add_money":3000,"admin_id":2,"admin_name":"管理员A","admin_tine":0,"bond":"0.00","money":"0.00","s_id":3,"sn_id":5,"sn_time":1509785585,"state":1},{"add_money":200,"admin_id":2,"admin_name":"管理员A","admin_tine":0,"bond":"0.00","money":"0.00","s_id":3,"sn_id":7,"sn_time":1509949807,"state":1}]
     * return_code : 01
     * zongBond : 2
     * zongMoney : 2
     */


    private String return_code;
    private int zongBond;
    private int zongMoney;
    /**
     * Capitalised to match its key. Null when the response lacks it.
     */
    private List<SecurNBean> SecurN;

    public int getZongBond() {
        return zongBond;
    }

    public void setZongBond(int zongBond) {
        this.zongBond = zongBond;
    }

    public int getZongMoney() {
        return zongMoney;
    }

    public void setZongMoney(int zongMoney) {
        this.zongMoney = zongMoney;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<SecurNBean> getSecurN() {
        return SecurN;
    }

    public void setSecurN(List<SecurNBean> SecurN) {
        this.SecurN = SecurN;
    }

    /**
     * One record of the SecurN list. Missing keys leave 0 for numbers and null for strings.
     */
    public static class SecurNBean {
        /**
         * add_money : 5000
         * admin_id : 2
         * admin_name : 管理员A
         * admin_tine : 0
         * bond : 0.00
         * money : 0.00
         * s_id : 3
         * sn_id : 1
         * sn_time : 1504617233
         * state : 1
         */

        private int add_money;
        private int admin_id;
        private String admin_name;
        private int admin_tine;
        /**
         * bond and money are doubles, though the sample writes them as the strings "0.00". Their
         * setters take an int, so setBond(5) stores 5.0 and getBond then returns 5.0.
         */
        private double bond;
        private double money;
        private int s_id;
        private int sn_id;
        /**
         * An int. The ten-digit sample value 1504617233 fits below 2147483647.
         */
        private int sn_time;
        private int state;

        public int getAdd_money() {
            return add_money;
        }

        public void setAdd_money(int add_money) {
            this.add_money = add_money;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        public int getAdmin_tine() {
            return admin_tine;
        }

        public void setAdmin_tine(int admin_tine) {
            this.admin_tine = admin_tine;
        }

        public double getBond() {
            return bond;
        }

        public void setBond(int bond) {
            this.bond = bond;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getS_id() {
            return s_id;
        }

        public void setS_id(int s_id) {
            this.s_id = s_id;
        }

        public int getSn_id() {
            return sn_id;
        }

        public void setSn_id(int sn_id) {
            this.sn_id = sn_id;
        }

        public int getSn_time() {
            return sn_time;
        }

        public void setSn_time(int sn_time) {
            this.sn_time = sn_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
