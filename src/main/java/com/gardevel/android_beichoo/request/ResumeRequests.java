/*
 * Sends resume edits and lookups to the server and reports each outcome to an optional
 * RequestCallback2 under a string key. Most edits post to "mod_resume" with MyApplication.resumeId
 * added. Lookups use "get_resume_details", either as a full GET converted to Resume or as a POST
 * whose "param_list" names the fields wanted. A portrait change runs in two stages: OssUploader
 * receives the image bytes on a new thread, then the first returned URL is posted synchronously
 * and the result is shown on the application's handler. Every listener use is null-checked, so the
 * tag-only constructor gives requests whose outcome nobody hears.
 */
package com.gardevel.android_beichoo.request;

import okhttp3.Response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.utils.oss.OssUploader;
import com.gardevel.android_beichoo.utils.oss.UploadCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the resume endpoints. Every request here names the resume by MyApplication.resumeId
 * under "resume_id", so that value has to be set before any call.
 */
public class ResumeRequests {
    private ApiClient client = new ApiClient();
    private OssUploader uploader = new OssUploader();
    /**
     * Stays null when the tag-only constructor is used, which is why every handler checks it
     * before calling.
     */
    private RequestCallback2 callback;
    /**
     * Only the GET in getResume() passes this to ApiClient; none of the POST calls here take it.
     */
    private Object tag;

    public ResumeRequests(RequestCallback2 callback, Object tag) {
        this.callback = callback;
        this.tag = tag;
    }

    public ResumeRequests(Object tag) {
        this.tag = tag;
    }

