// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk;

/** Login state of the client; the app tests getValue() == 6 for "logged in" and 3..6 for "online". */
public enum StatusCode {
    UNLOGIN(1), NET_BROKEN(2), LOGINING(4), LOGINED(6), PWD_ERROR(11);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The client will not log in again by itself: the credentials were refused. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }

    /** Logged out or cut off: a new login is needed. */
    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }
}
