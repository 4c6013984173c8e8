/*
 * Sends each click to the fragment's onViewClick; fragment must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.member.account.login.LoginFragment;

public final class LoginFragmentClickListener implements View.OnClickListener {

    public LoginFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.onViewClick(v);
    }
}
