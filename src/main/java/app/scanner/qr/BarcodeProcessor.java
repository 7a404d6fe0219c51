package app.scanner.qr;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Receives detector results on behalf of the scanner; tasks use its scanner field.
 */
public class BarcodeProcessor implements s0.j.a.b.q.b.a<Barcode> {
    public final QrScanner scanner;

    public BarcodeProcessor(QrScanner scanner) {
        this.scanner = scanner;
    }
}
