/*
 * Runs one of three posted UI actions chosen by mode, using value as its integer argument and
 * target as the object acted on. Mode 1 shows a short toast with the string resource value,
 * reusing ToastUtils' shared toast when one exists. Mode 2 starts a NewbieGuideController at its
 * first page, sets the status bar style, attaches a listener fragment and stores value + 1 under
 * the controller's count key. Any other mode makes a HomeActivity navigate to item value.
 */
package api.call;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.egatee.store.R;
import com.transsion.shopnc.guide.lifecycle.V4ListenerFragment;
import com.transsion.shopnc.home.HomeActivity;
import com.transsion.shopnc.home.HomeGuideCallback;
import com.transsion.shopnc.home.TabHomeFragment;
import app.home.guide.GuideDismissCallback;
import app.home.guide.NewbieGuideController;
import com.transsion.shopnc.utils.ToastUtils;

/**
 * Runs one of several posted actions, selected by the mode.
 */
public final class GuideCheckRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final int value;

    /**
     * Argument order differs from field order: the first parameter becomes value and the second
     * becomes mode.
     */
    public GuideCheckRunnable(int type, int i, Object obj) {
        this.mode = i;
        this.target = obj;
        this.value = type;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                Toast toastVar = ToastUtils.toast;
                if (toastVar != null) {
                    ToastUtils.toast.setText(value);
                    ToastUtils.toast.setDuration(Toast.LENGTH_SHORT);
                    ToastUtils.configure(ToastUtils.toast);
                } else {
                    // The first toast is built from the application context rather than from the
                    // target context itself.
                    ToastUtils.toast = Toast.makeText(((Context) target).getApplicationContext(), value, Toast.LENGTH_SHORT);
                }
                ToastUtils.toast.show();
                return;
            }
            case 2: {
                NewbieGuideController newbieGuideController = (NewbieGuideController) target;
                // A guide with no pages is rejected before any state changes.
                if (newbieGuideController.pages == null || newbieGuideController.pages.size() == 0) {
                    throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
                }
                newbieGuideController.currentIndex = 0;
                newbieGuideController.showPage();
                HomeGuideCallback homeGuideCallback = newbieGuideController.callback;
                if (homeGuideCallback != null) {
                    int i = TabHomeFragment.DEFAULT_TYPE;
                    homeGuideCallback.fragment.setStatusBarStyle("#b2000000", false);
                }
                Fragment fragment = newbieGuideController.fragment;
                if (fragment != null) {
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    // The listener fragment is found by tag and reused, so repeated runs add at
                    // most one; commitAllowingStateLoss lets the add go through even after state
                    // has been saved.
                    V4ListenerFragment v4ListenerFragment = (V4ListenerFragment) fragmentManager.findFragmentByTag("listener_fragment");
                    if (v4ListenerFragment == null) {
                        v4ListenerFragment = new V4ListenerFragment();
                        fragmentManager.beginTransaction().add(v4ListenerFragment, "listener_fragment").commitAllowingStateLoss();
                    }
                    // Replaced on every run, so only the latest controller receives the fragment's
                    // lifecycle callbacks.
                    v4ListenerFragment.lifecycleListener = new GuideDismissCallback(newbieGuideController);
                }
                newbieGuideController.preferences.edit().putInt(newbieGuideController.countKey, value + 1).apply();
                return;
            }
            default: {
                HomeActivity homeActivity = (HomeActivity) target;
                homeActivity.navigateToHomeItem(value);
                return;
            }
        }
    }

    /**
     * Shortcut for mode 1 with the resend-verification-code string as the toast text.
     */
    public GuideCheckRunnable(Context context) {
        this.mode = 1;
        this.value = R.string.resend_the_verification_code;
        this.target = context;
    }
}
