/*
 * Invoked with a Bundle, it stores the simple class name of the current fragment's first child
 * under "text" and, when a previous fragment exists, the simple class name of that fragment's
 * first child under "from_page".
 */
package com.transsion.shopnc.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

internal class FragmentInfoBundleFiller(
    private val fragment: Ref.ObjectRef<Fragment>,
    private val lastFragment: Fragment?,
) : (Bundle) -> Unit {
    override fun invoke(click: Bundle) {
        // The fragment is read through the Ref on each call, so it uses whatever that Ref holds at
        // that time. An empty child list leaves the matching key unset.
        val fragments = fragment.element.childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            click.putString("text", fragments[0]?.javaClass?.simpleName)
        }
        if (lastFragment!= null) {
            val lastFragments = lastFragment.childFragmentManager.fragments
            if (lastFragments.isNotEmpty()) {
                val from = lastFragments[0]
                click.putString("from_page", if (from==null) null else from.javaClass.simpleName)
            }
        }
    }
}
