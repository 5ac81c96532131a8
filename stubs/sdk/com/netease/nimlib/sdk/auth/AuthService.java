// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Checks the account and token with the server; status LOGINING, then LOGINED or PWD_ERROR. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    /** Ends the session; the status becomes UNLOGIN without an event (the caller knows). */
    void logout();
}
