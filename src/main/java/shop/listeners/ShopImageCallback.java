/*
 * Receives upload and update results for the shop image screen and stores the returned data string
 * on the activity's personalInfo, as either the front signage image or the overall image. It then
 * calls updatePersonalInfo; failures go to an ActivityRunnable on the UI thread.
 */
package shop.listeners;

import app.address.callbacks.ActivityRunnable;
import app.net.RequestCallback;
import app.net.ResponseCallback;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;
import com.transsion.shopnc.personalinfo.ShopImageActivity;

import app.util.AppInfoUtils;

public final class ShopImageCallback implements ResponseCallback, RequestCallback {
    public final int kind;
    public final ShopImageActivity activity;
    public ShopImageCallback(ShopImageActivity activity, int type) {
        super();
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean success, BaseResponseBean bean) {
        // Kind 0 fills the front signage image and any other kind fills the overall image. On
        // success updatePersonalInfo runs directly on the calling thread.
        switch (this.kind) {
            case 0:
                if (success) {
                    activity.personalInfo.setFrontSignageImg((String) bean.getData());
                    activity.updatePersonalInfo(activity.personalInfo);
                } else {
                    activity.runOnUiThread(new ActivityRunnable(10, this, bean));
                }
                break;
            default:
                if (success) {
                    activity.personalInfo.setOverallImage((String) bean.getData());
                    activity.updatePersonalInfo(activity.personalInfo);
                } else {
                    activity.runOnUiThread(new ActivityRunnable(11, this, bean));
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(String s) {
        // The dialog is dismissed before parsing, so it closes for every response code.
        activity.dismissLoadingDialog();
        BaseResponseBean s1 = (BaseResponseBean) AppInfoUtils.parseJsonObject(s, BaseResponseBean.class);
        // A code other than 1 counts as an error. Here kind 101, not 0, selects the front signage
        // image, and the update is posted to the UI thread through ShopImageRunnable.
        if (s1.getCode() != 1) {
            activity.runOnUiThread(new ActivityRunnable(12, this, s1));
        } else if (kind == 101) {
            activity.personalInfo.setFrontSignageImg((String) s1.getData());
            activity.runOnUiThread(new ShopImageRunnable(this, 0));
        } else {
            activity.personalInfo.setOverallImage((String) s1.getData());
            activity.runOnUiThread(new ShopImageRunnable(this, 1));
        }
    }
}
