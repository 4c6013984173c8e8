/*
 * Extension properties that look up the submit-success screen's views on any Activity by id;
 * nothing is stored, so each read searches the view tree again.
 */
package kotlinx.android.synthetic.main.activity_after_sales_submit_success

import android.app.Activity
import android.widget.TextView
import com.egatee.store.R

/** The views of layout activity_after_sales_submit_success that the code reaches by id. */
val Activity.after_sales_list_btn: TextView
    get() = findViewById(R.id.after_sales_list_btn)

/**
 * The TextView type is a cast made where the property is read; a different view class under this
 * id throws ClassCastException.
 */
val Activity.tvAfterSalesInfo: TextView
    get() = findViewById(R.id.tvAfterSalesInfo)

val Activity.tvTips: TextView
    get() = findViewById(R.id.tvTips)

val Activity.tvTips2: TextView
    get() = findViewById(R.id.tvTips2)

val Activity.view_details_btn: TextView
    get() = findViewById(R.id.view_details_btn)
