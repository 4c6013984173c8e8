/*
 * Shows the delivery detail of one package of an order, using the order detail already held by the
 * activity-scoped OrderListVm instead of loading it. showDetail stores the package index in the
 * arguments, and onCreateView reads that index, clamps it into range and fills the header.
 * onCreateView then builds info rows that depend on deliveryType and flattens the package's
 * logistics tracks into LogisticsTrackPair rows for TrackDetailAdapter. orderDetailLiveData must
 * already hold a value with packages when the view is created; otherwise the inflated layout is
 * returned unfilled.
 */
package com.transsion.shopnc.order

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.DriverInfoTextView

class DeliveryDetailFragment : Fragment(), View.OnClickListener {
    companion object {
        /**
         * Used only when the fragment has no arguments bundle at all, because Bundle.getInt
         * already returns 0 for a missing key.
         */
        private const val DEFAULT_POSITION = 0

        /** The delivery detail of the package at this position, which onCreateView reads from "position". */
        fun showDetail(position: Int): DeliveryDetailFragment {
            // The index goes into the arguments rather than a field, so the framework restores it
            // when it recreates the fragment.
            val fragment = DeliveryDetailFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 创建文本视图
         *
         * @param text        文本内容
         * @param bottomMargin 下边距（单位：像素）
         * @param lines       大于1时最多显示两行，否则单行显示
         * @param textSize    字体大小（单位：像素）
         * @param textColor   字体颜色
         * @return 创建的 TextView 实例
         */
        private fun DeliveryDetailFragment.createInfoText(
            text: String,
            bottomMargin: Int = 0,
            lines: Int = 1,
            textSize: Float = SpUtils.getDimensionPixelSize2(R.dimen.sp_14).toFloat(),
            textColor: Int = ContextCompat.getColor(
                ShopApplicationLike.instance.applicationContext,
                R.color.A7A7A7
            )
        ): TextView {
            // 创建 TextView
            val view = TextView(requireContext()).apply {
                // The size is applied with COMPLEX_UNIT_PX because callers pass pixel values from
                // getDimensionPixelSize2. The default size and colour are resolved again on every
                // call.
                this.text = text
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
            }

            // 设置文本行数及换行逻辑
            if (lines > 1) {
                // Any lines value above 1 caps the view at two lines, so lines = 5 still gives two
                // lines. Values of 1 or less force a single line.
                view.maxLines = 2
            } else {
                view.setSingleLine(true)
            }

            // 设置省略模式
            view.ellipsize = TextUtils.TruncateAt.END

            // 创建布局参数，并设置下边距
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the bottom margin is set, which spaces each row from the next one in
            // info_layout.
            params.setMargins(0, 0, 0, bottomMargin)

            // 应用布局参数
            view.layoutParams = params

            return view
        }
    }

    override fun onClick(v: View) {
        // Only the ivCartListMenu view is registered with this listener, and its tap passes back
        // navigation to the host activity.
        if (v.id == R.id.ivCartListMenu) {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_delivery_detail, container, false)
        rootView.findViewById<View>(R.id.ivCartListMenu).setOnClickListener(this)

        // Scoping the ViewModel to requireActivity() gives this fragment the same OrderListVm
        // instance that other screens of the activity filled.
        val vm = ViewModelProvider(requireActivity()).get<OrderListVm>(OrderListVm::class.java)

        val position = arguments?.getInt("position") ?: DEFAULT_POSITION

        // If the LiveData has no value yet, or the chain to the package list yields null or an
        // empty list, the whole fill-in block is skipped.
        val result = vm.orderDetailLiveData.value as ApiResult<BaseResponseBean<OrderDetailBean>>?

        val model = result?.data?.data

        val packageVOList = model?.orderItemDeliveryVO?.orderPackageVO

        if (packageVOList != null && packageVOList.isNotEmpty()) {
            var position = position
            // An out-of-range index falls back to the first package. For example, index 3 with two
            // packages shows package index 0.
            if (position < 0 || position >= packageVOList.size) {
                position = 0
            }

            val packageVO = packageVOList[position]

            val tvTittle = rootView.findViewById<TextView>(R.id.tv_package)
            val statusTv = rootView.findViewById<TextView>(R.id.status_tv)

            // The label is 1-based: index 0 gives the t_package text followed by "1: " and the
            // deliveryTypeStr.
            val resString = getString(R.string.t_package) + (position + 1) + ": " + packageVO.deliveryTypeStr
            tvTittle.text = resString
            statusTv.text = packageVO.packageStatusStr

            var deliverLayout: DriverInfoTextView? = null
            // 发货信息
            val driverName = packageVO.deliverName
            val phone = packageVO.deliverPhone
            // The driver row is built when the name or the phone is non-empty. When both are
            // empty, deliverLayout stays null and every branch below skips it through its let
            // call.
            if (!(driverName.isNullOrEmpty() && phone.isNullOrEmpty())) {

                deliverLayout = DriverInfoTextView(requireContext()).apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        SpUtils.getDimensionPixelSize2(R.dimen.sp_14).toFloat()
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            ShopApplicationLike.instance.applicationContext,
                            R.color.A7A7A7
                        )
                    )
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0, 0, 0,
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    }
                    // The lambda's phone parameter shadows the outer phone and is the number that
                    // DriverInfoTextView hands back on a tap.
                    onPhoneClick = { phone ->
                        ToastUtils.callPhone(requireActivity(), phone)
                    }
                    prefix = "${SpUtils.getResString(R.string.deliver_driver)}:"
                    // Name and phone are assigned separately, so a package with only one of them
                    // sets only that property.
                    if (!driverName.isNullOrEmpty()) {
                        this.name = driverName
                    }
                    if (!phone.isNullOrEmpty()) {
                        this.phone = phone
                    }
                }
            }

            // The order of this list is the top-to-bottom order of the rows in info_layout.
            val infoViewArray = ArrayList<View>()

            // Only types 1 and 4 have their own branches, and every other value falls to the
            // express branch. Type 1 shows deliverer, driver, shipping time and logistics number,
            // with no bottom margin on the last row. Type 4 shows a two-line tip, driver and
            // shipping time. The other types show logistics company, driver, shipping time and
            // logistics number.
            when (packageVO.deliveryType) {
                1 -> { // 本地派送
                    infoViewArray.add(
                        createInfoText(
                            "${SpUtils.getResString(R.string.deliver)}: ${packageVO.logisticsCompany}",
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    )
                    deliverLayout?.let { infoViewArray.add(it) }
                    infoViewArray.add(
                        createInfoText(
                            "${SpUtils.getResString(R.string.shipping_time)}: ${packageVO.deliveryTime}",
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    )
                    infoViewArray.add(
                        createInfoText("${SpUtils.getResString(R.string.logistics_no)}: ${packageVO.logisticsNo}")
                    )
                }

                4 -> { // 自提
                    // Passing 2 as lines lets the self pick-up tip wrap onto a second line instead
                    // of being cut to one.
                    infoViewArray.add(
                        createInfoText(
                            SpUtils.getResString(R.string.delivery_detail_self_pick_up_tip),
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2),
                            2
                        )
                    )
                    deliverLayout?.let { infoViewArray.add(it) }
                    infoViewArray.add(
                        createInfoText(
                            "${SpUtils.getResString(R.string.shipping_time)}: ${packageVO.deliveryTime}",
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    )
                }

                else -> { // 快递发货
                    infoViewArray.add(
                        createInfoText(
                            "${SpUtils.getResString(R.string.logistics_company)}: ${packageVO.logisticsCompany}",
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    )
                    deliverLayout?.let { infoViewArray.add(it) }
                    infoViewArray.add(
                        createInfoText(
                            "${SpUtils.getResString(R.string.shipping_time)}: ${packageVO.deliveryTime}",
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    )
                    infoViewArray.add(
                        createInfoText(
                            "${SpUtils.getResString(R.string.logistics_no)}: ${packageVO.logisticsNo}",
                            SpUtils.getDimensionPixelSize2(R.dimen.dp_2)
                        )
                    )
                }
            }

            val infoLayout = rootView.findViewById<LinearLayout>(R.id.info_layout)
            // Clears any children that the layout or an earlier fill put in info_layout, so the
            // built rows are its only content.
            infoLayout.removeAllViews()
            infoViewArray.forEach { infoLayout.addView(it) }


            // The status text takes C07BA89 only when packageStatus is 5, and CE60039 for every
            // other value.
            if (packageVO.packageStatus == 5) {
                statusTv.setTextColor(rootView.context.resources.getColor(R.color.C07BA89))
            } else {
                statusTv.setTextColor(rootView.context.resources.getColor(R.color.CE60039))
            }

            // A null or empty track list hides llContent instead of setting up the RecyclerView.
            if ((packageVO.logisticsTrackVO?.size ?: 0) > 0) {
                val recyclerView =
                    rootView.findViewById<RecyclerView>(R.id.rv_list).apply {
                        setHasFixedSize(true)
                        // Removing the item animator means that rows are swapped without change
                        // animations.
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(requireContext())
                    }

                val adapterData = ArrayList<LogisticsTrackPair>()
                packageVO.logisticsTrackVO?.let { list ->
                    list.forEach { itemVo ->
                        val trackDtoList = itemVo.logisticsTrackDTOS
                        // Each track group becomes one row per trackDto. The first row carries the
                        // group's trackVo, and the rest carry null. For example, group A with
                        // three dtos and group B with one dto give [A+d0, null+d1, null+d2, B+e0].
                        // A group with no dtos adds nothing.
                        if (trackDtoList.size >= 1) {
                            //先添加一个trackType
                            adapterData.add(LogisticsTrackPair(itemVo, trackDtoList[0]))
                            for (i in 1 until trackDtoList.size) {
                                val trackDto = trackDtoList[i]
                                adapterData.add(LogisticsTrackPair(null, trackDto))
                            }
                        }
                    }
                }

                // The adapter keeps a reference to adapterData and does not copy it.
                recyclerView.adapter = TrackDetailAdapter(adapterData)
            } else {
                rootView.findViewById<View>(R.id.llContent).visibility = View.GONE
            }
        }
        return rootView
    }

    /**
     * Declared inner so that bound rows can pass the enclosing fragment to DeliveryLinkSpan.
     */
    inner class TrackDetailAdapter(private val items: ArrayList<LogisticsTrackPair>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.delivety_detail_track_item_layout, parent, false)
            return TrackVHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns TrackVHolder.
            val vHolder = holder as TrackVHolder

            val item = items[position]
            // A pair whose trackDtos is null updates none of the text, icon or date views. Only
            // the divider visibility at the end is set for it.
            item.trackDtos?.let { trackDto ->
                vHolder.info.text = trackDto.trackContent

                //说明是当前正在施行的 secondTrackType
                val isDoing = position == 0
                // icon stays null for a trackType that no branch matches, and the ImageView is
                // then left unchanged.
                var icon: Int? = null
                var title: String? = null
                item.trackVo?.let { trackVo ->

                    when (trackVo.trackType) {
                        -3 -> {
                            // isDoing is true only for adapter position 0, which selects the "_s"
                            // icon variant. Types 5 and 7 share the track_6 icons, and types 6 and
                            // 9 share the track_7 icons.
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_1_s
                            } else {
                                R.mipmap.logistics_track_1
                            }
                        }
                        -2 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_2_s
                            } else {
                                R.mipmap.logistics_track_2
                            }
                        }
                        2 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_3_s
                            } else {
                                R.mipmap.logistics_track_3
                            }
                        }
                        3 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_4_s
                            } else {
                                R.mipmap.logistics_track_4
                            }
                        }
                        4 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_5_s
                            } else {
                                R.mipmap.logistics_track_5
                            }
                            trackDto.expandInfo?.let { expandInfo ->
                                val length = "[${expandInfo}]".length
                                // The expandInfo is appended in square brackets, and the span
                                // covers it without the brackets. For example, "Arrived" plus
                                // "ABC" gives "Arrived[ABC]" of length 12, with length 5, so the
                                // span runs from 8 to 11 and covers exactly "ABC".
                                val content = "${trackDto.trackContent}[$expandInfo]"
                                val spannableStr = SpannableString(content)
                                val span = DeliveryLinkSpan(vHolder, this@DeliveryDetailFragment, expandInfo)
                                spannableStr.setSpan(
                                    span,
                                    spannableStr.length - length + 1,
                                    spannableStr.length - 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // LinkMovementMethod is needed for clicks on the span to reach it,
                                // and it is set before the spanned text replaces the plain
                                // trackContent set above.
                                vHolder.info.movementMethod = LinkMovementMethod.getInstance()
                                vHolder.info.text = spannableStr
                            }
                        }
                        5 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_6_s
                            } else {
                                R.mipmap.logistics_track_6
                            }
                        }
                        6 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_7_s
                            } else {
                                R.mipmap.logistics_track_7
                            }

                            // The expandInfo is appended without brackets, and the span runs from
                            // the content length minus the expandInfo length to the end. It
                            // therefore covers exactly the appended text.
                            trackDto.expandInfo?.let { expanInfo ->
                                val length = expanInfo.length
                                val content = "${trackDto.trackContent}${expanInfo}"
                                val spannableStr = SpannableString(content)
                                spannableStr.setSpan(
                                    RefundLinkSpan(vHolder, trackDto),
                                    spannableStr.length - length,
                                    spannableStr.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                vHolder.info.movementMethod = LinkMovementMethod.getInstance()
                                vHolder.info.text = spannableStr
                            }
                        }
                        7 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_6_s
                            } else {
                                R.mipmap.logistics_track_6
                            }
                        }
                        9 -> {
                            icon = if (isDoing) {
                                R.mipmap.logistics_track_7_s
                            } else {
                                R.mipmap.logistics_track_7
                            }
                        }
                    }

                    // Rows that carry a trackVo are group heads and show its trackTypeStr as a
                    // visible title.
                    vHolder.title.visibility = View.VISIBLE
                    title = trackVo.trackTypeStr
                    vHolder.title.text = title
                } ?: run {
                    // Child rows of a group hide the title and always use the ring drawable in
                    // place of a type icon.
                    vHolder.title.visibility = View.GONE
                    icon = R.drawable.ligistics_child_note_ring
                }
                icon?.let { vHolder.icon.setImageResource(it) }

                // The date is set for every pair that has a trackDto, whether it is a head row or
                // a child row.
                vHolder.date.text = trackDto.trackTime
            }
            // The connecting line is hidden only on the last row, so a one-item list shows no
            // line.
            vHolder.line.visibility = if (position == items.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Looks up the track item's views once per holder, so binding does not repeat findViewById.
     */
    inner class TrackVHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_good)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val info: TextView = itemView.findViewById(R.id.tv_info)
        val date: TextView = itemView.findViewById(R.id.describe_date_tv)
        val line: View = itemView.findViewById(R.id.line)
    }
}
