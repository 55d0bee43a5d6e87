// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat.interfaces;

/** The outcome of asking for the overlay (float window) permission. */
public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
