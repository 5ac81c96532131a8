/*
 * Builds selectable tag lists from string-array resources and sends the chosen tags to the server.
 * Both list methods wrap each resource string in an unselected TagCheckItem, reading resources
 * through the Activity passed at construction. The two mod methods join the chosen tags with
 * single spaces into one string and post it. Competitive tags go to mod_resume with resume_id in
 * the body, and welfare tags go to mod_company_info. Both outcomes are only logged.
 */
package com.gardevel.android_beichoo.request;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TagRequest {
    private Activity activity;
    private ApiClient apiClient = new ApiClient();
    public TagRequest(Activity activity) {

        this.activity = activity;
    }

    /**
     * Creates one unselected TagCheckItem per entry of R.array.competitive_tag, in array order.
     */
    public List getCompetitiveTagArray() {
        String[] competitiveTagArray1 = activity.getResources().getStringArray(R.array.competitive_tag);
        List tagModels = new ArrayList();
        for (String s : competitiveTagArray1) {
            tagModels.add(new TagCheckItem(s, false));
        }
        return tagModels;
    }

    /**
     * Works the same way as getCompetitiveTagArray, but reads R.array.filter_job_profession_array.
     */
    public List getInsdutryTagArray() {
        List tagModels = new ArrayList();
        String[] filter_job_profession_array = activity.getResources().getStringArray(R.array.filter_job_profession_array);
        for (String s : filter_job_profession_array) {
            tagModels.add(new TagCheckItem(s, false));
        }
        return tagModels;
    }

    public void modCompetitive(ArrayList<String> competitiveTags) {
        // Only null is rejected here; an empty list still posts competitive as an empty string.
        if (competitiveTags == null){
            LoggerFactory.getLogger().e("竞争力标签不能为空");
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject responseJson) throws IOException {
                LoggerFactory.getLogger().e("修改竞争力标签成功");
            }
            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                LoggerFactory.getLogger().e("修改竞争力标签失败");
            }
        };

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        StringBuffer competitiveTagString = new StringBuffer();
        // Puts one space between tags and none after the last, so [a, b, c] gives "a b c", and a
        // single tag is sent unchanged.
        for (int i = 0; i < competitiveTags.size(); i++) {
            if (i != competitiveTags.size() - 1)
                competitiveTagString.append(competitiveTags.get(i) + " ");
            else
                competitiveTagString.append(competitiveTags.get(i));
        }
        try {
            // The resume is addressed by MyApplication.resumeId.
            jsonObject.put("resume_id", MyApplication.resumeId);
            // The StringBuffer object itself is put here, while modWelfare puts a String.
            jsonObject.put("competitive", competitiveTagString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // resume_id travels inside the body here, whereas ResumeRequest passes it as the separate
        // top-level argument.
        apiClient.doPost("mod_resume", null, jsonObject, callback,true);
    }

    public void modWelfare(ArrayList<String> welfareTags) {
        // Unlike modCompetitive, an empty list is also rejected, so an empty welfare string is
        // never posted.
        if (welfareTags == null || welfareTags.size() == 0){
            LoggerFactory.getLogger().e("标签不能为空");
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, JSONObject responseJson) throws IOException {
                LoggerFactory.getLogger().e("修改标签成功");
            }
            @Override
            public void onResponseFail(okhttp3.Call request, String message) throws IOException {
                LoggerFactory.getLogger().e("修改标签失败");
            }
        };
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        StringBuffer welfareString = new StringBuffer();
        for (int i = 0; i < welfareTags.size(); i++) {
            if (i != welfareTags.size() - 1)
                welfareString.append(welfareTags.get(i) + " ");
            else
                welfareString.append(welfareTags.get(i));
        }
        try {
            jsonObject.put("welfare", welfareString.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Neither the body nor the top-level argument carries an id; the body holds only welfare.
        apiClient.doPost("mod_company_info", null, jsonObject, callback,true);
    }
}
