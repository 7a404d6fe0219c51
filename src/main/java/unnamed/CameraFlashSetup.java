/*
 * Setup and back actions for a ScanScreen, chosen by kind. Kind 1 calls the host activity's
 * onBackPressed. Kind 0 records whether the device reports a camera flash and shows or hides the
 * flash icon to match. It then builds a BarcodeScanner from the host activity, the svScanner view
 * and an ErrorVibrator, attaches it to that view, starts detection and sets scanStarted. Any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import java.util.Objects;

import app.base.host.BaseActivity;
import app.allocation.detail.presenter.ErrorVibrator;
import app.allocation.detail.presenter.ScanScreen;
import app.scanner.qr.BarcodeScanner;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraFlashSetup extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public CameraFlashSetup(int this_kind, Object this_owner) {
        super(0);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object invoke() {
        if (kind != 0) {
            if (kind != 1) throw null;
            ((ScanScreen)owner).getHostActivity().onBackPressed();
            return Unit.INSTANCE;
        }
        int requestCode = ScanScreen.requestCode;
        Context context = ((ScanScreen)owner).getContext();
        PackageManager packageManager;
        boolean flashAvailable;
        // A null context or a null package manager counts as no flash, so hasFlash becomes false
        // and the icon is hidden.
        if (context != null && (packageManager = context.getPackageManager()) != null) {
            flashAvailable = packageManager.hasSystemFeature("android.hardware.camera.flash");
        } else {
            flashAvailable = false;
        }
        ((ScanScreen)owner).hasFlash = flashAvailable;
        Object viewCached = ((ScanScreen)owner).findViewCached(R.id.ivFlash);
        Intrinsics.checkExpressionValueIsNotNull((ImageView) viewCached, "ivFlash");
        ((ImageView)viewCached).setVisibility(flashAvailable ? 0 : 8);
        Object activity = ((ScanScreen)owner).findViewCached(R.id.svScanner);
        BaseActivity resultHandler = ((ScanScreen)owner).getHostActivity();
        ErrorVibrator vibrator = new ErrorVibrator((ScanScreen)owner);
        // The scanner has to be stored on the view before startDetecting, because that call
        // reaches it through the view's scanner field. scanStarted is set only after detection has
        // started.
        Objects.requireNonNull((ScannerView) activity);
        BarcodeScanner qrScannerController = new BarcodeScanner(resultHandler, (ScannerView) activity, vibrator);
        ((ScannerView) activity).scanner = qrScannerController;
        ((ScannerView)((ScanScreen)owner).findViewCached(R.id.svScanner)).scanner.startDetecting();
        ((ScanScreen)owner).scanStarted = true;
        return Unit.INSTANCE;
    }
}
