/*
 * Wraps android.util.Log so that every level call, exception call and stack dump writes only while
 * ENABLED is set. formatReqJson cuts long JSON into 2000-character pieces and runs each through
 * formatJSON, which breaks lines and tab-indents by nesting depth, before logging it at error
 * level. The nested Performance class keeps a stack of start times so that begin, elapse and end
 * calls can nest, and it prints elapsed seconds at verbose level with a '>' prefix that grows with
 * depth.
 */
package com.pritefen.live.common.logger;

import android.text.TextUtils;
import android.util.Log;

import com.pritefen.live.enviroment.Constants;

import java.text.DecimalFormat;
import java.util.Stack;

public class Logger {
    /**
     * ENABLED is a static final copy of Constants.IS_DEBUG, so logging cannot be switched on or
     * off at runtime.
     */
    public static final boolean ENABLED = Constants.IS_DEBUG;
    private static final int LOG_MAX_LENGTH = 2000;
    public static final String EXCEPTION = "exception";
    private static final String TAG = "";

    public static String makeTag(Class<?> cls) {
        return cls.getName();
    }

    public static String makeTag(int tabId) {
        return String.valueOf(tabId);
    }

    public static void d(String tag, String msg) {
        if (ENABLED) {
            // Concatenating with "" turns a null tag into the text "null" before it reaches Log,
            // and the other level methods do the same.
            Log.d("" + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (ENABLED) {
            Log.i("" + tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (ENABLED) {
            Log.v("" + tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (ENABLED) {
            Log.w("" + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (ENABLED) {
            Log.e("" + tag, msg);
        }
    }

    public static void exception(String msg) {
        if (ENABLED && !TextUtils.isEmpty(msg)) {
            Log.e(EXCEPTION, msg);
        }
    }

    public static void exception(Exception msg) {
        // A null exception returns before the ENABLED check. A null or empty getMessage() is
        // skipped, and any Exception thrown while reading the message is swallowed, so this call
        // does not pass that failure on.
        if (msg == null) {
            return;
        }
        if (ENABLED) {
            try {
                if (!TextUtils.isEmpty(msg.getMessage())) {
                    Log.e(EXCEPTION, msg.getMessage());
                }
            } catch (Exception e) {
            }
        }
    }

    public static void printStackTrace(String msg) {
        if (ENABLED) {
            StackTraceElement[] elements = new Throwable().getStackTrace();
            // Starting at 1 skips frame 0, which is printStackTrace itself, so the dump begins at
            // its caller and each frame becomes its own debug line tagged with msg.
            for (int index = 1; index < elements.length; index++) {
                d("" + msg, elements[index].toString());
            }
        }
    }

    // Logs the json in chunks of 2000 characters, at most 100 chunks
    public static void formatReqJson(String tag, String json) {
        // For length 4500, [0,2000) goes out as tag+"0" and [2000,4000) as tag+"1". Then 4500 is
        // not above 6000, so [4000,4500) goes out as tag+"2" and the method returns. A length of
        // exactly 2000 gives one piece, an empty string gives one empty piece, and after 100
        // pieces the loop stops and the rest is not logged.
        int index = 0;
        int max = json.length();
        int min = 0;
        int end = 2000;
        while (index < 100) {
            if (max > end) {
                String substring = json.substring(min, end);
                e(tag + index, formatJSON(substring));
                min = end;
                end += 2000;
                index++;
            } else {
                String substring2 = json.substring(min, max);
                e(tag + index, formatJSON(substring2));
                return;
            }
        }
    }

    private static String formatJSON(String s) {
        // index is the current nesting depth. Before each character, if the output just ended a
        // line and the depth is positive, the tabs for that depth are added. For example, {"a":1}
        // becomes "{", newline, tab, "a":1, newline, "}".
        int index = 0;
        StringBuffer json = new StringBuffer();
        String indentStr = "";
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (index > 0 && '\n' == json.charAt(json.length() - 1)) {
                json.append(getLevelStr(index));
            }
            switch (c) {
                case ',':
                    json.append(c + "\n");
                    break;
                case '[':
                case '{':
                    json.append(c + "\n");
                    index++;
                    break;
                // A closing bracket starts its own line at the depth it closes, so it lines up
                // with the line of its opening bracket. On unbalanced input the depth can drop
                // below zero, and getLevelStr then returns an empty string because its loop never
                // runs.
                case ']':
                case '}':
                    json.append("\n");
                    index--;
                    indentStr = getLevelStr(index);
                    json.append(indentStr);
                    json.append(c);
                    break;
                default:
                    json.append(c);
                    break;
            }
        }
        return json.toString();
    }

    private static String getLevelStr(int level) {
        StringBuffer levelStr = new StringBuffer();
        for (int levelI = 0; levelI < level; levelI++) {
            levelStr.append("\t");
        }
        return levelStr.toString();
    }

    /**
     * begin pushes the current nanoTime, elapse reads the top entry without removing it, and end
     * reads the top and then pops it. Each begin should therefore be matched by one end, and
     * elapse or end on an empty stack reports -1.
     */
    public static class Performance {
        private static String PTAG = "PERFORMANCE";
        /**
         * Indexed by stack depth in print: after one begin the depth is 1 and the prefix is empty,
         * and a nested begin at depth 2 gets ">". Depths past the last index reuse the last prefix
         * through the Math.min clamp.
         */
        private static String[] LEVEL = {"", "", ">", ">>", ">>>", ">>>>", ">>>>>", ">>>>>>", ">>>>>>>", ">>>>>>>>", ">>>>>>>>>", ">>>>>>>>>>", ">>>>>>>>>>>", ">>>>>>>>>>>>", ">>>>>>>>>>>>>", ">>>>>>>>>>>>>>", ">>>>>>>>>>>>>>>"};
        private static Stack<Long> mNanoTimeStack = new Stack<>();
        private static long mStartTime = System.nanoTime();
        private static long mTimeStamp = System.nanoTime();
        /**
         * Formats seconds with up to three decimals and a literal s suffix, so 1.23456 prints as
         * 1.235s and the empty-stack value -1 prints as -1s.
         */
        private static DecimalFormat mFormat = new DecimalFormat("###.###s");

        public static void begin() {
            if (Logger.ENABLED) {
                mNanoTimeStack.push(Long.valueOf(System.nanoTime()));
                print(PTAG, "[BEGIN]" + getCallerInfo(), 0.0f);
            }
        }

        public static void elapse() {
            if (Logger.ENABLED) {
                float elapsed = -1.0f;
                if (!mNanoTimeStack.isEmpty()) {
                    elapsed = (System.nanoTime() - mNanoTimeStack.peek().longValue()) / 1.0E9f;
                }
                print(PTAG, "[ELAPSE]" + getCallerInfo(), elapsed);
            }
        }

        public static void end() {
            if (Logger.ENABLED) {
                float elapsed = -1.0f;
                if (!mNanoTimeStack.isEmpty()) {
                    elapsed = (System.nanoTime() - mNanoTimeStack.peek().longValue()) / 1.0E9f;
                }
                // Printing before the pop keeps the prefix of end at the same depth as its begin.
                print(PTAG, "[END]" + getCallerInfo(), elapsed);
                if (!mNanoTimeStack.isEmpty()) {
                    mNanoTimeStack.pop();
                }
            }
        }

        public static void onAppLaunched() {
            // Resets the base for the total time in print(), which otherwise counts from when the
            // Performance class was first initialized.
            mStartTime = System.nanoTime();
            mTimeStamp = System.nanoTime();
        }

        public static void begin(String message) {
            if (Logger.ENABLED) {
                mNanoTimeStack.push(Long.valueOf(System.nanoTime()));
                print(PTAG, "[BEGIN]" + message + getCallerInfo(), 0.0f);
            }
        }

        public static void elapse(String message) {
            if (Logger.ENABLED) {
                float elapsed = -1.0f;
                if (!mNanoTimeStack.isEmpty()) {
                    elapsed = (System.nanoTime() - mNanoTimeStack.peek().longValue()) / 1.0E9f;
                }
                print(PTAG, "[ELAPSE]" + message + getCallerInfo(), elapsed);
            }
        }

        public static void end(String message) {
            if (Logger.ENABLED) {
                float elapsed = -1.0f;
                if (!mNanoTimeStack.isEmpty()) {
                    elapsed = (System.nanoTime() - mNanoTimeStack.peek().longValue()) / 1.0E9f;
                }
                print(PTAG, "[END]" + message + getCallerInfo(), elapsed);
                if (!mNanoTimeStack.isEmpty()) {
                    mNanoTimeStack.pop();
                }
            }
        }

        public static void print() {
            if (Logger.ENABLED) {
                float elapsed = (System.nanoTime() - mStartTime) / 1.0E9f;
                Logger.v(PTAG + "_ELAPSE", getCallerInfo() + " total : " + mFormat.format(elapsed));
            }
        }

        private static String getCallerInfo() {
            // Frame 0 is getCallerInfo and frame 1 is the Performance method that called it, so
            // frame 2 is the code that called begin, elapse, end or print().
            StackTraceElement trace = new Throwable().getStackTrace()[2];
            if (trace == null) {
                return "";
            }
            return trace.toString();
        }

        private static void print(String tag, String message, float value) {
            if (Logger.ENABLED) {
                int stack = mNanoTimeStack.size();
                Logger.v(tag, LEVEL[Math.min(LEVEL.length - 1, stack)] + message + " : " + mFormat.format(value));
            }
        }
    }
}
