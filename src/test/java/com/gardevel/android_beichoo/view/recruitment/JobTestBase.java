package com.gardevel.android_beichoo.view.recruitment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentItemBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.recruitment.activity.FilterJobActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Other accounts talk to the backend stand-in over its HTTP API (a recruiter posts jobs with add_job);
 * the job seeker uses the app. A recording relay in front of the server keeps the bodies the app sends.
 */
public abstract class JobTestBase extends AppTestBase {

    private HttpServer relay;
    /** Each app call through the relay: endpoint name and its query and body fields. */
    protected final List<JSONObject> sent = new ArrayList<>();

    @After
    public void stopRelay() {
        System.clearProperty("amap.location");
        if (relay != null) {
            relay.stop(0);
        }
    }

    /** Logs the phone in through the API (creating the account) and returns its user id. */
    protected String account(String phone) {
        return logInAs(phone)[0];
    }

    /** A signed call as that phone's account; fails unless it answers code 0. */
    protected JSONObject call(String phone, String name, Object... pairs) {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return callAs(phone, name, body.toJSONString());
    }

    /** A recruiter account with a company; returns its user id. */
    protected String recruiter(String phone, String company, String welfare) {
        String id = account(phone);
        call(phone, "mod_user_info", "name", "王经理", "hr_company", company, "hr_job", "招聘主管");
        call(phone, "mod_company_info", "name", company, "industry", "互联网/IT", "nature", "民营", "scale", "100-499人",
                "welfare", welfare);
        return id;
    }

    /** Posts a job as that recruiter through add_job; fields are name/value pairs. Returns the job id. */
    protected String postJob(String phone, Object... fields) {
        return call(phone, "add_job", fields).getString("job_id");
    }

    /**
     * A seeker whose profile is complete and who holds these intentions (each {function, industry,
     * salary, location}) and a resume (one is added unless the account has one), logged in through
     * the login screen; returns the main screen.
     */
    protected MainActivity seeker(String phone, String[]... intentions) {
        account(phone);
        call(phone, "mod_user_info", "name", "李明", "location", "杭州");
        for (String[] i : intentions) {
            JSONObject intention = new JSONObject(true);
            intention.put("function", i[0]);
            intention.put("industry", i[1]);
            intention.put("salary", i[2]);
            intention.put("location", i[3]);
            call(phone, "mod_user_info", "intentions", new JSONObject(Collections.<String, Object>singletonMap("add", intention)));
        }
        if (call(phone, "user_info", "param_list", Arrays.asList("resume_list")).getJSONArray("resume_list").isEmpty()) {
            call(phone, "add_resume");
        }
        Intent[] next = {logIn(phone)};
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return start(MainActivity.class, next[0]);
    }

    /** Puts a relay in front of the server that records what the app sends. */
    protected void recordRequests() throws IOException {
        relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/", this::relay);
        relay.start();
        System.setProperty("beichoo.api.host", "http://127.0.0.1:" + relay.getAddress().getPort());
    }

    private void relay(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String name = ex.getRequestURI().getRawPath().replace("/c/1.0/", "");
        JSONObject fields = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        fields.put("_name", name);
        synchronized (sent) {
            sent.add(fields);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + uri).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        if (body.length > 0) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
            c.getOutputStream().write(body);
        }
        byte[] reply = readAll(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream());
        ex.sendResponseHeaders(c.getResponseCode(), reply.length == 0 ? -1 : reply.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply);
        out.close();
    }

    /** The body of the last call the app made to that endpoint. */
    protected JSONObject lastSent(String name) {
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (name.equals(sent.get(i).getString("_name"))) {
                    JSONObject j = (JSONObject) sent.get(i).clone();
                    j.remove("_name");
                    return j;
                }
            }
        }
        throw new AssertionError("the app sent no " + name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }

    // ---- screens ----

    /** Hands the finished screen's result back to the screen that started it, as the framework does. */
    protected void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " is still open", finished.isFinishing());
        ShadowActivity s = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
        idle();
    }

    /** The shown view under root whose text is exactly text, or null. */
    protected View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the activity that shows exactly text, or null. */
    protected View find(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        return withText(root, text);
    }

    /** The texts of the shown text views under root, in layout order. */
    protected List<String> texts(View root) {
        layout(root);
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private void collectTexts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the text shown under root (a row, tag or button): the click goes to the view that handles it. */
    protected void tap(View root, String text) {
        layout(root);
        View v = withText(root, text);
        assertNotNull("\"" + text + "\" is not shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Scrolls the list row by row until a row shows text, and taps it there. */
    protected void tapRow(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            layout(rv);
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            if (row != null && withText(row.itemView, text) != null) {
                tap(row.itemView, text);
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** Draws the window of v frame by frame for ms milliseconds, so that views animated while drawn (drawers) move. */
    protected void frames(View v, long ms) {
        View root = v.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < ms; t += 16) {
            advance(16);
            root.draw(new Canvas(bitmap));
        }
        idle();
    }

    /** Lets the main looper run what is due within the next ms milliseconds. */
    protected void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // ---- the job list on tab 1 ----

    protected RecruitmentFragment jobList(MainActivity main) {
        return main.getMain().getFragmentRecruitment();
    }

    protected RecyclerView rows(MainActivity main) {
        return jobList(main).getDataBinding().recruitmentList.getRefreshableView();
    }

    /** Taps the list's filter button and opens the filter screen. */
    protected FilterJobActivity openFilter(MainActivity main) {
        click(view(jobList(main).getDataBinding(), "filterButton"));
        return startNext(FilterJobActivity.class);
    }

    /** Leaves the filter screen by its back button, which hands its choices to the list. */
    protected void leaveFilter(MainActivity main, FilterJobActivity filter) {
        click(filter.findViewById(R.id.left_back));
        returnResult(main, filter);
    }

    /** Waits until the list is not refreshing and shows n rows. */
    protected void waitForRows(final MainActivity main, final int n) {
        waitFor(n + " job rows", () -> !jobList(main).getDataBinding().recruitmentList.isRefreshing()
                && rows(main).getAdapter() != null && rows(main).getAdapter().getItemCount() == n);
        layout(rows(main));
    }

    /** Measures and lays out the window that holds v at its size (480x800 before it has one). */
    protected void layout(View v) {
        measureAndLayout(v);
        idle();
    }

    /** Lays out v's window without running the main looper, so no reply changes the list meanwhile. */
    private void measureAndLayout(View v) {
        View root = v.getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /** The job names the list shows, top to bottom, scrolling row by row. */
    protected List<String> shownNames(MainActivity main) {
        RecyclerView list = rows(main);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            measureAndLayout(list);
            RecruitmentFragmentItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            names.add(((TextView) view(row, "tvName")).getText().toString());
        }
        return names;
    }

    /** Drags the pull-to-refresh view down from the top (or up from the bottom) far enough to refresh. */
    protected void pull(PullToRefreshBase<?> view, boolean down) {
        long t = SystemClock.uptimeMillis();
        float from = down ? 100 : 700;
        float to = down ? 700 : 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, to, 0));
        idle();
    }
}
