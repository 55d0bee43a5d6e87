// Stand-in for the welvilio agent's build-time logger (com.welvilio.compile.util.SystemErrLog):
// the agent's compile library is not in the tree nor served by any registry. Written from
// ProfilerTransform, its only caller: a logger built on an env map that prints to System.err.
package com.welvilio.compile.util;

import java.util.Map;

public class SystemErrLog {
    // 开关：env 里或系统属性里 welvilio_debug=true 时输出调试日志
    public static final String KEY_DEBUG = "welvilio_debug";

    private final boolean debug;

    public SystemErrLog(Map env) {
        Object value = env != null ? env.get(KEY_DEBUG) : null;
        if (value == null) {
            value = System.getProperty(KEY_DEBUG);
        }
        this.debug = value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean isDebug() {
        return debug;
    }

    public void d(String msg) {
        if (debug) {
            System.err.println("[welvilio] " + msg);
        }
    }

    public void e(String msg, Throwable t) {
        System.err.println("[welvilio] " + msg + (t != null ? ": " + t : ""));
    }
}
