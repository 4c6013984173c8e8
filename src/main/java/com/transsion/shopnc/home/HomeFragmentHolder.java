/*
 * Wraps a HomeFragment reference under the marker interfaces HomeCapability and HomeEventListener,
 * adding no behaviour.
 */
package com.transsion.shopnc.home;

public final class HomeFragmentHolder implements HomeCapability, HomeEventListener {


    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }

}
