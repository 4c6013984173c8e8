package record

import android.app.Activity

/**
 * The data helper the save-money record list keeps a slot for; the list reads none of its
 * members.
 */
class SaveMoneyHolder {
    /** The screen the record list is on; a record's picture opens full screen over it. */
    lateinit var activity: Activity
}
