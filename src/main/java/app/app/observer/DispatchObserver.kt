/*
 * Turns LiveData emissions into screen updates for many unrelated screens: each DispatchObserver
 * is built with a target object and an integer type, and onChanged picks the branch for that type.
 * A branch casts target to the one screen or view it serves and casts the value to what that
 * screen's source emits, mostly an ApiResult wrapping a BaseResponseBean, then fills views,
 * adapters, session fields or AppConfig from it. Most result branches run a success path first and
 * then a separate error path keyed on errorMsg, so one result can both update the screen and show
 * a toast. Paging branches compare the response's current and pages fields to decide whether
 * load-more stays enabled. The two login branches copy country data into SpUtils and AppConfig
 * before they navigate, so any screen they start already sees the new values.
 */
package app.app.observer

import app.track.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id as ShopIds
import com.transsion.shopnc.aftersale.ApplyAfterSalesBatchReturnActivity
import com.transsion.shopnc.aftersale.BatchReturnBean
import com.transsion.shopnc.aftersale.BatchReturnData
import com.transsion.shopnc.aftersale.select.AfterSalesPrepareBean
import com.transsion.shopnc.aftersale.select.SelectAfterSalesTypeActivity
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.sample.MVVMListActivity
import com.transsion.shopnc.base.mvvm.sample.MVVMSampleActivity
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.bean.OrderBuyCashbackBean
import com.transsion.shopnc.coupons.CouponsListViewModel
import com.transsion.shopnc.coupons.bean.CouponsListBean
import com.transsion.shopnc.coupons.fragment.CouponsNewFragment
import com.transsion.shopnc.env.ResultCallback
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.categories.CategoryNewFragment
import com.transsion.shopnc.goods.search.SearchActivity
import com.transsion.shopnc.goods.search.seller.SellerListFragment
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.TabHomeFragment
import com.transsion.shopnc.member.account.UserBean
import com.transsion.shopnc.member.account.login.CreatePinConfirmFragment
import com.transsion.shopnc.member.account.login.CreatePinFragment
import com.transsion.shopnc.member.account.login.CreatePinTipsFragment
import com.transsion.shopnc.member.account.login.CustomContactBean
import com.transsion.shopnc.member.account.login.IdentityChoiceBean
import com.transsion.shopnc.member.account.login.LoginFragment
import com.transsion.shopnc.member.account.login.LoginOtpFragment
import com.transsion.shopnc.member.account.login.LoginPinFragment
import com.transsion.shopnc.member.account.login.LoginRegisterActivity
import com.transsion.shopnc.member.account.login.LoginToRefreshEvent
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.RegisterAuditFragment
import com.transsion.shopnc.member.account.login.RegisterFragment
import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment
import com.transsion.shopnc.member.account.login.ResetPinFragment
import com.transsion.shopnc.member.account.login.RetrievePasswordFragment
import com.transsion.shopnc.member.account.login.SelectCountryFragment
import com.transsion.shopnc.member.qrcode.BuyerPosterCodeUrl
import com.transsion.shopnc.member.qrcode.MyQRCodeActivity
import com.transsion.shopnc.message.MessageCenterActivity
import com.transsion.shopnc.message.MsgType
import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity
import com.transsion.shopnc.rebate.QuickMultipleEntity
import com.transsion.shopnc.rebate.RebateScanBean
import com.transsion.shopnc.rebate.ScanImeiBean
import com.transsion.shopnc.rebate.ScanImeiRebateListActivity
import com.transsion.shopnc.rebate.ScanImeiRules
import com.transsion.shopnc.salesman.FollowRecordListActivity
import com.transsion.shopnc.salesman.MySalesmanViewModel
import com.transsion.shopnc.salesman.bean.BasePageResp
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.AccountOrderItemView
import com.transsion.shopnc.widget.PersonalItemView
import com.transsion.shopnc.zxing.CaptureActivity
import config.AppConfig
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import imageloader.ImageLoader
import imageloader.ImageRequest
import java.lang.ref.WeakReference
import java.util.EnumMap
import app.click.ActionClickListener
import navigation.ActivityUtils
import app.net.UserSession
import tracking.AthenaTracker
import uistate.MessageUiState
import unnamed.StringUtils

/**
 * Routes each emitted value to the handler chosen by type. target is cast to the class that
 * handler expects, so pairing a type with the wrong target throws ClassCastException on the first
 * change rather than at construction.
 */
class DispatchObserver(val target: Any, val type: Int) : Observer<Any?> {

