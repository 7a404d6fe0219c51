/*
 * Callbacks through which a scanner reports scan-state changes and each scanned barcode value.
 */
package app.scanner.qr;

public interface ScanResultListener {
    void onScanStateChanged(BarcodeScanner.ScanState state);
    void onBarcodeScanned(String value);
}
