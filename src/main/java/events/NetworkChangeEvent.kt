package events

import androidx.annotation.Keep

/**
 * Posted on the event bus on every connectivity broadcast; [available] tells whether the network
 * can be used.
 */
@Keep
class NetworkChangeEvent(@JvmField val available: Boolean)
