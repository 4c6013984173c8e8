package event

import androidx.annotation.Keep

/**
 * Posted on the event bus after a sign-in (or registration) completed.
 */
@Keep
class LoginSuccessEvent
