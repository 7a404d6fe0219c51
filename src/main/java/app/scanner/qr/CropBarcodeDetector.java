/*
 * Each frame's grayscale data is wrapped as an NV21 YuvImage, and a crop rectangle is compressed
 * to JPEG at quality 100. The result is decoded back into a Bitmap and sent, with the original
 * rotation, to the wrapped detector, whose result is returned. The crop sizes are mutable public
 * fields that CameraStartTask rescales after the camera starts.
 */
package app.scanner.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

// Crops each frame to the scan area before passing it to the wrapped detector.
public class CropBarcodeDetector extends Detector {
    /**
     * cropHeight and cropWidth are in frame pixels. cropMargin moves the whole window left by that
     * many pixels without changing its width.
     */
    public int cropHeight;
    public int cropWidth;
    public int cropMargin;
    public final Detector detector;

    public CropBarcodeDetector(Detector detector, int cropHeight, int cropWidth, int cropMargin) {
        this.detector = detector;
        this.cropHeight = cropHeight;
        this.cropWidth = cropWidth;
        this.cropMargin = cropMargin;
    }

    @Override
    public SparseArray detect(Frame frame) {
        Frame.Metadata metadata = frame.getMetadata();
        int frameWidth = metadata.getWidth();
        int frameHeight = metadata.getHeight();
        // Example: frame width 1280, cropWidth 400 and margin 40 give left 440 − 40 = 400, and a
        // rectangle right edge of 840 − 40 = 800.
        int right = (frameWidth + this.cropWidth) / 2;
        int left = (frameWidth - this.cropWidth) / 2 - this.cropMargin;

        // The window is centred vertically; for example, height 720 and cropHeight 360 give top
        // 180 and bottom 540.
        int bottom = frameHeight / 2 + this.cropHeight / 2;
        int top = frameHeight / 2 - this.cropHeight / 2;

        ByteBuffer buffer = frame.getGrayscaleImageData();
        YuvImage image = new YuvImage(buffer.array(), 17,
                frameWidth, frameHeight, (int[]) null);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();


        // YuvImage.compressToJpeg rejects a rectangle outside the image. A crop wider or taller
        // than the frame, or a margin that pushes left below zero, throws an
        // IllegalArgumentException here.
        image.compressToJpeg(new Rect(left, top, right - this.cropMargin, bottom), 100, bos);

        byte[] jpegArray = bos.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.length);

        Frame.Builder croppedFrame = new Frame.Builder();

        // A JPEG that fails to decode stops the frame with an IllegalStateException instead of
        // passing an empty frame on.
        if (bitmap == null) {
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        } else {
            croppedFrame.setBitmap(bitmap);
            // The original rotation is copied so that the wrapped detector reads the cropped image
            // in the same orientation as the camera frame.
            croppedFrame.setRotation(frame.getMetadata().getRotation());
            return this.detector.detect(croppedFrame.build());
        }
    }

    @Override
    public boolean isOperational() {
        // Operational status is taken entirely from the wrapped detector.
        return detector.isOperational();
    }
}
