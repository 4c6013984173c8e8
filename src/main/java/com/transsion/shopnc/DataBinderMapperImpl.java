/*
 * Maps Android layout resource ids to the binding classes that wrap an inflated root view, for the
 * androidx data binding runtime. A static SparseIntArray, filled once in the static initializer
 * before any method can run, turns each R.layout id into a dense local id from 1 to 69.
 * getDataBinder uses that local id to choose one of two switch blocks of at most 50 cases. Each
 * case checks the root view's tag against one expected "layout/<name>_0" string, then builds the
 * matching binding or throws. getLayoutId and convertBrIdToString answer from the BindingLayouts
 * and BindingKeys tables, and collectDependencies names the library's base adapter mapper as the
 * one dependency.
 */
package com.transsion.shopnc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.databinding.ActivityAccessoryIncentiveBindingImpl;
import com.transsion.shopnc.databinding.ActivityAccessoryUploadBindingImpl;
import com.transsion.shopnc.databinding.ActivityAfterSaleListBindingImpl;
import com.transsion.shopnc.databinding.ActivityAfterSalesDetailBindingImpl;
import com.transsion.shopnc.databinding.ActivityAfterSalesProcessBindingImpl;
import com.transsion.shopnc.databinding.ActivityAfterSalesSubmitSuccessBindingImpl;
import com.transsion.shopnc.databinding.ActivityApplyAfterSaleBindingImpl;
import com.transsion.shopnc.databinding.ActivityApplyAfterSalesAddressBindingImpl;
import com.transsion.shopnc.databinding.ActivityApplyAfterSalesBatchReturnBindingImpl;
import com.transsion.shopnc.databinding.ActivityBaseMvvmBindingImpl;
import com.transsion.shopnc.databinding.ActivityBindingPhoneDialogBindingImpl;
import com.transsion.shopnc.databinding.ActivityBuyerQrBindingImpl;
import com.transsion.shopnc.databinding.ActivityChooseRetailerAndCategoryBindingImpl;
import com.transsion.shopnc.databinding.ActivityDbrProductBindingImpl;
import com.transsion.shopnc.databinding.ActivityDbrProductSecondBindingImpl;
import com.transsion.shopnc.databinding.ActivityDevicesBindingImpl;
import com.transsion.shopnc.databinding.ActivityFollowRecordListBindingImpl;
import com.transsion.shopnc.databinding.ActivityHomeSecondBindingImpl;
import com.transsion.shopnc.databinding.ActivityInvoiceManagerBindingImpl;
import com.transsion.shopnc.databinding.ActivityLoginRegisterBindingImpl;
import com.transsion.shopnc.databinding.ActivityMessageCenterBindingImpl;
import com.transsion.shopnc.databinding.ActivityMessageCenterListBindingImpl;
import com.transsion.shopnc.databinding.ActivityMvvmListBindingImpl;
import com.transsion.shopnc.databinding.ActivityMvvmSampleBindingImpl;
import com.transsion.shopnc.databinding.ActivityMySalesmanBindingImpl;
import com.transsion.shopnc.databinding.ActivityOrderDetailBindingImpl;
import com.transsion.shopnc.databinding.ActivityOrderSubmissionStatusBindingImpl;
import com.transsion.shopnc.databinding.ActivityRebateListBindingImpl;
import com.transsion.shopnc.databinding.ActivitySaveMoneyBindingImpl;
import com.transsion.shopnc.databinding.ActivityScanImeiRebateBindingImpl;
import com.transsion.shopnc.databinding.ActivitySearchResultListBindingImpl;
import com.transsion.shopnc.databinding.ActivitySelectAfterSaleTypeBindingImpl;
import com.transsion.shopnc.databinding.ActivitySettingEnvironmentBindingImpl;
import com.transsion.shopnc.databinding.ActivitySubmitScanImeiBindingImpl;
import com.transsion.shopnc.databinding.ActivityVerfyCodeDialogBindingImpl;
import com.transsion.shopnc.databinding.ActivityWriteReviewLayoutBindingImpl;
import com.transsion.shopnc.databinding.FragmentAfterSalesListBindingImpl;
import com.transsion.shopnc.databinding.FragmentCartBindingImpl;
import com.transsion.shopnc.databinding.FragmentCategoryChildBindingImpl;
import com.transsion.shopnc.databinding.FragmentChooseCategoryBindingImpl;
import com.transsion.shopnc.databinding.FragmentChooseRetailerBindingImpl;
import com.transsion.shopnc.databinding.FragmentCouponsBindingImpl;
import com.transsion.shopnc.databinding.FragmentCreatePinBindingImpl;
import com.transsion.shopnc.databinding.FragmentCreatePinConfirmBindingImpl;
import com.transsion.shopnc.databinding.FragmentCreatePinTipsBindingImpl;
import com.transsion.shopnc.databinding.FragmentHomeBindingImpl;
import com.transsion.shopnc.databinding.FragmentLoginBindingImpl;
import com.transsion.shopnc.databinding.FragmentLoginNewBindingImpl;
import com.transsion.shopnc.databinding.FragmentLoginOtpNewBindingImpl;
import com.transsion.shopnc.databinding.FragmentLoginPinBindingImpl;
import com.transsion.shopnc.databinding.FragmentNewRegisterBindingImpl;
import com.transsion.shopnc.databinding.FragmentOrderDetailBindingImpl;
import com.transsion.shopnc.databinding.FragmentPopPerfectInfoBindingImpl;
import com.transsion.shopnc.databinding.FragmentProductListBindingImpl;
import com.transsion.shopnc.databinding.FragmentRebateListBindingImpl;
import com.transsion.shopnc.databinding.FragmentRegisterAuditBindingImpl;
import com.transsion.shopnc.databinding.FragmentResetPasswordNewBindingImpl;
import com.transsion.shopnc.databinding.FragmentResetPinBindingImpl;
import com.transsion.shopnc.databinding.FragmentRetrievePasswordNewBindingImpl;
import com.transsion.shopnc.databinding.FragmentSecondShopInfoBindingImpl;
import com.transsion.shopnc.databinding.FragmentSelectCountryBindingImpl;
import com.transsion.shopnc.databinding.FragmentSellerListBindingImpl;
import com.transsion.shopnc.databinding.FragmentTabHomeBindingImpl;
import com.transsion.shopnc.databinding.ItemAfterSaleListContentBindingImpl;
import com.transsion.shopnc.databinding.ItemListDbsampleBindingImpl;
import com.transsion.shopnc.databinding.ItemRebateListBindingImpl;
import com.transsion.shopnc.databinding.ItemRecommendHeadBindingImpl;
import com.transsion.shopnc.databinding.ItemRecommendItemBindingImpl;
import com.transsion.shopnc.databinding.PopCategoryTabBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BindingKeys;
import app.databinding.BindingLayouts;

