/*
 * A plain holder whose public mutable fields Java callers read and write directly; otherUnreadNum
 * is not a constructor argument and starts at -1 until someone sets it.
 */
package uistate

import androidx.annotation.Keep

/**
 * The message centre's badge state, as MessageLiveData holds it: the unread counts (the buyer's,
 * the seller's and others; -1 when not known), whether there is anything unread, the time of the
 * newest message, and whether the account has a seller identity (the seller count then counts).
 */
@Keep
class MessageUiState(
    @JvmField var unreadMsgNum: Long,
    @JvmField var sellerUnreadMsgNum: Long,
    @JvmField var hasUnread: Boolean,
    @JvmField var time: Long,
    @JvmField var existSellerIdentity: Boolean
) {
    @JvmField
    var otherUnreadNum: Long = -1L
}
