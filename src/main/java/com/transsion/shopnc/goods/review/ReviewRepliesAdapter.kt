/*
 * Binds each reply item to one list row: it loads the avatar, shows the name, formatted time and
 * reply text, and renders the useful count and its on/off state. The fallback avatar icon depends
 * on the official flag. The message is prefixed with a blue "@recipient" tag. Taps on the useful
 * and replies views are not handled here but passed on through the adapter's item-child click
 * listener.
 */
package com.transsion.shopnc.goods.review

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.widget.ReadMoreTextView
import com.transsion.shopnc.utils.ToastUtils
import imageloader.ImageLoader

class ReviewRepliesAdapter(private val context: Context) : BaseQuickAdapter<ProductReviewRecordItemData, BaseViewHolder>(R.layout.item_reivew_replies_layout) {

    override fun convert(helper: BaseViewHolder, item: ProductReviewRecordItemData) {
        val imHeader = helper.getView<ImageView>(R.id.imHeader)
        // An official value of 1 picks the brand head image; any other value, null included, picks
        // the blue account icon, used as both placeholder and error image.
        val icon = (if (item.official == 1) {
            R.mipmap.img_egatee_head
        } else {
            R.mipmap.icon_account_blue
        })
        val options = RequestOptions().placeholder(icon).error(icon).circleCrop()
        ImageLoader.with(context).load(item.fromBuyerAvatar).apply(options).into(imHeader)
        helper.setText(R.id.tvName, item.fromBuyerName)
        helper.setVisible(R.id.rlOfficial, item.official == 1)
        helper.setText(R.id.tvAttr, ToastUtils.formatTime(context, item.gmtCreate))
        // The highlight covers "@" plus the name, e.g. toBuyerName "Ann" gives "@Ann hello" with
        // indices 0 until 4 coloured; a null name gives a span of length 1, covering only "@".
        val ss = SpannableStringBuilder()
        ss.append("@" + item.toBuyerName)
        ss.append(" " + item.replyMessage)
        val highlightSpan = ForegroundColorSpan(Color.parseColor("#4285F4"))
        ss.setSpan(highlightSpan, 0, (item.toBuyerName?.length ?: 0) + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.getView<ReadMoreTextView>(R.id.tvReview).text = ss
        val cbUseful = helper.getView<TextView>(R.id.cbUseful)
        // A null totalUseful is shown as "0" in the formatted string.
        cbUseful.text = context.resources.getString(R.string.goods_detail_review_useful, (item.totalUseful
                ?: 0).toString())
        // usefulFlag is compared with true, so null counts as not useful and selects the grey icon
        // here and the dark text colour below.
        cbUseful.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(if (item.usefulFlag == true) R.drawable.icon_reivew_good_hand else R.drawable.icon_reivew_ungood_hand), null, null, null)
        cbUseful.setTextColor(ContextCompat.getColor(context, if (item.usefulFlag == true) R.color.C4285F4 else R.color.C_2B2B2D))
        helper.addOnClickListener(R.id.cbUseful)
        helper.addOnClickListener(R.id.tvReplies)
    }
}
