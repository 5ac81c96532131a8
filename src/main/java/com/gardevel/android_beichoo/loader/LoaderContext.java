/*
 * Keeps an Android Context and a RequestCallback2, both supplied once at construction and stored
 * in private fields.
 */
package com.gardevel.android_beichoo.loader;

import android.content.Context;

import com.gardevel.android_beichoo.callback.RequestCallback2;

public class LoaderContext {

    private Context context;
    private RequestCallback2 callback;

    public LoaderContext(Context context, RequestCallback2 callback) {
        this.context = context;
        this.callback = callback;
    }

}
