/*
 * Holds the lottery-order reply as a list of tickets under "Lotter". Each ticket has a state, two
 * times, a name, the drawn numbers and a period code. It has only getters, and the field names
 * match the keys of the sample reply.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppOrderList.do?type=3 reply: {"return_code":"1000","Lotter":[{"state":2,"time":1507761039,"cname":"双色球",
 * "lottery":"01 02 03 04 05 06 07","deliver_time":1507761039,"stage_code":"2017120"}]}
 */
public class CaiPiaoBean {

    /**
     * The capitalised name matches the reply key "Lotter" exactly, not the usual Java field style.
     */
    private List<LotterBean> Lotter;

    public List<LotterBean> getLotter() {
        return Lotter;
    }

    public static class LotterBean {
        private int state;
        private int time;
        private String cname;
        private String lottery;
        private int deliver_time;
        private String stage_code;

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public String getCname() {
            return cname;
        }

        public String getLottery() {
            return lottery;
        }

        public int getDeliver_time() {
            return deliver_time;
        }

        public String getStage_code() {
            return stage_code;
        }
    }
}
