/*
 * LiveData observer for OrderListFragment whose type sends each API result to an OrderListCallback
 * branch. Types 0 to 3 dismiss the loading dialog and pass the result to handleResponseWithToast,
 * with type 0 using callback 1, 1 using 0, 2 using 2 and 3 using 4. The default type handles an
 * order page, sending success to callback 3 and failure to a ResultHandler.
 */
package com.transsion.shopnc.order;

import androidx.lifecycle.Observer;

import app.address.callbacks.ResultHandler;
import app.util2.LoginNavigator;

import com.transsion.shopnc.base.mvvm.ApiResult;

public final class OrderListObserver implements Observer {
    public final OrderListFragment fragment;
    public final int type;

    public OrderListObserver(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                ApiResult result0 = (ApiResult) obj;
                fragment.dismissLoadingDialog();
                LoginNavigator.handleResponseWithToast(result0, new OrderListCallback(fragment, 1));
                return;
            case 1:
                ApiResult result1 = (ApiResult) obj;
                fragment.dismissLoadingDialog();
                LoginNavigator.handleResponseWithToast(result1, new OrderListCallback(fragment, 0));
                return;
            case 2:
                ApiResult result2 = (ApiResult) obj;
                fragment.dismissLoadingDialog();
                LoginNavigator.handleResponseWithToast(result2, new OrderListCallback(fragment, 2));
                return;
            case 3:
                ApiResult result3 = (ApiResult) obj;
                fragment.dismissLoadingDialog();
                LoginNavigator.handleResponseWithToast(result3, new OrderListCallback(fragment, 4));
                return;
            default:
                ApiResult result = (ApiResult) obj;
                // When cached data was just shown, the next result is dropped once and the flag is
                // cleared, so the result after it is handled normally.
                if (fragment.hasCachedData) {
                    fragment.hasCachedData = false;
                    return;
                }
                fragment.dismissLoadingDialog();
                LoginNavigator.handleSuccess(result, new OrderListCallback(fragment, 3));
                LoginNavigator.handleFailure(result, new ResultHandler(fragment, 2));
        }
    }
}
