package vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import java.lang.reflect.Field;

import com.google.android.gms.vision.CameraSource;

import app.scanner.qr.BarcodeScanner;

/**
 * The camera preview of the scan screen (svScanner). The scanner is set once the camera may be
 * used; until then the view shows nothing and its calls do nothing.
 */
public final class ScannerView extends SurfaceView {
    public BarcodeScanner scanner;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops detecting and releases the camera.
     */
    public final void stopScanning() {
        if (this.scanner != null) {
            this.scanner.stopScanning(BarcodeScanner.ScanState.STOP);
        }
    }

    /**
     * Turns the torch on or off. CameraSource keeps its camera to itself, so the camera is read
     * from its field; with no camera open (not started yet, or released) nothing changes.
     */
    public final void setFlash(boolean on) {
        CameraSource cameraSource = this.scanner != null ? this.scanner.cameraSource : null;
        if (cameraSource == null) {
            return;
        }
        try {
            for (Field field : CameraSource.class.getDeclaredFields()) {
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("ScannerView", "flash: " + e);
        }
    }
}
