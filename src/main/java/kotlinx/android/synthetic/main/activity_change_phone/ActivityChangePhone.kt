/*
 * Typed id lookups on an Activity for the change-phone screen and its TitleViewToHome title.
 */
package kotlinx.android.synthetic.main.activity_change_phone

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.env.widget.TitleViewToHome

/** The views of layout activity_change_phone that the code reaches by id. */
val Activity.tvChangePhone: TitleViewToHome
    get() = findViewById(R.id.tvChangePhone)

val Activity.tvCurrentPhone: TextView
    get() = findViewById(R.id.tvCurrentPhone)

/**
 * The live EditText is returned, so the number is read from it at call time, not stored here.
 */
val Activity.etNewPhone: EditText
    get() = findViewById(R.id.etNewPhone)

val Activity.btnChangePhone: Button
    get() = findViewById(R.id.btnChangePhone)
