/*
 * Immutable message payload that pairs a call runner with the manager's call sequence at
 * submission and the submitting client.
 */
package api.call;

public final class PendingCall {

    public final ApiCallRunner apiCall;
    public final int sequence;
    public final com.google.android.gms.common.api.d_2 client;

    public PendingCall(ApiCallRunner apiCall, int sequence,
                com.google.android.gms.common.api.d_2 client) {
        this.apiCall = apiCall;
        this.sequence = sequence;
        this.client = client;
    }

}
