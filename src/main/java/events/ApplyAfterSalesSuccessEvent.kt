package events

import androidx.annotation.Keep

/**
 * Posted on the event bus when an after-sales application was submitted; the screens leading to
 * it close or reload.
 */
@Keep
class ApplyAfterSalesSuccessEvent
