/*
 * Typed id lookups on an Activity for the follow-record list and its refresh container.
 */
package kotlinx.android.synthetic.main.activity_follow_record_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.egatee.store.R

/** The views of layout activity_follow_record_list that the code reaches by id. */
val Activity.rFollowRecordList: RecyclerView
    get() = findViewById(R.id.rFollowRecordList)

/**
 * This is AndroidX SwipeRefreshLayout, not the SmartRefreshLayout other screens use.
 */
val Activity.spFollowRecordRefreshLayout: SwipeRefreshLayout
    get() = findViewById(R.id.spFollowRecordRefreshLayout)
