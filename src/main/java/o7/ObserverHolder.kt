/*
 * A plain holder: count is set directly and num gives its decimal text, so 7 reads as "7".
 */
package o7

import androidx.annotation.Keep

/**
 * The wish-list count, held once by the application and posted on the event bus when it changes.
 */
@Keep
class ObserverHolder {
    @JvmField
    var count: Int = 0

    /** The count as the badges show it. */
    val num: String
        get() = count.toString()
}
