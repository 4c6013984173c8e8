/*
 * Shows one order's detail through a view model shared with the host activity. The order id
 * arrives as the "orderID" argument from newInstance and is read in onCreate. onViewReady uses
 * that id for the first load, and later EventBus order-status events that carry a non-empty id
 * replace it and reload. Each user action shows the loading dialog and then calls a view-model
 * method. Results come back through six LiveData streams, each watched by an OrderDetailObserver
 * tagged with its own index. A click on the delivery area pushes a delivery fragment over this one
 * on the back stack.
 */
package com.transsion.shopnc.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentOrderDetailBinding
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.ToastUtils
import app.databinding.LoadingDialog
import event.OrderStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderDetailFragment : BaseMVVMFragment<OrderListVm, FragmentOrderDetailBinding>(),
    CancelReasonListener, View.OnClickListener {
    var orderNo: String? = null
    var phone: String? = null
    var bdPhoneNumber: String? = null
    var orderId: String? = null

    var countDownTimer: OrderCountDownTimer? = null
    /**
     * Nullable, so only an explicit true enables the payment-detail click; false and null both
     * leave it inert.
     */
    var paymentDetailEnabled: Boolean? = false
    /**
     * One dialog is reused by showLoading, and dismissLoading drops it so the next showLoading
     * builds a fresh one.
     */
    var loadingDialog: LoadingDialog? = null

    override fun getLayoutId3(): Int =
        R.layout.fragment_order_detail
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity()).get(OrderListVm::class.java)

    override fun initView() {
        // Observers are bound to the view lifecycle, so they detach in onDestroyView and are added
        // again if the view is recreated. The second argument numbers the streams 0 to 5 in
        // registration order.
        viewModel.orderDetailLiveData.observe(viewLifecycleOwner,
            OrderDetailObserver(
                this,
                0
            )
        )
        viewModel.cancelReasonLiveData.observe(viewLifecycleOwner,
            OrderDetailObserver(
                this,
                1
            )
        )
        viewModel.cancelOrderLiveData.observe(viewLifecycleOwner,
            OrderDetailObserver(
                this,
                2
            )
        )
        viewModel.receiveLiveData.observe(viewLifecycleOwner,
            OrderDetailObserver(
                this,
                3
            )
        )
        viewModel.deleteLiveData.observe(viewLifecycleOwner,
            OrderDetailObserver(
                this,
                4
            )
        )
        viewModel.pendingLiveData.observe(viewLifecycleOwner,
            OrderDetailObserver(
                this,
                5
            )
        )
    }

    override fun onViewReady() {
        // No request is made when the argument was missing or empty. When there is an id, the
        // loading dialog appears before the request starts.
        if (!TextUtils.isEmpty(orderId)) {
            showLoading(requireContext())
            viewModel.loadOrderDetail(orderId!!)
        }
        binding.root.findViewById<View>(R.id.llDeliveryViewContainer).setOnClickListener(this)
        binding.tvBDPhoneNumber.setOnClickListener(this)
        binding.copyBtn.setOnClickListener(this)
        binding.phone.setOnClickListener(this)
        binding.tvPaymentDetail.setOnClickListener(this)
    }


    /**
     * 结束加载
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 加载中
     * @param context
     */
    fun showLoading(context: Context) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, 0)
        }
        loadingDialog!!.show()
    }

    /**
     * Has the order list reload: the event carries no id, so this detail does not reload for it.
     */
    fun refreshList(context: Context) {
        EventBus.getDefault().post(OrderStatusEvent(null))
    }

    override fun createCountDownTimer(millisTimeLeft: Int): CountDownScheduler? {
        return null
    }

    override fun cancelOrder(orderId: String) {
        showLoading(requireContext())
        viewModel.confirmOrder(orderId)
    }

    override fun confirmReceipt(orderId: String) {
        showLoading(requireContext())
        viewModel.deleteOrder(orderId)
    }

    override fun showCancelReasons(cancelReasonBean: CancelReasonBean) {
        showLoading(requireContext())
        // Reads the field rather than a parameter, so orderId must already be set by onCreate or
        // an order-status event; a null id throws here.
        viewModel.cancelOrder(orderId!!, cancelReasonBean)
    }

    override fun payOrder(orderId: String) {
    }

    override fun openLogistics(orderId: String) {
        // Reuses the reasons from the last cancel-reasons response when it holds a non-empty list.
        // Otherwise it requests them instead of opening the dialog.
        val result = viewModel.cancelReasonLiveData
            .value
        // If there is no value yet or its data is null, the cast yields null and the code falls
        // into the request branch.
        val baseResponseBean = result?.data as BaseResponseBean<List<CancelReasonBean>?>?
        val cancelReasonBeans = baseResponseBean?.data
        if (cancelReasonBeans.isNullOrEmpty()) {
            showLoading(requireContext())
            viewModel.loadCancelReasons()
        } else {
            OrderCancelDialog(this, cancelReasonBeans).show(childFragmentManager, null)
        }
    }

    override fun openOrderDetail(orderId: String) {
        showLoading(requireContext())
        viewModel.confirmReceipt(orderId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.copy_btn -> {
                // Nothing is copied or announced while no order number has been set.
                orderNo ?: return
                val data = ClipData.newPlainText("label", orderNo)
                val clipboard =
                    v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(data)
                Toast.makeText(v.context, getString(R.string.tip_success), Toast.LENGTH_SHORT)
                    .show()
            }
            R.id.phone -> {
                ToastUtils.showPhoneListDialog(
                    requireActivity(),
                    "${getString(R.string.phone)}:${phone}",
                    null
                )
            }
            R.id.tvBDPhoneNumber -> {
                ToastUtils.showPhoneListDialog(
                    requireActivity(),
                    "${getString(R.string.phone)}:${bdPhoneNumber}",
                    null
                )
            }
            R.id.ivCartListMenu -> activity?.onBackPressed()
            R.id.tvPaymentDetail -> {
                if (paymentDetailEnabled == true) {
                    showLoading(requireContext())
                    viewModel.loadPayDetail(orderNo)
                }
            }
            R.id.llDeliveryViewContainer -> {
                // Each missing piece ends the click silently: no response yet, no data, no host
                // activity, or no delivery info.
                val result = viewModel.orderDetailLiveData
                    .value ?: return
                val baseReponse =
                    result.data as BaseResponseBean<OrderDetailBean?>? ?: return
                val orderBean = baseReponse.data ?: return
                val manager =
                    activity?.supportFragmentManager ?: return
                val bean = orderBean.orderItemDeliveryVO ?: return
                val fragment: Fragment
                // When packageInfo is true the package list opens; otherwise the detail fragment
                // opens at position DEFAULT_INDEX, which is 0.
                if (bean.packageInfo) {
                    fragment = DeliveryListFragment()
                } else {
                    val bundle =
                        Bundle()
                    bundle.putInt("position", DEFAULT_INDEX)
                    fragment = DeliveryDetailFragment()
                    fragment.arguments = bundle
                }
                // This fragment is hidden, not replaced, so its view and observers survive. The
                // back-stack entry lets Back remove the delivery fragment and show this one again.
                manager.beginTransaction()
                    .hide(this@OrderDetailFragment)
                    .add(R.id.frameLayout, fragment)
                    .show(fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids a second registration, which EventBus rejects with an exception.
        // Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bundle = arguments
        orderId = bundle?.getString("orderID")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped together with the view so it does not keep running once the view is
        // gone.
        countDownTimer?.cancel()
    }

    @Subscribe
    fun onOrderStatusChanged(event: OrderStatusEvent) {
        // Registration lasts from onCreate to onDestroy, longer than the view, so events that
        // arrive while no view exists are dropped.
        if (isAdded && view != null) {
            val orderId = event.orderId
            // Events without an id, such as the one refreshList posts, are ignored. A valid id
            // replaces this.orderId, so later cancel actions target that order, and the reload
            // runs without the loading dialog.
            if (orderId != null && !TextUtils.isEmpty(orderId)) {
                this.orderId = orderId
                viewModel.loadOrderDetail(orderId)
            }
        }
    }

    companion object {
        /**
         * Passed as the "position" argument when DeliveryDetailFragment is opened.
         */
        private const val DEFAULT_INDEX = 0

        /** The detail of the order with this id, which onCreate reads from the "orderID" argument. */
        fun newInstance(orderId: String): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val bundle = Bundle()
            bundle.putString("orderID", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
