/*
 * Fragment lookups for the tab-goods screen. rootView yields null when the fragment has no view,
 * while rvTabGoods goes through requireView and throws IllegalStateException then.
 */
package kotlinx.android.synthetic.main.fragment_tab_goods

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout fragment_tab_goods that the code reaches by id. */
val Fragment.rootView: FrameLayout?
    get() = view?.findViewById(R.id.rootView)

val Fragment.rvTabGoods: RecyclerView
    get() = requireView().findViewById(R.id.rvTabGoods)
