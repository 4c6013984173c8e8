/*
 * Typed id lookups for the three LinearLayout views of the select-after-sale-type screen, found by
 * findViewById on each read.
 */
package kotlinx.android.synthetic.main.activity_select_after_sale_type

import android.app.Activity
import android.widget.LinearLayout
import com.egatee.store.R

/** The views of layout activity_select_after_sale_type that the code reaches by id. */
val Activity.llExchangeGoods: LinearLayout
    get() = findViewById(R.id.llExchangeGoods)

val Activity.llRepairGoods: LinearLayout
    get() = findViewById(R.id.llRepairGoods)

val Activity.llReturnOfGoods: LinearLayout
    get() = findViewById(R.id.llReturnOfGoods)
