/*
 * Stand-in for AlertView's com.bigkoo.alertview.OnItemClickListener (com.bigkoo:alertview, not served by any
 * registry): told which item of a sheet was picked (position), with the sheet it came from.
 */
package com.bigkoo.alertview;

public interface OnItemClickListener<T> {
    void onItemClick(T o, int position);
}
