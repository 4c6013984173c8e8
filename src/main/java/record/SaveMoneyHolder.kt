package record

/**
 * The data helper the save-money record list keeps a slot for; the list reads none of its
 * members.
 */
class SaveMoneyHolder
