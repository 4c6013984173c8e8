/*
 * Handles a network response in one of three ways chosen by mode. Mode 0 fills the "you may like"
 * grid on a goods detail screen, mode 1 does nothing on success, and any other mode finishes a
 * sign-out from the settings screen, clearing session data and opening login. handleValue casts
 * the raw response and passes it to updateRecommendations, which branches on mode again. onError
 * adds UI work only for mode 2. Each branch casts activity to the screen type it expects, so the
 * caller must pair each mode with the matching activity.
 */
package com.transsion.shopnc.goods.detailnew

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ResponseCallback
import com.google.firebase.auth.FirebaseAuth
import com.transsion.shopnc.R
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.order.confirm.ViewActionRunnable
import com.transsion.shopnc.system.SettingActivity
import com.transsion.shopnc.utils.SpUtils
import event.LoginSuccessEvent
import com.transsion.shopnc.message.MessageLiveData
import app.util2.LoginNavigator
import app.net.UserSession
import uistate.MessageUiState

/**
 * Mode 0 needs a GoodsDetailNewActivity, and modes other than 0 and 1 need a SettingActivity, or
 * the cast in updateRecommendations throws.
 */
class RecommendResponseCallback(@JvmField val activity: GXNewBaseActivity, @JvmField val mode: Int) : ResponseCallback() {
    /**
     * Every branch makes the same cast and call, so mode only matters inside
     * updateRecommendations; a response that is not a BaseResponseBean fails the cast here.
     */
    override fun handleValue(response: Any) {
        when(mode){
            0->{
                updateRecommendations(response as BaseResponseBean<CartYouMayLikeBean>?)
            }
            1 ->{
                updateRecommendations(response as BaseResponseBean<CartYouMayLikeBean>?)
            }
            else -> updateRecommendations(response as BaseResponseBean<CartYouMayLikeBean>?)
        }
    }

