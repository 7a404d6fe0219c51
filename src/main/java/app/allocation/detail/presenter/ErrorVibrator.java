package app.allocation.detail.presenter;

import android.content.Context;
import android.os.Vibrator;

import app.scanner.qr.BarcodeScanner;
import app.scanner.qr.ScanResultListener;

/**
 * The scanner's listener on the scan screen. A code read by the camera is looked up: counted at
 * the location in an audit (loadQuotas), its asset's details otherwise (loadSuggestions). An
 * empty code, or a detector that cannot work on this device, makes the phone vibrate.
 */
public final class ErrorVibrator implements ScanResultListener {
    public final ScanScreen screen;

    public ErrorVibrator(ScanScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onScanStateChanged(BarcodeScanner.ScanState state) {
        if (state == BarcodeScanner.ScanState.NOT_READY) {
            vibrate();
        }
    }

    @Override
    public void onBarcodeScanned(String value) {
        if (value == null || value.length() == 0) {
            ScanScreen.resetScanner(this.screen, true, 0);
            return;
        }
        this.screen.scannedCode = value;
        if (this.screen.scanMode == 3) {
            this.screen.getPresenter().loadQuotas(value);
        } else {
            this.screen.getPresenter().loadSuggestions(value);
        }
    }

    public final void vibrate() {
        Context context = this.screen.getContext();
        Vibrator vibrator = context != null ? (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE) : null;
        if (vibrator != null) {
            vibrator.vibrate(300L);
        }
    }
}
