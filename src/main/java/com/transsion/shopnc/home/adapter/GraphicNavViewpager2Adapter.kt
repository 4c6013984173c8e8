/*
 * Supplies the pages of a graphic navigation ViewPager2. Each page is a LinearLayout that is
 * filled at bind time with one inflated child view per entry in that page's list. Each child gets
 * its title, an optional icon, a text color and a click listener that is told the page position
 * and the entry's index within the page.
 */
package com.transsion.shopnc.home.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.home.GraphicNavData
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.utils.ToastUtils

class GraphicNavViewpager2Adapter(
    val items: ArrayList<GraphicNavData>,
    val column: Int,//有icon 没icon
    val textColor: String,//字体颜色
    val imgBorderRadius: Int,//图片圆角
    val homeClickListener: HomeClickListener,
    val moduleKey: String?
) : RecyclerView.Adapter<GraphicNavViewpager2Adapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_graphic_nav_bg, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled across pages, so the children from the previous bind are cleared
        // before the new ones are added.
        holder.graphicNavLayout.removeAllViews()
        // A page whose list is null is left empty.
        val categories = items[position].graphicNavData
        categories?.let {
            for (i in it.indices) {
                val categoryItemView = LayoutInflater.from(holder.graphicNavLayout.context)
                    .inflate(R.layout.item_home_category_child, holder.graphicNavLayout, false)
                val tvTitle =
                    categoryItemView.findViewById<TextView>(R.id.tvTitle)
                val llHomeCategory =
                    categoryItemView.findViewById<LinearLayout>(R.id.llHomeCategory)

                val ivIcon =
                    categoryItemView.findViewById<ImageView>(R.id.ivIcon)

                // Only column 1 shows the icon; any other value hides it, though the image is
                // still loaded into the hidden view.
                when (column) {
                    1 -> {
                        ivIcon.visibility = View.VISIBLE
                    }

                    else -> {
                        ivIcon.visibility = View.GONE
                    }
                }

                // An empty text color leaves the title at its layout color; a non-empty value must
                // be a string Color.parseColor accepts.
                if (!TextUtils.isEmpty(textColor)) {
                    tvTitle.setTextColor(Color.parseColor(textColor))
                }
                tvTitle.text = it[i].text
                //图片加载
                it[i].url?.let { it1 ->
                    ToastUtils.loadImageWithCorners(ivIcon, it1, imgBorderRadius)
                }
                // The listener gets the page position, the entry index i and the page list, so it
                // can find the tapped entry; i counts within the page, not within the full data
                // list.
                llHomeCategory.setOnClickListener(
                    GraphicNavClickListener(
                        this,
                        position,
                        i,
                        it,
                        llHomeCategory
                    )
                )
                // 将每个category的View添加到父布局中
                holder.graphicNavLayout.addView(categoryItemView)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val graphicNavLayout: LinearLayout = itemView.findViewById(R.id.llGraphicNav) // 父布局容器
    }

}
