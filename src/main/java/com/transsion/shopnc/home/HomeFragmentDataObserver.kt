/*
 * Observes LiveData values for a HomeFragment and steps a popup sequence forward through
 * viewModel.intState. Kind 0 refreshes the home data after a successful reply. Kind 1 stores an
 * activity dialog and sets intState to 1 after a success or a reported failure. Any other kind
 * takes an integer step: 0 shows the stored activity dialog; 1 shows the popup-link module dialog
 * or else the gift dialog, and sets intState back to 0 when neither exists. One-shot display is
 * kept in the shared ShopApplicationLike flags and in each pending entry's hasShow.
 */
package com.transsion.shopnc.home

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import app.net.UserSession

class HomeFragmentDataObserver(
        private val fragment: HomeFragment,
        private val viewModel: HomeActivityViewModel,
        private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val it = data as ApiResult<BaseResponseBean<Any>?>?
                if (it!!.data?.success == true) {
                    // A tab other than the first refetches the home data for its page key; the
                    // first tab reloads the home page.
                    if (fragment.tabPosition != 0) {
                        viewModel.fetchHomeData(HomeRequestBodyBean(fragment.pageId))
                    } else {
                        fragment.loadHomeData()
                    }
                }
            }
            1 -> run {
                val result = data as ApiResult<BaseResponseBean<Any>?>?
                if (result!!.data?.success == true) {
                    val responseBean: BaseResponseBean<out Any>? = result.data
                    // A success with no dialog body is not treated as an error, and intState still
                    // advances to 1.
                    val bean = responseBean?.data as ActivityDialogBean?
                    if (bean != null) {
                        fragment.activityDialogBean = bean
                        // The reply moves on to the link or floating-window step, which ends at the stored dialog.
                        viewModel.intState.setValue(1)
                    } else {
                        viewModel.intState.setValue(1)
                    }
                }

                val error = result.errorMsg
                // A non-empty error message, or a body present without success, also moves
                // intState to 1, so the sequence goes on after a failure. A reply with neither a
                // body nor a message changes nothing.
                if (!TextUtils.isEmpty(error) || result.data != null && result.data?.success != true) {
                    val code = result.data?.code
                    val msg = error ?: result.data?.msg
                    viewModel.intState.setValue(1)
                }
            }
            else -> {
                val result = data as Int?
                if (result == 0) {
                    val activityDialogBean = fragment.activityDialogBean
                    if (activityDialogBean != null) {
                        val dialog = HomeActivityDialog()
                        val args = Bundle()
                        args.putInt("pageType", fragment.pageType)
                        // A null image path or link is passed as an empty string, so the dialog
                        // always receives both keys.
                        args.putString("image", if (activityDialogBean.imagePath == null) "" else activityDialogBean.imagePath)
                        args.putString("link", if (activityDialogBean.landContent == null) "" else activityDialogBean.landContent)
                        args.putString("activity_id", activityDialogBean.id)
                        dialog.arguments = args
                        // requireActivity throws if the fragment is not attached at this point.
                        val ft = fragment.requireActivity().supportFragmentManager
                        dialog.show(ft, "homeActivityDialog")
                    }
                } else if (result == 1) {
                    // Step 1 prefers the popup-link module dialog, and the gift package is
                    // considered only when no popup link is stored.
                    if (fragment.popupLinkBean != null) {
                        if (fragment.pageType == 0) {
                            // flagP for page type 0 and flagT for other types are cleared before
                            // showing, so each module dialog appears once until its flag is set
                            // true again.
                            if (ShopApplicationLike.flagP) {
                                ShopApplicationLike.flagP = false
                                fragment.showModuleDialog(fragment.popupLinkBean!!, fragment.floatingItemIndex)
                            }
                        } else if (ShopApplicationLike.flagT) {
                            ShopApplicationLike.flagT = false
                            fragment.showModuleDialog(fragment.popupLinkBean!!, fragment.floatingItemIndex)
                        }
                    } else {
                        if (fragment.giftPackageData != null) {
                            if (fragment.pageType == 0) {
                                var pageId = fragment.pageId
                                // An empty pageId counts as home, which matches the default given
                                // below to stored links that have no pageId parameter.
                                if (pageId.isEmpty()) {
                                    pageId = "home"
                                }
                                // Without a user key, the gift dialog shows only for a pending
                                // entry whose page matches and whose hasShow is still true.
                                // Clearing hasShow first makes each entry show once. With a user
                                // key, it shows directly.
                                if (TextUtils.isEmpty(UserSession.userKey)) {
                                    val pendingList = ShopApplicationLike.dialogShowList
                                    if (pendingList != null) {
                                        for (info in pendingList) {
                                            // Entries without a stored link are skipped.
                                            val link = info.pageId ?: continue
                                            // the stored link carries a four-character prefix before the uri
                                            val uri = Uri.parse(link.substring(4, link.length))
                                            // A link ending in ?pageId=sale matches only a page
                                            // whose pageId is sale, while a link without the
                                            // parameter matches home.
                                            var pendingId = uri.getQueryParameter("pageId")
                                            if (pendingId == null) {
                                                pendingId = "home"
                                            }
                                            if (pageId != pendingId) continue
                                            if (info.hasShow) {
                                                info.hasShow = false
                                                fragment.showGiftDialog()
                                            }

                                        }
                                    }
                                } else {
                                    fragment.showGiftDialog()
                                }
                            } else {
                                // Other page types use the single flagH for guests instead of the
                                // pending list.
                                if (TextUtils.isEmpty(UserSession.userKey)) {
                                    if (ShopApplicationLike.flagH) {
                                        ShopApplicationLike.flagH = false
                                        fragment.showGiftDialog()
                                    }
                                } else {
                                    fragment.showGiftDialog()
                                }
                            }
                        } else {
                            // With no popup link and no gift package, intState falls back to 0,
                            // the value this class's integer branch treats as the activity-dialog
                            // step.
                            viewModel.intState.setValue(0)
                        }
                    }

                }
            }
        }
    }
}
