/*
 * Fragment lookups for the choose-retailer screen through requireView. Its ivBack is the
 * fragment-side twin of the activity ivBack properties and uses the same R.id.
 */
package kotlinx.android.synthetic.main.fragment_choose_retailer

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout fragment_choose_retailer that the code reaches by id. */
val Fragment.ivBack: ImageView
    get() = requireView().findViewById(R.id.ivBack)

val Fragment.rvChooseRetailerType: RecyclerView
    get() = requireView().findViewById(R.id.rvChooseRetailerType)

val Fragment.tvNextStep: TextView
    get() = requireView().findViewById(R.id.tvNextStep)
