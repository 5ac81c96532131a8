/*
 * Sends company-profile requests to the server and reports results to an optional
 * RequestCallback2. Reads go to "company_info" with the owner account and, in some overloads, a
 * "param_list" of field names; the reply becomes a CompanyInfoBean or one string value. Writes go
 * to "mod_company_info", either as plain {field: value} bodies or as an "environment" object
 * holding "add", "mod" or "del". Image changes first upload bytes through the shared OssUploader
 * on a new thread. They then post the returned names with a synchronous call and hand the outcome
 * to the application's handler.
 */
package com.gardevel.android_beichoo.request;

import okhttp3.Response;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.utils.oss.OssUploader;
import com.gardevel.android_beichoo.utils.oss.UploadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对公司信息相关的接口进行访问
 */
public class CompanyApi {
    /**
     * One client and one uploader are shared by every call made through this instance.
     */
    private ApiClient client = new ApiClient();
    private OssUploader uploader = new OssUploader();
    /**
     * Passed only to the doGet calls; the doPost and doPostSyc calls here do not take it.
     */
    private Object context;
    /**
     * Stays null when the one-argument constructor is used; every callback checks it first, so
     * requests still run but results are then only logged.
     */
    private RequestCallback2 listener;

    public CompanyApi(Object context) {
        this.context = context;
    }

    public CompanyApi(Object context, RequestCallback2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Fetches the current user's company record with no field list, so the body is just {"owner":
     * account}. A parsed bean goes to onSuccess under the "company_info" tag. A null bean or a
     * failed call goes to onFailure with the same tag.
     */
    public void getCompanyInfo() {
        JSONObject param = new JSONObject();
        try {
            param.put("owner", MyApplication.userAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                // Only a null result counts as failure here, so a reply that fills just some of
                // the bean's fields still reaches onSuccess.
                CompanyInfoBean company = com.alibaba.fastjson.JSONObject.toJavaObject(json, CompanyInfoBean.class);
                if (company != null) {
                    if(listener != null){
                        // The success line is logged only when a listener exists, while the
                        // failure line is logged either way.
                        LoggerFactory.getLogger().e("公司信息获取成功");
                        listener.onSuccess("company_info", company);
                    }
                } else {
                    LoggerFactory.getLogger().e("公司信息获取失败");
                    if(listener != null) listener.onFailure("company_info", "公司信息获取失败");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司信息获取失败");
                if(listener != null) listener.onFailure("company_info", "公司信息获取失败");
            }
        };
        client.doGet("company_info", param, callback, true, context);
    }

    /**
     * Same request plus a "param_list". For example, ["name","logo"] gives {"owner": account,
     * "param_list": ["name","logo"]}. An empty list sends an empty array, and a null list throws
     * from data.size(), which the JSONException catch does not handle.
     */
    public void getCompanyInfo(List<String> data) {
        JSONObject param = new JSONObject();
        try {
            param.put("owner", MyApplication.userAccount);
            JSONArray array = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                array.put(data.get(i));
            }
            param.put("param_list", array);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request still goes out with whatever
            // param already holds.
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                CompanyInfoBean company = com.alibaba.fastjson.JSONObject.toJavaObject(json, CompanyInfoBean.class);
                if (company != null) {
                    if(listener != null){
                        LoggerFactory.getLogger().e("公司信息获取成功");
                        listener.onSuccess("company_info", company);
                    }
                } else {
                    LoggerFactory.getLogger().e("公司信息获取失败");
                    if(listener != null) listener.onFailure("company_info", "公司信息获取失败");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司信息获取失败");
                if(listener != null) listener.onFailure("company_info", "公司信息获取失败");
            }
        };
        client.doGet("company_info", param, callback, true, context);
    }

    /**
     * 获取用户名对应的公司信息
     * @param data 要获取的字段列表
     * @param userName 公司所属的用户名
     */
    public void getCompanyInfo(List<String> data, String userName) {
        // Differs from the one-argument list version only in taking the owner from userName
        // instead of MyApplication.userAccount, so another account's company can be read. Replies
        // use the same "company_info" tag, so a listener cannot tell the two apart by tag.
        JSONObject param = new JSONObject();
        try {
            param.put("owner", userName);
            JSONArray array = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                array.put(data.get(i));
            }
            param.put("param_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                CompanyInfoBean company = com.alibaba.fastjson.JSONObject.toJavaObject(json, CompanyInfoBean.class);
                if (company != null) {
                    if(listener != null){
                        LoggerFactory.getLogger().e("公司信息获取成功");
                        listener.onSuccess("company_info", company);
                    }
                } else {
                    LoggerFactory.getLogger().e("公司信息获取失败");
                    if(listener != null) listener.onFailure("company_info", "公司信息获取失败");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司信息获取失败");
                if(listener != null) listener.onFailure("company_info", "公司信息获取失败");
            }
        };
        client.doGet("company_info", param, callback, true, context);
    }

