/*
 * Adapts three callbacks into one Kotlin Function1, with kind choosing the behavior. Kind 0 marks
 * a Bundle as resumed from background, kind 1 leaves its Bundle untouched, and any other value
 * parses a message count and broadcasts it. Every branch returns null and casts the argument to
 * the type it expects.
 */
package com.transsion.shopnc.env;

import android.os.Bundle;
import android.text.TextUtils;

import com.transsion.shopnc.goods.search.SearchActivity;
import com.transsion.shopnc.home.HomeActivity;

import kotlin.jvm.functions.Function1;

import o7.ObserverHolder;

public final class ResultCallback implements Function1 {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        switch (kind) {
            case 0:
                Bundle bundle0 = (Bundle) o;
                boolean d = ShopApplicationLike.sdkFlagD;
                bundle0.putString("resume_from_background", "Start");
                return null;
            case 1:
                Bundle bundle1 = (Bundle) o;
                int flag = SearchActivity.DEFAULT_FLAG;
                return null;
            default:
                String msgCount = (String) o;
                String tag = HomeActivity.TAG;
                int number;
                // The capped label "99+" becomes 100, digits parse as written, and any other text,
                // null included, falls back to 0.
                if (TextUtils.equals("99+", msgCount)) {
                    number = 100;
                } else {
                    try {
                        number = Integer.parseInt(msgCount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        number = 0;
                    }
                }
                // The shared holder from ShopApplicationLike is updated in place, and that same
                // object is posted on the default EventBus.
                ObserverHolder observerHolder = ShopApplicationLike.observerHolder;
                observerHolder.count = number;
                org.greenrobot.eventbus.EventBus.getDefault().post(observerHolder);
                return null;
        }
    }
}
