package kotlinx.android.synthetic.main.activity_apply_after_sales_batch_return

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout activity_apply_after_sales_batch_return that the code reaches by id. */
val Activity.rvBatchReturnList: RecyclerView
    get() = findViewById(R.id.rvBatchReturnList)
