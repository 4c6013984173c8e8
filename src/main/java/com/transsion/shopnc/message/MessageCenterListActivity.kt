/*
 * Lists messages of the type given in the intent, with pull-to-refresh and an edit mode for
 * selecting and deleting items. initData wires the RecyclerView and adapter, sets up the refresh
 * layout, and prepares an empty view and a load-more footer. Refresh, item clicks and delete
 * confirmation are handed to callback objects built with this activity. onClickView drives edit
 * mode, select-all and deletion, treating each item's isCheckedModel as the edit-mode flag and
 * checked as its selection. Results of the list, check and delete calls come back through three
 * LiveData observers.
 */
package com.transsion.shopnc.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialog.AlertDialogBuilder
import app.click.ActionClickListener
import app.msgcenter.MessageCenterClickListener
import app.msgcenter.MessageListObserver
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityMessageCenterListBinding
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

class MessageCenterListActivity :
  BaseMVVMActivity<MessageCenterModel, ActivityMessageCenterListBinding>() {

  lateinit var listAdapter: MessageListAdapter
  private val viewCache = mutableMapOf<Int, View>()
  private var loadMoreView: LoadMoreStyle? = null
  var emptyView: View? = null
  /**
   * typeDefault (0) unless the intent carries message_type; the value is passed to the adapter.
   */
  var messageType = typeDefault

  override fun getLayoutId2(): Int = R.layout.activity_message_center_list

  override fun isToolbarEnabled(): Boolean = false

  override fun initData(savedInstanceState: Bundle?) {
    mBinding.setVariable(14, mViewModel)
    mBinding.setVariable(5, this)
    messageType = intent.getIntExtra("message_type", typeDefault)
    findCachedView<RecyclerView>(id.rv_message_list).layoutManager =
      LinearLayoutManager(this@MessageCenterListActivity)
    listAdapter = MessageListAdapter(this, messageType)
    findCachedView<RecyclerView>(id.rv_message_list).adapter = listAdapter
    findCachedView<SmartRefreshLayout>(id.sml_msg_list).apply {
      setEnableOverScrollDrag(false)
      setRefreshHeader(MaterialHeader(context))
      setEnableAutoLoadMore(true)
      // Auto-load-more is on, but load-more itself is off, so scrolling to the end triggers no
      // load until it is enabled.
      setEnableLoadMore(false)
      autoRefresh()
      setOnRefreshListener(SearchListCallbacks(this@MessageCenterListActivity, 10))
    }
    // The refresh layout's parent only supplies layout params; with attachToRoot false, the view
    // is not added to the hierarchy here.
    emptyView =
      LayoutInflater.from(this@MessageCenterListActivity).inflate(
        R.layout.view_empty_coupons_list,
          findCachedView<SmartRefreshLayout>(id.sml_msg_list).parent as ViewGroup,
        false
      )
    emptyView?.apply {
      findViewById<TextView>(R.id.tvEmptyViewContent).text =
        getString(R.string.message_no_message)
      findViewById<ImageView>(R.id.ivEmptyView).setBackgroundResource(R.mipmap.flashsale_run_out)
    }
    loadMoreView = LoadMoreStyle(1)
    listAdapter.apply {
      setLoadMoreView(loadMoreView!!)
      setOnItemSingleChildClickListener(MessageCenterClickListener(this@MessageCenterListActivity))
    }
  }

  fun onClickView(view: View) {
    when (view.id) {
      R.id.ivBack -> {
        finish()
      }
      R.id.iv_msg_select_all -> {
        // Edit mode is read from the first item's isCheckedModel, so select-all does nothing on an
        // empty list or outside edit mode.
        if (listAdapter.data.isNotEmpty() && listAdapter.data[0].isCheckedModel) {
          val checkedList = listAdapter.data.filter {
            it.checked
          }.distinct()
          // If every item is checked, all are unchecked; otherwise all become checked. Example: 3
          // of 5 checked gives 5 checked and a checked icon.
          if (checkedList.size == listAdapter.data.size) {
            findCachedView<ImageView>(id.iv_msg_select_all).setBackgroundResource(R.mipmap.ic_checkbox_unchecked)
            listAdapter.data.forEach {
              it.checked = false
              it.isCheckedModel = true
            }
            listAdapter.notifyDataSetChanged()
          } else {
            findCachedView<ImageView>(id.iv_msg_select_all).setBackgroundResource(R.mipmap.ic_checkbox_checked)
            listAdapter.data.forEach {
              it.checked = true
              it.isCheckedModel = true
            }
            listAdapter.notifyDataSetChanged()
          }
        }
      }
      R.id.tv_msg_edit -> {
        if (listAdapter.data.isEmpty()) return
        // Entering edit mode clears every selection, shows the checkbox bar and relabels the
        // button to cancel. Leaving edit mode hides the bar but leaves the checked flags as they
        // are.
        if (!listAdapter.data[0].isCheckedModel) {
          findCachedView<TextView>(id.tv_msg_edit).text = getString(R.string.t_cancel)
          findCachedView<LinearLayout>(id.ll_msg_list_check_container).visibility = View.VISIBLE
          listAdapter.data.forEach {
            it.checked = false
            it.isCheckedModel = true
          }
        } else {
          findCachedView<TextView>(id.tv_msg_edit).text = getString(R.string.t_delete)
          findCachedView<LinearLayout>(id.ll_msg_list_check_container).visibility = View.GONE
          listAdapter.data.forEach {
            it.isCheckedModel = false
          }
        }
        listAdapter.notifyDataSetChanged()
      }
      R.id.tv_msg_list_del -> {
        val checkedList = listAdapter.data.filter {
          it.checked
        }
        // Duplicate ids are dropped. The ids go to the dialog's listener, so nothing is deleted
        // until the user confirms. With no selection, the dialog still opens with an empty list.
        val msgIds = checkedList.map {
          it.messageId
        }.distinct()
        // 展示对话框
        AlertDialogBuilder(this, 0)
          .create(
            "${getString(R.string.are_you_sure_to_delete_it)}?",
            getString(R.string.t_confirm),
            getString(R.string.t_cancel),
            ActionClickListener(15, this, msgIds)
          ).show()
      }
    }
  }

  /**
   * Each result kind gets its own observer variant, keyed by the second argument.
   */
  override fun initViewModel() {
    mViewModel.listResult.observe(this, MessageListObserver(this, 0))
    mViewModel.checkResult.observe(this, MessageListObserver(this, 1))
    mViewModel.deleteResult.observe(this, MessageListObserver(this, 2))
  }


  /**
   * The unchecked cast to T throws at the call site if the view is of another type, and it yields
   * null when no view has this id.
   */
  private fun <T : View?> findCachedView(@IdRes id: Int): T {
    return (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T
  }

  companion object {
    const val typeDefault = 0
  }
}
