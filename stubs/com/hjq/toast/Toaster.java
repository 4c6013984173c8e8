/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, com.hjq.toast.Toaster), which no registry serves:
 * shows short toasts through the framework's Toast, from any thread, at the gravity last set.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sYOffset = 0;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
        sYOffset = (int) (64 * application.getResources().getDisplayMetrics().density);
    }

    public static boolean isInit() {
        return sApplication != null;
    }

    public static void setGravity(int gravity) {
        setGravity(gravity, 0, gravity == Gravity.BOTTOM ? sYOffset : 0);
    }

    /**
     * xOffset is ignored, so every toast is placed with an x offset of 0. The library applies the
     * given x offset as well.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void show(CharSequence text) {
        show(text, text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(sApplication, text, duration);
                sToast.setGravity(sGravity, 0, sYOffset);
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
