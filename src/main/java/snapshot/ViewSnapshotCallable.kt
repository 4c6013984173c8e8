/*
 * Runs one of three jobs when call() is invoked, picked by mode, with target holding what that job
 * needs. Mode 0 trims a cache under its lock. Mode 1 renders a weakly held view to a Base64 JPEG
 * string. Any other mode wraps the target's v in a new m4_2.
 */
package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View

import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.measurement.internal.y2_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class ViewSnapshotCallable(
    val target: Any?,
    val mode: Int
) : Callable<Any?> {

    // 构造 1：以弱引用保存根 View，用于截图
    constructor(rootView: View) : this(WeakReference(rootView), 1)

    @Throws(IOException::class)
    override fun call(): Any? {
        // A target whose type does not match its mode fails its cast with ClassCastException.
        return when (mode) {
            0 -> { // 已初始化时整理缓存，需要时重建并清零计数
                val worker = target as TrimmableCache
                worker.let {
                    synchronized(it) {
                        if (it.writer != null) {
                            it.trim()
                            if (it.needsRebuild()) {
                                it.rebuild()
                                it.opCount = 0
                            }
                        }
                    }
                }
                null
            }

            1 -> { // 截图：将根 View 绘制为 JPEG 并编码为 Base64
                val ref = target as WeakReference<*>
                // A view that has been collected, or that has zero width or height, yields an
                // empty string instead of an image.
                val view = ref.get() as View?
                if (view == null || view.width == 0 || view.height == 0) {
                    ""
                } else {
                    // The bitmap matches the view's size at two bytes per pixel, so a 1080x1920
                    // view needs about 4 MB before compression to JPEG at quality 10.
                    val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bmp))
                    val out = ByteArrayOutputStream()
                    bmp.compress(Bitmap.CompressFormat.JPEG, 10, out)
                    // 2 即 Base64.NO_WRAP
                    Base64.encodeToString(out.toByteArray(), 2)
                }
            }

            else -> {
                val manager = target as y2_2
                m4_2(manager.v)
            }
        }
    }
}
