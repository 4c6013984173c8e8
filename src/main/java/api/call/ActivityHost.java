/*
 * Abstracts a host that exposes its Activity and can start activities for a result.
 */
package api.call;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {

    Activity getActivity();

    void startActivityForResult(Intent intent, int i);
}
