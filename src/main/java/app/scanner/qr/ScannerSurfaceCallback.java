/*
 * Ties the scanner to its preview surface's lifecycle. Detection starts when the surface is
 * created, and scanning stops with the STOP state when the surface is destroyed. Size changes are
 * only logged.
 */
package app.scanner.qr;

import android.util.Log;
import android.view.SurfaceHolder;

public class ScannerSurfaceCallback implements SurfaceHolder.Callback {
    public final BarcodeScanner scanner;

    public ScannerSurfaceCallback(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        scanner.startDetecting();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        Log.d("MTAG", "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        scanner.stopScanning(BarcodeScanner.ScanState.STOP);
    }
}
