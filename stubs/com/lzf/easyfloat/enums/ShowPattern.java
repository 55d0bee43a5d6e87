// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat.enums;

/** When a float window is shown. */
public enum ShowPattern {
    /** Only while the app has a started activity. */
    FOREGROUND
}
