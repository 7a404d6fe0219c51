/*
 * Wraps a permission request as a no-argument callback. invoke asks the activity's permission
 * helper about each given permission. On the main thread, PermissionResultConsumer then runs
 * onGranted or onDenied once for each result.
 */
package app.base.host;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class PermissionRequester extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final String[] permissions;
    public final Function0 onGranted;
    public final Function0 onDenied;

    public PermissionRequester(BaseActivity baseActivity, String[] strArr, Function0 granted, Function0 denied) {
        super(0);
        this.activity = baseActivity;
        this.permissions = strArr;
        this.onGranted = granted;
        this.onDenied = denied;
    }

    @Override
    public Object invoke() {
        // Relies on rxPermissions having been created in the activity's onCreate; before that it
        // is null.
        RxPermissions rxPermissions = this.activity.rxPermissions;
        String[] strArr = this.permissions;
        // The request gets its own copy of the array, so the stored array is left unchanged.
        String[] copyOf = Arrays.copyOf(strArr, strArr.length);
        Object trigger = RxPermissions.TRIGGER;
        // The single trigger item becomes one Permission per requested name in ensureEach, so with
        // two names the callbacks can run twice.
        ObservableJust just = new ObservableJust<>(trigger);
        ((Observable) rxPermissions.ensureEach(copyOf).apply(just)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PermissionResultConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        return Unit.INSTANCE;
    }
}
