/*
 * Handles the keyboard's search action. It reads etSearch, treating a missing field or null text
 * as empty, trims the result and passes it to SearchActivity.search. It returns true for that
 * action to consume it, and false for any other action so the default handling applies.
 */
package com.transsion.shopnc.goods.search;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            SearchActivity paramActivity = activity;
            String str = "";
            TextView textView1 = paramActivity.etSearch;

            if (textView1 != null)
            {
                CharSequence text1 = textView1.getText();
                if (text1 != null)
                {
                    if ((str = text1.toString()) == null)
                    {
                        str = "";
                    }
                }
            }

            // Example: "  shoes " becomes search("shoes"), and a blank field gives search("").
            paramActivity.search(str.trim());
            return true;
        }
        return false;
    }
}
