/*
 * Builds request URLs from the configured host and version, a path and query parameters, after
 * adding a six-digit nonce and a timestamp in seconds to the parameters. getUrlSig also adds
 * user_id and appends a sig parameter, the SHA-1 hex of a string built from the path, parameters,
 * optional body and user token. getUrl returns the unsigned URL. Both write the added keys into
 * the caller's JSONObject when one is passed.
 */
package com.gardevel.android_beichoo.utils.network;

import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.config.ApiConfig;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedUrlBuilder {
	
	private ApiConfig requestConfig = new ApiConfig();
	private UserPrefs userPrefs = new UserPrefs();;
	private static final SecureRandom nonceRandom = new SecureRandom();

	public SignedUrlBuilder(){

	}

	/**
	 * json String排序
	 * @param requestParamsJson
	 * @return
	 */
	public String sortJson(JSONObject requestParamsJson){
		// Unencoded form, used for the signed string.
		return sortJson(requestParamsJson, false);
	}

	private String sortJson(JSONObject requestParamsJson, boolean encode){
		// Keys are sorted in natural String order and joined as key=value pairs with "&"; only
		// values are URL-encoded. Example: {b:"x y", a:"1"} gives "a=1&b=x y", or "a=1&b=x+y" when
		// encoded.
		ArrayList<String> list = new ArrayList<String>();
		Iterator<String> iterator = requestParamsJson.keys();
		while (iterator.hasNext()){
			list.add(iterator.next());
		}
		Collections.sort(list);
		boolean first = true;
		String result = "";
		for(String key: list){
			try {
				if(first){
					result += key+"="+(encode ? encodeValue(requestParamsJson.getString(key)) : requestParamsJson.getString(key));
					first = false;
				}else{
					result += "&"+key+"="+(encode ? encodeValue(requestParamsJson.getString(key)) : requestParamsJson.getString(key));

				}
			} catch (JSONException e) {
				// A JSONException replaces the whole result, not just one pair, with "sort_error".
				result = "sort_error";
				e.printStackTrace();
				break;
			}
		}
		return  result;
	}

	private static String encodeValue(String value){
		try {
			// UTF-8 is required on every Java platform, so the fallback below is not reached in
			// practice.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * 获取制定签名
	 * @param requestParams
	 * @param bodyParams
	 * @return
	 */
	public String getUrlSig(String query, JSONObject requestParams, JSONObject bodyParams){

		String HOST=requestConfig.getHost();
		String timeStamp = String.valueOf(System.currentTimeMillis()/1000L);
		int number=0;
		String nonce = "";
		// Six digits from 0 to 9 are joined as text, so leading zeros are kept, e.g. "042917".
		for(int i=0;i<6;i++){
			number= nonceRandom.nextInt(10);
			nonce+=number;
		}


		if(requestParams != null){
			try {
				requestParams.put("ts",timeStamp);
				requestParams.put("nonce", nonce);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			requestParams =new JSONObject();
			try {
				requestParams.put("ts",timeStamp);
				requestParams.put("nonce", nonce);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		String user_id=MyApplication.userAccount;
		// The stored user id and token are used only when the in-memory values are empty strings.
		if("".equals(user_id)){
			user_id=userPrefs.getUSER_ID();
		}
		String user_token= MyApplication.userToken;
		if("".equals(user_token)){
			user_token = userPrefs.getToken();
		}


		// 签名前加入 user_id
		try {
			requestParams.put("user_id", user_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The signature uses the unencoded parameters while the URL carries encoded ones, so the
		// two differ whenever a value needs escaping.
		String queryString = sortJson(requestParams);
		String sourceUrl = HOST+requestConfig.getVersion()+query+"?"+sortJson(requestParams, true);

		// The signed string is version+query+"?"+sorted params, then "&"+body JSON if any, then
		// "&"+token. The host is not part of it.
		String sigRawString = requestConfig.getVersion()+query+"?"+queryString;
		if(bodyParams!=null){
			sigRawString+="&"+bodyParams.toString();
		}
		sigRawString+="&"+user_token;
		String signature = "";
		try {
			signature =Sha1Util.hexSha1(sigRawString);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// If SHA-1 is unavailable, the sig value becomes the literal "error".
			signature = "error";
		}
		String urlSig=sourceUrl+"&"+"sig="+signature;
		LoggerFactory.getLogger().e(urlSig);
		return urlSig;
	}

	/**
	 *  HOST+VERSION+query+"?"+json
	 * @param query
	 * @param requestParams
	 * @return url string
	 */
	public String getUrl(String query,JSONObject requestParams){

		// Unsigned variant: same nonce and ts, but no user_id or sig, and values are always
		// URL-encoded.
		String HOST=requestConfig.getHost();
		String timeStamp = String.valueOf(System.currentTimeMillis()/1000L);
		int number=0;
		String nonce = "";
		for(int i=0;i<6;i++){
			number= nonceRandom.nextInt(10);
			nonce+=number;
		}


		if(requestParams !=null){
			try {
				requestParams.put("nonce", nonce);
				requestParams.put("ts",timeStamp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			requestParams =new JSONObject();
			try {
				requestParams.put("nonce", nonce);
				requestParams.put("ts",timeStamp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		String queryString = sortJson(requestParams, true);


		String sortQueryString = requestConfig.getVersion()+query+"?"+queryString;


		String sourceUrl = HOST+sortQueryString;

		LoggerFactory.getLogger().e(sortQueryString);
		LoggerFactory.getLogger().e(sourceUrl);
		return sourceUrl;
	}


}
