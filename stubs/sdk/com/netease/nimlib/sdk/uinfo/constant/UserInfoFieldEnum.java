// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.uinfo.constant;

/** Profile fields for UserService.updateUserInfo: Name, AVATAR, BIRTHDAY, EXTEND take strings, GENDER a GenderEnum. */
public enum UserInfoFieldEnum {
    Name, AVATAR, GENDER, BIRTHDAY, EXTEND
}
