/*
 * Sends each click to the fragment's onClick; fragment must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.member.account.login.RegisterFragment;

public final class RegisterFragmentClickListener implements View.OnClickListener {

    public RegisterFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
