package event

import androidx.annotation.Keep

/**
 * Posted on the event bus after an order was deleted from its detail screen; [type] is the order
 * list tab the user is sent back to.
 */
@Keep
class OrderDeleteEvent(@JvmField val type: Int)
