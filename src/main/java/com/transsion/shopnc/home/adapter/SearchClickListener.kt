/*
 * Opens the search screen from the home search box: it logs a HomePageSearchClick event through
 * AthenaTracker, then passes the input's current hint text to LoginNavigator.openSearch.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import tracking.AthenaTracker
import app.util2.LoginNavigator

class SearchClickListener(
    private val context: Context,
    private val searchInput: EditText,
    private val type : Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 ->{
                AthenaTracker.track("HomePage", "HomePageSearchClick", null)
                // Both branches cast context to Activity, so this listener needs an Activity
                // context.
                LoginNavigator.openSearch(context as Activity, searchInput.hint.toString())
            }
            else ->{
                AthenaTracker.track("HomePage", "HomePageSearchClick", null)
                LoginNavigator.openSearch(context as Activity, searchInput.hint.toString())
            }
        }
    }


}
