/*
 * Observes AccountFragment's view-model results, and kind chooses how the payload is cast and
 * handled: the logout response, the personal-info response, or the wallet-entry check. A
 * successful logout wipes the stored session and sends the user to the home tab. Personal info is
 * copied into fragment fields. The wallet check either shows an AttentionDialogFragment or opens
 * the wallet page in H5BrowseActivity. A payload of another type throws ClassCastException at the
 * cast.
 */
package app.account.listeners

import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.PersonalInfo
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.member.account.devices.AttentionDialogFragment
import com.transsion.shopnc.utils.SpUtils
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import com.transsion.shopnc.message.MessageLiveData
import app.util2.LoginNavigator
import app.net.UserSession
import uistate.MessageUiState

// kind 0 handles the logout result, kind 1 the personal info, any other kind the wallet check
class ViewModelObserver(val fragment:AccountFragment, private val kind: Int): Observer<Any> {

    override fun onChanged(o: Any?) {
        when(kind){
            0->{
                val result = o as ApiResult<BaseResponseBean<String>>
                fragment.activity?.let {
                    if (!it.isFinishing)
                        // The pending dialog is closed whether logout succeeded or not; the close
                        // is posted to the UI thread and skipped once the activity is finishing.
                        it.runOnUiThread(AccountUiTask(fragment, 0))
                }
                result.data?.let {
                    if (it.success == true){
                        // Clear the stored login state and go back to the home tab
                        UserSession.userKey=""
                        SpUtils.remove2("accessory_accessory_invoice")
                        SpUtils.remove2("USERKEY")
                        SpUtils.remove2("member_id")
                        // Both shared counters go to zero, and a new MessageUiState is posted to
                        // MessageLiveData for its observers.
                        ShopApplicationLike.resultHolder.count = 0
                        ShopApplicationLike.observerHolder.count = 0
                        MessageLiveData.instance.postValue(MessageUiState(0L, 0L, false, -1L, false))
                        EventBus.getDefault().post(LoginSuccessEvent())
                        LoginNavigator.openHomeTab(0, fragment.requireContext())
                    }
                }
            }
            1->{
                val result = o as ApiResult<BaseResponseBean<PersonalInfo>>
                result.data?.let {
                    if (it.success == true){
                        val info = result.data?.data
                        // Missing info leaves buyerId at 0 and the two strings empty;
                        // walletBalance takes the phone field as it stands.
                        fragment.buyerId=info?.id?.toInt() ?: 0
                        fragment.buyerName=info?.buyerName ?: ""
                        fragment.walletBalance=info?.phone ?: ""
                    }
                }
            }
            else->{
                val result = o as ApiResult<BaseResponseBean<String>>
                // For these two codes, the server's msg becomes the dialog text; without a support
                // fragment manager, the wallet page opens instead.
                if (result.data?.code == 100010044|| result.data?.code == 100010045) {
                    if (fragment.activity?.getSupportFragmentManager() != null) {
                        val fragment_ = AttentionDialogFragment()
                        fragment_.tipsText = result.data?.msg ?: ""
                        fragment_.hasConfirmed = false
                        fragment_.show(fragment.activity?.getSupportFragmentManager()!!, "attention")
                    } else {
                        H5BrowseActivity.startWithUrl(fragment.activity, fragment.walletUrl)
                    }
                } else if (result.data?.code == 100000004) {
                    // The dialog, with empty text, shows only when googleAdsId is empty and the
                    // user_has_check_sms flag is still false. In every other case, including any
                    // other code or null data, the wallet page opens directly.
                    if (fragment.googleAdsId.isEmpty()&&!SpUtils.getBoolean2("user_has_check_sms", false)) {

                        if (fragment.activity?.supportFragmentManager==null){
                            H5BrowseActivity.startWithUrl(fragment.activity, fragment.walletUrl)

                        }else{
                            val fragment_ = AttentionDialogFragment()
                            fragment_.tipsText = ""
                            fragment_.hasConfirmed = false
                            fragment_.show(fragment.activity?.supportFragmentManager!!, "attention")
                        }

                    } else {
                        H5BrowseActivity.startWithUrl(fragment.activity, fragment.walletUrl)
                    }
                } else {
                    H5BrowseActivity.startWithUrl(fragment.activity, fragment.walletUrl)
                }
            }
        }

    }

}
