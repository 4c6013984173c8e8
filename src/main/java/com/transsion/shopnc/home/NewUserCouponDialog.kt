/*
 * Shows the new-user coupon dialog. onViewCreated chooses the title, whether the claim arrow is
 * shown and which list adapter to use. It decides from the login key in SpUtils, the isGet and
 * isNew arguments and two static one-shot flags, and reads the coupons from the shared
 * homeRecViewModel. onClick sends a logged-out user to login and sets pendingLogin, or claims the
 * coupons through NewCouponVm. NewUserCouponRvAdapter draws each coupon as valid or used up, while
 * NoShowCouponRvAdapter shows a single message row in place of the list.
 */
package com.transsion.shopnc.home

import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.base.mvvm.ApiResult
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.activity.MainObserver
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.utils.SpUtils
import app.api.ApiClient
import app.util2.LoginNavigator

/**
 * 新用户优惠券弹窗
 */
class NewUserCouponDialog : DialogFragment(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.new_user_coupon_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments hold ints where 1 means true; a missing bundle or key reads as 0, so the flag
        // is false.
        val isGet = (arguments?.getInt("isGet") ?: 0) == 1
        val isNew = (arguments?.getInt("isNew") ?: 0) == 1
        // Back press and outside taps do not close the dialog; it closes through ivClose, the
        // arrow, or an empty coupon list.
        isCancelable = false
        val title: TextView = view.findViewById(R.id.title)
        val arrowSeeMine: TextView = view.findViewById(R.id.ivArrowGet)
        view.findViewById<View>(R.id.ivClose).setOnClickListener(this)
        val contentRv: RecyclerView = view.findViewById(R.id.rv_content)
        contentRv.setHasFixedSize(true)
        contentRv.itemAnimator = null
        contentRv.layoutManager = LinearLayoutManager(requireContext())
        // adapter holds the message row; couponsAdapter is built only when adapter is still null
        // after the branches below.
        var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        var couponsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        val userId = SpUtils.getString2("USERKEY")
        // An empty user key means logged out: the arrow keeps its layout visibility and leads to
        // login when clicked.
        if (TextUtils.isEmpty(userId)) {
            title.setText(R.string.new_user_coupons)
            arrowSeeMine.setOnClickListener(this)
        } else {
            // Both static flags are read here and cleared below, so each one affects just a single
            // logged-in showing.
            if (justReceived) {
                title.setText(R.string.you_have_received_new_user_coupons)
                arrowSeeMine.visibility = View.GONE
            } else if (isGet) {
                // Set when the user left this dialog to log in. Once the coupon is already
                // claimed, a message row replaces the list: isNew 0 gives the placed-order text
                // and isNew 1 the received-before text.
                if (pendingLogin) {
                    title.setText(R.string.new_user_coupons)
                    adapter = if (!isNew) {
                        NoShowCouponRvAdapter(getString(R.string.have_placed_order_can_not_have_new_user_coupons))
                    } else if (isGet) {
                        NoShowCouponRvAdapter(getString(R.string.have_received_coupons_before))
                    } else {
                        null
                    }
                } else {
                    title.setText(R.string.you_have_received_new_user_coupons)
                    // Persists the hasShowNewCoupon flag once the received title has been shown.
                    SpUtils.put(true, "hasShowNewCoupon")
                }
                arrowSeeMine.visibility = View.GONE
            } else {
                // Logged in and not yet claimed: the arrow is shown and sends the claim request in
                // onClick.
                title.setText(R.string.new_user_coupons)
                arrowSeeMine.visibility = View.VISIBLE
                arrowSeeMine.setOnClickListener(this)
            }
            justReceived = false
            pendingLogin = false
        }
        // The coupon list is read only when no message row was chosen.
        if (adapter == null) {
            var list: List<CouponBean>? = null
            // homeRecViewModel must be set by the host beforehand; if it, its LiveData or the
            // value is null, list stays null and the dialog closes. The value is cast through
            // ApiResult, BaseResponseBean and NewCouponBean to reach the list.
            homeRecViewModel?.let {
                it.homeConfigData?.let {
                    it.value?.let {
                        list = (((it as ApiResult<*>).data as BaseResponseBean<*>?)?.data as NewCouponBean?)?.list
                    }
                }
            }
            if (list == null) {
                // 没有优惠券数据
                dismiss()
            } else {
                // Two or more coupons fix the list height at dp_178 so extra rows scroll; with 0
                // or 1 the layout's own height stays. Example: 3 coupons give the fixed height.
                if (list?.size ?: 0 >= 2) {
                    contentRv.layoutParams.height =
                        requireContext().resources.getDimensionPixelOffset(R.dimen.dp_178)
                }
                couponsAdapter = NewUserCouponRvAdapter(list!!)
            }
        }
        (adapter ?: couponsAdapter)?.let {
            contentRv.adapter = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so none are held after the view hierarchy is destroyed.
        viewCache.clear()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivClose) {
            dismiss()
        }
        if (v.id == R.id.ivArrowGet) {
            dismiss()
            // Login state is read again at click time rather than reused from onViewCreated.
            if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                // Consumed by the next onViewCreated of a logged-in user with isGet set.
                pendingLogin = true
                LoginNavigator.openLogin(context, 2)
            } else {
                // The observer is tied to the host activity's lifecycle, since this dialog is
                // dismissed just above and is gone before the claim's result arrives.
                newCouponVm.couponLiveData
                    .observe(requireActivity(), MainObserver(5))
                // Hands the claim call and the LiveData observed just above to couponHelper.
                newCouponVm.couponHelper.execute(
                    ApiClient.getService().claimNewUserCoupon(),
                    newCouponVm.couponLiveData
                )
            }
        }
    }

    /**
     * Scoped to this dialog fragment and created on first use in onClick.
     */
    private val newCouponVm by lazy {
        ViewModelProvider(this).get(NewCouponVm::class.java)
    }

    /**
     * Static state shared by every instance: the two flags carry login and claim outcomes between
     * showings, and homeRecViewModel supplies the coupon data.
     */
    companion object {
        @JvmField
        var justReceived: Boolean = false
        @JvmField
        var pendingLogin = false
        @JvmField
        var homeRecViewModel: HomeActivityViewModel? = null
    }

    /**
     * One row per coupon: CouponTexts.bind fills the texts, then remainCount decides the styling.
     */
    class NewUserCouponRvAdapter(
        private val coupons: List<CouponBean>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as NewUserCouponRvHolder
            val couponBean = coupons[position]
            val context = viewHolder.itemView.context
            CouponTexts.bind(
                context,
                couponBean,
                viewHolder.priceText,
                viewHolder.offText,
                viewHolder.titleText,
                viewHolder.typeText,
                viewHolder.timeText
            )
            val remainCount = couponBean.remainCount
            // 1. 状态区分展示
            val titleText = viewHolder.titleText
            val offText = viewHolder.offText
            val priceText = viewHolder.priceText
            // 需要设置状态的内容
            val containerLayout = viewHolder.containerLayout
            val contentLayout = viewHolder.contentLayout
            // A remaining count of zero or below marks the coupon used up: grey text, inner
            // backgrounds cleared and the invalid background on the whole item.
            if (remainCount <= 0) {
                // 无剩余，显示失效样式
                offText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.CAFA7A7
                    )
                )
                priceText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.CAFA7A7
                    )
                )
                titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.CAFA7A7
                    )
                )
                contentLayout.background = null
                containerLayout.background = null
                viewHolder.itemView.setBackgroundResource(R.mipmap.new_user_coupons_invalid)
            } else {
                // 当前状态有效
                if (couponBean.couponWay == 3) {
                    contentLayout.setBackgroundResource(R.mipmap.ic_coupon_blue_bg_left)
                } else {
                    contentLayout.setBackgroundResource(R.mipmap.ic_coupon_bg_left)
                }
                // 有效状态
                containerLayout.setBackgroundResource(R.mipmap.ic_coupon_bg_right)
                // Colors are set in both branches because recycled holders keep the previous row's
                // colors.
                priceText.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                offText.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.black)
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.new_user_coupon_rv_item_layout, parent,
                false
            )
            return NewUserCouponRvHolder(view)
        }

        override fun getItemCount(): Int {
            return coupons.size
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding needs no lookups.
     */
    internal class NewUserCouponRvHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        val priceText: TextView = itemView.findViewById(R.id.tvPrice)

        @JvmField
        val offText: TextView = itemView.findViewById(R.id.tvOff)

        @JvmField
        val titleText: TextView = itemView.findViewById(R.id.tvTitle)

        @JvmField
        val timeText: TextView = itemView.findViewById(R.id.tvTime)

        @JvmField
        val typeText: TextView = itemView.findViewById(R.id.tvCouponType)

        @JvmField
        val contentLayout: View = itemView.findViewById(R.id.llContent)

        @JvmField
        val containerLayout: View = itemView.findViewById(R.id.content_container)
    }

    /**
     * Shows one fixed row with the given text in place of the coupon list.
     */
    class NoShowCouponRvAdapter(
        private val text: String?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The row is a plain TextView built in code: white, centered, full width and dp_100
            // tall.
            val textView = TextView(parent.context)
            textView.setTextColor(
                ContextCompat.getColor(
                    parent.context,
                    R.color.white
                )
            )
            textView.gravity = Gravity.CENTER
            val height = parent.context.resources.getDimensionPixelOffset(R.dimen.dp_100)
            val layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            textView.layoutParams = layoutParams
            return NoShowCouponRVHolder(textView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NoShowCouponRVHolder).textView.text = text
        }

        override fun getItemCount(): Int {
            // Always exactly one row, even when text is null.
            return 1
        }
    }

    internal class NoShowCouponRVHolder(@JvmField val textView: TextView) : RecyclerView.ViewHolder(
        textView
    )

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

}
