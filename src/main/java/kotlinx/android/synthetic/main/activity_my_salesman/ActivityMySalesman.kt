package kotlinx.android.synthetic.main.activity_my_salesman

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/** The views of layout activity_my_salesman that the code reaches by id. */
val Activity.rvSalesman: RecyclerView
    get() = findViewById(R.id.rvSalesman)
