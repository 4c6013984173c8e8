/*
 * Switches the shown tab when a bottom navigation item is picked. Each tab's fragment is added to
 * one container on its first visit, and after that it is only hidden and shown. The current index
 * is an IntRef shared with the creator of this listener. The menu item's order indexes both tags
 * and fragments, so their positions must match the menu.
 */
package com.transsion.shopnc.home

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.egatee.store.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.transsion.shopnc.env.ShopApplicationLike
import kotlin.jvm.internal.Ref
import tracking.AthenaTracker
import org.greenrobot.eventbus.EventBus

/**
 * 底部 Nav 切换监听
 */
class BottomNavSelectListener(
    val fragmentManager: FragmentManager,
    val selectedIndex: Ref.IntRef,
    val tags: MutableList<String>,
    val fragments: MutableList<Fragment>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    val containerId: Int = R.id.fragmentContainerView

    /**
     * Returns true only after the switch is committed, and false leaves the old item marked.
     * Example: with 4 tags and index 0, order 2 switches, while order 0 or order 5 is rejected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // 处于重建期间，过滤掉事件
        if (fragmentManager.isStateSaved) return false

        val order = item.order

        // 过滤掉重复事件
        if (selectedIndex.element == order) return false

        //过滤掉越界事件
        if (order > tags.size - 1) return false
        // Read before selectedIndex is updated, and null when that tab was never added.
        val previousFragment = fragmentManager.findFragmentByTag(tags[selectedIndex.element])
        val currentFragment = Ref.ObjectRef<Fragment?>().apply {
            // Looking up by tag first reuses a fragment the FragmentManager restored, so it is not
            // added a second time.
            element = fragmentManager.findFragmentByTag(tags[order])
        }

        val ft = fragmentManager.beginTransaction()
        if (null == currentFragment.element) {
            currentFragment.element = fragments[order]
            ft.add(containerId, currentFragment.element!!, tags[order])
        }

        if (null != previousFragment) {
            ft.hide(previousFragment)
        }
        // The category event is sent only when a target category id is pending and the tapped
        // item's title equals the categories string.
        HomeActivity.toHomeCategoryId?.let {
            if (it.isNotEmpty() && item.title == (ShopApplicationLike.instance
                    .applicationContext?.getString(R.string.categories))
            ) {
                EventBus.getDefault().post(
                    SelectCategoryEvent(
                        HomeActivity.toHomeCategoryId,
                        HomeActivity.toHomeCategoryLevel
                    )
                )
            }
        }

        selectedIndex.element = order

        //使用 commitNow
        ft.show(currentFragment.element!!).commitNow()

        AthenaTracker.track("bottom bar", "BottombarClick", navigationClickTracker(currentFragment,previousFragment))

        return true
    }

    /** The tracking parameters of a tab switch: the tab now shown and the one left. */
    private fun navigationClickTracker(
        currentFragment: Ref.ObjectRef<Fragment?>,
        previousFragment: Fragment?
    ): (Bundle) -> Any? = { bundle ->
        bundle.putString("tab", currentFragment.element?.javaClass?.simpleName)
        bundle.putString("from", previousFragment?.javaClass?.simpleName)
    }
}
