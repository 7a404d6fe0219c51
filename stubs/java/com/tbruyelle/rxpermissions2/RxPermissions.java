/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions of the RxPermissions library
 * (com.tbruyelle.rxpermissions2:rxpermissions), which Maven Central does not serve. Only the members
 * the app calls. It shows no system dialog: each permission is reported as it stands now
 * (Context.checkSelfPermission), which is what the library emits for a permission already decided.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxPermissions {
    /** The item that triggers a request when it passes through ensureEach. */
    public static final Object TRIGGER = new Object();

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * For each item of the upstream, emits one Permission per requested permission, in order.
     */
    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return new ObservableTransformer<T, Permission>() {
            @Override
            public ObservableSource<Permission> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(T trigger) {
                        List<Permission> list = new ArrayList<>();
                        for (String permission : permissions) {
                            boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                            list.add(new Permission(permission, granted, false));
                        }
                        return Observable.fromIterable(list);
                    }
                });
            }
        };
    }
}
