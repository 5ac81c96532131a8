// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public interface UserService {
    /** From the client's cache (own profile, conversation partners, senders); null for an account never seen. */
    NimUserInfo getUserInfo(String account);

    /** Changes the own profile at once in the cache, then on the server. */
    void updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
