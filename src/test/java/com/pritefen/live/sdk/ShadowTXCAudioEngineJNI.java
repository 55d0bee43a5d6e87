package com.pritefen.live.sdk;

import com.tencent.liteav.basic.module.StatusBucket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The LiteAV audio engine's native status query on the JVM. Robolectric answers the SDK's native
 * methods with defaults, so this one returned null, and the live player's own status timer
 * (TXCLivePlayer, every 2 s while it plays) read it and threw on the main looper. With no native
 * engine nothing is playing, so it reports an empty status bucket. Registered in
 * robolectric.properties.
 */
@Implements(className = "com.tencent.liteav.audio.impl.TXCAudioEngineJNI", isInAndroidSdk = false)
public class ShadowTXCAudioEngineJNI {

    @Implementation
    protected static StatusBucket getStatus(int type) {
        return new StatusBucket();
    }
}
