/*
 * Sends WebView callbacks to the screen passed as target, cast according to caseId. Progress goes
 * to either screen's bar. File choosing and permission requests are handled only when target is an
 * H5BrowseActivity. That activity keeps the pending file callback, the chooser params and the
 * pending PermissionRequest. WebView expects each of these to be answered later, and a file
 * callback must be answered even when the pick is cancelled.
 */
package com.transsion.shopnc.env.h5

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The WebChromeClient of H5BrowseActivity (caseId 1): page progress on the top bar, file and camera
 * upload (results come back in onActivityResult as 10010 and 10011, the camera permission as 1005)
 * and the page's microphone requests (permission request 123).
 */
class H5WebChromeClient(private val target: Any, private val caseId: Int) : WebChromeClient() {

    /**
     * target is cast without a check, so a caseId other than 0 needs an H5BrowseActivity or the
     * cast throws. For example, caseId 1 uses H5BrowseActivity.progressBar.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // caseId 0 is the home tab's web page (HomeH5BrowseFragment), which only shows progress.
        val progressBar = if (caseId == 0) (target as HomeH5BrowseFragment).mProgressBar
        else (target as H5BrowseActivity).progressBar
        progressBar.progress = newProgress
        // Progress 40 shows the bar at 40. Progress 100 hides it until the next page load reports
        // a lower value.
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        super.onProgressChanged(view, newProgress)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning false leaves the request to WebView's default handling, and no callback is
        // stored.
        val activity = target as? H5BrowseActivity ?: return false
        // A chooser still open is answered with nothing before the new one takes its place.
        activity.filePathCallback?.onReceiveValue(null)
        // The cast only makes the array and its elements nullable, so the stored callback can be
        // answered with null, as in the line above.
        activity.filePathCallback = filePathCallback as ValueCallback<Array<Uri?>?>?
        activity.fileChooserParams = fileChooserParams
        // An input with capture enabled goes to the camera. If the permission is already granted
        // the camera opens at once; otherwise the 1005 result decides.
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                activity.launchCamera()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1005)
            }
        } else {
            // The picker intent is built from the params, so it carries the page's accepted types
            // and whether several files may be picked.
            activity.startActivityForResult(fileChooserParams!!.createIntent(), 10010)
        }
        // Returning true hands the callback to the activity, which must call it once, with null if
        // nothing is picked.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Any target other than H5BrowseActivity gets WebChromeClient's default behaviour, which
        // denies the request.
        val activity = target as? H5BrowseActivity ?: return super.onPermissionRequest(request)
        // Only the microphone is handled here. A request that also asks for video is granted audio
        // alone.
        if (request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            } else {
                // Granted or denied in onRequestPermissionsResult (123).
                activity.pendingPermissionRequest = request
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 123)
            }
        } else {
            // Requests without audio, such as camera only, fall through to the default denial.
            super.onPermissionRequest(request)
        }
    }
}
