/*
 * Fragment lookups for the create-PIN screen's four EditText fields, firstDigit to fourthDigit.
 * Each read goes through requireView, so it throws IllegalStateException when the fragment's view
 * is gone.
 */
package kotlinx.android.synthetic.main.fragment_create_pin

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.egatee.store.R

/** The views of layout fragment_create_pin that the code reaches by id. */
val Fragment.firstDigit: EditText
    get() = requireView().findViewById(R.id.firstDigit)

val Fragment.secondDigit: EditText
    get() = requireView().findViewById(R.id.secondDigit)

val Fragment.thirdDigit: EditText
    get() = requireView().findViewById(R.id.thirdDigit)

val Fragment.fourthDigit: EditText
    get() = requireView().findViewById(R.id.fourthDigit)
