/*
 * Sends a feedback message for the stored user account and reports the outcome to a
 * RequestCallback2. feedback builds a JSON body from the phone number in UserPrefs and the given
 * text. It then posts the body through ApiClient with a ResponseCallback that relays success or
 * failure.
 */
package com.gardevel.android_beichoo.api;

import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackApi {

    private ApiClient client = new ApiClient();

    private UserPrefs userInfo = new UserPrefs();

    private RequestCallback2 callback;

    public FeedbackApi(RequestCallback2 callback) {
        this.callback = callback;
    }

    public void feedback(String content) {
        JSONObject body = new JSONObject();

        // If getPHONE returns null, JSONObject.put drops the "account" key, so the body carries
        // only the content.
        String phone = userInfo.getPHONE();
        try {

            body.put("account", phone);
            body.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject data) throws IOException {
                // Success passes empty strings as both tag and data, while failure forwards the
                // error message.
                callback.onSuccess("", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String errorMsg) throws IOException {
                callback.onFailure("", errorMsg);
            }
        };

        client.doPost("feedback", null, body, responseCallback, true);
    }
}
