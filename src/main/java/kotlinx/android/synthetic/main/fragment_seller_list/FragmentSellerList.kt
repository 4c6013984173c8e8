/*
 * Fragment lookups for the seller list and its SmartRefreshLayout, through requireView on every
 * read.
 */
package kotlinx.android.synthetic.main.fragment_seller_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The views of layout fragment_seller_list that the code reaches by id. */
val Fragment.spSellerListRefreshLayout: SmartRefreshLayout
    get() = requireView().findViewById(R.id.spSellerListRefreshLayout)

/**
 * A RecyclerView, so it shows nothing until it has a layout manager and adapter.
 */
val Fragment.rlSellerList: RecyclerView
    get() = requireView().findViewById(R.id.rlSellerList)
