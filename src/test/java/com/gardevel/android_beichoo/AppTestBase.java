package com.gardevel.android_beichoo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.LoginActivityBinding;
import com.gardevel.android_beichoo.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh backend stand-in, the way a person uses it: start screens as the
 * app starts them, click, type, and let the main looper and the server answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Map<String, String[]> sessions = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // The app keeps its session in static fields; each test starts as a fresh install.
        MyApplication.userAccount = "";
        MyApplication.userToken = "";
        MyApplication.resumeId = "";
        MyApplication.intentionsFlag = 0;
        MyApplication.isLoggedIn = false;
        MyApplication.loginInfo = null;
        MyApplication.ossEndpoint = "";
        MyApplication.ossBucket = "";
        server = StubServer.start();
        System.setProperty("beichoo.api.host", server.baseUrl());
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity with the intent, as the framework would, and lets it settle. */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(app(), type));
    }

    /** The next activity the app asked to start (from any screen), started as the framework would. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A startNext(Class<A> expected) {
        Intent intent = nextStarted();
        if (intent == null) {
            fail("no activity was started, expected " + expected.getSimpleName());
        }
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, intent);
    }

    /** The next intent the app started, or null when none is pending. */
    protected Intent nextStarted() {
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        for (ActivityController<?> c : controllers) {
            if (intent == null) {
                intent = shadowOf(c.get()).getNextStartedActivity();
            }
        }
        return intent;
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper, the HTTP client's threads and the server work until the condition holds. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    protected void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The binding of the activity's content. */
    @SuppressWarnings("unchecked")
    protected <B extends ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return (B) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The first binding found in the view tree under root (a dialog's or sheet's content), or null. */
    @SuppressWarnings("unchecked")
    protected <B extends ViewDataBinding> B boundIn(View root) {
        ViewDataBinding found = DataBindingUtil.getBinding(root);
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = boundIn(((ViewGroup) root).getChildAt(i));
        }
        return (B) found;
    }

    /** A view that a binding class keeps in a private field. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V view(ViewDataBinding binding, String field) {
        try {
            java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (V) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    protected void click(View view) {
        assertTrue("view is not shown", view.isShown());
        view.performClick();
        idle();
    }

    protected String string(int id) {
        return app().getString(id);
    }

    /**
     * Logs in through the login screen with the SMS code the server "sent", and returns the
     * screen that the app opens next.
     */
    protected Intent logIn(String phone) {
        LoginActivity login = start(LoginActivity.class);
        LoginActivityBinding b = binding(login);
        type(b.accountInput, phone);
        click(b.captchaButton);
        // The button counts down once the server has sent the code (a phone may have had one before).
        waitFor("the SMS code", () -> b.captchaButton.getText().toString().endsWith("s后重试"));
        type(b.passwordInput, server.lastCaptcha(phone));
        click(b.loginButton);
        final Intent[] next = new Intent[1];
        waitFor("the screen after login", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs the phone in over HTTP with the SMS code, as that phone's own app would; its user id and token. */
    protected String[] logInAs(String phone) {
        post("send_captcha", "phone=" + phone, "");
        JSONObject login = post("login", "account=" + phone + "&captcha=" + server.lastCaptcha(phone), "");
        String[] session = {login.getString("user_id"), login.getString("token")};
        sessions.put(phone, session);
        return session;
    }

    /**
     * A backend call as another phone's own app makes it, signed with that phone's session (logged
     * in on first use); the payload of [0, payload].
     */
    protected JSONObject callAs(String phone, String name, String body) {
        String[] session = sessions.containsKey(phone) ? sessions.get(phone) : logInAs(phone);
        return signedCall(session[0], session[1], name, body);
    }

    /** A backend call signed as the app signs it for that session; the payload of [0, payload]. */
    protected JSONObject signedCall(String userId, String token, String name, String body) {
        String query = "nonce=" + (100000 + new Random().nextInt(899999)) + "&ts=" + System.currentTimeMillis() / 1000
                + "&user_id=" + userId;
        return post(name, query + "&sig=" + sha1("/c/1.0/" + name + "?" + query + "&" + body + "&" + token), body);
    }

    private JSONObject post(String name, String query, String body) {
        JSONArray reply = JSON.parseArray(postHttp(server.baseUrl() + "/c/1.0/" + name + "?" + query, body));
        assertEquals(name + ": " + reply, 0, reply.getIntValue(0));
        return reply.getJSONObject(1);
    }

    /** An HTTP POST of the JSON body; the reply's text. */
    protected static String postHttp(String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
