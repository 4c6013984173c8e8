/*
 * Fragment lookups for the calc dialog's views; requireView throws IllegalStateException when the
 * fragment has no view yet or any more.
 */
package kotlinx.android.synthetic.main.dialog_calc

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout dialog_calc that the code reaches by id. */
val Fragment.rvDialogCalc: RecyclerView
    get() = requireView().findViewById(R.id.rvDialogCalc)

val Fragment.ivDelete: ImageView
    get() = requireView().findViewById(R.id.ivDelete)
