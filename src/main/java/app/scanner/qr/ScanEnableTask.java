/*
 * Sets the scanner's isScanning flag, which BarcodeProcessor checks before handing detections
 * over.
 */
package app.scanner.qr;

public final class ScanEnableTask implements Runnable {
    public final BarcodeScanner scanner;

    public ScanEnableTask(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        scanner.isScanning = true;
    }
}
