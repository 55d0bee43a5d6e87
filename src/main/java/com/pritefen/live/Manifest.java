/*
 * Holds one custom permission name string as a compile-time constant.
 */
package com.pritefen.live;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.pritefen.live.permission.JPUSH_MESSAGE";
    }
}
