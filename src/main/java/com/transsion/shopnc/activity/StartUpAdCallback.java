/*
 * Handles the two request kinds GuideActivity sends: type 0 for the startup ad list and type 1 for
 * ad event reports, whose replies and failures are ignored. For type 0 it decides from the datas
 * field whether the server returned an error object or an ad list. On an error it posts a 101
 * toast message. Otherwise it caches the list, posts it as message 100 and reports that the ad was
 * received. All UI effects go through the activity's GuideHandler.
 */
package com.transsion.shopnc.activity;

import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.transsion.shopnc.bean.AdBean;
import com.transsion.shopnc.env.network.NetErrorBean;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.ToastUtils;

import app.util.AppInfoUtils;
import app.net.RequestCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class StartUpAdCallback implements RequestCallback {
    public final int type;
    public final GuideActivity activity;

    public StartUpAdCallback(GuideActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String jsonData) {
        switch (type) {
            case 0:
                // datas is re-read as JSON text. Only an object carrying an error key means
                // failure; an array, an object without error, a missing datas field or any parse
                // exception all fall through to the ad-list branch.
                boolean hasErrorData = false;
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (jsonObject.has("datas")) {
                        Object result = new JSONTokener(jsonObject.getString("datas")).nextValue();
                        if (result instanceof JSONObject) {
                            JSONObject object = (JSONObject) result;
                            hasErrorData = object.has("error");
                        } else if (result instanceof JSONArray) {
                            hasErrorData = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hasErrorData = false;
                }
                final GuideActivity guide = this.activity;
                if (hasErrorData) {
                    NetErrorBean netBean = (NetErrorBean) AppInfoUtils.parseJsonField(jsonData, NetErrorBean.class, "datas");
                    Message message = guide.handler.obtainMessage();
                    message.what = 101;
                    // Server error text wins when present; otherwise the generic netError string
                    // is shown.
                    if (netBean != null && !TextUtils.isEmpty(netBean.getError())) {
                        message.obj = netBean.getError();
                    } else {
                        //在读网络接口出错时，采用默认错误信息
                        message.obj = guide.netError;
                    }
                    guide.handler.sendMessage(message);
                } else {
                    // The list is cached before display so the next splash can show it at once
                    // from initView. Gson stores a null list as the JSON text null, which reads
                    // back as null.
                    List<AdBean> adlist = (List<AdBean>) (List<?>) AppInfoUtils.parseJsonArray(jsonData, AdBean.class, "datas");
                    //使用share_preference保存json字符串
                    SpUtils.save(ToastUtils.getGson().toJson(adlist), "cache_advest_info_new");
                    Message message = guide.handler.obtainMessage();
                    message.what = 100;
                    message.obj = adlist;
                    guide.handler.sendMessage(message);
                    // Reports receipt (type 1) of the first ad only, with an empty member id when
                    // no user id is stored.
                    String userId = SpUtils.getString2("userid");
                    if (!TextUtils.isEmpty(userId)) {
                        if (adlist != null && adlist.size() > 0) {
                            guide.reportStartUpAdLog(1, userId, adlist.get(0).getId() + "");
                        }
                    } else {
                        if (adlist != null && adlist.size() > 0) {
                            ContextCompat.checkSelfPermission(guide, "android.permission.READ_PHONE_STATE");
                            guide.reportStartUpAdLog(1, "", adlist.get(0).getId() + "");
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onFailure(Exception e) {
        // Only a failed ad fetch shows the generic error; failed type 1 reports are dropped.
        if (type == 0) {
            final GuideActivity guide = this.activity;
            Message message = guide.handler.obtainMessage();
            message.what = 101;
            //在读网络接口出错时，采用默认错误信息
            message.obj = guide.netError;
            guide.handler.sendMessage(message);
        }
    }
}
