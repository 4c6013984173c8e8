package event

import androidx.annotation.Keep
import com.transsion.shopnc.aftersale.apply.Goods

/**
 * Posted on the event bus when the batch-return screen is confirmed: the goods chosen for return,
 * one entry a chosen row.
 */
@Keep
class Navigator(val goods: List<Goods>)
