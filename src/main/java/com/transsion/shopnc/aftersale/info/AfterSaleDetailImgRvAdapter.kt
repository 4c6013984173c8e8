/*
 * RecyclerView adapter that shows each URL in list as an image. onCreateViewHolder builds a bare
 * ImageView sized to a square of the dp_80 dimension. onBindViewHolder loads the URL into that
 * view as a rounded image and attaches a click listener that carries the position and the holder.
 */
package com.transsion.shopnc.aftersale.info

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickActionListener
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils

class AfterSaleDetailImgRvAdapter(val list: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ImageViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        val holder = holder as ImageViewHolder
        val imageView = holder.itemView as ImageView
        val imageUrl = list[position]
        ToastUtils.loadRoundedImage(imageView, imageUrl)

        // A new listener is set on every bind, so a recycled view carries the position it is
        // currently bound to.
        holder.itemView.setOnClickListener(ClickActionListener(position, this, holder, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.context.resources.getDimensionPixelSize(R.dimen.dp_80)
        val margin = parent.context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        val layoutParams = ViewGroup.MarginLayoutParams(size, size)

        val imageView = ImageView(parent.context)
        imageView.layoutParams = layoutParams
        return ImageViewHolder(imageView)
    }
}
