/*
 * Handles pending-result messages on the given looper, selected by message.what. Value 1 carries a
 * pair to deliver, and value 2 holds a pending result whose s method receives Status.p. Any other
 * value is logged through Log.wtf with a fresh exception for the stack trace.
 */
package api.call;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.features.CropMessageHandler;
import threads.ThreadFlag;
import unnamed.StringUtils;

public final class ResultHandler extends CropMessageHandler {

    public ResultHandler(Looper looper) {
        super(looper, 0);
    }

    @Override
    public final void handleMessage(Message message) {
        int message2 = message.what;
        if (message2 == 1) {
            Pair pair = (Pair) message.obj;
            // The pair's first element must pass failIfNotNull before the second element is cast.
            StringUtils.failIfNotNull(pair.first);
            com.google.android.gms.common.api.j_2 k = (com.google.android.gms.common.api.j_2) pair.second;
            // Delivery always ends in a NullPointerException that is rethrown.
            try {
                throw null;
            } catch (RuntimeException e) {
                ThreadFlag flag = BasePendingResult.A;
                throw e;
            }
        } else if (message2 == 2) {
            ((BasePendingResult) message.obj).s(Status.p);
        } else {
            // Capacity 45 is only a sizing hint; a longer message still grows the builder.
            StringBuilder sb = new StringBuilder(45);
            sb.append("Don't know how to handle message: ");
            sb.append(message2);
            Exception exception = new Exception();
            Log.wtf("BasePendingResult", sb.toString(), exception);
        }
    }
}
