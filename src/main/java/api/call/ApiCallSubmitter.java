/*
 * Queues pending-result calls on the manager's handler instead of running them directly. Each call
 * is wrapped in a PendingResultCallRunner, tagged with the manager's current call sequence and the
 * client, and sent as message 4. The caller gets the same pending result back at once, before the
 * call has run.
 */
package api.call;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import pending.ApiCall;
import pending.ApiResult;

/**
 * Submits pending-result calls to the manager's handler without a connection.
 */
public final class ApiCallSubmitter extends ConnectionlessClient {

    public final com.google.android.gms.common.api.d_2 client;

    public ApiCallSubmitter(com.google.android.gms.common.api.d_2 client) {
        this.client = client;
    }

    public final ApiResult enqueue(ApiCall pendingResult) {
        com.google.android.gms.common.api.d_2 client = this.client;
        client.getClass();
        // Once z is true it stays true; otherwise it copies the flag held in BasePendingResult.A.
        pendingResult.z = pendingResult.z || (Boolean) BasePendingResult.A.get();
        ReportCallback manager = client.j;
        manager.getClass();
        final PendingResultCallRunner apiCall = new PendingResultCallRunner(pendingResult);
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(4, new PendingCall(apiCall,
                manager.callSequence.get(), client)));
        return pendingResult;
    }
}
