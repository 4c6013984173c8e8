/*
 * Reacts to LiveData results for the category page, and the constructor index decides which
 * payload is expected. Index 0 reads the result as the category list response and loads it into
 * the fragment's adapter. Any other index reads it as the bind response, shows its message, then
 * moves on according to the fragment's jumpIsProfileComplete flag.
 */
package choose

import app.util2.LoginNavigator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.member.account.choose.ChooseCategoryBean
import com.transsion.shopnc.member.account.choose.ChooseCategoryFragment
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel
import com.transsion.shopnc.utils.ToastUtils

/**
 * 类目liveData观察者
 */
class ChooseCategoryObserver(val fragment: ChooseCategoryFragment, private val index: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {

        when (index) {
            0 -> {
                // At runtime only the ApiResult class is checked; its generic arguments are not.
                val state = (result as ApiResult<BaseResponseBean<List<ChooseCategoryBean>>?>)
                val data = state.data
                // A null success counts as failure, so the adapter keeps its current list.
                if (data != null && data.success == true) {
                    val list = data.data
                    fragment.categoryAdapter?.setNewData(list)
                }
            }
            else -> {
                val state = result as ApiResult<BaseResponseBean<Any>?>
                val data = state.data
                if (data != null) {
                    // The message is shown whether or not the bind succeeded.
                    ToastUtils.showToast(data.msg)
                }
                // isProfileComplete 为 true 时回到首页并关闭当前页面，否则切换到完善信息页面
                if (!fragment.jumpIsProfileComplete) {
                    val actContext = fragment.requireActivity()
                    // ViewModelProvider on the activity returns the activity-scoped instance that
                    // the activity's fragments share. Page type 3 is the value that
                    // PageSwitchObserver maps to PopPerfectInfoFragment.
                    val viewModelStoreOwner = actContext.let { ViewModelProvider(it) }
                    val model: ChooseRetailerAndCategoryViewModel = viewModelStoreOwner.get(ChooseRetailerAndCategoryViewModel::class.java)
                    model.jumpType.value = 3
                } else {
                    LoginNavigator.openForUser(fragment.requireActivity())
                    fragment.activity?.finish()
                }
            }
        }
    }
}