/**
 * Holds no instance fields. Every method reads only the static table below or the BindingLayouts
 * and BindingKeys tables, so separate instances give the same answer to every query.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 69 without gaps, in the same order as the imports and the switch
     * cases. Zero is never used, because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder treats 0 as "not one of these layouts". A new layout needs the next free
     * number, a put in the static block, and a case in the switch block chosen by (id - 1) / 50.
     */
    private static final int LAYOUT_ACTIVITYACCESSORYINCENTIVE = 1;
    private static final int LAYOUT_ACTIVITYACCESSORYUPLOAD = 2;
    private static final int LAYOUT_ACTIVITYAFTERSALELIST = 3;
    private static final int LAYOUT_ACTIVITYAFTERSALESDETAIL = 4;
    private static final int LAYOUT_ACTIVITYAFTERSALESPROCESS = 5;
    private static final int LAYOUT_ACTIVITYAFTERSALESSUBMITSUCCESS = 6;
    private static final int LAYOUT_ACTIVITYAPPLYAFTERSALE = 7;
    private static final int LAYOUT_ACTIVITYAPPLYAFTERSALESADDRESS = 8;
    private static final int LAYOUT_ACTIVITYAPPLYAFTERSALESBATCHRETURN = 9;
    private static final int LAYOUT_ACTIVITYBASEMVVM = 10;
    private static final int LAYOUT_ACTIVITYBINDINGPHONEDIALOG = 11;
    private static final int LAYOUT_ACTIVITYBUYERQR = 12;
    private static final int LAYOUT_ACTIVITYCHOOSERETAILERANDCATEGORY = 13;
    private static final int LAYOUT_ACTIVITYDBRPRODUCT = 14;
    private static final int LAYOUT_ACTIVITYDBRPRODUCTSECOND = 15;
    private static final int LAYOUT_ACTIVITYDEVICES = 16;
    private static final int LAYOUT_ACTIVITYFOLLOWRECORDLIST = 17;
    private static final int LAYOUT_ACTIVITYHOMESECOND = 18;
    private static final int LAYOUT_ACTIVITYINVOICEMANAGER = 19;
    private static final int LAYOUT_ACTIVITYLOGINREGISTER = 20;
    private static final int LAYOUT_ACTIVITYMESSAGECENTER = 21;
    private static final int LAYOUT_ACTIVITYMESSAGECENTERLIST = 22;
    private static final int LAYOUT_ACTIVITYMVVMLIST = 23;
    private static final int LAYOUT_ACTIVITYMVVMSAMPLE = 24;
    private static final int LAYOUT_ACTIVITYMYSALESMAN = 25;
    private static final int LAYOUT_ACTIVITYORDERDETAIL = 26;
    private static final int LAYOUT_ACTIVITYORDERSUBMISSIONSTATUS = 27;
    private static final int LAYOUT_ACTIVITYREBATELIST = 28;
    private static final int LAYOUT_ACTIVITYSAVEMONEY = 29;
    private static final int LAYOUT_ACTIVITYSCANIMEIREBATE = 30;
    private static final int LAYOUT_ACTIVITYSEARCHRESULTLIST = 31;
    private static final int LAYOUT_ACTIVITYSELECTAFTERSALETYPE = 32;
    private static final int LAYOUT_ACTIVITYSETTINGENVIRONMENT = 33;
    private static final int LAYOUT_ACTIVITYSUBMITSCANIMEI = 34;
    private static final int LAYOUT_ACTIVITYVERFYCODEDIALOG = 35;
    private static final int LAYOUT_ACTIVITYWRITEREVIEWLAYOUT = 36;
    /**
     * Fragment layouts start at 37, right after the last activity layout at 36. The numbering is
     * one unbroken run rather than separate ranges per kind, so nothing in the dispatch depends on
     * where a kind starts.
     */
    private static final int LAYOUT_FRAGMENTAFTERSALESLIST = 37;
    private static final int LAYOUT_FRAGMENTCART = 38;
    private static final int LAYOUT_FRAGMENTCATEGORYCHILD = 39;
    private static final int LAYOUT_FRAGMENTCHOOSECATEGORY = 40;
    private static final int LAYOUT_FRAGMENTCHOOSERETAILER = 41;
    private static final int LAYOUT_FRAGMENTCOUPONS = 42;
    private static final int LAYOUT_FRAGMENTCREATEPIN = 43;
    private static final int LAYOUT_FRAGMENTCREATEPINCONFIRM = 44;
    private static final int LAYOUT_FRAGMENTCREATEPINTIPS = 45;
    private static final int LAYOUT_FRAGMENTHOME = 46;
    private static final int LAYOUT_FRAGMENTLOGIN = 47;
    private static final int LAYOUT_FRAGMENTLOGINNEW = 48;
    private static final int LAYOUT_FRAGMENTLOGINOTPNEW = 49;
    /**
     * Id 50 is the last id the first switch block serves, since (50 - 1) / 50 = 0, so its case
     * must stay in that block.
     */
    private static final int LAYOUT_FRAGMENTLOGINPIN = 50;
    /**
     * Id 51 opens the second block, since (51 - 1) / 50 = 1. Its case therefore sits in the
     * methodIndex == 1 switch, and renumbering a layout across this boundary means moving its case
     * between blocks as well.
     */
    private static final int LAYOUT_FRAGMENTNEWREGISTER = 51;
    private static final int LAYOUT_FRAGMENTORDERDETAIL = 52;
    private static final int LAYOUT_FRAGMENTPOPPERFECTINFO = 53;
    private static final int LAYOUT_FRAGMENTPRODUCTLIST = 54;
    private static final int LAYOUT_FRAGMENTREBATELIST = 55;
    private static final int LAYOUT_FRAGMENTREGISTERAUDIT = 56;
    private static final int LAYOUT_FRAGMENTRESETPASSWORDNEW = 57;
    private static final int LAYOUT_FRAGMENTRESETPIN = 58;
    private static final int LAYOUT_FRAGMENTRETRIEVEPASSWORDNEW = 59;
    private static final int LAYOUT_FRAGMENTSECONDSHOPINFO = 60;
    private static final int LAYOUT_FRAGMENTSELECTCOUNTRY = 61;
    private static final int LAYOUT_FRAGMENTSELLERLIST = 62;
    private static final int LAYOUT_FRAGMENTTABHOME = 63;
    /**
     * Item layouts begin at 64 and share the same numbering, tag rule and dispatch as the activity
     * and fragment layouts.
     */
    private static final int LAYOUT_ITEMAFTERSALELISTCONTENT = 64;
    private static final int LAYOUT_ITEMLISTDBSAMPLE = 65;
    private static final int LAYOUT_ITEMREBATELIST = 66;
    private static final int LAYOUT_ITEMRECOMMENDHEAD = 67;
    private static final int LAYOUT_ITEMRECOMMENDITEM = 68;
    /**
     * 69 is the highest id and gives (69 - 1) / 50 = 1. The second block covers ids up to 100,
     * because (100 - 1) / 50 is still 1; id 101 would give 2, which neither branch in
     * getDataBinder handles.
     */
    private static final int LAYOUT_POPCATEGORYTAB = 69;

    /**
     * Keyed by R.layout resource id, with the local id above as the value. The initial capacity of
     * 69 equals the number of puts in the static block, so the array does not need to grow while
     * it is filled. Every method here reads it, and none writes to it after the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

    static {
        // Runs once when the class is initialised, so the table is complete before either
        // getDataBinder overload can consult it. Each put pairs a resource id with its local id.
        // If two lines used the same resource id, the later put would replace the earlier value,
        // and the first layout could then never be reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accessory_incentive, LAYOUT_ACTIVITYACCESSORYINCENTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accessory_upload, LAYOUT_ACTIVITYACCESSORYUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_list, LAYOUT_ACTIVITYAFTERSALELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales_detail, LAYOUT_ACTIVITYAFTERSALESDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales_process, LAYOUT_ACTIVITYAFTERSALESPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales_submit_success, LAYOUT_ACTIVITYAFTERSALESSUBMITSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sale, LAYOUT_ACTIVITYAPPLYAFTERSALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sales_address, LAYOUT_ACTIVITYAPPLYAFTERSALESADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sales_batch_return, LAYOUT_ACTIVITYAPPLYAFTERSALESBATCHRETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_mvvm, LAYOUT_ACTIVITYBASEMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone_dialog, LAYOUT_ACTIVITYBINDINGPHONEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_qr, LAYOUT_ACTIVITYBUYERQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_retailer_and_category, LAYOUT_ACTIVITYCHOOSERETAILERANDCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dbr_product, LAYOUT_ACTIVITYDBRPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dbr_product_second, LAYOUT_ACTIVITYDBRPRODUCTSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices, LAYOUT_ACTIVITYDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_record_list, LAYOUT_ACTIVITYFOLLOWRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_second, LAYOUT_ACTIVITYHOMESECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_manager, LAYOUT_ACTIVITYINVOICEMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center_list, LAYOUT_ACTIVITYMESSAGECENTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mvvm_list, LAYOUT_ACTIVITYMVVMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mvvm_sample, LAYOUT_ACTIVITYMVVMSAMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_salesman, LAYOUT_ACTIVITYMYSALESMAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_submission_status, LAYOUT_ACTIVITYORDERSUBMISSIONSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_list, LAYOUT_ACTIVITYREBATELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_money, LAYOUT_ACTIVITYSAVEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_imei_rebate, LAYOUT_ACTIVITYSCANIMEIREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result_list, LAYOUT_ACTIVITYSEARCHRESULTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_after_sale_type, LAYOUT_ACTIVITYSELECTAFTERSALETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_environment, LAYOUT_ACTIVITYSETTINGENVIRONMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_scan_imei, LAYOUT_ACTIVITYSUBMITSCANIMEI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verfy_code_dialog, LAYOUT_ACTIVITYVERFYCODEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_review_layout, LAYOUT_ACTIVITYWRITEREVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_after_sales_list, LAYOUT_FRAGMENTAFTERSALESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_child, LAYOUT_FRAGMENTCATEGORYCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_category, LAYOUT_FRAGMENTCHOOSECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_retailer, LAYOUT_FRAGMENTCHOOSERETAILER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pin, LAYOUT_FRAGMENTCREATEPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pin_confirm, LAYOUT_FRAGMENTCREATEPINCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pin_tips, LAYOUT_FRAGMENTCREATEPINTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_new, LAYOUT_FRAGMENTLOGINNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_otp_new, LAYOUT_FRAGMENTLOGINOTPNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pin, LAYOUT_FRAGMENTLOGINPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_register, LAYOUT_FRAGMENTNEWREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pop_perfect_info, LAYOUT_FRAGMENTPOPPERFECTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_list, LAYOUT_FRAGMENTREBATELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_audit, LAYOUT_FRAGMENTREGISTERAUDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password_new, LAYOUT_FRAGMENTRESETPASSWORDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pin, LAYOUT_FRAGMENTRESETPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_password_new, LAYOUT_FRAGMENTRETRIEVEPASSWORDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_shop_info, LAYOUT_FRAGMENTSECONDSHOPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_country, LAYOUT_FRAGMENTSELECTCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_list, LAYOUT_FRAGMENTSELLERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale_list_content, LAYOUT_ITEMAFTERSALELISTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_dbsample, LAYOUT_ITEMLISTDBSAMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate_list, LAYOUT_ITEMREBATELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_head, LAYOUT_ITEMRECOMMENDHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_item, LAYOUT_ITEMRECOMMENDITEM);
        // The last entry; its local id of 69 brings the table to the capacity chosen at
        // construction.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_category_tab, LAYOUT_POPCATEGORYTAB);
    }

    /**
     * Builds a new one-element list on each call. The only dependency it names is the base
     * adapters mapper from the androidx data binding library, so bindings and keys defined in that
     * library are resolved by that mapper rather than by this one.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A new mapper object is created on every call rather than kept in a field.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a layout resource id and its inflated root view into a binding object. An unknown
     * resource id yields null without the view being examined. For a known id the view must carry
     * a tag equal to that layout's expected string; otherwise an exception is thrown rather than a
     * binding being built over the wrong view hierarchy.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that is not present, such as a layout with no
        // entry in the table. The check below turns that 0 into the null returned at the end of
        // the method.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only local ids 1 to 69 pass. A 0 skips the tag checks and both switch blocks entirely.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by the null check and by each case's string
            // comparison.
            final Object tag = view.getTag();
            // A known layout with no tag at all is treated separately from a wrong tag. It raises
            // a plain RuntimeException, while a mismatched tag raises IllegalArgumentException
            // inside the switch.
            if(tag == null) {
                // Thrown before any case runs, so neither switch block ever compares against a
                // null tag.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in blocks of 50 ids.
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked example: local id 48 gives (48 - 1) / 50 = 0 and enters this block, while id
            // 55 gives 54 / 50 = 1 and falls through to the next if. Integer division truncates,
            // so ids 1 to 50 all produce 0.
            if(methodIndex == 0) {
                // Every case ends in either a return or a throw, so no case falls through into the
                // next one.
                switch(localizedLayoutId) {
                    case  LAYOUT_ACTIVITYACCESSORYINCENTIVE: {
                        // The literal is the receiver of equals, so a tag that is not a String, or
                        // a String with a different layout name or suffix, simply compares false.
                        // Such a tag reaches the throw below rather than failing with a cast or
                        // null error.
                        if ("layout/activity_accessory_incentive_0".equals(tag)) {
                            // Both the root view and the caller's component go to the binding's
                            // constructor. Which child views that binding wires up is decided
                            // inside that class, not here.
                            return new ActivityAccessoryIncentiveBindingImpl(view, component);
                        }
                        // The message includes the tag that was actually received, which shows
                        // what the view carried. An example is a view whose tag names a different
                        // layout from the resource id passed in.
                        throw new IllegalArgumentException("The tag for activity_accessory_incentive is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYACCESSORYUPLOAD: {
                        if ("layout/activity_accessory_upload_0".equals(tag)) {
                            return new ActivityAccessoryUploadBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_accessory_upload is invalid. Received: " + tag);
                    }
                    // Trace: the resource id for activity_after_sale_list maps to local id 3, (3 -
                    // 1) / 50 = 0 selects this block, and this case accepts only the tag
                    // "layout/activity_after_sale_list_0".
                    case  LAYOUT_ACTIVITYAFTERSALELIST: {
                        if ("layout/activity_after_sale_list_0".equals(tag)) {
                            return new ActivityAfterSaleListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_after_sale_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYAFTERSALESDETAIL: {
                        if ("layout/activity_after_sales_detail_0".equals(tag)) {
                            return new ActivityAfterSalesDetailBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_after_sales_detail is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYAFTERSALESPROCESS: {
                        if ("layout/activity_after_sales_process_0".equals(tag)) {
                            return new ActivityAfterSalesProcessBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_after_sales_process is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYAFTERSALESSUBMITSUCCESS: {
                        if ("layout/activity_after_sales_submit_success_0".equals(tag)) {
                            return new ActivityAfterSalesSubmitSuccessBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_after_sales_submit_success is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYAPPLYAFTERSALE: {
                        if ("layout/activity_apply_after_sale_0".equals(tag)) {
                            return new ActivityApplyAfterSaleBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_apply_after_sale is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYAPPLYAFTERSALESADDRESS: {
                        if ("layout/activity_apply_after_sales_address_0".equals(tag)) {
                            return new ActivityApplyAfterSalesAddressBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_apply_after_sales_address is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYAPPLYAFTERSALESBATCHRETURN: {
                        if ("layout/activity_apply_after_sales_batch_return_0".equals(tag)) {
                            return new ActivityApplyAfterSalesBatchReturnBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_apply_after_sales_batch_return is invalid. Received: " + tag);
                    }
                    // Local id 10. As with every case, the constructor is reached only after the
                    // tag has matched exactly, so the binding never receives a view from a
                    // different layout.
                    case  LAYOUT_ACTIVITYBASEMVVM: {
                        if ("layout/activity_base_mvvm_0".equals(tag)) {
                            return new ActivityBaseMvvmBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_base_mvvm is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYBINDINGPHONEDIALOG: {
                        if ("layout/activity_binding_phone_dialog_0".equals(tag)) {
                            return new ActivityBindingPhoneDialogBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_binding_phone_dialog is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYBUYERQR: {
                        if ("layout/activity_buyer_qr_0".equals(tag)) {
                            return new ActivityBuyerQrBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_buyer_qr is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYCHOOSERETAILERANDCATEGORY: {
                        if ("layout/activity_choose_retailer_and_category_0".equals(tag)) {
                            return new ActivityChooseRetailerAndCategoryBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_choose_retailer_and_category is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYDBRPRODUCT: {
                        if ("layout/activity_dbr_product_0".equals(tag)) {
                            return new ActivityDbrProductBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_dbr_product is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYDBRPRODUCTSECOND: {
                        if ("layout/activity_dbr_product_second_0".equals(tag)) {
                            return new ActivityDbrProductSecondBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_dbr_product_second is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYDEVICES: {
                        if ("layout/activity_devices_0".equals(tag)) {
                            return new ActivityDevicesBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYFOLLOWRECORDLIST: {
                        if ("layout/activity_follow_record_list_0".equals(tag)) {
                            return new ActivityFollowRecordListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_follow_record_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYHOMESECOND: {
                        if ("layout/activity_home_second_0".equals(tag)) {
                            return new ActivityHomeSecondBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_home_second is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYINVOICEMANAGER: {
                        if ("layout/activity_invoice_manager_0".equals(tag)) {
                            return new ActivityInvoiceManagerBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_invoice_manager is invalid. Received: " + tag);
                    }
                    // Local id 20. The expected tag repeats the resource name with the "_0"
                    // suffix, so a view tagged with any other suffix for this same layout is
                    // rejected with IllegalArgumentException.
                    case  LAYOUT_ACTIVITYLOGINREGISTER: {
                        if ("layout/activity_login_register_0".equals(tag)) {
                            return new ActivityLoginRegisterBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYMESSAGECENTER: {
                        if ("layout/activity_message_center_0".equals(tag)) {
                            return new ActivityMessageCenterBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYMESSAGECENTERLIST: {
                        if ("layout/activity_message_center_list_0".equals(tag)) {
                            return new ActivityMessageCenterListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_message_center_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYMVVMLIST: {
                        if ("layout/activity_mvvm_list_0".equals(tag)) {
                            return new ActivityMvvmListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_mvvm_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYMVVMSAMPLE: {
                        if ("layout/activity_mvvm_sample_0".equals(tag)) {
                            return new ActivityMvvmSampleBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_mvvm_sample is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYMYSALESMAN: {
                        if ("layout/activity_my_salesman_0".equals(tag)) {
                            return new ActivityMySalesmanBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_salesman is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYORDERDETAIL: {
                        if ("layout/activity_order_detail_0".equals(tag)) {
                            return new ActivityOrderDetailBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYORDERSUBMISSIONSTATUS: {
                        if ("layout/activity_order_submission_status_0".equals(tag)) {
                            return new ActivityOrderSubmissionStatusBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_order_submission_status is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYREBATELIST: {
                        if ("layout/activity_rebate_list_0".equals(tag)) {
                            return new ActivityRebateListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_rebate_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYSAVEMONEY: {
                        if ("layout/activity_save_money_0".equals(tag)) {
                            return new ActivitySaveMoneyBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_save_money is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYSCANIMEIREBATE: {
                        if ("layout/activity_scan_imei_rebate_0".equals(tag)) {
                            return new ActivityScanImeiRebateBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_scan_imei_rebate is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYSEARCHRESULTLIST: {
                        if ("layout/activity_search_result_list_0".equals(tag)) {
                            return new ActivitySearchResultListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_result_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYSELECTAFTERSALETYPE: {
                        if ("layout/activity_select_after_sale_type_0".equals(tag)) {
                            return new ActivitySelectAfterSaleTypeBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_select_after_sale_type is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYSETTINGENVIRONMENT: {
                        if ("layout/activity_setting_environment_0".equals(tag)) {
                            return new ActivitySettingEnvironmentBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_setting_environment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYSUBMITSCANIMEI: {
                        if ("layout/activity_submit_scan_imei_0".equals(tag)) {
                            return new ActivitySubmitScanImeiBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_submit_scan_imei is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYVERFYCODEDIALOG: {
                        if ("layout/activity_verfy_code_dialog_0".equals(tag)) {
                            return new ActivityVerfyCodeDialogBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_verfy_code_dialog is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYWRITEREVIEWLAYOUT: {
                        if ("layout/activity_write_review_layout_0".equals(tag)) {
                            return new ActivityWriteReviewLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for activity_write_review_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTAFTERSALESLIST: {
                        if ("layout/fragment_after_sales_list_0".equals(tag)) {
                            return new FragmentAfterSalesListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_after_sales_list is invalid. Received: " + tag);
                    }
                    // Trace: fragment_cart maps to 38, and (38 - 1) / 50 = 0 lands here. The tag
                    // "layout/fragment_cart_0" yields a FragmentCartBindingImpl, while any other
                    // tag, including another fragment's, throws.
                    case  LAYOUT_FRAGMENTCART: {
                        if ("layout/fragment_cart_0".equals(tag)) {
                            return new FragmentCartBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCATEGORYCHILD: {
                        if ("layout/fragment_category_child_0".equals(tag)) {
                            return new FragmentCategoryChildBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_category_child is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCHOOSECATEGORY: {
                        if ("layout/fragment_choose_category_0".equals(tag)) {
                            return new FragmentChooseCategoryBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_choose_category is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCHOOSERETAILER: {
                        if ("layout/fragment_choose_retailer_0".equals(tag)) {
                            return new FragmentChooseRetailerBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_choose_retailer is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCOUPONS: {
                        if ("layout/fragment_coupons_0".equals(tag)) {
                            return new FragmentCouponsBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCREATEPIN: {
                        if ("layout/fragment_create_pin_0".equals(tag)) {
                            return new FragmentCreatePinBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_create_pin is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCREATEPINCONFIRM: {
                        if ("layout/fragment_create_pin_confirm_0".equals(tag)) {
                            return new FragmentCreatePinConfirmBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_create_pin_confirm is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCREATEPINTIPS: {
                        if ("layout/fragment_create_pin_tips_0".equals(tag)) {
                            return new FragmentCreatePinTipsBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_create_pin_tips is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTHOME: {
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTLOGIN: {
                        if ("layout/fragment_login_0".equals(tag)) {
                            return new FragmentLoginBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTLOGINNEW: {
                        if ("layout/fragment_login_new_0".equals(tag)) {
                            return new FragmentLoginNewBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login_new is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTLOGINOTPNEW: {
                        if ("layout/fragment_login_otp_new_0".equals(tag)) {
                            return new FragmentLoginOtpNewBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login_otp_new is invalid. Received: " + tag);
                    }
                    // Local id 50, the last case this block can hold. A layout added after it
                    // takes a higher id and therefore belongs in the second block, not in this
                    // switch.
                    case  LAYOUT_FRAGMENTLOGINPIN: {
                        if ("layout/fragment_login_pin_0".equals(tag)) {
                            return new FragmentLoginPinBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login_pin is invalid. Received: " + tag);
                    }
                }
                // Reached only when this switch has no case for an id from 1 to 50. Every id in
                // that range currently has a case, so this return matters only if a layout is
                // given an id here while its case is placed in the other block.
                return null;
            }
            // Ids 51 to 69 arrive here: (51 - 1) / 50 = 1 and (69 - 1) / 50 = 1.
            if(methodIndex == 1) {
                switch(localizedLayoutId) {
                    // Trace: fragment_new_register maps to 51, and (51 - 1) / 50 = 1 sends it to
                    // this switch. The accepted tag is "layout/fragment_new_register_0", and
                    // anything else throws with the received value in the message.
                    case  LAYOUT_FRAGMENTNEWREGISTER: {
                        if ("layout/fragment_new_register_0".equals(tag)) {
                            return new FragmentNewRegisterBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_new_register is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTORDERDETAIL: {
                        if ("layout/fragment_order_detail_0".equals(tag)) {
                            return new FragmentOrderDetailBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTPOPPERFECTINFO: {
                        if ("layout/fragment_pop_perfect_info_0".equals(tag)) {
                            return new FragmentPopPerfectInfoBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_pop_perfect_info is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTPRODUCTLIST: {
                        if ("layout/fragment_product_list_0".equals(tag)) {
                            return new FragmentProductListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTREBATELIST: {
                        if ("layout/fragment_rebate_list_0".equals(tag)) {
                            return new FragmentRebateListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rebate_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTREGISTERAUDIT: {
                        if ("layout/fragment_register_audit_0".equals(tag)) {
                            return new FragmentRegisterAuditBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_register_audit is invalid. Received: " + tag);
                    }
                    // Local id 57. The case works like every case in the first block; splitting
                    // the cases into two blocks changes only which switch holds the case, not how
                    // the tag is checked.
                    case  LAYOUT_FRAGMENTRESETPASSWORDNEW: {
                        if ("layout/fragment_reset_password_new_0".equals(tag)) {
                            return new FragmentResetPasswordNewBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_reset_password_new is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTRESETPIN: {
                        if ("layout/fragment_reset_pin_0".equals(tag)) {
                            return new FragmentResetPinBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_reset_pin is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTRETRIEVEPASSWORDNEW: {
                        if ("layout/fragment_retrieve_password_new_0".equals(tag)) {
                            return new FragmentRetrievePasswordNewBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_retrieve_password_new is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTSECONDSHOPINFO: {
                        if ("layout/fragment_second_shop_info_0".equals(tag)) {
                            return new FragmentSecondShopInfoBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_second_shop_info is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTSELECTCOUNTRY: {
                        if ("layout/fragment_select_country_0".equals(tag)) {
                            return new FragmentSelectCountryBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_country is invalid. Received: " + tag);
                    }
                    // Local id 62, reached through methodIndex 1 because (62 - 1) / 50 = 1.
                    case  LAYOUT_FRAGMENTSELLERLIST: {
                        if ("layout/fragment_seller_list_0".equals(tag)) {
                            return new FragmentSellerListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_seller_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTTABHOME: {
                        if ("layout/fragment_tab_home_0".equals(tag)) {
                            return new FragmentTabHomeBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
                    }
                    // Item layouts follow the fragment layouts in this block and are matched the
                    // same way, one root view per call and one accepted tag per layout.
                    case  LAYOUT_ITEMAFTERSALELISTCONTENT: {
                        if ("layout/item_after_sale_list_content_0".equals(tag)) {
                            return new ItemAfterSaleListContentBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_after_sale_list_content is invalid. Received: " + tag);
                    }
                    // Local id 65. Its binding is built only when the view tag is exactly
                    // "layout/item_list_dbsample_0".
                    case  LAYOUT_ITEMLISTDBSAMPLE: {
                        if ("layout/item_list_dbsample_0".equals(tag)) {
                            return new ItemListDbsampleBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_list_dbsample is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMREBATELIST: {
                        if ("layout/item_rebate_list_0".equals(tag)) {
                            return new ItemRebateListBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_rebate_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMRECOMMENDHEAD: {
                        if ("layout/item_recommend_head_0".equals(tag)) {
                            return new ItemRecommendHeadBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_recommend_head is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMRECOMMENDITEM: {
                        if ("layout/item_recommend_item_0".equals(tag)) {
                            return new ItemRecommendItemBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_recommend_item is invalid. Received: " + tag);
                    }
                    // Local id 69, the highest value in the table and the last case that can
                    // currently match.
                    case  LAYOUT_POPCATEGORYTAB: {
                        if ("layout/pop_category_tab_0".equals(tag)) {
                            return new PopCategoryTabBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for pop_category_tab is invalid. Received: " + tag);
                    }
                }
                // Like the first block's fallback, this return is reached only for an id from 51
                // to 100 that has no case in this switch.
                return null;
            }
        }
        // Returned for resource ids absent from the table, which made the local id 0, and for any
        // local id above 100, whose methodIndex of 2 or more matches neither branch. A null result
        // means this mapper supplies no binding for the id.
        return null;
    }

    /**
     * The overload for layouts whose binding spans several root views. It builds no binding: every
     * call either throws or returns null. The one check it makes is the same missing-tag rule as
     * the single-view overload, applied only to the first view and only for ids in the table.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The order of the conditions matters. The null and length checks run first, so views[0]
        // is read only when the array has an element. Example: a known layout with views = {v},
        // where v has no tag, throws, while a null array, an empty array or an unknown id returns
        // null.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null comes back even for ids in the table, so a caller passing several roots for one of
        // these layouts gets no binding from this mapper.
        return null;
    }

    /**
     * Goes from a tag string, such as the "layout/<name>_0" values checked above, to the layout id
     * recorded for it in BindingLayouts.layouts, with 0 meaning not found.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 at once, so the table is never queried with null.
        if (tag == null) {
            return 0;
        }
        // The value is kept boxed so that a missing entry shows up as null. Unboxing that null
        // straight into an int would throw NullPointerException, which the ternary below avoids.
        Integer tmpVal = BindingLayouts.layouts.get(tag);
        // A null tag and an unknown tag therefore both produce 0, the same not-found value that
        // the SparseIntArray lookup uses in getDataBinder.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a numeric binding id into its name through BindingKeys.keys.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // No default is substituted and no range is checked: whatever the table returns for the
        // id, including for an id it does not hold, goes straight to the caller.
        String tmpVal = BindingKeys.keys.get(localId);
        return tmpVal;
    }
}
