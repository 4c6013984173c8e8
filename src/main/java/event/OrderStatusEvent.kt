package event

import androidx.annotation.Keep

/**
 * Posted on the event bus when an order's status changed; [orderId] names the order when known.
 */
@Keep
class OrderStatusEvent(@JvmField val orderId: String?)
