/*
 * Wraps the Play Services Vision barcode API to read QR codes from a SurfaceView camera preview.
 * At construction, if camera permission is granted, it builds a QR-only detector wrapped in a
 * CropBarcodeDetector sized by the rect dimensions. If that detector is not operational it reports
 * NOT_READY; otherwise it creates a back-facing CameraSource and attaches the surface callback and
 * result processor. Without permission it only requests CAMERA with code 12, so the detector and
 * camera stay unset. startDetecting and stopScanning move the ScanState, notify the listener and
 * post the camera start or release to the UI thread. statusMessage lives in the companion and is
 * shared by every instance.
 */
package app.scanner.qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import vn.com.cyretro.c.amisasset.R

class BarcodeScanner constructor(
    @JvmField val activity: Activity,
    @JvmField var surfaceView: SurfaceView,
    @JvmField var listener: ScanResultListener
) {
    /**
     * This is set only when camera permission was granted at construction, so reading it otherwise
     * throws.
     */
    lateinit var detector: CropBarcodeDetector
    @JvmField var rectHeight = 0
    @JvmField var rectWidth = 0
    var rectDistance = 0
    var state: ScanState? = null
    @JvmField var cameraSource: CameraSource? = null
    @JvmField var isScanning = false

    enum class ScanState {
        DETECTING,
        DETECTED,
        STOP,
        NOT_READY
    }

    init {
        this.rectHeight =
            activity.resources.getDimensionPixelSize(R.dimen.rect_detect_qr_code_height)
        this.rectWidth = activity.resources.getDimensionPixelSize(R.dimen.rect_detect_qr_code_with)
        // Half of the configured distance dimension is stored, so a 40px dimension gives 20.
        this.rectDistance =
            activity.resources.getDimensionPixelSize(R.dimen.rect_detect_qr_code_distance) / 2

        if (hasCameraPermission()) {
            val barcodeDetector = BarcodeDetector.Builder(activity).apply {
                this.setBarcodeFormats(Barcode.QR_CODE)

            }.build()
            detector = CropBarcodeDetector(barcodeDetector, rectWidth, rectHeight, rectDistance)


            // The detector can report that it is not operational, in which case no camera source
            // is built and cameraSource stays null.
            if (!detector.isOperational()) {
                // The sticky low-storage broadcast is only present while the device is low on storage
                val hasLowStorage = activity.registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
                ) != null
                // This value is written to the shared companion field, so other instances see it
                // too.
                statusMessage =
                    if (hasLowStorage) "You have low storage" else "OCR not ready"
                state = ScanState.NOT_READY
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show()
                Log.e("SCANNER", statusMessage)
                listener.onScanStateChanged(state)
            } else {
                val displayMetrics = DisplayMetrics()
                val w1 = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                w1.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels

                val displayMetrics1 = DisplayMetrics()
                val w2 = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                w2.defaultDisplay.getMetrics(displayMetrics1)
                val width = displayMetrics1.widthPixels
                // Rejects a zero, negative or absurdly large display size before it reaches the
                // camera builder.
                if (height <= 0 || height > 1000000 || width <= 0 || width > 1000000) {
                    throw IllegalArgumentException("Invalid preview size: " + height + "x" + width)
                } else {
                    cameraSource = CameraSource.Builder(activity, detector)
                        .setFacing(CameraSource.CAMERA_FACING_BACK)
                        .setRequestedPreviewSize(height, width)
                        .setRequestedFps(15.0f)
                        .setAutoFocusEnabled(true)
                        .setFocusMode("continuous-picture")
                        .build()
                }
                // The surface callback and the processor both get this scanner, so they can reach
                // its camera, state and listener.
                surfaceView.holder.addCallback(ScannerSurfaceCallback(this))
                detector.setProcessor(BarcodeProcessor(this))
            }
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                12
            )
        }
    }

    private fun hasCameraPermission(): Boolean = ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * This does nothing when no camera source was built, for example without permission or with a
     * detector that is not operational.
     */
    private fun startCameraSource() {
        if (cameraSource != null) {
            activity.runOnUiThread(CameraStartTask(this))
        }
    }

    private fun releaseCamera() {
        if (cameraSource != null) {
            activity.runOnUiThread(CameraReleaseTask(this))
        }
    }

    fun startDetecting() {
        // Returns early so that a second call while detecting does not post another enable task or
        // restart the camera.
        if (state == ScanState.DETECTING) {
            return
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one. The enable task is posted even when cameraSource is null.
        Handler().postDelayed(ScanEnableTask(this), 1000)
        statusMessage = "loading"
        if (cameraSource != null) {
            state = ScanState.DETECTING
            listener.onScanStateChanged(state)
            startCameraSource()
        }
    }

    /**
     * Sets isScanning to false and releases the camera, then stores and reports the given state,
     * which may be null.
     */
    fun stopScanning(str: ScanState?) {
        isScanning = false
        releaseCamera()
        statusMessage = "stop"
        state = str
        listener.onScanStateChanged(str)
    }

    companion object {
        var statusMessage = "loading"
    }

}
