// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** Starts the client; a non-null login info logs in with it at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.get().init(context, info, options);
    }

    /** Every service is the one client object. */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(NimCore.get());
    }

    public static StatusCode getStatus() {
        return NimCore.get().status;
    }
}
