/*
 * Binds one home-page "magic cube" module: a single row whose caller-supplied layout holds up to
 * five image views, filled from dataList according to the value of setting.column. On bind it
 * first reports an exposure for the module, then picks which views to fill and which dataList
 * entries to read, and gives each view a MagicCubeClickListener carrying the shared list, the
 * setting, this adapter, the context and a distinct integer. handleLink is the public entry for
 * links: custom-page and home-navigation links go to homeClickListener by their pageId, and any
 * other link goes to HomeTracker.openLink with pageTag. The layout helper comes from the caller
 * and is handed back unchanged to the vlayout DelegateAdapter.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeLinkAndUrlData
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import layouthelper.ShopAdapterConfig
import unnamed.StringUtils

/**
 * All constructor arguments are held for the adapter's lifetime; context inflates the layout and
 * is passed to every click listener, and pageTag is read only by handleLink when it opens a plain
 * link.
 */
class MagicCubeDelegateAdapter(
    private val context: Context, private val layoutHelper: ShopAdapterConfig,
    private val layoutId: Int,
    private val dataList: List<HomeLinkAndUrlData>?,
    private val moduleBean: HomeModuleBean, private val homeClickListener: HomeClickListener,
    private val pageTag: String?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always one row: the whole cube is drawn inside a single view holder, so getItemCount reports
     * 1 whatever the size of dataList.
     */
    private val itemCount: Int = 1

    /**
     * Secondary constructor for callers holding a FragmentActivity: the activity serves as the
     * context and pageTag becomes null; count is not passed on, and the item count stays fixed at
     * 1.
     */
    constructor(
        activity: FragmentActivity,
        helper: ShopAdapterConfig,
        count: Int,
        layoutId: Int,
        dataList: List<HomeLinkAndUrlData>?,
        moduleBean: HomeModuleBean,
        homeClickListener: HomeClickListener
    ) : this(
        activity, helper, layoutId,
        dataList, moduleBean, homeClickListener, null
    )

    /**
     * Returns the caller's ShopAdapterConfig as it is, so the cube's placement on the page is
     * decided by whoever built this adapter.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * Inflates the caller's layoutId with attachToRoot false, because RecyclerView attaches the
     * view itself; the layout must contain every ivMagicCube id that onBindViewHolder looks up for
     * the chosen column.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }

    /**
     * Fixed type 15 for the single row; the same value is sent as the type string in the exposure
     * event.
     */
    override fun getItemViewType(position: Int): Int {
        return 15
    }

    /**
     * Binding runs in two stages keyed on setting.column: every value except 6 first fills
     * ivMagicCube1 and ivMagicCube2 from dataList[0] and [1], then the when adds views for 1, 2, 4
     * and 5, while 6 fills all five views in its own branch. Example: column 4 reads dataList[0]
     * to [3] into cubes 1 to 4; column 3 matches no branch, so only cubes 1 and 2 are bound. No
     * size check is made, so the list must hold an entry for the highest index the column reads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BaseViewHolder instances.
        val helper = holder as BaseViewHolder
        if (context != null) {
            val setting = moduleBean.setting
            if (setting != null) {
                //魔方曝光
                HomeTracker.trackModuleExposure(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    setting.track?.module_id ?:"",
                    "magicCube",
                    "15")
                // The exposure above is sent before this check, so a module with no data is still
                // tracked; with null data nothing is drawn and no listeners are set.
                if (dataList == null) return
                // For every column other than 6 the first two cells come from entries 0 and 1;
                // column 6 binds these same two views in its own branch below.
                if (setting.column != 6) {
                    val ivCube1 = helper.getView<ImageView>(R.id.ivMagicCube1)
                    val ivCube2 = helper.getView<ImageView>(R.id.ivMagicCube2)
                    // A null url skips the a_2.k call for that view, but its click listener below
                    // is still attached. The request transform is built from the dp_8 dimension in
                    // pixels, the placeholder pair from a_2.b and true; every cell below repeats
                    // this argument shape with its own view.
                    dataList[0].url?.let {
                        a_2.k(
                            ivCube1,
                            it,
                            StringUtils.applyRequestTransform(
                                ivCube1.context.resources.getDimensionPixelSize(
                                    R.dimen.dp_8
                                ), a_2.b(
                                    R.mipmap.placeholder,
                                    R.mipmap.placeholder
                                ), true
                            ),
                            ivCube1
                        )
                    }
                    dataList[1].url?.let {
                        a_2.k(
                            ivCube2,
                            it,
                            StringUtils.applyRequestTransform(
                                ivCube2.context.resources.getDimensionPixelSize(
                                    R.dimen.dp_8
                                ), a_2.b(
                                    R.mipmap.placeholder,
                                    R.mipmap.placeholder
                                ), true
                            ),
                            ivCube2
                        )
                    }

                    // Each listener gets the whole dataList plus an integer; cube 1 gets 0 and
                    // cube 2 gets 3, so the integer is not the list position of the image shown,
                    // since cube 2 shows entry 1.
                    ivCube1.setOnClickListener(
                        MagicCubeClickListener(
                            dataList,
                            setting,
                            this,
                            context,
                            0
                        )
                    )
                    ivCube2.setOnClickListener(
                        MagicCubeClickListener(
                            dataList,
                            setting,
                            this,
                            context,
                            3
                        )
                    )
                }
                // A column value with no branch, such as 3, adds nothing beyond the first two
                // cells; 6 still lands here because the block above skipped it.
                when (setting.column) {
                    // Column 1 adds a third cell, dataList[2] in ivMagicCube3, with listener
                    // integer 4.
                    1 -> {
                        val ivCube = helper.getView<ImageView>(R.id.ivMagicCube3)
                        dataList[2].url?.let {
                            a_2.k(
                                ivCube,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube
                            )
                        }
                        ivCube.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                4
                            )
                        )
                    }
                    // Column 2 binds the same view from the same entry as column 1 and differs
                    // only in the listener integer, 5.
                    2 -> {
                        val ivCube = helper.getView<ImageView>(R.id.ivMagicCube3)
                        dataList[2].url?.let {
                            a_2.k(
                                ivCube,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube
                            )
                        }
                        ivCube.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                5
                            )
                        )
                    }
                    // Column 4 adds cells three and four from dataList[2] and [3], so it needs at
                    // least four entries; its listener integers are 6 and 7.
                    4 -> {
                        val ivCube1 = helper.getView<ImageView>(R.id.ivMagicCube3)
                        val ivCube2 = helper.getView<ImageView>(R.id.ivMagicCube4)
                        dataList[2].url?.let {
                            a_2.k(
                                ivCube1,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube1.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube1
                            )
                        }
                        dataList[3].url?.let {
                            a_2.k(
                                ivCube2,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube2.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube2
                            )
                        }

                        ivCube1.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                6
                            )
                        )
                        ivCube2.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                7
                            )
                        )
                    }
                    // Column 5 puts dataList[2] into ivMagicCube5 rather than ivMagicCube3, with
                    // listener integer 8.
                    5 -> {
                        val ivCube5 = helper.getView<ImageView>(R.id.ivMagicCube5)
                        dataList[2].url?.let {
                            a_2.k(
                                ivCube5,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube5.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube5
                            )
                        }
                        ivCube5.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                8
                            )
                        )
                    }
                    // Column 6 binds all five views from dataList[0] to [4] in order, so the list
                    // must hold at least five entries.
                    6 -> {
                        val ivCube1 = helper.getView<ImageView>(R.id.ivMagicCube1)
                        val ivCube2 = helper.getView<ImageView>(R.id.ivMagicCube2)
                        val ivCube3 = helper.getView<ImageView>(R.id.ivMagicCube3)
                        val ivCube4 = helper.getView<ImageView>(R.id.ivMagicCube4)
                        val ivCube5 = helper.getView<ImageView>(R.id.ivMagicCube5)
                        dataList[0].url?.let {
                            a_2.k(
                                ivCube1,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube1.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube1
                            )
                        }
                        dataList[1].url?.let {
                            a_2.k(
                                ivCube2,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube2.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube2
                            )
                        }
                        dataList[2].url?.let {
                            a_2.k(
                                ivCube3,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube3.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube3
                            )
                        }
                        dataList[3].url?.let {
                            a_2.k(
                                ivCube4,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube4.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube4
                            )
                        }
                        dataList[4].url?.let {
                            a_2.k(
                                ivCube5,
                                it,
                                StringUtils.applyRequestTransform(
                                    ivCube5.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_8
                                    ), a_2.b(
                                        R.mipmap.placeholder,
                                        R.mipmap.placeholder
                                    ), true
                                ),
                                ivCube5
                            )
                        }

                        // The five listener integers run 9, 10, 11, 1, 2 in cube order.
                        ivCube1.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                9
                            )
                        )
                        ivCube2.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                10
                            )
                        )
                        ivCube3.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                11
                            )
                        )
                        ivCube4.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                1
                            )
                        )
                        ivCube5.setOnClickListener(
                            MagicCubeClickListener(
                                dataList,
                                setting,
                                this,
                                context,
                                2
                            )
                        )
                    }
                }
            }
        }
    }

    // Custom pages and home navigation pages go to the click listener by their pageId; other links are opened directly.
    fun handleLink(context: Context?, link: String) {
        // The match is case-sensitive, and the custom-page test comes first, so a link containing
        // both markers is treated as a custom page.
        if (link.contains("customPage?pageId", false)) {
            // The first four characters are dropped before parsing; for example
            // "abcdcustomPage?pageId=7" becomes "customPage?pageId=7", and getQueryParameter then
            // returns "7".
            val pageId = link.substring(
                4, link.length
            )
            val paramUrl = Uri.parse(pageId)
            val linkPageId = paramUrl.getQueryParameter("pageId")

            // A link that has the marker but no pageId parameter does nothing.
            if (linkPageId != null) {
                homeClickListener.showEmptyState(linkPageId)
            }
        } else if (link.contains("homeNavigation?pageId", false)) {
            // Same extraction as the custom-page branch, but the id goes to loadModule instead of
            // showEmptyState.
            val pageId = link.substring(
                4, link.length
            )
            val paramUrl = Uri.parse(pageId)
            val linkPageId = paramUrl.getQueryParameter("pageId")
            if (linkPageId != null) {
                homeClickListener.loadModule(linkPageId)
            }
        } else {
            // With a null context the method returns without opening anything; pageTag is null
            // when the secondary constructor built this adapter.
            HomeTracker.openLink(context ?: return, link, pageTag)
        }
    }


    override fun getItemCount(): Int {
        return itemCount
    }
}
