/*
 * Drives a category screen made of two horizontal tab strips, a list of category groups that
 * expand, and a child fragment that shows the chosen category. onViewCreated gets the view model
 * and registers with EventBus. It also wires clicks to helper listener classes and starts the
 * child-category load, whose results come back through LiveDataDispatcher. onCategoriesLoaded
 * refills the shared group list and expands either the first group or the one asked for from the
 * home screen. It then either adds the child fragment once under a fixed tag or asks the existing
 * one to reload. EventBus events reload categories for the current region, update the favorite
 * badge and re-select the home category.
 */
package com.transsion.shopnc.goods.categories

import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.SelectCategoryEvent
import com.transsion.shopnc.message.MessageLiveData
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.CenterLayoutManager
import events.AddressChangeEvent
import o7.ObserverHolder
import kotlinx.android.synthetic.main.fragment_category.*
import app.observers.LiveDataDispatcher
import app.app.observer.DispatchObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryNewFragment : Fragment() {
    /**
     * Created only when no fragment tagged "categoryChildFragment" exists yet; later loads call
     * loadCategory on it, and every call through it is skipped while it is null.
     */
    internal var childFragment: CategoryChildFragment? = null
    internal var selectedCategoryId: String? = null
    /**
     * Index of the group whose isSelected flag selectHomeCategory clears before marking the new
     * group; starts at DEFAULT_INDEX.
     */
    internal var selectedPosition: Int = DEFAULT_INDEX

    /**
     * Set only after a non-empty load, so checkCategoryFromHomeEvent cannot select a home category
     * before then.
     */
    private var groupList: ArrayList<GroupCategoryData>? = null

    internal var viewModel: CategoryViewModel? = null
    internal var groupAdapter: CategoryExpandableAdapter? = null

    internal var tabAdapter: CategoryTabAdapter? = null
    internal var noImageTabAdapter: CategoryTabNoImageAdapter? = null


    /**
     * Set by the region popup; while it is null, loads send "-1" as the region.
     */
    internal var regionId: String? = null
    /**
     * IDs from the last tab tapped in either strip, passed on to the child fragment's arguments
     * and reloads.
     */
    internal var selectedTabIds: ArrayList<Int>? = null

    internal var tabLayoutManager: CenterLayoutManager? = null
    internal var noImageTabLayoutManager: CenterLayoutManager? = null

    /**
     * Stays null when the fragment has no context at view creation, so the property settings below
     * are skipped.
     */
    var popupWindow: CategoryTabPopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The registration check keeps this paired with the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        // An address change reloads the child categories for the region picked in the popup, or
        // for "-1" if none was picked.
        viewModel?.loadChildCategories(regionId ?: "-1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)

        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so the check guards a
            // repeated onViewCreated.
            EventBus.getDefault().register(this)
        }

        animationView.setImageAssetsFolder("images")
        val context = context
        // Picking a region stores its id, shows the loading animation, reloads the child
        // categories and scrolls the tab strip to the tapped position.
        popupWindow = if (null != context) CategoryTabPopupWindow(context , { storeRegionId, lastPosition ->
            regionId = storeRegionId.id
            showLottieLoading()
            viewModel?.loadChildCategories(regionId ?: "-1")
            tabLayoutManager?.smoothScrollToPosition(rvCategoryTab, RecyclerView.State(), lastPosition)

        }) else null


        popupWindow?.isFocusable = true

        popupWindow?.isOutsideTouchable = true

        tabLayoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvCategoryTab.layoutManager = tabLayoutManager

        // Tapping a tab scrolls it toward the center and loads categories for its IDs, with no
        // second request field.
        tabAdapter = CategoryTabAdapter { categoryIds, lastPosition ->
            tabLayoutManager?.smoothScrollToPosition(rvCategoryTab, RecyclerView.State(), lastPosition)


            selectedTabIds = categoryIds
            viewModel?.loadCategories(CategoryRequestBody(categoryIds, null))
        }
        // The second argument, 0 here and 1 for the strip without images, tells the shared
        // listener class which strip was clicked.
        tabAdapter?.setOnItemClickListener(CategoryTabClickListener(this, 0))
        rvCategoryTab.adapter = tabAdapter

        noImageTabLayoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvCategoryNoImageTab.layoutManager = noImageTabLayoutManager

        noImageTabAdapter = CategoryTabNoImageAdapter { categoryIds, lastPosition ->
            noImageTabLayoutManager?.smoothScrollToPosition(rvCategoryNoImageTab, RecyclerView.State(), lastPosition)


            selectedTabIds = categoryIds
            viewModel?.loadCategories(CategoryRequestBody(categoryIds, null))
        }
        noImageTabAdapter?.setOnItemClickListener(CategoryTabClickListener(this, 1))
        rvCategoryNoImageTab.adapter = noImageTabAdapter

        // The group and child click listeners keep this instance, so it has to be refilled in
        // place; replacing it would leave them reading old data.
        val groupList = ArrayList<GroupCategoryData>()
        groupAdapter = CategoryExpandableAdapter()
        categoryLeftElv.setOnGroupExpandListener(CategoryGroupExpandListener(this))
        categoryLeftElv.setOnGroupClickListener(CategoryGroupClickListener(this, groupList))
        categoryLeftElv.setOnChildClickListener(CategoryChildClickListener(this, groupList))
        // A null indicator removes the default expand arrow from the groups.
        categoryLeftElv.setGroupIndicator(null)

        tvRefresh.setOnClickListener(CategoryToolbarClickListener(this, 1))

        // Dispatch codes 3 and 4 send child-category and category results back to this fragment;
        // observers bound to viewLifecycleOwner stop when the view is destroyed.
        viewModel?.run {
            loadChildCategories(regionId ?: "-1")
            childCategoryLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(3, this@CategoryNewFragment, this))
            categoryLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(4, this@CategoryNewFragment, groupList))
        }

        // Shows the count already held when the view opens; later counts arrive through
        // onWishNumEvent.
        updateFavoriteRedPoint(ShopApplicationLike.observerHolder.num)

        viewCategoryDown.setOnClickListener(CategoryToolbarClickListener(this, 2))

        rlSearch.setOnClickListener(CategoryToolbarClickListener(this, 3))
        etSearch.setOnClickListener(CategoryToolbarClickListener(this, 0))

        // Read here and again on each resume, so the click listeners follow the stored key.
        val userKey = SpUtils.getString2("USERKEY")

        rlHomeMessage.setOnClickListener(CategoryKeyClickListener(userKey , this, 0))
        llFavorite.setOnClickListener(CategoryKeyClickListener(userKey , this, 1))


        MessageLiveData.instance.observe(viewLifecycleOwner, DispatchObserver(this, 6))
    }


    /**
     * Rebuilding the listeners here lets them see a key stored while the screen was in the
     * background, for example after a login.
     */
    override fun onResume() {
        super.onResume()
        val userKey = SpUtils.getString2("USERKEY")
        rlHomeMessage.setOnClickListener(CategoryKeyClickListener(userKey , this, 0))
        llFavorite.setOnClickListener(CategoryKeyClickListener(userKey , this, 1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: ObserverHolder) {
        updateFavoriteRedPoint(event.num)
    }

    /**
     * Hides the badge for null, empty or "0"; any other text, such as "3", is shown as it is.
     */
    fun updateFavoriteRedPoint(wishNum: String?) {
        if (wishNum == null || wishNum.isEmpty() || wishNum == "0") {
            tvFavoriteRedPoint.visibility = View.GONE
        } else {
            tvFavoriteRedPoint.text = wishNum
            tvFavoriteRedPoint.visibility = View.VISIBLE
        }
    }


    /**
     * With no home category the first group is expanded; otherwise the selection runs only once
     * groups have loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkCategoryFromHomeEvent(data: SelectCategoryEvent) {
        if (HomeActivity.toHomeCategoryId.isNullOrEmpty()) {
            categoryLeftElv.expandGroup(0)
        } else {
            groupList?.let {
                selectHomeCategory(HomeActivity.toHomeCategoryId!!, it)

            }
        }
    }

    /**
     * Called with the same list the click listeners hold. The success branch and the error branch
     * below are independent, so a result carrying both data and errorMsg runs both.
     */
    fun onCategoriesLoaded(groupList: ArrayList<GroupCategoryData>, result: ApiResult<*>) {
        (result.data as BaseResponseBean<List<GroupCategoryData>>?)?.let {
            // A null or empty list shows the empty view and the refresh button instead of the
            // categories.
            if (it.data.isNullOrEmpty()) {
                emptyView.visibility = View.VISIBLE
                tvRefresh.visibility = View.VISIBLE
                llCategory.visibility = View.GONE
            } else {
                llCategory.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                groupList.clear()
                (result.data as BaseResponseBean<List<GroupCategoryData>>?)?.data?.let {
                    groupList.addAll(it)
                }
                this.groupList = groupList
                groupAdapter?.let {
                    it.groups = groupList
                    it.notifyDataSetChanged()
                }
                // The adapter is set after its groups are updated, so the list is drawn from the
                // new data.
                categoryLeftElv.setAdapter(groupAdapter)

                val categoryId = HomeActivity.toHomeCategoryId
                val level = HomeActivity.toHomeCategoryLevel
                if (categoryId.isNullOrEmpty()) {
                    categoryLeftElv.expandGroup(DEFAULT_INDEX)
                } else {
                    selectHomeCategory(categoryId, groupList)
                }

                // Keeps a match found by selectHomeCategory. Otherwise it falls back to the first
                // group's id, or to null when the image tab strip is hidden.
                if (categoryId.isNullOrEmpty() || selectedCategoryId == null) {
                    selectedCategoryId = if (rvCategoryTab.visibility == View.GONE) null else groupList[0].id
                }

                val fragmentManager = childFragmentManager
                // The tag lookup keeps the child fragment added only once; every later load reuses
                // it through loadCategory with level 1.
                if (fragmentManager.findFragmentByTag("categoryChildFragment") == null) {
                    val transation = fragmentManager.beginTransaction()

                    transation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    childFragment = CategoryChildFragment()
                    val bundle = Bundle()
                    bundle.putInt("category_sort", 0)
                    Log.i("TAG", "onViewCreated2: " + selectedCategoryId)
                    // Kotlin turns a null id into the text "null" here.
                    bundle.putString("id", selectedCategoryId.toString())

                    bundle.putIntegerArrayList("category_tab_id", selectedTabIds)
                    // A level of "1" maps to 1 and any other non-empty level to 2; without a home
                    // id and level, no level is stored.
                    if (!categoryId.isNullOrEmpty() && !level.isNullOrEmpty()) {
                        if (level == "1") {
                            bundle.putInt("category_level", 1)
                        } else {
                            bundle.putInt("category_level", 2)
                        }
                    }
                    childFragment?.let {
                        it.arguments = bundle
                        transation.add(R.id.categoryChildFragment, it, "categoryChildFragment").commitAllowingStateLoss()
                        transation.show(it)
                    }
                } else {
                    // A null selection is sent as an empty string, and hideLottieLoading is passed
                    // so the child can end the animation.
                    childFragment?.loadCategory(1, if (selectedCategoryId == null) "" else selectedCategoryId!!, selectedTabIds, this::hideLottieLoading)
                }
            }
        }
        result.errorMsg?.let {
            // A failed load hides the animation and shows the empty view with the refresh button.
            hideLottieLoading()
            emptyView.visibility = View.VISIBLE
            tvRefresh.visibility = View.VISIBLE
            llCategory.visibility = View.GONE
        }
    }

    fun showLottieLoading() {
        lottieLoad.visibility = View.VISIBLE
        animationView.playAnimation()
    }

    fun hideLottieLoading() {
        lottieLoad.visibility = View.GONE
        animationView.cancelAnimation()
    }

    // Selects and expands the group holding the category chosen on the home screen.
    private fun selectHomeCategory(
        categoryId: String,
        childList: ArrayList<GroupCategoryData>,
    ) {
        val homeCategoryLevel = HomeActivity.toHomeCategoryLevel
        // Stays 0 when nothing matches, so the first group is the one selected and expanded.
        var groupIndex = 0
        for (index in childList.indices) {
            // At level "1" the id is compared with group ids and the first match ends the search.
            // At other levels each group's children are searched instead.
            if (homeCategoryLevel == "1") {

                if (childList[selectedPosition].isSelected == true) {
                    childList[selectedPosition].isSelected = false
                }
                if (childList[index].id == categoryId) {
                    groupIndex = index
                    selectedCategoryId = categoryId

                    break
                }
            } else {
                val categories = childList[index].childCategoryList
                if (categories != null) {

                    if (childList[selectedPosition].isSelected == true) {
                        childList[selectedPosition].isSelected = false
                    }


                    // Every child scanned is cleared before comparing. The break only leaves this
                    // inner loop, so later groups are still scanned, and a matching id in a later
                    // group would win.
                    for (j in categories.indices) {
                        categories[j].isSelected = false
                        if (categories[j].id == categoryId) {

                            selectedCategoryId = categoryId
                            groupIndex = index
                            categories[j].isSelected = true
                            break
                        }
                    }
                }
            }
        }
        // Example: level "2" with the id under group 2 gives groupIndex 2, so group 2 is marked,
        // expanded and scrolled into view.
        childList[groupIndex].isSelected = true
        categoryLeftElv.expandGroup(groupIndex)
        groupAdapter?.notifyDataSetChanged()
        categoryLeftElv.smoothScrollToPosition(groupIndex)

        val category = selectedCategoryId

        if (category != null) {
            // The child fragment loads level 1 for a group id and level 2 for a child id; nothing
            // loads before that fragment exists.
            if (homeCategoryLevel == "1") {
                childFragment?.loadCategory(1, category, null, this::hideLottieLoading)
            } else {
                childFragment?.loadCategory(2, category, null, this::hideLottieLoading)
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0


    }


}
