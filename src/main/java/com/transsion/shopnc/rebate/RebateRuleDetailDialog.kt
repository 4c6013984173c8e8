/*
 * Shows a full-screen, title-less dialog that embeds an H5 browse fragment, which loads one of two
 * rebate rule pages picked by the "type" argument. The layout is inflated in onCreateView, and the
 * page fragment is placed into its container in onActivityCreated. The window is stretched and
 * given its animation in onStart. The close button is found through a per-view cache that
 * onDestroyView clears.
 */
package com.transsion.shopnc.rebate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.env.h5.HomeH5BrowseFragment
import com.transsion.shopnc.order.ActionClickListener
import config.ApiConfig

class RebateRuleDetailDialog : DialogFragment() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Keyed by view id. A stored null counts as absent to getOrPut, so a failed lookup is retried
     * on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val type = arguments?.getInt("type")
        // Only type 1 picks the order-rebate page. A missing argument or any other value,
        // DEFAULT_TYPE included, falls through to activate-rebate.
        val loadUrl = if (type == 1) {
            "${ApiConfig.baseUrl}/m/incentive/order-rebate"
        } else {
            "${ApiConfig.baseUrl}/m/incentive/activate-rebate"
        }
        val transaction = childFragmentManager.beginTransaction()
        val arg = Bundle().apply {
            putString("LOADURL", loadUrl)
            putBoolean("ARGUMENT_IS_NOT_HOME", false)
        }
        val browseFrg = HomeH5BrowseFragment().apply { arguments = arg }
        transaction.replace(R.id.rlRebateRuleDetail, browseFrg)
        // This commit does not throw if the fragment state has already been saved.
        transaction.commitAllowingStateLoss()
        (cachedFindViewById(R.id.ivClose) as ImageView).setOnClickListener(ActionClickListener(this, 8))
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the superclass builds the dialog, so the new dialog uses it.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_rebate_rule_detail, container, false)
    }


    // Looked-up views are cached until the view is destroyed.
    private fun cachedFindViewById(@IdRes id: Int): View?{
        return viewCache.getOrPut(id){ view?.findViewById(id)}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog window exists by onStart, so it can be resized here to fill the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.bottomDialogAnimation)
        }
    }
}
