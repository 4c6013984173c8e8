/*
 * A template click listener: onClick hands every click to onViewClick, which does nothing until a
 * subclass overrides it.
 */
package click;

import android.view.View;

/**
 * Base of the screens' multi-action click listeners: a click goes to onViewClick, which a
 * subclass overrides with its actions; a subclass may also take over onClick itself.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
