package api.call;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A pending result whose result is the status itself.
 */
public final class StatusPendingResult extends BasePendingResult {

    protected StatusPendingResult() {
        super(null);
    }

    /**
     * Returns the given status itself as the result, with no wrapping.
     */
    @Override
    public final com.google.android.gms.common.api.j_2 r(Status status) {
        return status;
    }
}
