package com.gardevel.android_beichoo.loader;

import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * Test source that answers synchronously: the callback fires before startRequest returns, with an
 * empty tag.
 */
public class ListLoader {

    private RequestCallback2 callback;

    public ListLoader(RequestCallback2 callback) {
        this.callback = callback;
    }

    // Builds 20 placeholder entries from the given prefix instead of querying a server.
    public void startRequest(String prefix) {
        List<String> tempResult = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // With prefix "job" the entries run "job0" to "job19"; a null prefix gives "null0"
            // onward.
            tempResult.add(prefix + i);
        }
        callback.onSuccess("", tempResult);
    }

}
