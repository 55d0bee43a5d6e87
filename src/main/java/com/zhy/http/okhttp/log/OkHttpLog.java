/*
 * Android logging helper that, when okHttpLogEnable is set, tags each message with the caller's
 * file name and prefixes it with the caller's method and line. Each public method captures a stack
 * trace and stores the caller in shared static fields through getMethodNames, then builds the text
 * with createLog. The methods are synchronized on the class, so concurrent calls cannot mix one
 * caller's fields with another caller's text.
 */
package com.zhy.http.okhttp.log;

import android.util.Log;

public class OkHttpLog {
    public static boolean okHttpLogEnable; //log开关

    private static String className;//类名
    private static String methodName;//方法名
    private static int lineNum;//行数

    /**
     * 获取调用OkHttpLog的栈信息
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the logging method that created the Throwable, so index 1 is the code that
        // called it.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNum = sElements[1].getLineNumber();
    }


    /**
     * 获取Log文本
     */
    private static String createLog(String str) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNum).append(")");
        buffer.append(str);
        return buffer.toString();
    }

    public static synchronized void i(String text) {
        if (okHttpLogEnable) {
            StackTraceElement[] sElements = new Throwable().getStackTrace();
            getMethodNames(sElements);
            Log.i(className, createLog(text));
        }
    }

    public static synchronized void d(String text) {
        if (okHttpLogEnable) {
            StackTraceElement[] sElements = new Throwable().getStackTrace();
            getMethodNames(sElements);
            Log.d(className, createLog(text));
        }
    }

    public static synchronized void e(String text) {
        if (okHttpLogEnable) {
            StackTraceElement[] sElements = new Throwable().getStackTrace();
            getMethodNames(sElements);
            Log.e(className, createLog(text));
        }
    }
}
