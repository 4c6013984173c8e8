/*
 * Shows a non-cancellable update prompt built from its arguments: notice text, file size, version
 * name and a force flag. A forced update hides the close icon and shows the must-update tip.
 * Otherwise the close icon dismisses the dialog. The update button opens the Play Store listing
 * for this app when Google Play services are available, and shows a toast when they are not or
 * when the launch fails. Every dismiss also triggers the host activity's back handling.
 */
package com.transsion.shopnc.upgrade;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import config.ApiConfig;

import com.google.android.gms.common.GoogleApiAvailability;

import app.util.AppInfoUtils;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_STYLE = 0;

    /**
     * These values are copied from the arguments in onCreateView.
     */
    public String versionName;
    public float fileSize;
    public boolean forceUpgrade;

    public TextView tvUpdate;

    @Override
    public final void dismiss() {
        super.dismiss();
        // Closing the dialog therefore also runs the host's back handling. requireActivity throws
        // if the fragment is detached.
        requireActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvUpdate) {
            Context applicationContext = v.getContext();
            // 0 表示 Google Play 服务可用
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == 0) {
                try {
                    ApiConfig.openInGooglePlay(applicationContext, applicationContext.getPackageName());
                } catch (Exception e) {
                    // A failed launch is logged and reported with a toast instead of propagating.
                    e.printStackTrace();
                    ToastUtils.showToastSafely(applicationContext, AppInfoUtils.getStringRes(R.string.open_googleplay_fail, null));
                }
            } else {
                // Any other status, such as services that are missing or outdated, gives this
                // toast instead.
                ToastUtils.showToastSafely(applicationContext, AppInfoUtils.getStringRes(R.string.googleplay_not_available, null));
            }
        } else if (id == R.id.ivClose) {
            this.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps cannot close the dialog; only the close icon, when shown,
        // or a dismiss call can.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_newupdate, container, false);
        TextView tvUpdateTip = view.findViewById(R.id.tvUpdateTip);
        // Lets a long notice scroll inside its text view.
        tvUpdateTip.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvVersion = view.findViewById(R.id.tvVersion);
        TextView tvSize = view.findViewById(R.id.tvSize);
        tvUpdate = view.findViewById(R.id.tvUpdate);
        TextView tvMustUpdateTip = view.findViewById(R.id.tvMustUpdateTip);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            String content = arguments.getString("notice");
            // getFloat returns 0.0 if "size" is missing. A value of 1536.0 is shown as "1536.0KB".
            fileSize = arguments.getFloat("size");
            versionName = arguments.getString("versionName");
            // getBoolean defaults to false, so a missing "force" means the update is optional.
            forceUpgrade = arguments.getBoolean("force");
            tvUpdateTip.setText(content);
            tvVersion.setText("V" + versionName);
            tvSize.setText(fileSize + "KB");
            View ivClose = view.findViewById(R.id.ivClose);
            // When forced, the close icon gets no listener and is hidden, and the dialog is
            // non-cancellable, so the update button is the only action.
            if (forceUpgrade) {
                ivClose.setVisibility(View.GONE);
                tvMustUpdateTip.setVisibility(View.VISIBLE);
            } else {
                ivClose.setOnClickListener(this);
                tvMustUpdateTip.setVisibility(View.GONE);
            }
            tvUpdate.setOnClickListener(this);
        } else {
            // Without arguments the dialog closes at once, and through the overridden dismiss this
            // also calls onBackPressed.
            dismiss();
        }
        return view;
    }
}
