/*
 * Resizes a text view's compound drawables to one fixed width and height, read from layout
 * attributes with a dimension resource as the default for each. The constructor reads both sizes,
 * then calls setDrawables(null) so that drawables already attached from the layout get these
 * bounds. Later callers can pass their own array, ordered left, top, right, bottom, to place them
 * at the same size.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.egatee.store.R;

public class CustomTextView extends AppCompatTextView {
    private Context mContext;
    /**
     * These initializers run after the superclass constructor returns, so getResources() works
     * here; the values serve only as defaults for the attributes read below.
     */
    private final float DEFAULT_WIDTH = getResources().getDimension(R.dimen.dp_48);
    private final float DEFAULT_HEIGHT = getResources().getDimension(R.dimen.dp_48);
    private float mDrawableWidth;
    private float mDrawableHeight;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyleAttr, 0);
        // Attribute index 1 gives the width and index 0 the height; getDimension returns pixels as
        // a float, which is truncated to int when bounds are set.
        mDrawableWidth = arr.getDimension(1, DEFAULT_WIDTH);
        mDrawableHeight = arr.getDimension(0, DEFAULT_HEIGHT);
        arr.recycle();
        setDrawables(null);
    }

    public void setDrawables(Drawable[] drawables) {
        if(drawables == null) {
            // With no array given, the drawables currently attached are resized in place.
            drawables = getCompoundDrawables();
        }
        if(drawables != null) {
            for(int i = 0; i < drawables.length; i++) {
                Drawable drawableLocal = drawables[i];
                if(drawableLocal != null) {
                    // setCompoundDrawables draws with the bounds already on each drawable, so they
                    // must be set first; entries past index 3 get bounds but match no case, so
                    // they are not placed.
                    drawableLocal.setBounds(0, 0, (int) mDrawableWidth, (int) mDrawableHeight);
                    Drawable[] current = getCompoundDrawables();
                    switch (i) {
                        case 0:
                            // Each call keeps the other three sides as currently set, so every
                            // present drawable stays shown.
                            setCompoundDrawables(drawables[i], current[1], current[2], current[3]);
                            break;
                        case 1:
                            setCompoundDrawables(current[0], drawables[i], current[2], current[3]);
                            break;
                        case 2:
                            setCompoundDrawables(current[0], current[1], drawables[i], current[3]);
                            break;
                        case 3:
                            setCompoundDrawables(current[0], current[1], current[2], drawables[i]);
                            break;
                    }
                }
            }
        }
    }
}
