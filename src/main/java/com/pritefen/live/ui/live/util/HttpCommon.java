/*
 * Holds shared network constants for Runnable request tasks: timeouts in milliseconds by
 * connection type, buffer sizes in bytes, and the response encoding, which defaults to UTF-8.
 * Subclasses supply run.
 */
package com.pritefen.live.ui.live.util;

public abstract class HttpCommon implements Runnable {

    /**
     * Socket通讯超时界时间 单位：毫秒
     */
    public static final int TIMEOUT_SHORT = 10 * 1000;
    public static final int TIMEOUT_WIFI_4G = 8 * 1000;
    public static final int TIMEOUT_3G = 10 * 1000;
    public static final int TIMEOUT_2G = 30 * 1000;
    public static final int TIMEOUT = 30 * 1000;

    /**
     * Socket通讯内容缓冲区大小 单位：字节(Bytes)
     */
    protected static final int SOCKET_BUFFER_SIZE = 2 * 1024;

    /**
     * 缓冲区方式读取数据，取行的时候，缓冲区大小设度
     */
    protected static final int BUFFERED_READER_SIZE = 8 * 1024;

    /**
     * Socket响应数据编码
     */
    protected String mEncoding = "UTF-8";
}
