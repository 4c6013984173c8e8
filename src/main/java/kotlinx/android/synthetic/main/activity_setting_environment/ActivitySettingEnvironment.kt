/*
 * Typed id lookups for the environment-setting screen: an AppCompatButton, two EditTexts and a
 * RecyclerView.
 */
package kotlinx.android.synthetic.main.activity_setting_environment

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout activity_setting_environment that the code reaches by id. */
val Activity.btnApiJdeTest: AppCompatButton
    get() = findViewById(R.id.btnApiJdeTest)

/**
 * This and etApiSimbdaTest are live EditTexts, so their text is read at the moment of each call.
 */
val Activity.etApiJdeTest: EditText
    get() = findViewById(R.id.etApiJdeTest)

val Activity.etApiSimbdaTest: EditText
    get() = findViewById(R.id.etApiSimbdaTest)

val Activity.rvTestEnvList: RecyclerView
    get() = findViewById(R.id.rvTestEnvList)
