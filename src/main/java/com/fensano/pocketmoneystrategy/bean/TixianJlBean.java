/*
 * Holds only the latest withdrawal: its amount as text, an int state code and three int-second
 * times.
 */
package com.fensano.pocketmoneystrategy.bean;

/**
 * GetWithdrawals.do reply: {"return_code":"1000","WithB":{"money":"50.00","state":1,"time":1507761039,"shtime":0,"fktime":0}};
 * WithB is the latest withdrawal, null or absent when there is none. Times are seconds.
 */
public class TixianJlBean {

    private WithBBean WithB;

    public WithBBean getWithB() {
        return WithB;
    }

    public static class WithBBean {
        private String money;
        private int state;
        /**
         * Convert to milliseconds as a long: 1507761039 * 1000 overflows an int, while 1507761039L
         * * 1000 gives 1507761039000.
         */
        private int time;
        /**
         * In the sample reply shtime and fktime are 0 while time is filled; read them the same way
         * as time.
         */
        private int shtime;
        private int fktime;

        public String getMoney() {
            return money;
        }

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public int getShtime() {
            return shtime;
        }

        public int getFktime() {
            return fktime;
        }
    }
}
