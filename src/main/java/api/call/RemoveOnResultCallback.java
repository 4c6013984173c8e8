/*
 * Result callback that removes its pending result from the tracker's map at results.b when any
 * status arrives, undoing the entry PendingResultCallRunner.trackPending adds.
 */
package api.call;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.Map;

import pending.ApiResult;

public final class RemoveOnResultCallback implements com.google.android.gms.common.api.i {

    public final BasePendingResult pendingResult;
    public final m3_2 results;


    public RemoveOnResultCallback(m3_2 results, ApiResult pendingResult) {
        this.results = results;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void a(Status status) {
        ((Map) results.b).remove(pendingResult);
    }
}
