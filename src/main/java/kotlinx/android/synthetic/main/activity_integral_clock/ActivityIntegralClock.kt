/*
 * Typed id lookups for the integral-clock screen's views, each running findViewById on the
 * activity at every read.
 */
package kotlinx.android.synthetic.main.activity_integral_clock

import android.app.Activity
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R

/** The views of layout activity_integral_clock that the code reaches by id. */
val Activity.ctvCheck: CheckedTextView
    get() = findViewById(R.id.ctvCheck)

/**
 * R.id.ivBack is one id across layouts; several packages declare this same property and the import
 * picks one, but all find the same id.
 */
val Activity.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

val Activity.llGuid1: LinearLayout
    get() = findViewById(R.id.llGuid1)

val Activity.llGuid2: LinearLayout
    get() = findViewById(R.id.llGuid2)

val Activity.tvContent: TextView
    get() = findViewById(R.id.tvContent)

val Activity.tvEPoint: TextView
    get() = findViewById(R.id.tvEPoint)

val Activity.tvTopTip: TextView
    get() = findViewById(R.id.tvTopTip)
