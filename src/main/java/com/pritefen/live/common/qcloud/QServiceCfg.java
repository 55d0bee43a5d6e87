/*
 * Lazily creates one shared holder of the application context and an HTTPS CosXmlServiceConfig for
 * the ap-beijing region, with SDK debugging tied to Constants.IS_DEBUG.
 */
package com.pritefen.live.common.qcloud;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.enviroment.Constants;

public class QServiceCfg {
    private CosXmlService cosXmlService;
    private CosXmlServiceConfig cosXmlServiceConfig;
    private Context context;
    private static volatile QServiceCfg instance = null;
    private String region = "ap-beijing";

    private QServiceCfg(Context context) {
        this.context = context;
        this.cosXmlServiceConfig = new CosXmlServiceConfig.Builder().isHttps(true).setRegion(this.region).setDebuggable(Constants.IS_DEBUG).builder();
    }

    public Context getContext() {
        return this.context;
    }

    public CosXmlServiceConfig getCosXmlServiceConfig() {
        return this.cosXmlServiceConfig;
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance. The second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static QServiceCfg getInstance() {
        if (instance == null) {
            synchronized (QServiceCfg.class) {
                if (instance == null) {
                    instance = new QServiceCfg(AppContext.getApp());
                }
            }
        }
        return instance;
    }
}
