/*
 * Tests request signing and reply delivery against the test server that AppTestBase provides. One
 * call is made at a time: the shared recorder callback writes its outcome into the one-slot reply
 * array, and answer() waits for that slot, returns it and empties it before the next call. send()
 * uses a plain OkHttp client instead of ApiClient, so a test sees the server's raw JSON array, a
 * status code then a message. The tests cover the signed URL format and hash, how payloads, server
 * messages and network failures reach the callback, and a call whose screen is destroyed before
 * the reply arrives.
 */
package com.gardevel.android_beichoo.utils.network;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApiClientTest extends AppTestBase {

    /**
     * A one-element array so the anonymous callback can store its result and answer() can poll it;
     * null means no outcome has arrived yet.
     */
    private final Object[] reply = new Object[1];

    /** Keeps what the callback is told: the payload on success, the message on failure. */
    private final ResponseCallback recorder = new ResponseCallback() {
        @Override
        public void onResponseSuccess(Call call, JSONObject response) {
            reply[0] = response;
        }

        @Override
        public void onResponseFail(Call call, String error) {
            reply[0] = error;
        }
    };

    /**
     * Clearing the slot after reading means the next call's outcome can't be confused with this
     * one. A failure with an empty message stores "", which is not null and so still ends the
     * wait.
     */
    private Object answer() {
        waitFor("the reply", () -> reply[0] != null);
        Object answer = reply[0];
        reply[0] = null;
        return answer;
    }

    /**
     * Gives the lowercase hex SHA-1 of the UTF-8 bytes, two digits per byte, 40 characters in all,
     * the same form the sig parameter takes.
     */
    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * A null body makes a GET and any other body a POST with a JSON content type. Element 0 of the
     * parsed array is the server's status: 0 when accepted, -3 for a bad signature.
     */
    private static JSONArray send(String url, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        }
        return JSONArray.parseArray(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    @Test
    public void signedUrlsAreSortedAndSignedAsTheServerChecksThem() throws Exception {
        logIn("13800000050");
        org.json.JSONObject params = new org.json.JSONObject().put("owner", MyApplication.userAccount);
        String url = new SignedUrlBuilder().getUrlSig("user_info", params, null);
        String path = url.substring(server.baseUrl().length());
        // The query keys come in alphabetical order (nonce, owner, ts, user_id) with sig last; the
        // nonce has six digits and sig has 40 hex digits, the length of a SHA-1.
        assertTrue(path, path.matches("/c/1\\.0/user_info\\?nonce=\\d{6}&owner=\\d+&ts=\\d+&user_id=\\d+&sig=[0-9a-f]{40}"));
        // The signature covers the path plus sorted query up to "&sig=", joined by "&" to the
        // session token; the +5 skips over "&sig=" itself.
        String signed = path.substring(0, path.indexOf("&sig="));
        assertEquals(sha1(signed + "&" + MyApplication.userToken), path.substring(path.indexOf("&sig=") + 5));
        assertEquals(0, (int) send(url, null).getInteger(0));

        // A body with spaces, Chinese, a slash and a quote is signed as sent.
        org.json.JSONObject body = new org.json.JSONObject().put("name", "张 三/O'Neil+1");
        // The same body object is given to the signer and then sent as body.toString(). The server
        // accepts it and stores the name character for character, including the space, slash,
        // quote and plus.
        assertEquals(0, (int) send(new SignedUrlBuilder().getUrlSig("mod_user_info", null, body), body.toString()).getInteger(0));
        assertEquals("张 三/O'Neil+1", server.snapshot().getJSONObject("users")
                .getJSONObject(MyApplication.userAccount).getString("name"));

        // Once the in-memory token no longer matches the server's, the URL is signed with the
        // wrong key and the server refuses it with -3 and "invalid sig".
        MyApplication.userToken = "stale";
        JSONArray refused = send(new SignedUrlBuilder().getUrlSig("user_info", null, null), null);
        assertEquals(-3, (int) refused.getInteger(0));
        assertEquals("invalid sig", refused.getString(1));
    }

    @Test
    public void repliesReachTheCallbackAsPayloadMessageOrNetworkError() throws Exception {
        logIn("13800000051");
        ApiClient client = new ApiClient();
        client.doPost("mod_user_info", null, new org.json.JSONObject().put("name", "李雷"), recorder, true);
        // On success the callback gets the server's payload, which for mod_user_info is an empty
        // object.
        assertEquals(new JSONObject(), answer());

        // The server rejects an unknown field with a message. That message reaches onResponseFail
        // as it is, and no toast appears.
        client.doPost("mod_user_info", null, new org.json.JSONObject().put("nickname", "雷"), recorder, true);
        assertEquals("不支持的字段: nickname", answer());
        assertNull(ShadowToast.getTextOfLatestToast());

        // An unknown endpoint fails with an empty message, and the generic network_error toast is
        // shown.
        client.doGet("no_such_endpoint", null, recorder, true, this);
        assertEquals("", answer());
        assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Nothing is expected to listen on loopback port 1, so the connection fails. A new
        // ApiClient is built after the property is set, so this call uses the new host.
        System.setProperty("beichoo.api.host", "http://127.0.0.1:1");
        new ApiClient().doPost("mod_user_info", null, new org.json.JSONObject().put("name", "韩梅梅"), recorder, true);
        assertEquals("", answer());
        assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestCancelledBecauseItsScreenClosedReportsNothing() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        synchronized (server) {
            // The server cannot answer before the screen is gone.
            new ApiClient().doGet("send_captcha", new org.json.JSONObject().put("phone", "13800000052"), recorder, false,
                    screen.get());
            // The screen is destroyed while the server's lock is still held, so the destruction
            // always comes before any reply.
            screen.pause().stop().destroy();
        }
        OkHttpClient http = MyApplication.getInstance().getClient();
        // The wait is on the app's shared client and its dispatcher; idle() then runs any tasks
        // queued on the main looper. This gives any late callback its chance to run before the
        // test checks that nothing was recorded.
        waitFor("the call to end", () -> http.dispatcher().runningCallsCount() == 0);
        idle();
        assertNull(reply[0]);
    }
}
