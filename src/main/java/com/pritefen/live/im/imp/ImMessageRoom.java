/*
 * Abstract class whose static sharedInstance accessor returns null, so callers get no instance
 * from it.
 */
package com.pritefen.live.im.imp;

public abstract class ImMessageRoom {

    public static ImMessageRoom sharedInstance() {
        return null ;
    }
}
