/*
 * Handles taps on the category selection page, and the index given at construction picks the
 * action. Index 0 binds the fragment's current selectedLabelIds and opens the login navigator.
 * Index 1 only opens the navigator. Any other index first copies the checked categories from the
 * adapter into selectedLabelIds, then either leaves the page or binds the selection through the
 * fragment's ViewModel.
 */
package choose

import app.util2.LoginNavigator
import android.view.View
import com.transsion.shopnc.member.account.choose.BindCategoryRequestBody
import com.transsion.shopnc.member.account.choose.ChooseCategoryBean
import com.transsion.shopnc.member.account.choose.ChooseCategoryFragment
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel
import java.util.ArrayList

/**
 * 类目选择页面的点击事件
 */
class ChooseCategoryClickListener(val fragment: ChooseCategoryFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (index) {
            0 -> {
                val model = fragment.viewModel as ChooseRetailerAndCategoryViewModel
                model.bindCategory(BindCategoryRequestBody(fragment.selectedLabelIds))
                // The navigator opens right after bindCategory is called, without waiting for its
                // result.
                LoginNavigator.openForUser(fragment.requireActivity())
            }
            1 -> {
                LoginNavigator.openForUser(fragment.requireActivity())
            }
            else -> {
                // 获取商品类目的选中情况
                val adapter = fragment.categoryAdapter?.data
                if (adapter != null && adapter.isNotEmpty()) {
                    // 将类目是否已选中保存
                    val selectList = ArrayList<ChooseCategoryBean>()
                    for (data in adapter) {
                        val category = data as ChooseCategoryBean
                        if (category.selected) {
                            selectList.add(category)
                        }
                    }
                    // Ids are appended to the existing list without clearing it first, and nothing
                    // is added when selectedLabelIds is null.
                    for (selected in selectList) {
                        fragment.selectedLabelIds?.add(selected.labelId)
                    }
                }
                // A null or empty selection skips the bind call, opens the navigator and finishes
                // the host activity.
                if (fragment.selectedLabelIds.isNullOrEmpty()){
                    LoginNavigator.openForUser(fragment.requireActivity())
                    fragment.activity?.finish()
                }else{
                    val model = fragment.viewModel as ChooseRetailerAndCategoryViewModel
                    model.bindCategory(BindCategoryRequestBody(fragment.selectedLabelIds))
                }
            }
        }
    }
}
