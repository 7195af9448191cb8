/*
 * Holds the search-history reply as a list of entries that each carry only a name.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetSharesSearch reply: the user's search history.
 */
public class SouSuoJiLuBean {
    /**
     * Lower-case sharList, unlike SharList in ShouYeBean; it stays null when the key is absent.
     */
    private List<SharListBean> sharList;

    public List<SharListBean> getSharList() {
        return sharList;
    }

    public static class SharListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
