/*
 * One click listener serves three kinds of views, and the type decides what holder and mData hold.
 * For type 0 they are an image adapter and its view holder, for type 2 the fixed-nav adapter and a
 * Context, and for any other type an ImageView and a list of rebate records. The secondary
 * constructor fixes type 2, so fixed-nav cells pass only the adapter, the position and the
 * context. Position indexes the adapter's list or the record list when the click happens.
 */
package app.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.facebook.login.widget.k_2
import com.transsion.shopnc.aftersale.info.AfterSaleDetailImgRvAdapter
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeLinkAndUrlData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.rebate.RebateRecord
import com.transsion.shopnc.utils.SpUtils
import config.ApiConfig
import app.util2.LoginNavigator

// type 0: after-sale image preview, 2: fixed-nav message entry, otherwise: rebate goods detail
class ClickActionListener(val position: Int, val holder: Any, val mData: Any?, val type:Int) : View.OnClickListener{
    /**
     * The adapter is passed as holder and the context as mData, which matches the casts in the
     * type 2 branch.
     */
    constructor(adapter: FixedNavDelegateAdapter, position: Int, context: Context) : this(position, adapter, context, 2)

    override fun onClick(v: View){
        when(type){
            0 -> {
                val adapter = holder as AfterSaleDetailImgRvAdapter
                val holder = mData as AfterSaleDetailImgRvAdapter.ImageViewHolder
                // An empty image list opens nothing. Otherwise the whole list and the tapped
                // position are passed under the extras "images" and "position".
                if(adapter.list.isNotEmpty()){
                    val intent = Intent(holder.itemView.context, GoodDetailPhotoViewActivity::class.java)
                    intent.putExtra("images", adapter.list)
                    intent.putExtra("position", position)
                    holder.itemView.context.startActivity(intent)
                }
            }
            2 -> {
                val adapter = holder as FixedNavDelegateAdapter
                val context = mData as Context
                val pageId = HomeFragment.currentPageId
                val pageName = HomeFragment.currentPageName
                // A missing list, a null item or missing track data gives an empty module id. A
                // position past the end of the list still throws.
                val moduleId = (adapter.dataList?.get(position) as HomeLinkAndUrlData?)?.track?.module_id ?: ""
                val orderType = "2"
                val subModuleId = (adapter.dataList?.get(position) as HomeLinkAndUrlData?)?.track?.sub_module_id ?: ""
                val targetId = "message"
                // The click is tracked before the login check, so it is recorded whether or not
                // the message page opens.
                HomeTracker.trackModuleClick(
                    pageId,
                    pageName,
                    moduleId,
                    "fixNav",
                    orderType,
                    subModuleId,
                    targetId
                )
                // not logged in: go to login first, otherwise open the message page
                if(TextUtils.isEmpty(SpUtils.getString2("USERKEY"))){
                    LoginNavigator.openLogin(context, 2);
                }else{
                    // The context must be an Activity here, or the cast throws. The page URL is
                    // ApiConfig.baseUrl followed by "/im".
                    H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.baseUrl + "/im")
                }
            }
            else -> {
                val ivGoodsImage = holder as ImageView
                val productBean = mData as List<RebateRecord>
                val goodsUnit = GoodsDetailNewActivity.goodsUnit
                val context = ivGoodsImage.getContext()
                // Both ids come from the record at position. The unchecked list cast only fails
                // when an element that is not a RebateRecord is read.
                k_2.openGoodsDetailBySku(context, productBean.get(position).spuId, productBean.get(position).id)
            }
        }
    }
}
