/*
 * Holds a single process-wide static flag, false until some code assigns it.
 */
package com.pritefen.live.ui.web;

public class WebJS {
    public static boolean isLoadering;

}
