/*
 * Callback that takes an integer index; the identity screen treats 0 as the front image and 1 as
 * the back image.
 */
package com.pritefen.live.ui.authentication;

public interface ClearClick {
    void clear(int index);
}
