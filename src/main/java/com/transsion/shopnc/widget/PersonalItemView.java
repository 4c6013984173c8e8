/*
 * Row view inflated from one layout that holds three alternative sections, chosen by the showType
 * attribute. Type 0 shows left and right text with optional icons, type 1 shows top and bottom
 * text, and type 2 shows a top image over a bottom text. The attribute constructor reads all
 * attributes, then initView inflates the layout and looks up only the chosen section's views, then
 * initText fills type 0. Views of the other sections stay null, so each setter must match the
 * chosen type.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.egatee.store.R;

public class PersonalItemView extends LinearLayout {

	TextView tv_left;
	TextView tv_right;
	TextView tv_top;
	TextView tv_bottom;
	TextView tv_bottom_2;
	ImageView iv_left;
	ImageView iv_right;
	ImageView img_top;

	int showType = 0;

	CharSequence left_text;
	CharSequence right_text;
	CharSequence top_text;
	CharSequence bottom_text;
	int img_topId;
	int left_img;
	int right_img;
	float leftTextSize;
	float rightTextSize;
	int right_text_color;
	LinearLayout ll_horizontal, ll_type_1, ll_type_2;

	public PersonalItemView(Context context) {
		// With null attributes the styled lookup returns defaults, so this builds a type 0 row
		// with no text and both icons hidden.
		this(context, null);
	}

	public TextView getRightTextView() {
		return tv_right;
	}

	public void initText() {
		if (showType == 0) {
			setLeftText(left_text);
			setRightText(right_text);
			if (left_img == 0) {
				iv_left.setVisibility(GONE);
			} else {
				iv_left.setVisibility(VISIBLE);
				iv_left.setImageResource(left_img);
			}
			setRightIcon(right_img);
		}

	}

	public void initView() {
		// 从Layout文件将界面元素解析出来
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.item_personal_normal, this);

		ll_horizontal = findViewById(R.id.ll_horizontal);
		ll_type_1 = findViewById(R.id.ll_type_1);
		ll_type_2 = findViewById(R.id.ll_type_2);
		if (showType == 0) {
			ll_horizontal.setVisibility(VISIBLE);
			ll_type_1.setVisibility(GONE);
			ll_type_2.setVisibility(GONE);
			tv_left = findViewById(R.id.tv_left);
			tv_right = findViewById(R.id.tv_right);
			iv_left = findViewById(R.id.iv_left);
			iv_right = findViewById(R.id.iv_right);
			// The text sizes default to a nonzero value, so these lines run unless an attribute
			// sets 0; the size goes straight to the paint, in pixels.
			if (leftTextSize != 0) {
				tv_left.getPaint().setTextSize(leftTextSize);
			}
			if (rightTextSize != 0) {
				tv_right.getPaint().setTextSize(rightTextSize);
			}
		} else if (showType == 1) {
			ll_horizontal.setVisibility(GONE);
			ll_type_1.setVisibility(VISIBLE);
			ll_type_2.setVisibility(GONE);
			tv_top = findViewById(R.id.tv_top);
			tv_bottom = findViewById(R.id.tv_bottom);
			tv_top.setText(top_text);
			tv_bottom.setText(bottom_text);
		} else if (showType == 2) {
			ll_horizontal.setVisibility(GONE);
			ll_type_1.setVisibility(GONE);
			ll_type_2.setVisibility(VISIBLE);
			img_top = findViewById(R.id.img_top);
			if (img_topId != 0) {
				img_top.setImageResource(img_topId);
			}
			tv_bottom_2 = findViewById(R.id.tv_bottom_2);
		}
	}

	public void setLeftText(CharSequence text) {
		// Empty or null text leaves the view's visibility and text as the layout set them.
		if (!TextUtils.isEmpty(text)) {
			tv_left.setVisibility(View.VISIBLE);
			tv_left.setText(text);
		}
	}

	public void setRightIcon(int iconId) {
		if (iconId == 0) {
			iv_right.setVisibility(View.GONE);
		} else {
			iv_right.setVisibility(View.VISIBLE);
			iv_right.setImageResource(iconId);
		}
	}

	public void setRightText(CharSequence text) {
		if (!TextUtils.isEmpty(text)) {
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText(text);
			// The attribute colour is applied again on every call, replacing any colour given
			// earlier through setRightTextColor.
			tv_right.setTextColor(right_text_color);
		}
	}

	public void setRightTextClickListener(OnClickListener listener) {
		tv_right.setOnClickListener(listener);
	}

	public void setRightTextColor(int color) {
		tv_right.setTextColor(color);
	}

	public PersonalItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonalItemView);
		left_text = ta.getText(2);
		right_text = ta.getText(5);
		left_img = ta.getResourceId(1, 0);
		right_img = ta.getResourceId(4, 0);
		right_text_color = ta.getColor(6, getResources().getColor(R.color.c000000));
		showType = ta.getInt(8, 0);
		img_topId = ta.getResourceId(9, 0);
		// The default is 18 sp in pixels, rounded by adding 0.5 and truncating: at scaledDensity
		// 2.75, 49.5 + 0.5 gives 50.
		leftTextSize = ta.getDimension(3,
				(int) ((getContext().getResources().getDisplayMetrics().scaledDensity * 18) + 0.5f));
		rightTextSize = ta.getDimension(7,
				(int) ((getContext().getResources().getDisplayMetrics().scaledDensity * 18) + 0.5f));
		top_text = ta.getText(10);
		bottom_text = ta.getText(0);

		ta.recycle();
		// initView must run before initText, because initText writes into the views that initView
		// looks up.
		initView();
		initText();
	}

	/**
	 * 顶部文字
	 */
	public void setTop_text(String top_text) {
		this.top_text = top_text;
		if (TextUtils.isEmpty(top_text)) {
			tv_top.setVisibility(View.GONE);
		} else {
			tv_top.setVisibility(View.VISIBLE);
			tv_top.setText(top_text);
		}

	}
}
