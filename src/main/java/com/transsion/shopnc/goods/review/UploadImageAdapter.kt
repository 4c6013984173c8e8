/*
 * Shows a grid of picked review images followed, while there are between one and eight of them, by
 * an extra add tile. getItemCount and getItemViewType split the positions: indices below the
 * dataList size are image tiles, and the one index after them is the add tile. onCreateViewHolder
 * sizes every tile to a quarter of the usable screen width, and onBindViewHolder hands each holder
 * its path, or an empty string for the add tile. The adapter keeps the list it was given and reads
 * it on every call.
 */
package com.transsion.shopnc.goods.review

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.egatee.store.R
import com.transsion.shopnc.goods.detailnew.ItemClickListener
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.widget.smartrefresh.SmartUtil
import java.io.File
import app.click2.ActivityClickListener
import imageloader.ImageLoader
import imageloader.ImageRequest

class UploadImageAdapter(private val context: Context, private val dataList: ArrayList<String>, private val clickListener: UploadImageClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val maxCount = 9
    private val addViewType = 1

    override fun getItemCount(): Int {
        dataList.let {
            val childSize = it.size
            // The add tile appears only for 1 to 8 images: 3 images give 4 items, 9 give 9, and an
            // empty list gives 0, so nothing shows until one image exists.
            val add = if (childSize in 1..(maxCount - 1)) 1 else 0
            return childSize + add
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the trailing add tile falls past the last image index and gets addViewType.
        if (position < dataList.size) {
            return NomalImageViewHolder.normalViewType
        }
        return addViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UploadImageViewHolder).apply {
            if (position < dataList.size) {
                bindImage(position, dataList[position])
            } else {
                // The add tile has no path, so it is bound with an empty string, which
                // EmptyImageViewHolder ignores.
                bindImage(position, "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // For example, a 1080px screen with 40dp at 120px and dp_32 at 96px gives (1080 - 120 -
        // 96) / 4 = 216px.
        val itemWidth = (KeyboardUtils.getScreenWidth(context) - SmartUtil.dp2px(40F) - context.resources.getDimensionPixelOffset(
            R.dimen.dp_32
        )) / 4
        //item_upload_image_layout.xml/item_upload_image_empty_layout.xml的高宽比例是(125:80)
        val itemHeight = 125 * itemWidth / 80
        // View type 0 inflates an image tile, and any other value inflates the add tile.
        when (viewType) {
            NomalImageViewHolder.normalViewType -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_upload_image_layout, parent, false).let {
                    lp.width = itemWidth
                    lp.height = itemHeight
                    it.layoutParams = lp
                    return NomalImageViewHolder(it, clickListener)
                }
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_upload_image_empty_layout, parent, false).let {
                    lp.width = itemWidth
                    lp.height = itemHeight
                    it.layoutParams = lp
                    return EmptyImageViewHolder(it, clickListener)
                }
            }
        }
    }

    /**
     * The shared base lets onBindViewHolder bind both tile kinds through one call.
     */
    abstract class UploadImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindImage(position: Int, item: String)
    }

    class NomalImageViewHolder(itemView: View, val clickListener: UploadImageClickListener) : UploadImageViewHolder(itemView) {

        companion object {
            const val normalViewType = 0
        }

        override fun bindImage(position: Int, item: String) {
            val imageView = itemView.findViewById<ImageView>(R.id.imPic)
            val imageDel = itemView.findViewById<ImageView>(R.id.imDel)
            val resource = R.mipmap.placeholder
            val holderRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_10)
            // The same resource serves as both placeholder and error image, and cropping runs
            // before rounding so the corners cut the cropped picture.
            val holderTrans = RequestOptions().placeholder(resource).error(resource).transform(CenterCrop(), RoundedCorners(holderRadius))
            when {
                // Strings starting with "http" load as remote URLs, and anything else is taken as
                // a local file path.
                item.startsWith("http") -> {
                    ImageLoader.with(itemView)
                            .load(item)
                            .applyOptions(holderTrans)
                            .into(imageView)
                }
                else -> {
                    val file = File(item)
                    val requestManager = ImageLoader.with(itemView)
                    // Loads the local file as a Drawable request
                    val request = ImageRequest(requestManager.imageLoader, requestManager, Drawable::class.java, requestManager.context)
                    request.model = file
                    request.isModelSet = true
                    request.applyOptions(holderTrans)
                    request.into(imageView)
                }
            }
            // The delete listener gets this tile's position at bind time together with this
            // holder.
            imageDel.setOnClickListener(ItemClickListener(position, 1, this))
        }
    }

    class EmptyImageViewHolder(itemView: View, val clickListener: UploadImageClickListener) : UploadImageViewHolder(itemView) {

        companion object {
            const val emptyViewType = 0
        }

        override fun bindImage(position: Int, item: String) {
            // The whole add tile is clickable, and its position and item are not read.
            itemView.setOnClickListener(ActivityClickListener(this, 17))
        }
    }
}
