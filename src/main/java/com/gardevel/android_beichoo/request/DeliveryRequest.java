/*
 * Fetches one page of the user's delivery records from list_delivery_job and passes them to the
 * listener as a JobListPage tagged "apply". fastjson decodes the reply into the same page type
 * that JobRequest uses for job listings.
 */
package com.gardevel.android_beichoo.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;

public class DeliveryRequest {
    private ApiClient httpClient;
    private RequestCallback2 listener;
    private Context context;

    public DeliveryRequest(Context context, RequestCallback2 listener) {
        this.httpClient = new ApiClient();
        this.context = context;
        this.listener = listener;
    }

    /**
     * 投递记录
     * @param page
     * @param pagesize
     */
    public void listDelveryJob(int page,int pagesize) {
        org.json.JSONObject data = new org.json.JSONObject();
        try {
            data.put("pagesize", pagesize);
            data.put("page", page);
        } catch (JSONException e) {
            // A failed put only prints the trace; the request still runs.
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                JobListPage jobListPage = JSONObject.toJavaObject(serverJson, JobListPage.class);
                listener.onSuccess("apply", jobListPage);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                // Failure hands over an empty string, dropping the server message.
                listener.onFailure("apply", "");
            }
        };
        httpClient.doGet("list_delivery_job", data, callback, true, context);
    }
}
