/*
 * A Runnable that takes the activity from its callback according to kind, closes that activity's
 * loading dialog, then parses the reply string and either opens the success page or shows a toast.
 */
package tasks;

import android.text.TextUtils;

import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.personalinfo.PersonalSuccessfulActivity;

import org.json.JSONObject;

import shop.listeners.NewActivityCallback;
import shop.listeners.PersonalInterestCallback;
import shop.listeners.ShopTypeCallback;

/**
 * Handles, on the UI thread, the reply to the registration wizard's final submit: kind 6 comes from
 * the interests page (PersonalInterestCallback), 7 from the shop type page (ShopTypeCallback), 8 from
 * the new shop type page (NewActivityCallback). The loading dialog closes first; a reply with code
 * 200 opens the success page with the page's jump type, any other reply shows its error text.
 */
public final class ResultTask implements Runnable {
    public final Object callback;
    public final String json;
    public final int kind;

    public ResultTask(Object callback, String json, int kind) {
        this.callback = callback;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GXNewBaseActivity activity;
        // jumpType stays 0 for kind 6, where no jump type is read.
        int jumpType = 0;
        switch (kind) {
            case 6:
                activity = ((PersonalInterestCallback) callback).activity;
                break;
            case 7:
                activity = ((ShopTypeCallback) callback).activity;
                jumpType = ((ShopTypeCallback) callback).activity.jumpType;
                break;
            // Kind 8 and any other value take this branch and cast the callback to
            // NewActivityCallback.
            default:
                activity = ((NewActivityCallback) callback).activity;
                jumpType = ((com.transsion.shopnc.personalinfo.ShopTypeNewActivity) activity).jumpType;
                break;
        }
        activity.dismissLoadingDialog();
        JSONObject reply = null;
        // A reply that isn't valid JSON has its stack trace printed and leaves reply null, which
        // leads to the network error text.
        try {
            reply = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing code reads as 0, so only an explicit 200 counts as success.
        if (reply != null && reply.optInt("code") == 200) {
            PersonalSuccessfulActivity.start(activity, 0, jumpType);
            return;
        }
        String error = null;
        if (reply != null) {
            JSONObject datas = reply.optJSONObject("datas");
            // When datas exists, its error text is used and msg is not read, even if datas has no
            // error key.
            error = datas != null ? datas.optString("error") : reply.optString("msg");
        }
        // A missing or empty error text falls back to the activity's netErrorMessage; for example,
        // {"code":500,"msg":"busy"} shows "busy".
        activity.showToast(TextUtils.isEmpty(error) ? activity.netErrorMessage : error);
    }
}
