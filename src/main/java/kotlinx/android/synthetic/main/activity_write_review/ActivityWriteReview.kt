/*
 * Typed id lookups for the write-review screen, read through findViewById each time.
 */
package kotlinx.android.synthetic.main.activity_write_review

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.egatee.store.R

/** The views of the write-review screen (layout activity_write_review_layout) that the code reaches by id. */
val Activity.clPics: ConstraintLayout
    get() = findViewById(R.id.clPics)

val Activity.llContent: LinearLayout
    get() = findViewById(R.id.llContent)

val Activity.tvAddPic: TextView
    get() = findViewById(R.id.tvAddPic)

/**
 * Typed EditText, so the cast at the read site fails if the layout holds a plain TextView under
 * this id.
 */
val Activity.tvFeedBack: EditText
    get() = findViewById(R.id.tvFeedBack)
