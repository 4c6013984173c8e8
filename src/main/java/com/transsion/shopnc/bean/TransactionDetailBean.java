/*
 * Describes one transaction in detail: amount, creditor and credit fields, payment method, related
 * order and brand, a picture list and a due date, plus a list of ProgressBean steps, each a
 * who/what/when/note record. Values pass through getters and setters unchanged. Nothing is
 * initialized, so every object field, both lists included, reads null until set.
 */
package com.transsion.shopnc.bean;

import java.util.List;

public class TransactionDetailBean {
    /**
     * amount is a String, so any sum or comparison needs parsing by the caller; this class fixes
     * no format for it.
     */
    private String amount;
    /**
     * The class never creates certificate_pictures or progress: the setters store the given list
     * reference and the getters return that same reference, so changes made through either side
     * are shared.
     */
    private List<String> certificate_pictures;
    private String credit_status;
    private String credit_type;
    private String creditor;
    /**
     * payable_date is a boxed Long whose unit this class does not define; unboxing it while null
     * throws NullPointerException.
     */
    private Long payable_date;
    private String payment_method;
    private List<ProgressBean> progress;
    private String related_brand;
    private String related_order;
    private String transaction_id;
    public String getAmount() {
        return amount;
    }
    public List<String> getCertificate_pictures() {
        return certificate_pictures;
    }
    public String getCredit_status() {
        return credit_status;
    }
    public String getCredit_type() {
        return credit_type;
    }
    public String getCreditor() {
        return creditor;
    }
    public Long getPayable_date() {
        return payable_date;
    }
    public String getPayment_method() {
        return payment_method;
    }
    public List<ProgressBean> getProgress() {
        return progress;
    }
    public String getRelated_brand() {
        return related_brand;
    }
    public String getRelated_order() {
        return related_order;
    }
    public String getTransaction_id() {
        return transaction_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setCertificate_pictures(List<String> certificate_pictures) {
        this.certificate_pictures = certificate_pictures;
    }
    public void setCredit_status(String credit_status) {
        this.credit_status = credit_status;
    }
    public void setCredit_type(String credit_type) {
        this.credit_type = credit_type;
    }
    public void setCreditor(String creditor) {
        this.creditor = creditor;
    }
    public void setPayable_date(Long payable_date) {
        this.payable_date = payable_date;
    }
    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }
    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }
    public void setRelated_brand(String related_brand) {
        this.related_brand = related_brand;
    }
    public void setRelated_order(String related_order) {
        this.related_order = related_order;
    }
    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }


    public static class ProgressBean {
        private String by;
        private String progress;
        private String progress_time;
        /**
         * The field is spelled Note with a capital N, so setNote can assign it without this.,
         * because the parameter note is a different name.
         */
        private String Note;

        public String getBy() {
            return by;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getProgress() {
            return progress;
        }

        public String getProgress_time() {
            return progress_time;
        }

        public void setBy(String by) {
            this.by = by;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setProgress_time(String progress_time) {
            this.progress_time = progress_time;
        }
    }


}
