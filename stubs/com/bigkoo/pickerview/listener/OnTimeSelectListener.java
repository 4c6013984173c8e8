/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener
 * (com.contrarywind:Android-PickerView, not served by any registry): told the chosen time when the
 * time picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
