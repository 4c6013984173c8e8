/*
 * Fragment lookups for the reset-password screen's checkbox and password field, valid only while
 * the fragment's view exists.
 */
package kotlinx.android.synthetic.main.fragment_reset_password_new

import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.egatee.store.R

/** The views of layout fragment_reset_password_new that the code reaches by id. */
val Fragment.cbResetShowPassword: CheckBox
    get() = requireView().findViewById(R.id.cbResetShowPassword)

val Fragment.etResetPassword: EditText
    get() = requireView().findViewById(R.id.etResetPassword)
