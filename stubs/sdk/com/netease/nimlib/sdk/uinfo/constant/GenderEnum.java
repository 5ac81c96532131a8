// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    MALE, FEMALE
}
