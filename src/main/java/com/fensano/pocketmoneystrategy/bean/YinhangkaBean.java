/*
 * Holds the bound bank card: bc_id, the bank name and the card number as the server gives them.
 */
package com.fensano.pocketmoneystrategy.bean;

/**
 * GetUserBankCard.do reply: {"return_code":"1000","back":{"bc_id":1,"bank_name":"..","bank_card":".."}}; back is
 * null or absent when no card is bound.
 */
public class YinhangkaBean {

    /**
     * back must be null-checked before any getter, since the reply has no card object when none is
     * bound.
     */
    private BackBean back;

    public BackBean getBack() {
        return back;
    }

    public static class BackBean {
        private int bc_id;
        private String bank_name;
        private String bank_card;

        public int getBc_id() {
            return bc_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_card() {
            return bank_card;
        }
    }
}
