package app.aftersale.listener

/**
 * The listener an after-sales reason sheet keeps for the screen that opened it; the sheet's
 * confirm handler reads the screen back from it.
 */
interface ItemChildClickListener
