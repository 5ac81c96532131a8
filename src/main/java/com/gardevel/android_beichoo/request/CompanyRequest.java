/*
 * Requests one company's details and delivers them as a CompanyDetailBean under the tag
 * "company_info". The body is built with org.json and the reply is decoded by fastjson. The fields
 * in the body depend on the type argument described on getInformation.
 */
package com.gardevel.android_beichoo.request;

import android.content.Context;

import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.dataModel.down.CompanyDetailBean;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：获取公司的信息
 */

public class CompanyRequest {

    private Context context;
    private RequestCallback2 listener;
    private ApiClient httpClient;

    public CompanyRequest(Context context, RequestCallback2 listener) {
        this.context = context;
        this.listener = listener;
        this.httpClient = new ApiClient();
    }


    /**
     * When type is "beichoo_app", only owner is sent. For any other value, companyName goes out
     * as the company name, together with companyUrl and a fixed "from" marker, and owner is
     * ignored. type must not be null.
     */
    public void getInformation(String companyName, String companyUrl, String type, String owner) {
        JSONObject data = new JSONObject();
        try {
            if (!type.equals("beichoo_app")) {
                data.put("company_name", companyName);
                data.put("company_url", companyUrl);
                data.put("from", "beichoo_search");
            } else
                data.put("owner", owner);
        } catch (JSONException e) {
            // On a put failure, only the trace is printed, and the partly filled body is still
            // sent.
            e.printStackTrace();
        }


        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject serverJson) throws IOException {
                CompanyDetailBean companyInfoBean = com.alibaba.fastjson.JSONObject.toJavaObject(serverJson, CompanyDetailBean.class);
                // Unlike the other request classes here, this class checks the listener for null;
                // with no listener, the result is dropped silently.
                if (listener != null)
                    listener.onSuccess("company_info", companyInfoBean);
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                if (listener != null)
                    listener.onFailure("company_info", "公司信息请求失败");
            }
        };


        // Both branches use the same company_info endpoint through GET; only the fields differ.
        httpClient.doGet("company_info", data, callback, true, context);
    }
}
