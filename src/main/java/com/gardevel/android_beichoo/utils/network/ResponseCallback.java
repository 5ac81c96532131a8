/*
 * Receives ApiClient's asynchronous results: the payload object on status 0, otherwise an error
 * message, which is empty after network failures.
 */
package com.gardevel.android_beichoo.utils.network;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;

import java.io.IOException;

public interface ResponseCallback {

	void onResponseSuccess(Call call, JSONObject response) throws IOException;
	void onResponseFail(Call call, String error) throws IOException;

}
