package events

import androidx.annotation.Keep

/**
 * Posted on the event bus when the current delivery address changed (added, edited, deleted).
 */
@Keep
class AddressChangeEvent
