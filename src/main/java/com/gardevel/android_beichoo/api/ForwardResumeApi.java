/*
 * Posts a caller-built JSON body under the name forward_resume through ApiClient and relays the
 * result to a RequestCallback2. Both callbacks use "forward_resume" as their tag: success passes
 * the response's fastjson object, and failure passes the error message.
 */
package com.gardevel.android_beichoo.api;

import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.io.IOException;

import org.json.JSONObject;

public class ForwardResumeApi {

    private ApiClient client = new ApiClient();

    private RequestCallback2 callback;

    public ForwardResumeApi(RequestCallback2 callback) {
        this.callback = callback;
    }

    public void forwardResume(JSONObject body) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject data) throws IOException {
                callback.onSuccess("forward_resume", data);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String errorMsg) throws IOException {
                callback.onFailure("forward_resume", errorMsg);
            }
        };

        // The body goes out unchanged, and this class adds no fields of its own.
        client.doPost("forward_resume", null, body, responseCallback, true);
    }
}
