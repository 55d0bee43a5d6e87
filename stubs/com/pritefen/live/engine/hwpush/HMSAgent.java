// Stand-in for the Huawei Mobile Services (HMS) push agent the splash calls on EMUI: HMS can't run here.
package com.pritefen.live.engine.hwpush;

import android.app.Activity;

import com.pritefen.live.engine.hwpush.common.handler.ConnectHandler;
import com.pritefen.live.engine.hwpush.push.handler.GetTokenHandler;

/**
 * Stand-in for the HMS push agent: HMS (Huawei Mobile Services) push can't run here, so this plain
 * stand-in has no SDK behind it. connect and Push.getToken run and report failure through their
 * handlers (HMS_NOT_AVAILABLE); nothing connects and no token is made.
 */
public final class HMSAgent {

    /** HMS 服务不可用 */
    public static final int HMS_NOT_AVAILABLE = -1001;

    private HMSAgent() {
    }

    /**
     * 连接HMS，结果通过 handler 返回
     */
    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(HMS_NOT_AVAILABLE);
        }
    }

    /**
     * 推送接口
     */
    public static final class Push {

        private Push() {
        }

        /**
         * 获取推送 token，结果通过 handler 返回
         */
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(HMS_NOT_AVAILABLE);
            }
        }
    }
}
