/*
 * Hands out loggers. The public getLogger calls always return one shared no-op Logger, whatever
 * the tag. The nested LogcatLogger writes to Logcat with a formatted message, and warnings and
 * errors add the thread id and the calling class and method. getTaggedLogger keeps one
 * LogcatLogger per tag in a lazily created map.
 */
package com.gardevel.android_beichoo.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

/**
 * Loggers are obtained via the {@link #getLogger} methods.
 *
 */
public class LoggerFactory {

    public static final String DEFAULT_TAG = "fanfan";

    /**
     * Returns the shared no-op {@link Logger}.
     */
    public static Logger getLogger() {
        return getLogger(null);
    }

    /**
     * Returns the shared no-op {@link Logger}; the {@code tag} is ignored.
     */
    public static Logger getLogger(String tag) {
        // Lazily created on first request and reused for every later call.
        if (defaultLogger == null)
            defaultLogger = new Logger();
        return defaultLogger;
    }

    private static Logger defaultLogger;

    /**
     * A basic Logger implementation for the Android Logcat log.
     * Tagged using the tag associated with this Logger.
     */
    private static class LogcatLogger extends Logger {
        private String tag;

        /**
         * A null tag falls back to DEFAULT_TAG.
         */
        private LogcatLogger(String tag) {
            if (this.tag == null || tag != this.tag)
                this.tag = (tag == null) ? DEFAULT_TAG : tag;
        }

        @Override
        public void v(String format, Object... args) {
            Log.v(this.tag, formatMessage(format, args));
        }

        @Override
        public void d(String format, Object... args) {
            Log.d(this.tag, formatMessage(format, args));
        }

        @Override
        public void i(String format, Object... args) {
            Log.i(this.tag, formatMessage(format, args));
        }

        @Override
        public void w(String format, Object... args) {
            Log.w(this.tag, withCallerInfo(format, args));
        }

        @Override
        public void w(Throwable throwable, String format, Object... args) {
            Log.w(this.tag, withCallerInfo(format, args), throwable);
        }

        @Override
        public void e(String format, Object... args) {
            Log.e(this.tag, withCallerInfo(format, args));
        }

        @Override
        public void e(Throwable throwable, String format, Object... args) {
            Log.e(this.tag, withCallerInfo(format, args), throwable);
        }

        @Override
        public void wtf(String format, Object... args) {
            Log.wtf(this.tag, withCallerInfo(format, args));
        }

        @Override
        public void wtf(Throwable throwable, String format, Object... args) {
            Log.wtf(this.tag, withCallerInfo(format, args), throwable);
        }

        private String formatMessage(String format, Object... args) {
            // Formatting uses Locale.US, so numbers look the same on every device locale. A null
            // args array returns the format string unchanged.
            return (args != null) ? String.format(Locale.US, format, args) : format;
        }

        private String withCallerInfo(String format, Object... args) {
            String message = formatMessage(format, args);
            // Frames 0 and 1 are this method and the w, e or wtf method that called it, so the
            // search starts at index 2.
            StackTraceElement stack[] = (new Throwable()).fillInStackTrace().getStackTrace();
            for (int i = 2; i < stack.length; i++) {
                if (stack[i].getClass().equals(LogcatLogger.class))
                    continue;
                // The log call func name : Form the full class name, cut the package, cut the inner class name and add method name.
                String func = stack[i].getClassName();
                // Strips the package and then any outer class. For example, com.example.Foo$Bar
                // with method run becomes "Bar.run".
                func = func.substring(func.lastIndexOf('.') + 1);
                func = func.substring(func.lastIndexOf('$') + 1);
                func = func + "." + stack[i].getMethodName();

                // For example, thread 12 gives "[12] Bar.run: message".
                return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), func, message);
            }
            // Used only when the stack has no frame beyond the logger's own calls.
            return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), "<unknown>", message);
        }
    }

    private static HashMap<String, Logger> loggers = null;

    private static Logger getTaggedLogger(String tag) {
        // A null tag shares the DEFAULT_TAG entry.
        if (tag == null)
            tag = DEFAULT_TAG;

        if (loggers == null) {
            // The map is created under the class lock with a second null check, so two threads
            // cannot both create it.
            synchronized (LoggerFactory.class) {
                if (loggers == null)
                    loggers = new HashMap<>();
            }
        }
        Logger result;
        // The first request for a tag creates its logger, and later requests return that same
        // instance.
        if (loggers.containsKey(tag))
            result = loggers.get(tag);
        else {
            result = new LogcatLogger(tag);
            loggers.put(tag, result);
        }

        return result;
    }
}
