// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    /** Activity a message notification opens; it gets the messages in extra "com.netease.nim.EXTRA.NOTIFY_CONTENT". */
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
