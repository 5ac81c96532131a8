package com.gardevel.android_beichoo.view.resume;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.HotCityItemBinding;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.binding.WorkCityActivityBinding;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.view.recruitment.ResumeFragment;
import com.gardevel.android_beichoo.wheel.lib.SingleWheelView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.shadows.ShadowDialog;

import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in job seeker on the main screen, and what the resume screens need besides. */
public abstract class ResumeTestBase extends AppTestBase {

    private final Map<Activity, Intent> opened = new HashMap<>();

    protected static final String PHONE = "13800000001";

    /** Logs in (first time: the account gets a resume) and starts the main screen as the next launch would. */
    protected MainActivity logInToMain(String phone) {
        logIn(phone);
        waitFor("the new resume", () -> !"".equals(MyApplication.resumeId));
        return start(MainActivity.class);
    }

    protected ResumeFragment resumeTab(MainActivity main) {
        MainActivityBinding b = binding(main);
        click(view(b, "resumeLayout"));
        ResumeFragment tab = main.getMain().getFragmentMyResume();
        MyResumeFragmentBinding rb = DataBindingUtil.getBinding(tab.getView());
        later(300);
        waitFor("the resume to load", () -> rb.experiencesList.getAdapter() != null);
        return tab;
    }

    /** Lets the main looper's clock run on, for what the app posts with a delay. */
    protected void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected MyResumeFragmentBinding binding(ResumeFragment tab) {
        return DataBindingUtil.getBinding(tab.getView());
    }

    protected String text(ViewDataBinding b, String field) {
        idle();
        return String.valueOf(((TextView) view(b, field)).getText());
    }

    /** The me tab, once it has the profile. */
    protected PersonalFragmentBinding meTab(MainActivity main) {
        MainActivityBinding b = binding(main);
        click(view(b, "personalLayout"));
        PersonalFragmentBinding me = DataBindingUtil.getBinding(main.getMain().getFragmentPersonal().getView());
        waitFor("the profile", () -> me.getPersonal().getPersonalBeen().getResume_list() != null);
        return me;
    }

    /** The signed-in user's own call to the backend, for putting things in place the way another device would. */
    protected JSONObject api(String name, org.json.JSONObject body) throws Exception {
        Response r = new ApiClient().doPostSyc(name, null, body, true, null);
        JSONArray reply = JSONArray.parseArray(r.body().string());
        assertEquals(reply.toJSONString(), 0, (int) reply.getInteger(0));
        return reply.getJSONObject(1);
    }

    protected JSONObject resume() {
        return server.snapshot().getJSONObject("resumes").getJSONObject(MyApplication.resumeId);
    }

    /** The screen the app opened last, started as the framework would; its intent is kept for its result. */
    protected <A extends Activity> A open(Class<A> type) {
        Intent intent = nextStarted();
        assertNotNull("no screen was opened, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = start(type, intent);
        opened.put(activity, intent);
        return activity;
    }

    /** Hands the finished screen's result back to the screen that opened it for a result. */
    protected void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(opened.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the toolbar's back arrow. */
    protected void back(Activity activity) {
        click(activity.findViewById(R.id.left_back));
    }

    /** Turns a wheel to the item at index and lets it go, as a finger would. */
    protected void spin(SingleWheelView wheel, int index) {
        int rowHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        assertTrue("the wheel is not laid out", rowHeight > 0);
        wheel.scrollTo(0, index * rowHeight);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        later(200);
    }

    /** The row shown at that position of a list. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Drags the list down from its top (down) or up from its end, past the refresh threshold, and lets go. */
    protected void pull(PullToRefreshBase<?> list, boolean down) {
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int from = down ? 10 : 600;
        int to = down ? 610 : 0;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, from + (to - from) / 15, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    /** The period picker: from year/month, to year (null: 至今) and month, then confirm. */
    protected void pickPeriod(int fromYear, int fromMonth, Integer toYear, int toMonth) {
        spin(inDialog(R.id.from_year_picker), fromYear - 1950);
        spin(inDialog(R.id.from_month_picker), fromMonth - 1);
        SingleWheelView to = inDialog(R.id.to_year_picker);
        spin(to, toYear == null ? ((ViewGroup) to.getChildAt(0)).getChildCount() - 3 : toYear - 1950);
        if (toYear != null) {
            spin(inDialog(R.id.to_month_picker), toMonth - 1);
        }
        click(inDialog(R.id.btnSubmit));
    }

    /** Taps a city in the city picker's hot-city grid. */
    protected void pickHotCity(WorkCityActivity picker, String city) {
        WorkCityActivityBinding b = binding(picker);
        waitFor("the city list", () -> b.workCityList.getAdapter() != null);
        GridView hot = (GridView) row(b.workCityList, 0).findViewById(R.id.hot_city_header_view);
        for (int i = 0; i < hot.getChildCount(); i++) {
            HotCityItemBinding item = DataBindingUtil.getBinding(hot.getChildAt(i));
            if (city.equals(item.tagNameText.getText().toString())) {
                click(item.tagNameText);
                return;
            }
        }
        throw new AssertionError("no hot city " + city);
    }

    /** The binding of the dialog on top. */
    protected <B extends ViewDataBinding> B dialogBinding() {
        ViewGroup content = (ViewGroup) dialog().findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The binding of the bottom sheet on top (the photo sheet). */
    protected <B extends ViewDataBinding> B sheetBinding() {
        ViewGroup sheet = (ViewGroup) dialog().findViewById(R.id.design_bottom_sheet);
        return DataBindingUtil.getBinding(sheet.getChildAt(0));
    }

    /** A photo in the device's gallery, as the camera app leaves it. */
    protected File galleryPhoto(String name, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        writePhoto(file, color);
        return file;
    }

    /** In the photo picker: taps the photos at those positions, then "done". */
    protected void tapPhotos(Activity picker, int... positions) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int position : positions) {
            ((GridView) root.getChildAt(1)).performItemClick(null, position, position);
        }
        click(((ViewGroup) root.getChildAt(0)).getChildAt(1));
    }

    protected static void writePhoto(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The device's media store, which the framework asks to index the file an older app hands the
     * camera (Intent.migrateExtraStreamToClipData); it keeps the file's own address.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The bytes the object store serves at that address. */
    protected static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
    }

    protected Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    protected <V extends View> V inDialog(int id) {
        @SuppressWarnings("unchecked")
        V v = (V) dialog().findViewById(id);
        return v;
    }
}
