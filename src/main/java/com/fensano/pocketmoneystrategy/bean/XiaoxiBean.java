/*
 * Holds the system-message reply as the Syst list of title, content and int-second time entries.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppSystemMessage.do reply: {"return_code":"1000","Syst":[{"title":"..","content":"..","time":1507761039}]}
 */
public class XiaoxiBean {

    /**
     * Null rather than empty when the reply lacks Syst.
     */
    private List<SystBean> Syst;

    public List<SystBean> getSyst() {
        return Syst;
    }

    public static class SystBean {
        private String title;
        private String content;
        /**
         * Seconds, not milliseconds, as in the sample 1507761039; multiply as a long before
         * building a Date.
         */
        private int time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getTime() {
            return time;
        }
    }
}
