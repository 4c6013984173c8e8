/*
 * Supplies the top image carousel pages to a ViewPager, one image view per URL in images. Each
 * page view is also its own key object: instantiateItem adds the view to the container and returns
 * it. isViewFromObject matches a view by equality with that key, and destroyItem removes the view
 * again.
 */
package com.transsion.shopnc.goods.detailnew

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

import imageloader.ImageLoader

class GoodsImageNewAdapter(val context: Context, val images: ArrayList<String>) : PagerAdapter() {

    override fun getCount(): Int {
        // The page count equals the URL count, so an empty list shows no pages.
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Each child gets its own match_parent layout params object, so every page fills the pager.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.width = LayoutParams.MATCH_PARENT
        layoutParams.height = LayoutParams.MATCH_PARENT

        val iv = AppCompatImageView(context)
        iv.layoutParams = layoutParams
        // Each page gets its own ItemClickListener built from its position, 0 and this adapter.
        iv.setOnClickListener(ItemClickListener(position, 0, this))
        // Only the first image loads with an ImageLoadListener attached; later pages get a white
        // background behind the image instead.
        if (position == 0) {
            ImageLoader.with(iv.context).load(images[position]).listener(ImageLoadListener(iv)).into(iv)
        } else {
            iv.setBackgroundColor(Color.WHITE)
            ImageLoader.with(iv.context).load(images[position]).into(iv)
        }

        container.addView(iv)
        return iv
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
