/*
 * Stand-in for com.tbruyelle.rxpermissions2.Permission of the RxPermissions library
 * (com.tbruyelle.rxpermissions2:rxpermissions), which Maven Central does not serve.
 * Same public fields as the library's class.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
