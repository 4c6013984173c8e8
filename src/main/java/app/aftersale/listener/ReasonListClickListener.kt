package app.aftersale.listener

import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity

/**
 * Handed to the reason sheet so its confirm button can write the chosen reason back onto
 * [activity].
 */
class ReasonListClickListener(val activity: ApplyAfterSalesActivity) : ItemChildClickListener
