/*
 * Holds the list parts of the home-screen reply: notice lines, banner adverts, the strategy
 * ranking, strategist cards and the investment news list, plus the newIn count. Each nested class
 * is a read-only row type for one of those lists. None of the classes has a setter, so rows stay
 * as parsed.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetAppHome reply. The index quotes (shangzheng, shenzhen, banzhi) are read with JSONObject.
 */
public class ShouYeBean {
    /**
     * A plain int, so it reads 0 both when the reply sends 0 and when the key is absent.
     */
    private int newIn;
    /**
     * The list fields are null, not empty, when the reply lacks the key, so a reader must check
     * for null before iterating.
     */
    private List<NoticeBean> Notice;
    private List<AdvertBean> Advert;
    private List<OrderListBean> OrderList;
    private List<SharListBean> SharList;
    private List<SecurShaListBean> SecurShaList;

    public int getNewIn() {
        return newIn;
    }

    public List<NoticeBean> getNotice() {
        return Notice;
    }

    public List<AdvertBean> getAdvert() {
        return Advert;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public List<SharListBean> getSharList() {
        return SharList;
    }

    public List<SecurShaListBean> getSecurShaList() {
        return SecurShaList;
    }

    public static class NoticeBean {
        private String notice;

        public String getNotice() {
            return notice;
        }
    }

    /**
     * A single banner slide whose three strings come straight from the reply, with no checking
     * here.
     */
    public static class AdvertBean {
        private String ad_url;
        private String ad_web;
        private String ad_title;

        public String getAd_url() {
            return ad_url;
        }

        public String getAd_web() {
            return ad_web;
        }

        public String getAd_title() {
            return ad_title;
        }
    }

    /**
     * One row of the strategy ranking.
     */
    public static class OrderListBean {
        private String username;
        private String prod_name;
        private String prod_code;
        /**
         * A double, so 12.5 arrives as 12.5; rounding and any sign or percent formatting are left
         * to whoever displays it.
         */
        private double profit_loss;

        public String getUsername() {
            return username;
        }

        public String getProd_name() {
            return prod_name;
        }

        public String getProd_code() {
            return prod_code;
        }

        public double getProfit_loss() {
            return profit_loss;
        }
    }

    /**
     * One strategist card.
     */
    public static class SharListBean {
        /**
         * s_id has the same name as the field in ZQ2Bean.SecuBean and ZhengquanBean.SecurBean.
         */
        private int s_id;
        private String username;
        private String user_url;
        private String prod_name;
        private String prod_code;
        /**
         * Same double form as profit_loss in OrderListBean.
         */
        private double profit_loss;

        public int getS_id() {
            return s_id;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_url() {
            return user_url;
        }

        public String getProd_name() {
            return prod_name;
        }

        public String getProd_code() {
            return prod_code;
        }

        public double getProfit_loss() {
            return profit_loss;
        }
    }

    /**
     * One entry of the investment news list.
     */
    public static class SecurShaListBean {
        private String username;
        private String securities_name;
        /**
         * Unlike the profit_loss rows, money is a string here, so it keeps the server's text form.
         */
        private String money;

        public String getUsername() {
            return username;
        }

        public String getSecurities_name() {
            return securities_name;
        }

        public String getMoney() {
            return money;
        }
    }
}
