/*
 * Typed id lookups for the integral-list screen, found anew by findViewById on each read.
 */
package kotlinx.android.synthetic.main.activity_integral_list

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.egatee.store.R

/** The views of layout activity_integral_list that the code reaches by id. */
val Activity.btnEarnMorePoints: Button
    get() = findViewById(R.id.btnEarnMorePoints)

/**
 * Same id and lookup as the ivBack of other screens; importing two of these into one file makes
 * the name ambiguous.
 */
val Activity.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

val Activity.llAllHistory: LinearLayout
    get() = findViewById(R.id.llAllHistory)

val Activity.llEarnings: LinearLayout
    get() = findViewById(R.id.llEarnings)

val Activity.llSpending: LinearLayout
    get() = findViewById(R.id.llSpending)

/**
 * The older androidx.viewpager ViewPager, not the ViewPager2 the search-result screen uses.
 */
val Activity.nsPagerIntegralList: ViewPager
    get() = findViewById(R.id.nsPagerIntegralList)

val Activity.tvAllHistory: TextView
    get() = findViewById(R.id.tvAllHistory)

val Activity.tvEarnings: TextView
    get() = findViewById(R.id.tvEarnings)

val Activity.tvIntegralNum: TextView
    get() = findViewById(R.id.tvIntegralNum)

val Activity.tvSpending: TextView
    get() = findViewById(R.id.tvSpending)
