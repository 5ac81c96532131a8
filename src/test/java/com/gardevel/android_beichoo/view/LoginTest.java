/*
 * Drives the login flow through Robolectric against the test server, using AppTestBase helpers to
 * start screens, type, click and wait for asynchronous replies. It covers asking for an SMS code,
 * with local phone checks and the countdown. It also covers the first login of a new account,
 * which leads to profile completion and creates a resume, and opening the terms page. The
 * remaining cases are a second login elsewhere that ends this session, and the local and
 * server-side checks on a login attempt. Each test uses its own phone number, so accounts and
 * stored codes on the server don't collide.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.LoginActivityBinding;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * A guest who taps the messages tab is sent to the login screen, and the login activity that
     * was started is returned.
     */
    private LoginActivity loginFromMessagesTab() {
        MainActivity main = start(MainActivity.class);
        click(view(binding(main), "chatLayout"));
        return startNext(LoginActivity.class);
    }

    @Test
    public void aGuestAsksForACodeABadPhoneIsRefusedAndAGoodOneIsSentAndCountsDown() {
        LoginActivityBinding b = binding(loginFromMessagesTab());

        // Ten digits fail the local phone check, so the phone_error toast appears and the button
        // stays enabled without a request being sent.
        type(b.accountInput, "1380000000");
        click(b.captchaButton);
        assertEquals(string(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        assertTrue(b.captchaButton.isEnabled());

        type(b.accountInput, "13800000001");
        click(b.captchaButton);
        // The button is disabled at once, but the "60s后重试" countdown shows only after the reply,
        // so the test waits for it; the server then holds a 4-character code for this phone.
        assertFalse(b.captchaButton.isEnabled());
        waitFor("the countdown", () -> "60s后重试".equals(b.captchaButton.getText().toString()));
        assertEquals(4, server.lastCaptcha("13800000001").length());
    }

    @Test
    public void aNewAccountLogsInGetsAResumeAndIsAskedToCompleteItsProfile() {
        MainActivity main = start(MainActivity.class);
        // logIn returns the intent for the next screen. For a first login that screen is profile
        // completion, and the main screen is finished.
        Intent next = logIn("13800000002");

        assertEquals(PerfectInformationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        String userId = server.userIdOf("13800000002");
        assertEquals(userId, MyApplication.userAccount);
        assertEquals(MyApplication.userToken, new UserPrefs().getToken());
        // The resume is created asynchronously after login. resumeId stays empty until it arrives
        // and then matches the first entry in the server's resume_list.
        waitFor("the new resume", () -> !MyApplication.resumeId.isEmpty());
        JSONObject user = server.snapshot().getJSONObject("users").getJSONObject(userId);
        assertEquals(MyApplication.resumeId, user.getJSONArray("resume_list").getJSONObject(0).getString("resume_id"));
    }

    @Test
    public void theTermsOpenFromTheLoginScreen() throws Exception {
        LoginActivityBinding b = binding(start(LoginActivity.class));
        click(view(b, "serviceProvisionText"));

        ServiceProvisionActivity terms = startNext(ServiceProvisionActivity.class);
        LinearLayout clause = (LinearLayout) terms.findViewById(R.id.clause);
        WebView page = (WebView) clause.getChildAt(0);
        // The terms screen puts a WebView as the first child of its clause layout and loads the
        // bundled clause.html into it; the asset must not be empty.
        assertEquals("file:///android_asset/clause.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(terms.getAssets().open("clause.html").available() > 0);
    }

    @Test
    public void aLoginOnAnotherPhoneEndsThisSessionAtItsNextSignedCall() throws Exception {
        String phone = "13800000006";
        logIn(phone);
        MainActivity main = start(MainActivity.class);
        waitFor("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);

        // A separate client, outside the app, asks for a code and logs the same phone in. This
        // gives the server a new session, so the app's stored token no longer matches.
        OkHttpClient otherPhone = new OkHttpClient();
        otherPhone.newCall(new Request.Builder().url(server.baseUrl() + "/c/1.0/send_captcha?phone=" + phone).build()).execute();
        // The login body is built by hand from the code the server recorded for this phone.
        String body = "{\"account\":\"" + phone + "\",\"captcha\":\"" + server.lastCaptcha(phone) + "\"}";
        otherPhone.newCall(new Request.Builder().url(server.baseUrl() + "/c/1.0/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();

        // Opening the me tab makes the app's next signed call. Its refusal must finish the main
        // screen and clear the logged-in flag, the stored token, the user id and the login info,
        // and must leave IM logged out.
        click(view(binding(main), "personalLayout"));
        waitFor("the screens to close", () -> main.isFinishing());
        assertFalse(MyApplication.isLoggedIn);
        assertEquals("", new UserPrefs().getToken());
        assertEquals("", new UserPrefs().getUSER_ID());
        assertNull(UserPrefs.getLoginInfo());
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void loginChecksPhoneAndCodeLengthsAndAWrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        LoginActivityBinding b = binding(login);

        // The phone is checked before the code, so a ten-digit phone gives phone_error even with a
        // four-character code; a valid phone with a three-character code then gives captcha_error.
        type(b.accountInput, "1380000000");
        type(b.passwordInput, "1234");
        click(b.loginButton);
        assertEquals(string(R.string.phone_error), ShadowToast.getTextOfLatestToast());

        type(b.accountInput, "13800000003");
        type(b.passwordInput, "123");
        click(b.loginButton);
        assertEquals(string(R.string.captcha_error), ShadowToast.getTextOfLatestToast());

        click(b.captchaButton);
        waitFor("the SMS code", () -> server.lastCaptcha("13800000003") != null);
        // Picks a code sure to differ from the real one: "1111" when the server's code is "0000",
        // otherwise "0000".
        String wrong = server.lastCaptcha("13800000003").equals("0000") ? "1111" : "0000";
        type(b.passwordInput, wrong);
        click(b.loginButton);
        // The server's rejection text is shown as a toast. The login button is usable again, no
        // screen is started and the login screen stays open.
        waitForToast("验证码错误");
        assertTrue(b.loginButton.isClickable());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aCodeRequestTheServerRefusesLeavesTheButtonUsable() {
        LoginActivityBinding b = binding(start(LoginActivity.class));
        // The number has eleven digits but starts with 2. The server records no code for it, and
        // the button ends up enabled again.
        type(b.accountInput, "23800000004");
        click(b.captchaButton);
        waitFor("the button to come back", () -> b.captchaButton.isEnabled());
        assertNull(server.lastCaptcha("23800000004"));
    }
}
