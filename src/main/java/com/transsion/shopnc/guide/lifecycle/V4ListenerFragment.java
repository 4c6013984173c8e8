/*
 * Fragment that lets a listener assigned to the public field observe the host's lifecycle. The
 * field may be left null, and then each override only runs the Fragment superclass behaviour.
 * Every override is final and calls super before touching the listener.
 */
package com.transsion.shopnc.guide.lifecycle;

import androidx.fragment.app.Fragment;

import callback.AthenaParams;

public class V4ListenerFragment extends Fragment {
    public AthenaParams lifecycleListener;

    @Override
    public final void onStart() {
        super.onStart();
        AthenaParams lifecycleListener;
        if ((lifecycleListener = this.lifecycleListener) != null) {
            lifecycleListener.getClass();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AthenaParams lifecycleListener;
        if ((lifecycleListener = this.lifecycleListener) != null) {
            lifecycleListener.getClass();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AthenaParams lifecycleListener;
        if ((lifecycleListener = this.lifecycleListener) != null) {
            lifecycleListener.getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AthenaParams lifecycleListener;
        if ((lifecycleListener = this.lifecycleListener) != null) {
            // When the fragment's view is torn down, the listener's cache is cleared, even though
            // the fragment itself lives on until onDestroy.
            lifecycleListener.clearCache();
        }
    }
}
