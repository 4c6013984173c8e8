/*
 * Typed lookups on a Fragment for the category screen. Each read goes through requireView, so it
 * works only between onCreateView and onDestroyView and throws IllegalStateException outside that
 * window. Every call also searches the view tree again, so repeated use is better done on a local.
 */
package kotlinx.android.synthetic.main.fragment_category

import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R

/** The views of layout fragment_category that the code reaches by id. */
val Fragment.animationView: LottieAnimationView
    get() = requireView().findViewById(R.id.animationView)

/**
 * An ExpandableListView, which takes an ExpandableListAdapter rather than a RecyclerView adapter.
 */
val Fragment.categoryLeftElv: ExpandableListView
    get() = requireView().findViewById(R.id.categoryLeftElv)

val Fragment.emptyView: View
    get() = requireView().findViewById(R.id.emptyView)

val Fragment.etSearch: EditText
    get() = requireView().findViewById(R.id.etSearch)

val Fragment.llCategory: LinearLayout
    get() = requireView().findViewById(R.id.llCategory)

val Fragment.llFavorite: LinearLayout
    get() = requireView().findViewById(R.id.llFavorite)

/**
 * Typed plain View while animationView is a LottieAnimationView, so animation calls need the
 * latter or a cast.
 */
val Fragment.lottieLoad: View
    get() = requireView().findViewById(R.id.lottieLoad)

val Fragment.rlHomeMessage: RelativeLayout
    get() = requireView().findViewById(R.id.rlHomeMessage)

val Fragment.rlSearch: RelativeLayout
    get() = requireView().findViewById(R.id.rlSearch)

val Fragment.rvCategoryNoImageTab: RecyclerView
    get() = requireView().findViewById(R.id.rvCategoryNoImageTab)

val Fragment.rvCategoryTab: RecyclerView
    get() = requireView().findViewById(R.id.rvCategoryTab)

val Fragment.tvFavoriteRedPoint: TextView
    get() = requireView().findViewById(R.id.tvFavoriteRedPoint)

val Fragment.tvRefresh: TextView
    get() = requireView().findViewById(R.id.tvRefresh)

val Fragment.viewCategoryDown: View
    get() = requireView().findViewById(R.id.viewCategoryDown)
