/*
 * Holds one boolean flag, fill_shop_class, behind a getter and setter; @Keep stops code shrinking
 * from removing it.
 */
package com.transsion.shopnc.personalinfo;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import config.ApiConfig;

import app.net.UserSession;

import shop.listeners.PersonalInterestCallback;

import org.greenrobot.eventbus.Subscribe;

import unnamed.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the personal-interest step of registration. onCreate reads a RegisterInfoBean from the
 * intent and appends an "Add" entry, then layoutInterestViews builds one CheckedTextView per
 * interest and wraps the views into horizontal rows that fit the screen width. selectBtn toggles a
 * tapped view and keeps its checked state and the bean's type flag in step through a shared index.
 * The Next button joins the checked names and sends the first request still needed: the front
 * signage upload, the overall shop image upload, or the final form post. Back, or a
 * "personalInfoFinish" event, closes the screen.
 */
public class PersonalInterestActivity extends GXNewBaseActivity {
    /**
     * Registration data passed in from the previous screen; it is changed here by selection and
     * the Next click, and read by the upload and submit methods.
     */
    public RegisterInfoBean registerInfo;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llTypeContent)
    LinearLayout llTypeContent;
    /**
     * Placeholder size for new row params; createRowLayout replaces both dimensions right after
     * using it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the CheckedTextView objects in the same order as registerInfo.personal_interests, so
     * index i in one list matches index i in the other; selectBtn depends on this.
     */
    public ArrayList interestViews; // 存放视图的列表

    /**
     * Left empty; binding and view building happen in onCreate.
     */
    @Override
    public final void initView() {


    }

    /**
     * Creates a full-width, wrap-height horizontal row with a 5dp top margin and a 10dp bottom
     * margin; layoutInterestViews fills these rows with interest views.
     */
    public final LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(DEFAULT_VALUE, DEFAULT_VALUE);
        rowLayoutParams.setMargins(0, dpToPx(this, 5f), 0, dpToPx(this, 10f));
        rowLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rowLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rowLayout.setLayoutParams(rowLayoutParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        return rowLayout;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal_interest;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before layoutInterestViews, which adds children to llTypeContent.
        ButterKnife.bind(this);
        // Expects the extra to be present with a non-null personal_interests list; without them
        // the next lines throw NullPointerException.
        registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("registerInfoBean");
        // Appends an unselected pseudo-interest named "Add" at the end of the list;
        // layoutInterestViews finds it by name and draws it with a dotted background instead of
        // the checkbox style.
        RegisterInfoBean.PersonalInterests addPersonalInterests = new RegisterInfoBean.PersonalInterests();
        addPersonalInterests.name = "Add";
        addPersonalInterests.type = false;
        registerInfo.personal_interests.add(registerInfo.personal_interests.size(), addPersonalInterests);

        // Created before layout so layoutInterestViews has an empty list to fill.
        interestViews = new ArrayList();
        layoutInterestViews();
    }
    /**
     * Closes the screen when the string "personalInfoFinish" is posted on the event bus; any other
     * string is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("personalInfoFinish".equals(event)) {
            finish();
        }
    }


    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvNext:
                showErrorView();
                // Rebuilds selectPersonalInterests from the name of each checked interest with a ","
                // separator, starting from an empty value.
                registerInfo.selectPersonalInterests = "";
                for (RegisterInfoBean.PersonalInterests personalInterests : registerInfo.personal_interests) {
                    if (personalInterests.type) {
                        registerInfo.selectPersonalInterests = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectPersonalInterests), personalInterests.name, ",");
                    }
                }
                // The isEmpty guard stops substring from getting an end index of -1 when nothing
                // is checked; otherwise one trailing character is cut from the joined names.
                if (!registerInfo.selectPersonalInterests.isEmpty()) {
                    registerInfo.selectPersonalInterests = registerInfo.selectPersonalInterests.substring(0, registerInfo.selectPersonalInterests.length() - 1);
                }
                // local paths are uploaded first, remote (http) images are kept as they are
                if (TextUtils.isEmpty(registerInfo.shop_front_signage) || (!TextUtils.isEmpty(registerInfo.shop_front_signage) && !registerInfo.shop_front_signage.contains("http"))) {
                    // A local path is sent as a file; an empty value sends no file and passes
                    // del_front_signage as del_image_name instead.
                    String shop_front_signage = registerInfo.shop_front_signage;
                    ArrayList<File> files = new ArrayList<>();
                    HashMap<String, String> kInfo = new HashMap();
                    if (!TextUtils.isEmpty(shop_front_signage)) {
                        files.add(new File(shop_front_signage));
                    } else {
                        kInfo.put("del_image_name", registerInfo.del_front_signage);
                    }
                    kInfo.put("key", UserSession.userKey);
                    kInfo.put("member_name", registerInfo.memberName);

                    // The URL is baseUrl plus the upload_shop_front path, and callback tag 0 marks
                    // the front signage upload.
                    UserSession.upload(StringUtils.appendStrings(new StringBuilder(), ApiConfig.baseUrl, "/mobile/index.php?act=member_register&op=upload_shop_front"), files, kInfo, new PersonalInterestCallback(PersonalInterestActivity.this, 0));
                } else {
                    // Reached only when the front signage already contains "http". The overall
                    // image is uploaded if it is empty or local, and the form is posted directly
                    // only when both images contain "http".
                    if (TextUtils.isEmpty(registerInfo.overall_shop_image) || (!TextUtils.isEmpty(registerInfo.overall_shop_image) && !registerInfo.overall_shop_image.contains("http"))) {
                        uploadOverallShopImage(registerInfo.overall_shop_image);
                    } else {
                        submitRegisterInfo();
                    }
                }
                break;
        }
    }


    /**
     * Posts the collected form fields to registerMemberInfoUrl with callback tag 2; the Next click
     * must rebuild selectPersonalInterests before this runs.
     */
    public final void submitRegisterInfo() {
        HashMap<String, String> kInfo = new HashMap();
        kInfo.put("key", UserSession.userKey);
        kInfo.put("member_name", registerInfo.memberName);
        // String concatenation turns the Long into decimal text; with the bean defaults both times
        // are sent as "0".
        kInfo.put("shop_operation_start_time", registerInfo.shop_operation_start_time + "");
        kInfo.put("shop_operation_end_time", registerInfo.shop_operation_end_time + "");
        kInfo.put("stores_number", registerInfo.stores_number);
        kInfo.put("area_size", registerInfo.area_size);
        kInfo.put("monthly_sales", registerInfo.member_monthly_sales);
        kInfo.put("scope_of_business", registerInfo.selectShopType);
        kInfo.put("scope_of_class", registerInfo.selectShopCategoryId);
        kInfo.put("personal_interest", registerInfo.selectPersonalInterests);
        UserSession.post(ApiConfig.registerMemberInfoUrl(), kInfo, new PersonalInterestCallback(this, 2));
    }

    /**
     * Same request shape as the front signage upload, but for the overall shop image. A non-empty
     * path is sent as a file, an empty one passes del_shop_image as del_image_name, and tag 1
     * marks the request.
     */
    public final void uploadOverallShopImage(String shop_image) {
        ArrayList<File> files = new ArrayList<>();
        HashMap<String, String> kInfo = new HashMap();
        if (!TextUtils.isEmpty(shop_image)) {
            files.add(new File(shop_image));
        } else {
            kInfo.put("del_image_name", registerInfo.del_shop_image);
        }
        kInfo.put("key", UserSession.userKey);
        kInfo.put("member_name", registerInfo.memberName);
        UserSession.upload(StringUtils.appendStrings(new StringBuilder(), ApiConfig.baseUrl, "/mobile/index.php?act=member_register&op=upload_overall_shop"), files, kInfo, new PersonalInterestCallback(PersonalInterestActivity.this, 1));
    }

    /**
     * Works in two passes: it first creates and styles one CheckedTextView per interest, then
     * measures each view and packs the views left to right into rows.
     */
    public final void layoutInterestViews() {
        // Clears earlier rows before rebuilding.
        llTypeContent.removeAllViews();
        for (int i = 0; i < registerInfo.personal_interests.size(); i++) {
            RegisterInfoBean.PersonalInterests personalInterests = registerInfo.personal_interests.get(i);
            CheckedTextView ctvTextview = new CheckedTextView(this);
            ctvTextview.setText(personalInterests.name);
            ctvTextview.setTextSize(14f);
            ctvTextview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // The "Add" entry gets its own color and a dotted background, and no checked state is
            // set on it here; every other entry shows checked or unchecked from its type flag.
            if (personalInterests.name.equals("Add")) {
                ctvTextview.setTextColor(getResources().getColor(R.color.c54b1f2));
                ctvTextview.setBackgroundResource(R.mipmap.dottedline_two);
            } else {
                if (personalInterests.type) {
                    ctvTextview.setTextColor(getResources().getColor(R.color.cf1453d));
                    ctvTextview.setChecked(true);
                    ctvTextview.setBackgroundResource(R.drawable.type_checkbox);

                } else {
                    ctvTextview.setChecked(false);
                    ctvTextview.setTextColor(getResources().getColor(R.color.c9aa5ad));
                    ctvTextview.setBackgroundResource(R.drawable.type_checkbox);
                }
            }

            // Each view is 30dp tall with wrap width, a 20dp left margin and 20dp horizontal
            // padding.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(this, 30f));
            params.setMargins(dpToPx(PersonalInterestActivity.this, 20f), 0, 0, 0);
            ctvTextview.setPadding(dpToPx(PersonalInterestActivity.this, 20f), 0, dpToPx(PersonalInterestActivity.this, 20f), 0);
            ctvTextview.setGravity(Gravity.CENTER);
            ctvTextview.setLayoutParams(params);
            ctvTextview.setOnClickListener(new PersonalInterestClickListener(PersonalInterestActivity.this, ctvTextview));
            interestViews.add(ctvTextview);
        }
        // The full display width is the row limit, whatever llTypeContent's own width or padding
        // is.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // lineWidth is the running pixel width of the current row and starts at 20; margin is
        // added after each view placed in the same row.
        int lineWidth = 20, margin = 20;
        ViewGroup rowLayout = createRowLayout();
        TextView button;
        CheckedTextView ctvTextview;
        for (int i = 0; i < interestViews.size(); i++) {
            button = (TextView) interestViews.get(i);
            // Measuring with UNSPECIFIED gives the view's natural width before it is attached,
            // which the packing below needs.
            button.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = button.getMeasuredWidth();
            ctvTextview = (CheckedTextView) interestViews.get(i);
            System.out.println(i + "lineWidth:" + lineWidth);
            System.out.println(i + "buttonWidth:" + measuredWidth);
            // Example with width 1080: lineWidth 20 plus a 300px view is 320, and 420 < 1080, so
            // the view stays and lineWidth becomes 340. A second 300px view gives 640, and 740 <
            // 1080, so lineWidth becomes 660. A 400px view gives 1060, and 1160 is not below 1080,
            // so the row is flushed and a new row starts at 400.
            if (lineWidth < width) {
                lineWidth = lineWidth + measuredWidth;
                // wrap to a new row unless there is room left on the right
                if (lineWidth + 100 < width) {
                    rowLayout.addView(ctvTextview);
                    lineWidth = lineWidth + margin;
                } else {
                    // 添加到布局上去
                    llTypeContent.addView(rowLayout);
                    rowLayout = createRowLayout();
                    rowLayout.addView(ctvTextview);
                    // The new row starts at the view's width alone, without the margin that the
                    // other branch adds.
                    lineWidth = measuredWidth;
                }
            } else {
                // Reached only when an earlier step left lineWidth at or beyond the screen width;
                // the row is flushed the same way.
                llTypeContent.addView(rowLayout);
                rowLayout = createRowLayout();
                lineWidth = measuredWidth;
                rowLayout.addView(ctvTextview);
            }
            // The last row is never flushed inside the loop, so it is added here; the appended
            // "Add" entry keeps the list from being empty, so at least one row is added.
            if (i == interestViews.size() - 1) {
                llTypeContent.addView(rowLayout);
            }

        }


    }


    //判断当前选择的是第几个按钮
    public void selectBtn(View view) {

        // Finds the tapped view by equality and toggles it, copying the new state into the
        // personal_interests entry at the same index and switching the text color. The loop stops
        // at the first match and does nothing if no view matches.
        for (int i = 0; i < interestViews.size(); i++) {
            if (view.equals(interestViews.get(i))) {
                if (((CheckedTextView) interestViews.get(i)).isChecked()) {
                    ((CheckedTextView) interestViews.get(i)).setChecked(false);
                    registerInfo.personal_interests.get(i).type = false;
                    ((CheckedTextView) interestViews.get(i)).setTextColor(getResources().getColor(R.color.c9aa5ad));
                } else {
                    ((CheckedTextView) interestViews.get(i)).setTextColor(getResources().getColor(R.color.cf1453d));
                    ((CheckedTextView) interestViews.get(i)).setChecked(true);
                    registerInfo.personal_interests.get(i).type = true;

                }
                break;
            }

        }
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px
    public static int dpToPx(Context context, float dp) {
        // Rounds to nearest by adding 0.5 before truncating: at density 2.75, 10dp gives 27.5 +
        // 0.5 = 28 px, and 5dp gives 14.25, truncated to 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
