/*
 * Looks up workplace data for one owner with a GET to workplace and maps the response into
 * ResumeInfo. The result goes to the RequestCallback2 given at construction under the name
 * "workplace". A failure passes an empty message instead of the server's text, and the Object tag
 * is handed to doGet with each request.
 */
package com.gardevel.android_beichoo.request;

import com.alibaba.fastjson.JSON;
import com.gardevel.android_beichoo.dataModel.down.ResumeInfo;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkplaceRequest {
    private ApiClient apiClient;
    private RequestCallback2 resultCallback;
    private Object tag;

    public WorkplaceRequest(RequestCallback2 resultCallback, Object tag) {
        this.tag = tag;
        this.resultCallback = resultCallback;
        apiClient = new ApiClient();
    }

    public void wokPlace(String username) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("owner", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This local shadows the resultCallback field, so the field is reached through
        // WorkplaceRequest.this inside the callback.
        ResponseCallback resultCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject responseJson) throws IOException {
                // The whole response object is mapped onto ResumeInfo, so its fields are read from
                // the top level of responseJson.
                ResumeInfo resultPlace = JSON.toJavaObject(responseJson, ResumeInfo.class);
                WorkplaceRequest.this.resultCallback.onSuccess("workplace", resultPlace);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String responseJson) throws IOException {
                WorkplaceRequest.this.resultCallback.onFailure("workplace", "");
            }
        };
        apiClient.doGet("workplace", jsonObject, resultCallback,true,tag);
    }
}
