/*
 * Holds a wallet summary: two currency strings, a total and a list of per-distributor name and
 * amount pairs, all behind plain accessors.
 */
package com.transsion.shopnc.bean;

import java.util.List;

public class WalletDetailBean {
    private String currency;
    private String member_currency;
    /**
     * total_sum is stored as given and is not derived from the distributor_wallet amounts, so the
     * two can disagree if they are set separately. Both are Strings and need parsing before
     * arithmetic.
     */
    private String total_sum;
    /**
     * Stays null until setDistributor_wallet is called, so callers that iterate it need a null
     * check.
     */
    private List<DistributorWallet> distributor_wallet;

    public String getCurrency() {
        return currency;
    }

    public String getMember_currency() {
        return member_currency;
    }

    public String getTotal_sum() {
        return total_sum;
    }

    public List<DistributorWallet> getDistributor_wallet() {
        return distributor_wallet;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMember_currency(String member_currency) {
        this.member_currency = member_currency;
    }

    public void setTotal_sum(String total_sum) {
        this.total_sum = total_sum;
    }

    public void setDistributor_wallet(List<DistributorWallet> distributor_wallet) {
        this.distributor_wallet = distributor_wallet;
    }


    public static class DistributorWallet {
        private String distributor_name;
        private String amount;

        public String getDistributor_name() {
            return distributor_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setDistributor_name(String distributor_name) {
            this.distributor_name = distributor_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

}
