/*
 * Compound view that inflates a layout with an icon, an info label and a badge, then fills them
 * from XML attributes. The attributes are read by position from the AccountSettingItemView
 * styleable. The views are looked up first, then the initial values go through the same public
 * setters that callers use later.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.egatee.store.R;

public class AccountOrderItemView extends ConstraintLayout {

    TextView tvInfo,tvBadge;
    ImageView imIcon;

    CharSequence infoText;
    int iconImg;
    int badgeNum;

    public AccountOrderItemView(@NonNull Context context) {
        this(context,null);
    }

    public AccountOrderItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Indices are positions in the styleable array: 1 is the info text, 7 the icon and 0 the
        // badge. A missing value yields null or 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountSettingItemView);
        infoText = typedArray.getText(1);
        iconImg = typedArray.getResourceId(7,0);
        badgeNum = typedArray.getResourceId(0,0);
        typedArray.recycle();

        // initView must run before initText, because every setter uses views that only exist after
        // inflation.
        initView();
        initText();
    }

    private void initText(){
        setTopImg(iconImg);
        setInfo(infoText);
        // Concatenation turns the int into text, so the default 0 becomes "0" and hides the badge.
        setBadge(badgeNum+"");
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_account_order_layout,this);

        tvBadge = findViewById(R.id.tvBadge);
        tvInfo = findViewById(R.id.tvInfo);
        imIcon = findViewById(R.id.imIcon);
    }

    public void setBadge(String tvText){
        // Only an empty string or exactly "0" hides the badge; any other text, even "00", is
        // shown.
        if (TextUtils.isEmpty(tvText) || "0".equals(tvText)) {
            tvBadge.setVisibility(View.GONE);
        }else{
            tvBadge.setText(tvText);
            tvBadge.setVisibility(View.VISIBLE);
        }
    }

    public void setInfo(CharSequence tvText){
        // Empty text leaves the label's current text in place.
        if(!TextUtils.isEmpty(tvText)){
            tvInfo.setText(tvText);
        }
    }

    public void setTopImg(int resId){
        // An id of 0 changes nothing, so the icon keeps whatever visibility the layout gives it. A
        // real icon is tinted with the CE60039 color.
        if(resId != 0){
            imIcon.setVisibility(View.VISIBLE);
            imIcon.setImageResource(resId);
            imIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.CE60039)));
        }
    }

}