    /**
     * Handles a login result for the PIN tips screen. Country info is required: without it the
     * user only sees an error toast and nothing else changes. With it, the country fields are
     * saved, the buyer is routed by flagV, the salesman relation list, buyerType, isShowColdStart
     * and isProfileComplete, and the hosting activity is finished. Any errorMsg is toasted
     * afterwards whether or not data came back.
     */
    private fun handlePinTipsLogin(it: Any?) {
        val fragment: CreatePinTipsFragment = target as CreatePinTipsFragment
        val result: ApiResult<*> = it as ApiResult<*>
        val body: BaseResponseBean<*>? = result.data as BaseResponseBean<*>?
        if (body != null) {
            val data: BuyerInfo? = body.data as BuyerInfo?
            if (data != null) {
                if (data.countryInfo == null) {
                    ToastUtils.showToastSafely(fragment.activity, fragment.getString(R.string.get_user_info_error))
                } else {
                    // Country info is persisted and copied into AppConfig before any navigation,
                    // so whatever starts next already sees the new country code, currency symbol
                    // and phone prefix; a missing code or symbol becomes an empty string.
                    SpUtils.putObject(data, "user_country_info")
                    AppConfig.countryCode = data.countryInfo?.countryCode ?: ""
                    AppConfig.countryId = data.countryInfo?.id
                    AppConfig.currencySymbol = data.countryInfo?.currencySymbol ?: ""
                    AppConfig.telCode = data.countryInfo?.telCode
                    AppConfig.flagImage = data.countryInfo?.roundFlagImage
                    data.belongOperationUserId
                    // flagV skips every role check and goes straight to the home screen.
                    if (ShopApplicationLike.flagV) {
                        val intent: Intent = Intent(fragment.activity, HomeActivity::class.java)
                        fragment.activity?.startActivity(intent)
                    } else {
                        val relationBusinessSalesmanList: Collection<*>? = data.relationBusinessSalesmanList
                        // With no linked salesman, buyerType is never consulted: a zero
                        // isShowColdStart is checked first, then an incomplete profile, and only a
                        // complete profile with a non-zero cold-start value returns the user to
                        // the caller.
                        if (relationBusinessSalesmanList == null || relationBusinessSalesmanList.isEmpty()) {
                            if (data.isShowColdStart == 0) {
                                // Reached whenever isShowColdStart is 0, whatever
                                // isProfileComplete holds; the branch with 3 as fourth argument
                                // only runs for a non-zero cold-start value.
                                ActivityUtils.startChooseRetailer(
                                    fragment.activity,
                                    data.id,
                                    0,
                                    2,
                                    data.isProfileComplete,
                                    (fragment.mViewModel as LoginViewModel).jumpFrom.value,
                                    (fragment.mViewModel as LoginViewModel).toHomeItem.value
                                )
                            } else if (!data.isProfileComplete) {
                                ActivityUtils.startChooseRetailer(
                                    fragment.activity,
                                    data.id,
                                    data.isShowColdStart,
                                    3,
                                    data.isProfileComplete,
                                    (fragment.mViewModel as LoginViewModel).jumpFrom.value,
                                    (fragment.mViewModel as LoginViewModel).toHomeItem.value
                                )
                            } else {
                                // Any failure in this block, such as a null jumpFrom hitting the
                                // !! assertion, a value shorter than six characters, or a null
                                // toHomeItem, lands in the catch and opens the home screen in a
                                // new task without a selected tab.
                                try {
                                    val jumpFrom: String? = (fragment.mViewModel as LoginViewModel).jumpFrom.value
                                    // Skips the "class " prefix of the stored class description
                                    val substring: String = jumpFrom!!.substring(6, jumpFrom.length)
                                    Log.i("TAG", "startObserve: $substring")
                                    // Callers other than the home or settings activity get a
                                    // LoginToRefreshEvent over EventBus and the login host closes,
                                    // dropping the user back on them; those two callers instead
                                    // get a fresh home task opened on the tab stored in
                                    // toHomeItem. Example: jumpFrom "class x.y.Cart" becomes
                                    // "x.y.Cart", which matches neither name, so the event path
                                    // runs.
                                    if (substring != "com.transsion.shopnc.home.HomeActivity" && substring != "com.transsion.shopnc.system.SettingActivity") {
                                        EventBus.getDefault().post(LoginToRefreshEvent())
                                        fragment.activity?.finish()
                                    } else {
                                        val intent2: Intent = Intent(fragment.activity, HomeActivity::class.java)
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // toHomeItem has to be set here; a null value throws at
                                        // the assertion, inside the try, and the catch opens the
                                        // plain home intent instead.
                                        intent2.putExtra(
                                            "selectFragment",
                                            (fragment.mViewModel as LoginViewModel).toHomeItem.value!!
                                        )
                                        fragment.activity?.startActivity(intent2)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    val intent3: Intent = Intent(fragment.activity, HomeActivity::class.java)
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    fragment.activity?.startActivity(intent3)
                                }
                            }
                        } else if (data.buyerType == 0) {
                            ActivityUtils.startChooseRetailer(
                                fragment.activity,
                                data.id,
                                data.isShowColdStart,
                                1,
                                data.isProfileComplete,
                                (fragment.mViewModel as LoginViewModel).jumpFrom.value,
                                (fragment.mViewModel as LoginViewModel).toHomeItem.value
                            )
                        } else if (data.isShowColdStart == 0) {
                            ActivityUtils.startChooseRetailer(
                                fragment.activity,
                                data.id,
                                0,
                                2,
                                data.isProfileComplete,
                                (fragment.mViewModel as LoginViewModel).jumpFrom.value,
                                (fragment.mViewModel as LoginViewModel).toHomeItem.value
                            )
                        } else if (!data.isProfileComplete) {
                            ActivityUtils.startChooseRetailer(
                                fragment.activity,
                                data.id,
                                data.isShowColdStart,
                                3,
                                data.isProfileComplete,
                                (fragment.mViewModel as LoginViewModel).jumpFrom.value,
                                (fragment.mViewModel as LoginViewModel).toHomeItem.value
                            )
                        } else {
                            // Same return-to-caller rule as the no-salesman branch: home and
                            // settings callers reopen home on the stored tab, all others receive
                            // the refresh event.
                            try {
                                val jumpFrom: String? = (fragment.mViewModel as LoginViewModel).jumpFrom.value
                                val substring2: String = jumpFrom!!.substring(6, jumpFrom.length)
                                Log.i("TAG", "startObserve: $substring2")
                                if (substring2 != "com.transsion.shopnc.home.HomeActivity" && substring2 != "com.transsion.shopnc.system.SettingActivity") {
                                    EventBus.getDefault().post(LoginToRefreshEvent())
                                    fragment.activity?.finish()
                                } else {
                                    val intent4: Intent = Intent(fragment.activity, HomeActivity::class.java)
                                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent4.putExtra(
                                        "selectFragment",
                                        (fragment.mViewModel as LoginViewModel).toHomeItem.value!!
                                    )
                                    fragment.activity?.startActivity(intent4)
                                }
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                                val intent5: Intent = Intent(fragment.activity, HomeActivity::class.java)
                                intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                fragment.activity?.startActivity(intent5)
                            }
                        }
                    }
                    // Runs after every branch that had country info, so the login host closes even
                    // right after starting the retailer chooser or the home screen from it.
                    fragment.activity?.finish()
                }
            }
        }
        // Checked on its own, after the data path, so a result carrying both data and an errorMsg
        // both navigates and toasts.
        val tag: String? = result.errorMsg
        if (tag != null) {
            ToastUtils.showToastSafely(fragment.activity, tag)
        }
    }

    /**
     * Fills the contact line on the retrieve-password screen from a list of customer-service
     * contacts. The view is hidden first and shown again only for a non-empty list, so a null
     * result, null body or null data leaves it hidden.
     */
    private fun showContactUs(it: Any?) {
        val r: RetrievePasswordFragment = target as RetrievePasswordFragment
        val result: ApiResult<*>? = it as ApiResult<*>?
        (r.findCachedView(ShopIds.tvRetrievePasswordContactUs) as TextView).setVisibility(8)
        if (result != null) {
            val body: BaseResponseBean<*>? = result.data as BaseResponseBean<*>?
            if (body != null) {
                val data: List<*>? = body.data as List<*>?
                if (data != null) {
                    if (data.isNotEmpty()) {
                        var str: String = ""
                        // Each contact appends its key, ": ", its tel and a backslash separator to
                        // the builder StringUtils.startBuilder returns for str. If that builder
                        // starts from str, contacts (A, 1) and (B, 2) give "A: 1\B: 2\".
                        for (item in data) {
                            val next: CustomContactBean = item as CustomContactBean
                            str = StringUtils.startBuilder(str).append(next.key)
                                .append(": ")
                                .append(next.tel)
                                .append('\\').toString()
                        }
                        val textView2: TextView = r.findCachedView(ShopIds.tvRetrievePasswordContactUs) as TextView
                        // The last character, the trailing separator, is cut before display; with
                        // the contacts above and country code NG the shown text ends in " @NG:A:
                        // 1\B: 2", after the contact_us string.
                        textView2.setText(
                            r.getString(R.string.contact_us) + " @" + AppConfig.countryCode + ":" + str.substring(
                                0,
                                str.length - 1
                            )
                        )
                        (r.findCachedView(ShopIds.tvRetrievePasswordContactUs) as TextView).setVisibility(0)
                    } else {
                        (r.findCachedView(ShopIds.tvRetrievePasswordContactUs) as TextView).setVisibility(8)
                    }
                }
            }
        }
    }

    /**
     * Draws the buyer poster QR code. On a successful body it dismisses posterCodeView, toasts
     * empty_data when the URL object or its content is missing, and otherwise renders the content
     * into ivQr. A failure, meaning a non-empty errorMsg or a body whose success is not true,
     * toasts something_error and dismisses posterCodeView as well.
     */
    private fun showMyQrCode(it: Any?) {
        val activity: MyQRCodeActivity = target as MyQRCodeActivity
        val result: ApiResult<*> = it as ApiResult<*>
        val payload: Any? = result.data
        // The == true comparison treats anything but true, null included, as not successful, so
        // such a body skips drawing and goes to the error path.
        if (payload != null && (payload as BaseResponseBean<*>).success == true) {
            val body: BaseResponseBean<*>? = result.data as BaseResponseBean<*>?
            val url: BuyerPosterCodeUrl? = body?.data as BuyerPosterCodeUrl?
            if (activity.posterCodeView != null && !activity.isFinishing) {
                activity.posterCodeView?.dismiss()
                activity.posterCodeView = null
            }
            if (url == null) {
                ToastUtils.showToastSafely(activity, activity.getString(R.string.empty_data))
                return
            }
            val qrCodeContent: String? = url.qrCodeContent
            // An empty content string is treated like a missing URL and returns early; the
            // TextUtils check below therefore always passes on this path.
            if (qrCodeContent == null || qrCodeContent.length == 0) {
                ToastUtils.showToastSafely(activity, activity.getString(R.string.empty_data))
                return
            }
            val imageView: ImageView = activity.findViewById<View>(ShopIds.ivQr) as ImageView
            val content: String = url.qrCodeContent ?: ""
            val bitmap: Bitmap?
            if (!TextUtils.isEmpty(content)) {
                // The code is square at two thirds of the screen width: a width of 1080 px gives
                // 720 by 720, so the pixel array holds 518,400 entries.
                val size: Int = KeyboardUtils.getScreenWidth(activity) * 2 / 3
                Log.d("AAAA", "content=$content,width=$size,height=$size,margin=1")
                // Hints for the ZXing encoder: a quiet zone of one module, UTF-8 text and error
                // correction level M.
                val hints: EnumMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
                hints[EncodeHintType.MARGIN] = 1
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
                // Any encoding or bitmap failure is printed and yields a null bitmap, which clears
                // whatever ivQr showed before.
                bitmap = try {
                    val matrix: BitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
                    val pixels: IntArray = IntArray(size * size)
                    // Each matrix cell maps to one pixel in row-major order at index y * size + x;
                    // set cells get one fixed color and unset cells the other. encode was asked
                    // for size by size, so the matrix covers the whole bitmap.
                    for (y in 0 until size) {
                        for (x in 0 until size) {
                            if (matrix.get(x, y)) {
                                pixels[y * size + x] = -16777216
                            } else {
                                pixels[y * size + x] = -1
                            }
                        }
                    }
                    // setPixels copies the array with a stride of size, since the rows were packed
                    // back to back.
                    val created: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    created.setPixels(pixels, 0, size, 0, 0, size, size)
                    created
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                bitmap = null
            }
            imageView.setImageBitmap(bitmap)
        }
        // Error path: returns silently when errorMsg is empty and the body is null or successful;
        // any other case, including a non-empty errorMsg next to a successful body, shows
        // something_error.
        val tag: String? = result.errorMsg
        if (TextUtils.isEmpty(tag)) {
            val payload2: Any? = result.data
            if (payload2 == null || (payload2 as BaseResponseBean<*>).success == true) {
                return
            }
        }
        (result.data as BaseResponseBean<*>?)?.code
        if (tag == null) {
            (result.data as BaseResponseBean<*>?)?.msg
        }
        ToastUtils.showToastSafely(activity, activity.getString(R.string.something_error))
        if (activity.posterCodeView != null && !activity.isFinishing) {
            activity.posterCodeView?.dismiss()
            activity.posterCodeView = null
        }
    }

    /**
     * Rebuilds the message center list from scratch: every emission removes all rows and inflates
     * one row per MsgType, so the container mirrors only the latest list. A null body or null data
     * leaves the old rows in place.
     */
    private fun showMessageCenter(it: Any?) {
        val activity: MessageCenterActivity = target as MessageCenterActivity
        val result: ApiResult<*> = it as ApiResult<*>
        val body: BaseResponseBean<*>? = result.data as BaseResponseBean<*>?
        if (body != null) {
            val data: List<*>? = body.data as List<*>?
            if (data != null) {
                val container: View = activity.findViewById<View>(R.id.ll_message_center_container)
                val group: ViewGroup = container as LinearLayout
                group.removeAllViews()
                for (item in data) {
                    val msgType: MsgType = item as MsgType
                    val noReaderMessage: Int = msgType.noReaderMessage
                    val itemView: View = LayoutInflater.from(activity)
                        .inflate(R.layout.activity_message_center_item, container as ViewGroup, false)
                    // meanName is joined to an empty string, so a null value shows as the text
                    // "null" rather than failing.
                    itemView.findViewById<TextView>(R.id.tv_message_type).setText("" + msgType.meanName)
                    itemView.findViewById<TextView>(R.id.tv_message_date).setText(msgType.messageTime)
                    itemView.findViewById<TextView>(R.id.tv_message_content).setText(
                        if (!TextUtils.isEmpty(msgType.title)) msgType.title
                        else activity.getString(R.string.message_no_message)
                    )
                    val unreadView: TextView = itemView.findViewById<TextView>(R.id.tv_unread)
                    // Counts of 100 or more collapse to "99+" and a count of 0 hides the badge;
                    // for example 150 shows "99+" and 42 shows what StringUtils.concatWithInt
                    // builds for 42.
                    unreadView.setText(if (noReaderMessage >= 100) "99+" else StringUtils.concatWithInt("", noReaderMessage))
                    if (noReaderMessage == 0) {
                        unreadView.setVisibility(8)
                    }
                    // The click listener receives the row's MsgType along with the activity.
                    itemView.setOnClickListener(ActionClickListener(14, activity, msgType))
                    val iconView: View = itemView.findViewById<ImageView>(R.id.iv_message_type)
                    val messageKind: Int = msgType.type
                    // Type 1 gets the order icon, type 3 the account icon, and any other value,
                    // unknown ones included, the promotions icon.
                    if (messageKind != 1) {
                        if (messageKind != 3) {
                            iconView.setBackgroundResource(R.mipmap.message_promotions)
                        } else {
                            iconView.setBackgroundResource(R.mipmap.message_account)
                        }
                    } else {
                        iconView.setBackgroundResource(R.mipmap.message_order)
                    }
                    group.addView(itemView)
                }
            }
        }
    }

    /**
     * Shows IMEI scan rebate campaigns as one flat multi-type list: for each campaign a period
     * header (item type 1), a rules row (type 2) and one row per machine (type 3).
     * result.isLoading picks which SmartRefreshLayout animation to end. Failures set the empty
     * layout and hide the scan bar.
     */
    private fun showScanImeiRebates(it: Any?) {
        val activity: ScanImeiRebateListActivity = target as ScanImeiRebateListActivity
        val result: ApiResult<*> = it as ApiResult<*>
        // isLoading ends the pull-to-refresh animation; otherwise the load-more footer is ended.
        if (result.isLoading) {
            (activity.findViewById<View>(ShopIds.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
        } else {
            (activity.findViewById<View>(ShopIds.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
        }
        // Only a successful body rebuilds the list; the error handling below still runs afterwards
        // in every case.
        val payload: Any? = result.data
        if (payload != null && (payload as BaseResponseBean<*>).success == true) {
            val body: BaseResponseBean<*>? = result.data as BaseResponseBean<*>?
            val list: List<*>? = body?.data as List<*>?
            if (list != null && !list.isEmpty()) {
                val scanView: LinearLayout = activity.findViewById<View>(ShopIds.llScanImei) as LinearLayout
                // The scan bar is made visible again after an earlier empty or failed result hid
                // it.
                if (scanView.visibility != 0) {
                    (activity.findViewById<View>(ShopIds.llScanImei) as LinearLayout).setVisibility(0)
                }
                // activity.rebateItems is cleared and refilled on every success, so it holds only
                // the latest campaigns and is the same list instance handed to the adapter.
                val entities = activity.rebateItems
                entities.clear()
                for (item in list) {
                    val bean: RebateScanBean = item as RebateScanBean
                    // Header text: the formatted start and end times joined by " - ".
                    val period: String = ToastUtils.formatTime(bean.startTime) + " - " + ToastUtils.formatTime(bean.endTime)
                    entities.add(QuickMultipleEntity(period, 1))
                    // Only the first rule's amount is shown; a non-empty amount is joined with the
                    // currency symbol through StringUtils.appendStringCharWrapped with a space
                    // character, and a null or empty amount gives an empty text.
                    val amount: String? = bean.ruleInfos?.get(0)?.amount
                    val amountText: String = if (!TextUtils.isEmpty(amount)) StringUtils.appendStringCharWrapped(StringBuilder(), AppConfig.currencySymbol, ' ', amount!!)
                    else ""
                    val rules: ScanImeiRules = ScanImeiRules(amountText, bean.activateDescription)
                    entities.add(QuickMultipleEntity(rules, 2))
                    // A campaign with machines m1, m2, m3 adds machine rows flagged false, false,
                    // true, the last one marked by the final argument. A null list adds no machine
                    // rows, and an empty one adds none either since the loop never runs.
                    val machineList = bean.machineList
                    if (machineList != null) {
                        val size: Int = machineList.size
                        for (i in 0 until size) {
                            // The final index builds its row with true and breaks; the break skips
                            // only the duplicate row the code below would add for that same index.
                            if (i == machineList.size - 1) {
                                val lastBean: ScanImeiBean = ScanImeiBean(
                                    machineList[i].imgUrl,
                                    machineList[i].gmName,
                                    machineList[i].incentiveAmount,
                                    machineList[i].successQty,
                                    true
                                )
                                entities.add(QuickMultipleEntity(lastBean, 3))
                                break
                            }
                            val scanBean: ScanImeiBean = ScanImeiBean(
                                machineList[i].imgUrl,
                                machineList[i].gmName,
                                machineList[i].incentiveAmount,
                                machineList[i].successQty,
                                false
                            )
                            entities.add(QuickMultipleEntity(scanBean, 3))
                        }
                    }
                }
                activity.adapter?.setNewData(entities)
            } else {
                activity.adapter?.setNewData(null)
                activity.adapter?.setEmptyView(
                    R.layout.item_scan_rebate_list_empty,
                    activity.findViewById<View>(ShopIds.rvScanImei) as RecyclerView
                )
                (activity.findViewById<View>(ShopIds.llScanImei) as LinearLayout).setVisibility(8)
            }
        }
        // Same error rule as the QR screen: silent when errorMsg is empty and the body is null or
        // successful; otherwise the empty layout is set on the adapter and the scan bar is hidden,
        // even right after a successful list.
        val tag: String? = result.errorMsg
        if (TextUtils.isEmpty(tag)) {
            val payload2: Any? = result.data
            if (payload2 == null || (payload2 as BaseResponseBean<*>).success == true) {
                return
            }
        }
        (result.data as BaseResponseBean<*>?)?.code
        if (tag == null) {
            (result.data as BaseResponseBean<*>?)?.msg
        }
        activity.adapter?.setEmptyView(
            R.layout.item_scan_rebate_list_empty,
            activity.findViewById<View>(ShopIds.rvScanImei) as RecyclerView
        )
        (activity.findViewById<View>(ShopIds.llScanImei) as LinearLayout).setVisibility(8)
    }

    /**
     * Updates the salesman follow-record list page by page. The swipe spinner always stops first.
     * A page is applied only when pages is 0 or the view model's pageNum has not passed pages;
     * page 1 replaces the data and later pages append. Any errorMsg shows a network-error toast.
     */
    private fun showFollowRecords(it: Any?) {
        val activity: FollowRecordListActivity = target as FollowRecordListActivity
        val result: ApiResult<*> = it as ApiResult<*>
        (activity.findViewById<View>(ShopIds.spFollowRecordRefreshLayout) as SwipeRefreshLayout).setRefreshing(false)
        val body: BaseResponseBean<*>? = result.data as BaseResponseBean<*>?
        if (body != null) {
            val data: BasePageResp<*>? = body.data as BasePageResp<*>?
            if (data != null && (data.pages == 0 || (activity.mViewModel as MySalesmanViewModel).pageNum <= data.pages)) {
                if (data.current == 1) {
                    if (data.pages == 0) {
                        activity.listAdapter.replaceData(ArrayList())
                        activity.listAdapter.setEmptyView(activity.emptyView)
                    } else {
                        // anyItems loosens the adapter's item type so the untyped page records are
                        // accepted.
                        activity.listAdapter.anyItems().replaceData(data.records as Collection<*>)
                    }
                } else {
                    activity.listAdapter.anyItems().addData(data.records as Collection<*>)
                }
                // Load-more stays open while current has not reached pages. Example: pages 3 and
                // current 1 give loadMoreComplete with load-more on; current 3 gives loadMoreEnd
                // with load-more kept on but the end footer hidden; pages 1 or 0 give loadMoreEnd
                // with load-more off.
                if (data.pages != data.current && data.pages != 0) {
                    activity.listAdapter.loadMoreComplete()
                    activity.listAdapter.setEnableLoadMore(true)
                } else {
                    activity.listAdapter.loadMoreEnd()
                    if (data.pages > 1) {
                        activity.listAdapter.setEnableLoadMore(true)
                        activity.loadMoreView?.setLoadMoreEndGone(true)
                    } else {
                        activity.listAdapter.setEnableLoadMore(false)
                    }
                }
            }
        }
        // Checked on its own, so the toast also appears when records were applied.
        if (result.errorMsg != null) {
            activity.application
            ToastUtils.showToastBottom(activity.getString(R.string.net_is_error_please_try_again))
        }
    }

    /**
     * Toasts the server message of a scan result when it is non-empty, then always restarts the
     * capture handler, so scanning resumes whether or not the request succeeded.
     */
    private fun showCaptureResult(it: Any?) {
        val activity: CaptureActivity = target as CaptureActivity
        val result: ApiResult<*> = it as ApiResult<*>
        val payload: Any? = result.data
        if (payload != null && (payload as BaseResponseBean<*>).msg != null
            && !TextUtils.isEmpty((result.data as BaseResponseBean<*>).msg)
        ) {
            ToastUtils.showToast((result.data as BaseResponseBean<*>).msg)
        }
        activity.captureHandler.restart()
    }

    /**
     * Dispatches on type. Types 0 to 18 each have a branch; any other value falls to the
     * capture-screen handler, so an unlisted type with a target that is not a CaptureActivity
     * throws ClassCastException.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // Type 0, the batch-return screen. Server items whose rec_id matches an entry of
                // batchReturnData are marked selected, and when that entry has goods_num its
                // parsed value becomes after_num and firstJoin is set. Example: items 7 and 8 with
                // batchReturnData holding rec_id 8 and goods_num "3" mark item 8 selected with
                // after_num 3 and leave 7 untouched.
                val a: ApplyAfterSalesBatchReturnActivity = target as ApplyAfterSalesBatchReturnActivity
                val result: ApiResult<*> = it as ApiResult<*>
                val body: BatchReturnBean? = result.data as BatchReturnBean?
                if (body != null) {
                    val adapter = a.adapter
                    val items = body.items
                    if (items != null) {
                        val size: Int = items.size
                        // Every item is compared with every preselected entry, so the work grows
                        // with items times entries; null items are skipped.
                        for (i in 0 until size) {
                            val list = a.batchReturnData
                            if (list != null) {
                                val size2: Int = list.size
                                for (i2 in 0 until size2) {
                                    val batchReturnItem = items[i]
                                    if (batchReturnItem != null && batchReturnItem.rec_id == (list[i2] as BatchReturnData).rec_id) {
                                        batchReturnItem.is_select = true
                                        if ((list[i2] as BatchReturnData).goods_num != null) {
                                            val goodsNum: String? = (list[i2] as BatchReturnData).goods_num
                                            // goods_num is parsed with toInt, so a value that is
                                            // not a whole number throws NumberFormatException
                                            // here.
                                            batchReturnItem.after_num = goodsNum?.toInt() ?: 1
                                            batchReturnItem.firstJoin = true
                                        }
                                    }
                                }
                            }
                        }
                        // The whole item list, selected or not, replaces the adapter data; a null
                        // body or null items leaves the adapter as it was.
                        adapter.replaceData(items)
                    }
                }
            }

            1 -> {
                // Type 1, the select-after-sales-type screen. The prepare bean is kept on the
                // activity, one goods row is inflated into the shop-info container, package
                // products get a row per package item, and the exchange and return options are
                // greyed out when their typeList entry is not applicable.
                val b: SelectAfterSalesTypeActivity = target as SelectAfterSalesTypeActivity
                val result2: ApiResult<*> = it as ApiResult<*>
                val body2: BaseResponseBean<*>? = result2.data as BaseResponseBean<*>?
                if (body2 != null) {
                    val data: AfterSalesPrepareBean? = body2.data as AfterSalesPrepareBean?
                    if (data != null) {
                        com.facebook.internal.Validate.notNull(data, "data")
                        // Stored before any view work, so the activity keeps the bean even when a
                        // later step returns early.
                        b.afterSalesPrepareBean = data
                        val inflater: LayoutInflater = LayoutInflater.from(b)
                        // Inflated with the container only as the source of layout params; the row
                        // is attached further down with addView, after its fields are filled.
                        val inflate: View = inflater.inflate(
                            R.layout.item_after_sale_status_list_goods,
                            b.findViewById<View>(ShopIds.llSelectAfterSaleTypeShopInfo) as LinearLayout,
                            false
                        )
                        val findViewById: ImageView = inflate.findViewById<ImageView>(R.id.ivAfterSalesItemShopImage)
                        val findViewById2: TextView = inflate.findViewById<TextView>(R.id.tvAfterSalesItemShopName)
                        val findViewById3: TextView = inflate.findViewById<TextView>(R.id.tvAfterSalesItemShopNum)
                        val findViewById4: TextView = inflate.findViewById<TextView>(R.id.tvSelectAfterSalesGoodsPrice)
                        val findViewById5: ViewGroup = inflate.findViewById<LinearLayout>(R.id.ll_apply_package_container)
                        val productMainImage = data.productMainImage
                        // The image options come from StringUtils.applyRequestTransform with the
                        // dp_8 pixel size, placeholder options and true, and are applied to the
                        // request before into starts the load.
                        val options = StringUtils.applyRequestTransform(
                            findViewById.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                            com.github.renvivia.impl.plugins.bmp.ImageViewLoader.options(R.mipmap.placeholder, R.mipmap.placeholder),
                            true
                        )
                        val request: ImageRequest = ImageLoader.with(findViewById).load(productMainImage)
                        request.apply(options)
                        request.into(findViewById)
                        findViewById2.setText(data.productName)
                        findViewById4.setVisibility(0)
                        // The price view is made visible before ToastUtils.setPriceText writes
                        // realAmount with the sp_10 dimension.
                        ToastUtils.setPriceText(findViewById4, data.realAmount, R.dimen.sp_10)
                        findViewById3.setText("x " + data.canApplyProductCount)
                        inflate.findViewById<TextView>(R.id.tv_attr).setText(data.productAttribute)
                        (b.findViewById<View>(ShopIds.llSelectAfterSaleTypeShopInfo) as LinearLayout).addView(inflate)
                        // productType 2 shows the package tag, rewrites the name through
                        // ToastUtils.setIndentedText and adds one left/right row per package item,
                        // name on the left and quantity on the right.
                        if (data.productType == 2) {
                            val findViewById6: View = inflate.findViewById<View>(R.id.tv_after_sale_package)
                            findViewById6.setVisibility(0)
                            ToastUtils.setIndentedText(b, findViewById2, data.productName)
                            for (packageItem in data.packageItemList) {
                                val findViewById7: PersonalItemView = LayoutInflater.from(b)
                                    .inflate(
                                        R.layout.after_sales_list_package_bottom,
                                        inflate.findViewById<LinearLayout>(ShopIds.ll_apply_package_container),
                                        false
                                    )
                                    .findViewById<View>(R.id.after_list_package_bottom) as PersonalItemView
                                // Each row fills the width (-1), wraps its height (-2) and sits
                                // dp_7 below the one before, with no side margins.
                                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -2)
                                layoutParams.topMargin = b.resources.getDimensionPixelOffset(R.dimen.dp_7)
                                layoutParams.leftMargin = 0
                                layoutParams.rightMargin = 0
                                findViewById7.setLayoutParams(layoutParams)
                                findViewById7.setLeftText(packageItem.skuProductName)
                                findViewById7.setRightText("x " + packageItem.packageItemQuantity)
                                // The row view is found inside the layout inflated for it, so it
                                // may still be a child of that layout; detaching it first avoids
                                // the IllegalStateException addView throws for a view that already
                                // has a parent.
                                if (findViewById7.parent != null) {
                                    (findViewById7.parent as ViewGroup).removeView(findViewById7)
                                }
                                findViewById5.addView(findViewById7)
                            }
                        }
                        // typeList is read only when this check is false and the list holds
                        // exactly three entries; index 1 drives the exchange option and index 2
                        // the return option. Every other case, the check being true included, ends
                        // at the msg_error toast below.
                        if (!kotlinx.coroutines.b0_2.v(data.typeList)) {
                            val typeList = data.typeList
                            if (typeList != null && typeList.size == 3) {
                                val typeList1 = data.typeList
                                if (typeList1 != null) {
                                    // isApply == false needs an explicit false; a null isApply
                                    // leaves the option styled as available.
                                    if (typeList1[1].isApply == false) {
                                        (b.findViewById<View>(ShopIds.tvExchangeGoodsName) as TextView)
                                            .setTextColor(ContextCompat.getColor(b, R.color.C6000000))
                                        (b.findViewById<View>(ShopIds.ivExchangeGoodsExpired) as TextView).setVisibility(0)
                                        (b.findViewById<View>(ShopIds.llExchangeGoods) as LinearLayout)
                                            .setBackgroundColor(ContextCompat.getColor(b, R.color.ceaeaea))
                                        b.findViewById<View>(ShopIds.viewLine2).setVisibility(8)
                                    }
                                    if (typeList1[2].isApply == false) {
                                        (b.findViewById<View>(ShopIds.tvReturnOfGoodsName) as TextView)
                                            .setTextColor(ContextCompat.getColor(b, R.color.C6000000))
                                        (b.findViewById<View>(ShopIds.ivReturnOfGoodsExpired) as TextView).setVisibility(0)
                                        (b.findViewById<View>(ShopIds.llReturnOfGoods) as LinearLayout)
                                            .setBackgroundResource(R.drawable.bg_corner_bottom_leftright_eaeaea_8dp)
                                        b.findViewById<View>(ShopIds.viewLine2).setVisibility(8)
                                    }
                                    // When both options are unavailable the shared container also
                                    // gets the grey bottom-corner background; either way the
                                    // branch returns before the error toast.
                                    if (typeList1[1].isApply == false && typeList1[2].isApply == false) {
                                        (b.findViewById<View>(ShopIds.ll_exchange_return_container) as LinearLayout)
                                            .setBackgroundResource(R.drawable.bg_corner_bottom_leftright_eaeaea_8dp)
                                        return
                                    }
                                }
                                return
                            }
                        }
                        // Reached when the loaded bean passes neither typeList branch; the toast
                        // uses the application context.
                        val application: Context? = b.application
                        ToastUtils.showToastSafely(application, application?.getString(R.string.msg_error))
                    }
                }
            }

            2 -> {
                // Type 2, the sample login screen. An empty error field counts as success: the key
                // and user id go into UserSession, the key is saved under USERKEY, a toast shows
                // the key and the sample list screen opens. A non-empty error is toasted instead,
                // and a transport errorMsg is toasted on its own as well.
                val activity: MVVMSampleActivity = target as MVVMSampleActivity
                val result3: ApiResult<*> = it as ApiResult<*>
                val body3: UserBean? = result3.data as UserBean?
                if (body3 != null) {
                    if (TextUtils.isEmpty(body3.error)) {
                        val key: String? = body3.key
                        UserSession.userKey = key
                        UserSession.userId = body3.userid
                        SpUtils.save(key, "USERKEY")
                        ToastUtils.showToastSafely(activity, "登录成功" + body3.key)
                        activity.startActivity(Intent(activity, MVVMListActivity::class.java))
                    } else {
                        ToastUtils.showToastSafely(activity, body3.error)
                    }
                }
                val tag3: String? = result3.errorMsg
                if (tag3 != null) {
                    ToastUtils.showToastSafely(activity, tag3)
                }
            }

            3 -> {
                // Type 3, coupon list paging. isLoading marks a first-page load: it ends the
                // refresh and replaces the data, while otherwise the load-more footer is ended and
                // records are appended. Any errorMsg adds a network-error toast.
                val d: CouponsNewFragment = target as CouponsNewFragment
                val result4: ApiResult<*> = it as ApiResult<*>
                if (result4.isLoading) {
                    (d.requireView().findViewById<View>(ShopIds.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
                } else {
                    (d.requireView().findViewById<View>(ShopIds.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
                }
                val body4: BaseResponseBean<*>? = result4.data as BaseResponseBean<*>?
                if (body4 != null) {
                    // return@run leaves only this block, so the errorMsg toast after it still
                    // runs.
                    run {
                        val data: CouponsListBean? = body4.data as CouponsListBean?
                        if (!(data != null && data.pages == 0)) {
                            // Unless pages is 0, the response is kept only when pages is non-null
                            // and currentPage does not exceed it; currentPage 5 with pages 4
                            // leaves the list untouched.
                            val currentPage: Int = (d.mViewModel as CouponsListViewModel).currentPage
                            val pages: Int? = (body4.data as CouponsListBean?)?.pages
                            // Requested page lies beyond the last one
                            if (pages == null || currentPage > pages) {
                                return@run
                            }
                        }
                        // pages 0 on a first load clears the list and shows emptyView; a null
                        // records list changes nothing, on either load kind.
                        if (result4.isLoading) {
                            val data1: CouponsListBean? = body4.data as CouponsListBean?
                            if (data1 != null && data1.pages == 0) {
                                d.adapter?.replaceData(ArrayList())
                                d.adapter?.setEmptyView(d.emptyView)
                            } else {
                                val records = (body4.data as CouponsListBean?)?.records
                                if (records != null) {
                                    d.adapter?.replaceData(records)
                                }
                            }
                        } else {
                            val records = (body4.data as CouponsListBean?)?.records
                            if (records != null) {
                                d.adapter?.addData(records)
                            }
                        }
                        val pages: Int? = (body4.data as CouponsListBean?)?.pages
                        val current: Int? = (body4.data as CouponsListBean?)?.current
                        // Example: pages 4 and current 2 give loadMoreComplete with load-more on;
                        // pages 4 and current 4 give loadMoreEnd, load-more kept on with the end
                        // footer hidden; pages 0 gives loadMoreEnd with load-more off, since 0 is
                        // not above 1.
                        if (pages != current) {
                            val data3: CouponsListBean? = body4.data as CouponsListBean?
                            if (!(data3 != null && data3.pages == 0)) {
                                d.adapter?.loadMoreComplete()
                                d.adapter?.setEnableLoadMore(true)
                                return@run
                            }
                        }
                        d.adapter?.loadMoreEnd()
                        val totalPages: Int? = (body4.data as CouponsListBean?)?.pages
                        // Data is non-null by here, because null data exits at the page check
                        // above, so the assertion holds.
                        if (totalPages!! > 1) {
                            d.adapter?.setEnableLoadMore(true)
                            d.loadMoreView?.setLoadMoreEndGone(true)
                        } else {
                            d.adapter?.setEnableLoadMore(false)
                        }
                    }
                }
                if (result4.errorMsg != null) {
                    d.activity?.application
                    ToastUtils.showToastBottom(d.getString(R.string.net_is_error_please_try_again))
                }
            }

            4 -> {
                // Type 4, the app background flag. The newest entry of activities names the page.
                // True sends an analytics event carrying the member id, session id, page,
                // timestamp and a version name; false reports the page to AthenaTracker. An empty
                // activity list does nothing.
                val g: ShopApplicationLike = target as ShopApplicationLike
                val background: Boolean = it as Boolean
                val activityStack = g.activities
                if (activityStack.size > 0) {
                    val simpleName: String =
                        ((activityStack[activityStack.size - 1] as WeakReference<*>).get() as Activity).javaClass.simpleName
                    Log.i("ShopApplicationLike", "onChanged: background $background name $simpleName")
                    if (background) {
                        val bundle: Bundle = Bundle()
                        bundle.putString("distinguish_id", "egatee_common_out")
                        // member_id and session_id are read from SpUtils at send time, so each
                        // event carries whatever was stored last.
                        bundle.putString("member_id", SpUtils.getString2("member_id"))
                        bundle.putString("page", simpleName)
                        bundle.putLong("create_time", System.currentTimeMillis())
                        bundle.putString("session_id", SpUtils.getString2("session_id"))
                        bundle.putString("version_name", "7.19.10")
                        val event: AnalyticsEvent = AnalyticsEvent("egatee_common_out")
                        event.putParams(bundle)
                        event.send()
                    } else {
                        AthenaTracker.track(simpleName, ResultCallback(0))
                    }
                }
            }

            5 -> {
                // Type 5, the account view. Only a successful body changes anything: a pop seller
                // gets the my-shop entry and the subscription row shown; otherwise, a null
                // IdentityChoiceBean included, the shop entry turns INVISIBLE, keeping its space,
                // and the subscription row GONE.
                val view: View = target as View
                val result5: ApiResult<*> = it as ApiResult<*>
                val payload: Any? = result5.data
                if (payload != null) {
                    if ((payload as BaseResponseBean<*>).success == true) {
                        val body5: BaseResponseBean<*>? = result5.data as BaseResponseBean<*>?
                        val identityChoiceBean: IdentityChoiceBean? = body5?.data as IdentityChoiceBean?
                        if (identityChoiceBean?.isPopSeller == true) {
                            view.findViewById<TextView>(ShopIds.tvMyShop).setVisibility(0)
                            view.findViewById<AccountOrderItemView>(ShopIds.my_subscription_tv).setVisibility(0)
                        } else {
                            view.findViewById<TextView>(ShopIds.tvMyShop).setVisibility(4)
                            view.findViewById<AccountOrderItemView>(ShopIds.my_subscription_tv).setVisibility(8)
                        }
                    }
                }
            }

            6 -> {
                // Type 6: the red dot on the category screen follows hasUnread; the nullable cast
                // lets a view without tvRedPoint pass without a crash.
                val c2: CategoryNewFragment = target as CategoryNewFragment
                val messageUiState: MessageUiState = it as MessageUiState
                if (c2.requireView().findViewById<View>(ShopIds.tvRedPoint) as TextView? != null) {
                    (c2.requireView().findViewById<View>(ShopIds.tvRedPoint) as TextView).setVisibility(if (messageUiState.hasUnread) 0 else 8)
                }
            }

            7 -> {
                // Type 7 is handled entirely by SearchActivity.showTags.
                SearchActivity.showTags(target as SearchActivity, it as ApiResult<*>)
            }

            8 -> {
                // Type 8, supplier list paging. The refresh always finishes first. pages 0 clears
                // the list and sets a freshly inflated empty view with the no-supplier text;
                // otherwise page 1 replaces the data and later pages append.
                val s2: SellerListFragment = target as SellerListFragment
                val result6: ApiResult<*> = it as ApiResult<*>
                (s2.requireView().findViewById<View>(ShopIds.spSellerListRefreshLayout) as SmartRefreshLayout).finishRefresh()
                val body6: BaseResponseBean<*>? = result6.data as BaseResponseBean<*>?
                if (body6 != null) {
                    val data: BasePageResp<*>? = body6.data as BasePageResp<*>?
                    if (data != null) {
                        if (data.pages == 0) {
                            s2.sellerAdapter?.anyItems()?.replaceData(ArrayList())
                            val inflate2: View = LayoutInflater.from(s2.requireContext())
                                .inflate(R.layout.empty_recyclerview, null)
                            val emptyText: TextView = inflate2.findViewById<TextView>(R.id.tvRecycleEmptyText)
                            emptyText.setText(s2.context?.getString(R.string.no_supplier_data_was_found))
                            s2.sellerAdapter?.setEmptyView(inflate2)
                        } else {
                            if (data.current == 1) {
                                s2.sellerAdapter?.anyItems()?.setNewData(data.records)
                            } else {
                                s2.sellerAdapter?.anyItems()?.addData(data.records as Collection<*>)
                            }
                            // Load-more ends once current reaches pages: pages 3 with current 2
                            // gives loadMoreComplete, with current 3 loadMoreEnd.
                            if (data.current >= data.pages) {
                                s2.sellerAdapter?.loadMoreEnd()
                            } else {
                                s2.sellerAdapter?.loadMoreComplete()
                            }
                        }
                    }
                }
                // An errorMsg toasts something_error even when records were applied above.
                if (result6.errorMsg != null) {
                    s2.requireContext()
                    ToastUtils.showToastBottom(s2.getString(R.string.something_error))
                }
            }

            9 -> {
                // Type 9: the same red-dot toggle as type 6, on the home tab through
                // findCachedView.
                val t: TabHomeFragment = target as TabHomeFragment
                val messageUiState2: MessageUiState = it as MessageUiState
                if (t.findCachedView(ShopIds.tvRedPoint) as TextView? != null) {
                    (t.findCachedView(ShopIds.tvRedPoint) as TextView).setVisibility(if (messageUiState2.hasUnread) 0 else 8)
                }
            }

            10 -> {
                // Type 10, the PIN confirm screen: the same login handling as handlePinTipsLogin,
                // with the same branch order, arguments to ActivityUtils.startChooseRetailer,
                // caller check, final finish and errorMsg toast, applied to
                // CreatePinConfirmFragment.
                val d2: CreatePinConfirmFragment = target as CreatePinConfirmFragment
                val result7: ApiResult<*> = it as ApiResult<*>
                val body7: BaseResponseBean<*>? = result7.data as BaseResponseBean<*>?
                if (body7 != null) {
                    val data2: BuyerInfo? = body7.data as BuyerInfo?
                    if (data2 != null) {
                        if (data2.countryInfo == null) {
                            ToastUtils.showToastSafely(d2.activity, d2.getString(R.string.get_user_info_error))
                        } else {
                            SpUtils.putObject(data2, "user_country_info")
                            AppConfig.countryCode = data2.countryInfo?.countryCode ?: ""
                            AppConfig.countryId = data2.countryInfo?.id
                            AppConfig.currencySymbol = data2.countryInfo?.currencySymbol ?: ""
                            AppConfig.telCode = data2.countryInfo?.telCode
                            AppConfig.flagImage = data2.countryInfo?.roundFlagImage
                            data2.belongOperationUserId
                            if (ShopApplicationLike.flagV) {
                                val intent: Intent = Intent(d2.activity, HomeActivity::class.java)
                                d2.activity?.startActivity(intent)
                            } else {
                                val relationBusinessSalesmanList: Collection<*>? = data2.relationBusinessSalesmanList
                                if (relationBusinessSalesmanList == null || relationBusinessSalesmanList.isEmpty()) {
                                    if (data2.isShowColdStart == 0) {
                                        ActivityUtils.startChooseRetailer(
                                            d2.activity,
                                            data2.id,
                                            0,
                                            2,
                                            data2.isProfileComplete,
                                            (d2.mViewModel as LoginViewModel).jumpFrom.value,
                                            (d2.mViewModel as LoginViewModel).toHomeItem.value
                                        )
                                    } else if (!data2.isProfileComplete) {
                                        ActivityUtils.startChooseRetailer(
                                            d2.activity,
                                            data2.id,
                                            data2.isShowColdStart,
                                            3,
                                            data2.isProfileComplete,
                                            (d2.mViewModel as LoginViewModel).jumpFrom.value,
                                            (d2.mViewModel as LoginViewModel).toHomeItem.value
                                        )
                                    } else {
                                        // As in handlePinTipsLogin, a null jumpFrom, a value
                                        // shorter than six characters or a null toHomeItem lands
                                        // in the catch and opens home without a tab.
                                        try {
                                            val jumpFrom: String? = (d2.mViewModel as LoginViewModel).jumpFrom.value
                                            // Skips the "class " prefix of the stored class description
                                            val substring: String = jumpFrom!!.substring(6, jumpFrom.length)
                                            Log.i("TAG", "startObserve: $substring")
                                            if (substring != "com.transsion.shopnc.home.HomeActivity" && substring != "com.transsion.shopnc.system.SettingActivity") {
                                                EventBus.getDefault().post(LoginToRefreshEvent())
                                                d2.activity?.finish()
                                            } else {
                                                val intent2: Intent = Intent(d2.activity, HomeActivity::class.java)
                                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent2.putExtra(
                                                    "selectFragment",
                                                    (d2.mViewModel as LoginViewModel).toHomeItem.value!!
                                                )
                                                d2.activity?.startActivity(intent2)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            val intent3: Intent = Intent(d2.activity, HomeActivity::class.java)
                                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            d2.activity?.startActivity(intent3)
                                        }
                                    }
                                } else if (data2.buyerType == 0) {
                                    ActivityUtils.startChooseRetailer(
                                        d2.activity,
                                        data2.id,
                                        data2.isShowColdStart,
                                        1,
                                        data2.isProfileComplete,
                                        (d2.mViewModel as LoginViewModel).jumpFrom.value,
                                        (d2.mViewModel as LoginViewModel).toHomeItem.value
                                    )
                                } else if (data2.isShowColdStart == 0) {
                                    ActivityUtils.startChooseRetailer(
                                        d2.activity,
                                        data2.id,
                                        0,
                                        2,
                                        data2.isProfileComplete,
                                        (d2.mViewModel as LoginViewModel).jumpFrom.value,
                                        (d2.mViewModel as LoginViewModel).toHomeItem.value
                                    )
                                } else if (!data2.isProfileComplete) {
                                    ActivityUtils.startChooseRetailer(
                                        d2.activity,
                                        data2.id,
                                        data2.isShowColdStart,
                                        3,
                                        data2.isProfileComplete,
                                        (d2.mViewModel as LoginViewModel).jumpFrom.value,
                                        (d2.mViewModel as LoginViewModel).toHomeItem.value
                                    )
                                } else {
                                    try {
                                        val jumpFrom: String? = (d2.mViewModel as LoginViewModel).jumpFrom.value
                                        val substring2: String = jumpFrom!!.substring(6, jumpFrom.length)
                                        Log.i("TAG", "startObserve: $substring2")
                                        if (substring2 != "com.transsion.shopnc.home.HomeActivity" && substring2 != "com.transsion.shopnc.system.SettingActivity") {
                                            EventBus.getDefault().post(LoginToRefreshEvent())
                                            d2.activity?.finish()
                                        } else {
                                            val intent4: Intent = Intent(d2.activity, HomeActivity::class.java)
                                            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            intent4.putExtra(
                                                "selectFragment",
                                                (d2.mViewModel as LoginViewModel).toHomeItem.value!!
                                            )
                                            d2.activity?.startActivity(intent4)
                                        }
                                    } catch (e2: Exception) {
                                        e2.printStackTrace()
                                        val intent5: Intent = Intent(d2.activity, HomeActivity::class.java)
                                        intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        d2.activity?.startActivity(intent5)
                                    }
                                }
                            }
                            d2.activity?.finish()
                        }
                    }
                }
                val tag9: String? = result7.errorMsg
                if (tag9 != null) {
                    ToastUtils.showToastSafely(d2.activity, tag9)
                }
            }

            11 -> {
                handlePinTipsLogin(it)
            }

            12 -> {
                // Type 12, the login host's step switch. The emitted number picks the fragment: 5
                // country, 1 register, 2 login, 3 retrieve password, 4 reset password, 6 register
                // audit, 7 OTP login, 8 to 10 the PIN creation steps, 11 PIN login, 12 PIN reset.
                // Null or any other number changes nothing.
                val n: LoginRegisterActivity = target as LoginRegisterActivity
                val num: Int? = it as Int?
                Log.e("startobserver", num.toString())
                if (num != null && num == 5) {
                    val selectCountryFragment: Fragment = SelectCountryFragment()
                    selectCountryFragment.setArguments(Bundle())
                    n.replaceFragment(selectCountryFragment)
                } else if (num != null && num == 1) {
                    // Register first asks the view model for country codes and the
                    // customer-service list, with passwordResetResult as the target of the list
                    // request.
                    val model: LoginViewModel = n.mViewModel as LoginViewModel
                    model.fetchCountryCodes(AppConfig.countryId ?: "")
                    val model1: LoginViewModel = n.mViewModel as LoginViewModel
                    model1.repository.execute(ApiClient.getService().getCustomerServiceList(AppConfig.countryId ?: ""), model1.passwordResetResult)
                    val registerFragment: Fragment = RegisterFragment()
                    registerFragment.setArguments(Bundle())
                    RetrievePasswordFragment().setArguments(Bundle())
                    n.replaceFragment(registerFragment)
                } else if (num != null && num == 2) {
                    val backStackEntryCount: Int = n.supportFragmentManager.backStackEntryCount
                    if (backStackEntryCount > 0) {
                        // Clears the whole back stack before showing login. popBackStack is queued
                        // rather than run at once, so getBackStackEntryAt still sees every entry
                        // during the loop; flag 1 pops inclusively, removing each entry and all
                        // above it.
                        for (i3 in 0 until backStackEntryCount) {
                            val id: Int = n.supportFragmentManager.getBackStackEntryAt(i3).id
                            n.supportFragmentManager.popBackStack(id, 1)
                        }
                    }
                    val model: LoginViewModel = n.mViewModel as LoginViewModel
                    model.fetchCountryCodes(AppConfig.countryId ?: "")
                    val model1: LoginViewModel = n.mViewModel as LoginViewModel
                    model1.repository.execute(ApiClient.getService().getCustomerServiceList(AppConfig.countryId ?: ""), model1.passwordResetResult)
                    // Login type 1 restores the saved account name; any other value, or null,
                    // restores the phone name. Both go into AppConfig before LoginFragment is
                    // shown.
                    val loginType = SpUtils.getInt2(0, "user_login_type")
                    val loginTypeName: String? = if (loginType == null || loginType != 1) SpUtils.getString2("phone_name")
                    else SpUtils.getString2("account_name")
                    AppConfig.loginType = loginType
                    AppConfig.loginTypeName = loginTypeName
                    n.replaceFragment(LoginFragment())
                } else if (num != null && num == 3) {
                    val retrievePasswordFragment2: Fragment = RetrievePasswordFragment()
                    retrievePasswordFragment2.setArguments(Bundle())
                    n.replaceFragment(retrievePasswordFragment2)
                } else if (num != null && num == 4) {
                    val resetPasswordNewFragment: Fragment = ResetPasswordNewFragment()
                    resetPasswordNewFragment.setArguments(Bundle())
                    n.replaceFragment(resetPasswordNewFragment)
                } else if (num != null && num == 6) {
                    n.replaceFragment(RegisterAuditFragment())
                } else if (num != null && num == 7) {
                    // OTP login refreshes only the customer-service list, not the country codes.
                    val model: LoginViewModel = n.mViewModel as LoginViewModel
                    model.repository.execute(ApiClient.getService().getCustomerServiceList(AppConfig.countryId ?: ""), model.passwordResetResult)
                    n.replaceFragment(LoginOtpFragment())
                } else if (num != null && num == 8) {
                    n.replaceFragment(CreatePinTipsFragment())
                } else if (num != null && num == 9) {
                    n.replaceFragment(CreatePinFragment())
                } else if (num != null && num == 10) {
                    n.replaceFragment(CreatePinConfirmFragment())
                } else if (num != null && num == 11) {
                    n.replaceFragment(LoginPinFragment())
                } else if (num != null && num == 12) {
                    n.replaceFragment(ResetPinFragment())
                }
            }

            13 -> {
                showContactUs(it)
            }

            14 -> {
                showMyQrCode(it)
            }

            15 -> {
                showMessageCenter(it)
            }

            16 -> {
                // Type 16, the order submission status screen. A non-null rebate_money shows the
                // cashback tag with a two-line text: the congratulations string, a newline, then
                // the amount; a null bean or amount leaves the tag as it was.
                val colonInfoActivity: OrderSubmissionStatusActivity = target as OrderSubmissionStatusActivity
                val result9: ApiResult<*> = it as ApiResult<*>
                val orderBuyCashbackBean: OrderBuyCashbackBean? = result9.data as OrderBuyCashbackBean?
                if (orderBuyCashbackBean != null) {
                    val rebateMoney: String? = orderBuyCashbackBean.rebate_money
                    if (rebateMoney != null) {
                        (colonInfoActivity.findViewCached(ShopIds.buy_cashback_tag_tv) as TextView).setVisibility(0)
                        val builder: SpannableStringBuilder =
                            SpannableStringBuilder(colonInfoActivity.getString(R.string.congratulations))
                                .append("\n")
                        val length2: Int = builder.length
                        builder.append(rebateMoney)
                        // Both spans cover index 0 up to length2, the greeting and its newline,
                        // not the amount appended after them; with a 15-character greeting length2
                        // is 16, the amount starts at 16 and stays unstyled.
                        builder.setSpan(
                            ForegroundColorSpan(
                                colonInfoActivity.resources.getColor(R.color.text_price_red)
                            ),
                            0,
                            length2,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(
                            AbsoluteSizeSpan(
                                colonInfoActivity.resources.getDimensionPixelSize(R.dimen.sp_14)
                            ),
                            0,
                            length2,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        val textView3: TextView? = colonInfoActivity.findViewCached(ShopIds.buy_cashback_tag_tv) as TextView?
                        textView3?.setText(builder)
                    }
                }
            }

            17 -> {
                showScanImeiRebates(it)
            }

            18 -> {
                showFollowRecords(it)
            }

            else -> {
                // Any type outside 0 to 18 ends here, at the capture-screen handler.
                showCaptureResult(it)
            }
        }
    }
}

/** Lets records of an unchecked item type be handed to an adapter. */
@Suppress("UNCHECKED_CAST")
private fun BaseQuickAdapter<*, *>.anyItems(): BaseQuickAdapter<Any?, *> = this as BaseQuickAdapter<Any?, *>
