/*
 * Sends each click to the fragment's onNextClick; fragment must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.member.account.login.SelectCountryFragment;

public final class SelectCountryFragmentClickListener implements View.OnClickListener {

    public SelectCountryFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.onNextClick(v);
    }
}