    /**
     * The upload runs on a new thread, and the follow-up uses doPostSyc, which hands back a
     * Response directly instead of using a ResponseCallback. Inside the handlers, callback is the
     * outer field, because the upload listener is named callback1.
     */
    public void modifyPortrait(final List<byte[]> datas) {
        final MyApplication app = MyApplication.getInstance();
        UploadCallback callback1 = new UploadCallback() {
            @Override
            public void onSuccess(List<String> urls) {
                JSONObject body = new JSONObject();
                try {
                    // Only the first URL is saved, even if several images were uploaded. An empty
                    // list throws in get(0).
                    String url = urls.get(0);
                    body.put("resume_id", MyApplication.resumeId);
                    body.put("resume_portrait",url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The post runs on whatever thread delivers the upload callback. A null response
                // means no toast is shown and the listener is not told.
                final Response response = client.doPostSyc("mod_resume", null, body, true, app);
                if (response != null) {
                    // Reading the body, the toast and the listener call are all moved onto the
                    // application's handler.
                    app.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // the server answers with a JSON array whose first element is 0 on success
                                String data = response.body().string();
                                Integer i = JSONArray.parseArray(data).getInteger(0);
                                // A nonzero first element produces neither a toast nor a callback.
                                // Only an IOException while reading the body reports failure.
                                if (i == 0) {
                                    ToastUtils.showShortToast(app, R.string.upload_portrait_success);
                                    if (callback != null)
                                        callback.onSuccess("up_resume_portrait", "成功");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showShortToast(app, R.string.upload_portrait_fail);
                                if (callback != null)
                                    callback.onFailure("up_resume_portrait", "失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure() {
                app.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(MyApplication.getInstance(), R.string.upload_portrait_fail);
                    }
                });
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploader.uploadImage(datas, callback1);
            }
        }).start();
    }

    /**
     * param goes in the body position of doPost, while the object holding resume_id goes in the
     * second position, where the other posts here pass null. Success always reports a null payload
     * under "mod_resume".
     */
    public void addResumeExperience(JSONObject param) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject information) throws IOException {
                if (ResumeRequests.this.callback != null)
                    ResumeRequests.this.callback.onSuccess("mod_resume", null);
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String msg) throws IOException {
                if (ResumeRequests.this.callback != null)
                    ResumeRequests.this.callback.onFailure("mod_resume", "resume experience edit failure");
            }
        };
        JSONObject body = new JSONObject();
        try {
            body.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.doPost("mod_resume", body, param, callback, true);
    }

    /**
     * Fetches the whole resume by GET. A null conversion result is reported as a failure with the
     * same key and message as a network failure.
     */
    public void getResume() {
        JSONObject body = new JSONObject();
        try {
            body.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                Resume been = com.alibaba.fastjson.JSONObject.toJavaObject(info, Resume.class);
                if (been != null) {
                    if (callback != null)
                        callback.onSuccess("get_resume_details", been);
                } else {
                    if (callback != null)
                        callback.onFailure("get_resume_details", "获取失败");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure("get_resume_details", "获取失败");
            }
        };
        client.doGet("get_resume_details", body, callback1, true, tag);
    }

    /**
     * Asks for one field by putting it alone in param_list. The raw reply object is passed on
     * without conversion, and the field name is the callback key: param "objective" succeeds as
     * onSuccess("objective", info).
     */
    public void getResume(final String param) {
        JSONObject body = new JSONObject();
        org.json.JSONArray array = new org.json.JSONArray();
        array.put(param);
        try {
            body.put("resume_id", MyApplication.resumeId);
            body.put("param_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                if (callback != null) {
                    callback.onSuccess(param, info);
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure(param, "获取失败");
            }
        };
        client.doPost("get_resume_details", null, body, callback1, true);
    }

    public void getResume(List<String> strings) {
        JSONObject body = new JSONObject();
        org.json.JSONArray array = new org.json.JSONArray();
        // A null list returns before any request, so the listener is never called. An empty list
        // still sends an empty param_list.
        if (strings == null) {
            return;
        }
        for (String str : strings) {
            array.put(str);
        }
        try {
            body.put("resume_id", MyApplication.resumeId);
            body.put("param_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                if (callback != null) {
                    // The partial reply is converted to Resume and reported under
                    // "PartResumeBean". Unlike getResume(), this does not check the conversion
                    // result for null.
                    Resume been = com.alibaba.fastjson.JSONObject.toJavaObject(info, Resume.class);
                    callback.onSuccess("PartResumeBean", been);
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure("PartResumeBean", "获取失败");
            }
        };
        client.doPost("get_resume_details", null, body, callback1, true);
    }

    public void modifyResumeInfo(final String key, String value) {
        JSONObject body = new JSONObject();
        // The "status" key is nested under "objective"; any other key goes at the top level. For
        // example, ("status", "1") sends {"objective":{"status":"1"},"resume_id":…}, and ("x",
        // "y") sends {"x":"y","resume_id":…}.
        switch (key) {
            case "status":
                try {
                    JSONObject modifyStatus = new JSONObject();
                    modifyStatus.put("status", value);
                    body.put("objective", modifyStatus);
                    body.put("resume_id", MyApplication.resumeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    body.put(key, value);
                    body.put("resume_id", MyApplication.resumeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }

        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                // Both outcomes are logged through the logger's error method. The listener always
                // gets "mod_resume" as the key, whatever field was changed.
                LoggerFactory.getLogger().e(key + "修改成功");
                if (callback != null)

                    callback.onSuccess("mod_resume", "修改成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                LoggerFactory.getLogger().e(key + "修改失败");
                if (callback != null)
                    callback.onFailure("mod_resume", "修改失败");
            }
        };
        client.doPost("mod_resume", null, body, callback1, true);
    }

    /**
     * Copies every map entry into the body and reports under params.toString(), so a listener must
     * match against the same map's string form.
     */
    public void modifyResumeInfo(final HashMap<String, String> params) {
        JSONObject body = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                body.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // resume_id is written after the entries, so any "resume_id" entry in params is
            // overwritten by MyApplication.resumeId.
            body.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                LoggerFactory.getLogger().e(params.toString() + "修改成功");
                if (callback != null)
                    callback.onSuccess(params.toString(), "修改成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                LoggerFactory.getLogger().e(params.toString() + "修改失败");
                if (callback != null)
                    callback.onFailure(params.toString(), "修改失败");
            }
        };
        client.doPost("mod_resume", null, body, callback1, true);
    }


    /**
     * params is posted as given, with no resume_id added here. Both outcomes report an empty key
     * and an empty message, so the listener cannot tell this reply from other calls by key.
     */
    public void addCompetitive(JSONObject params) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject information) throws IOException {
                LoggerFactory.getLogger().e("竞争力添加成功");
                if (ResumeRequests.this.callback != null)
                    ResumeRequests.this.callback.onSuccess("", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String msg) throws IOException {
                LoggerFactory.getLogger().e("竞争力添加失败");
                if (ResumeRequests.this.callback != null)
                    ResumeRequests.this.callback.onFailure("", "");
            }
        };
        client.doPost("mod_resume", null, params, callback, true);
    }



    /**
     * Reports under "del" for both outcomes, with an empty message.
     */
    public void del(JSONObject param) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject information) throws IOException {
                LoggerFactory.getLogger().e("经历删除成功");
                if (ResumeRequests.this.callback != null)
                    ResumeRequests.this.callback.onSuccess("del", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String msg) throws IOException {
                LoggerFactory.getLogger().e("经历删除失败");
                if (ResumeRequests.this.callback != null)
                    ResumeRequests.this.callback.onFailure("del", "");
            }
        };
        try {
            // Writes resume_id into the caller's own param object, so that object still carries it
            // after the call.
            param.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerFactory.getLogger().e("body"+param.toString());
        client.doPost("mod_resume", null, param, callback, true);
    }

}
