/*
 * Typed lookups by id for the views of the apply-after-sale layout. Each read calls findViewById
 * on the activity again and nothing is stored, so a view used many times is best kept in a local.
 * Reading before setContentView, or in an activity showing another layout, finds nothing under
 * these ids.
 */
package kotlinx.android.synthetic.main.activity_apply_after_sale

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout activity_apply_after_sale that the code reaches by id. */
val Activity.etApplyAftereReason: EditText
    get() = findViewById(R.id.etApplyAftereReason)

val Activity.ivApplyAfterSaleAddressOpen: ImageView
    get() = findViewById(R.id.ivApplyAfterSaleAddressOpen)

val Activity.rvAfterSalesImage: RecyclerView
    get() = findViewById(R.id.rvAfterSalesImage)

val Activity.tvApplyAfterSaleAddress: TextView
    get() = findViewById(R.id.tvApplyAfterSaleAddress)

val Activity.tvApplyAfterSaleAddressName: TextView
    get() = findViewById(R.id.tvApplyAfterSaleAddressName)

val Activity.tvApplyAfterSaleAddressPhone: TextView
    get() = findViewById(R.id.tvApplyAfterSaleAddressPhone)

/**
 * This and viewApplyAfterSaleNoAddress are plain View, so only View members are reachable without
 * a further cast.
 */
val Activity.viewApplyAfterSaleAddress: View
    get() = findViewById(R.id.viewApplyAfterSaleAddress)

val Activity.viewApplyAfterSaleNoAddress: View
    get() = findViewById(R.id.viewApplyAfterSaleNoAddress)

val Activity.etApplyAfterSaleNum: EditText
    get() = findViewById(R.id.etApplyAfterSaleNum)

/**
 * Typed TextView, like ivApplyAfterSalePlus below; the cast at the read site throws
 * ClassCastException if the layout's view under this id is not a TextView.
 */
val Activity.ivApplyAfterSaleminus: TextView
    get() = findViewById(R.id.ivApplyAfterSaleminus)

val Activity.ivApplyAfterSalePlus: TextView
    get() = findViewById(R.id.ivApplyAfterSalePlus)

val Activity.ivBatchReturn: ImageView
    get() = findViewById(R.id.ivBatchReturn)

val Activity.tvApplyAfterBatchReturn: TextView
    get() = findViewById(R.id.tvApplyAfterBatchReturn)

val Activity.viewBgBatchReturn: View
    get() = findViewById(R.id.viewBgBatchReturn)
