/*
 * Fetches the resume attached to a delivery by sending a GET to "open_delivery_resume_details"
 * with a "delivery_id" body. fastjson turns the reply object into a Resume, which is reported
 * through the RequestCallback2 given at construction. Success and failure both use the endpoint
 * name as the callback key, so one listener can tell this reply apart from others.
 */
package com.gardevel.android_beichoo.request;

import com.alibaba.fastjson.JSON;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryResumeRequests {
    private ApiClient client = new ApiClient();
    private RequestCallback2 callback;
    private Object tag;

    public DeliveryResumeRequests(RequestCallback2 callback, Object tag) {
        this.callback = callback;
        this.tag = tag;
    }


    public void getOtherResume(String deliveryId) {
        JSONObject body = new JSONObject();
        try {
            body.put("delivery_id", deliveryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The local named callback shadows the field, so the handlers reach the caller's listener
        // through DeliveryResumeRequests.this. That listener is called with no null check, so it
        // must be non-null.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                Resume been = JSON.toJavaObject(info, Resume.class);
                DeliveryResumeRequests.this.callback.onSuccess("open_delivery_resume_details", been);
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                DeliveryResumeRequests.this.callback.onFailure("open_delivery_resume_details", Msg);
            }
        };
        client.doGet("open_delivery_resume_details", body, callback, true, tag);
    }

}
