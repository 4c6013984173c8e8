/*
 * Shows a home-page image carousel as one row of a vlayout DelegateAdapter. The constructor stores
 * the layout helper, the image data, the module bean and the click listener. onCreateLayoutHelper
 * hands that helper to the parent DelegateAdapter, and onCreateViewHolder inflates the banner
 * layout. onBindViewHolder does all the setup on each bind: banner height from the first image,
 * rounded clipping, the arrow buttons, page-change tracking, and the banner's data, adapter and
 * delegate. A module exposure is reported once per bind, and a sub-module exposure is reported on
 * each page selection, up to the image count.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.HomeBannerData
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import app.callbacks.MultiCallback
import app.click.ActionClickListener
import app.aftersale.listener.ClickDispatcher
import layouthelper.ShopAdapterConfig
import app.click2.ActivityClickListener
import outline.RoundOutlineProvider
import utils.CacheSizeUtils

class BannerDelegateAdapter(
    context: Context,
    layoutHelper: ShopAdapterConfig, imageList: ArrayList<HomeBannerData>, item: HomeModuleBean, homeClickListener: HomeClickListener, title: String?)
    : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set to 1 in init and never changed, so the carousel takes one row however many images
     * imageList holds.
     */
    private val itemCount: Int
    val context: Context?
    private val layoutHelper: LayoutHelper
    val imageList: ArrayList<HomeBannerData>
    val homeClickListener: HomeClickListener
    val item: HomeModuleBean
    val title: String?

    init {
        this.homeClickListener = homeClickListener
        this.context = context
        this.layoutHelper = layoutHelper
        this.itemCount = 1
        this.imageList = imageList
        this.item = item
        this.title = title
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, viewGroup, false))
    }

    /**
     * Nothing is bound when context is null. imageList must have at least one entry, because the
     * banner height is read from imageList[0].
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val helper:BaseViewHolder = viewHolder as BaseViewHolder
        context?.let {
            HomeTracker.trackModuleExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                item.setting?.track?.module_id?:""
                , "imageAd",
                "11"
            )
            // Entries with a null url are skipped, so list can be shorter than imageList.
            var list = ArrayList<String>()
            for (bannerData in imageList){
                bannerData.url?.let {
                    list.add(it)
                }
            }
            //动态适配
            var banner: BGABanner = helper.getView<BGABanner>(R.id.homeBanner)
            var llHomeBanner: RelativeLayout = helper.getView<RelativeLayout>(R.id.llHomeBanner)
            var params = banner.layoutParams
            // The first image's height is taken as dp and turned into pixels for this device, and
            // every page of the banner uses that height.
            params.height = CacheSizeUtils.dp2px(it, imageList[0].height)
            banner.layoutParams = params
            var radius = CacheSizeUtils.dp2px(it, 8.0)
            llHomeBanner.outlineProvider= RoundOutlineProvider(radius,1,llHomeBanner)
            // Without clipToOutline the rounded outline would not clip the banner's children, so
            // the corners would stay square.
            llHomeBanner.clipToOutline=true
            var ivLeft = helper.getView<ImageView>(R.id.ivBannerLeft)
            var ivRight = helper.getView<ImageView>(R.id.ivBannerRight)
            // Only exactly one URL hides the arrows and stops autoplay. An empty list falls to the
            // else branch, which shows both arrows.
            if (list.size == 1){
                ivLeft.visibility = View.GONE
                ivRight.visibility = View.GONE
                banner.setAutoPlayAble(false)
            }else{
                ivLeft.visibility = View.VISIBLE
                ivRight.visibility = View.VISIBLE
                banner.setAutoPlayAble(true)
            }
            // If building either listener throws, the trace is printed and the bind goes on, so
            // later arrows may be left without listeners.
            try {
                ivRight.setOnClickListener(ActionClickListener(11, banner, list))
                ivLeft.setOnClickListener(ActivityClickListener(banner, 23))
            }catch (e:Exception){
                e.printStackTrace()
            }
            // count is local to this bind, so each rebind registers a new listener whose count
            // starts again at zero.
            var count = 0
            banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // With 3 images, the first three page selections are reported. The fourth and
                    // later ones are not, even when the carousel loops back to page 0.
                    count++
                    if (count <= imageList?.size?:0) {
                        HomeTracker.trackSubModuleExposure(
                            HomeFragment.currentPageName,
                            HomeFragment.currentPageId,
                            item.setting?.track?.module_id?:""
                            , "imageAd",
                            "11",
                            item?.setting?.track?.sub_module_id?:"",
                            imageList?.get(position)?.url?:""
                        )
                    }
                }

            })
            // Views are rebuilt on every bind, one per URL, so their count matches list and not
            // imageList. Views must be created before the adapter and delegate are set, so they
            // bind to the new views.
            banner.setData(list, null)
            banner.setAdapter(MultiCallback(16, this, it))
            banner.setDelegate(ClickDispatcher(position,this,it))
        }
    }

    /**
     * Returns the same type for every position, and onCreateViewHolder ignores the type anyway.
     */
    override fun getItemViewType(position: Int): Int {
        return 11
    }
    override fun getItemCount(): Int {
        return itemCount
    }


}
