/*
 * Reacts to login-screen LiveData emissions by updating the LoginFragment's views, the global
 * AppConfig values and the LoginViewModel's state, and starts the next screen once a buyer's
 * details arrive. One LoginObserver class serves four streams and tells them apart by the type
 * passed at construction, not by the value's runtime type, so each instance must observe the
 * stream whose payload its type expects. Config results set AppConfig switches that decide which
 * other sign-in entries show. A login-mode Int turns the single account field into either a text
 * or a phone field, and a Boolean result sets pageType. Buyer info is cached, copied into
 * AppConfig and routed to HomeActivity, ActivityUtils.startChooseRetailer or a refresh event
 * before the activity finishes.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import navigation.ActivityUtils

/**
 * Holds the fragment it updates and a type code. Types 0, 1 and 2 select their own handlers, and
 * every other value, negative ones included, selects the buyer-info handler. All handlers look up
 * views through requireView(), which throws IllegalStateException when the fragment has no view,
 * so emissions are expected only while the fragment's view exists.
 */
class LoginObserver(val fragment: LoginFragment, val type: Int) : Observer<Any> {
    /**
     * The expected runtime type of value depends on type: an ApiResult for 0, 2 and the default
     * branch, and an Int for 1.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The ApiResult cast has no null check, so this handler needs a non-null
                // ApiResult. A null inner response, or success that is false or null, skips every
                // update and leaves AppConfig and the view visibility as they were.
                if (((value as ApiResult<*>).data as BaseResponseBean<*>?)?.success == true) {
                    // A payload that is not a ConfigBean makes this cast throw ClassCastException.
                    // A null payload gives a null config, and every switch below then falls back
                    // to false.
                    val config = (value.data as BaseResponseBean<*>?)?.data as ConfigBean?
                    AppConfig.purchaseIncentive = config?.purchaseIncentive ?: false
                    AppConfig.smsCodeSwitch = config?.smsCodeSwitch ?: false
                    AppConfig.showIMMessageNav = config?.showIMMessageNav ?: false
                    AppConfig.enableFbLoginSwitch = config?.enableFbLoginSwitch ?: false
                    AppConfig.enableGoogleLoginSwitch =
                        config?.enableGoogleLoginSwitch ?: false
                    // Becomes true when any of the three sign-in options below is on, and it alone
                    // decides the visibility of groupSelectAccount. Example: Facebook off, Google
                    // on and canUsernameLogin null leave tvFacebookLogin and tvSelectAccount GONE,
                    // and tvGoogleLogin and the group VISIBLE.
                    var canShowOtherLogin = false
                    // Reads back the AppConfig value just stored, so the view matches config even
                    // when the switch defaulted to false.
                    if (AppConfig.enableFbLoginSwitch) {
                        fragment.requireView().findViewById<TextView>(id.tvFacebookLogin)
                            .visibility = View.VISIBLE
                        canShowOtherLogin = true
                    } else {
                        fragment.requireView().findViewById<TextView>(id.tvFacebookLogin)
                            .visibility = View.GONE
                    }
                    if (AppConfig.enableGoogleLoginSwitch) {
                        fragment.requireView().findViewById<TextView>(id.tvGoogleLogin)
                            .visibility = View.VISIBLE
                        canShowOtherLogin = true
                    } else {
                        fragment.requireView().findViewById<TextView>(id.tvGoogleLogin)
                            .visibility = View.GONE
                    }
                    // canUsernameLogin is not copied into AppConfig; only this visibility reflects
                    // it, and null counts as off.
                    if (config?.canUsernameLogin == true) {
                        fragment.requireView().findViewById<TextView>(id.tvSelectAccount).visibility =
                            View.VISIBLE
                        canShowOtherLogin = true
                    } else {
                        fragment.requireView().findViewById<TextView>(id.tvSelectAccount).visibility =
                            View.GONE
                    }
                    // Set after all three checks so that it sees every one of them; with all three
                    // off, the whole block is hidden.
                    fragment.requireView().findViewById<Group>(id.groupSelectAccount).visibility =
                        if (canShowOtherLogin) View.VISIBLE else View.GONE
                }
            }

            1 -> {
                // The login mode is cast to a nullable Int, and null or any value other than 1 and
                // 3 leaves the form untouched. Modes 1 and 3 mirror each other: each sets its own
                // hint, length filter, input type and stored text, and labels tvSelectAccount with
                // the way to switch to the other mode.
                val loginType = value as Int?
                if (loginType == 1) {
                    // Mode 1 shows the password group and hides the tips image; mode 3 below does
                    // the reverse.
                    fragment.requireView().findViewById<Group>(id.groupPassWord).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<ImageView>(id.ivLoginTips).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount).hint =
                        fragment.getString(R.string.h_account)
                    // Account mode caps input at 60 characters; phone mode uses
                    // EnvConfig.phoneLength instead.
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount).filters =
                        arrayOf(InputFilter.LengthFilter(60))
                    fragment.requireView().findViewById<TextView>(id.tvSelectAccount).text =
                        fragment.getString(R.string.continue_with_phone)
                    // icon drawn above the text
                    val selectAccountView =
                        fragment.requireView().findViewById<TextView>(id.tvSelectAccount)
                    // setCompoundDrawables draws a drawable with the bounds it already has, so the
                    // bounds are first set to the intrinsic size; with empty bounds the icon would
                    // not appear. A null drawable leaves the previous icon in place.
                    val phoneDrawable: Drawable? =
                        ContextCompat.getDrawable(selectAccountView.context, R.mipmap.img_new_home_phone)
                    if (phoneDrawable != null) {
                        phoneDrawable.setBounds(
                            0,
                            0,
                            phoneDrawable.intrinsicWidth,
                            phoneDrawable.intrinsicHeight
                        )
                        selectAccountView.setCompoundDrawables(null, phoneDrawable, null, null)
                    }
                    // Both error labels become INVISIBLE rather than GONE, so they keep their
                    // space and the layout does not shift when the mode changes.
                    fragment.requireView().findViewById<TextView>(id.tvLoginNewAccountError).visibility =
                        View.INVISIBLE
                    fragment.requireView().findViewById<TextView>(id.tvLoginNewPasswordError).visibility =
                        View.INVISIBLE

                    //密码
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount).inputType =
                        InputType.TYPE_CLASS_TEXT
                    // Restores selectedAccount from the fragment, or an empty field when it is
                    // null. The cursor is then put after the last character, so for "buyer01" the
                    // selection index is 7.
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount)
                        .setText(fragment.selectedAccount ?: "")
                    Log.i("TAG", "startObserve1: "+fragment.selectedAccount)
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount)
                        .setSelection(fragment.selectedAccount?.length ?: 0)
                } else if (loginType == 3) {
                    fragment.requireView().findViewById<Group>(id.groupPassWord).visibility =
                        View.GONE
                    fragment.requireView().findViewById<ImageView>(id.ivLoginTips).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount).hint =
                        fragment.getString(R.string.phone_number)
                    // EnvConfig.phoneLength replaces the 60-character filter set in mode 1;
                    // assigning filters swaps the whole array rather than adding to it.
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount).filters =
                        arrayOf(InputFilter.LengthFilter(EnvConfig.phoneLength))
                    fragment.requireView().findViewById<TextView>(id.tvSelectAccount).text =
                        fragment.getString(R.string.continue_with_account)
                    // icon drawn above the text
                    val selectAccountView =
                        fragment.requireView().findViewById<TextView>(id.tvSelectAccount)
                    // Same bounds step as in mode 1, here with the account icon.
                    val accountDrawable: Drawable? =
                        ContextCompat.getDrawable(selectAccountView.context, R.mipmap.img_new_home_account)
                    if (accountDrawable != null) {
                        accountDrawable.setBounds(
                            0,
                            0,
                            accountDrawable.intrinsicWidth,
                            accountDrawable.intrinsicHeight
                        )
                        selectAccountView.setCompoundDrawables(null, accountDrawable, null, null)
                    }
                    // Only the account error label is reset in this mode; tvLoginNewPasswordError
                    // keeps whatever visibility it had.
                    fragment.requireView().findViewById<TextView>(id.tvLoginNewAccountError).visibility =
                        View.INVISIBLE

                    //手机
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount).inputType =
                        InputType.TYPE_CLASS_NUMBER
                    // Phone mode fills the field from savedAccount, not selectedAccount, so each
                    // mode restores its own remembered text. Null gives an empty field with the
                    // cursor at 0.
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount)
                        .setText(fragment.savedAccount ?: "")
                    fragment.requireView().findViewById<EditText>(id.etLoginNewAccount)
                        .setSelection(fragment.savedAccount?.length ?: 0)
                }
            }

            2 -> {
                (value as ApiResult<*>?)?.let {
                    (it.data as BaseResponseBean<*>?)?.let {
                        // Only a data value equal to Boolean true sets pageType to 11; false, null
                        // or any other payload sets 7. A null ApiResult or a null response leaves
                        // pageType unchanged.
                        if (it.data == true) {
                            (fragment.viewModel as LoginViewModel).pageType.value = 11
                        } else {
                            (fragment.viewModel as LoginViewModel).pageType.value = 7
                        }
                    }
                }
            }

            else -> {
                (value as ApiResult<*>?)?.let {
                    (it.data as BaseResponseBean<*>?)?.let {
                        (it.data as BuyerInfo?)?.let { buyerInfo ->
                            buyerInfo.let { userInfo ->
                                fragment.run {
                                    // A buyer without countryInfo gets only a toast. Nothing is
                                    // stored, no screen is started, and this path neither hides
                                    // the progress dialog nor finishes the activity.
                                    if (userInfo.countryInfo == null) {
                                        ToastUtils.showToast(
                                            activity,
                                            getString(R.string.get_user_info_error)
                                        )
                                    } else {
                                        fragment.let {
                                            // The whole BuyerInfo object is saved under the key
                                            // user_country_info, not just its countryInfo.
                                            SpUtils.putObject(
                                                userInfo,
                                                "user_country_info"
                                            )
                                            // countryCode and currencySymbol fall back to an empty
                                            // string when the field is null. countryId, telCode
                                            // and roundFlagImage are copied as they are and may be
                                            // null.
                                            AppConfig.countryCode =
                                                userInfo.countryInfo?.countryCode
                                                    ?: ""
                                            AppConfig.countryId = userInfo.countryInfo?.id
                                            AppConfig.currencySymbol =
                                                userInfo.countryInfo?.currencySymbol
                                                    ?: ""
                                            AppConfig.telCode = userInfo.countryInfo?.telCode
                                            AppConfig.roundFlagImage =
                                                userInfo.countryInfo?.roundFlagImage
                                            val id = userInfo.belongOperationUserId

                                            // When ShopApplicationLike.flagV is set, every other
                                            // routing check is skipped and HomeActivity is started
                                            // with no extras or flags.
                                            if (ShopApplicationLike.flagV) {
                                                val intent =
                                                    Intent(
                                                        activity,
                                                        HomeActivity::class.java
                                                    )
                                                // When the fragment is detached, activity is null
                                                // and the start call is skipped without error.
                                                activity?.startActivity(intent)
                                            } else {
                                                // isEmpty() != false is true both for an empty list
                                                // and for a null list, because null?.isEmpty()
                                                // yields null. Only a list with at least one entry
                                                // takes the buyerType branch further down.
                                                if (userInfo.relationBusinessSalesmanList?.isEmpty() != false) {
                                                    // This route decision appears again below for buyers
                                                    // whose buyerType is not 0. isShowColdStart 0 calls
                                                    // startChooseRetailer with 0 and 2. Any other value
                                                    // with an incomplete profile passes isShowColdStart
                                                    // and 3, and a complete profile goes on to the
                                                    // jumpFrom routing. Example: isShowColdStart 1 with
                                                    // isProfileComplete false gives (activity, id, 1, 3,
                                                    // false, jumpFrom, toHomeItem).
                                                    if (userInfo.isShowColdStart == 0) {
                                                        ActivityUtils.startChooseRetailer(
                                                            activity,
                                                            userInfo.id,
                                                            0,
                                                            2,
                                                            userInfo.isProfileComplete,
                                                            (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                                            (fragment.viewModel as LoginViewModel).toHomeItem.value
                                                        )
                                                    } else {
                                                        if (!userInfo.isProfileComplete) {
                                                            ActivityUtils.startChooseRetailer(
                                                                activity,
                                                                userInfo.id,
                                                                userInfo.isShowColdStart,
                                                                3,
                                                                userInfo.isProfileComplete,
                                                                (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                                                (fragment.viewModel as LoginViewModel).toHomeItem.value
                                                            )

                                                        } else {
                                                            // The try covers the !! reads and the substring. A
                                                            // null jumpFrom, a jumpFrom shorter than six
                                                            // characters or a null toHomeItem throws, and the
                                                            // catch then opens HomeActivity with
                                                            // FLAG_ACTIVITY_NEW_TASK but no selectFragment
                                                            // extra.
                                                            try {
                                                                // Drops the first six characters of jumpFrom and
                                                                // keeps the rest. Example: "class
                                                                // com.transsion.shopnc.home.HomeActivity" becomes
                                                                // "com.transsion.shopnc.home.HomeActivity", which
                                                                // the next check compares with two fully qualified
                                                                // class names.
                                                                val lastName =
                                                                    (fragment.viewModel as LoginViewModel).jumpFrom.value!!.substring(
                                                                        6,
                                                                        (fragment.viewModel as LoginViewModel).jumpFrom.value!!.length
                                                                    )
                                                                Log.i(
                                                                    "TAG",
                                                                    "startObserve: " + lastName
                                                                )
                                                                // Coming from either of these two screens opens
                                                                // HomeActivity with the selectFragment extra taken
                                                                // from toHomeItem. Coming from anywhere else posts
                                                                // LoginToRefreshEvent on the default EventBus and
                                                                // finishes the activity without starting a screen.
                                                                if (lastName == "com.transsion.shopnc.home.HomeActivity" || lastName == "com.transsion.shopnc.system.SettingActivity") {
                                                                    val intent =
                                                                        Intent(
                                                                            activity,
                                                                            HomeActivity::class.java
                                                                        )
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                    intent.putExtra(
                                                                        "selectFragment",
                                                                        (fragment.viewModel as LoginViewModel).toHomeItem.value!!
                                                                    )
                                                                    activity?.startActivity(intent)
                                                                } else {
                                                                    EventBus.getDefault()
                                                                        .post(
                                                                            LoginToRefreshEvent()
                                                                        )
                                                                    activity?.finish()
                                                                }
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                                val intent =
                                                                    Intent(
                                                                        activity,
                                                                        HomeActivity::class.java
                                                                    )
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                activity?.startActivity(intent)
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Buyers with at least one related salesman and
                                                    // buyerType 0 always go to startChooseRetailer with
                                                    // 1 as the fourth argument, whatever their
                                                    // isShowColdStart and profile state. Other buyer
                                                    // types follow the same decision as the empty-list
                                                    // case above.
                                                    if (userInfo.buyerType == 0) {
                                                        ActivityUtils.startChooseRetailer(
                                                            activity,
                                                            userInfo.id,
                                                            userInfo.isShowColdStart,
                                                            1,
                                                            userInfo.isProfileComplete,
                                                            (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                                            (fragment.viewModel as LoginViewModel).toHomeItem.value
                                                        )
                                                    } else {
                                                        // Same three-way choice as the empty-list branch:
                                                        // cold-start 0, then an incomplete profile, then the
                                                        // jumpFrom routing.
                                                        if (userInfo.isShowColdStart == 0) {
                                                            ActivityUtils.startChooseRetailer(
                                                                activity,
                                                                userInfo.id,
                                                                0,
                                                                2,
                                                                userInfo.isProfileComplete,
                                                                (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                                                (fragment.viewModel as LoginViewModel).toHomeItem.value
                                                            )
                                                        } else {
                                                            if (!userInfo.isProfileComplete) {
                                                                ActivityUtils.startChooseRetailer(
                                                                    activity,
                                                                    userInfo.id,
                                                                    userInfo.isShowColdStart,
                                                                    3,
                                                                    userInfo.isProfileComplete,
                                                                    (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                                                    (fragment.viewModel as LoginViewModel).toHomeItem.value
                                                                )

                                                            } else {
                                                                // Same jumpFrom parsing and the same catch fallback
                                                                // as in the empty-list branch; a null or short
                                                                // jumpFrom ends in HomeActivity with
                                                                // FLAG_ACTIVITY_NEW_TASK.
                                                                try {
                                                                    val lastName =
                                                                        (fragment.viewModel as LoginViewModel).jumpFrom.value!!.substring(
                                                                            6,
                                                                            (fragment.viewModel
                                                                                    as LoginViewModel).jumpFrom.value!!.length
                                                                        )
                                                                    Log.i(
                                                                        "TAG",
                                                                        "startObserve: " + lastName
                                                                    )
                                                                    if (lastName == "com.transsion.shopnc.home.HomeActivity" || lastName == "com.transsion.shopnc.system.SettingActivity") {
                                                                        val intent =
                                                                            Intent(
                                                                                activity,
                                                                                HomeActivity::class.java
                                                                            )
                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                        intent.putExtra(
                                                                            "selectFragment",
                                                                            (fragment.viewModel as LoginViewModel).toHomeItem.value!!
                                                                        )
                                                                        activity?.startActivity(
                                                                            intent
                                                                        )
                                                                    } else {
                                                                        EventBus.getDefault()
                                                                            .post(
                                                                                LoginToRefreshEvent()
                                                                            )
                                                                        activity?.finish()
                                                                    }
                                                                } catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                    val intent =
                                                                        Intent(
                                                                            activity,
                                                                            HomeActivity::class.java
                                                                        )
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                    activity?.startActivity(intent)
                                                                }

                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Runs after whichever route was taken, so the login
                                            // activity finishes once the next screen has been
                                            // requested. On the EventBus path finish() has already
                                            // been called once before this.
                                            hideProgressDialog()

                                            activity?.finish()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                (value as ApiResult<*>?)?.errorMsg?.let {
                    // Checked separately from the buyer-info handling above. Any non-null errorMsg
                    // hides the progress dialog and shows the message as a toast, even when data
                    // was also present and handled.
                    fragment.run {
                        hideProgressDialog()
                        ToastUtils.showToast(activity, it)
                    }
                }
            }
        }

    }
}