    /**
     * Asks for one field and reports that field's raw value under the field name itself. For
     * example, getCompanyInfo("email") ends in onSuccess("email", value) or onFailure("email",
     * ...).
     */
    public void getCompanyInfo(String field) {
        JSONObject param = new JSONObject();
        final JSONArray array = new JSONArray();
        array.put(field);
        try {
            param.put("owner", MyApplication.userAccount);
            param.put("param_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                // The value is cast to String, so the field is expected to hold text. A missing
                // key gives null and goes to onFailure with the fixed code "email_null", whatever
                // field was asked for.
                String result = (String) json.get(field);
                if (result != null) {
                    if(listener != null){
                        LoggerFactory.getLogger().e("公司信息获取成功");
                        listener.onSuccess(field, result);
                    }
                } else {
                    LoggerFactory.getLogger().e("公司信息获取失败");
                    if(listener != null) listener.onFailure(field, "email_null");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司信息获取失败");
                if(listener != null) listener.onFailure(field, "公司信息获取失败");
            }
        };
        // Unlike the company_info reads above, this one goes through doPost with a null second
        // argument and no context.
        client.doPost("company_info", null, param, callback, true);
    }

    /**
     * Sends the same one-field request as getCompanyInfo(String) but parses the whole reply into a
     * CompanyInfoBean and reports it under the field name rather than "company_info".
     */
    public void getCompanyEnv(String field) {
        JSONObject param = new JSONObject();
        final JSONArray array = new JSONArray();
        array.put(field);
        try {
            param.put("owner", MyApplication.userAccount);
            param.put("param_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                CompanyInfoBean company = com.alibaba.fastjson.JSONObject.toJavaObject(json, CompanyInfoBean.class);
                if (company != null) {
                    if(listener != null){
                        LoggerFactory.getLogger().e("公司信息获取成功");
                        listener.onSuccess(field, company);
                    }
                } else {
                    LoggerFactory.getLogger().e("公司信息获取失败");
                    if(listener != null) listener.onFailure(field, "email_null");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司信息获取失败");
                if(listener != null) listener.onFailure(field, "公司信息获取失败");
            }
        };
        client.doPost("company_info", null, param, callback, true);
    }

    public void modCompanyInfo(String field, String value){
        JSONObject param = new JSONObject();
        try {
            // The body is just {field: value}, for example {"name": "x"}, with no owner sent.
            // Failure is only logged, so the listener learns of success only.
            param.put(field, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onSuccess passes the fixed text "修改成功" tagged with the field, not anything from the
        // server reply.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                LoggerFactory.getLogger().e("公司 "+field+"修改成功");
                if(listener != null){
                    listener.onSuccess(field, "修改成功");
                }
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司 "+field+"修改失败");
            }
        };
        client.doPost("mod_company_info", null, param, callback, true);
    }

    public void modCompanyInfo(String field, List<List<String>> value){
        JSONObject param = new JSONObject();
        JSONArray array = new JSONArray();
        // Each inner list becomes a nested array, for example [["a","b"],["c"]] gives {field:
        // [["a","b"],["c"]]}. The listener is never told of the result.
        for(List<String> ls : value){
            JSONArray arr = new JSONArray();
            for(String l : ls)
                arr.put(l);
            array.put(arr);
        }
        try {
            param.put(field, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                LoggerFactory.getLogger().e("公司 "+field+"修改成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司 "+field+"修改失败");
            }
        };
        client.doPost("mod_company_info", null, param, callback, true);
    }

    /**
     * Uploads the logo bytes on a new thread, then saves the first returned name as "logo" through
     * a synchronous POST to "mod_company_info".
     */
    public void modCompanyLogo(final List<byte[]> data) {
        final MyApplication app = MyApplication.getInstance();
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(final List<String> result) {
                JSONObject param = new JSONObject();
                try {
                    // Only result.get(0) is used, so with several images only the first name is
                    // saved, and an empty result list throws here.
                    param.put("logo", result.get(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // doPostSyc blocks whichever thread delivered the upload result. A null response
                // ends the flow with no toast and no listener call.
                final Response response = client.doPostSyc("mod_company_info", null, param, true, app);
                if (response != null) {
                    app.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The reply must be a JSON array whose first item is an integer
                                // status. For example, [0] shows the success toast and calls
                                // onSuccess("logo", "成功"), while [1] does nothing visible.
                                int result = com.alibaba.fastjson.JSONArray.parseArray(response.body().string()).getInteger(0);
                                if (result==0) {
                                    ToastUtils.showShortToast(app, R.string.success_upload);
                                    if(listener != null){
                                        listener.onSuccess("logo", "成功");
                                    }
                                }
                            } catch (IOException e) {
                                // A failure while reading the body is only printed, so neither a
                                // toast nor the listener is reached.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                app.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(MyApplication.getInstance(), R.string.fail_upload);
                    }
                });

            }
        };
        // The upload runs on a fresh thread, so this method returns before any result arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploader.uploadImage(data, callback);
            }
        }).start();
    }

    /**
     * 上传公司环境图片。
     * @param data 图片数据
     * @param environment environment数组的引用
     */
    public void addCompanyEnv(final List<byte[]> data, final List<List<String>> environment) {
        // app is captured so the callbacks can reach its handler and show toasts.
        final MyApplication app = MyApplication.getInstance();
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(final List<String> result) {
                JSONObject param = new JSONObject();
                JSONObject env = new JSONObject();
                // This local JSONArray named data shadows the byte-list parameter inside the
                // callback; the thread below still uploads the parameter.
                JSONArray data = new JSONArray();
                for(String str : result){
                    JSONArray arr = new JSONArray();
                    arr.put(str);
                    arr.put("");
                    data.put(arr);
                    //同时添加引用
                    List<String> ls = new ArrayList<>();
                    ls.add(str);
                    ls.add("");
                    // The caller's list is changed here before the server replies, on the thread
                    // that delivered the upload result rather than through the handler. It keeps
                    // the new pairs even if the POST fails or returns a non-zero status.
                    environment.add(ls);
                }
                try {
                    env.put("add", data);
                    param.put("environment", env);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // As in modCompanyLogo, a null response skips the toast and the listener.
                final Response response = client.doPostSyc("mod_company_info", null, param, true, app);
                if (response != null) {
                    app.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // This int named result shadows the uploaded-name list. A status
                                // of 0 shows the toast and reports "add成功" under "environment".
                                int result = com.alibaba.fastjson.JSONArray.parseArray(response.body().string()).getInteger(0);
                                if (result==0) {
                                    ToastUtils.showShortToast(app, R.string.success_upload);
                                    // The request callback is the listener field, reached
                                    // through CompanyApi.this, not the environment parameter.
                                    if(CompanyApi.this.listener != null){
                                        CompanyApi.this.listener.onSuccess("environment", "add成功");
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                app.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(MyApplication.getInstance(), R.string.fail_upload);
                    }
                });

            }
        };
        // The upload again runs off the calling thread, so environment is filled in only later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploader.uploadImage(data, callback);
            }
        }).start();
    }

    /**
     * 修改公司环境
     * @param data 每项为两个字符串的列表
     */
    public void modCompanyEnv(List<List<String>> data){
        // A null or empty list returns at once without sending any request.
        if(data == null || data.size() < 1)
            return;
        JSONObject param = new JSONObject();
        JSONObject env = new JSONObject();
        JSONArray array = new JSONArray();
        for(List<String> ls : data){
            JSONArray arr = new JSONArray();
            // Each pair must have at least two items, since get(0) and get(1) are read and further
            // items are dropped. For example, [["u1","desc"]] sends {"environment": {"mod":
            // [["u1","desc"]]}}.
            arr.put(ls.get(0));
            arr.put(ls.get(1));
            array.put(arr);
        }
        try {
            env.put("mod", array);
            param.put("environment", env);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both outcomes are only logged; the listener is not told.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                LoggerFactory.getLogger().e("公司 environment修改成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司 environment修改失败");
            }
        };
        client.doPost("mod_company_info", null, param, callback, true);
    }

    /**
     * 删除公司环境图片
     * @param data 要删除的环境项
     */
    public void delCompanyEnv(String data){
        // Removes one environment item per call by sending {"environment": {"del": [data]}}. The
        // result is only logged, so callers get no success or failure signal.
        JSONObject param = new JSONObject();
        JSONObject env = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            array.put(data);
            env.put("del", array);
            param.put("environment", env);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call call, com.alibaba.fastjson.JSONObject json) throws IOException {
                LoggerFactory.getLogger().e("公司 environment删除成功");
            }

            @Override
            public void onResponseFail(okhttp3.Call call, String errorMsg) throws IOException {
                LoggerFactory.getLogger().e("公司 environment删除失败");
            }
        };
        client.doPost("mod_company_info", null, param, callback, true);
    }
}
