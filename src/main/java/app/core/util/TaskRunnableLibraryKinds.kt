/*
 * Bundles many unrelated background jobs into one Runnable whose actionType picks the job each
 * time run is called, and whose target holds the object that job works on. The secondary
 * constructors fix the type for common targets: a banner is held through a WeakReference with type
 * 1, an image request key gets type 5 and a Handler gets type 12. Because actionType is a mutable
 * field, changing it between runs changes what the next run does, and an unknown type does
 * nothing. Some jobs repeat by themselves: type 3 loops until interrupted and type 12 reposts
 * itself every minute.
 */
package app.core.util

import android.util.Log
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import cn.bingoogolapple.bgabanner.BGABanner
import com.contrarywind.view.WheelView
import com.facebook.FacebookException
import com.google.android.gms.measurement.internal.d3_2
import com.google.android.gms.measurement.internal.w4_2
import com.google.android.gms.measurement.internal.z4_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.t_2
import app.util2.ActivityTracker
import app.util2.AthenaConfig
import app.util2.DebugFlags
import logging.LoggerHolder
import com.facebook.internal.UrlRedirectCache
import h2.LoadingToggle
import com.facebook.internal.ImageDownloader.RequestKey
import h2.AuthRequestManager
import com.facebook.internal.ImageResponseCache
import com.facebook.internal.Utility
import o4.WakeLockHolder
import com.google.android.gms.tasks.TaskCompletionSource
import q0.TaskScheduler
import app.util.SessionStore
import unnamed.StringUtils
import storage.CryptoKey
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Runnable kinds 0-13 un-merged from TaskRunnable: library code (banner, wheel, image download, Play
 * services, wake lock, Firebase, refresh header, Athena) that nothing in the app constructs.
 */
