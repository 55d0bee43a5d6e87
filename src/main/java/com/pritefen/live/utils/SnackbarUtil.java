/*
 * Declares SnackbarUtil as an empty class with no members.
 */
package com.pritefen.live.utils;

public class SnackbarUtil {
}
