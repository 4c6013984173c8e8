/*
 * Fragment lookups for the lucky-draw dialog's two images, valid only while the fragment's view
 * exists.
 */
package kotlinx.android.synthetic.main.dialog_lucky_draw

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.egatee.store.R

/** The views of layout dialog_lucky_draw that the code reaches by id. */
val Fragment.ivBackground: ImageView
    get() = requireView().findViewById(R.id.ivBackground)

val Fragment.ivClose: ImageView
    get() = requireView().findViewById(R.id.ivClose)
