/*
 * Edits and loads the current resume, keyed by MyApplication.resumeId, while keeping a
 * ResumeViewModel in step. saveStatus first applies one field change to the view model's Resume
 * and then posts the same change to mod_resume, whose outcome is only logged. getBean fetches
 * get_resume_details and maps the response with fastjson into a Resume. It stores that Resume in
 * the view model and passes it to the RequestCallback2 with an empty tag.
 */
package com.gardevel.android_beichoo.request;

import android.app.Activity;

import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.JobObjective;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.viewmodel.ResumeViewModel;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

public class ResumeRequest {

    private ApiClient apiClient;
    private Activity activity;
    private ResumeViewModel resumeStore;
    private RequestCallback2 resultCallback;

    public ResumeRequest(Activity activity, ResumeViewModel resumeStore, RequestCallback2 resultCallback) {

        this.activity = activity;
        this.resumeStore = resumeStore;
        this.resultCallback = resultCallback;
        apiClient = new ApiClient();
    }

    /**
     * Only "status" and "evaluation" are handled. Any other field leaves the body empty, but the
     * Resume is still set back on the view model and the empty change is still posted.
     */
    public void saveStatus(final String field, String value) {
        final JSONObject jsonObject = new JSONObject();
        switch (field) {
            case "status":
                try {
                    // status sits inside a nested objective, both in the body
                    // ({"objective":{"status":value}}) and in the Resume, which gets a new
                    // JobObjective first if it has none.
                    JSONObject objectjsonObject = new JSONObject();
                    objectjsonObject.put("status", value);
                    jsonObject.put("objective", objectjsonObject);
                    if (resumeStore.getResumeBean().getObjective() == null) {
                        resumeStore.getResumeBean().setObjective(new JobObjective());
                    }
                    resumeStore.getResumeBean().getObjective().setStatus(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "evaluation":
                try {
                    jsonObject.put("evaluation", value);
                    resumeStore.getResumeBean().setEvaluation(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Passes the changed Resume back through setResumeBean, so the view model receives it
        // through its setter and not only through the in-place change.
        resumeStore.setResumeBean(resumeStore.getResumeBean());
        JSONObject jsonObjectTop = new JSONObject();
        try {
            // resume_id goes in the separate top-level object, apart from the changed fields in
            // the body.
            jsonObjectTop.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.doPost("mod_resume", jsonObjectTop, jsonObject, new ResponseCallback() {

            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject responseJson) throws IOException {
                LoggerFactory.getLogger().i("修改成功值：" + field + "==" + value);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                LoggerFactory.getLogger().i("修改值失败：" + field + "==" + value);
            }
        },true);
    }

    public void getBean() {
        JSONObject jsonObjectTop = new JSONObject();
        try {
            jsonObjectTop.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.doGet("get_resume_details", jsonObjectTop, new ResponseCallback() {

            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject responseJson) throws IOException {
                // The whole response object is mapped onto Resume, so its fields are read from the
                // top level of responseJson.
                Resume resumeBean = com.alibaba.fastjson.JSONObject.toJavaObject(responseJson, Resume.class);
                resumeStore.setResumeBean(resumeBean);
                resultCallback.onSuccess("",resumeBean);
            }

            // On failure neither the view model nor resultCallback is told anything.
            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {

            }
        }, true,activity);
    }

}