class TaskRunnableLibraryKinds(
    @JvmField val target: Any?,
    @JvmField var actionType: Int
) : Runnable {

    /**
     * Only a weak reference to the banner is held, so a pending run does not keep it alive.
     */
    constructor(
        bageExpress: BGABanner,
    ) :

            this(
                WeakReference(
                    bageExpress
                ),

                actionType = 1
            )

    /**
     * The int argument is ignored. This is the same as the one-argument form.
     */
    constructor(
        bageExpress: BGABanner,
        ignoredType: Int
    ) :

            this(
                bageExpress
            )

    /**
     * An image request key always gets type 5, the download job.
     */
    constructor(

        authRequestKey: RequestKey
    ) :

            this

                (authRequestKey, 5)

    /**
     * A Handler always gets type 12, which reposts this same instance on that handler while the
     * debug check holds.
     */
    constructor(

        handler: Handler,

    ) :

            this(
                handler, 12
            )

    /**
     * Each branch casts target to the type its job needs, so a target that does not match
     * actionType throws ClassCastException.
     */
    override fun run() {
        when (actionType) {
            0 -> {

                val reportCallback =
                    target as ReportCallback

                // Type 0 resets the callback's report state: its last report time goes back to 0
                // and no report is pending.
                reportCallback.lastReportTime = 0L
                reportCallback.isPending = false
            }

            1 -> {
                // If the banner has already been collected, nothing happens.
                val express =
                    (target as WeakReference<*>)


                    .get() as BGABanner?

                if (express != null) {

                    // The banner's e is called before the pager moves, and only a present pager is
                    // advanced; for example, item 4 becomes item 5.
                    express.e()

                    val pager =
                        express.a

                    if (pager != null) {

                        // Advances the pager by one page.
                        pager.setCurrentItem(pager.currentItem + 1)

                    }
                }
                return


            }

            2 -> {


                val taskRunnable =
                    target as TaskScheduler

                // The scheduler passes itself to its own callback, so the callback runs with the
                // scheduler it belongs to.
                taskRunnable.callback.execute(

                    taskRunnable
                )
                return

            }

            3 -> {

                // Priority 10 is the background level, so this loop does not compete with the UI
                // thread.
                Process.setThreadPriority(
                    10
                )
                // The loop runs until the thread is interrupted. Each item removed from the queue is
                // posted to the main handler as message 1.
                while (true) {

                    try {

                        // Items are taken from e one at a time, and each is handed to handler b as
                        // message 1 with the item as its obj.
                        val takeRequest =
                            (this.target as com.bumptech.glide.load.engine.c_2).e.remove() as com.bumptech.glide.load.engine.b_2

                        // The handler is read again on every pass, so each item goes to whatever b
                        // holds at that moment.
                        val mainHandler =
                            (this.target as com.bumptech.glide.load.engine.c_2).b


                        // sendToTarget delivers the message to the handler it was obtained from.
                        mainHandler.obtainMessage(
                            1,
                            takeRequest
                        ).sendToTarget()

                    } catch (e: InterruptedException) {

                        // An interruption re-sets the flag and ends the loop.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            // Type 4 passes the wheel's current item index to e.b, so that call sees the position
            // the wheel rests on when this runs.
            4 -> {
                (target as WheelView).e.b(

                    target.currentItem
                )
                return

            }

            // Type 5 downloads one image by hand, follows redirects itself and reports to the
            // manager at most once.
            5 -> {

                val authRequestKey =
                    target as RequestKey

                val impressionImage =
                    AuthRequestManager.INSTANCE

                // The request URI is read once and reused for the connection and as the source of
                // any redirect.
                val apiCall =
                    authRequestKey.uri

                // When b is false, no result is delivered. Only the redirect branch clears it.
                var b = true
                // The exception and bitmap start null, so a 200 response leaves the exception null
                // and a failure leaves the bitmap null.
                var exception: Exception? = null

                var bitmap: Bitmap? = null
                var inputStream: InputStream? = null

                // Declared before the try so the finally block can release whatever was opened.
                var urlContainment: HttpURLConnection? =
                    null

                try {

                    urlContainment =
                        URL(
                            apiCall.toString()
                        ).openConnection(
                        ) as HttpURLConnection

                    // Redirects are handled by hand below, so the new location can be recorded and
                    // the request queued again under the same tag.
                    urlContainment.instanceFollowRedirects = false

                    // The status code decides the outcome; only 200, 301 and 302 are treated as
                    // non-errors.
                    when (urlContainment.responseCode) {

                        // Status 200: the body is read through the image response cache and
                        // decoded.
                        HttpURLConnection.HTTP_OK -> {

                            // The stream is kept in inputStream so the finally block closes it
                            // even if decoding fails.
                            inputStream =
                                ImageResponseCache.interceptAndCacheImageStream(

                                    urlContainment
                                )

                            // BitmapFactory returns null for data it cannot decode. The result is
                            // still delivered, with no exception.
                            bitmap = BitmapFactory.decodeStream(
                                inputStream
                            )

                            b = true
                        }

                        HttpURLConnection.HTTP_MOVED_PERM,
                        HttpURLConnection.HTTP_MOVED_TEMP -> {

                            b = false // a followed redirect is queued again, so no response is issued here

                            // Status 301 or 302: the Location header names where the image moved.
                            val pathname =
                                urlContainment.getHeaderField(
                                    "location"
                                )

                            // An empty or missing Location header ends the request with no
                            // delivery and no retry.
                            if (!Utility.isNullOrEmpty(pathname)) {

                                // The Location value is parsed as given, so a relative path stays
                                // relative.
                                val url =
                                    Uri.parse(
                                        pathname
                                    )

                                // The old URI is mapped to the new one before any retry, so the
                                // redirect is recorded even when no request is queued again.
                                UrlRedirectCache.cacheUriRedirect(authRequestKey.uri, url)

                                // The pending request registered under the old key is fetched so
                                // its original request can be carried to the new URL.
                                val writeImage =
                                    AuthRequestManager.takePendingRequest(

                                        authRequestKey
                                    )

                                // A missing or cancelled pending request is not retried.
                                if (writeImage != null && !writeImage.isCancelled) {

                                    val impressionField =
                                        writeImage.request

                                    // The new key keeps the old tag with the new URL; for example,
                                    // a tagged image at /a that moved to /b is queued as /b under
                                    // the same tag.
                                    val request =
                                        RequestKey(
                                            url,
                                            authRequestKey.tag
                                        )

                                    val attemptReconnect =
                                        LoadingToggle(
                                            request,
                                            false
                                        )

                                    // The retry goes on the read queue with the original request
                                    // carried over.
                                    AuthRequestManager.enqueue(
                                        impressionField,



                                        request,


                                        AuthRequestManager.readQueue,

                                        attemptReconnect
                                    )

                                }
                            }
                        }

                        else -> {

                            // On any other status, the error body becomes the exception message
                            // and the bitmap stays null.
                            inputStream =
                                urlContainment.errorStream

                            val response =
                                StringBuilder()

                            // getErrorStream can be null when the server sent no body, in which
                            // case a fixed message is used instead.
                            if (inputStream != null) {

                                val converter =
                                    InputStreamReader(
                                        inputStream
                                    )

                                // The error body is read in chunks of up to 128 chars.
                                val buffer =
                                    CharArray(
                                        128
                                    )

                                var bytesRead: Int

                                // read returns -1 at the end, which stops the loop; a 300-char
                                // body is read as 128, 128 and 44 chars.
                                while (converter.read(
                                        buffer,
                                        0,
                                        buffer.size
                                    ).also(
                                        {
                                            bytesRead = it
                                        }
                                    ) > 0) {

                                    response.appendRange(
                                        buffer, 0, bytesRead
                                    )

                                }

                                // Closing the reader also closes the error stream it wraps; the
                                // finally block closes that stream again quietly.
                                Utility.closeQuietly(
                                    converter
                                )

                            } else {


                                response.append(
                                    "Unexpected error "

                                            + "while downloading an image."
                                )
                            }

                            // For example, a 404 whose body reads "Not Found" is delivered as a
                            // FacebookException with that text and a null bitmap.
                            exception = FacebookException(
                                response.toString(
                                )
                            )

                            b = true
                        }
                    }

                } catch (ioException: IOException) {

                    // An I/O failure is delivered as the exception with a null bitmap.
                    exception = ioException

                } finally {

                    // The stream and connection are released on every path, including the redirect
                    // branch and failures.
                    Utility.closeQuietly(
                        inputStream
                    )

                    Utility.disconnectQuietly(
                        urlContainment
                    )

                }

                // For example, a 500 response or a failed connect both reach this call, while a
                // handled redirect does not.
                if (b) {

                    impressionImage.deliverResult(
                        authRequestKey,
                        exception,
                        bitmap,
                        false
                    )

                }
                return

            }

            6 -> {

                // Type 6 fails the task with an IOException whose message is "TIMEOUT".
                val error =
                    IOException("TIMEOUT")

                // The warning is logged only when trySetError reports success.
                if ((target as TaskCompletionSource<Any?>).trySetException(
                        error
                    )) {

                    // trySetException returns false when the task has already completed, so a
                    // reply that arrived first keeps its result and no warning is logged.
                    Log.w(
                        "Rpc",
                        "No response"
                    )

                }
                return

            }

            7 -> {

                val beacon =
                    target as w4_2

                val previous =
                    beacon.c

                val recordEntry =
                    beacon.a

                // Type 7 calls into the measurement classes in a fixed order: history.x() first,
                // then the background message, then the optional f calls, and the "_ab" event
                // last.
                val history =
                    (previous.c as z4_2)

                history.x()

                val entity =
                    history.b_3 as d3_2

                val entityCount =
                    entity.p

                d3_2.k(

                    entityCount
                )

                entityCount.x.b(
                    "Application going to the background"

                )

                val element =
                    entity.h


                d3_2.i(


                    element

                )

                element.J.a(
                    true
                )

                val filler =
                    Bundle()

                // The f calls are skipped when entity.g.H() returns true.
                if (!entity.g.H()) {

                    val edge =
                        history.f

                    edge.c.a()

                    history.f.a(

                        beacon.b, false, false
                    )

                }

                val outElementCount =
                    entity.z

                d3_2.j(

                    outElementCount

                )

                // Logs the event "_ab" with origin "auto" and an empty bundle.
                outElementCount.F(
                    recordEntry,
                    filler,
                    "auto",
                    "_ab"
                )
                return

            }

            8 -> {

                // Type 8 is the timeout for a held wake lock: it releases whatever is still held
                // when it fires.
                val _force_release_wakelock =
                    target as WakeLockHolder

                // The check and release happen under the holder's lock, so another acquire or
                // release on the same lock cannot interleave.
                synchronized(

                    _force_release_wakelock.lock
                ) {

                    // Nothing happens if the lock was already released before the timeout fired.
                    if (_force_release_wakelock.isHeld()) {

                        // The message is the tag followed by the force-release notice, logged at
                        // error level.
                        Log.e(

                            "WakeLock",
                            _force_release_wakelock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **"
                        )

                        _force_release_wakelock.release()

                        // If release() left the lock held, the count is forced to 1 so the
                        // internal release drops it fully.
                        if (_force_release_wakelock.isHeld()) {

                            _force_release_wakelock.heldCount = 1

                            _force_release_wakelock.releaseInternal()
                        }
                    }
                }
                return

            }

            9 -> {

                val listener =
                    (target as FirebaseAuth).d.iterator()

                while (listener.hasNext()) {

                    StringUtils.failIfNotNull(
                        listener.next(

                        )
                    )

                    throw NullPointerException(

                    )

                }

                return
            }

            10 -> {

                // The flag is set only for the thread that runs this task.
                val threadLocal =
                    (target as t_2).e as ThreadLocal<Boolean>

                threadLocal.set(
                    true
                )
                return

            }

            11 -> {

                val aURL =
                    (target as com.scwang.smartrefresh.layout.header.b_2).b.d.c

                // Skipped when the object is null.
                aURL?.start(

                )
                return

            }

            12 -> {
                // In a debug build the warning is repeated every 60000 ms, which is one minute,
                // for as long as it runs on this handler.
                if (LoggerHolder.isDebugBuild(

                    )) {

                    // The warning text is the fixed notice, the package name and a closing
                    // bracket; AthenaConfig.context must already be set, or the !! throws
                    // NullPointerException.
                    LoggerHolder.logger.warn(

                        CryptoKey.textBuilder(
                            "Athena is in DEBUG or TEST mode, should not release this APK ["
                        )
                            .append(

                                AthenaConfig.context!!.getPackageName()
                            )
                            .append(
                                "]"
                            ).toString()
                    )

                    (target as Handler).postDelayed(
                        this,
                        60000L
                    )

                }

                // This check runs on each tick, so in a debug build it repeats every minute along
                // with the warning; otherwise it runs once.
                if (DebugFlags.testToolEnabled) {
                    try {

                        // Any failure, such as the class not being present, is swallowed.
                        StringUtils.failIfNotNull(

                            Class.forName(
                                "com.testtool.TestToolManager"
                            )
                                .getMethod(
                                    "getInstance"
                                )
                                .invoke(
                                    null
                                )
                        )

                    } catch (ignored: Exception) {}
                }
                return

            }
            13 -> {
                (target as ActivityTracker

                ).run {

                    // Type 13 starts a fresh session: the event count and queue are emptied, the
                    // new-session flag is raised and the start time returns to 0.
                    eventCount = 0
                    eventQueue.clear(

                    )
                    isNewSession = true
                    sessionStartTime = 0L
                    LoggerHolder.logger.debug(
                        "new sessionId = "
                    )

                    // The session ID is cleared to an empty string together with the counters
                    // above.
                    SessionStore.sessionId =

                        ""

                    // This return leaves run itself from inside the run block, since that scope
                    // function is inline.
                    return
                }

            }
        }
    }
}
