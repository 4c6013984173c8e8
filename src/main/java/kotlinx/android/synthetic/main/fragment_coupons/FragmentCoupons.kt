/*
 * Fragment lookups for the coupons screen's list, refresh layout and a LinearLayout, each through
 * requireView.
 */
package kotlinx.android.synthetic.main.fragment_coupons

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The views of layout fragment_coupons that the code reaches by id. */
val Fragment.rlvCoupons: RecyclerView
    get() = requireView().findViewById(R.id.rlvCoupons)

/**
 * Fragment-receiver version of smartRefreshLayout; the activity versions elsewhere take the same
 * id.
 */
val Fragment.smartRefreshLayout: SmartRefreshLayout
    get() = requireView().findViewById(R.id.smartRefreshLayout)

val Fragment.ll_coupon: LinearLayout
    get() = requireView().findViewById(R.id.ll_coupon)
