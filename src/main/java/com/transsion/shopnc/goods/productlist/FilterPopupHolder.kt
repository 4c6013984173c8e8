/*
 * Shows a full-screen filter popup where the user enters a minimum and maximum price and toggles a
 * hide-out-of-stock option, prefilled from an incoming range string. The constructor inflates the
 * layout and parses a "min-max" string into the two fields. It sets the toggle from whether that
 * string contains "hide_no_stock=1" and wires the reset, confirm, toggle and empty-area listeners,
 * each of which receives this holder. buildPriceRange turns the fields back into a "min-max"
 * string with defaults. On API 24 and later, showAsDropDown sizes the popup to the space below its
 * anchor.
 */
package com.transsion.shopnc.goods.productlist

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils

class FilterPopupHolder(context: Context, priceRange: String?, @JvmField val listener: FilterTextListener) : PopupWindow(context) {
    @JvmField
    val logTag: String = FilterPopupHolder::class.java.simpleName + ": "
    lateinit var minPriceEditText: EditText
    lateinit var maxPriceEditText: EditText
    lateinit var hideNoStockTextView: TextView


    companion object {
        /**
         * One flag shared by every instance; when it is true,
         * ProductListFilterCallbacks.onFilterTextChanged calls the activity's readIntentParams
         * before refreshing.
         */
        @JvmField
        var shouldRefresh: Boolean = false
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_productlist, null)
        contentView.findViewById<TextView>(R.id.tv_reset).setOnClickListener(FilterDialogResetListener(this))
        contentView.findViewById<TextView>(R.id.tv_ok).setOnClickListener(FilterDialogConfirmListener(this))

        minPriceEditText = contentView.findViewById(R.id.et_min)
        maxPriceEditText = contentView.findViewById(R.id.et_max)
        if (!TextUtils.isEmpty(priceRange) && priceRange!!.contains("-")) {
            // Only a split into exactly two parts is used: "10-50" gives "10" and "50", and "10-"
            // gives "10" and an empty max, while "1-2-3" is ignored and both fields stay empty.
            priceRange.split("-").takeIf { it.size == 2 }?.run {
                var minPrice: String = get(0)
                if (!TextUtils.isEmpty(minPrice)) {
                    try {
                        // Parsed only as a check; the original text is kept, and text that does
                        // not parse as a float, such as "abc", is cleared.
                        minPrice.toFloat()
                    } catch (e: Exception) {
                        minPrice = ""
                    }
                } else {
                    minPrice = ""
                }
                minPriceEditText.setText(minPrice)
                // Puts the cursor after the prefilled text.
                minPriceEditText.setSelection(minPrice.length)
                var maxPrice: String = get(1)
                if (!TextUtils.isEmpty(maxPrice)) {
                    try {
                        maxPrice.toFloat()
                    } catch (e: Exception) {
                        maxPrice = ""
                    }
                } else {
                    maxPrice = ""
                }
                maxPriceEditText.setText(maxPrice)
                maxPriceEditText.setSelection(maxPrice.length)
            }
        }

        hideNoStockTextView = contentView.findViewById(R.id.tvProductListWindowHideNoStock)
        // The whole string is searched, so the flag can appear anywhere in it; a null range leaves
        // the toggle off.
        updateHideNoStockState((priceRange ?: "").contains("hide_no_stock=1"))
        hideNoStockTextView.setOnClickListener(FilterDialogToggleListener(this))

        this.contentView = contentView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
        contentView.findViewById<View>(R.id.emptyArea).setOnClickListener(FilterDialogCancelListener(this))
    }

    fun buildPriceRange(): String {
        // Blank fields get defaults: min "" and max "200" give "0-200", and min "5" with a blank
        // max gives "5-*".
        return "${if (ToastUtils.isBlank(minPriceEditText.text.toString())) "0" else minPriceEditText.text.toString()}" +
                "-" +
                "${if (ToastUtils.isBlank(maxPriceEditText.text.toString())) "*" else maxPriceEditText.text.toString()}"
    }

    fun updateHideNoStockState(selected: Boolean) {
        hideNoStockTextView.let {
            it.isSelected = selected
            it.setTextColor(Color.parseColor(if (selected) "#F1453D" else "#9AA5AD"))
            it.setBackgroundColor(Color.parseColor(if (selected) "#FFEAE2" else "#F5F5F5"))
        }
    }

    override fun showAsDropDown(anchor: View?) {
        // The height is set to the space between the anchor's bottom and the navigation bar: a
        // 2000 px root with a 120 px bar and an anchor bottom at 400 gives 1480.
        if (Build.VERSION.SDK_INT >= 24) {
            val rootView: View = anchor!!.rootView
            val rootViewHeight: Int = rootView.height
            val navigationBackgroundView: View? = rootView.findViewById(android.R.id.navigationBarBackground)
            val shouldAvailableHeight: Int = rootViewHeight - (navigationBackgroundView?.height ?: 0)

            //获取anchor距离屏幕顶部的距离
            val anchorLoc = Rect()
            anchor.getGlobalVisibleRect(anchorLoc)

            //计算contentView的高度
            val availableHeight: Int = shouldAvailableHeight - anchorLoc.bottom
            setHeight(availableHeight)
        }
        super.showAsDropDown(anchor)
    }
}
