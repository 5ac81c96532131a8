/*
 * Reports a request's success or failure, tagged by request, with an untyped payload.
 */
package com.gardevel.android_beichoo.callback;

public interface RequestCallback2 {

    void onSuccess(String tag,Object object);

    void onFailure(String tag,Object object);

}
