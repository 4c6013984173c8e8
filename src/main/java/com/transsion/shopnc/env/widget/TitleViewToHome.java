/*
 * Builds the back arrow, the title and the more icon in code and keeps all three private. Screens
 * can change only the title text, the more icon's visibility and the back click. Unlike TitleView,
 * the back arrow is visible with its image from the start. The more icon is also visible by
 * default, but no image or click listener is set on it here.
 */
package com.transsion.shopnc.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.egatee.store.R;

/**
 * Title bar with a back arrow, a centred title and a "more" icon at the end that the screen can
 * hide.
 */
public class TitleViewToHome extends RelativeLayout {
    private final ImageView backIcon;
    private final TextView titleText;
    private final ImageView moreIcon;

    public TitleViewToHome(Context context) {
        this(context, null);
    }

    public TitleViewToHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same 12dp padding as TitleView, scaled by screen density and cut to whole pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        backIcon = new ImageView(context);
        backIcon.setPadding(padding, padding, padding, padding);
        // The arrow image is fixed at construction; this class offers no way to change it.
        backIcon.setImageResource(R.mipmap.ic_return_black);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backIcon, backParams);

        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        // With no image and 12dp padding on each side, the visible more icon is an empty 24dp
        // square until something supplies an image.
        moreIcon = new ImageView(context);
        moreIcon.setPadding(padding, padding, padding, padding);
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParams.addRule(ALIGN_PARENT_END);
        moreParams.addRule(CENTER_VERTICAL);
        addView(moreIcon, moreParams);
    }

    /**
     * Passing null shows an empty title.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * GONE frees the icon's space. The title is centred on the whole bar, so it stays where it is
     * either way.
     */
    public void setMoreVisible(boolean visible) {
        moreIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier listener; null removes the handler.
     */
    public void setBackListener(View.OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }
}
