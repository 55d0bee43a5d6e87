/*
 * Declares an empty class with no fields or methods.
 */
package com.pritefen.live.dialog;

public class ShareProductMiniProgramDialog {
}
