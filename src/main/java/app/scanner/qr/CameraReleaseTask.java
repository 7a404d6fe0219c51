package app.scanner.qr;

// Stops the frame processing and releases the camera of the scanner's camera source.
public final class CameraReleaseTask implements Runnable {
    public final BarcodeScanner scanner;

    public CameraReleaseTask(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        // CameraSource.stop(): stops the frame processing (joining its thread), then stops the
        // preview, drops its buffer callback and preview display, and releases the camera, so no
        // frame arrives after release.
        this.scanner.cameraSource.stop();
    }
}
