/*
 * Shows a list of cashback products as rows of image, name, price and attribute, and passes taps
 * back to the cashback screen. The product bound to a row is stored in its itemView tag during
 * onBindViewHolder, and ProductHolder.onClick reads it back from there, so every row must be bound
 * before it can be tapped. Taps on the image or name open the product and log a click. Taps on
 * add-to-cart are forwarded only when ApiConfig allows the click. Each bind also logs a browse
 * event.
 */
package com.transsion.shopnc.cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.egatee.store.R
import com.transsion.shopnc.cart.CartAthenaHelper

import goods.observers.CashbackPageCallback

import config.ApiConfig

import config.AppConfig

import app.util.AppInfoUtils

import unnamed.StringUtils

/**
 * The activity is stored through its CashbackPageCallback type. Every list element must be a
 * CashbackProduct, because both binding and clicking cast to it.
 */
class CashbackRvAdapter(cashbackActionListener: CashbackActivity, list: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: CashbackPageCallback = cashbackActionListener
    val products: List<*>

    inner class ProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: ImageView
        val nameView: TextView
        val priceView: TextView
        val attrView: TextView
        // Uses the tag set in onBindViewHolder rather than a position lookup, so the product
        // always matches what the row currently shows.
        override fun onClick(v: View) {
            val product = itemView.tag as CashbackProduct
            when (v.id) {
                R.id.iv_goods_img, R.id.tv_goods_name -> {
                    listener.onProductClick(product.productSpuId, product.productSkuId)
                    CartAthenaHelper.cashBackSkuClick(product, getAdapterPosition())
                }
                R.id.addToCart -> {
                    // If the check fails, the tap is dropped with no feedback.
                    if (ApiConfig.isClickAllowed()) {
                        listener.onAddToCartClick(product, getAdapterPosition())
                    }
                }
            }
        }

        // Each lookup uses !!, so a layout missing any of these ids throws when the holder is
        // created. One listener serves all three clickable views.
        init {
            imageView = itemView.findViewById(R.id.iv_goods_img)!!
            nameView = itemView.findViewById(R.id.tv_goods_name)!!
            priceView = itemView.findViewById(R.id.tvPrice)!!
            val addToCartView: TextView = itemView.findViewById(R.id.addToCart)!!
            attrView = itemView.findViewById(R.id.sku_name)!!
            addToCartView.setOnClickListener(this)
            imageView.setOnClickListener(this)
            nameView.setOnClickListener(this)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ProductHolder
        // For a list [A, B], position 1 binds B, and B also becomes the row's tag for later
        // clicks.
        val product: CashbackProduct = products[position] as CashbackProduct
        vh.itemView.tag = product
        vh.nameView.text = product.productSkuName
        vh.priceView.text = AppConfig.pricePrefix + AppInfoUtils.formatAmountString(product.productSkuPrice)
        vh.attrView.text = product.productAttributeValue
        // A missing image URL is replaced with an empty string before it reaches the image loader.
        var url = product.productMainImage
        if (url == null) {
            url = ""
        }
        val iv = vh.imageView
        // Rounded corners of 8dp, placeholder shown while loading and on error
        com.github.renvivia.impl.plugins.bmp.a_2.k(
            iv,
            url,
            StringUtils.applyRequestTransform(
                iv.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                com.github.renvivia.impl.plugins.bmp.a_2.b(R.mipmap.placeholder, R.mipmap.placeholder),
                true
            ),
            iv
        )
        // Runs on every bind, so scrolling a row out of view and back logs the same product again.
        CartAthenaHelper.cashBackSkuBrowse(product, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.cashback_rv_product_item_layout, parent, false)
        return ProductHolder(view)
    }

    /**
     * The caller's list is kept by reference, and getItemCount reads its current size.
     */
    init {
        this.products = list
    }
}
