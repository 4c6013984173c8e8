/*
 * Routes each click to one of two targets fixed at construction. Each constructor sets one field
 * and leaves the other null, so a null callback in onClick means the LoginBindings constructor was
 * used.
 */
package callback;

import android.view.View;

/**
 * The click listener a binding attaches to a view with a click expression. It holds the binding
 * that created it and hands each click back to it.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final LoginBindings loginBindings;

    public ClickListener(ClickCallback callback) {
        this.callback = callback;
        this.loginBindings = null;
    }

    public ClickListener(LoginBindings loginBindings) {
        this.callback = null;
        this.loginBindings = loginBindings;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClick();
        } else {
            loginBindings.onLoginClick();
        }
    }
}
