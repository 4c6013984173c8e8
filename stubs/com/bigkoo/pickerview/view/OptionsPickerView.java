/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView
 * (com.contrarywind:Android-PickerView, not served by any registry): one wheel of options (the
 * single-list form the app uses); confirm reports the chosen index.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private WheelView wheel1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        wheelsLayout.removeAllViews();
        wheel1 = addWheel(optionsItems, mPickerOptions.cyclic1);
        wheel1.setIsOptions(true);
        wheel1.setCurrentItem(mPickerOptions.option1);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        if (wheel1 != null) {
            wheel1.setCurrentItem(option1);
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && wheel1 != null) {
            // There is only one wheel in this stub, so the second and third indices are always 0;
            // the library reports each of its wheels.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), 0, 0, v);
        }
    }
}
