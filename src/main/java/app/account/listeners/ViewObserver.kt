package app.account.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R.mipmap
import com.egatee.store.R.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.AccountInfoBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.widget.AccountOrderItemView
import com.transsion.shopnc.widget.AccountSettingItemView
import app.databinding.FloatViewController
import imageloader.ImageLoader
import imageloader.ImageRequest

// kind 0 fills the account header from the account info, any other kind shows the device count
class ViewObserver (private val view: View, private val fragment: AccountFragment, private val kind: Int): Observer<Any> {

    override fun onChanged(o: Any?) {
        when(kind){
            0->{
                val result = o as ApiResult<BaseResponseBean<AccountInfoBean>>
                // Refresh is finished before the payload check, so the spinner stops on a null
                // payload or a failed call too.
                view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                result.data?.let {
                    // Only an explicit true counts as success. False or null leaves the header and
                    // badges as they were.
                    if (it.success == true)  result.data?.data?.let { bean->
                        AccountFragment.cachedList = bean.salesmanList
                        FloatViewController.iconUrl = bean.customerServicePath
                        view.findViewById<ImageView>(R.id.iv_menu_head).let {
                            val options: RequestOptions =RequestOptions()
                                .placeholder(mipmap.account_profile)
                                .error(mipmap.account_profile)
                                .circleCrop()
                            val request: ImageRequest = ImageLoader.with(view.context)
                                .load(bean.buyerAvatar)
                            request.apply(options)
                            request.into(it)
                        }
                        view.findViewById<TextView>(R.id.name_tv).let { name->
                            name.text = bean.contactName
                        }
                        // All three amounts are stored before refreshWalletAmounts is called.
                        fragment.walletAmount = bean.balanceAccount
                        fragment.incentiveAmount = bean.myWalletNew
                        fragment.couponCount = bean.coupons
                        fragment.refreshWalletAmounts()
                        view.findViewById<AccountOrderItemView>(R.id.unpaid_tv)?.let { view->
                            view.setBadge(bean.unpaid)
                        }

                        view.findViewById<AccountOrderItemView>(R.id.un_shipped_tv)?.let { view->
                            view.setBadge(bean.unshipped)
                        }
                        view.findViewById<AccountOrderItemView>(R.id.un_received_tv)?.let { view->
                            view.setBadge(bean.unreceived)
                        }
                        // The Contact Us row shows only when at least one service phone exists. A
                        // null or empty list hides it.
                        if(!bean.clientServiceTel.isNullOrEmpty()){
                            fragment.requireView().findViewById<AccountSettingItemView>(R.id.rl_LoginContactUs).setVisibility(View.VISIBLE)

                        }else{
                            fragment.requireView().findViewById<AccountSettingItemView>(R.id.rl_LoginContactUs).setVisibility(View.GONE)

                        }
                    }
                }
            }
            else->{
                val result = o as ApiResult<BaseResponseBean<List<*>>>
                result.data?.let {
                    // An empty list or failed call leaves the previous right text unchanged. For
                    // example, 3 devices pass "3" as the format argument.
                    if (it.success == true)  result.data?.data?.let {list->
                        if (list.isNotEmpty()){
                            val size = list.size
                            view.findViewById<AccountSettingItemView>(R.id.rl_line_devices).setRightText(fragment.getString(string.setting_device_manager_right, size.toString()))
                        }
                    }
                }
            }
        }

    }

}
