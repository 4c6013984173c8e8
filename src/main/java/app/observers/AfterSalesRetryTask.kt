/*
 * Resets one list's LiveData in the fragment's view model to an ApiResult with isLoading false,
 * then starts that list's fetch.
 */
package app.observers

import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.aftersale.list.AfterSalesListViewModel
import com.transsion.shopnc.base.mvvm.ApiResult

class AfterSalesRetryTask (val fragment: AfterSalesListFragment, val mode:Int) : Runnable {
  override fun run() {
    // Mode 1 reloads the full after-sales list. Mode 0 and every other value reload the status
    // list using the fragment's statusFilter.
    when(mode){
      0->{
        (fragment.viewModel as AfterSalesListViewModel).statusListData.value=ApiResult<Any?>(isLoading = false)
        (fragment.viewModel as AfterSalesListViewModel).loadStatusList(fragment.statusFilter)
      }
      M_RV->{
        (fragment.viewModel as AfterSalesListViewModel).allListData.value=ApiResult<Any?>(isLoading = false)
        (fragment.viewModel as AfterSalesListViewModel).loadAfterSalesList()
      }
      else->{
        (fragment.viewModel as AfterSalesListViewModel).statusListData.value=ApiResult<Any?>(isLoading = false)
        (fragment.viewModel as AfterSalesListViewModel).loadStatusList(fragment.statusFilter)
      }
    }
  }
  companion object{
    private const val M_RV = 1
  }
}
