/*
 * Starts the scanner's camera preview on its surface when camera permission is held. Otherwise it
 * requests that permission with request code 12 and returns without starting. After a start, it
 * rescales the on-screen scan rectangle into preview pixels and writes the results into the crop
 * detector. The preview's height is matched against the view's width and its width against the
 * view's height.
 */
package app.scanner.qr;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.util.Objects;

public final class CameraStartTask implements Runnable {
    public final BarcodeScanner scanner;

    public CameraStartTask(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        BarcodeScanner qrScanner = this.scanner;
        if (qrScanner == null) {
            Objects.requireNonNull(qrScanner);
        }

        try {
            if (ContextCompat.checkSelfPermission(qrScanner.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(qrScanner.activity, new String[]{Manifest.permission.CAMERA}, 12);
            } else {
                qrScanner.cameraSource.start(qrScanner.surfaceView.getHolder());
                Size previewSize = qrScanner.cameraSource.getPreviewSize();
                if (previewSize != null) {
                    // Example: preview height 720, view width 1080 and rectWidth 540 give 720 /
                    // 1080 × 540 = 360. Preview width 1280, view height 1920 and rectHeight 600
                    // give 1280 / 1920 × 600 = 400.
                    int thresholdWidth = (int) ((float) previewSize.getHeight() / (float) qrScanner.surfaceView.getWidth() * (float) qrScanner.rectWidth);
                    int thresholdHeight = (int) ((float) qrScanner.cameraSource.getPreviewSize().getWidth() / (float) qrScanner.surfaceView.getHeight() * (float) qrScanner.rectHeight);
                    CropBarcodeDetector detector = qrScanner.detector;
                    // The margin is scaled by new width over old cropWidth before cropWidth is
                    // overwritten; for example, old width 200, margin 20 and new width 400 give
                    // 40. The division is in float, so a zero cropWidth does not throw.
                    detector.cropMargin = (int) ((float) thresholdHeight / (float) detector.cropWidth * (float) detector.cropMargin);
                    detector.cropHeight = thresholdWidth;
                    detector.cropWidth = thresholdHeight;
                }
            }

        } catch (IOException exception) {
            // An IOException from start is only printed, and the detector's crop sizes stay as
            // they were.
            exception.printStackTrace();
        }
    }


}
