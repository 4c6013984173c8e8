/*
 * Stand-in for WheelView's com.contrarywind.listener.OnItemSelectedListener (com.contrarywind:wheelview, not
 * served by any registry): told the index the wheel settled on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
