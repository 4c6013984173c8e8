/*
 * Supplies the views that a ViewSwitcher rotates between. Flag 0 builds a two-line TextView for
 * the address edit screen; any other flag delegates to RebateListAdapter.createTextView.
 */
package app.address.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.egatee.store.R;
import com.transsion.shopnc.address.AddressEditFragment;
import com.transsion.shopnc.rebate.RebateListAdapter;

public final class TextViewFactory implements ViewSwitcher.ViewFactory {
    public TextViewFactory(Object fragment, int flag) {
        this.flag = flag;
        this.fragment = fragment;
    }

    // 0: holds an AddressEditFragment, otherwise a RebateListAdapter
    public final int flag;
    public final Object fragment;

    @Override
    public final View makeView() {
        switch (this.flag) {
            case 0: {
                AddressEditFragment tmp = (AddressEditFragment) this.fragment;
                Fragment fragment = tmp;
                // requireContext throws if the fragment is not attached, so this works only while
                // it is.
                TextView textView = new TextView(fragment.requireContext());
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 12sp. Text longer than two
                // lines ends with an ellipsis.
                textView.setTextSize(2, 12.0f);
                textView.setLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(fragment.requireContext().getResources().getColor(R.color.C69564b));
                // Gravity 16 is Gravity.CENTER_VERTICAL.
                textView.setGravity(16);
                textView.setMaxLines(2);
                // -1 is MATCH_PARENT for both width and height, so the view fills the switcher's
                // frame.
                textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return textView;
            }
            default:
                return RebateListAdapter.createTextView((RebateListAdapter) this.fragment);
        }
    }
}
