/*
 * Data holder for the user-profile response: a return code plus one UserBeanBean with account,
 * contact, id, credential and login-count fields mirroring the sample keys.
 * BaseApplication.zonginfo keeps one instance shared across screens.
 */
package com.fensano.pocketmoneystrategy.bean;

public class MyInfoBean {
    /**
     * return_code : 01
     * UserBean : {"alert_num":1,"code":"123456","code_time":1507703573,"frozen":0,"fullname":"","id_number":"","integral":29.45,"invitation_number":0,"login_number":12,"mobile":"13000000000","registration_time":1483936557,"sex":"","token":"TOKEN_PLACEHOLDER","uid":112,"user_url":"","username":"示例用户"}
     */

    private UserBeanBean UserBean;
    /**
     * A String, so "01" keeps its leading zero.
     */
    private String return_code;

    /**
     * Null until a response or a caller sets it, as in the empty instance BaseApplication creates.
     */
    public UserBeanBean getUserBean() {
        return UserBean;
    }

    public void setUserBean(UserBeanBean UserBean) {
        this.UserBean = UserBean;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * The nested type is named UserBeanBean and is held in the field UserBean, whose name matches
     * the JSON key. Fields missing from a response keep 0 or null.
     */
    public static class UserBeanBean {
        /**
         * balance : 3000.02
         * alert_num : 1
         * code : 123456
         * code_time : 1507703573
         * frozen : 0
         * fullname :
         * id_number :
         * integral : 29.45
         * invitation_number : 0
         * login_number : 12
         * mobile : 13000000000
         * registration_time : 1483936557
         * sex :
         * token : TOKEN_PLACEHOLDER
         * uid : 112
         * user_url :
         * user_hx:172
         * username : 示例用户
         * qq_openid:OPENID_PLACEHOLDER
         * wei_openid:OPENID_PLACEHOLDER
         * password:PASSWORD_PLACEHOLDER
         * real_type:0
         */

        private int alert_num;
        /**
         * Doubles keep fractional values, such as 3000.02 for balance and 29.45 for integral in
         * the sample. Both read as 0.0 when the key is absent.
         */
        private double balance;
        private String code;
        /**
         * An int. The sample's 1507703573 fits below 2147483647, as does registration_time's
         * 1483936557.
         */
        private int code_time;
        private int frozen;
        private String fullname;
        private String id_number;
        private double integral;
        private int invitation_number;
        private int login_number;
        private String mobile;
        private int registration_time;
        private String sex;
        private String token;
        private int uid;
        private String user_url;
        private String username;
        private String user_hx;
        private String qq_openid;
        private String wei_openid;
        private String password;
        private int real_type;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getAlert_num() {
            return alert_num;
        }

        public void setAlert_num(int alert_num) {
            this.alert_num = alert_num;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCode_time() {
            return code_time;
        }

        public void setCode_time(int code_time) {
            this.code_time = code_time;
        }

        public int getFrozen() {
            return frozen;
        }

        public void setFrozen(int frozen) {
            this.frozen = frozen;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public int getInvitation_number() {
            return invitation_number;
        }

        public void setInvitation_number(int invitation_number) {
            this.invitation_number = invitation_number;
        }

        public int getLogin_number() {
            return login_number;
        }

        public void setLogin_number(int login_number) {
            this.login_number = login_number;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(int registration_time) {
            this.registration_time = registration_time;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUser_url() {
            return user_url;
        }

        public void setUser_url(String user_url) {
            this.user_url = user_url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUser_hx() {
            return user_hx;
        }

        public void setUser_hx(String user_hx) {
            this.user_hx = user_hx;
        }

        public String getQq_openid() {
            return qq_openid;
        }

        public void setQq_openid(String qq_openid) {
            this.qq_openid = qq_openid;
        }

        public String getWei_openid() {
            return wei_openid;
        }

        public void setWei_openid(String wei_openid) {
            this.wei_openid = wei_openid;
        }

        /**
         * BaseApplication.setSP takes a LoginBean.UserBean, not this type, so setSP never writes a
         * password held here to the USER file.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getReal_type() {
            return real_type;
        }

        public void setReal_type(int real_type) {
            this.real_type = real_type;
        }
    }
}
