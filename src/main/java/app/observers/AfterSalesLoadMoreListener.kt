/*
 * Answers an adapter's load-more request by posting an AfterSalesRetryTask 500 ms later on a
 * Handler tied to the current thread's looper.
 */
package app.observers

import android.os.Handler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment

class AfterSalesLoadMoreListener (val fragment: AfterSalesListFragment, val mode:Int)
  : BaseQuickAdapter.RequestLoadMoreListener {

  override fun onLoadMoreRequested() {
    // The modes map crosswise: M_RV (1) posts task mode 0, M_ALL (0) posts task mode 1, and any
    // other value posts task mode 2.
    when(mode){
      M_RV->{
        Handler().postDelayed(AfterSalesRetryTask(fragment,T_ALL), 500)
      }
      M_ALL->{
        Handler().postDelayed(AfterSalesRetryTask(fragment,T_RV), 500)

      }
      else->{
        Handler().postDelayed(AfterSalesRetryTask(fragment,T_MODE), 500)
      }
    }
  }

  companion object{
    private const val T_RV = 1
    private const val T_ALL=0
    private const val T_MODE=2
    private const val M_RV = 1
    private const val M_ALL = 0
  }
}
