/*
 * Glide-backed image loading for data-bound layouts: one static adapter turns a URL string into a
 * request tied to the ImageView's lifecycle, with one placeholder drawable covering both the
 * loading and the failed state.
 */
package binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.egatee.store.R;

/**
 * The static binding adapters that the bound item layouts call from executeBindings.
 */
public class BindingAdapters {
    /**
     * Loads the image at url into view, with the app's placeholder while it loads or when it fails.
     */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(view);
    }
}
