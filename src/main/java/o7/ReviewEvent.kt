package o7

import androidx.annotation.Keep

/**
 * Posted on the event bus after a review or a reply was written; [refreshSpuOnly] is true when
 * only the product's own review block needs reloading.
 */
@Keep
class ReviewEvent(@JvmField val refreshSpuOnly: Boolean)
