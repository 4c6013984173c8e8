/*
 * Implementers receive either onFailure with the exception or onSuccess with a flag and the raw
 * reply.
 */
package response;

import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

/**
 * The outcome of an upload: the failure, or whether it succeeded with the server's reply.
 */
public interface DataCallback {
    void onFailure(Exception e);

    void onSuccess(boolean success, BaseResponseBean response);
}
