/*
 * Builds a static lookup from tag strings of the form "layout/<resource name>_0" to the matching
 * generated R.layout ids, so a caller holding only the tag can get the integer layout id. The map
 * is filled once when the class initializes, and nothing here changes it afterwards. Entries are
 * grouped by name prefix: activities, then fragments, then list items, then one popup.
 */
package app.databinding;

import com.egatee.store.R;

import java.util.HashMap;

public abstract class BindingLayouts {
  /**
   * The initial capacity of 69 equals the number of puts below. HashMap rounds it up to a table of
   * 128 with a resize threshold of 96 at the default 0.75 load factor, so all 69 entries fit
   * without rehashing. Looking up a tag that is not listed returns null, not an id, so a new
   * layout needs its own put here.
   */
  public static final HashMap<String, Integer> layouts=new HashMap<>(69);
  static {
    // Activity layouts, in alphabetical order. Each key is the resource name wrapped in the
    // "layout/" prefix and "_0" suffix, so a renamed layout file needs its key updated as well as
    // its R reference.
    layouts.put("layout/activity_accessory_incentive_0", R.layout.activity_accessory_incentive);
    layouts.put("layout/activity_accessory_upload_0", R.layout.activity_accessory_upload);
    layouts.put("layout/activity_after_sale_list_0", R.layout.activity_after_sale_list);
    layouts.put("layout/activity_after_sales_detail_0", R.layout.activity_after_sales_detail);
    layouts.put("layout/activity_after_sales_process_0", R.layout.activity_after_sales_process);
    layouts.put("layout/activity_after_sales_submit_success_0", R.layout.activity_after_sales_submit_success);
    layouts.put("layout/activity_apply_after_sale_0", R.layout.activity_apply_after_sale);
    layouts.put("layout/activity_apply_after_sales_address_0", R.layout.activity_apply_after_sales_address);
    layouts.put("layout/activity_apply_after_sales_batch_return_0", R.layout.activity_apply_after_sales_batch_return);
    layouts.put("layout/activity_base_mvvm_0", R.layout.activity_base_mvvm);
    layouts.put("layout/activity_binding_phone_dialog_0", R.layout.activity_binding_phone_dialog);
    layouts.put("layout/activity_buyer_qr_0", R.layout.activity_buyer_qr);
    layouts.put("layout/activity_choose_retailer_and_category_0", R.layout.activity_choose_retailer_and_category);
    layouts.put("layout/activity_dbr_product_0", R.layout.activity_dbr_product);
    layouts.put("layout/activity_dbr_product_second_0", R.layout.activity_dbr_product_second);
    layouts.put("layout/activity_devices_0", R.layout.activity_devices);
    layouts.put("layout/activity_follow_record_list_0", R.layout.activity_follow_record_list);
    layouts.put("layout/activity_home_second_0", R.layout.activity_home_second);
    layouts.put("layout/activity_invoice_manager_0", R.layout.activity_invoice_manager);
    layouts.put("layout/activity_login_register_0", R.layout.activity_login_register);
    layouts.put("layout/activity_message_center_0", R.layout.activity_message_center);
    layouts.put("layout/activity_message_center_list_0", R.layout.activity_message_center_list);
    layouts.put("layout/activity_mvvm_list_0", R.layout.activity_mvvm_list);
    layouts.put("layout/activity_mvvm_sample_0", R.layout.activity_mvvm_sample);
    layouts.put("layout/activity_my_salesman_0", R.layout.activity_my_salesman);
    layouts.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
    layouts.put("layout/activity_order_submission_status_0", R.layout.activity_order_submission_status);
    layouts.put("layout/activity_rebate_list_0", R.layout.activity_rebate_list);
    layouts.put("layout/activity_save_money_0", R.layout.activity_save_money);
    layouts.put("layout/activity_scan_imei_rebate_0", R.layout.activity_scan_imei_rebate);
    layouts.put("layout/activity_search_result_list_0", R.layout.activity_search_result_list);
    layouts.put("layout/activity_select_after_sale_type_0", R.layout.activity_select_after_sale_type);
    layouts.put("layout/activity_setting_environment_0", R.layout.activity_setting_environment);
    layouts.put("layout/activity_submit_scan_imei_0", R.layout.activity_submit_scan_imei);
    // Key text must match the resource name character for character, spelling included, because
    // HashMap lookups are exact string matches.
    layouts.put("layout/activity_verfy_code_dialog_0", R.layout.activity_verfy_code_dialog);
    layouts.put("layout/activity_write_review_layout_0", R.layout.activity_write_review_layout);
    // Fragment layouts follow, still sorted by key. This keeps duplicates easy to spot, since a
    // second put with the same key would silently replace the earlier id.
    layouts.put("layout/fragment_after_sales_list_0", R.layout.fragment_after_sales_list);
    layouts.put("layout/fragment_cart_0", R.layout.fragment_cart);
    layouts.put("layout/fragment_category_child_0", R.layout.fragment_category_child);
    layouts.put("layout/fragment_choose_category_0", R.layout.fragment_choose_category);
    layouts.put("layout/fragment_choose_retailer_0", R.layout.fragment_choose_retailer);
    layouts.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
    layouts.put("layout/fragment_create_pin_0", R.layout.fragment_create_pin);
    layouts.put("layout/fragment_create_pin_confirm_0", R.layout.fragment_create_pin_confirm);
    layouts.put("layout/fragment_create_pin_tips_0", R.layout.fragment_create_pin_tips);
    layouts.put("layout/fragment_home_0", R.layout.fragment_home);
    layouts.put("layout/fragment_login_0", R.layout.fragment_login);
    layouts.put("layout/fragment_login_new_0", R.layout.fragment_login_new);
    layouts.put("layout/fragment_login_otp_new_0", R.layout.fragment_login_otp_new);
    layouts.put("layout/fragment_login_pin_0", R.layout.fragment_login_pin);
    layouts.put("layout/fragment_new_register_0", R.layout.fragment_new_register);
    layouts.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
    layouts.put("layout/fragment_pop_perfect_info_0", R.layout.fragment_pop_perfect_info);
    layouts.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
    layouts.put("layout/fragment_rebate_list_0", R.layout.fragment_rebate_list);
    layouts.put("layout/fragment_register_audit_0", R.layout.fragment_register_audit);
    layouts.put("layout/fragment_reset_password_new_0", R.layout.fragment_reset_password_new);
    layouts.put("layout/fragment_reset_pin_0", R.layout.fragment_reset_pin);
    layouts.put("layout/fragment_retrieve_password_new_0", R.layout.fragment_retrieve_password_new);
    layouts.put("layout/fragment_second_shop_info_0", R.layout.fragment_second_shop_info);
    layouts.put("layout/fragment_select_country_0", R.layout.fragment_select_country);
    layouts.put("layout/fragment_seller_list_0", R.layout.fragment_seller_list);
    layouts.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
    // Layouts named with the item_ prefix, registered the same way as screen layouts.
    layouts.put("layout/item_after_sale_list_content_0", R.layout.item_after_sale_list_content);
    layouts.put("layout/item_list_dbsample_0", R.layout.item_list_dbsample);
    layouts.put("layout/item_rebate_list_0", R.layout.item_rebate_list);
    layouts.put("layout/item_recommend_head_0", R.layout.item_recommend_head);
    layouts.put("layout/item_recommend_item_0", R.layout.item_recommend_item);
    // The single pop_ layout closes the table and is the last of the 69 entries counted in the
    // initial capacity.
    layouts.put("layout/pop_category_tab_0", R.layout.pop_category_tab);
  }
}
