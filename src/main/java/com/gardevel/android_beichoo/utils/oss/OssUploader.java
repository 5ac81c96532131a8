/*
 * Uploads a list of image byte arrays to an OSS bucket one after another on the calling thread,
 * then reports the result through an UploadCallback. The endpoint and bucket are read from static
 * fields in MyApplication, and are filled from the "oss_env" API when the bucket is still empty.
 * Each upload is signed by a credential provider that posts the string to sign to "oss_token" and
 * returns the signature from the reply. Object keys combine the user id, the current second and
 * the list index.
 */
package com.gardevel.android_beichoo.utils.oss;

import okhttp3.Response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.utils.network.ApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds one ApiClient for the env and token calls, and creates a fresh OSS client for every image.
 */
public class OssUploader {

    private ApiClient apiClient;
    /**
     * Overwritten on each loop pass, so after uploadImage it refers to the client built for the
     * last image.
     */
    private OSS ossClient;


    public OssUploader() {
        this.apiClient = new ApiClient();
    }

    /**
     * @param data     要上传的文件数据
     * @param callback 图片上传成功失败监听
     */
    public void uploadImage(List<byte[]> data, final UploadCallback callback) {

        String endpoint = MyApplication.ossEndpoint;
        String bucketname = MyApplication.ossBucket;

        // Endpoint and bucket are fetched once and cached in MyApplication.ossEndpoint and
        // ossBucket. If the reply is missing or its code is not 0, bucketname stays empty.
        if(TextUtils.isEmpty(bucketname)){
            // The reply is parsed as a JSON array: element 0 is a result code and element 1 an
            // object with "bucket" and "endpoint".
            Response response = apiClient.doGetSyn("oss_env",null,true,"upload_img");
            if (response != null) {
                try {
                    String respString = response.body().string();
                    JSONArray respArray = JSON.parseArray(respString);
                    int resCode = respArray.getInteger(0);
                    if (resCode == 0) {
                        JSONObject dataObj = respArray.getJSONObject(1);
                        bucketname = dataObj.getString("bucket");
                        endpoint = dataObj.getString("endpoint");
                        MyApplication.ossEndpoint = endpoint;
                        MyApplication.ossBucket = bucketname;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }



        // Collects the short file names, not the full object keys, of uploads that returned HTTP
        // 200.
        final List<String> imgDatas = new ArrayList<>();
        final List<String> errDatas = new ArrayList<>();


        // Each upload finishes before the next starts, because putObject is the synchronous call
        // in the OSS SDK.
        for (int i = 0; i < data.size(); i++) {
            byte[] bt = data.get(i);

            //鉴权
            OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    String result = null;
                    org.json.JSONObject obj = new org.json.JSONObject();
                    try {
                        // The string to sign is sent as {"content": ...} in the POST body.
                        obj.put("content", content);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    Response response = apiClient.doPostSyc("oss_token",null,obj,true,"upload_img");
                    if (response != null) {
                        try {
                            String respString = response.body().string();
                            JSONArray respArray = JSON.parseArray(respString);
                            int resCode = respArray.getInteger(0);
                            if (resCode == 0) {
                                JSONObject dataObj = respArray.getJSONObject(1);
                                result = dataObj.getString("signature");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    return result;
                }
            };

            // An empty account name falls back to the id stored in UserPrefs.
            String userId = MyApplication.userAccount;
            if("".equals(userId)){
                userId = new UserPrefs().getUSER_ID();
            }

            try {
                // Uses the local endpoint, which may still be the cached value if the env fetch
                // failed.
                ossClient = new OSSClient(MyApplication.getInstance().getApplicationContext(), endpoint, credentialProvider);
                // Seconds precision plus the index keeps names unique within one call: 5000 ms and
                // index 2 give "5_2.png".
                String fileName =  System.currentTimeMillis()/1000 + "_" + i + ".png";
                // The key puts each user's images under an "app_<userId>/" prefix, but only
                // fileName is reported to the callback.
                String objectname = "app_" + userId + "/" + fileName;
                PutObjectRequest putObjectRequest = new PutObjectRequest(bucketname, objectname, bt);
                try {
                    PutObjectResult putObjectResult = ossClient.putObject(putObjectRequest);
                    // Any status other than 200 counts as a failure, even if the SDK raised no
                    // exception.
                    if (putObjectResult.getStatusCode() == 200) {
                        imgDatas.add(fileName);
                    } else {
                        errDatas.add(fileName);
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                    errDatas.add(fileName);
                } catch (ServiceException e) {
                    e.printStackTrace();
                    errDatas.add(fileName);
                }
            } catch (IllegalArgumentException e) {
                // the image is skipped
            }
        }

        // onSuccess gets only uploaded names. If none uploaded, onFailure is called instead.
        if (imgDatas.size() > 0) {
            callback.onSuccess(imgDatas);
        } else {
            callback.onFailure();
        }
    }




}
