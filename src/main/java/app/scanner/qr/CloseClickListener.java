/*
 * Click listener that restarts detection on the scanner held by the scanner view. When that view
 * holds no scanner, the click does nothing.
 */
package app.scanner.qr;

import android.view.View;

import vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

public final class CloseClickListener implements View.OnClickListener {
    public final ScannerView scannerView;

    public CloseClickListener(ScannerView scannerView) {
        this.scannerView = scannerView;
    }

    @Override
    public final void onClick(View it) {
        BarcodeScanner scanner = this.scannerView.scanner;
        if (scanner != null) {
            scanner.startDetecting();
        }
    }
}
