/*
 * Declares an empty class with no fields or methods.
 */
package com.pritefen.live.utils;

public class GallerySelectUtils {
}
