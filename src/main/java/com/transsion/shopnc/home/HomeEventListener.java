/*
 * Marker interface with no members; HomeFragmentHolder implements it together with HomeCapability.
 */
package com.transsion.shopnc.home;

public interface HomeEventListener {
}
