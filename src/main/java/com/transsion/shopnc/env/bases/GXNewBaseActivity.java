/*
 * Base for the app's FragmentActivity screens. onCreate applies the saved locale, reads the sender
 * tag, sets the layout from getLayoutId and styles the status bar, then calls initView and
 * initData in that order. startActivity and startActivityForResult stamp each outgoing intent with
 * this class name under "GXNewBaseActivity_From", and the next screen reads it back into
 * fromActivity. EventBus registration happens in onStart when eventBusEnabled is set and is
 * dropped in onDestroy. getResources pins the font scale to 1. Toasts, dialog dismissal and the
 * error view are posted to the UI thread as runnables.
 */
package com.transsion.shopnc.env.bases;

import app.core.util.TaskRunnable;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.egatee.store.R;
import com.transsion.shopnc.env.LanguageUtils;
import com.transsion.shopnc.home.HomeActivity;
import com.transsion.shopnc.utils.KeyboardUtils;
import com.transsion.shopnc.utils.UiUtils;

import java.util.Arrays;
import java.util.HashMap;

import popup.ForwardMenuPopup;

import uitask.ActivityUiTask;

import v4.MessageRunnable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class GXNewBaseActivity extends FragmentActivity {
    /**
     * Set to this in onCreate and null before that; the popup and keyboard helpers read it.
     */
    public GXNewBaseActivity currentActivity;
    public ProgressDialog progressDialog;
    /**
     * This is read only inside onCreate, so a subclass must change it before calling
     * super.onCreate.
     */
    public boolean immersiveEnabled = true;
    /**
     * EventBus开关
     */
    public boolean eventBusEnabled = true;
    /**
     * This English fallback is replaced in onCreate by the localized string resource.
     */
    public String netErrorMessage = "Net is error,Please try again";
    /**
     * Holds the class name of the launching GXNewBaseActivity. It is null when HomeActivity
     * launched this screen or when the intent carries no such extra.
     */
    public String fromActivity;
    public ForwardMenuPopup popupWindow;

    /**
     * Called from onCreate after setContentView, so views from getLayoutId can be looked up here.
     */
    public abstract void initView();

    public abstract int getLayoutId();

    public void initData() {
    }

    public GXNewBaseActivity() {
        new HashMap<>();
    }

    /**
     * Callable from any thread, because the work is posted to the UI thread.
     */
    public final void dismissLoadingDialog() {
        runOnUiThread(new TaskRunnable(this, 15));
    }

    /**
     * Reuses one dialog and skips showing it when the activity is finishing or the dialog is
     * already up, so repeated calls never stack dialogs.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Posting to the UI thread lets network callbacks on other threads call this.
     */
    public void showToast(final String s) {
        this.runOnUiThread(new MessageRunnable(this, s, 4));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Translucent or floating activities skip orientation handling on API 26
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        // The locale is set on both the activity and application contexts before setContentView,
        // so inflated layouts and getString calls resolve in the saved language.
        LanguageUtils.setLocale(this, LanguageUtils.getSavedLocale());
        LanguageUtils.setLocale(this.getApplicationContext(), LanguageUtils.getSavedLocale());
        {
            final Intent intent = getIntent();
            netErrorMessage = getString(R.string.notice_getinfofromnet_error);
            if (intent != null) {
                // Reads the extra written by this class's startActivity overrides in the launching
                // screen.
                fromActivity = intent.getStringExtra("GXNewBaseActivity_From");
            }
        }
        this.setContentView(getLayoutId());
        if (immersiveEnabled) {
            final Window window = getWindow();
            // White status bar with dark status icons
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Layout-fullscreen lets content draw behind the status bar, which the child loop
            // below compensates for.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // This call replaces the flags set above. It leaves layout-fullscreen plus light
            // status bar icons, so the icons stay dark on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            final ViewGroup targetView =
                    this.findViewById(android.R.id.content);
            if (targetView != null) {
                // Each ViewGroup child of the content root is set to fit system windows, so it is
                // padded below the status bar despite the fullscreen layout. clipToPadding keeps
                // drawing out of that padding.
                int count = targetView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = targetView.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        child.setFitsSystemWindows(true);
                        ((ViewGroup) child).setClipToPadding(true);
                    }
                }
            }
        }
        currentActivity = this;
        // The notice image is optional; layouts without ivBaseNotice skip this step.
        final ImageView noticeHolder = this.findViewById(R.id.ivBaseNotice);
        if (noticeHolder != null) {
            noticeHolder.setVisibility(View.GONE);
        }
        // initView runs before initData, so data loading can rely on views being set up.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        super.onDestroy();
    }

    public void onForwardClick(View view) {
        Log.d("GXNewBaseActivity", "onForwardClick >>>");
        // A new popup is built on each click, anchored below the clicked view. Every item is
        // marked visible; the loop runs up to the smaller of the two lengths. For example, 5 item
        // views give 5 true flags, and all 5 items become VISIBLE.
        popupWindow = new ForwardMenuPopup(currentActivity);
        final int itemCount = popupWindow.itemViews.length;
        final boolean[] visibility = new boolean[itemCount];
        Arrays.fill(visibility, true);
        final int length = visibility.length;
        final int viewCount = popupWindow.itemViews.length;
        final int start = 0;
        final int min = length > viewCount ? viewCount : length;
        for (int i = start; i < min; ++i) {
            popupWindow.itemViews[i].setVisibility(visibility[i] ? View.VISIBLE : View.GONE);
        }
        popupWindow.showAsDropDown(view);
    }

    public void onReturnClick(View view) {
        Log.d("GXNewBaseActivity", "onReturnClick >>>");
        onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart, after onStop, from registering twice; the
        // registration lasts until onDestroy.
        if (eventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void subscribe(String event) {
    }

    @Override
    public final void startActivity(Intent intent) {
        if (intent != null) {
            String from = getClass().getName();
            String home = HomeActivity.class.getName();
            if (home.equals(from)) {
                from = null;

            }
            intent.putExtra("GXNewBaseActivity_From", from);
        }
        super.startActivity(intent);


    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        // Unlike startActivity, a null intent here launches nothing and does not reach super.
        if (intent != null) {
            String from = getClass().getName();
            String home = HomeActivity.class.getName();
            if (home.equals(from)) {
                from = null;
            }
            intent.putExtra("GXNewBaseActivity_From", from);
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final Resources getResources() {
        final Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration.fontScale != 1) {//非默认值
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, translucent or floating screens return before super. Any exception from super
        // is printed and swallowed.
        try {
            // Translucent or floating activities keep their orientation on API 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
                return;
            }
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hiddenGXKeyBoard(View fromWhere) {
        // Relies on currentActivity, so call this only after onCreate.
        KeyboardUtils.hideSoftInput(currentActivity, fromWhere);
    }

    public final void showErrorView() {
        // Posts an ActivityUiTask for this activity to the UI thread.
        runOnUiThread(new ActivityUiTask(this));
    }

    /**
     * Whether the screen sits in the base's frame. This base sets the layout id as the whole
     * screen; a subclass that supplies everything itself turns this off in getLayoutId.
     */
    public boolean useBaseLayout = true;
}
