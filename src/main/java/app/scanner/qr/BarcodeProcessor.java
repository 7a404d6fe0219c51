package app.scanner.qr;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Receives detector results on behalf of the scanner; tasks use its scanner field.
 */
public class BarcodeProcessor implements Detector.Processor<Barcode> {
    public final BarcodeScanner scanner;

    public BarcodeProcessor(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void release() {
    }

    /**
     * Called for every frame on the detector's thread. Codes are handed over only while the scanner
     * is scanning, and on the UI thread, where BarcodeDetectedTask stops the scan first.
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        if (this.scanner.isScanning && barcodes.size() > 0) {
            this.scanner.activity.runOnUiThread(new BarcodeDetectedTask(this, barcodes));
        }
    }
}
