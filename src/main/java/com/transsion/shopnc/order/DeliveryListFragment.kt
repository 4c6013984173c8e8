/*
 * Shows the delivery packages of the order held in the activity-scoped OrderListVm as a list: one
 * header row with the package count, then one card per package with its products. onCreateView
 * reads the view model's current value once and builds the adapter from it, so later changes to
 * that value do not reach an already created view. The adapter picks a head or delivery holder by
 * position. Tapping a card's right button hides this fragment and pushes a detail fragment for
 * that package onto the back stack.
 */
package com.transsion.shopnc.order

import android.os.Bundle
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import config.AppConfig
import imageloader.ImageLoader
import unnamed.StringUtils

/**
 * Has to be attached to an activity that owns an OrderListVm, since both the view model lookup and
 * the header text depend on it.
 */
class DeliveryListFragment : Fragment(), View.OnClickListener {
    /**
     * Nothing in this class reads or writes the map except onDestroyView, which empties it.
     */
    val cache = linkedMapOf<Any, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_delivery_list, container, false)
        view.findViewById<View>(R.id.ivCartListMenu).setOnClickListener(this)
        val act = requireActivity()
        // Scoped to the activity, so this is the same OrderListVm instance that other fragments of
        // that activity use.
        val vm = ViewModelProvider(act).get(OrderListVm::class.java)
        val model = vm.orderDetailLiveData.value
        // The casts let null through, but a non-null value of a different type throws
        // ClassCastException.
        val bean = (model?.data as BaseResponseBean<*>?)?.data as OrderDetailBean?
        val itemDeliveryVO = if (model != null && model.data != null && bean != null) {
            bean.orderItemDeliveryVO
        } else {
            null
        }
        val packageVos = itemDeliveryVO?.orderPackageVO
        // When the list is null or empty, no adapter is set and the RecyclerView stays blank.
        if (!packageVos.isNullOrEmpty()) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The first entry only backs the header row
            val mutableList = ArrayList<PackageVO>()
            mutableList.add(packageVos[0])
            // For example, three packages give four items: position 0 is the header, and positions
            // 1 to 3 hold packages 1 to 3.
            mutableList.addAll(packageVos)
            recyclerView.adapter = DeliveryListAdapter(mutableList)
        }
        return view
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivCartListMenu) {
            // Back goes through the activity, which also pops the detail fragment if one was
            // pushed.
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    inner class DeliveryListAdapter(list: ArrayList<PackageVO>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: List<PackageVO> = list

        /**
         * The header uses view type 1; every other row keeps the default type 0, which
         * onCreateViewHolder and onBindViewHolder map to DeliveryVHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                1
            } else {
                super.getItemViewType(position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.delivery_list_head_item_layout, parent, false)
                HeadVHolder(itemView)
            } else {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.delivery_list_item_layout, parent, false)
                DeliveryVHolder(itemView)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == 1) {
                (holder as HeadVHolder).bind(items.size - 1)
            } else {
                (holder as DeliveryVHolder).bind(items[position])
            }
        }
    }

    inner class HeadVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tipsView: TextView = itemView.findViewById(R.id.tvTips)

        /**
         * Uses the fragment's getString, so the fragment must be attached when this is called.
         */
        fun bind(count: Int) {
            val text = getString(R.string.containing_logistics_orders, count)
            tipsView.text = text
        }
    }

    inner class DeliveryVHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val shopNameView: TextView = itemView.findViewById(R.id.tvShopName)
        val statusView: TextView = itemView.findViewById(R.id.status_tv)
        val contentLayout: LinearLayout = itemView.findViewById(R.id.ll_content)

        init {
            itemView.findViewById<View>(R.id.btn_right).setOnClickListener(this)
        }

        fun bind(bean: PackageVO) {
            val context = itemView.context
            // Since the header is at position 0, the adapter position is also the package's
            // 1-based number: the first package shows the string followed by "1".
            val desc = context.getString(R.string.t_package) + adapterPosition
            shopNameView.text = desc
            statusView.text = bean.packageStatusStr
            // Status 5 gets one color and every other status gets another.
            if (bean.packageStatus == 5) {
                statusView.setTextColor(context.resources.getColor(R.color.C07BA89))
            } else {
                statusView.setTextColor(context.resources.getColor(R.color.CE60039))
            }
            // Holders are recycled, so the product views from an earlier bind must go before new
            // ones are added.
            contentLayout.removeAllViews()
            bean.orderPackageItemVO?.forEach {
                val cItemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_order_confirm_product, contentLayout, false)
                val imageView = cItemView.findViewById<ImageView>(R.id.iv_goods_img)
                imageView.setOnClickListener(ActionClickListener(it, 0))
                val imageUrl = it.productMainImage
                val options =
                    StringUtils.applyRequestTransform(
                        imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        a_2.b(
                            R.mipmap.placeholder,
                            R.mipmap.placeholder
                        ), true
                    )
                val request = ImageLoader.with(imageView).load(imageUrl)
                request.apply(options)
                request.into(imageView)
                val titleView = cItemView.findViewById<TextView>(R.id.tv_goods_name)
                cItemView.findViewById<TextView>(R.id.sku_name).text =
                    it.productAttributeValue
                cItemView.findViewById<TextView>(R.id.tvPrice).text =
                    AppConfig.pricePrefix + it.productPrice
                // For example, productNum 3 with unitName "pcs" gives "x 3pcs", with no space
                // before the unit.
                cItemView.findViewById<TextView>(R.id.pcsTv).text =
                    "x ${it.productNum}${it.unitName}"
                val ll = cItemView.findViewById<LinearLayout>(R.id.container)
                val labelView = cItemView.findViewById<TextView>(R.id.labeled)
                // Clears the container so that it holds only the relation rows added below.
                ll.removeAllViews()
                // For type 2, the label is shown, the title's first line is indented by the dp_50
                // margin, and one row per related product goes into the container; other types
                // hide the label and leave the container empty.
                if (it.productType == 2) {
                    labelView.visibility = View.VISIBLE
                    val name = it.productName
                    val ssb = SpannableStringBuilder(name)
                    val margin = context.resources.getDimensionPixelOffset(R.dimen.dp_50)
                    ssb.setSpan(
                        LeadingMarginSpan.Standard(margin, 0),
                        0,
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    titleView.text = ssb
                    val list = it.relationProductList
                    if (!list.isNullOrEmpty()) {
                        list.forEach { product ->
                            val subView = LayoutInflater.from(ll.context)
                                .inflate(R.layout.cart_package_item_view, ll, false)
                            val nameView = subView.findViewById<TextView>(R.id.name_tv)
                            nameView.text = product.relationProductSkuName
                            subView.findViewById<TextView>(R.id.tvNum).text =
                                "x ${product.relationProductQuantity}"
                            ll.addView(subView)
                        }
                    }
                } else {
                    labelView.visibility = View.GONE
                    titleView.text = it.productName
                }
                contentLayout.addView(cItemView)
            }
        }

        override fun onClick(v: View) {
            if (v.id == R.id.btn_right) {
                // A click that comes after the fragment is detached does nothing.
                val act = this@DeliveryListFragment.activity ?: return
                val manager = act.supportFragmentManager ?: return
                val v = manager.beginTransaction()
                val fragment = this@DeliveryListFragment
                // Position 0 is the header row
                val f = DeliveryDetailFragment.showDetail(adapterPosition - 1)
                // Hiding instead of replacing keeps this fragment's view; the back stack entry
                // undoes the whole transaction, which removes the detail and shows this list
                // again.
                v.hide(fragment)
                    .add(R.id.frameLayout, f)
                    .show(f)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
