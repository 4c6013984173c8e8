/*
 * Routes network results back to a shop-type or shop-image activity, with kind choosing both the
 * activity type and the reaction. Kinds 0 and 1 need a ShopTypeNewActivity and any other kind
 * needs a ShopImageActivity, or the casts fail.
 */
package shop.listeners;

import app.net.RequestCallback;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.personalinfo.ShopImageActivity;
import com.transsion.shopnc.personalinfo.ShopTypeNewActivity;
import com.transsion.shopnc.personalinfo.ShopTypeState;

import org.greenrobot.eventbus.EventBus;
import app.util2.LoginNavigator;
import tasks.ResultTask;

public final class NewActivityCallback implements RequestCallback {
  public final int kind;
  public final GXNewBaseActivity activity;

  public NewActivityCallback(GXNewBaseActivity activity, int type) {
    super();
    this.kind = type;
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String s) {
    // Kinds 0 and 1 hand the response string to a task run on the UI thread. Other kinds dismiss
    // the dialog and post personalInfo to the default EventBus on the calling thread.
    switch (kind) {
      case 0:
        ((ShopTypeNewActivity) activity).runOnUiThread(new ResultTask(this, s, 8));
        return;
      case 1:
        LoginNavigator.logInfo("ShopImageActivity", s);
        ((ShopTypeNewActivity) activity).runOnUiThread(new ShopTypeState(this, s));
        return;
      default: {
        ShopImageActivity shopImageActivity = (ShopImageActivity) activity;
        shopImageActivity.dismissLoadingDialog();
        EventBus.getDefault().post(shopImageActivity.personalInfo);
        return;
      }
    }
  }

  @Override
  public final void onFailure(Exception e) {
    // Every failure dismisses the loading dialog; kind 1 also logs the exception message.
    switch (kind) {
      case 0:
        ((ShopTypeNewActivity) activity).dismissLoadingDialog();
        return;
      case 1:
        LoginNavigator.logInfo("ShopImageActivity", e.getMessage());
        ((ShopTypeNewActivity) activity).dismissLoadingDialog();
        return;
      default:
        ((ShopImageActivity) activity).dismissLoadingDialog();
        return;
    }
  }
}
