/*
 * Handles phone login, captcha requests and creating a first resume. A successful login stores the
 * token, phone, user id, resume id and intentions both in UserPrefs and in static fields of
 * MyApplication. It then opens the next screen chosen from the reply and reports to the caller.
 * When the reply lists no resumes, login starts addResume, whose reply fills in the resume id
 * later and independently of the login callback.
 */
package com.gardevel.android_beichoo.request;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.PerfectInformationActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRequest {

    private ApiClient httpClient;
    private static final String TAG = "IM_TEST";
    private String phone;
    private String captcha;
    private UserPrefs userInfo = new UserPrefs();
    private Activity activity;

    /**
     * Leaves captcha null; this form suits requestCaptcha and addResume, which never read it.
     */
    public UserRequest(Activity activity, String phone) {
        this.httpClient = new ApiClient();
        this.phone = phone;
        this.activity = activity;
    }

    /**
     * Carries the captcha that login sends, with the phone as the account.
     */
    public UserRequest(String phone, String captcha, Activity activity) {
        this.httpClient = new ApiClient();
        this.phone = phone;
        this.captcha = captcha;
        this.activity = activity;
    }

    public void login(final RequestCallback2 callback) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("account", phone);
            postData.put("captcha", captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback responseCallback = new ResponseCallback() {

            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject serverJson) throws IOException {

                userInfo.setToken(serverJson.getString("token"));
                userInfo.setPHONE(phone);
                userInfo.setUSER_ID(serverJson.getString("user_id"));
                // Only the first entry's resume_id is used when the list holds several.
                JSONArray resumeIDs = serverJson.getJSONArray("resume_list");
                MyApplication.userAccount = serverJson.getString("user_id");
                MyApplication.userToken = serverJson.getString("token");
                // If resume_list is absent or empty, a resume is created. The login flow does not
                // wait for it, so resumeId may still be unset when the next screen opens.
                if (resumeIDs != null && resumeIDs.size() > 0) {
                    String resumeId = resumeIDs.getJSONObject(0).getString("resume_id");
                    userInfo.setRESUME_ID(resumeId);
                    MyApplication.resumeId = resumeId;
                } else {
                    // 没有简历时先创建一份
                    addResume(phone);
                }
                Integer intentions = serverJson.getInteger("intentions");
                Intent i;
                // An info_guide of 1 sends the user to MainActivity and clears the guide flag; any
                // other value opens PerfectInformationActivity.
                if (serverJson.getInteger("info_guide") != 1) {
                    i = new Intent(activity, PerfectInformationActivity.class);
                } else {
                    userInfo.setINFO_GUIDE(false);
                    i = new Intent(activity, MainActivity.class);
                }

                MyApplication.intentionsFlag = intentions;
                userInfo.setINTENTIONS(intentions);

                // The next screen starts before the caller hears of success, and only then is
                // MyApplication asked to finish an activity.
                activity.startActivity(i);
                callback.onSuccess("login", "");
                MyApplication.getInstance().finishActivity();

            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {

                // Failure shows the server message as a toast and passes the caller an empty
                // string.
                ToastUtils.showShortToast(activity, message);
                callback.onFailure("login", "");
            }
        };

        // login is posted with the last flag false, as is the captcha request, while addResume
        // passes true.
        httpClient.doPost("login", null, postData, responseCallback, false);

    }

    public void requestCaptcha(final RequestCallback2 callback) {

        // Requests that a captcha be sent to phone. The callback is told about success and failure.
        ResponseCallback responseCallback = new ResponseCallback() {

            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject serverJson) throws IOException {

                // Success carries a fresh placeholder object rather than reply data.
                callback.onSuccess("send_captcha", new Object());
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                callback.onFailure("send_captcha", message);
            }
        };

        JSONObject postData = new JSONObject();
        try {
            postData.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.doGet("send_captcha", postData, responseCallback, false, activity);
    }

    public void addResume(String phone) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("phone", phone);
            JSONObject tempJson = new JSONObject();
            // A new resume starts with a fixed default objective status.
            tempJson.put("status", "在职-考虑机会");
            postData.put("objective", tempJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject serverJson) throws IOException {
                // Success sets the resume id in the same two places that login uses when a resume
                // already exists.
                MyApplication.resumeId = serverJson.getString("resume_id");
                userInfo.setRESUME_ID(serverJson.getString("resume_id"));
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                // Failure is only logged; no callback exists here, so the resume id stays unset.
                LoggerFactory.getLogger().e("创建简历失败");
            }
        };

        httpClient.doPost("add_resume", null, postData, responseCallback, true);
    }

}
