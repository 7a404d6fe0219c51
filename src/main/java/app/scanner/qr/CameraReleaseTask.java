package app.scanner.qr;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

// Stops the frame processing and releases the camera of the scanner's camera source.
public final class CameraReleaseTask implements Runnable {
    public final QrScanner scanner;

    public CameraReleaseTask(QrScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        s0.j.a.b.q.a cameraSource = this.scanner.cameraSource;
        // Locks are taken outer then inner, so the processing thread is woken while this thread
        // holds both.
        synchronized (cameraSource.b) {
            s0.j.a.b.q.a.b frameProcessor = cameraSource.m;
            synchronized (frameProcessor.g) {
                // Clearing the flag and calling notifyAll under the same lock wakes a thread
                // waiting on it, so join below can return.
                frameProcessor.h = false;
                frameProcessor.g.notifyAll();
            }
            Thread processorThread = cameraSource.l;
            if (processorThread != null) {
                try {
                    processorThread.join();
                } catch (InterruptedException e) {
                    Log.d("CameraSource", "Frame processing thread interrupted on release.");
                }

                cameraSource.l = null;
            }

            if (cameraSource.c != null) {
                // Preview stops and its buffer callback is dropped before release, so no frame
                // arrives after release.
                cameraSource.c.stopPreview();
                cameraSource.c.setPreviewCallbackWithBuffer((Camera.PreviewCallback) null);

                try {
                    cameraSource.c.setPreviewDisplay((SurfaceHolder) null);
                } catch (Exception exception) {
                    String message = String.valueOf(exception);
                    StringBuilder builder = new StringBuilder(message.length() + 32);
                    builder.append("Failed to clear camera preview: ").append(message);
                    Log.e("CameraSource", builder.toString());
                }

                cameraSource.c.release();
                cameraSource.c = null;
            }

            cameraSource.n.clear();
        }
    }
}
