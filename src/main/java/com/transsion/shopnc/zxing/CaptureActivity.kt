/*
 * Runs a scan loop around the back camera. When the surface is created, CameraController opens the
 * camera and CaptureHandler asks it for a single preview frame. The handler decodes that frame
 * with ZXing, then either retries after 300 ms or passes the text to handleDecode, where a typed
 * code also arrives. The activity owns both helpers, and CaptureHandler reaches the camera only
 * through cameraController, so open must come before restart and stop before close. The surface
 * callbacks and onDestroy keep that order.
 */
package com.transsion.shopnc.zxing

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.app.observer.DispatchObserver
import app.observer.ClickDispatcher
import com.egatee.store.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.transsion.shopnc.order.ActionClickListener
import com.transsion.shopnc.rebate.RebateListViewModel
import com.transsion.shopnc.rebate.ScanImeiBody

/**
 * QR code / barcode scanner (action `com.google.zxing.client.android.SCAN`). Frames of the back
 * camera's preview are decoded with ZXing; a code can also be typed into the text field.
 * Started for a result (H5 page, request 1000) it returns the code in the `SCAN_RESULT` extra;
 * started plainly (rebate IMEI screens) it sends each code to the rebate scan and keeps scanning.
 */
class CaptureActivity : AppCompatActivity(), SurfaceHolder.Callback {
    /**
     * open() reads this only when the camera is first opened; a camera that is already open keeps
     * its flash mode.
     */
    var isFlashOn = false
    val cameraController = CameraController()
    val captureHandler = CaptureHandler(this)
    /**
     * Assigned in onCreate before the surface callback is added, so handleDecode finds it whether
     * the code came from a frame or was typed.
     */
    lateinit var viewModel: RebateListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(RebateListViewModel::class.java)
        viewModel.scanResult.observe(this, DispatchObserver(this, 19))
        val ivFlashlight = findViewById<ImageView>(R.id.ivFlashlight)
        val tvTurnFlashlight = findViewById<TextView>(R.id.tvTurnFlashlight)
        val flashlightClick = ClickDispatcher(this, tvTurnFlashlight, ivFlashlight)
        ivFlashlight.setOnClickListener(flashlightClick)
        tvTurnFlashlight.setOnClickListener(flashlightClick)
        findViewById<View>(R.id.ivCaptureBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvCaptureConfirm).setOnClickListener {
            val code = findViewById<EditText>(R.id.etCaptureCode).text.toString().trim()
            if (!TextUtils.isEmpty(code)) {
                handleDecode(code)
            }
        }
        // The submit button belongs to the IMEI scan; a page waiting for a code has no use for it.
        val tvCaptureSubmit = findViewById<View>(R.id.tvCaptureSubmit)
        tvCaptureSubmit.setOnClickListener(ActionClickListener(this, 12))
        // callingActivity is non-null only when the activity was started for a result, the same
        // test handleDecode uses.
        tvCaptureSubmit.visibility = if (callingActivity != null) View.GONE else View.VISIBLE
        // The camera opens in surfaceCreated, not here, because setPreviewDisplay needs a created
        // surface.
        findViewById<SurfaceView>(R.id.svCapture).holder.addCallback(this)
    }

    /** A code was read from the camera or typed in. */
    fun handleDecode(code: String) {
        // In result mode the first code ends the activity. Otherwise the activity stays, and
        // frames stop being requested until something calls captureHandler.restart.
        if (callingActivity != null) {
            setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
            finish()
        } else {
            viewModel.scanImei(ScanImeiBody(1, code))
        }
    }

    /**
     * open must run first, because restart returns at once while no camera is open; with no back
     * camera both calls do nothing.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        cameraController.open(holder, isFlashOn)
        captureHandler.restart()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * Stops frame requests before releasing, so no one-shot callback reaches a released camera.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        captureHandler.stop()
        cameraController.close()
    }

    /**
     * Repeats the teardown in case the surface was never destroyed; both calls do nothing on a
     * camera that is already released.
     */
    override fun onDestroy() {
        captureHandler.stop()
        cameraController.close()
        super.onDestroy()
    }
}

/** The opened camera; [camera] may be read only while [isOpen]. */
class CameraHolder {
    private var opened: Camera? = null
    /**
     * Reading this before a set or after release throws IllegalStateException, which is why
     * currentCamera checks isOpen first.
     */
    var camera: Camera
        get() = opened ?: throw IllegalStateException("camera not open")
        set(value) {
            opened = value
        }

    fun isOpen(): Boolean = opened != null

    /**
     * Does nothing when the camera is already closed, so surfaceDestroyed and onDestroy may both
     * call it.
     */
    fun release() {
        opened?.stopPreview()
        opened?.release()
        opened = null
    }
}

/** Opens the back camera onto the preview surface and closes it again. */
class CameraController {
    val cameraHolder = CameraHolder()

    fun currentCamera(): Camera? = if (cameraHolder.isOpen()) cameraHolder.camera else null

    fun open(surface: SurfaceHolder, flashOn: Boolean) {
        if (cameraHolder.isOpen()) return
        // Camera.open() gives null on a device without a back camera; the text field still works.
        val camera = Camera.open() ?: return
        // Stored before anything else, so close() still releases the camera if a later step
        // throws.
        cameraHolder.camera = camera
        val parameters = camera.parameters
        if (parameters != null && flashOn) {
            // Torch keeps the light on for the whole preview; without flashOn the camera keeps its
            // default mode.
            parameters.flashMode = "torch"
            camera.parameters = parameters
        }
        camera.setPreviewDisplay(surface)
        camera.startPreview()
    }

    fun close() {
        cameraHolder.release()
    }
}

/** Takes one preview frame at a time and decodes it; [restart] asks for the next frame. */
class CaptureHandler(private val activity: CaptureActivity) : Handler(Looper.getMainLooper()) {
    /**
     * One reader serves every frame; the finally block resets it between attempts.
     */
    private val reader = MultiFormatReader()

    fun restart() {
        val camera = activity.cameraController.currentCamera() ?: return
        // A one-shot callback delivers one frame and then detaches, so each attempt must call
        // restart again to go on.
        camera.setOneShotPreviewCallback { data, cam -> decode(data, cam) }
    }

    fun stop() {
        // Drops pending 300 ms retries, so none fires after the camera is closed.
        removeCallbacksAndMessages(null)
        activity.cameraController.currentCamera()?.setOneShotPreviewCallback(null)
    }

    private fun decode(data: ByteArray?, camera: Camera) {
        val size = camera.parameters?.previewSize
        if (data == null || size == null) {
            postDelayed({ restart() }, 300)
            return
        }
        // The whole frame from 0,0 is read as luminance, e.g. 1280x720 reads the first 921600
        // bytes; false means the image is not mirrored.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            // Scanning pauses here; the scan reply (DispatchObserver type 19) restarts it.
            activity.handleDecode(result.text)
        } catch (e: ReaderException) {
            // A frame with no readable code waits 300 ms before the next frame is requested.
            postDelayed({ restart() }, 300)
        } finally {
            reader.reset()
        }
    }
}
