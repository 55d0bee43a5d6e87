/*
 * Empty class that declares no fields and no methods, only the default constructor.
 */
package com.pritefen.live.im.imp;

public class ImMessagRoomImpl {
}
