/*
 * @JvmOverloads gives Java a no-argument constructor with type null; refresh is a mutable field
 * that starts true and may be set after construction.
 */
package events

import androidx.annotation.Keep

/**
 * Posted on the event bus when the cart changed (goods added, order placed); screens showing the
 * cart or its count reload them. [refresh] tells the cart screen to reload its list.
 */
@Keep
class CartRefreshEvent @JvmOverloads constructor(@JvmField val type: Int? = null) {
    @JvmField
    var refresh: Boolean = true
}
