/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions
 * (com.contrarywind:Android-PickerView, not served by any registry): the settings a picker is built
 * from, as public fields (only those the app sets).
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    // options picker
    public int option1, option2, option3;
    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;
    public boolean isRestoreItem = false;

    // time picker: which of year, month, day, hours, minutes, seconds show
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic = false;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;

    public Context context;
    public String textContentConfirm;
    public String textContentCancel;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFa8a8a8;
    public int textColorCenter = 0xFF2a2a2a;
    public int dividerColor = 0xFFd5d5d5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = false;

    /**
     * buildType is ignored in this stub; the library uses it to choose the options or the time
     * layout.
     */
    public PickerOptions(int buildType) {
    }
}
