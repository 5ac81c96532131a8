/*
 * Holds a ResponseCallback, its OkHttp Call and the parsed reply array, carrying them from
 * OkHttp's callback thread to ApiClient's Handler as a Message object.
 */
package com.gardevel.android_beichoo.utils.network;

import com.alibaba.fastjson.JSONArray;

import okhttp3.Call;

public class PendingResponse {

	private ResponseCallback callback;
	private Call call;
	private JSONArray response;

	public PendingResponse(ResponseCallback callback, Call call, JSONArray response) {
		this.callback = callback;
		this.call = call;
		this.response = response;
	}

	public ResponseCallback getCallback() {
		return callback;
	}

	public Call getCall() {
		return call;
	}

	public JSONArray getResponse() {
		return response;
	}

}
