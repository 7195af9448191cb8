/*
 * Holds the points reply: the current total in integral and the history in InteList. Each record
 * carries a type, a point count, a label and a time. time_ty arrives as text that is already
 * formatted, as in the sample, so it can be shown directly.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetIntegralRecord.do reply: {"return_code":"1000","integral":30,"InteList":[{"type":1,"number":10,"value":"签到","time_ty":"2017-10-12 08:00"}]}
 */
public class JiFenBean {

    private int integral;
    /**
     * The capitalised name matches the reply key "InteList" exactly.
     */
    private List<InteListBean> InteList;

    public int getIntegral() {
        return integral;
    }

    public List<InteListBean> getInteList() {
        return InteList;
    }

    public static class InteListBean {
        private int type;
        private int number;
        private String value;
        private String time_ty;

        public int getType() {
            return type;
        }

        public int getNumber() {
            return number;
        }

        public String getValue() {
            return value;
        }

        public String getTime_ty() {
            return time_ty;
        }
    }
}
