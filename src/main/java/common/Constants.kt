/*
 * Holds one mutable string that Java code reads and writes directly through a static field.
 */
package common

/**
 * App-wide values shared between screens. [DIALOG_HOME_GIFT_JUMP_LINK] is a link the home gift
 * dialog opens once when it is next shown, then clears.
 */
object Constants {
    @JvmField
    var DIALOG_HOME_GIFT_JUMP_LINK: String = ""
}
