/*
 * Records the file name, method name and line number of element 1 of a given stack trace in shared
 * static fields, then builds a string of the form method(file:line) followed by the message from
 * those fields, so the recording step must run before the building step.
 */
package com.pritefen.live.common.logger;

public class LogDecorator {
    private static String className;
    private static int lineNum;
    private static String methodName;

    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNum = sElements[1].getLineNumber();
    }

    private static String createLog(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNum).append(")");
        buffer.append(log);
        return buffer.toString();
    }

    public static void i(String message) {
    }

    public static void d(String message) {
    }

    public static void e(String message) {
    }
}
