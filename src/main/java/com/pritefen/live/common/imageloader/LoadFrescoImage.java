/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.pritefen.live.common.imageloader;

public class LoadFrescoImage {
}
