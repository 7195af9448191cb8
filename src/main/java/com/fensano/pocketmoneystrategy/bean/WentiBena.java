/*
 * Holds the user's questions from GetUserProblem.do. Each ProblBean pairs a question with its
 * reply text and a flag that the screen toggles.
 */
package com.fensano.pocketmoneystrategy.bean;

import java.util.List;

/**
 * GetUserProblem.do reply: {"return_code":"1000","Probl":[{"problem":"..","content":"<reply, \"\" when none>"}]};
 * ischeck is only the row's open state on screen.
 */
public class WentiBena {

    private List<ProblBean> Probl;

    public List<ProblBean> getProbl() {
        return Probl;
    }

    public static class ProblBean {
        private String problem;
        private String content;
        /**
         * Starts false for every parsed row, so each row begins closed; setIscheck is the only
         * writer.
         */
        private boolean ischeck;

        public String getProblem() {
            return problem;
        }

        public String getContent() {
            return content;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
