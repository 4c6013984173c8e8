/*
 * Sends each click to the fragment's onViewClick; fragment must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.member.account.login.LoginNewFragment;

public final class LoginNewFragmentClickListener implements View.OnClickListener {

    public LoginNewFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.onViewClick(v);
    }
}
