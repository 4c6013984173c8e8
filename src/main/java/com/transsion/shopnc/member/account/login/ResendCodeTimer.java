/*
 * Runs a resend-code cooldown and updates the send-code button of one of four screens chosen by
 * type: 0 login, 1 register, 2 reset PIN, and any other value retrieve password. Each tick stores
 * the remaining milliseconds in that fragment's sendCodeTime and shows the button disabled with
 * the seconds left. onFinish re-enables the button, restores its label and styling, and writes 0
 * under a per-screen SpUtils key; the login branch also clears the fragment's timer-started flag.
 * The fragment passed in must be the concrete class matching type, because every branch casts to
 * it.
 */
package com.transsion.shopnc.member.account.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.egatee.store.R;
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment;
import com.transsion.shopnc.utils.SpUtils;

public final class ResendCodeTimer extends CountDownTimer {
    /**
     * Cast in each branch to the screen class that type names; a mismatched class throws
     * ClassCastException on the first tick.
     */
    public final BaseMVVMFragment fragment;
    /**
     * Used only as the Context for resolving colours and drawables.
     */
    public final FragmentActivity activity;
    /**
     * Selects the screen branch: 0, 1 and 2 are matched exactly and every other value falls to the
     * retrieve-password branch.
     */
    public final int type;

    public ResendCodeTimer(long millisInFuture, BaseMVVMFragment fragment, FragmentActivity activity, int type) {
        // Ticks every 1000 ms, so the label is refreshed about once per second for the whole
        // millisInFuture span.
        super(millisInFuture, 1000);
        this.type = type;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Writes the remaining time to the fragment before building the label from it, so the fragment
     * always holds the value that was last shown.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        BaseMVVMFragment fragment;
        // Each branch repeats the same steps against a different fragment class and view id, so
        // any change to the button styling has to be made in all four.
        switch (type) {
            case 0:
                fragment = this.fragment;
                // If the cached view lookup returns null, the whole tick is skipped, including the
                // sendCodeTime update, so the fragment keeps its previous value.
                if (((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode) != null) {
                    ((LoginNewFragment) fragment).sendCodeTime = millisUntilFinished;
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setClickable(false);
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setEnabled(false);
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setTextColor(ContextCompat.getColor(this.activity, R.color.CAFA7A7));
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setText(
                            ((LoginNewFragment) fragment).getString(R.string.re_send) + ((LoginNewFragment) fragment).sendCodeTime / 1000 + "S");
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.shape_dfdcdc_border_corner_14dp));
                }
                return;
            case 1:
                fragment = this.fragment;
                // The register screen looks its button up with findView rather than
                // findCachedView, and its label puts a space before the S, so 59,400 ms shows as
                // "59 S".
                if (((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode) != null) {
                    ((RegisterFragment) fragment).sendCodeTime = millisUntilFinished;
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode))
                            .setClickable(false);
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode)).setEnabled(false);
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode))
                            .setTextColor(
                                    ContextCompat.getColor(this.activity, R.color.CAFA7A7));
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode)).setText(
                            ((RegisterFragment) fragment).getString(R.string.re_send) + ((RegisterFragment) fragment).sendCodeTime / 1000 + " S");
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.shape_dfdcdc_border_corner_14dp));
                }
                return;
            case 2:
                fragment = this.fragment;
                // The reset PIN screen follows the same steps as the login branch against its own
                // fragment class and button id.
                if (((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode) != null) {
                    ((ResetPinFragment) fragment).sendCodeTime = millisUntilFinished;
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setClickable(false);
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setEnabled(false);
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setTextColor(ContextCompat.getColor(this.activity, R.color.CAFA7A7));
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setText(
                            ((ResetPinFragment) fragment).getString(R.string.re_send) + ((ResetPinFragment) fragment).sendCodeTime / 1000 + "S");
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.shape_dfdcdc_border_corner_14dp));
                }
                return;
            default:
                fragment = this.fragment;
                // Reached for any type other than 0, 1 or 2, so an unexpected type is treated as
                // the retrieve-password screen.
                if (((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode) != null) {
                    ((RetrievePasswordFragment) fragment).sendCodeTime = millisUntilFinished;
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setClickable(false);
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setEnabled(false);
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setTextColor(ContextCompat.getColor(this.activity, R.color.CAFA7A7));
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setText(
                            ((RetrievePasswordFragment) fragment).getString(R.string.re_send) + ((RetrievePasswordFragment) fragment).sendCodeTime / 1000 + "S");
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.shape_dfdcdc_border_corner_14dp));
                }
        }
    }

    /**
     * Restores the button to its clickable state with the send label, the CE60039 colour and the
     * bg_e60039 background, then resets the stored timestamp for that screen.
     */
    @Override
    public final void onFinish() {
        BaseMVVMFragment fragment;
        switch (type) {
            case 0:
                fragment = this.fragment;
                // As in onTick, a null view skips the branch entirely, so neither the stored time
                // nor the timer-started flag is reset.
                if (((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode) != null) {
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setClickable(true);
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setEnabled(true);
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setText(((LoginNewFragment) fragment).getString(R.string.send));
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setTextColor(
                            ContextCompat.getColor(this.activity, R.color.CE60039));
                    ((TextView) ((LoginNewFragment) fragment).findCachedView(R.id.tvLoginSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.bg_e60039_border_corner_14dp));
                    // Only the login branch also calls setTimerStarted(false); the other three
                    // screens are left with no flag change.
                    SpUtils.save(0L, "send_login_code_time");
                    ((LoginNewFragment) fragment).setTimerStarted(false);
                }
                break;
            case 1:
                fragment = this.fragment;
                if (((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode) != null) {
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode))
                            .setClickable(true);
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode)).setEnabled(true);
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode))
                            .setText(
                                    ((RegisterFragment) fragment).getString(R.string.send));
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode)).setTextColor(
                            ContextCompat.getColor(this.activity, R.color.CE60039));
                    ((TextView) ((RegisterFragment) fragment).findView(R.id.tvNewFragmentSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.bg_e60039_border_corner_14dp));
                    // Each screen clears its own preference key, so finishing one countdown leaves
                    // the stored times of the other screens untouched.
                    SpUtils.save(0L, "send_code_time");
                }
                break;
            case 2:
                fragment = this.fragment;
                if (((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode) != null) {
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setClickable(true);
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setEnabled(true);
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setText(
                            ((ResetPinFragment) fragment).getString(R.string.send));
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setTextColor(
                            ContextCompat.getColor(this.activity, R.color.CE60039));
                    ((TextView) ((ResetPinFragment) fragment).findCachedView(R.id.tvResetPinSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.bg_e60039_border_corner_14dp));
                    // Clears the stored time for the reset PIN screen.
                    SpUtils.save(0L, "send_forgot_pin_code_time");
                }
                break;
            default:
                fragment = this.fragment;
                if (((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode) != null) {
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setClickable(true);
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setEnabled(true);
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setText(
                            ((RetrievePasswordFragment) fragment).getString(R.string.send));
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setTextColor(
                            ContextCompat.getColor(this.activity, R.color.CE60039));
                    ((TextView) ((RetrievePasswordFragment) fragment).findCachedView(R.id.tvRetrievePasswordSendCode)).setBackground(
                            ContextCompat.getDrawable(this.activity, R.drawable.bg_e60039_border_corner_14dp));
                    // Clears the stored time for the retrieve-password screen.
                    SpUtils.save(0L, "send_forgot_password_code_time");
                }
        }
        // Runs after whichever branch executed, including one skipped for a null view, and stops
        // the timer from delivering any further pending callbacks.
        this.cancel();
    }
}
