/*
 * Typed id lookups for the save-money screen, each read calling findViewById on the activity.
 */
package kotlinx.android.synthetic.main.activity_save_money

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The views of layout activity_save_money that the code reaches by id. */
val Activity.rvSaveMoneyList: RecyclerView
    get() = findViewById(R.id.rvSaveMoneyList)

val Activity.smartRefreshLayoutSaveMoney: SmartRefreshLayout
    get() = findViewById(R.id.smartRefreshLayoutSaveMoney)

/**
 * The type must match the layout's view under this id, or the cast at the read site throws
 * ClassCastException.
 */
val Activity.clSaveMoneyCouponList: ConstraintLayout
    get() = findViewById(R.id.clSaveMoneyCouponList)
