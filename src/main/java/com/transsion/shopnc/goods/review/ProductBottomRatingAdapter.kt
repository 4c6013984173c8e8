/*
 * Runs a paged rating flow in a RecyclerView. Each ProductRatingData item becomes either a rating
 * page, with a star bar and previous and next buttons, or, for type 5, a thanks page with a Lottie
 * animation. onCreateViewHolder picks the layout from getItemViewType, and each holder's bindItem
 * fills it in. Scores the user picks are written back into the shared item objects, so mData holds
 * the current ratings. Button clicks go to PageNavClickListener, with 0 from the next button and 1
 * from the previous button.
 */
package com.transsion.shopnc.goods.review

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R
import per.wsj.library.AndRatingBar

class ProductBottomRatingAdapter(
    private val mData: List<ProductRatingData?>,
    private val productClickListener: PicturesSelectListener
) :
    RecyclerView.Adapter<ProductBottomRatingAdapter.ProductRatingViewHolder>() {
    /**
     * onCreateViewHolder inflates ThanksViewHolder for any type other than normalViewType (0), so
     * this value 1 selects the thanks layout.
     */
    val thanksViewType = 1


    override fun getItemCount(): Int {
        return mData.size
    }

    //item 类型
    override fun getItemViewType(position: Int): Int {
        // A null item also maps to the normal type, but onBindViewHolder then skips binding it.
        return when (mData[position]?.type) {
            5 -> {
                thanksViewType
            }
            else -> {
                NomalViewHolder.normalViewType
            }
        }

    }

    //数据绑定
    override fun onBindViewHolder(holder: ProductRatingViewHolder, position: Int) {
        mData.get(position)?.let {
            holder.bindItem(it, position)

        }
    }

    //实例化viewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductRatingViewHolder {

        return if (viewType == NomalViewHolder.normalViewType) {
            NomalViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_review_viewpage_rating_layout, parent, false).apply {
                        // Both layouts are forced to match the parent in width and height, so each
                        // item fills a whole page.
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                    }, productClickListener, mData
            )
        } else {
            ThanksViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_review_viewpage_thanks_layout, parent, false).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                    }
            )
        }
    }

    //ViewHolder区分是否是感谢页面
    abstract class ProductRatingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The adapter position is passed in so a page can tell whether it is the first one or the
         * second-to-last one.
         */
        abstract fun bindItem(item: ProductRatingData, position: Int)
    }


    //normal type :  评分页面
    class NomalViewHolder(
        itemView: View,
        val productClickListener: PicturesSelectListener,
        val mData: List<ProductRatingData?>
    ) :
        ProductRatingViewHolder(itemView) {
        companion object {
            const val normalViewType = 0
        }

        override fun bindItem(item: ProductRatingData, position: Int) {
            val ratingBar: View = itemView.findViewById(R.id.tvRating)
            val ratingTag: AndRatingBar = itemView.findViewById(R.id.ratingBar)
            val ratingTitle: TextView = itemView.findViewById(R.id.tvDesc)


            ratingTitle.text = item.title
            // Scores from 1 to 7 set the red dot, 8 to 9 the yellow dot and above 9 the green dot;
            // values between these bands, such as 7.5, and values below 1 leave the background
            // unchanged.
            ratingTag.setOnRatingChangeListener(AndRatingBar.OnRatingChangeListener { _, ratingCount, _ ->
                when {
                    ratingCount in 1.0f..7.0f -> {
                        ratingBar.background =
                                itemView.resources.getDrawable(R.drawable.bg_red_dot)
                    }
                    ratingCount in 8.0f..9.0f -> {
                        ratingBar.background =
                                itemView.resources.getDrawable(R.drawable.bg_yellow_dot)
                    }
                    ratingCount > 9 -> {
                        ratingBar.background =
                                itemView.resources.getDrawable(R.drawable.bg_green_dot)
                    }
                    else -> ratingBar.background
                }
                // The score is stored in the shared item, so it survives rebinding and is visible
                // through mData.
                item.rating = ratingCount
            })
            ratingTag.rating = item.rating

            val navTextView: TextView = itemView.findViewById(R.id.tvNext)
            val preTextView: View = itemView.findViewById(R.id.tvPre)

            navTextView.setOnClickListener(PageNavClickListener(this, 0))
            preTextView.apply {
                // The first page has no previous button.
                visibility = if (position == 0) View.GONE else View.VISIBLE
                setOnClickListener(PageNavClickListener(this@NomalViewHolder, 1))
            }

            navTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    itemView.resources.getDrawable(
                            if (mData.size.minus(2) == position) {
                                R.drawable.icon_review_red_hand
                            } else {
                                R.drawable.icon_review_right_next
                            }
                    ), null
            )
            navTextView.text =
                itemView.resources.getString(
                    if (mData.size.minus(2) == position) R.string.goods_detail_review_success_recorded_okay else R.string.next
                )
        }
    }

    // 点赞感谢页面
    class ThanksViewHolder(itemView: View) : ProductRatingViewHolder(itemView) {
        companion object {
            const val thanksViewType = 0
        }

        override fun bindItem(item: ProductRatingData, position: Int) {
            val animationView: View = itemView.findViewById(R.id.animationView)
            val lottieView = animationView as LottieAnimationView
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lottieView.cancelAnimation()
                }
            })

        }
    }
}
