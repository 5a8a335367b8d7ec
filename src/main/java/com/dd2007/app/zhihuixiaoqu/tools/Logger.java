/*
 * Static wrappers over android.util.Log that put a fixed prefix on every tag. Debug and error
 * messages are also prefixed with the caller's file, line, method, thread and class, taken from
 * the current stack trace.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.util.Log;

public class Logger {

    private static void debugInternal(String tag, String msg) {
        // The fixed index 4 skips the stack-capture frames and this class's two debug frames. It
        // names the code that called debug() only when debugInternal is reached through exactly
        // one public wrapper.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        String info = buildCallerInfo(ste);
        sb.append(info).append(msg);
        Log.d(getTagPrefix() + tag, sb.toString());
    }

    public static void debug(String msg) {
        debugInternal("", msg);
    }


    public static void infoWithTag(String tag, String msg) {
        Log.i(getTagPrefix() + tag, msg);
    }

    public static void info(String msg) {
        infoWithTag("", msg);
    }

    private static void errorInternal(String tag, String msg) {
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        String info = buildCallerInfo(ste);
        sb.append(info).append(msg);
        Log.e(getTagPrefix() + tag, sb.toString());
    }

    public static void error(String msg) {
        errorInternal("", msg);
    }

    /**
     * This produces, for example, "[ Main.java, lineNumber=12, methodName=onCreate, threadID=1,
     * threadName=main, className=com.example.Main ] ". The trailing space separates it from the
     * message.
     */
    private static String buildCallerInfo(StackTraceElement stackObject) {
        String threadName = Thread.currentThread().getName();
        long threadID = Thread.currentThread().getId();
        String fileName = stackObject.getFileName();
        String methodName = stackObject.getMethodName();
        String className = stackObject.getClassName();
        int lineNumber = stackObject.getLineNumber();

        StringBuilder builder = new StringBuilder();

        // [ fileName, lineNumber, methodName, threadID, threadName, className ]

        builder.append("[ ");

        builder.append(fileName).append(", ");
        builder.append("lineNumber=" + lineNumber).append(", ");
        builder.append("methodName=" + methodName).append(", ");
        builder.append("threadID=" + threadID).append(", ");
        builder.append("threadName=" + threadName).append(", ");
        builder.append("className=" + className).append(" ] ");

        return builder.toString();
    }

    /**
     * With the empty tag that debug(), info() and error() pass, the whole tag is just this prefix.
     */
    private static String getTagPrefix() {
        return "AppLog" + "/.../";
    }
}
