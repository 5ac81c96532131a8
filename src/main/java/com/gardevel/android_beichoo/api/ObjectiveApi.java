/*
 * Adds, changes and removes entries of the user's intentions by posting to mod_user_info through
 * ApiClient. Each method wraps its arguments in an "intentions" object keyed by the operation
 * name: add, mod or del. Each reports back through RequestCallback2 with that name as the tag and
 * an empty string as the payload or message.
 */
package com.gardevel.android_beichoo.api;

import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjectiveApi {

    private ApiClient client = new ApiClient();

    private RequestCallback2 callback;

    public ObjectiveApi(RequestCallback2 callback) {
        this.callback = callback;
    }

    /**
     * The dict is embedded whole under add, giving {"intentions":{"add":{...}}}.
     */
    public void addObjective(JSONObject indexDict) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject data) throws IOException {
                callback.onSuccess("add", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String errorMsg) throws IOException {
                callback.onFailure("add", "");
            }
        };

        JSONObject body = new JSONObject();
        JSONObject intentions = new JSONObject();
        try {
            intentions.put("add", indexDict);
            body.put("intentions", intentions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the given dict is logged here, not the wrapped body that is sent.
        LoggerFactory.getLogger().e("body" + indexDict.toString());

        client.doPost("mod_user_info", null, body, responseCallback, true);
    }

    /**
     * Pairs indexDict with index inside a mod object; for example, index 1 sends
     * {"intentions":{"mod":{"index_dict":{...},"index":1}}}.
     */
    public void modObjective(JSONObject indexDict , int index) {
        JSONObject body = new JSONObject();
        JSONObject dict = new JSONObject();
        try {
            dict.put("index_dict", indexDict);
            dict.put("index", index);
            JSONObject intentions = new JSONObject();
            intentions.put("mod", dict);
            body.put("intentions", intentions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject data) throws IOException {
                callback.onSuccess("mod", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String errorMsg) throws IOException {
                callback.onFailure("mod", "");
            }
        };

        LoggerFactory.getLogger().e("body" + body.toString());
        client.doPost("mod_user_info", null, body, responseCallback, true);
    }

    /**
     * The index is wrapped in a one-element array, so delObjective(2) sends
     * {"intentions":{"del":[2]}}.
     */
    public void delObjective(int index) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponseSuccess(okhttp3.Call request, com.alibaba.fastjson.JSONObject data) throws IOException {
                callback.onSuccess("del", "");
            }

            @Override
            public void onResponseFail(okhttp3.Call request, String errorMsg) throws IOException {
                callback.onFailure("del", "");
            }
        };

        JSONObject body = new JSONObject();
        JSONObject intentions = new JSONObject();
        // JSONArray.put(int) declares no checked exception, so building the array sits outside the
        // try block.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(index);
        try {
            intentions.put("del", jsonArray);
            body.put("intentions", intentions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        client.doPost("mod_user_info", null, body, responseCallback, true);
    }

}
