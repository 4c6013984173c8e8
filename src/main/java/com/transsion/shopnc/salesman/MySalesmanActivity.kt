/*
 * Lists the member's salesmen from AccountFragment.sharedList without making any request through
 * the view model, and lets the user dial a salesman from a row's call button. initData builds the
 * empty view, sets up the RecyclerView with MySalesmanAdapter, then either fills the adapter with
 * a copy of the shared list and installs the dial listener, or shows the empty view when the
 * shared list is null.
 */
package com.transsion.shopnc.salesman

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.bean.SalesmanBaseInfo
import com.transsion.shopnc.databinding.ActivityMySalesmanBinding
import com.transsion.shopnc.fragment.AccountFragment
import kotlinx.android.synthetic.main.activity_my_salesman.*

/**
 *  销售人员 列表
 */
class MySalesmanActivity : BaseMVVMActivity<MySalesmanViewModel, ActivityMySalesmanBinding>() {

    override fun getLayoutId2(): Int {
        return R.layout.activity_my_salesman
    }

    override fun getTitleText(): String {
        return getString(R.string.my_salesman)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 空布局
        val refundEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_after_sales_list,null,false)
        refundEmptyView?.apply {
            val tvEmptyViewContent = this.findViewById<TextView>(R.id.tvEmptyViewContent)
            val ivEmptyView = this.findViewById<ImageView>(R.id.ivEmptyView)

            tvEmptyViewContent?.apply {
                text = getString(R.string.empty_salesman_content)
            }
            ivEmptyView?.apply {
                setImageResource(R.mipmap.ic_order_empty)
            }
        }
        //设置布局管理器
        rvSalesman.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = MySalesmanAdapter()
        rvSalesman.adapter = adapter

        val list = mutableListOf<SalesmanBaseInfo>()
        val sharedSalesmanList = AccountFragment.sharedList
        // An empty but non-null shared list also takes this branch, so the adapter gets an empty
        // list and no empty view is attached.
        if (sharedSalesmanList != null) {
            sharedSalesmanList?.let {
                for (i in it) {
                    list.add(i)
                }
            }
            adapter.setOnItemChildClickListener { _, _, position ->
                // Dial the tapped salesman's phone number
                val phone = adapter.data[position].contactTel
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
            adapter.setNewData(list)
        }else{
            adapter.setEmptyView(refundEmptyView)
        }
    }

    override fun initViewModel() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
