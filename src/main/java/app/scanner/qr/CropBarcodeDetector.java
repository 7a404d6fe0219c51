package app.scanner.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

// Crops each frame to the scan area before passing it to the wrapped detector.
public class CropBarcodeDetector extends s0.j.a.b.q.b {
    /**
     * Crop size in frame pixels; CameraStartTask rewrites these once the preview size is known.
     */
    public int cropHeight;
    public int cropWidth;
    public int cropMargin;
    public final s0.j.a.b.q.b detector;

    public CropBarcodeDetector(s0.j.a.b.q.b detector, int cropHeight, int cropWidth, int cropMargin) {
        this.detector = detector;
        this.cropHeight = cropHeight;
        this.cropWidth = cropWidth;
        this.cropMargin = cropMargin;
    }

    @Override
    public SparseArray a(s0.j.a.b.q.c frame) {
        s0.j.a.b.q.c.a metadata = frame.a;
        int frameWidth = metadata.a;
        int frameHeight = metadata.b;
        int right = (frameWidth + this.cropWidth) / 2;
        // Both left and right are shifted left by cropMargin (right via the Rect below), so width
        // stays cropWidth. E.g. frame 1280, cropWidth 400, margin 20 gives left 420, right 800.
        int left = (frameWidth - this.cropWidth) / 2 - this.cropMargin;

        // Vertically centred, e.g. frame 720 and cropHeight 400 give top 160, bottom 560.
        int bottom = frameHeight / 2 + this.cropHeight / 2;
        int top = frameHeight / 2 - this.cropHeight / 2;

        ByteBuffer buffer = frame.a();
        // 17 is ImageFormat.NV21. The whole frame is wrapped, and only the Rect part is encoded.
        YuvImage image = new YuvImage(buffer.array(), 17,
                frameWidth, frameHeight, (int[]) null);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();


        // JPEG at quality 100 keeps compression artefacts from hurting barcode reading.
        image.compressToJpeg(new Rect(left, top, right - this.cropMargin, bottom), 100, bos);

        byte[] jpegArray = bos.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.length);

        s0.j.a.b.q.c croppedFrame = new s0.j.a.b.q.c(null);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        croppedFrame.c = bitmap;
        s0.j.a.b.q.c.a croppedMetadata = croppedFrame.a;
        // Metadata takes the decoded bitmap's size, which is the crop size, and keeps the source
        // frame's e value.
        croppedMetadata.a = width;
        croppedMetadata.b = height;
        croppedMetadata.e = frame.a.e;

        if (croppedFrame.b == null && bitmap == null) {
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        } else {
            return this.detector.a(croppedFrame);
        }
    }

    @Override
    public boolean b() {
        // Delegates to the wrapped detector.
        return detector.b();
    }
}
