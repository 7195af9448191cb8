/*
 * Data holder for a response with a return code, a list of notices, three lists of doubles and a
 * list of adverts, with field names mirroring the sample keys.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

public class suibianbena {

    /**
     * return_code : 01
     * Notice : [{"admin_id":5,"admin_name":"管理员B","n_id":1,"notice":"测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息","state":1,"time":1510552443}]
     * shangzheng : [-10.22,7.6,7.6,7.6,13.42]
     * shenzhen : [-22.88,5.06,5.06,5.06,9.96]
     * Advert : []
     * banzhi : [-28.69,0.5,2.72,64.95,13.46]
     */

    private String return_code;
    /**
     * Capitalised to match its key. Null when the response lacks it.
     */
    private List<NoticeBean> Notice;
    /**
     * shangzheng, shenzhen and banzhi each hold five signed doubles in the sample, starting at
     * -10.22, -22.88 and -28.69. Nothing here fixes their length, so callers that index them must
     * check size().
     */
    private List<Double> shangzheng;
    private List<Double> shenzhen;
    /**
     * List<?> leaves the element type open, and the sample array is empty, so elements can be read
     * only as Object.
     */
    private List<?> Advert;
    private List<Double> banzhi;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<NoticeBean> getNotice() {
        return Notice;
    }

    public void setNotice(List<NoticeBean> Notice) {
        this.Notice = Notice;
    }

    public List<Double> getShangzheng() {
        return shangzheng;
    }

    public void setShangzheng(List<Double> shangzheng) {
        this.shangzheng = shangzheng;
    }

    public List<Double> getShenzhen() {
        return shenzhen;
    }

    public void setShenzhen(List<Double> shenzhen) {
        this.shenzhen = shenzhen;
    }

    public List<?> getAdvert() {
        return Advert;
    }

    public void setAdvert(List<?> Advert) {
        this.Advert = Advert;
    }

    public List<Double> getBanzhi() {
        return banzhi;
    }

    public void setBanzhi(List<Double> banzhi) {
        this.banzhi = banzhi;
    }

    /**
     * One notice: admin id and name, n_id, the text, a state and a time value. time is an int, and
     * the sample's 1510552443 fits below 2147483647.
     */
    public static class NoticeBean {
        /**
         * admin_id : 5
         * admin_name : 管理员B
         * n_id : 1
         * notice : 测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息
         * state : 1
         * time : 1510552443
         */

        private int admin_id;
        private String admin_name;
        private int n_id;
        private String notice;
        private int state;
        private int time;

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

        public int getN_id() {
            return n_id;
        }

        public void setN_id(int n_id) {
            this.n_id = n_id;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
