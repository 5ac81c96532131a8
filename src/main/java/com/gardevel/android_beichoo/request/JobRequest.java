/*
 * Wraps the job endpoints: listing, searching, details, status changes, collecting and applying.
 * Each method builds an org.json body and creates a ResponseCallback that decodes the fastjson
 * reply where needed. That callback forwards the result to the one shared RequestCallback2 under a
 * tag string. Reads go through doGet with the stored context, while search, search details, status
 * change, collection and delivery go through doPost with no context. The listener tells replies
 * apart only by tag, and several methods reuse or share tags, as noted at each method.
 */
package com.gardevel.android_beichoo.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.dataModel.down.SerializableJob;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;

public class JobRequest {
    private ApiClient httpClient;
    private RequestCallback2 listener;
    /**
     * Held as Object rather than Context and handed unchanged to every doGet call.
     */
    private Object context;

    public JobRequest(Object context, RequestCallback2 callback) {
        this.httpClient = new ApiClient();
        this.context = context;
        this.listener = callback;
    }

    /**
     * 获取职位列表
     */
    public void getListJob(int pageSize, final String status, int page) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                JobListPage jobListPage = JSONObject.toJavaObject(serverJson, JobListPage.class);
                listener.onSuccess(status, jobListPage);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure(status, "");
            }
        };

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("pagesize", pageSize);
            // status is both sent as a filter and used as the reply tag, so a listener running
            // several status lists at once can route each page back by its status.
            jsonObject.put("status", status);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            // A failing put prints its trace, and the listing still goes out with the fields set
            // so far.
            e.printStackTrace();
        }

        httpClient.doGet("list_job", jsonObject, callback, true, context);

    }

    /**
     * 按发布者获取职位列表
     */
    public void getListJob(int pageSize, final String status, int page, String ownerId) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                JobListPage jobListPage = JSONObject.toJavaObject(serverJson, JobListPage.class);
                listener.onSuccess(status, jobListPage);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure(status, "");
            }
        };

        org.json.JSONObject postData = new org.json.JSONObject();
        try {
            postData.put("pagesize", pageSize);
            postData.put("status", status);
            postData.put("page", page);
            // Same listing as the other getListJob, with owner added to narrow it to one
            // publisher. Replies carry the same status tags, so the listener cannot tell the two
            // overloads apart.
            postData.put("owner", ownerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.doGet("list_job", postData, callback, true, context);

    }

    /**
     * 搜索职位
     *
     * @param data
     */
    public void searchListJob(org.json.JSONObject data) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                JobListPage jobListPage = JSONObject.toJavaObject(serverJson, JobListPage.class);
                // A decoded page whose job list is null counts as failure, and the listener then
                // gets the raw server JSON instead of a message string. An empty but present list
                // still counts as success.
                if (jobListPage.getJob_list() == null) {
                    listener.onFailure("search_list_job", serverJson);
                } else {
                    listener.onSuccess("search_list_job", jobListPage);
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure("search_list_job", message);
            }
        };
        // The whole search body is logged at error level before it is sent.
        LoggerFactory.getLogger().e("search" + data.toString());
        // The caller's body is posted as is, so the caller chooses all search fields.
        httpClient.doPost("search_list_job", null, data, callback, true);

    }

    /**
     * 获取职位详情页
     *
     * @param jobId
     * @param owner
     */
    public void getJobDetail(String jobId, String owner) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                // JSONObject.toJavaObject is the same static fastjson conversion as
                // JSON.toJavaObject; here the reply becomes a JobItem.
                JobItem jobItem = JSON.toJavaObject(serverJson, JobItem.class);

                listener.onSuccess("jobDetail", jobItem);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                // Failure uses an empty tag while success uses "jobDetail", so a listener must not
                // rely on the tag to match a failed detail request.
                listener.onFailure("", message);
            }
        };

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("job_id", jobId);
            jsonObject.put("owner", owner);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.doGet("get_job_details", jsonObject, callback, true, context);
    }

    /**
     * Hits the same get_job_details endpoint as getJobDetail, but without owner, and decodes the
     * reply as SerializableJob. Success is also tagged "jobDetail", so the listener has to know
     * which of the two methods it called before casting the result.
     */
    public void getMyJobDetail(String job_id) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {

                SerializableJob serializableJob = JSON.toJavaObject(serverJson, SerializableJob.class);
                listener.onSuccess("jobDetail", serializableJob);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure("", message);
            }
        };

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("job_id", job_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.doGet("get_job_details", jsonObject, callback, true, context);
    }

    public void getSearchJob(String id) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                // The reply is passed through undecoded as the fastjson object.
                listener.onSuccess("search", serverJson);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure("search", message);
            }
        };

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the detail methods, this one posts to search_job_details with the id under "id",
        // not "job_id".
        httpClient.doPost("search_job_details", null, jsonObject, callback, true);
    }

    /**
     * 修改职位状态
     *
     * @param status
     * @param jobId
     */
    public void setJobStatus(final String status, String jobId) {
        // jobId is sent as job_id. status is sent as the new value and also used as the reply tag
        // for both outcomes.
        org.json.JSONObject postData = new org.json.JSONObject();
        try {
            postData.put("job_id", jobId);
            postData.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                listener.onSuccess(status, serverJson);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure(status, message);
            }
        };

        httpClient.doPost("mod_job", null, postData, callback, true);

    }


    /**
     * The caller supplies the whole body. CollectionJobRequest.deleteCollectionJob also posts to
     * this collect_job endpoint, with action "del".
     */
    public void collectionJob(org.json.JSONObject postData) {

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                // Success sends an empty string, so the listener learns only that the call
                // succeeded.
                listener.onSuccess("collection", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure("collection", message);
            }
        };

        httpClient.doPost("collect_job", null, postData, callback, true);

    }

    /**
     * Posts a caller-built body to delivery_resume. Success and failure both carry an empty string
     * under "delivery", so the server's failure message is dropped.
     */
    public void  deliveryResume(org.json.JSONObject postData){

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject serverJson) throws IOException {
                listener.onSuccess("delivery", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                listener.onFailure("delivery", "");
            }
        };

        httpClient.doPost("delivery_resume", null, postData, callback, true);
    }
}
