package com.transsion.shopnc.guide.model;

/**
 * One page of the newbie guide. everywhereCancelable: a tap anywhere on the overlay dismisses it.
 */
public class GuidePage {
    public boolean everywhereCancelable = true;
}
