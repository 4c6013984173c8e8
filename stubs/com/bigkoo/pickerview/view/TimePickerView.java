/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView
 * (com.contrarywind:Android-PickerView, not served by any registry): one wheel for each field the
 * options' type shows (year, month, day, hours, minutes, seconds); confirm reports the time.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] starts = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        int startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        // Every day wheel here runs 1 to 31 whatever the month, and the month and day wheels
        // ignore the start and end dates. The library's picker limits both, so a lenient Calendar
        // here can roll a day such as February 31 into March.
        int[][] ranges = {{startYear, Math.max(startYear, endYear)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (pickerOptions.type == null || i >= pickerOptions.type.length || !pickerOptions.type[i]) {
                continue;
            }
            starts[i] = ranges[i][0];
            List<String> items = new ArrayList<>();
            for (int value = ranges[i][0]; value <= ranges[i][1]; value++) {
                items.add(String.format("%02d", value) + (labels[i] == null ? "" : labels[i]));
            }
            wheels[i] = addWheel(items, pickerOptions.cyclic);
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : now);
    }

    /** Shows the given time on the wheels. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setCurrentItem(value - starts[i]);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            calendar.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = wheels[i].getCurrentItem() + starts[i] - (i == 1 ? 1 : 0);
                calendar.set(FIELDS[i], value);
            }
        }
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
