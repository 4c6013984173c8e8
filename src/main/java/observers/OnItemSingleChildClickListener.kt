/*
 * A single-method callback; data may be null, so implementers must handle that case.
 */
package observers

import android.view.View

/**
 * Told about a tap on a view inside one row of a list, with the row's data.
 */
interface OnItemSingleChildClickListener {
    fun onItemSingleChildClick(view: View, data: Any?)
}
