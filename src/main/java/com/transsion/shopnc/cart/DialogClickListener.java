/*
 * Click handler that dismisses a BaseDialog and, depending on the action code given at
 * construction, records a tracking event through AthenaTracker.
 */
package com.transsion.shopnc.cart;

import android.view.View;

import com.transsion.shopnc.env.h5.H5BrowseActivity;
import com.transsion.shopnc.member.account.AccountViewHolder;

import dialog.BaseDialog;
import tracking.AthenaTracker;

import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener
{
    public final int action;
    public final BaseDialog dialog;

    public DialogClickListener(BaseDialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            // Actions 0 and 1 behave the same: dismiss the dialog and track CartDelNoClick in the
            // cart category.
            case 0:
            {
                int flag = CartFragment.DEFAULT_FLAG;
                this.dialog.dismiss();
                HashMap params = CartTracking.params;
                AthenaTracker.track("cart", "CartDelNoClick", null);
                return;
            }
            case 1:
            {
                int flag = CartFragment.DEFAULT_FLAG;
                dialog.dismiss();
                HashMap params = CartTracking.params;
                AthenaTracker.track("cart", "CartDelNoClick", null);
                return;
            }
            // Action 2 dismisses the dialog and tracks PaymentBackNoClick in the Payment category
            // instead.
            case 2:
            {
                int flag = H5BrowseActivity.DEFAULT_FLAG;
                this.dialog.dismiss();
                AthenaTracker.track("Payment", "PaymentBackNoClick", null);
                return;
            }
            // Any other code, negative ones included, tracks nothing and dismisses only while the
            // dialog is still showing, so a second click on an already dismissed dialog does not
            // call dismiss again.
            default:
            {
                int viewType = AccountViewHolder.ITEM_TYPE;
                BaseDialog _dialog = this.dialog;
                if (_dialog.isShowing())
                {
                    _dialog.dismiss();
                }
                return;
            }
        }
    }
}
