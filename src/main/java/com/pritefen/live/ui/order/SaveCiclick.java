/*
 * Declares a single no-argument save callback for a caller to implement.
 */
package com.pritefen.live.ui.order;

public interface SaveCiclick {
    void save();
}
