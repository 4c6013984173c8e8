/*
 * Handles request results for the personal interest screen by kind. Kinds 0 and 1 continue the
 * registration flow the same way whether the request succeeded or failed. The default kind shows a
 * network error toast on failure and passes the response to a UI-thread task on success.
 */
package shop.listeners;

import android.text.TextUtils;

import app.net.RequestCallback;
import com.transsion.shopnc.personalinfo.PersonalInterestActivity;

import app.util2.LoginNavigator;
import tasks.ResultTask;

public final class PersonalInterestCallback implements RequestCallback {
  public final int kind;
  public final PersonalInterestActivity activity;

  public PersonalInterestCallback(PersonalInterestActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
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
        // Only the default kind ends the loading state on failure, because no result task follows.
        activity.dismissLoadingDialog();
        activity.showToast(activity.netErrorMessage);
        return;
    }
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
        activity.runOnUiThread(new ResultTask(this, s, 6));
        return;
    }
  }
}
