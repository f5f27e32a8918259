// Stand-in for com.nt.permission.PermissionListener (a TedPermission-shaped runtime-permission helper that no
// registry serves): the outcome of MyPermission's check.
package com.nt.permission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
