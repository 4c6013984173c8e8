/*
 * Shows the user's addresses in a refreshable list; the fragment arguments decide whether a chosen
 * address becomes current, is returned as an after-sale address, or simply closes the screen.
 * onCreate reads those arguments and wires the adapters, listeners and LiveData observers;
 * onCreateView binds views, registers with EventBus and attaches either the buyer or the seller
 * adapter. onResume starts a refresh, and loadAddresses requests either the seller list through
 * AddressListViewModel or the buyer list over UserSession, plus the buyer's address config.
 * parseAddressList reads the raw buyer JSON in response once both viewReady and dataReady are
 * true, and hands the parsed items to showAddressList on the main thread.
 */
package com.transsion.shopnc.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.fastjson.JSON
import com.egatee.store.R
import com.google.firebase.crashlytics.internal.common.v_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.aftersale.select.RefundAddress
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import log.AppLogger
import config.ApiConfig
import config.AppConfig
import kotlinx.coroutines.b0_2
import events.AddressChangeEvent
import events.AddressSelectedEvent
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.net.UserSession
import dialog.BaseDialog
import com.transsion.shopnc.utils.ToastUtils
import app.databinding.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.address.callbacks.AddressItemClickListener
import app.address.callbacks.AddressListObserver
import app.address.callbacks.ChangePasswordCallback

class AddressListFragment : com.transsion.shopnc.env.bases.BaseFragment() {
    /**
     * When true, an Address event with operate 3 switches the current address instead of closing
     * the screen.
     */
    @JvmField
    var choose: Boolean = false
    /**
     * Id of the address to pre-check in the list, matched as text against each parsed id.
     */
    @JvmField
    var chooseDefaultId: String? = null
    /**
     * When true, list items get a click listener; false when the current_mode argument is absent.
     */
    @JvmField
    var currentMode: Boolean = false
    /**
     * Id of the entry whose currentAddress is 1; it is never reset between parses, so it keeps the
     * old match when a new list has none.
     */
    @JvmField
    var currentAddressId = 0
    /**
     * Picks the after-sale flow: after_sale_self_ship_address lists seller addresses,
     * after_sale_pick_up_address returns the picked address as a RefundAddress.
     */
    @JvmField
    var afterChooseType: String? = ""

    /**
     * Taken from the arguments; loadAddresses dereferences it in self-ship mode, so that mode
     * needs it set.
     */
    @JvmField
    var sellerAddressReq: SellerAddressReq? = null

    @JvmField
    var addressConfig: AddressConfig? = null

    /**
     * Raw JSON of the buyer list read by parseAddressList; an empty value makes it return without
     * touching the view.
     */
    @JvmField
    var response: String? = null

    @JvmField
    var baseDialog: BaseDialog? = null

    lateinit var handler: Handler
    lateinit var adapter: AddressListAdapter
    lateinit var sellerAdapter: SellerAddressListAdapter

    lateinit var viewModel: AddressListViewModel

    @JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: RecyclerView? = null

    @JvmField
    var loadingDialog: LoadingDialog? = null

    @JvmField
    @BindView(R.id.rl_addAddress)
    var relativeAddress: RelativeLayout? = null

    @JvmField
    @BindView(R.id.smartRefreshLayout)
    var smartRefreshLayout: SmartRefreshLayout? = null

    @JvmField
    @BindView(R.id.topTitle)
    var topTitle: TextView? = null

    /**
     * Together with viewReady, this gates parseAddressList so it does nothing until both are true.
     */
    @JvmField
    var dataReady = false

