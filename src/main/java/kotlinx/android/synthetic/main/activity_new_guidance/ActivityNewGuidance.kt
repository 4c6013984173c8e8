/*
 * Typed id lookups for the new-guidance screen's list, its SmartRefreshLayout and a back image.
 */
package kotlinx.android.synthetic.main.activity_new_guidance

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The views of layout activity_new_guidance that the code reaches by id. */
val Activity.rlvList: RecyclerView
    get() = findViewById(R.id.rlvList)

val Activity.smartRefreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.smartRefreshLayout)

/**
 * Shares R.id.ivBack with the integral screens, so it reaches whichever ivBack the activity shows.
 */
val Activity.ivBack: ImageView
    get() = findViewById(R.id.ivBack)
