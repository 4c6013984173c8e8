/*
 * Dropdown panel that lists category tabs in a four-column grid and reports the chosen one through
 * onItemClickListener. The init block inflates the layout, wires the adapter and two tap-to-close
 * areas, and sets full width with a translucent backdrop. showAsDropDown then sizes the height to
 * fill the space under its anchor.
 */
package com.transsion.shopnc.goods.categories

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.egatee.store.R
import com.transsion.shopnc.databinding.PopCategoryTabBinding

class CategoryTabPopupWindow(
    context: Context,
    val onItemClickListener: (CategoryTabData, Int) -> Unit
) : PopupWindow(context) {
    var tabs: List<CategoryTabData>? = null
    lateinit var adapter: CategoryTabAdapter

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<PopCategoryTabBinding>(inflater, R.layout.pop_category_tab, null, false)
        contentView = binding?.root
        // Taps that reach the root view close the popup; categoryContainer gets the same handling
        // below.
        contentView.setOnClickListener(PopupDismissListener(this,0))
        // NoOpSelectCallback is passed here, so tab picks are handled only through the item click
        // listener set next.
        adapter = CategoryTabAdapter(NoOpSelectCallback)
        adapter.setOnItemClickListener { _, _, position ->
            // The picked tab and its place go to the category screen, then the popup closes.
            onItemClickListener(adapter.data[position], position)
            dismiss()
        }
        binding?.tabRecycler?.layoutManager = GridLayoutManager(context, 4)
        binding?.tabRecycler?.adapter = adapter
        binding?.categoryContainer?.setOnClickListener(PopupDismissListener(this,1))

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Focusable and outside-touchable settings let a touch outside the window or the back key
        // dismiss it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x55000000))

    }
    override fun showAsDropDown(anchor: View?) {
        // On API 24+ limit the height so the popup ends above the navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && anchor != null) {
            val rootView = anchor.rootView
            val screenHeight = rootView.height
            val navigationBar = rootView.findViewById<View>(android.R.id.navigationBarBackground)
            // If no navigation bar view is found, its height counts as 0 and the popup can reach
            // the screen bottom.
            val navigationBarHeight = navigationBar?.height ?: 0
            val availableHeight = screenHeight - navigationBarHeight
            val location = Rect()
            anchor.getGlobalVisibleRect(location)
            // For example, a 2400 px root, a 120 px navigation bar and an anchor bottom at 300
            // give a height of 2400 − 120 − 300 = 1980. Below API 24 the height stays
            // wrap-content.
            setHeight(availableHeight - location.bottom)
        }
        super.showAsDropDown(anchor)
    }
}
