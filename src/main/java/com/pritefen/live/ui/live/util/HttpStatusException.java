/*
 * Checked exception that carries only a message string.
 */
package com.pritefen.live.ui.live.util;

public class HttpStatusException extends Exception {

    public HttpStatusException(String message) {
        super(message);
    }

}
