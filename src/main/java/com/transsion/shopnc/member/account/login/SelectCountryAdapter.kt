/*
 * Binds each CountryInfoBean into a country picker row: round flag image, name, a divider line and
 * a checkbox drawn from isSelect.
 */
package com.transsion.shopnc.member.account.login

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import imageloader.ImageLoader
import imageloader.ImageRequest

class SelectCountryAdapter : BaseQuickAdapter<CountryInfoBean, BaseViewHolder>(R.layout.fragment_select_country_item, null) {
    override fun convert(helper: BaseViewHolder, item: CountryInfoBean?) {
        item?.let {
            val imageView = helper.itemView.findViewById<ImageView>(R.id.iv_country_img)
            // A null flag URL becomes an empty string. The request gets country_default as both
            // its placeholder and its error image.
            val imgUrl = item.roundFlagImage ?: ""
            val options = RequestOptions()
                .placeholder(R.mipmap.country_default)
                .error(R.mipmap.country_default)
            imgUrl
                .let { url ->
                    val request: ImageRequest = ImageLoader.with(imageView).load(url)
                    request.apply(options)
                    request.into(imageView)
                }


            helper.setText(R.id.tv_country_name, item.countryName)
                .setGone(R.id.line_language, helper.adapterPosition != 0)

            // Both branches set a background, so a recycled row never keeps the previous item's
            // check state.
            if (item.isSelect) {
                helper.setBackgroundRes(R.id.iv_select, R.mipmap.ic_checkbox_checked)
            } else {
                helper.setBackgroundRes(R.id.iv_select, R.mipmap.ic_checkbox_unchecked)
            }

        }
    }
}
