/*
 * Sends GET and POST requests through the application's shared OkHttpClient, with URLs built by
 * SignedUrlBuilder either signed with the user token or plain. The asynchronous methods wrap every
 * outcome in a PendingResponse and post it to one static Handler. That Handler unpacks the
 * server's JSON array reply and calls the matching ResponseCallback method. The synchronous
 * methods return the raw OkHttp Response to the caller instead, or null. A reply of status -3 with
 * the text "invalid sig" makes the Handler wipe stored login state instead of calling the
 * callback.
 */
package com.gardevel.android_beichoo.utils.network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.IOException;

import org.json.JSONObject;

public class ApiClient {
	private SignedUrlBuilder urlBuilder;
	private OkHttpClient httpClient;
	private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
	
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that initializes
	 * the ApiClient class. Every ResponseCallback method runs on that thread, not on OkHttp's
	 * worker threads.
	 */
	private static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			
			// Message 1 carries a parsed HTTP 200 body shaped as [status, payload]. Status 0
			// passes element 1 as a JSONObject to onResponseSuccess; any other status except the
			// -3 case passes element 1 as a string to onResponseFail.
			case 1:
				PendingResponse pending = (PendingResponse) msg.obj;
				JSONArray response = pending.getResponse();
				ResponseCallback callback = pending.getCallback();
				final Call call = pending.getCall();
				if(response.getInteger(0)== 0){
					try {
						callback.onResponseSuccess(call, response.getJSONObject(1));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else if(response.getInteger(0) == -3&&response.getString(1).equals("invalid sig")){
					// The three random values are read before clearSp and written back after it,
					// so they survive the wipe, and FIRST_OPEN is set to false.
					UserPrefs userPrefs=new UserPrefs();
					String number = userPrefs.getRANDOM_NUMBER_TIME();
					int company = userPrefs.getRANDOM_COMPANYNUMBER();
					int  randomJobNumber = userPrefs.getRANDOM_JOBNUMBER();
					userPrefs.clearSp();
					userPrefs.setFIRST_OPEN(false);
					userPrefs.setRANDOM_NUMBER_TIME(number);
					userPrefs.setRANDOM_COMPANYNUMBER(company);
					userPrefs.setRANDOM_JOBNUMBER(randomJobNumber);
					// After the local logout the callback is never called, and finishActivity is
					// left to close the screens.
					NIMClient.getService(AuthService.class).logout();
					UserPrefs.clearLofinInfo();
					MyApplication.isLoggedIn = false;
					MyApplication.getInstance().finishActivity();
				}else{
					LoggerFactory.getLogger().e("response=====" + response.getString(1));
					try {
						callback.onResponseFail(call, response.getString(1));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
				
			// Message -200 covers transport failures and non-200 HTTP codes. It shows a
			// network-error toast and reports an empty error string, because the array in this
			// message is always empty.
			case -200:
				ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(),
						R.string.network_error);
				PendingResponse pending1 = (PendingResponse) msg.obj;
				LoggerFactory.getLogger().e("response=====ssssssssss");
				ResponseCallback callback1 = pending1.getCallback();
				final Call call1 = pending1.getCall();
				try {
					callback1.onResponseFail(call1, "");
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
	
	public ApiClient(){
		this.urlBuilder = new SignedUrlBuilder();
		this.httpClient = MyApplication.getInstance().getClient();
	}
	
	/**
	 * With iftoken true the URL is signed first, which writes ts, nonce and user_id into
	 * requestParams. Then nothing is sent, and no callback follows, if MyApplication.userAccount
	 * is empty. tag is set on the Request.
	 */
	public void doGet(String query, JSONObject requestParams, final ResponseCallback callback,boolean iftoken,Object tag) {
		String url = "";
		if(iftoken){
			url = urlBuilder.getUrlSig(query, requestParams,null);
			if(TextUtils.isEmpty(MyApplication.userAccount)){
				return;
			}
		}else{
			url = urlBuilder.getUrl(query, requestParams);
		}
		
		Request request = new Request.Builder().tag(tag).url(url).build();
		httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				LoggerFactory.getLogger().e("sssssssssss"+e.getMessage());
				// A cancelled call produces no toast and no onResponseFail.
				if(call.isCanceled()){
					return;
				}
				Message msg = new Message();
				JSONArray response = new JSONArray();
				msg.obj = new PendingResponse(callback,call, response);
				msg.what = -200;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onResponse(Call call, Response httpResponse) throws IOException {
				// The body is read to a string before the status check; string() also closes it on
				// every path.
				String strResponse = httpResponse.body() .string();
				LoggerFactory.getLogger().e("response" + httpResponse.code());
				if (httpResponse.code() == 200) {
					JSONArray response = JSONArray.parseArray(strResponse);
					LoggerFactory.getLogger("code" + response.getInteger(0));
					PendingResponse pending = new PendingResponse(callback, call, response);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = pending;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					JSONArray response = new JSONArray();
					msg.obj = new PendingResponse(callback, call, response);
					msg.what = -200;
					handler.sendMessage(msg);
				}
			}
			
		});
		
	}

	/**
	 * Blocking form of doGet, for use off the main thread. It returns null when signing is
	 * required but no account is set, or on IOException. The caller owns the returned Response and
	 * must close it.
	 */
	public Response doGetSyn(String query, JSONObject requestParams,boolean iftoken,Object tag) {
		String url = "";
		if(iftoken){
			url = urlBuilder.getUrlSig(query, requestParams,null);
			if(TextUtils.isEmpty(MyApplication.userAccount)){
				return null;
			}
		}else{
			url = urlBuilder.getUrl(query, requestParams);
		}

		Request request = new Request.Builder().tag(tag).url(url).build();

		Response httpResponse = null;
		try {
			httpResponse = httpClient.newCall(request).execute();
		} catch (IOException e) {
			e.printStackTrace();
			httpResponse = null;
		}
		return httpResponse;
	}

	/**
	 * Returns the Response only for HTTP 200; any other code closes the body and returns null.
	 * body must be non-null, since its text is the JSON request body and, when signing, part of
	 * the signature.
	 */
	public Response doPostSyc(String query, JSONObject requestParams, JSONObject body,
									boolean iftoken,Object tag){
		String url = "";
		if(iftoken){
			url = urlBuilder.getUrlSig(query, requestParams,body);
			if(TextUtils.isEmpty(MyApplication.userAccount)){
				return null;
			}
		}else{
			url = urlBuilder.getUrl(query, requestParams);
		}

		RequestBody requestBody = RequestBody.create(jsonMediaType, body.toString());

		Request request = new Request.Builder().tag(tag).url(url).post(requestBody).build();
		try {
			Response httpResponse = httpClient.newCall(request).execute();
			if (httpResponse.code() == 200) {
				return  httpResponse;
			}
			httpResponse.body().close();
			return  null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Asynchronous POST using the same Handler protocol as doGet, but with no tag. onFailure posts
	 * -200 for every failure, including a cancelled call.
	 */
	public void doPost(String query, JSONObject requestParams,
					   JSONObject body, final ResponseCallback callback,boolean iftoken) {
		String url = "";
		if(iftoken){
			url = urlBuilder.getUrlSig(query, requestParams,body);
			if(TextUtils.isEmpty(MyApplication.userAccount)){
				return;
			}
		}else{
			url = urlBuilder.getUrl(query, requestParams);
		}
		
		RequestBody requestBody = RequestBody.create(
				jsonMediaType, body.toString());

		Request request = new Request.Builder().url(url).post(requestBody).build();
		httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				LoggerFactory.getLogger().e("sssssssssss"+e.getMessage());
				Message msg = new Message();
				JSONArray response = new JSONArray();
				msg.obj = new PendingResponse(callback,call, response);
				msg.what = -200;
				handler.sendMessage(msg);
			}

			@Override
			public void onResponse(Call call, Response httpResponse) throws IOException {
				String strResponse = httpResponse.body() .string();
				LoggerFactory.getLogger().e("response" + httpResponse.code());
				if (httpResponse.code() == 200) {
					JSONArray response = JSONArray.parseArray(strResponse);
					LoggerFactory.getLogger().e("response" + response.getInteger(0));
					PendingResponse pending = new PendingResponse(callback, call, response);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = pending;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					JSONArray response = new JSONArray();
					msg.obj = new PendingResponse(callback,call, response);
					msg.what = -200;
					handler.sendMessage(msg);
				}
			}
			
		});
	}

}