    @JvmField
    var viewReady = false

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        // Parses the buyer address list response once both loading flags are set.
        @JvmStatic
        fun parseAddressList(fragment: AddressListFragment) {
            if (!fragment.viewReady || !fragment.dataReady)
                return

            val response = fragment.response
            AppLogger.forTag("AddressListFragment").debug(response)

            if (TextUtils.isEmpty(response)) return
            try {
                val jsonObject = JSONObject(response!!)
                val i = jsonObject.optInt("code")
                // A code other than 1 means no list, so only the empty view is shown; posting
                // through handler keeps view changes on the thread that created it in onCreate.
                if (i != 1) {
                    fragment.handler.post { fragment.showEmptyView() }
                    return
                }
                var hasDefault = false
                // If data is missing, optJSONArray gives null and length() throws; the generic
                // catch below swallows it and the list stays as it was.
                val jsonArray = jsonObject.optJSONArray("data")
                val length = jsonArray.length()
                val arrayListAllAddress = ArrayList<Address>()
                for (k in 0 until length) {
                    val opt = jsonArray.optJSONObject(k)
                    val address = JSON.parseObject(opt.toString(), Address::class.java)
                    // When several entries are marked current, the last one wins.
                    val currentAddress = address.currentAddress?.toInt()
                    if (currentAddress == 1) {
                        fragment.currentAddressId = address.id
                    }
                    val chooseDefaultId = fragment.chooseDefaultId
                    // Ids compare as strings, so a chooseDefaultId of "42" checks the entry whose
                    // id is 42.
                    if (chooseDefaultId != null && chooseDefaultId == "" + address.id) {
                        address.setChecked(true)
                        hasDefault = true
                    }
                    address.setAddressConfig(fragment.addressConfig)
                    arrayListAllAddress += address
                }
                //当没有选中默认地址 时，发出空广播 取消默认地址
                if (!TextUtils.isEmpty(fragment.chooseDefaultId) && !hasDefault) {
                    // Every Address subscriber receives this blank Address, including
                    // onMessageEvent here while the fragment is registered.
                    EventBus.getDefault().post(Address())
                }
                // Rendering is posted to handler so adapter updates run on the main thread.
                fragment.handler.post { showAddressList(fragment, arrayListAllAddress) }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showAddressList(fragment: AddressListFragment, arrayListAllAddress: ArrayList<Address>) {
            // An empty list installs the empty view and still replaces the adapter data.
            if (arrayListAllAddress.size < 1) {
                fragment.showEmptyView()
            }
            fragment.adapter.setNewData(arrayListAllAddress)
            // && binds tighter than ||, so the add-address bar hides in self-ship mode, or when
            // isInBusiness is true and b0_2.v returns false for the list; outside self-ship mode
            // addressConfig must be set, or the !! throws.
            if ((!TextUtils.isEmpty(fragment.afterChooseType) && fragment.afterChooseType == "after_sale_self_ship_address") ||
                fragment.addressConfig!!.isInBusiness == true && !b0_2.v(arrayListAllAddress)
            ) {
                fragment.relativeAddress!!.visibility = View.GONE
            } else {
                fragment.relativeAddress!!.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun loadAddresses(fragment: AddressListFragment) {
            HashMap<String, Any?>()
                .put("key", UserSession.userKey)

            // Self-ship mode asks the view model for seller addresses; every other mode requests
            // the buyer list over UserSession with ChangePasswordCallback.
            if (!TextUtils.isEmpty(fragment.afterChooseType) && fragment.afterChooseType == "after_sale_self_ship_address") {
                fragment.viewModel.loadSellerAddressList(fragment.sellerAddressReq!!)
            } else {
                UserSession.request("${ApiConfig.baseUrl}/api/user/receiveaddress/listbuyeraddress", ChangePasswordCallback(fragment, 0))
            }

            val userInfo = AppConfig.value
            // Both modes then need the cached BuyerInfo; without it the user gets a toast, and
            // both the address-config request and its observer are skipped.
            val buyerInfo = SpUtils.getObject(BuyerInfo::class.java, "userInfo") as BuyerInfo?
            if (buyerInfo == null) {
                ToastUtils.show(fragment.getString(R.string.empty_data))
                return
            }
            fragment.viewModel.loadBuyerAddress(
                buyerInfo.id.toString().toLong()
            )

            // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
            fragment.viewModel.buyerAddressLiveData.observe(fragment, AddressListObserver(fragment, 2))

        }
    }

    fun showEmptyView() {
        val activity: Activity? = activity
        val recyclerView = recyclerView
        // Returns quietly before onCreate has built the adapter, after detaching, or before the
        // views are bound.
        if (!::adapter.isInitialized || activity == null || recyclerView == null) {
            return
        }
        // Inflated against the list's parent for layout params but not attached, since
        // setEmptyView places it.
        val emptyView = LayoutInflater
            .from(activity)
            .inflate(
                R.layout.layout_no_address,
                recyclerView.parent as ViewGroup?,
                false
            )
        adapter.setEmptyView(emptyView)
    }

    fun showLoadingDialog() {
        val context = context
        // A new dialog is made only when none is showing, so repeated calls don't stack dialogs.
        if (context != null && (loadingDialog == null || !loadingDialog!!.isShowing)) {
            loadingDialog = LoadingDialog(context, 0)
            loadingDialog?.show()
        }
    }

    fun setLoadingState(loading: Boolean) {
        // Runs on the UI thread so any thread can call it, but the activity must still be
        // attached.
        activity!!.runOnUiThread {
            try {
                // The list's reply ends the refresh onResume started (false after a failure).
                smartRefreshLayout?.finishRefresh(loading)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @OnClick
    fun back() {
        activity?.finish()
    }

    @OnClick
    fun goAddAddress() {
        val context = activity ?: return
        // Opens the editor in add mode with the current addressConfig; does nothing when detached.
        val intent = Intent(context, AddressEditActivity::class.java)
        intent.putExtra("addAddress", true)
        intent.putExtra("addressConfig", addressConfig)
        context.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments =
            arguments
        // currentMode stays false when no arguments are given.
        currentMode = false
        if (arguments != null) {
            choose = arguments.getBoolean("choose")
            chooseDefaultId = arguments.getString("chooseDefaultId")
            currentMode = arguments.getBoolean("current_mode")
            afterChooseType = arguments.getString("after_choose_type")
            sellerAddressReq = arguments.getSerializable("sellerAddressReq") as SellerAddressReq?
        }
        handler = Handler()
        // Adapters are built after the arguments are read because they take choose, currentMode
        // and afterChooseType when they are constructed.
        adapter = AddressListAdapter(this, choose, currentMode, afterChooseType)
        sellerAdapter = SellerAddressListAdapter(afterChooseType)
        viewModel = ViewModelProvider(this).get(AddressListViewModel::class.java)
        // Always observed, because it carries the reply to loadAddressById, which onMessageEvent
        // calls.
        viewModel.singleAddressLiveData.observe(this, AddressListObserver(this, 0))
        if (currentMode) {
            adapter.setOnItemClickListener(AddressItemClickListener(this, 0))
        }
        // Seller results and seller item clicks are wired only in self-ship mode.
        if (!TextUtils.isEmpty(afterChooseType) && afterChooseType == "after_sale_self_ship_address") {
            viewModel.sellerAddressLiveData.observe(this, AddressListObserver(this, 1))
            sellerAdapter.setOnItemClickListener(AddressItemClickListener(this, 1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_address_list, container, false)
        ButterKnife.bind(this, rootView)
        // EventBus rejects a second register of the same subscriber, hence the check;
        // onDestroyView unregisters, so events arrive only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Must follow ButterKnife.bind, because it dereferences smartRefreshLayout.
        initRefreshLayout()

        val recyclerView = recyclerView!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        // The same mode test as in onCreate picks which adapter drives the list.
        if (!TextUtils.isEmpty(afterChooseType) && afterChooseType == "after_sale_self_ship_address") {
            recyclerView.adapter = sellerAdapter
            sellerAdapter.bindToRecyclerView(recyclerView)
        } else {
            recyclerView.adapter = adapter
            adapter.bindToRecyclerView(recyclerView)
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(address: Address) {

        // Events that arrive after detaching are ignored.
        if (activity == null) {
            return
        }
        if (choose) {
            // In choose mode only operate 3 reacts; other values leave the screen open and do
            // nothing.
            if (3 == address.operate) {
                showLoadingDialog()
                //更新默认地址
                viewModel.loadAddressById(address.id.toString())
            }
        } else if ((!TextUtils.isEmpty(afterChooseType) && afterChooseType == "after_sale_pick_up_address")) {
            // In pick-up mode the address becomes a RefundAddress with its numeric ids converted
            // to Int, goes out as an AddressSelectedEvent, and the screen closes.
            val refundAddress = RefundAddress(
                address.address,
                address.cityId.toInt(),
                address.cityName,
                address.id.toInt(),
                address.isDefault.toInt(),
                address.provinceId.toInt(),
                address.provinceName,
                address.receiveName,
                address.receivePhone,
                address.regionId.toInt(),
                address.regionName
            )
            EventBus.getDefault().post(AddressSelectedEvent(refundAddress))
            requireActivity().onBackPressed()
            return
        } else {
            // Every other mode closes the screen on any Address event.
            activity!!.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume reloads the list after returning from AddressEditActivity;
        // autoRefresh fires the listener set in initRefreshLayout.
        val smartRefreshLayout = smartRefreshLayout
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh()
        }
    }

    private fun initRefreshLayout() {
        val refreshLayout = smartRefreshLayout!!
        refreshLayout.setEnableRefresh(true)
        // The header is drawn over the list instead of pushing it down.
        refreshLayout.setEnableHeaderTranslationContent(false)
        if (activity != null) {
            // The header needs a context, so it is only set while attached.
            smartRefreshLayout!!.setRefreshHeader(MaterialHeader(context))
        }
        smartRefreshLayout!!.setOnRefreshListener(v_2(this, 6))
    }

}
