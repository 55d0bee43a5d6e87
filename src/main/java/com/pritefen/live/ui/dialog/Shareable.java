/*
 * Declares an empty marker type that ShareProductDetailDialog implements without gaining any
 * methods.
 */
package com.pritefen.live.ui.dialog;

public interface Shareable {
}
