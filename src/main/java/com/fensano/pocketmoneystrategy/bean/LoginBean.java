/*
 * Holds the parsed Login.do reply. The outer object carries only the nested user record, and
 * UserBean keeps that user's id, session token, profile fields and state as plain getter and
 * setter pairs. The reply's return_code has no field here, so it has to be read from the raw
 * reply.
 */
package com.fensano.pocketmoneystrategy.bean;

/**
 * Login.do reply: {"return_code":"1000","user":{"uid":1,"token":"..","username":"..","url":"..","mobile":"..","password":"..","state":0}}
 */
public class LoginBean {

    /**
     * Stays null when the reply has no user object, so check it before calling getUser().getUid()
     * or any other getter.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * Every field has a setter, unlike the other reply beans, so a UserBean can be built or
     * changed after parsing.
     */
    public static class UserBean {
        private int uid;
        private String token;
        private String username;
        private String url;
        private String mobile;
        private String password;
        private int state;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
