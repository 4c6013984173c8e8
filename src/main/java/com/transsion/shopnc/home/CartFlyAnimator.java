/*
 * Callback receiving an on-screen position array and a title for a selected item.
 */
package com.transsion.shopnc.home;

public interface CartFlyAnimator {
    void onItemSelected(int[] position, String title);
}
