/*
 * Renders one home-page graphic navigation module as a single row inside a DelegateAdapter list.
 * On each bind it reports a module exposure and paints the card background from the setting's
 * color and corner style. It then splits the data list into pages of four or five entries and
 * hands those pages to a GraphicNavViewpager2Adapter on the row's ViewPager2. Every display option
 * is read from item.setting at bind time, so a changed setting takes effect on the next rebind.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.GraphicNavData
import com.transsion.shopnc.home.HomeBannerData
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import layouthelper.ShopAdapterConfig
import utils.CacheSizeUtils

open class GraphicNavDelegateAdapter(
    val context: Context,
    val layoutHelper: ShopAdapterConfig,
    val data: ArrayList<HomeBannerData>,
    val item: HomeModuleBean,
    val homeClickListener: HomeClickListener,
    val moduleKey: String?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller's ShopAdapterConfig is used unchanged as this adapter's layout helper, so the
     * caller decides where the row sits and how it is spaced.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * Every position gets the same constant type, and the same value is also sent as a string to
     * the exposure tracker below.
     */
    override fun getItemViewType(position: Int): Int {
        return 12
    }

    /**
     * The whole module is one row; all entries live inside the pager rather than as separate list
     * items.
     */
    private val itemCount: Int = 1

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_graphic_nav, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder instances.
        holder as BaseViewHolder
        //数据绑定
        context?.let {
            val homeCategory: CardView = holder.getView(R.id.llHomeCategory)
            val setting = item.setting
            if (setting != null) {
                // This runs on every bind while a setting exists, so rebinding after scrolling
                // reports the exposure again; a missing track module id is sent as an empty
                // string.
                HomeTracker.trackModuleExposure(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,  //模块id
                    moduleId = item.setting?.track?.module_id
                        ?: "",
                    "graphicNavigation",
                    "12"
                )
                // 获取背景色和圆角参数
                val bgColor = setting.backgroundColor
                // With no background color the card keeps its layout background, and the corner
                // style is ignored.
                if (bgColor.isNullOrEmpty().not()) {
                    // The string must be in a form Color.parseColor accepts, such as #RRGGBB or
                    // #AARRGGBB.
                    val backgroundColor = Color.parseColor(setting.backgroundColor)
                    // 创建圆角背景
                    val cornerRadius = CacheSizeUtils.dpToPx(it, 8.0).toFloat()
                    val cornerStyle = setting.cornerStyle

                    var outerR: FloatArray? = null

                    // RoundRectShape takes eight values, an x and a y radius for each corner,
                    // going clockwise from top-left. Any style other than top, bottom or none,
                    // including null, rounds all four corners.
                    when (cornerStyle) {
                        "top" -> {
                            // 仅上侧圆角
                            outerR = floatArrayOf(
                                cornerRadius, cornerRadius, // 左上角
                                cornerRadius, cornerRadius, // 右上角
                                0f, 0f,                    // 右下角
                                0f, 0f                     // 左下角
                            )
                        }

                        "bottom" -> {
                            // 仅下侧圆角
                            outerR = floatArrayOf(
                                0f, 0f,                    // 左上角
                                0f, 0f,                    // 右上角
                                cornerRadius, cornerRadius, // 右下角
                                cornerRadius, cornerRadius  // 左下角
                            )
                        }

                        "none" -> {
                            // 无圆角
                            outerR = floatArrayOf(
                                0f, 0f,                    // 左上角
                                0f, 0f,                    // 右上角
                                0f, 0f,                    // 右下角
                                0f, 0f                     // 左下角
                            )
                        }

                        else -> {
                            // 默认全圆角
                            outerR = floatArrayOf(
                                cornerRadius, cornerRadius, // 左上角
                                cornerRadius, cornerRadius, // 右上角
                                cornerRadius, cornerRadius, // 右下角
                                cornerRadius, cornerRadius  // 左下角
                            )
                        }
                    }

                    // Passing no inner rectangle and no inner radii makes the shape a solid
                    // rounded rectangle.
                    val roundRectShape = RoundRectShape(outerR, null, null)
                    val backgroundDrawable = ShapeDrawable(roundRectShape)
                    backgroundDrawable.paint.setColor(backgroundColor)
                    // Fill plus a 1px stroke in the same color extends the painted area half a
                    // pixel past the shape edge.
                    backgroundDrawable.paint.setStyle(Paint.Style.FILL_AND_STROKE)
                    backgroundDrawable.paint.setStrokeWidth(1f)

                    homeCategory.background = backgroundDrawable
                }
            }
            // Pages are subList views backed by data, not copies, so data must not be structurally
            // changed while the pager still shows them.
            val graphicNavDataList = arrayListOf<GraphicNavData>()
            // Pages hold four entries when maxCount is 4 and five otherwise, with at most three
            // pages. For example, 7 entries with maxCount 4 give pages of indices 0-3 and 4-6.
            if (item.setting?.maxCount == 4) {
                // An empty data list still yields one empty page, so the pager is set up with
                // nothing to show.
                if (data.size <= 4) {
                    val graphicNavData = GraphicNavData()
                    graphicNavData.graphicNavData = data.subList(0, data.size)
                    graphicNavDataList.add(graphicNavData)
                } else if (data.size in 5..8) {
                    val graphicNavData = GraphicNavData()
                    graphicNavData.graphicNavData = data.subList(0, 4)
                    graphicNavDataList.add(graphicNavData)

                    val graphicNavData1 = GraphicNavData()
                    graphicNavData1.graphicNavData = data.subList(4, data.size)
                    graphicNavDataList.add(graphicNavData1)
                } else if (data.size in 9..12) {
                    val graphicNavData = GraphicNavData()
                    graphicNavData.graphicNavData = data.subList(0, 4)
                    graphicNavDataList.add(graphicNavData)

                    val graphicNavData1 = GraphicNavData()
                    graphicNavData1.graphicNavData = data.subList(4, 8)
                    graphicNavDataList.add(graphicNavData1)

                    val graphicNavData2 = GraphicNavData()
                    graphicNavData2.graphicNavData = data.subList(8, data.size)
                    graphicNavDataList.add(graphicNavData2)
                }
            } else {
                // For example, 11 entries without maxCount 4 give pages 0-4, 5-9 and 10.
                if (data.size <= 5) {
                    val graphicNavData = GraphicNavData()
                    graphicNavData.graphicNavData = data.subList(0, data.size)
                    graphicNavDataList.add(graphicNavData)
                } else if (data.size in 6..10) {
                    val graphicNavData = GraphicNavData()
                    graphicNavData.graphicNavData = data.subList(0, 5)
                    graphicNavDataList.add(graphicNavData)

                    val graphicNavData1 = GraphicNavData()
                    graphicNavData1.graphicNavData = data.subList(5, data.size)
                    graphicNavDataList.add(graphicNavData1)
                } else if (data.size in 11..12) {
                    val graphicNavData = GraphicNavData()
                    graphicNavData.graphicNavData = data.subList(0, 5)
                    graphicNavDataList.add(graphicNavData)

                    val graphicNavData1 = GraphicNavData()
                    graphicNavData1.graphicNavData = data.subList(5, 10)
                    graphicNavDataList.add(graphicNavData1)

                    val graphicNavData2 = GraphicNavData()
                    graphicNavData2.graphicNavData = data.subList(10, data.size)
                    graphicNavDataList.add(graphicNavData2)
                }
            }
            // More than twelve entries match no branch and leave the list empty, so the pager
            // keeps whatever adapter it already had.
            if (graphicNavDataList.isNotEmpty()) {
                val vp2: ViewPager2 = holder.getView(R.id.vp2)

                // A new pager adapter is created on each bind. Column defaults to 1, which shows
                // icons; an empty text color keeps the layout's color; the image corner radius
                // defaults to 8.
                vp2.adapter = GraphicNavViewpager2Adapter(
                    graphicNavDataList, item.setting?.column ?: 1, item.setting?.textColor ?: "",
                    item.setting?.imgBorderRadius ?: 8,//图片圆角弧度
                    homeClickListener, moduleKey
                )

            }
        }
    }
}
