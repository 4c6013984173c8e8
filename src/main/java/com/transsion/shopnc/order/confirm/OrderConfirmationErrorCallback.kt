/*
 * Handles failed order-confirmation requests for OrderConfirmationActivity, and kind picks the
 * handling. Kind 0 covers a failed submission. Any other kind rolls back the platform reward input
 * and shows the message as a toast.
 */
package com.transsion.shopnc.order.confirm

import android.text.TextUtils
import com.egatee.store.R
import dialog.AlertDialogBuilder

class OrderConfirmationErrorCallback(
  private val activity: OrderConfirmationActivity,
  private val kind: Int) : Function2<Any?, Any?, Any> {

  override fun invoke(error: Any?, message: Any?): Any {
    when (this.kind) {
      0 -> {
        error as Int?
        message as String?

        if (!TextUtils.isEmpty(message)) {
          // The dialog cannot be cancelled, so the user has to press confirm, which passes the
          // error code back to the activity. If the message is empty, no dialog is shown.
          AlertDialogBuilder(activity, 0)
              .setMessageAndPositive(message, activity.getString(R.string.confirm)) {
                activity.onSubmitErrorConfirmed(error)
              }
              .apply {
                setCancelable(false)
              }.show()
        }
        // A failed submission is always recorded, with an empty order id.
        OrderConfirmAthenaHelper.submitOrderResult("")

      }
      else -> {
        error as Int?
        message as String?

        val rewardInput = activity.platformRewardInput
        if (rewardInput != null) {
          // Restores the reward input to previousRewardAmount, but only if the input exists.
          activity.updateUsedRewardAmount(rewardInput, activity.previousRewardAmount)
        }
        activity.showToast(message)
      }

    }
    return Unit
  }
}
