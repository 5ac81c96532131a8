// Stand-in for the NetEase NIM SDK (IM client), written from the app's calls.
package com.netease.nimlib.sdk;

/** The result of a service call; the callback runs on the main thread after the call has returned. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
