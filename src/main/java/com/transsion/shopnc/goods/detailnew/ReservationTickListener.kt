/*
 * Drives one flash-sale countdown for GoodsDetailNewActivity. The scheduler reads the fixed target
 * through getCurrentTime, calls setRange on every tick and calls reset once the time is up. The
 * screen's cached view and its view model are both reached through activity.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.utils.CountDownItem

/**
 * The flash-sale countdown of the goods detail screen, ticked by the screen's CountDownScheduler:
 * the time left (to the start of the sale, or to its end) is shown in tvGoodsDetailDay, the days
 * first when there are any. When it runs out the sku is loaded again, as the sale has changed state.
 */
class ReservationTickListener(
    private val activity: GoodsDetailNewActivity,
    private val time: Long
) : CountDownItem {

    override fun getCurrentTime(): Long = time

    /**
     * Each part is zero-padded to two digits: hours 3, minutes 5 and seconds 9 give 03:05:09. With
     * curr 2, the day text formatted with 2 and a space come first; with curr 0 only the clock
     * shows.
     */
    override fun setRange(curr: Long, max: Long, min: Long, interval: Long) {
        // The scheduler hands over days, hours, minutes and seconds in that order.
        val clock = String.format("%02d:%02d:%02d", max, min, interval)
        (activity.getCachedView(R.id.tvGoodsDetailDay) as TextView?)?.text =
            if (curr > 0) activity.getString(R.string.down_count_day, curr) + " " + clock else clock
    }

    override fun reset() {
        // Missing spu or sku ids are passed on as empty strings.
        activity.mViewModel.loadSkuInfo(activity.spuId ?: "", activity.skuId ?: "", null)
    }
}
