/*
 * Shows review replies in a bottom dialog that spans the screen width and seven ninths of its
 * height. onCreateDialog inflates the layout, binds the views, builds the list adapter and sets up
 * load-more. onActivityCreated runs after it, so the lateinit views are already set when it gets
 * the view model, observes three live data streams, starts the loading animation and asks for the
 * first page. RepliesObserver and RepliesListener take this fragment and handle results, clicks
 * and paging.
 */
package com.transsion.shopnc.goods.review

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.click2.ActivityClickListener

class RepliesDialogFragment : DialogFragment() {

    /**
     * Insertion-ordered map from an Int key to a view; it is emptied in onDestroyView so no view
     * outlives the fragment's view.
     */
    val repliesCache = LinkedHashMap<Int, View>()

    val requestBody = ProductReviewRequestBody()
    /**
     * Paging starts at 1.
     */
    var pageNum = 1

    var viewModel: WriteReviewActivityViewModel? = null
    var repliesAdapter: ReviewRepliesAdapter? = null
    /**
     * -1 means no reply is selected.
     */
    var selectedPosition = -1

    lateinit var recyclerView: RecyclerView

    lateinit var lottieLoadLayout: LinearLayout
    lateinit var animationView: LottieAnimationView

    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(WriteReviewActivityViewModel::class.java)
        viewModel?.apply {
            // Each stream gets its own RepliesObserver with a distinct code (0 replies, 1 submit,
            // 2 status), so one observer class can tell them apart.
            replyListLiveData?.observe(this@RepliesDialogFragment,
                RepliesObserver(this@RepliesDialogFragment, 0))
            submitResult?.observe(this@RepliesDialogFragment,
                RepliesObserver(this@RepliesDialogFragment, 1))
            statusResult?.observe(this@RepliesDialogFragment,
                RepliesObserver(this@RepliesDialogFragment, 2))
        }
        // The loading overlay is shown before the first request is sent.
        lottieLoadLayout.setVisibility(View.VISIBLE)
        animationView.playAnimation()
        viewModel?.getReviewRecords(requestBody, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog, because the base dialog is built with the
        // chosen theme.
        setStyle(STYLE_NORMAL, R.style.VerifyCodeDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.dialog_review_replies_layout,
            null,
            false
        )
        dialog.setContentView(contentView)
        val dialogWindow = dialog.window
        val params = dialogWindow?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Multiplying before dividing keeps precision: a 1920 px screen gives 1920 * 7 / 9 = 1493
        // px. The !! throws if the fragment has no context.
        params?.height = context!!.resources.displayMetrics.heightPixels * 7 / 9
        dialogWindow?.attributes = params

        lottieLoadLayout = contentView.findViewById(R.id.lottieLayout)
        animationView = contentView.findViewById(R.id.lottieView)

        contentView.findViewById<TextView>(R.id.tvClose)
            .setOnClickListener(
                ActivityClickListener(this, 16)
            )

        recyclerView = contentView.findViewById(R.id.recyclerView)
        smartRefreshLayout = contentView.findViewById(R.id.smartRefreshLayout)
        // configure refresh and load-more on the layout, with this fragment's listener
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setOnLoadMoreListener(RepliesListener(this@RepliesDialogFragment))

        // The layout manager and adapter are only set when a context exists; otherwise
        // repliesAdapter stays null.
        context?.let {
            recyclerView.layoutManager = LinearLayoutManager(it)
            repliesAdapter = ReviewRepliesAdapter(it)
            recyclerView.adapter = repliesAdapter
            repliesAdapter?.setOnItemChildClickListener(
                RepliesListener(this@RepliesDialogFragment)
            )
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        repliesCache.clear()
    }

    companion object {
        /**
         * This has the same value, 0, as DialogFragment's own STYLE_NORMAL.
         */
        const val STYLE_NORMAL = 0
    }
}
