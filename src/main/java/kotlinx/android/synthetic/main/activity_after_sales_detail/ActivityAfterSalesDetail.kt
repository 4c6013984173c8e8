/*
 * Gives an Activity typed access to the after-sales detail buttons; each read runs findViewById
 * again, so use them only once this layout is set.
 */
package kotlinx.android.synthetic.main.activity_after_sales_detail

import android.app.Activity
import android.widget.TextView
import com.egatee.store.R

/** The views of layout activity_after_sales_detail that the code reaches by id. */
val Activity.cancel_btn: TextView
    get() = findViewById(R.id.cancel_btn)

val Activity.check_progress_btn: TextView
    get() = findViewById(R.id.check_progress_btn)

val Activity.copy_btn: TextView
    get() = findViewById(R.id.copy_btn)
