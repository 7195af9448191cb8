/*
 * Holds the stock search reply: a list of code and name pairs that SouSuoListAdapter shows one per
 * row.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetSearch reply: the stocks matching the search text.
 */
public class GpSearchBean {
    private List<SharListBean> sharList;

    public List<SharListBean> getSharList() {
        return sharList;
    }

    public static class SharListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
