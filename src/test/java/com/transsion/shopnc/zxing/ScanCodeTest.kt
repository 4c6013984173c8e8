/*
 * Opens the scanner from an H5 page through the JavaScript bridge and feeds CaptureActivity one
 * preview frame made in the test. The test sets the calling activity itself, calls surfaceCreated
 * on every callback registered with the shadow's fake surface holder, and only then reads the
 * camera and hands its preview callback the frame. CaptureActivity must then have RESULT_OK as its
 * result and the decoded text as SCAN_RESULT.
 */
package com.transsion.shopnc.zxing

import android.Manifest
import android.app.Activity
import android.view.SurfaceView
import app.webbridge.H5JsBridge
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.transsion.shopnc.env.h5.H5BridgeTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Job J35: an H5 page asks the bridge for the scanner; CaptureActivity decodes the QR code in a camera
 * preview frame and returns it to the page's screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCodeTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun pageScansQrCode() {
        val h5 = H5BridgeTest.openMyShop()
        shadowOf(h5.application).grantPermissions(Manifest.permission.CAMERA)
        (shadowOf(h5.webView).getJavascriptInterface("android") as H5JsBridge).toCaptureActivity()
        val request = shadowOf(h5).nextStartedActivityForResult
        assertEquals(1000, request.requestCode)

        // The system sets the caller of a for-result start; the camera is the device's: its surface
        // comes up and it delivers one preview frame showing the code.
        val controller = Robolectric.buildActivity(CaptureActivity::class.java, request.intent)
        // The caller is set on the shadow before setup, so it is already in place when the
        // activity runs.
        shadowOf(controller.get()).setCallingActivity(h5.componentName)
        val capture = controller.setup().get()
        val holder = shadowOf(capture.findViewById<SurfaceView>(R.id.svCapture)).fakeSurfaceHolder
        // The surface callbacks run before the camera is read from cameraController.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        val camera = capture.cameraController.currentCamera()!!
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame("356938035643809", size.width, size.height))

        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        assertEquals("356938035643809", shadowOf(capture).resultIntent.getStringExtra("SCAN_RESULT"))
    }

    /** A YUV (NV21) frame whose luminance shows [text] as a QR code on white. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        // The code is square with sides 20 pixels shorter than the short frame edge, and is drawn
        // 10 pixels in from the top left. A 640x480 preview, for example, gives a 460-pixel code
        // with a 10-pixel white margin above and below it.
        val side = minOf(width, height) - 20
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 holds width*height luminance bytes followed by half as many chroma bytes, hence 3/2
        // of the pixel count. Every byte starts at 255, so the whole luminance plane starts white.
        val data = ByteArray(width * height * 3 / 2) { 255.toByte() }
        // A true module is dark: it is written as 0 into row y+10, column x+10 of the luminance
        // plane, and the chroma bytes are left untouched.
        for (y in 0 until side) for (x in 0 until side) if (code[x, y]) data[(y + 10) * width + x + 10] = 0
        return data
    }
}