    fun updateRecommendations(beanCartYouMayLikeBeanBaseResponseBean: BaseResponseBean<CartYouMayLikeBean>?) {
        when(mode){
            0->{
                // A null response, or a screen that is finishing or destroyed, is ignored so no
                // views are touched on a dead activity.
                if (beanCartYouMayLikeBeanBaseResponseBean != null) {
                    (this.activity as GoodsDetailNewActivity).apply {
                        if (!isFinishing && !isDestroyed) {
                            // Only code 1 is processed; any other code, or null data, leaves the
                            // recommend section as it was.
                            if (beanCartYouMayLikeBeanBaseResponseBean.code == 1) {
                                val mCartYouMayLikeBean = beanCartYouMayLikeBeanBaseResponseBean.data
                                if (mCartYouMayLikeBean != null) {
                                    if (mCartYouMayLikeBean.records != null && mCartYouMayLikeBean.records.isNotEmpty()) {
                                        // Any record with promotionType 1 or 2 flags
                                        // discountGoodsItem on some records. With 3 or fewer
                                        // records, all of them are flagged. With more, a promoted
                                        // record at index 0 to 2 flags the first three. A promoted
                                        // record at index 3 or later flags only the last record,
                                        // and only when the list has 4, 5 or 6 entries. Example:
                                        // for 5 records with only index 3 promoted, i=3 takes the
                                        // else branch and size 5 flags records[4].
                                        for (i in 0 until mCartYouMayLikeBean.records.size) {
                                            if (mCartYouMayLikeBean.records[i].promotionType == 1 || mCartYouMayLikeBean.records[i].promotionType == 2) {
                                                if (mCartYouMayLikeBean.records.size <= 3) {
                                                    when (mCartYouMayLikeBean.records.size) {
                                                        1 -> {
                                                            mCartYouMayLikeBean.records[0].discountGoodsItem = true
                                                        }
                                                        2 -> {
                                                            mCartYouMayLikeBean.records[0].discountGoodsItem = true
                                                            mCartYouMayLikeBean.records[1].discountGoodsItem = true
                                                        }
                                                        else -> {
                                                            mCartYouMayLikeBean.records[0].discountGoodsItem = true
                                                            mCartYouMayLikeBean.records[1].discountGoodsItem = true
                                                            mCartYouMayLikeBean.records[2].discountGoodsItem = true
                                                        }
                                                    }
                                                } else {
                                                    when (i) {
                                                        0,1,2 -> {
                                                            mCartYouMayLikeBean.records[0].discountGoodsItem = true
                                                            mCartYouMayLikeBean.records[1].discountGoodsItem = true
                                                            mCartYouMayLikeBean.records[2].discountGoodsItem = true
                                                        }
                                                        else -> {
                                                            when (mCartYouMayLikeBean.records.size) {
                                                                4 -> {
                                                                    mCartYouMayLikeBean.records[3].discountGoodsItem = true
                                                                }
                                                                5 -> {
                                                                    mCartYouMayLikeBean.records[4].discountGoodsItem = true
                                                                }
                                                                6 -> {
                                                                    mCartYouMayLikeBean.records[5].discountGoodsItem = true
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The section is shown in a 3-column grid. A new adapter
                                        // is built on each response from the activity's skuId,
                                        // price, underlinePrice and goodsName, with null values
                                        // passed as empty strings.
                                        findViewById<ConstraintLayout>(R.id.clGoodsRecommend).visibility =
                                            View.VISIBLE
                                        findViewById<RecyclerView>(R.id.rvGoodsCommend).layoutManager =
                                            GridLayoutManager(this, 3)
                                        mayLikeAdapter = MayLikeNewAdapter(
                                            skuId ?: "",
                                            price ?: "",
                                            underlinePrice ?: "", goodsName ?: ""
                                        )
                                        findViewById<RecyclerView>(R.id.rvGoodsCommend).adapter = mayLikeAdapter
                                        // setNewData replaces the adapter's whole list with the
                                        // flagged records.
                                        mayLikeAdapter?.setNewData(mCartYouMayLikeBean.records)
                                    } else {
                                        // A null or empty record list hides the whole recommend
                                        // block.
                                        findViewById<ConstraintLayout>(R.id.clGoodsRecommend).visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Mode 1 ignores a successful response entirely.
            1 ->{

            }
            else ->{
                (this.activity as SettingActivity).apply {
                    // ViewActionRunnable with 3 is posted to the UI thread only while the screen
                    // is not finishing; otherwise the skip is logged.
                    val setOut: Runnable = ViewActionRunnable(this, 3)
                    if (!isFinishing) {
                        runOnUiThread(setOut)
                    } else {
                        Log.d("SettingActivity", "runUiThread  isFinishing() >> return;")
                    }
                    // finish is called only when the activity is neither destroyed nor already
                    // finishing, so it is not finished twice.
                    if (!isDestroyed) {
                        if (!isFinishing) {
                            finish()
                        }
                    }
                    // The sign-out steps below run even if the screen was already finishing. They
                    // sign out of Firebase and Facebook, blank the session key, remove the stored
                    // keys, reset both holder counts, post a fresh message state, broadcast
                    // LoginSuccessEvent and open the login screen.
                    FirebaseAuth.getInstance().signOut()
                    com.facebook.login.LoginManager.getInstance().logOut()
                    UserSession.sessionKey = ""
                    SpUtils.remove2("accessory_accessory_invoice")
                    SpUtils.remove2("USERKEY")
                    SpUtils.remove2("member_id")
                    ShopApplicationLike.resultHolder.count = 0
                    ShopApplicationLike.observerHolder.count = 0
                    MessageLiveData.instance.postValue(MessageUiState(0L, 0L, false, -1L, false))
                    org.greenrobot.eventbus.EventBus.getDefault().post(LoginSuccessEvent())
                    LoginNavigator.openLogin(this, 0)
                }
            }
        }

    }

    /**
     * Only mode 2 runs the same ViewActionRunnable as the sign-out path after base error handling.
     * Other modes, including those that sign out on success, get only the base handling.
     */
    override fun onError(response: Throwable) {
        when(mode){
            2 ->{
                super.onError(response)
                (this.activity as SettingActivity).apply {
                    val setOut: Runnable = ViewActionRunnable(this, 3)
                    if (!isFinishing) {
                        runOnUiThread(setOut)
                    } else {
                        Log.d("SettingActivity", "runUiThread  isFinishing() >> return;")
                    }
                }
            }
            else ->{
                super.onError(response)
            }
        }
    }
}
