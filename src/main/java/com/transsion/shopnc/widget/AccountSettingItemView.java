/*
 * Settings row that inflates a layout holding a left icon, left title and left info text, a right
 * text and right icon, and a notice marker. XML attributes fill the row once at construction
 * through the same setters callers use later. Most setters hide their view when given empty text
 * or a zero resource id. The notice marker and the right icon also have setters that take a View
 * visibility constant directly.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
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

import com.egatee.store.R;

public class AccountSettingItemView extends ConstraintLayout {

    TextView tv_left,tv_right,tv_left_info;
    ImageView iv_left,iv_right;


    CharSequence left_text,left_infoText,right_text;
    int left_img,right_img,right_text_color;
    /**
     * Not set from attributes; only setNoticeShow changes it after inflation.
     */
    ImageView ivNotice;

    public AccountSettingItemView(@NonNull Context context) {
        this(context,null);
    }

    public AccountSettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices: 4 is the left text, 3 the left info, 6 the right text, 2 the left
        // icon (default 0, hidden) and 5 the right icon. If no right icon is given, it falls back
        // to the bundled arrow, so the arrow is shown by default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountSettingItemView);
        left_text = typedArray.getText(4);
        left_infoText = typedArray.getText(3);
        right_text = typedArray.getText(6);
        left_img = typedArray.getResourceId(2,0);
        right_img = typedArray.getResourceId(5,R.mipmap.icon_account_rignt_icon);
        typedArray.recycle();

        // Views must be bound before initText calls the setters, or they would dereference null
        // fields.
        initView();
        initText();
    }

    private void initText(){
        setLeftIcon(left_img);
        setLeftText(left_text);
        setLeftInfoText(left_infoText);
        setRightText(right_text);
        setRightIcon(right_img);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_account_setting_layout,this);
        tv_left = findViewById(R.id.tvItemName);
        tv_left_info = findViewById(R.id.tvInfoName);
        tv_right = findViewById(R.id.tvItemInfo);
        iv_left = findViewById(R.id.imItemIcon);
        iv_right = findViewById(R.id.imItemRight);
        ivNotice = findViewById(R.id.ivNotice);
    }

    /**
     * Unlike the other text setters, empty text neither hides the label nor clears it, so earlier
     * text and visibility remain.
     */
    public void setLeftText(CharSequence tvText){
        if(!TextUtils.isEmpty(tvText)){
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(tvText);
        }
    }

    /**
     * Empty text hides the info label completely, so it takes no space in the row.
     */
    public void setLeftInfoText(CharSequence tvText){
        if(!TextUtils.isEmpty(tvText)){
            tv_left_info.setVisibility(View.VISIBLE);
            tv_left_info.setText(tvText);
        }else {
            tv_left_info.setVisibility(View.GONE);
        }
    }

    public void setRightText(CharSequence tvText){
        if(!TextUtils.isEmpty(tvText)){
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(tvText);
        }else{
            tv_right.setVisibility(View.GONE);
        }
    }

    /**
     * A resource id of 0 means no icon and collapses the view with GONE.
     */
    public void setLeftIcon(int resId){
        if(resId == 0){
            iv_left.setVisibility(View.GONE);
        }else{
            iv_left.setVisibility(View.VISIBLE);
            iv_left.setImageResource(resId);
        }
    }

    public void setRightIcon(int resId){
        if(resId == 0){
            iv_right.setVisibility(View.GONE);
        }else{
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(resId);
        }
    }
    /**
     * Takes a View visibility constant such as View.GONE, overriding what setRightIcon chose, with
     * no resource check.
     */
    public void setRightIconVisibility(int visibility){
        iv_right.setVisibility(visibility);
    }

    /**
     * Takes a View visibility constant to show or hide the notice marker.
     */
    public void setNoticeShow(int visibility){
        ivNotice.setVisibility(visibility);
    }
}
