/*
 * Shows a dialog that cannot be cancelled by back press or outside taps and offers an update
 * action plus an optional close icon. newInstance stores the enableClose flag in the arguments
 * bundle, and onCreateView reads it back to show or hide the icon. onClick checks Google Play
 * services availability before handing a package name to ApiConfig.openInGooglePlay, and shows a
 * toast instead when services are unavailable or the call throws.
 */
package com.transsion.shopnc.member.account.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.egatee.store.R;

import app.util.AppInfoUtils;
import config.ApiConfig;
import com.google.android.gms.common.GoogleApiAvailability;

import com.transsion.shopnc.utils.ToastUtils;

public class LoginTipsDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title area and applies the R.style.Dialog theme; it runs in onCreate so the
        // style is set before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Within this class the close icon is the one path that calls dismiss, so hiding it leaves
        // the dialog open after an update tap.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_update_tome, container, false);
        view.findViewById(R.id.tvUpdate).setOnClickListener(this);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        // Without arguments, the icon keeps its layout default visibility. If the key is absent,
        // getBoolean returns its default of true and the icon is shown.
        if (getArguments() != null) {
            if (!getArguments().getBoolean("enableClose", true)) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * The Boolean is unboxed when stored, so passing null throws NullPointerException here.
     */
    public static LoginTipsDialogFragment newInstance(Boolean enableClose) {
        Bundle arguments = new Bundle();
        LoginTipsDialogFragment fragment = new LoginTipsDialogFragment();
        arguments.putBoolean("enableClose", enableClose);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvUpdate) {
            Context context = getContext();
            // An availability code of 0 means the services are usable
            if (!(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0)) {

                ToastUtils.showToastSafely(context,
                        AppInfoUtils.getStringRes(R.string.googleplay_not_available, null));

                return;
            }
            // A failure to open is caught so the dialog stays up and the user sees the
            // open_googleplay_fail toast instead of a crash.
            try {
                ApiConfig.openInGooglePlay(context, "com.transsion.store");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToastSafely(context,
                        AppInfoUtils.getStringRes(R.string.open_googleplay_fail, null));
            }
        } else if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }
}
