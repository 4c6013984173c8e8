package share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils

import com.facebook.share.internal.CameraEffectFeature
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.internal.ShareStoryFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.datatransport.runtime.dagger.internal.b_2
import com.transsion.shopnc.goods.detailnew.AddToCartDialog
import com.transsion.shopnc.goods.search.SearchResultListActivity

import feature.ShareFeature

import holder.InstanceHolder

import java.util.ArrayList

import component.Component

import policy.Policy

import selection.VersionChoice

import version.VersionSelector
import version.VersionSource

class ShopNavigator(var kind: Int) : b_2, Component, VersionSelector, Policy {

    // 1..4 与 16..29 之外的取值归为 0，第二个参数不参与
    constructor(i1: Int, i2: Int) : this(if (i1 in 1..4 || i1 in 16..29) i1 else 0)

    // 第二个参数未使用
    constructor(i1: Int, o: Any?) : this(i1)

    // 默认种类 12
    constructor() : this(12)

    /**
     * Kind 8 looks only at the secondary version. Any other kind also reads the primary version
     * and passes true to secondaryVersion only when the primary is 0.
     */
    override fun resolveStatus(context: Context, s: String, resolver: VersionSource): VersionChoice {
        return when (this.kind) {
            8 -> {
                val result = VersionChoice()
                result.secondary = resolver.secondaryVersion(context, s, false)
                if (result.secondary == 0) {
                    result.outcome = 0
                } else {
                    result.outcome = 1
                }
                return result
            }
            else -> {
                val result = VersionChoice()
                val d = resolver.primaryVersion(context, s)
                result.primary = d
                if (d != 0) {
                    val d2 = resolver.secondaryVersion(context, s, false)
                    result.secondary = d2
                } else {
                    val d2 = resolver.secondaryVersion(context, s, true)
                    result.secondary = d2
                }
                val b = result.primary
                // Outcome is 0 only when both versions are 0. Otherwise it is 1 when secondary is
                // at least primary and -1 when it is lower; for example primary 3 and secondary 2
                // gives -1.
                if (b == 0) {
                    if (result.secondary == 0) {
                        result.outcome = 0
                        return result
                    }
                }
                result.outcome = if (result.secondary >= b) 1 else -1
                return result
            }
        }
    }

    override fun get(): Any {
        // 实例为空时抛出异常
        return InstanceHolder.instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {

        @JvmStatic
        fun featureFor(c: Class<*>): ShareFeature? =
            when {
                // The checks run in order and the first supertype match wins, so a class extending
                // two of these content types gets the earlier feature.
                ShareLinkContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.SHARE_DIALOG
                SharePhotoContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.PHOTOS
                ShareVideoContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.VIDEO
                ShareMediaContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.MULTIMEDIA
                ShareCameraEffectContent::class.java.isAssignableFrom(c) ->
                    CameraEffectFeature.SHARE_CAMERA_EFFECT
                ShareStoryContent::class.java.isAssignableFrom(c) ->
                    ShareStoryFeature.SHARE_STORY_ASSET
                else -> null
            }

        @JvmStatic
        fun openSearch(context: Context?, s: String?, s1: String?) {
            context?.let {
                val intent = Intent(it, SearchResultListActivity::class.java)
                intent.putExtra("intent_request_params", s)
                // The caller's class name stands in as the source page when s1 is null or empty.
                intent.putExtra(
                    "GXNewBaseActivity_From",
                    if (TextUtils.isEmpty(s1)) it.javaClass.name else s1
                )
                it.startActivity(intent)
            }
        }

        /** 按分类进入搜索结果页，分类搜索 */
        @JvmStatic
        fun openCategorySearch(context: Context?, s: String?, s1: String?) {
            context?.let {
                val intent = Intent(it, SearchResultListActivity::class.java)
                // A null category id still opens the search page, but with no request parameters
                // or sort extras.
                s?.let { categoryId -> // 分类id
                    val params = "app_category_id=$categoryId" + "&order_column=1&order=2"
                    intent.putExtra("intent_request_params", params)
                    intent.putExtra("intent_category_id", categoryId)
                    intent.putExtra("intent_level", s1)
                    // Sort 1 matches order_column=1 in the parameter string.
                    intent.putExtra("intent_sort", 1)
                }
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun openSearchWithFilters(
            context: Context?,
            s: String?,
            s1: String?,
            list: ArrayList<*>?,
            list1: ArrayList<*>?,
            b: Boolean?,
            s2: String?
        ) {
            context?.let {
                val intent = Intent(it, SearchResultListActivity::class.java)
                s?.let { keyword ->
                    intent.putExtra("keyWord", keyword)
                    intent.putExtra("intent_request_params", "keyword=$keyword")
                }
                intent.putExtra("seller_id", s1)
                intent.putExtra("spuId_list", list)
                //三级后台分类id列表
                intent.putExtra("third_category_back_id_list", list1)
                intent.putExtra("frontCategory", b)
                //前台分类id
                intent.putExtra("front_category_id", s2)
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun openSearchWithDefaults(
            context: Context?,
            s: String?,
            s1: String?,
            list: ArrayList<*>?,
            list1: ArrayList<*>?,
            b: Boolean?,
            s2: String?,
            i1: Int
        ) {
            // Each set bit in i1 (0x04, 0x08, 0x10, 0x20, 0x40) replaces the matching argument
            // with null; for example i1 = 0x0C nulls the seller id and the spu list.
            val sellerId     = if (i1 and 0x04 != 0) null else s1
            val spuIdList    = if (i1 and 0x08 != 0) null else list
            val categoryList = if (i1 and 0x10 != 0) null else list1
            val front        = if (i1 and 0x20 != 0) null else b
            val frontId      = if (i1 and 0x40 != 0) null else s2
            openSearchWithFilters(context, s, sellerId, spuIdList, categoryList, front, frontId)
        }

        @JvmStatic
        fun createAddToCartDialog(fromPage: String, s: String?, z: Boolean): AddToCartDialog {
            val bundle = Bundle()
            val dialog = AddToCartDialog()
            bundle.putBoolean("goods_detail_join", z)
            bundle.putString("from_page", fromPage)
            bundle.putString("reservedTips", s)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
