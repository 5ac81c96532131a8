/*
 * A logger whose methods all do nothing; LoggerFactory hands out a shared instance of it, and its
 * Logcat subclass overrides every method to write to Logcat.
 */
package com.gardevel.android_beichoo.utils;

public class Logger {
    public void v(String format, Object... args) {
    }

    public void d(String format, Object... args) {
    }

    public void i(String format, Object... args) {
    }

    public void w(String format, Object... args) {
    }

    public void w(Throwable throwable, String format, Object... args) {
    }

    public void e(String format, Object... args) {
    }

    public void e(Throwable throwable, String format, Object... args) {
    }

    public void wtf(String format, Object... args) {
    }

    public void wtf(Throwable throwable, String format, Object... args) {
    }
}
