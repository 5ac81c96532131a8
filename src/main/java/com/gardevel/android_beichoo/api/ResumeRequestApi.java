/*
 * Posts an owner id under the name request_resume through ApiClient and relays the outcome to a
 * RequestCallback2, tagged "request_resume" on both success and failure.
 */
package com.gardevel.android_beichoo.api;

import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeRequestApi {

    private ApiClient client = new ApiClient();

    private RequestCallback2 callback;

    public ResumeRequestApi(RequestCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Sends ownerId as "owner". A null ownerId leaves "owner" out, since JSONObject.put
     * with null removes the key.
     */
    public void requestResume(String ownerId) {
        JSONObject body = new JSONObject();

        try {
            body.put("owner", ownerId);
        } catch (JSONException e) {

            // A JSONException is only printed, and the post below still runs.
            e.printStackTrace();
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject data) throws IOException {
                // Success forwards the response's fastjson object unchanged as the data argument,
                // and failure forwards the error text.
                callback.onSuccess("request_resume", data);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String errorMsg) throws IOException {
                callback.onFailure("request_resume", errorMsg);
            }
        };

        client.doPost("request_resume", null, body, responseCallback, true);
    }
}
