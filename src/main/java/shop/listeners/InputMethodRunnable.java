/*
 * Toggles the soft keyboard after a 300 ms delay, in two hops. A delayed kind sleeps on its
 * current thread, then posts a second runnable that wraps itself to the activity's UI thread, and
 * that runnable calls InputMethodManager.toggleSoftInput.
 */
package shop.listeners;

import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

import com.transsion.shopnc.personalinfo.ShopTypeClickListener;
import com.transsion.shopnc.personalinfo.PersonalInterestClickListener;

public final class InputMethodRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public InputMethodRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kind 1 and any kind other than 0, 1 or 2 sleep, so they must run off the UI thread; their
    // target must be the matching click listener. They post kind 0 or kind 2, which unwraps target
    // twice to reach that listener's activity.
    switch (kind) {
      case 0:
        ((InputMethodManager) ((PersonalInterestClickListener) ((InputMethodRunnable) target).target).activity
            .getSystemService("input_method")).toggleSoftInput(0, 2);
        return;
      case 1:
        SystemClock.sleep(300L);
        ((PersonalInterestClickListener) target).activity.runOnUiThread(new InputMethodRunnable(this, 0));
        return;
      case 2:
        ((InputMethodManager) ((ShopTypeClickListener) ((InputMethodRunnable) target).target).activity
            .getSystemService("input_method")).toggleSoftInput(0, 2);
        return;
      default:
        SystemClock.sleep(300L);
        ((ShopTypeClickListener) target).activity.runOnUiThread(new InputMethodRunnable(this, 2));
        return;
    }
  }
}
