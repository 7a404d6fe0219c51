/*
 * Runs on the UI thread once barcodes are detected. It stops the scanner in the DETECTED state,
 * then hands the raw value of the first detected barcode to the scanner's listener.
 */
package app.scanner.qr;

import android.util.SparseArray;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeDetectedTask implements Runnable {
    public final BarcodeProcessor scanner;
    public final SparseArray detectedBarcodes;

    public BarcodeDetectedTask(BarcodeProcessor scanner, SparseArray detectedBarcodes) {
        this.scanner = scanner;
        this.detectedBarcodes = detectedBarcodes;
    }

    @Override
    public final void run() {
        BarcodeProcessor processor = this.scanner;
        SparseArray barcodes = this.detectedBarcodes;

        processor.scanner.stopScanning(BarcodeScanner.ScanState.DETECTED);
        // When the first entry is null, the listener receives an empty string instead of a value.
        String barcodeValue = "";
        if (barcodes.valueAt(0) != null) {
            Object barcode = barcodes.valueAt(0);
            barcodeValue = ((Barcode) barcode).rawValue;
        }
        ScanResultListener listener = processor.scanner.listener;
        listener.onBarcodeScanned(barcodeValue);
    }
}
