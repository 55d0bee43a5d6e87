// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.CosXmlServiceConfig: the COS Android SDK is
// not served by the registry. Written from QServiceCfg: region, https and debug flag, made with
// new Builder()...builder().
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final boolean https;
    private final String region;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        this.https = builder.https;
        this.region = builder.region;
        this.debuggable = builder.debuggable;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static class Builder {
        private boolean https;
        private String region;
        private boolean debuggable;

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
