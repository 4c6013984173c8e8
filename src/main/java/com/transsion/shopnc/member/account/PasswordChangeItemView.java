/*
 * Builds a compound row for a password-style field from one inflated layout: a description label,
 * an edit box, a clickable eye icon and a bottom divider. The constructors inflate the layout and
 * look up the child views once, and the setters then change visibility, colours, length limits and
 * listeners on those views. One flag, textHidden, drives both the icon image and whether the edit
 * box masks its characters. setIconClickListener reapplies that flag before wiring up the icon.
 */
package com.transsion.shopnc.member.account;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.egatee.store.R;

public class PasswordChangeItemView extends LinearLayout {
    public TextView descriptionView;
    public EditText contentEdit;
    public ImageView iconView;
    public LinearLayout containerLayout;
    public RelativeLayout rowLayout;
    public View bottomLine;
    public boolean textHidden = false;
    /**
     * -1 means no custom icon is set, and setCurrentTextIsHidden then falls back to the default
     * eye-hover image.
     */
    public int hiddenIconRes = -1;

    public PasswordChangeItemView(Context context) {
        super(context);
        initViews(context);
    }

    public PasswordChangeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's views under this LinearLayout, so
     * the lookups below search this view's own children.
     */
    public final void initViews(Context context) {
        View rootView = View.inflate(context, R.layout.item_passwordchange_view, this);
        descriptionView = (TextView) rootView.findViewById(R.id.tv_describe);
        contentEdit = (EditText) rootView.findViewById(R.id.et_content);
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.linelayout_contain);
        rowLayout = (RelativeLayout) rootView.findViewById(R.id.rl_container);
        bottomLine = rootView.findViewById(R.id.line_bottom);
    }

    public boolean getCurrentTextIsHidden() {
        return textHidden;
    }

    public String getEditText() {
        // Returns an empty string instead of null when the edit box was not found.
        return contentEdit != null ? contentEdit.getText().toString() : "";
    }

    /**
     * Despite the flag's name, true shows the characters in plain form through
     * HideReturnsTransformationMethod and sets the hover icon, while false masks them with
     * PasswordTransformationMethod.
     */
    public void setCurrentTextIsHidden(boolean hidden) {
        textHidden = hidden;
        if (hidden) {
            if (hiddenIconRes != -1) {
                iconView.setImageResource(hiddenIconRes);
            } else {
                iconView.setImageResource(R.mipmap.img_eyes_hover);
            }
            contentEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            iconView.setImageResource(R.mipmap.img_eyes_no);
            contentEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character, for example at position 8 for an 8-character
        // entry, so typing continues at the end after the transformation changes; null text gives
        // 0.
        contentEdit.setSelection(contentEdit.getText() == null ? 0 : contentEdit.getText().toString().length());
    }

    public void setEdittextGravity(int gravity) {
        contentEdit.setGravity(gravity);
    }

    public void setFocuseLostListener(FocusCallback callback) {
        if (contentEdit != null) {
            contentEdit.setOnFocusChangeListener(new FocusChangeDispatcher(callback));
        }
    }

    public void setGXBottomLineVisible(boolean visible) {
        if (bottomLine != null) {
            if (visible) {
                bottomLine.setVisibility(VISIBLE);
            } else {
                bottomLine.setVisibility(GONE);
            }
        }
    }

    public void setGXEditText(String text) {
        if (contentEdit != null) {
            contentEdit.setText(text);
        }
    }

    /**
     * Colours the row layout's background, not the text.
     */
    public void setGXEdittextColor(int color) {
        if (rowLayout != null) {
            rowLayout.setBackgroundColor(color);
        }
    }

    public void setGXLineVisibole(boolean visible) {
        if (containerLayout != null) {
            if (visible) {
                containerLayout.setVisibility(VISIBLE);
            } else {
                containerLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Reapplies the current flag so the icon and the masking match before the listener is
     * attached; a null listener leaves the icon's visibility and click handler as they were.
     */
    public void setIconClickListener(OnClickListener listener) {
        setCurrentTextIsHidden(textHidden);
        if (listener != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setOnClickListener(listener);
        }
    }

    public void setIconVisible(boolean visible) {
        if (visible) {
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public void setMaxLength(int maxLength) {
        if (contentEdit != null) {
            // Replaces any existing input filters with this single length limit.
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }
}
