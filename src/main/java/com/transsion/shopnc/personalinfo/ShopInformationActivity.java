/*
 * Collects a shop's operating hours, offline store count, floor area and monthly sales band. It
 * pre-fills them from a RegisterInfoBean passed in the launching intent, writes the edits back
 * onto that same bean and forwards it to ShopTypeNewActivity. onCreate fills the views and picks
 * which of two monthly-sales rows to show from the saved language. It also builds one options
 * picker from the monthly_sales names. Taps go through onViewClicked, and each time tap builds a
 * fresh hours-and-minutes picker. The startTime/endTime fields and the pickers are shared with
 * listener objects that receive this activity.
 */
package com.transsion.shopnc.personalinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

@Deprecated
public class ShopInformationActivity extends GXNewBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are only usable after that call.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvCloseTime)
    TextView tvCloseTime;
    @BindView(R.id.etOfflineStores)
    EditText etOfflineStores;
    @BindView(R.id.etAreaSize)
    EditText etAreaSize;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvMonthlyCurrency)
    TextView tvMonthlyCurrency;
    @BindView(R.id.tvMonthlySales)
    TextView tvMonthlySales;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.rlMonthlySales)
    RelativeLayout rlMonthlySales;
    @BindView(R.id.tvMonthlyCurrency1)
    TextView tvMonthlyCurrency1;
    @BindView(R.id.tvMonthlySales1)
    TextView tvMonthlySales1;
    @BindView(R.id.ivArrow1)
    ImageView ivArrow1;
    @BindView(R.id.rlMonthlySales1)
    LinearLayout rlMonthlySales1;
    /**
     * Null until loaded from a non-zero saved time or set while this screen is open; Next copies
     * only non-null values into the bean.
     */
    public Date startTime;
    public Date endTime;
    /**
     * Evaluated once when the activity object is constructed, so a language change while this
     * screen is open is not seen until it is recreated.
     */
    public final String language = SpUtils.getString2("egt-lang","en-US");
    /**
     * The same instance is mutated on Next and then put into the intent for the next screen.
     */
    public RegisterInfoBean registerInfo;//上个界面的数据带过来
    /**
     * Built once in onCreate and reused on every monthly-sales tap, so its last selection carries
     * over between opens.
     */
    public OptionsPickerView optionsPicker;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop_information;
    }

    @Override
    public final void initView() {
     
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // Read before any view is filled; every later step dereferences this bean.
        registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("registerInfoBean");
        ToastUtils.setLabelText(tvStartTime, getResources().getString(R.string.start_time));
        ToastUtils.setLabelText(tvCloseTime, getResources().getString(R.string.close_time));
        //营业时间
        if (registerInfo.shop_operation_start_time != null && registerInfo.shop_operation_start_time.longValue() != 0L) {
            startTime = new Date(registerInfo.shop_operation_start_time.longValue());
            tvStartTime.setText(new SimpleDateFormat("HH : mm").format(startTime));
        }
        if (registerInfo.shop_operation_end_time != null && registerInfo.shop_operation_end_time.longValue() != 0L) {
            endTime = new Date(registerInfo.shop_operation_end_time.longValue());
            tvCloseTime.setText(new SimpleDateFormat("HH : mm").format(endTime));
        }
        //门店数量
        etOfflineStores.setText(registerInfo.stores_number);
        // Exact match only: "fr" shows the second row, while a value such as "fr-FR" takes the
        // else branch.
        if (language.equals("fr")) {
            rlMonthlySales1.setVisibility(View.VISIBLE);
            tvMonthlyCurrency.setVisibility(View.GONE);
            tvMonthlySales.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        } else {
            rlMonthlySales1.setVisibility(View.GONE);
            tvMonthlyCurrency.setVisibility(View.VISIBLE);
            tvMonthlySales.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }
        // Both currency views are filled whichever row is visible, so the two rows never show
        // different currencies.
        tvMonthlyCurrency.setText(registerInfo.currency);
        tvMonthlyCurrency1.setText(registerInfo.currency);
        //门店面积
        etAreaSize.setText(registerInfo.area_size);
        //月销售额
        if (!TextUtils.isEmpty(registerInfo.member_monthly_sales)) {
            tvMonthlySales.setText(registerInfo.member_monthly_sales);
            tvMonthlySales1.setText(registerInfo.member_monthly_sales);
        } else {
            tvMonthlySales.setText(registerInfo.monthly_sales != null && registerInfo.monthly_sales.size() > 0
                    ? registerInfo.monthly_sales.get(0).name : "");
            tvMonthlySales1.setText(registerInfo.monthly_sales != null && registerInfo.monthly_sales.size() > 0
                    ? registerInfo.monthly_sales.get(0).name : "");
        }

        MonthlySalesSelectListener optionsListener = new MonthlySalesSelectListener(this);
        PickerOptions optionsConfig = new PickerOptions(1);
        optionsConfig.context = this;
        optionsConfig.optionsSelectListener = optionsListener;
        optionsConfig.textContentConfirm = getString(R.string.ensure);
        optionsConfig.textContentCancel = getString(R.string.t_cancel);
        optionsConfig.textSizeSubmitCancel = 16;
        optionsConfig.textColorConfirm = 0xFFFF6767;
        optionsConfig.textColorCancel = 0xFF999999;
        optionsConfig.bgColorTitle = 0xFFF4F4F4;
        optionsConfig.textSizeTitle = 45;
        optionsConfig.textSizeContent = 18;
        optionsConfig.textColorCenter = 0xFF333333;
        // The alpha byte is set here, like the other colours, so this colour is fully
        // opaque when treated as ARGB.
        optionsConfig.textColorOut = 0xFF999999;
        optionsConfig.dividerColor = 0xFFEEEEEE;
        optionsConfig.cyclic1 = false;
        optionsConfig.cyclic2 = false;
        optionsConfig.cyclic3 = false;
        // Start on the first item; a tap on a monthly-sales row may override this through
        // setSelectOptions before showing.
        optionsConfig.option1 = 0;
        optionsConfig.option2 = 0;
        optionsConfig.option3 = 0;
        optionsConfig.cyclic = true;
        optionsConfig.isCenterLabel = false;
        optionsConfig.isRestoreItem = true;
        optionsConfig.lineSpacingMultiplier = 2.5f;
        optionsPicker = new OptionsPickerView(optionsConfig);

        //月销售额选项只用第一列
        ArrayList<String> items = new ArrayList<>();
        if (registerInfo != null && registerInfo.monthly_sales != null) {
            for (RegisterInfoBean.MonthlySales sales : registerInfo.monthly_sales) {
                items.add(sales.name);
            }
            optionsPicker.setPicker(items);
        } else {
            ToastUtils.showToast(this, "no options");
        }
        // The second argument tells the watcher which field it observes: 0 for the store count, 1
        // for the area.
        etOfflineStores.addTextChangedListener(new ZeroResetWatcher(this, 0));
        etAreaSize.addTextChangedListener(new ZeroResetWatcher(this, 1));
    }

    /**
     * Uses the focused view's window token to close the soft keyboard; when nothing has focus it
     * does nothing.
     */
    public final void hideKeyboard() {
        View v = this.getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvNext,
            R.id.tvStartTime,R.id.tvCloseTime,
            R.id.rlMonthlySales,R.id.rlMonthlySales1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The sales value is read from tvMonthlySales only; tvMonthlySales1 in the French row
            // is not read here.
            case R.id.tvNext:
                hideKeyboard();
                //营业时间
                if (startTime != null)
                    registerInfo.shop_operation_start_time = startTime.getTime();
                if (endTime != null)
                    registerInfo.shop_operation_end_time = endTime.getTime();
                //门店数量
                registerInfo.stores_number = etOfflineStores.getText().toString().trim();
                //门店面积
                registerInfo.area_size = etAreaSize.getText().toString().trim();
                //月销售额
                registerInfo.member_monthly_sales = tvMonthlySales.getText().toString().trim();
                Intent intent = new Intent(this, ShopTypeNewActivity.class);
                intent.putExtra("registerInfoBean", registerInfo);
                intent.putExtra("jumpType", 0);
                startActivity(intent);

                break;
            case R.id.rlMonthlySales:
            case R.id.rlMonthlySales1:
                hideKeyboard();
                //月销售额
                String monthley_sales = tvMonthlySales==null||tvMonthlySales.getText()==null?"":tvMonthlySales.getText().toString();
                monthley_sales = monthley_sales.trim();
                if(registerInfo!=null&&registerInfo.monthly_sales!=null){
                    for(int i = 0;i<registerInfo.monthly_sales.size();i++){
                        if(registerInfo.monthly_sales.get(i).name.equals(monthley_sales)){
                            optionsPicker.setSelectOptions(i);
                            break;
                        }
                    }
                    optionsPicker.show();
                }else {
                    ToastUtils.showToast(this, "no options");
                }
                break;
            case R.id.tvStartTime:
                hideKeyboard();
                // 0 selects the opening time and 1 the closing time; the same value goes to the
                // listener so it knows which field to update.
                showTimePicker(0);
                break;
            case R.id.tvCloseTime:
                hideKeyboard();
                showTimePicker(1);
                break;
        }
    }

    /**
     * Replaced by a newly built picker on every call to showTimePicker.
     */
    public TimePickerView timePicker;
    public final void showTimePicker(int type) {

        // The start and end range calendars are later moved to span the whole day of the default
        // time. starthour and endhour are computed but never used.
        Calendar starCalendar = Calendar.getInstance();
        int starthour = starCalendar.get(Calendar.HOUR_OF_DAY);

        Calendar endCalendar = Calendar.getInstance();
        int endhour = endCalendar.get(Calendar.HOUR_OF_DAY);

        // Starts at the current time and is then replaced by the stored start or end time for the
        // chosen type when one exists.
        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.setTime(new Date());

        if (type == 0) {
            if (startTime != null)
                defaultCalendar.setTime(startTime);
        } else {
            if (endTime != null)
                defaultCalendar.setTime(endTime);
        }

        PickerOptions pickerConfig;
        ShopTimeAndImageListener timextListener = new ShopTimeAndImageListener(this, type);
        pickerConfig = new PickerOptions(2);
        pickerConfig.context = this;
        pickerConfig.timeSelectListener = timextListener;
        //只显示时、分
        pickerConfig.type = new boolean[]{false, false, false, true, true, false};
        // Restricts the wheels to the calendar day of the default time: for a default of 14:30,
        // the range runs from 00:00:00.000 to 23:59:59.999 of that same day, so only the hour and
        // minute can change.
        starCalendar.setTime(defaultCalendar.getTime());
        starCalendar.set(Calendar.HOUR_OF_DAY, 0);
        starCalendar.set(Calendar.MINUTE, 0);
        starCalendar.set(Calendar.SECOND, 0);
        starCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.setTime(defaultCalendar.getTime());
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        pickerConfig.startDate = starCalendar;
        pickerConfig.endDate = endCalendar;
        pickerConfig.textContentConfirm = getString(R.string.ensure);
        pickerConfig.textContentCancel = getString(R.string.t_cancel);
        pickerConfig.textSizeSubmitCancel = 16;
        pickerConfig.textColorConfirm = 0xFFFF6767;
        pickerConfig.textColorCancel = 0xFF999999;
        pickerConfig.bgColorTitle = 0xFFF4F4F4;
        pickerConfig.textSizeTitle = 45;
        pickerConfig.textSizeContent = 20;
        pickerConfig.textColorCenter = 0xFF333333;
        pickerConfig.textColorOut = 0xFF999999;
        pickerConfig.dividerColor = 0xFFEEEEEE;
        // Empty labels leave no unit text beside the wheel numbers.
        pickerConfig.label_year = "";
        pickerConfig.label_month = "";
        pickerConfig.label_day = "";
        pickerConfig.label_hours = "";
        pickerConfig.label_minutes = "";
        pickerConfig.label_seconds = "";
        pickerConfig.cyclic = true;
        pickerConfig.isCenterLabel = false;
        pickerConfig.lineSpacingMultiplier = 2.5f;
        timePicker = new TimePickerView(pickerConfig);
        // Set after construction so the wheels open on the stored time, or on now when none is
        // stored.
        timePicker.setDate(defaultCalendar);
        timePicker.show();
    }



    /**
     * Finishes this screen only for the exact string "personalInfoFinish"; any other string is
     * ignored.
     */
    @Subscribe
    public void onEvent(String eventTag) {
        if ("personalInfoFinish".equals(eventTag)) {
            finish();
        }
    }
}
