/*
 * Builds its three children in code instead of from a layout, so both constructors give the same
 * bar and no custom attributes are read. The fields are public and final, so screens change text,
 * images, visibility and click listeners on them directly after construction.
 */
package com.transsion.shopnc.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back icon at the start, the title in the middle and an action text at the end.
 * Screens set the three views directly; the back icon and action start hidden.
 */
public class TitleView extends RelativeLayout {
    /**
     * No image is set on backIcon here; a screen has to give it one before showing it.
     */
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView actionText;

    public TitleView(Context context) {
        // Delegates with null attrs, so a bar created in code gets only the default view
        // attributes.
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12dp to pixels. On a screen with density 3.0 this gives 12 * 3.0 = 36 pixels; a
        // fraction such as 31.5 is cut down to 31 by the cast.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        backIcon = new ImageView(context);
        backIcon.setPadding(padding, padding, padding, padding);
        // GONE rather than INVISIBLE, so a hidden back icon takes up no space and cannot be
        // tapped.
        backIcon.setVisibility(View.GONE);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backIcon, backParams);

        titleText = new TextView(context);
        // setTextSize(float) takes sp, so the title follows the user's font scale.
        titleText.setTextSize(17);
        titleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, independent of the side views, so showing or
        // hiding them never moves it.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        actionText = new TextView(context);
        actionText.setPadding(padding, padding, padding, padding);
        // Shown on demand like backIcon. When visible, each keeps 12dp of padding around its
        // content as touch area.
        actionText.setVisibility(View.GONE);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.addRule(ALIGN_PARENT_END);
        actionParams.addRule(CENTER_VERTICAL);
        addView(actionText, actionParams);
    }
}
