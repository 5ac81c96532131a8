package com.gardevel.android_beichoo.view.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.wheel.lib.SingleWheelView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the recruiter tests share: logging in, reaching the assistant, dialogs, wheels, lists and setting up what other users hold. */
public abstract class RecruiterTestBase extends AppTestBase {

    protected static final String INFO = "负责安卓客户端的开发与维护，参与需求评审和技术方案设计，"
            + "与后端和设计同事协作完成版本迭代，编写单元测试并持续优化应用的性能和稳定性。";

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final Map<Activity, Intent> intents = new HashMap<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
    }

    /**
     * Starts the screen as the framework does, with its first frame (and so its bindings) done
     * before any reply is handled, as on a phone where the screen draws before the server answers.
     */
    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, viaBinder(intent)).create().start()
                .postCreate(null).resume();
        opened.add(controller);
        intents.put(controller.get(), intent);
        ViewGroup content = (ViewGroup) controller.get().findViewById(android.R.id.content);
        ViewDataBinding b = content.getChildCount() == 0 ? null : DataBindingUtil.getBinding(content.getChildAt(0));
        if (b != null) {
            b.executePendingBindings();
        }
        controller.visible().topActivityResumed(true);
        idle();
        return controller.get();
    }

    /** The next screen the app asked for, opened as {@link #open} does. */
    protected <A extends Activity> A openNext(Class<A> expected) {
        Intent intent = nextStarted();
        assertNotNull("no activity was started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** Lets the server answer every request the app has made, and the app handle the answers. */
    protected void settle() {
        okhttp3.Dispatcher calls = MyApplication.getInstance().getClient().dispatcher();
        await("the server's answers", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        passTime(20);
    }

    /**
     * The screen the finished one covered comes back, in the framework's order: it was stopped
     * meanwhile, restarts, gets the finished screen's result (when it set one) and resumes; then
     * the finished screen is stopped and destroyed.
     */
    protected void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " is still open", finished.isFinishing());
        ActivityController<?> gone = controllerOf(finished);
        gone.pause();
        ActivityController<?> controller = controllerOf(caller);
        controller.pause().stop().restart();
        if (shadowOf(finished).getResultIntent() != null || shadowOf(finished).getResultCode() != Activity.RESULT_CANCELED) {
            shadowOf(caller).receiveResult(intents.get(finished), shadowOf(finished).getResultCode(),
                    viaBinder(shadowOf(finished).getResultIntent()));
        }
        controller.resume();
        gone.stop().destroy();
        opened.remove(gone);
        passTime(20);
    }

    /** A copy of the intent as another screen receives it on a phone (extras parcelled, not shared). */
    private static Intent viaBinder(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not opened by the test");
    }

    /** A photo in the device's gallery. */
    protected File galleryPhoto(String name, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the looper, the clock (frames, delayed posts) and the server run until the condition holds. */
    protected void await(String what, Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                passTime(20);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(30);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Logs in through the login screen, then opens the main screen as the app's next start does. */
    protected MainActivity loggedIn(String phone) {
        logIn(phone);
        return open(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** The personal tab's "招聘助手" row. */
    protected RecruitmentAssistantActivity openAssistant(MainActivity main) {
        MainActivityBinding b = binding(main);
        click(view(b, "personalLayout"));
        PersonalFragmentBinding me = DataBindingUtil.getBinding(main.getMain().getFragmentPersonal().getView());
        click(view(me, "recruitmentLayout"));
        return openNext(RecruitmentAssistantActivity.class);
    }

    /** A signed call as the logged-in user through the app's own client, for what other users hold before a test. */
    protected JSONObject call(String name, String body) {
        try {
            Response response = new ApiClient().doPostSyc(name, null, new org.json.JSONObject(body), true, "setup");
            JSONArray reply = JSONArray.parseArray(response.body().string());
            assertEquals(name + ": " + reply, 0, (int) reply.getInteger(0));
            return reply.getJSONObject(1);
        } catch (Exception e) {
            throw new AssertionError(name, e);
        }
    }

    /** Posts a published job as the logged-in user and returns its id. */
    protected String postJob(String name) {
        return call("add_job", job(name)).getString("job_id");
    }

    protected static String job(String name) {
        return "{\"company_name\":\"北丘科技\",\"function\":\"安卓开发\",\"name\":\"" + name
                + "\",\"salary_from\":\"10000\",\"salary_to\":\"15000\",\"degree_from\":\"本科\",\"work_year\":\"3-5年\","
                + "\"address\":\"浙江省杭州市西湖区文三路90号\",\"area\":\"浙江省|杭州市|西湖区\",\"info\":\"" + INFO
                + "\",\"company_email\":\"hr@beichoo.com\"}";
    }

    protected JSONObject company(String phone) {
        return server.snapshot().getJSONObject("companies").getJSONObject(server.userIdOf(phone));
    }

    /** The dialog on top, which must be showing. */
    protected Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog is not showing", dialog.isShowing());
        return dialog;
    }

    /** Types into the input dialog on top and presses its confirm button. */
    protected void answerDialog(String text) {
        View root = dialog().getWindow().getDecorView();
        type(first(root, EditText.class), text);
        click(first(root, Button.class));
    }

    /** Turns the wheel of the bottom dialog to the item, as a finger does, and confirms. */
    protected void pickWheel(String item) {
        View root = dialog().getWindow().getDecorView();
        SingleWheelView wheel = first(root, SingleWheelView.class);
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        int row = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (item.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                row = i;
            }
        }
        assertTrue("no wheel item " + item, row >= 0);
        // one blank row above the first item (WheelDialog's offset 1)
        wheel.scrollTo(0, (row - 1) * rows.getChildAt(row).getHeight());
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        passTime(1000);
        for (View b : all(root, Button.class)) {
            if ("btnSubmit".equals(b.getResources().getResourceEntryName(b.getId()))) {
                click(b);
            }
        }
    }

    /** Drags the list up at its bottom, as a finger does to load the next page. */
    protected void pullUp(View pullToRefresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        passTime(20);
        float[] ys = {600, 560, 400, 200, 0};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, action, 100, ys[i], 0));
        }
        pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 0, 0));
        idle();
    }

    /** Lets the clock run on, as a user waits (delayed posts fall due). */
    protected void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the text shown under root: the click goes to the nearest view that handles clicks. */
    protected void tap(View root, String text) {
        View v = null;
        for (TextView t : all(root, TextView.class)) {
            if (v == null && t.isShown() && text.equals(t.getText().toString())) {
                v = t;
            }
        }
        assertNotNull("\"" + text + "\" is not shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Scrolls the list to the row that shows the text and taps that row. */
    protected void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(20);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) {
                click(row.itemView);
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** Every text shown under the view, in layout order. */
    protected List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) {
            if (t.isShown() && t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    protected <V extends View> V first(View root, Class<V> type) {
        List<V> found = all(root, type);
        assertTrue("no " + type.getSimpleName(), !found.isEmpty());
        return found.get(0);
    }

    protected <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    protected <B extends ViewDataBinding> B bindingOf(View root) {
        return DataBindingUtil.getBinding(root);
    }
}
