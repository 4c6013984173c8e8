/*
 * Fragment lookups for the login screen's checkboxes, inputs, radio group, image and text views.
 * Each read calls requireView and then findViewById, so none may run before the view is created or
 * after it is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_login

import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.egatee.store.R

/** The views of layout fragment_login that the code reaches by id. */
val Fragment.cbLoginWhatsApp: CheckBox
    get() = requireView().findViewById(R.id.cbLoginWhatsApp)

/**
 * Checked state comes from isChecked on the returned view; these properties hold no state
 * themselves.
 */
val Fragment.cbNewFragmentShowPassword: CheckBox
    get() = requireView().findViewById(R.id.cbNewFragmentShowPassword)

val Fragment.etLoginPasswordSMSCode: EditText
    get() = requireView().findViewById(R.id.etLoginPasswordSMSCode)

val Fragment.etLoginPhoneNumber: EditText
    get() = requireView().findViewById(R.id.etLoginPhoneNumber)

val Fragment.ivLoginSelectCountry: ImageView
    get() = requireView().findViewById(R.id.ivLoginSelectCountry)

val Fragment.llLoginWhatsApp: LinearLayout
    get() = requireView().findViewById(R.id.llLoginWhatsApp)

/**
 * The group and rbLoginWithPassword are fetched independently; the group's checked id can be
 * compared with R.id.rbLoginWithPassword.
 */
val Fragment.radioGroupSelect: RadioGroup
    get() = requireView().findViewById(R.id.radioGroupSelect)

val Fragment.rbLoginWithPassword: RadioButton
    get() = requireView().findViewById(R.id.rbLoginWithPassword)

val Fragment.tvLoginContactUs: TextView
    get() = requireView().findViewById(R.id.tvLoginContactUs)

val Fragment.tvLoginLanguage: TextView
    get() = requireView().findViewById(R.id.tvLoginLanguage)
