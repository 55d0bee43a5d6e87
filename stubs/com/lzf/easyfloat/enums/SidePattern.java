// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat.enums;

/** Where a float window settles after it is dragged. */
public enum SidePattern {
    /** On release, it moves to the nearer of the left and right screen edges. */
    RESULT_HORIZONTAL
}
