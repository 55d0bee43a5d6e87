/*
 * Subclasses the androidx FileProvider without adding behaviour, so all content-URI file sharing
 * is inherited.
 */
package com.pritefen.live.utils;

import androidx.core.content.FileProvider;

public class CompatibilityProvider extends FileProvider {
}
