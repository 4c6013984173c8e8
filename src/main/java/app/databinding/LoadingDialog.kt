/*
 * A Dialog whose content depends on a numeric type chosen at construction. Type 2 inflates a
 * review-success layout in the constructor and wires its bottom button. Type 0 (TYPE_LOADING)
 * builds a non-cancelable transparent loading view in onCreate. The Activity constructor sets type
 * 1, which gets no content here.
 */
package app.databinding

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.egatee.store.R
import app.click.ActionClickListener

class LoadingDialog : Dialog {
    val type: Int

    /**
     * Type 2 uses the Dialog style; every other type uses the loading style.
     */
    constructor(context: Context, type: Int) : super(
        context, if (type == 2) R.style.Dialog else R.style.LoadingDialogStyle
    ) {
        this.type = type
        when(type){
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_review_success_layout, null)
                setContentView(view)
                view.findViewById<TextView>(R.id.tvBottom).setOnClickListener(
                    ActionClickListener(7, this, context))

            }
        }
    }

    constructor(activity: Activity) : super(activity, R.style.Dialog) {
        type = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when(type) {
            TYPE_LOADING -> {
                super.onCreate(savedInstanceState)
                // Back presses and outside taps can't dismiss the loading dialog.
                setCancelable(false)
                val dialogView: View = layoutInflater.inflate(R.layout.dialog_loading_layout, null)
                setContentView(dialogView)
                val window = window!!
                val lp = window.attributes
                lp.format = PixelFormat.TRANSPARENT
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Reassigning the attributes applies the transparent pixel format to the window.
                window.attributes = lp
            }
            else -> {
                super.onCreate(savedInstanceState)
            }
        }
    }

    companion object {
        const val TYPE_LOADING = 0
    }
}
