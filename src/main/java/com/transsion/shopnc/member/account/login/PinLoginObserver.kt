/*
 * Observes LiveData results and turns each into UI actions, with type choosing the payload: 0 is a
 * raw response body, 1 an identity-choice response, and any other value a buyer-info response. A
 * type 0 result with code 1 stores the token and account, posts LoginSuccessEvent and asks
 * viewModel3 for the register config and install referrer. Type 1 either sends pop sellers to the
 * H5 home or asks viewModel3 to load terms. The default type saves the buyer's country into
 * AppConfig and picks the next screen. All paths share state through fragment.viewModel cast to
 * LoginViewModel and through fragment.viewModel3.
 */
package com.transsion.shopnc.member.account.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import config.ApiConfig
import org.greenrobot.eventbus.EventBus
import app.click2.ActivityClickListener
import app.click.ActionClickListener
import com.egatee.store.R
import com.google.gson.Gson
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import dialog.AlertDialogBuilder
import event.LoginSuccessEvent
import navigation.ActivityUtils
import okhttp3.ResponseBody
import app.net.UserSession
import dialog.BaseDialog

/**
 * type is fixed at construction, so each instance handles one payload shape. The casts below check
 * only ApiResult itself, so a mismatched generic type fails later, where the data is used.
 */
class PinLoginObserver(private val fragment: LoginPinFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val result = value as ApiResult<ResponseBody>
                Log.e("----ddd------", "pinLoginLiveData")
                // ResponseBody.string() reads the body to the end, so it is consumed here. Gson
                // gives null for an empty body, which leaves data null and skips all handling
                // below.
                val data = result.data?.let {
                    Gson().fromJson(it.string(), Data::class.java) as Data?
                }
                data?.let {
                    // The two special codes are tested before the message toast, so those
                    // responses show a dialog instead of a toast.
                    when {
                        it.code == 150000801 -> showDuplicateLoginDialog(it)
                        it.code == 100010048 -> showWarnDialog()
                        else -> {
                            // Inside this block it is the msg string; in the when below it is the
                            // Data again.
                            it.msg?.let {
                                ToastUtils.showToastCenter(it)
                            }
                            when {
                                // Code 100000442 sets the shared pageType to 6 for
                                // LoginViewModel's observers, after its message has been toasted.
                                it.code == 100000442 -> (fragment.viewModel as LoginViewModel).pageType.value = 6
                                it.code == 1 -> {
                                    UserSession.userKey = it.access_token
                                    val accountName = (fragment.viewModel as LoginViewModel).account.value
                                    // Both remembered-account keys are cleared first, so only one
                                    // survives. The account goes under phone_name unless tabIndex
                                    // is 1, where it goes under account_name; for example,
                                    // tabIndex 0 with account "abc" stores "abc" as phone_name.
                                    // tabIndex must hold a value here, or !! throws.
                                    if (!TextUtils.isEmpty(accountName)) {
                                        SpUtils.remove2("phone_name")
                                        SpUtils.remove2("account_name")
                                        if ((fragment.viewModel as LoginViewModel).tabIndex.value!! != 1) {
                                            SpUtils.save(accountName, "phone_name")
                                        } else {
                                            SpUtils.save(accountName, "account_name")
                                        }
                                    }
                                    // The token and member id are stored before LoginSuccessEvent
                                    // is posted, so they are already saved when the event goes
                                    // out.
                                    SpUtils.save(it.access_token, "USERKEY")
                                    SpUtils.save(it.userId, "member_id")
                                    UserSession.userKey = it.access_token
                                    EventBus.getDefault().post(LoginSuccessEvent())
                                    // These follow-up requests run only when viewModel3 is
                                    // present.
                                    fragment.viewModel3?.loadRegisterConfig()
                                    fragment.viewModel3?.submitInstallReferrer()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            1 -> {
                val result = value as ApiResult<BaseResponseBean<IdentityChoiceBean>>
                result.data?.let {
                    // success must be exactly true; false or null skip this block.
                    if (it.success == true) {
                        // A missing isPopSeller counts as false and is copied to
                        // AppConfig.popSeller before branching.
                        val popSeller = result.data?.data?.isPopSeller ?: false
                        AppConfig.popSeller = popSeller
                        if (result.data?.data?.isPopSeller == true) {
                            //判断pop身份直接到h5首页
                            fragment.runOnUiThreadIfAttached()
                            // For pop sellers the country comes from the identity response. It is
                            // saved as a BuyerInfo with an empty belongOperationUserId under
                            // user_country_info and copied into AppConfig, with a missing country
                            // code or currency symbol stored as an empty string.
                            val buyerInfo = BuyerInfo()
                            buyerInfo.countryInfo = result.data?.data?.countryInfo
                            buyerInfo.belongOperationUserId = ""
                            buyerInfo.countryId = result.data?.data?.countryInfo?.id ?: ""
                            SpUtils.putObject(buyerInfo, "user_country_info")
                            AppConfig.countryCode = result.data?.data?.countryInfo?.countryCode ?: ""
                            AppConfig.countryId = result.data?.data?.countryInfo?.id
                            AppConfig.currencySymbol = result.data?.data?.countryInfo?.currencySymbol ?: ""
                            AppConfig.telCode = result.data?.data?.countryInfo?.telCode
                            AppConfig.roundFlagImage = result.data?.data?.countryInfo?.roundFlagImage
                            buyerInfo.belongOperationUserId
                            // 跳转到h5
                            H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.homeUrl())
                            fragment.activity?.finish()
                        } else {
                            // Users who are not pop sellers continue by loading terms.
                            fragment.viewModel3?.loadTerms()
                        }
                    }
                }
                val error = result.errorMsg
                // Returns unless there is an error message or data reports success other than
                // true. For example, errorMsg null with success false still reaches loadTerms
                // below, as does errorMsg "timeout" with data null.
                if (TextUtils.isEmpty(error) && (result.data == null || result.data?.success == true)) {
                    return
                }
                val code = result.data?.code
                val message = error ?: result.data?.msg
                fragment.runOnUiThreadIfAttached()
                // Failed responses still go on to loadTerms, so the flow continues the same way as
                // for users who are not pop sellers.
                fragment.viewModel3?.loadTerms()
            }
            else -> {
                val result = value as ApiResult<BaseResponseBean<BuyerInfo>>
                // Nothing here runs for a null body; only the errorMsg check at the end may act.
                result.data?.data?.let { buyerInfo ->
                    if (buyerInfo.countryInfo == null) {
                        // Without countryInfo the user gets only the error toast: nothing is saved
                        // and the activity is not finished.
                        ToastUtils.showToastSafely(fragment.activity, fragment.getString(R.string.get_user_info_error))
                    } else {
                        // Country settings are saved and copied into AppConfig before any
                        // navigation, with a missing country code or currency symbol stored as an
                        // empty string.
                        SpUtils.putObject(buyerInfo, "user_country_info")
                        AppConfig.countryCode = buyerInfo.countryInfo?.countryCode ?: ""
                        AppConfig.countryId = buyerInfo.countryInfo?.id
                        AppConfig.currencySymbol = buyerInfo.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode = buyerInfo.countryInfo?.telCode
                        AppConfig.roundFlagImage = buyerInfo.countryInfo?.roundFlagImage
                        buyerInfo.belongOperationUserId

                        // When ShopApplicationLike.flagV is set, every retailer check is skipped
                        // and HomeActivity opens directly.
                        if (ShopApplicationLike.flagV) {
                            val homeActivity = Intent(fragment.activity, HomeActivity::class.java)
                            fragment.activity?.startActivity(homeActivity)
                        } else {
                            // With no linked salesmen (a null or empty list), isShowColdStart 0
                            // calls startChooseRetailer with 0 and fourth argument 2. An
                            // incomplete profile calls it with the stored isShowColdStart and
                            // fourth argument 3. Otherwise the user returns to where login began.
                            if (null == buyerInfo.relationBusinessSalesmanList || buyerInfo.relationBusinessSalesmanList.isEmpty()) {
                                //去选择零售商
                                if (buyerInfo.isShowColdStart == 0) {
                                    ActivityUtils.startChooseRetailer(fragment.activity, buyerInfo.id, 0, 2, buyerInfo.isProfileComplete, (fragment.viewModel as LoginViewModel).jumpFrom.value, (fragment.viewModel as LoginViewModel).toHomeItem.value)
                                } else if (!buyerInfo.isProfileComplete) {
                                    ActivityUtils.startChooseRetailer(fragment.activity, buyerInfo.id, buyerInfo.isShowColdStart, 3, buyerInfo.isProfileComplete, (fragment.viewModel as LoginViewModel).jumpFrom.value, (fragment.viewModel as LoginViewModel).toHomeItem.value)
                                } else {
                                    try {
                                        val jumpFrom = (fragment.viewModel as LoginViewModel).jumpFrom.value!!
                                        // The first six characters of jumpFrom are dropped; for
                                        // example, "class com.transsion.shopnc.home.HomeActivity"
                                        // becomes "com.transsion.shopnc.home.HomeActivity". A null
                                        // jumpFrom or toHomeItem, or a value shorter than six
                                        // characters, throws and lands in the catch, which opens
                                        // HomeActivity without selectFragment.
                                        val substring = jumpFrom.substring(6, jumpFrom.length)
                                        Log.i("TAG", "startObserve: $substring")
                                        // From HomeActivity or SettingActivity, a new HomeActivity
                                        // starts with the tab in toHomeItem. From anywhere else,
                                        // LoginToRefreshEvent is posted and the activity finishes,
                                        // returning to the caller.
                                        if (substring == "com.transsion.shopnc.home.HomeActivity" || substring == "com.transsion.shopnc.system.SettingActivity") {
                                            val intent = Intent(fragment.activity, HomeActivity::class.java)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            intent.putExtra("selectFragment", (fragment.viewModel as LoginViewModel).toHomeItem.value!!)
                                            fragment.activity?.startActivity(intent)
                                        } else {
                                            EventBus.getDefault().post(LoginToRefreshEvent())
                                            fragment.activity?.finish()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        val intent = Intent(fragment.activity, HomeActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        fragment.activity?.startActivity(intent)
                                    }
                                }
                            } else {
                                // With linked salesmen, buyerType 0 calls startChooseRetailer with
                                // the stored isShowColdStart and fourth argument 1. Other buyer
                                // types repeat the same cold-start, profile and jumpFrom checks as
                                // the branch without salesmen.
                                if (buyerInfo.buyerType == 0) {
                                    ActivityUtils.startChooseRetailer(fragment.activity, buyerInfo.id, buyerInfo.isShowColdStart, 1, buyerInfo.isProfileComplete, (fragment.viewModel as LoginViewModel).jumpFrom.value, (fragment.viewModel as LoginViewModel).toHomeItem.value)
                                } else {
                                    //去选择类别
                                    if (buyerInfo.isShowColdStart == 0) {
                                        ActivityUtils.startChooseRetailer(fragment.activity, buyerInfo.id, 0, 2, buyerInfo.isProfileComplete, (fragment.viewModel as LoginViewModel).jumpFrom.value, (fragment.viewModel as LoginViewModel).toHomeItem.value)
                                    } else if (!buyerInfo.isProfileComplete) {
                                        ActivityUtils.startChooseRetailer(fragment.activity, buyerInfo.id, buyerInfo.isShowColdStart, 3, buyerInfo.isProfileComplete, (fragment.viewModel as LoginViewModel).jumpFrom.value, (fragment.viewModel as LoginViewModel).toHomeItem.value)
                                    } else {
                                        try {
                                            val jumpFrom = (fragment.viewModel as LoginViewModel).jumpFrom.value!!
                                            val substring = jumpFrom.substring(6, jumpFrom.length)
                                            Log.i("TAG", "startObserve: $substring")
                                            if (substring == "com.transsion.shopnc.home.HomeActivity" || substring == "com.transsion.shopnc.system.SettingActivity") {
                                                val intent = Intent(fragment.activity, HomeActivity::class.java)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.putExtra("selectFragment", (fragment.viewModel as LoginViewModel).toHomeItem.value!!)
                                                fragment.activity?.startActivity(intent)
                                            } else {
                                                EventBus.getDefault().post(LoginToRefreshEvent())
                                                fragment.activity?.finish()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            val intent = Intent(fragment.activity, HomeActivity::class.java)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            fragment.activity?.startActivity(intent)
                                        }
                                    }
                                }
                            }
                        }
                        // Every path that saved countryInfo ends by finishing the login activity,
                        // after starting any activity chosen above.
                        fragment.runOnUiThreadIfAttached()
                        fragment.activity?.finish()
                    }
                }
                // This check is independent of data, so an error message is toasted even when a
                // body was also handled.
                val error = result.errorMsg
                if (error != null) {
                    fragment.runOnUiThreadIfAttached()
                    ToastUtils.showToastSafely(fragment.activity, error)
                }
            }
        }
    }

    /**
     * Builds a BaseDialog from dg_logout_new, with the response msg as its title and tv_dia_cancel
     * relabelled with the confirm string as the only button. A click on that button goes through
     * ActionClickListener, which holds the dialog and an ActivityClickListener built from the
     * fragment.
     */
    private fun showDuplicateLoginDialog(it: Data)   {
        val context = fragment.requireContext()
        val builder = AlertDialogBuilder(context, 0)
        val message = it.msg
        val wants = fragment.getString(R.string.confirm)
        val confirmCallback = ActivityClickListener(fragment, 28)
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialog = BaseDialog(context)
        // window!! needs the dialog to have a window before it is shown; the dialog is then
        // centred vertically.
        dialog.window!!.setGravity(Gravity.CENTER_VERTICAL)
        val topView = inflater.inflate(R.layout.dg_logout_new, null)
        builder.setView(topView)
        dialog.addContentView(topView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        topView.findViewById<TextView>(R.id.tv_dia_title).text = message
        dialog.cancelView = topView.findViewById(R.id.tv_dia_cancel)
        dialog.cancelView.text = wants
        dialog.cancelView.setOnClickListener(ActionClickListener(5, dialog, confirmCallback))
        dialog.show()
    }

    private fun showWarnDialog() {
        // Shown on the child fragment manager with no tag, so the dialog is tied to this fragment
        // rather than to the activity.
        val loginTipsDialogFragment = LoginTipsDialogFragment.newInstance(false)
        loginTipsDialogFragment.show(fragment.childFragmentManager,null);
    }
}
