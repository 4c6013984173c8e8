/*
 * Shows each shop type from the intent's RegisterInfoBean as a toggleable chip, wraps the chips
 * into rows that fit the screen, and on Next joins the checked types into comma-separated names
 * and category ids. Chip i and shop_type entry i share an index, so a toggle updates the matching
 * model flag. With the default jumpType in India, Next first uploads the front image, then the
 * overall image, whichever is not yet an http value, and submits once both are. Outside India it
 * opens PersonalInterestActivity, and any other jumpType submits at once. Requests carry
 * ShopTypeCallback codes 0, 1 and 2 for front upload, overall upload and submit.
 */
package com.transsion.shopnc.personalinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.egatee.store.R;
import com.transsion.shopnc.env.EnvConfig;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import config.ApiConfig;
import org.greenrobot.eventbus.Subscribe;
import shop.listeners.ShopTypeCallback;
import app.net.UserSession;
import unnamed.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopTypeActivity extends GXNewBaseActivity {

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive input, e.g. density
     * 1.5 and 5dp give 7.5 + 0.5 = 8.0, so 8px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5f); // 밀도에 dp 값을 곱해서 계산
    }

    //跳转标识
    public static final int DEFAULT_JUMP_TYPE = 0;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.llTypeContent)
    LinearLayout llTypeContent;

    /**
     * Its shop_type flags hold the selection state; selectShopType and selectShopCategoryId are
     * rebuilt from them on each Next tap before anything is sent.
     */
    public RegisterInfoBean registerInfo;

    /**
     * Raw list of the chips in shop_type order, cast back to TextView or CheckedTextView when
     * read.
     */
    public ArrayList shopTypeViews;

    public int jumpType;

    public TypeAddDialog typeAddDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop_type;
    }

    @Override
    public final void initView() {

    }

    /**
     * The zero sizes given to the constructor are replaced before the params are applied; each row
     * is full width with 5dp above and 10dp below.
     */
    public final LinearLayout createRowLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        layoutParams.setMargins(0, dpToPx(this, 5.0f), 0, dpToPx(this, 10.0f));
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * scope_of_business and scope_of_class take the comma-joined strings built in onViewClicked,
     * so those must be computed before this runs; the "" + prefix turns the two times into their
     * string form whatever their type.
     */
    public final void submitRegisterInfo() {

        Map<String, String> param = new HashMap<String, String>();
        param.put("key", UserSession.userKey);
        param.put("member_name", registerInfo.memberName);
        param.put("shop_operation_start_time", "" + registerInfo.shop_operation_start_time);
        param.put("shop_operation_end_time", "" + registerInfo.shop_operation_end_time);
        param.put("stores_number", registerInfo.stores_number);
        param.put("area_size", registerInfo.area_size);
        param.put("monthly_sales", registerInfo.member_monthly_sales);
        param.put("scope_of_business", registerInfo.selectShopType);
        param.put("scope_of_class", registerInfo.selectShopCategoryId);
        param.put("personal_interest", registerInfo.selectPersonalInterests);

        UserSession.post(ApiConfig.submitRegisterInfoUrl(),param,new ShopTypeCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addShopTypeViews, which writes into llTypeContent.
        ButterKnife.bind(this);

        // Null when the intent lacks the extra; addShopTypeViews then lays out no chips.
        registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("registerInfoBean");

        jumpType = getIntent().getIntExtra("jumpType", DEFAULT_JUMP_TYPE);


        shopTypeViews = new ArrayList();

        addShopTypeViews();

    }

    /**
     * Finishes this screen when the delivered string is "personalInfoFinish"; other strings are
     * ignored.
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

                //默认获取店铺类型
                registerInfo.selectShopType = "";
                registerInfo.selectShopCategoryId = "";
                for (RegisterInfoBean.ShopType shopType : registerInfo.shop_type) {
                    if (shopType.type) {
                        // Appends each checked type's name plus a comma, starting from empty.
                        registerInfo.selectShopType = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectShopType), shopType.name, ",");
                        registerInfo.selectShopCategoryId = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectShopCategoryId), shopType.gc_id, ",");
                    }
                }
                // Drops the last character, the comma left after the final checked entry, e.g.
                // "A,B," becomes "A,B"; an empty string means nothing was checked and is sent
                // unchanged.
                if (!registerInfo.selectShopType.isEmpty()) {
                    registerInfo.selectShopType = registerInfo.selectShopType.substring(0, registerInfo.selectShopType.length() - 1);
                }
                if (!registerInfo.selectShopCategoryId.isEmpty()) {
                    registerInfo.selectShopCategoryId = registerInfo.selectShopCategoryId.substring(0, registerInfo.selectShopCategoryId.length() - 1);
                }
                if (jumpType == DEFAULT_JUMP_TYPE) {
                    if (EnvConfig.isIndia()) {

                        showErrorView();

                        // Because the second isEmpty test cannot hold once the first passes, this
                        // branch runs only when the front signage is non-empty and contains
                        // "http"; an empty value or a local path is uploaded below instead.
                        if (!TextUtils.isEmpty(registerInfo.shop_front_signage) && (TextUtils.isEmpty(registerInfo.shop_front_signage) || registerInfo.shop_front_signage.contains("http"))) {

                            // Same test for the overall image: an http value lets the form go out
                            // now, anything else is uploaded first.
                            if (!TextUtils.isEmpty(registerInfo.overall_shop_image) && (TextUtils.isEmpty(registerInfo.overall_shop_image) || registerInfo.overall_shop_image.contains("http"))) {
                                submitRegisterInfo();
                            } else {
                                uploadOverallShopImage(registerInfo.overall_shop_image);
                            }

                        } else {
                            //检查正面
                            String frontFullPath = registerInfo.shop_front_signage;
                            ArrayList<File> fileList = new ArrayList<File>();

                            Map<String, String> addParamFront = new HashMap<String, String>();
                            // A local path is sent as the file; an empty path sends no file and
                            // names del_front_signage for deletion instead.
                            if (!TextUtils.isEmpty(frontFullPath)) {
                                fileList.add(new File(frontFullPath));
                            } else {
                                addParamFront.put("del_image_name", registerInfo.del_front_signage);
                            }
                            addParamFront.put("key", UserSession.userKey);
                            addParamFront.put("member_name", registerInfo.memberName);
                            UserSession.upload(StringUtils.appendStrings(new StringBuilder(), ApiConfig.baseUrl, "/mobile/index.php?act=member_register&op=upload_shop_front"), fileList, addParamFront,new ShopTypeCallback(this, 0));
                        }


                    } else {
                        Intent intent = new Intent(this, PersonalInterestActivity.class);
                        intent.putExtra("registerInfoBean", registerInfo);
                        startActivity(intent);
                    }
                } else {
                    submitRegisterInfo();
                }
                break;
        }
    }

    public final void addShopTypeViews() {
        llTypeContent.removeAllViews();

        // A null bean, null list or empty list leaves shopTypeViews empty, and the wrap loop then
        // attaches no row.
        if (registerInfo != null && registerInfo.shop_type != null && registerInfo.shop_type.size() != 0) {
            for (int i = 0; i < registerInfo.shop_type.size(); i++) {
                RegisterInfoBean.ShopType shopType = registerInfo.shop_type.get(i);
                CheckedTextView checkedTextView = new CheckedTextView(this);
                checkedTextView.setText(shopType.name);
                checkedTextView.setTextSize(14f);
                checkedTextView.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_CENTER);
                if (shopType.type) {
                    checkedTextView.setTextColor(getResources().getColor(R.color.cf1453d));
                    checkedTextView.setChecked(true);
                    checkedTextView.setBackgroundResource(R.drawable.type_checkbox);
                } else {
                    checkedTextView.setChecked(false);
                    checkedTextView.setTextColor(getResources().getColor(R.color.c9aa5ad));
                    checkedTextView.setBackgroundResource(R.drawable.type_checkbox);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(this, 30.0f)
                );
                params.setMargins(dpToPx(this, 20.0f), 0, 0, 0);
                checkedTextView.setPadding(dpToPx(this, 20.0f), 0, dpToPx(this, 20.0f), 0);
                checkedTextView.setGravity(Gravity.CENTER);
                checkedTextView.setLayoutParams(params);
                checkedTextView.setOnClickListener(new ShopTypeClickListener(this, checkedTextView));

                // Appended in shop_type order, which selectBtn relies on to map a chip back to its
                // model entry.
                shopTypeViews.add(checkedTextView);
            }
        }

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // 이 점은 디스플레이의 실제 너비를 픽셀 단위로 나타냅니다.
        int screenWidth = point.x;

        LinearLayout rowLayout = createRowLayout();

        // Running row width in pixels. It starts at the 20dp margin and grows by that margin after
        // each chip placed in the row.
        int lineWidth = dpToPx(this, 20.0f);

        for (int i = 0; i < shopTypeViews.size(); i++) {

            TextView button = (TextView) shopTypeViews.get(i);
            // MeasureSpec mode 0 is UNSPECIFIED, so the unattached chip reports its natural width,
            // which drives the wrap decision.
            button.measure(
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0)
            );
            int buttonWidth = button.getMeasuredWidth();

            CheckedTextView checkboxButton = (CheckedTextView) shopTypeViews.get(i);

            System.out.println("" + i + "lineWidth:" + lineWidth);
            System.out.println("" + i + "buttonWidth:" + buttonWidth);

            // A chip joins the row when running width plus chip plus 100px slack stays under the
            // screen width; lineWidth grows by the chip only if the first test passes. Example,
            // 1080px screen, 55px margin, 300px chips: 55+300+100=455 fits, width 410; 710+100
            // fits, 765; 1065+100 does not, so a new row starts at 410.
            if (lineWidth < screenWidth && (lineWidth += buttonWidth) + 100 < screenWidth) {
                rowLayout.addView(checkboxButton);
                lineWidth += dpToPx(this, 20.0f);
                // The final chip must attach its row here because no later iteration will.
                if (i == shopTypeViews.size() - 1) {
                    llTypeContent.addView(rowLayout);
                }
            } else {
                // Attaches the full row and starts a new one with this chip. The new width is the
                // chip's plus its margin and the next chip's margin.
                llTypeContent.addView(rowLayout);

                rowLayout = createRowLayout();

                rowLayout.addView(checkboxButton);

                lineWidth = dpToPx(this, 20.0f) + buttonWidth + dpToPx(this, 20.0f);

                if (i == shopTypeViews.size() - 1) {
                    llTypeContent.addView(rowLayout);
                }
            }
        }
    }

    /**
     * User key and member name go with both the file and the delete case; callback code 1 marks
     * this request.
     */
    public final void uploadOverallShopImage(String backFullPath) {
        ArrayList<File> fileList = new ArrayList<File>();
        Map<String, String> addParamFront = new HashMap<String, String>();

        if (!TextUtils.isEmpty(backFullPath)) {
            fileList.add(new File(backFullPath));
        } else {
            addParamFront.put("del_image_name", registerInfo.del_shop_image);
        }
        addParamFront.put("key", UserSession.userKey);
        addParamFront.put("member_name", registerInfo.memberName);
        UserSession.upload(StringUtils.appendStrings(new StringBuilder(), ApiConfig.baseUrl, "/mobile/index.php?act=member_register&op=upload_overall_shop"), fileList, addParamFront,new ShopTypeCallback(this, 1));
    }

    /**
     * Finds the chip equal to view, flips its checked state, text color and the shop_type flag at
     * the same index, then stops; a view not in the list changes nothing, and the background is
     * left as is.
     */
    public void selectBtn(View view) {
        for (int i = 0; i < shopTypeViews.size(); ++i) {
            if (view.equals(shopTypeViews.get(i))) {
                if (((CheckedTextView) shopTypeViews.get(i)).isChecked()) {
                    ((CheckedTextView) shopTypeViews.get(i)).setChecked(false);
                    registerInfo.shop_type.get(i).type = false;
                    ((CheckedTextView) shopTypeViews.get(i)).setTextColor(getResources().getColor(R.color.c9aa5ad));
                } else {
                    ((CheckedTextView) shopTypeViews.get(i)).setTextColor(getResources().getColor(R.color.cf1453d));
                    ((CheckedTextView) shopTypeViews.get(i)).setChecked(true);
                    registerInfo.shop_type.get(i).type = true;
                }
                break;
            }
        }
    }


}
