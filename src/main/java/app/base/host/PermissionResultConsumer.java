/*
 * Calls the requester's onGranted for each granted permission result and onDenied otherwise, so
 * every result triggers exactly one callback.
 */
package app.base.host;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer<T> implements Consumer {
    public final PermissionRequester requester;

    public PermissionResultConsumer(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void accept(Object o) {
        (((Permission) o).granted ? this.requester.onGranted : this.requester.onDenied).invoke();
    }
}
