/*
 * Typed id lookups for the change-email screen, whose title is the app's TitleViewToHome view.
 */
package kotlinx.android.synthetic.main.activity_change_email

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.env.widget.TitleViewToHome

/** The views of layout activity_change_email that the code reaches by id. */
val Activity.tvChangeEmail: TitleViewToHome
    get() = findViewById(R.id.tvChangeEmail)

val Activity.tvCurrentEmail: TextView
    get() = findViewById(R.id.tvCurrentEmail)

/**
 * Returns the live EditText, so its text is whatever the user has typed at the moment it is read.
 */
val Activity.etNewEmail: EditText
    get() = findViewById(R.id.etNewEmail)

val Activity.btnChangeEmail: Button
    get() = findViewById(R.id.btnChangeEmail)
