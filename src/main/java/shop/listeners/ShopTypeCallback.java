/*
 * Handles request results for the shop type screen by kind. Kinds 0 and 1 proceed the same way on
 * success and on failure. The default kind hands the response to a UI-thread task on success and
 * shows a network error toast on failure.
 */
package shop.listeners;

import android.text.TextUtils;

import app.net.RequestCallback;
import com.transsion.shopnc.personalinfo.ShopTypeActivity;

import app.util2.LoginNavigator;
import tasks.ResultTask;

public final class ShopTypeCallback implements RequestCallback {
    public final int kind;
    public final ShopTypeActivity activity;
    public ShopTypeCallback(ShopTypeActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String s) {
        switch (kind) {
            case 0:
                // A non-empty remote image URL needs no upload.
                if (!TextUtils.isEmpty(activity.registerInfo.overall_shop_image) && (TextUtils.isEmpty(activity.registerInfo.overall_shop_image) || activity.registerInfo.overall_shop_image.contains("http"))) {
                    activity.submitRegisterInfo();
                } else {
                    activity.uploadOverallShopImage(activity.registerInfo.overall_shop_image);
                }
                return;
            case 1:
                activity.submitRegisterInfo();
                return;
            default:
                // The raw response string goes to result task 7, which runs on the UI thread.
                activity.runOnUiThread(new ResultTask(this, s, 7));
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                // A non-empty remote image URL needs no upload.
                if (!TextUtils.isEmpty(activity.registerInfo.overall_shop_image) && (TextUtils.isEmpty(activity.registerInfo.overall_shop_image) || activity.registerInfo.overall_shop_image.contains("http"))) {
                    activity.submitRegisterInfo();
                } else {
                    activity.uploadOverallShopImage(activity.registerInfo.overall_shop_image);
                }
                return;
            case 1:
                activity.submitRegisterInfo();
                return;
            default:
                // Only the default kind ends the loading state here; kinds 0 and 1 leave the
                // dialog for the next step.
                activity.dismissLoadingDialog();
                activity.showToast(activity.netErrorMessage);
                return;
        }
    }
}
