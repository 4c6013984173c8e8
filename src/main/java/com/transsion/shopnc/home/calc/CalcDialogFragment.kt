/*
 * Shows a bottom dialog listing the calculator apps installed on the device. onCreate queries the
 * package manager and fills calcList, and onCreateView inflates the layout. onViewCreated then
 * hands that list to a CalcAdapter and wires the clicks, and onStart pins the window to the bottom
 * at full width. Tapping any row calls NavigateActivityUtils.intent2Activity with the hosting
 * activity, whichever row it was, and the close icon dismisses the dialog.
 */
package com.transsion.shopnc.home.calc

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.egatee.store.R
import kotlinx.android.synthetic.main.dialog_calc.*

class CalcDialogFragment : DialogFragment() {
    // Filled in onCreate with the calculator apps installed; the adapter is given this list in
    // onViewCreated, so only entries present there are shown.
    private val calcList = ArrayList<CalcBean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        val pm = requireContext().packageManager
        // Matches activities that declare ACTION_MAIN with CATEGORY_APP_CALCULATOR; if none match,
        // calcList stays empty and the dialog shows no rows.
        pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALCULATOR), 0)
            .mapTo(calcList) { CalcBean(it.activityInfo.packageName, it.loadLabel(pm).toString(), it.loadIcon(pm)) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_calc, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width
            // while growing only as tall as its content; if the dialog or its window is null,
            // nothing is set.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.bottomDialogAnimation)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CalcAdapter()
        rvDialogCalc.layoutManager = LinearLayoutManager(rvDialogCalc.context)
        rvDialogCalc.adapter = adapter
        adapter.setNewData(calcList as List<Any?>)

        adapter.setOnItemClickListener { _, _, _ ->
            NavigateActivityUtils.intent2Activity(activity)
        }

        ivDelete.setOnClickListener {
            dismiss()
        }
    }


}
