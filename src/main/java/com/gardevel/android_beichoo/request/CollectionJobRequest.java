/*
 * Fetches pages of collected jobs and deletes a collection entry, building each request body with
 * org.json and decoding replies with fastjson. Both methods report through the shared
 * RequestCallback2: a listing arrives as a CollectionPage under the caller's tag, and a deletion
 * under "del". Failures pass an empty string instead of the server message.
 */
package com.gardevel.android_beichoo.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.dataModel.down.CollectionPage;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;

/**
 * 描述：职位收藏
 */

public class CollectionJobRequest {
    private Context context;
    private RequestCallback2 listener;
    private ApiClient httpClient;

    public CollectionJobRequest(Context context, RequestCallback2 callback) {
        this.context = context;
        this.listener = callback;
        this.httpClient = new ApiClient();
    }

    /**
     * tag serves twice: it is the endpoint name given to doGet, and it is the tag the listener
     * sees on both success and failure.
     */
    public void getListJobCollection(int pageSize, final String tag, int page) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                // fastjson maps the reply's fields by name onto CollectionPage.
                CollectionPage jobListPage = JSONObject.toJavaObject(serverJson, CollectionPage.class);
                listener.onSuccess(tag, jobListPage);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure(tag, "");
            }
        };

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("pagesize", pageSize);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            // If a put fails, only the trace is printed, and the request still goes out with
            // whatever fields were already set.
            e.printStackTrace();
        }

        httpClient.doGet(tag, jsonObject, callback, true, context);
    }

    //删除收藏
    public void deleteCollectionJob(String jobId) {
        org.json.JSONObject postData = new org.json.JSONObject();
        try {
            // Deletion posts to the same collect_job endpoint that JobRequest.collectionJob uses;
            // here the body carries action "del" with the job id.
            postData.put("action", "del");
            postData.put("id", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {

                // Success carries an empty string rather than the reply.
                listener.onSuccess("del", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {

                listener.onFailure("del", "");
            }
        };

        httpClient.doPost("collect_job", null, postData, callback, true);

    }
}
