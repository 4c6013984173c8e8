/*
 * Receives a success flag together with the parsed response body bean.
 */
package app.net;

import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

public interface ResponseCallback {
    void onResponse(boolean success, BaseResponseBean body);
}
