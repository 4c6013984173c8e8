/*
 * Marker interface with no members; HomeFragmentHolder implements it alongside HomeEventListener.
 */
package com.transsion.shopnc.home;

public interface HomeCapability {
}
