/*
 * Holds the list of securities accounts, each with its s_id, name, account text, a review state
 * code and two second-based times.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppSecurities (type 1) reply: the entrusted securities accounts.
 */
public class ZhengquanBean {
    private List<SecurBean> Secur;

    public List<SecurBean> getSecur() {
        return Secur;
    }

    public static class SecurBean {
        private int s_id;
        private String securities_name;
        private String securities;
        /**
         * 1 under review, 2 approved, 3 rejected, 4 cancelling, 5 cancelled, 6 cancel refused.
         */
        private int state;
        /**
         * Seconds since the epoch.
         */
        private long time;
        /**
         * Also a long number of seconds, read the same way as time.
         */
        private long state_time;

        public int getS_id() {
            return s_id;
        }

        public String getSecurities_name() {
            return securities_name;
        }

        public String getSecurities() {
            return securities;
        }

        /**
         * Returns the raw code; a value outside 1 to 6 is passed on unchanged.
         */
        public int getState() {
            return state;
        }

        /**
         * A long, so multiplying by 1000 for milliseconds cannot overflow: 1507761039 gives
         * 1507761039000.
         */
        public long getTime() {
            return time;
        }

        public long getState_time() {
            return state_time;
        }
    }
}
