/*
 * Holds two lists of filter options, creditors and transaction types. Each option pairs a number
 * with a display value and a mutable selection flag. The flag lives on the option object itself,
 * so marking an option selected changes it in every list that holds that same object.
 */
package com.transsion.shopnc.bean;

import java.util.List;

public class TransactionFilterTypeBean {
    private List<CreditorBean> creditor;
    private List<TransactionTypeBean> transaction_type;

    public List<CreditorBean> getCreditor() {
        return creditor;
    }

    public List<TransactionTypeBean> getTransaction_type() {
        return transaction_type;
    }

    public void setCreditor(List<CreditorBean> creditor) {
        this.creditor = creditor;
    }

    public void setTransaction_type(List<TransactionTypeBean> transaction_type) {
        this.transaction_type = transaction_type;
    }

    public static class CreditorBean {
        private int id;
        private String value;

        /**
         * No constructor sets this, so every creditor starts unselected (false) until setSelected
         * is called.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class TransactionTypeBean {
        /**
         * Types are identified by key where creditors use id; both are primitive ints that default
         * to 0.
         */
        private int key;
        private String value;

        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
