/*
 * Turns a JobDetail into a flat org.json body and posts it through this instance's ApiClient,
 * either as a new posting or as an edit that also carries job_id. In both paths every "k" in the
 * salary strings becomes "000", and a salary that ends up empty is left out of the body. Only the
 * add path reports to the RequestCallback2 given at construction; the edit path just logs. The
 * storage methods create a new UserPrefs on every call, so the only state held here is the
 * callback and the client.
 */
package com.gardevel.android_beichoo.request;

import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardevel.android_beichoo.dataModel.down.JobDetail;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.callback.RequestCallback2;

/**
 * Builds job posting bodies for add_job and mod_job, and keeps the last entered posting in
 * UserPrefs. Only uploadPost calls resultCallback, so it needs the constructor that sets
 * it.
 */
public class JobRequest2 {
    private RequestCallback2 resultCallback;
    /**
     * One ApiClient per instance, shared by uploadPost and uploadPostEdit.
     */
    private ApiClient apiClient = new ApiClient();

    public JobRequest2() {
    }

    public JobRequest2(RequestCallback2 resultCallback) {

        this.resultCallback = resultCallback;
    }


    /**
     * Sends a new posting, with industry and company_email. The response goes to resultCallback
     * under "add_job", and a failure passes the raw response text.
     */
    public void uploadPost(JobDetail jobDetailRequestBean) {
        // A null posting is logged and dropped, so neither the network nor resultCallback is
        // reached.
        if (jobDetailRequestBean == null) {
            LoggerFactory.getLogger().e("岗位不能为空");
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject responseJson) throws IOException {
                resultCallback.onSuccess("add_job",responseJson);
                LoggerFactory.getLogger().e("岗位发布成功");
            }
            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                LoggerFactory.getLogger().e("岗位发布失败");
                resultCallback.onFailure("add_job",message);
            }
        };
        JSONObject jsonObject = new JSONObject();
        // A JSONException from any put ends the filling early, but the body built so far is still
        // posted after the catch.
        try {

            jsonObject.put("company_name", jobDetailRequestBean.getCompany_name());
            jsonObject.put("function", jobDetailRequestBean.getFunction());
            jsonObject.put("name", jobDetailRequestBean.getName());
            jsonObject.put("industry", jobDetailRequestBean.getIndustry());

            // Every "k" becomes "000", so "8k" is sent as the text "8000" and "8.5k" as "8.5000";
            // the value stays a string, not a number.
            String salaryFrom = jobDetailRequestBean.getSalary_from().replace("k","000");
            // The key is added only when the replaced text is non-empty, so "" leaves salary_from
            // out of the body instead of sending an empty value.
            if (!TextUtils.isEmpty(salaryFrom))
                jsonObject.put("salary_from", salaryFrom);

            String salaryTo = jobDetailRequestBean.getSalary_to().replace("k","000");
            if (!TextUtils.isEmpty(salaryTo))
                jsonObject.put("salary_to", salaryTo);

            jsonObject.put("degree_from", jobDetailRequestBean.getDegree_from());
            jsonObject.put("work_year", jobDetailRequestBean.getWork_year());
            jsonObject.put("address", jobDetailRequestBean.getAddress());
            jsonObject.put("info", jobDetailRequestBean.getInfo());
            jsonObject.put("area", jobDetailRequestBean.getArea());
            jsonObject.put("latitude", jobDetailRequestBean.getLatitude());
            jsonObject.put("longitude", jobDetailRequestBean.getLongitude());
            jsonObject.put("company_email", jobDetailRequestBean.getCompany_email());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No separate top-level object is passed here, unlike the mod_resume calls in
        // ResumeRequest, which send resume_id that way.
        apiClient.doPost("add_job", null, jsonObject, callback,true);
    }
    /**
     * Builds the same body as uploadPost plus job_id and posts it to mod_job. The outcome is only
     * logged and resultCallback is never touched, so this method works with either constructor.
     */
    public void uploadPostEdit(JobDetail jobDetailRequest) {
        if (jobDetailRequest == null) {
            LoggerFactory.getLogger().e("岗位不能为空");
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject responseJson) throws IOException {

                LoggerFactory.getLogger().e("岗位发布成功");
            }
            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                LoggerFactory.getLogger().e("岗位发布失败");
            }
        };
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_name", jobDetailRequest.getCompany_name());
            jsonObject.put("function", jobDetailRequest.getFunction());
            jsonObject.put("name", jobDetailRequest.getName());
            jsonObject.put("industry", jobDetailRequest.getIndustry());
            String salaryFrom = jobDetailRequest.getSalary_from().replace("k","000");
            if (!TextUtils.isEmpty(salaryFrom))
                jsonObject.put("salary_from", salaryFrom);

            String salaryTo = jobDetailRequest.getSalary_to().replace("k","000");
            if (!TextUtils.isEmpty(salaryTo))
                jsonObject.put("salary_to", salaryTo);
            jsonObject.put("degree_from", jobDetailRequest.getDegree_from());
            jsonObject.put("work_year", jobDetailRequest.getWork_year());
            jsonObject.put("address", jobDetailRequest.getAddress());
            jsonObject.put("info", jobDetailRequest.getInfo());
            jsonObject.put("area", jobDetailRequest.getArea());
            jsonObject.put("latitude", jobDetailRequest.getLatitude());
            LoggerFactory.getLogger().e("job_id"+jobDetailRequest.getJob_id());
            // job_id tells mod_job which posting to change; it is sent exactly as getJob_id
            // returns it.
            jsonObject.put("job_id", jobDetailRequest.getJob_id());
            jsonObject.put("longitude", jobDetailRequest.getLongitude());
            jsonObject.put("company_email", jobDetailRequest.getCompany_email());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.doPost("mod_job", null, jsonObject, callback,true);
    }
    /**
     * Returns the posting held in UserPrefs, as written by saveJobInfo. Each call creates a new
     * UserPrefs.
     */
    public JobDetail getLastJobInfo() {

        UserPrefs userPrefs = new UserPrefs();
        return userPrefs.getPostBean();
    }

    /**
     * Stores the whole posting in UserPrefs, where getLastJobInfo reads it back.
     */
    public void saveJobInfo(JobDetail postBean) {
        UserPrefs userPrefs = new UserPrefs();
        userPrefs.setPostBean(postBean);
    }

    /**
     * Writes the company and location fields one by one through separate UserPrefs setters, rather
     * than through the whole JobDetail.
     */
    public void savePartJobInfo(String COMPANY_NAME, String ADDRESS, String POST_LATITUDE, String POST_LONGITUDE, String AREA, String COMPANY_EMAIL) {
        UserPrefs userPrefs = new UserPrefs();
        userPrefs.setCompanyName(COMPANY_NAME);
        userPrefs.setADDRESS(ADDRESS);
        userPrefs.setPOST_LATITUDE(POST_LATITUDE);
        userPrefs.setPOST_LONGITUDE(POST_LONGITUDE);
        userPrefs.setAREA(AREA);
        userPrefs.setCOMPANY_EMAIL(COMPANY_EMAIL);
    }
}
