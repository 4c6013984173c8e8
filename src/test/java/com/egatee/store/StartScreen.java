/*
 * Robolectric builds the launcher activity named by the start.launcher property and lets it
 * settle. show then prints every visible text and draws the window into a PNG under
 * target/screenshots. The qualifiers give a 360 by 640 dp screen at xhdpi, which is 720 by 1280
 * pixels, and the native graphics mode makes the drawn bitmap hold real pixels.
 */
package com.egatee.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Run by StartApp: the launcher activity under Robolectric, against the stand-in shop server it started. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void launch() throws Exception {
        // The Application class that Robolectric created from the manifest, printed to confirm it.
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(System.getProperty("start.launcher"));
        // setup drives the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        show(activity, "start");
    }

    static void show(Activity activity, String name) throws Exception {
        // Advances the main looper's clock by 500 ms, running the work that falls due in that
        // time.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects a zero size, so a window that was never laid out still gets a 1 by
        // 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless; the quality of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG of the screen: " + out.getAbsolutePath());
    }

    static void printTexts(View view) {
        // An invisible or gone view ends the walk for its whole subtree. Texts print depth first,
        // in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
