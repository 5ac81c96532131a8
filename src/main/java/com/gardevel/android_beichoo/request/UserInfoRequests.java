/*
 * Reads and edits the user profile. Lookups go to "user_info" keyed by "owner", and edits post
 * only the changed fields to "mod_user_info". A lookup either fetches the full profile as a
 * PersonalBeen or requests named fields through "param_list" and passes the raw reply on. A
 * portrait change first uploads the bytes through OssUploader on a new thread, then posts the
 * first URL synchronously and reports on the application's handler. Outcomes go to an optional
 * RequestCallback2, which is null after the tag-only constructor, so every use is checked.
 */
package com.gardevel.android_beichoo.request;

import okhttp3.Response;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequests {
    private ApiClient client = new ApiClient();
    private OssUploader uploader = new OssUploader();
    private RequestCallback2 callback;
    /**
     * Only the two GET lookups pass this to ApiClient.
     */
    private Object tag;

    public UserInfoRequests(RequestCallback2 callback, Object tag) {
        this.tag = tag;
        this.callback = callback;
    }

    public UserInfoRequests(Object tag) {
        this.tag = tag;
    }

    /**
     * The owner comes from MyApplication.userAccount, so that must be set first. The converted
     * PersonalBeen is passed on under "user_info" without a null check.
     */
    public void getInformation() {
        JSONObject body = new JSONObject();
        try {
            body.put("owner", MyApplication.userAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                PersonalBeen been = com.alibaba.fastjson.JSONObject.toJavaObject(info, PersonalBeen.class);
                if (callback != null)
                    callback.onSuccess("user_info", been);
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure("user_info", "基本资料请求失败");
            }
        };
        client.doGet("user_info", body, callback1, true, tag);
    }

    /**
     * Same as getInformation() but for a given owner. It reports under the same "user_info" key,
     * so a listener that uses both cannot tell the replies apart by key.
     */
    public void getOtherInformation(String owner) {
        JSONObject body = new JSONObject();
        try {
            body.put("owner", owner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                PersonalBeen been = com.alibaba.fastjson.JSONObject.toJavaObject(info, PersonalBeen.class);
                if (callback != null)
                    callback.onSuccess("user_info", been);
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure("user_info", "基本资料请求失败");
            }
        };
        client.doGet("user_info", body, callback1, true, tag);
    }

    /**
     * Reports only the value stored under param in the reply, not the whole object, with param as
     * the key. If the reply has no such entry, or its value is null, neither callback fires.
     */
    public void getInformation(final String param) {
        JSONObject body = new JSONObject();
        JSONArray paramList = new JSONArray();
        paramList.put(param);
        try {
            body.put("param_list", paramList);
            body.put("owner",MyApplication.userAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                Object object = info.get(param);
                if (object != null) {
                    if (UserInfoRequests.this.callback != null)
                        UserInfoRequests.this.callback.onSuccess(param, object);
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure(param, "基本资料请求失败");
            }
        };
        client.doPost("user_info", null, body, callback1, true);
    }

    /**
     * A null list throws at size(). Any requested fields come back together as the whole reply
     * object under the key "list".
     */
    public void getInformation(List<String> strings) {
        JSONObject body = new JSONObject();
        JSONArray paramList = new JSONArray();
        for (int i = 0; i < strings.size(); i++) {
            paramList.put(strings.get(i));
        }
        try {
            body.put("param_list", paramList);
            body.put("owner", MyApplication.userAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                if (UserInfoRequests.this.callback != null)
                    UserInfoRequests.this.callback.onSuccess("list", info);
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure("list", "基本资料请求失败");
            }
        };
        client.doPost("user_info", null, body, callback1, true);
    }

    /**
     * Same as the list variant, but ownerId is sent as the owner. The reply key is also "list".
     */
    public void getInformation(List<String> strings,String ownerId) {
        JSONObject body = new JSONObject();
        JSONArray paramList = new JSONArray();
        for (int i = 0; i < strings.size(); i++) {
            paramList.put(strings.get(i));
        }
        try {
            body.put("param_list", paramList);
            body.put("owner", ownerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                if (UserInfoRequests.this.callback != null)
                    UserInfoRequests.this.callback.onSuccess("list", info);
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                if (callback != null)
                    callback.onFailure("list", "基本资料请求失败");
            }
        };
        client.doPost("user_info", null, body, callback1, true);
    }

    /**
     * Unlike the resume edits, no id is added; the body holds only the one pair, so ("x", "y")
     * posts {"x":"y"}. The key is echoed back as the callback key.
     */
    public void modifyUserInfo(final String key, String value) {
        JSONObject body = new JSONObject();
        try {
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                LoggerFactory.getLogger().e(key + "修改成功");
                if (callback != null)
                    callback.onSuccess(key, "修改成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                LoggerFactory.getLogger().e(key + "修改失败");
                if (callback != null)
                    callback.onFailure(key, "修改失败");
            }
        };
        client.doPost("mod_user_info", null, body, callback1, true);
    }

    /**
     * The map is also passed as the key, so the listener receives map.toString(), such as "{a=1}",
     * as its key.
     */
    public void modifyUserInfo(HashMap<String, String> map) {
        modifyUserInfo(map, map);
    }

    /**
     * key is used only through toString() when a reply arrives, so a null key throws there rather
     * than here.
     */
    public void modifyUserInfo(final Object key, HashMap<String, String> map) {
        JSONObject body = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                body.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject info) throws IOException {
                LoggerFactory.getLogger().e("用户信息修改成功");
                if (callback != null)
                    callback.onSuccess(key.toString(), "修改成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String Msg) throws IOException {
                LoggerFactory.getLogger().e("修改失败");
                if (callback != null)
                    callback.onFailure(key.toString(), "修改失败");

            }
        };
        client.doPost("mod_user_info", null, body, callback1, true);
    }

    /**
     * Follows the same two-stage flow as the resume portrait change, but it saves the URL as
     * "portrait" through "mod_user_info" and reports under "upPortrait".
     */
    public void modeHeadPhoto(final List<byte[]> datas) {
        final MyApplication app = MyApplication.getInstance();
        UploadCallback callback1 = new UploadCallback() {
            @Override
            public void onSuccess(List<String> urls) {
                JSONObject body = new JSONObject();
                try {
                    // Only the first uploaded URL is saved, and an empty list throws.
                    body.put("portrait", urls.get(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The post runs synchronously on the thread that delivers the upload callback. A
                // null response skips the toast and the listener.
                final Response response = client.doPostSyc("mod_user_info", null, body, true, app);
                if (response != null) {
                    app.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // the server answers with a JSON array whose first element is 0 on success
                                String data = response.body().string();
                                Integer i = com.alibaba.fastjson.JSONArray.parseArray(data).getInteger(0);
                                // A nonzero first element gives no toast and no callback. Only an
                                // IOException while reading the body reports failure.
                                if (i == 0) {
                                    ToastUtils.showShortToast(app, R.string.upload_portrait_success);
                                    if (callback != null)
                                        callback.onSuccess("upPortrait", "成功");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showShortToast(app, R.string.upload_portrait_fail);
                                if (callback != null)
                                    callback.onFailure("upPortrait", "失败");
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
}
