package com.transsion.shopnc.rebate;

/**
 * Keeps the fragment it was built with; the reference never changes.
 */
public final class RebateListHolder implements RebateCallback {

    public final RebateListFragment fragment;

    public RebateListHolder(RebateListFragment fragment) {
        this.fragment = fragment;
    }

}
