/*
 * Pairs a string key with a weakly held View, so the entry never keeps the view alive.
 */
package app.callbacks

import android.view.View
import java.lang.ref.WeakReference

class ViewMapEntry(view: View, key: String) {

    @JvmField
    val viewMapKey: String = key

    @JvmField
    val viewRef: WeakReference<View> = WeakReference(view)

    fun getViewRef(): View? {
        return this.viewRef.get()
    }
}
