/*
 * Walks a new user through the profile-completion screen after the first login, with each change
 * checked on the test server. completeProfile() fills in the name, city, company and job, then a
 * photo. It drives the dialogs and two child screens: for the city and the photo picker, it starts
 * the requested activity by hand and feeds its result back through returnResult(). The find()
 * helpers locate views by type and text in windows that have no binding. One test covers the
 * checks on the screen, the portrait upload and returning to the main screen on a later login. The
 * other checks that the main screen logs in to IM and sends the name, company, job and portrait to
 * the IM server.
 */
package com.gardevel.android_beichoo.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.DialogEditDoubleBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.LoginActivityBinding;
import com.gardevel.android_beichoo.binding.PerfectInformationActivityBinding;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PerfectInformationTest extends AppTestBase {

    /** The first view of that type under the screen's window (showing that text, unless text is null), or null. */
    private static <V extends View> V find(Activity activity, Class<V> type, String text) {
        return find(activity.getWindow().getDecorView(), type, text);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match. A
     * non-null text casts the view to TextView, so text is only meaningful with TextView types;
     * null text matches the first view of the type.
     */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result the picker screen set back to the screen that asked for it. */
    private void returnResult(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private JSONObject profile(String phone) {
        // The server's stored user record for the account behind this phone, taken from a fresh
        // snapshot on each call.
        return server.snapshot().getJSONObject("users").getJSONObject(server.userIdOf(phone));
    }

    /** Fills in name, city, company and job, and a photo from the album, as a new user does after the first login. */
    private void completeProfile(PerfectInformationActivity info, String phone) throws Exception {
        PerfectInformationActivityBinding b = binding(info);
        click(view(b, "nameRow"));
        DialogEditSingleBinding name = boundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        type(name.editText, "张三");
        // Clicking mboundView6 is what sends the name; the wait after it confirms the server
        // stored it.
        click(view(name, "mboundView6"));
        waitFor("the name on the server", () -> "张三".equals(profile(phone).getString("name")));

        click(view(b, "locationRow"));
        Intent cityRequest = nextStarted();
        // The city screen is started with the intent the profile screen sent, so its result can be
        // returned against that same request.
        WorkCityActivity city = start(WorkCityActivity.class, cityRequest);
        waitFor("the hot cities", () -> find(city, TextView.class, "上海") != null);
        click(find(city, TextView.class, "上海"));
        returnResult(city, info, cityRequest);
        waitFor("the city on the server", () -> "上海".equals(profile(phone).getString("location")));

        click(view(b, "companyRow"));
        DialogEditDoubleBinding company = boundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        type(company.etFirst, "北凑科技");
        type((EditText) view(company, "etSecond"), "产品经理");
        click(view(company, "submitButton"));
        waitFor("the company on the server", () -> "产品经理".equals(profile(phone).getString("hr_job")));

        // A 40×40 PNG is written to the public Pictures directory so that the photo picker has at
        // least one image to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(b.photoImage);
        click(view(boundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "albumButton"));
        Intent pickRequest = nextStarted();
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, pickRequest);
        GridView grid = find(picker, GridView.class, null);
        // The first image in the grid is selected, then the first Button in the picker's window is
        // tapped to confirm the choice.
        grid.performItemClick(grid, 0, 0);
        click(find(picker, Button.class, null));
        returnResult(picker, info, pickRequest);
        // The upload is asynchronous; it is finished when a portrait is stored in UserPrefs for
        // later use by IM.
        waitFor("the portrait kept for IM", () -> new UserPrefs().getPortrait() != null);
    }

    @Test
    public void aNewUserCompletesTheProfileAndEntersTheMainScreen() throws Exception {
        String phone = "13800000010";
        PerfectInformationActivity info = start(PerfectInformationActivity.class, logIn(phone));
        PerfectInformationActivityBinding b = binding(info);
        click(view(b, "mainActivityButton"));
        // Continuing before a name and location are set shows a toast and does not leave the
        // screen.
        assertEquals("请填写姓名和所在地", ShadowToast.getTextOfLatestToast());

        completeProfile(info, phone);
        assertEquals("北凑科技/产品经理", b.companyText.getText().toString());
        assertEquals(string(R.string.upload_portrait_success), ShadowToast.getTextOfLatestToast());
        click(view(b, "companyRow"));
        DialogEditDoubleBinding company = boundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Eleven characters is one over the limit, so the job is refused and the company text
        // keeps its old value. dismissLayout then closes the dialog.
        type((EditText) view(company, "etSecond"), "一二三四五六七八九十一");
        click(view(company, "submitButton"));
        assertEquals("职位名最多10个字", ShadowToast.getTextOfLatestToast());
        assertEquals("北凑科技/产品经理", b.companyText.getText().toString());
        click(view(company, "dismissLayout"));
        String photo = profile(phone).getString("portrait");
        // The portrait URL must sit under the server's /oss/beichoo/app_<user id>/ path. The first
        // stored object key is "beichoo/" followed by the URL's part from "app_".
        assertTrue(photo, photo.startsWith(server.baseUrl() + "/oss/beichoo/app_" + server.userIdOf(phone) + "/"));
        assertEquals("beichoo/" + photo.substring(photo.indexOf("app_")), server.snapshot().getJSONArray("objects").getString(0));

        click(view(b, "mainActivityButton"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(info.isFinishing());

        // The next login of this account goes straight to the main screen.
        LoginActivity again = start(LoginActivity.class);
        LoginActivityBinding l = binding(again);
        type(l.accountInput, phone);
        click(l.captchaButton);
        // The wait is on the countdown, not on lastCaptcha, because the code from the first login
        // is still stored and would pass at once.
        waitFor("a new code", () -> l.captchaButton.getText().toString().endsWith("s后重试"));
        type(l.passwordInput, server.lastCaptcha(phone));
        click(l.loginButton);
        waitFor("the main screen", () -> again.isFinishing());
        // Since the profile was completed, this login goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenLogsInToImAndPushesTheNewProfile() throws Exception {
        String phone = "13800000011";
        PerfectInformationActivity info = start(PerfectInformationActivity.class, logIn(phone));
        completeProfile(info, phone);
        click(view(binding(info), "mainActivityButton"));
        startNext(MainActivity.class);

        // The IM account id is "app_im_" followed by the server's user id.
        String accid = "app_im_" + server.userIdOf(phone);
        waitFor("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertEquals(accid, UserPrefs.getLoginInfo().getAccount());
        assertEquals(server.imToken(accid), UserPrefs.getLoginInfo().getToken());
        assertEquals("张三", server.imName(accid));
        waitFor("the profile pushed to IM", () -> imProfile(accid).getString("extension") != null);
        // The IM extension field, decoded by convertCJ, holds the company and job as "company /
        // job".
        assertEquals("北凑科技 / 产品经理", ChatRoomViewModel.convertCJ(imProfile(accid).getString("extension")));
        assertEquals(profile(phone).getString("portrait"), imProfile(accid).getString("avatar"));
        // Once the portrait has been sent to IM, the copy kept in UserPrefs is reset to "".
        assertEquals("", new UserPrefs().getPortrait());
        assertTrue(MainActivity.getModel().initialized);
    }

    /** The profile the IM server holds for that account. */
    private JSONObject imProfile(String accid) throws IOException {
        JSONObject ask = new JSONObject();
        ask.put("accid", accid);
        ask.put("token", server.imToken(accid));
        ask.put("accounts", Collections.singletonList(accid));
        Request request = new Request.Builder().url(server.baseUrl() + "/nim/user/get")
                .post(RequestBody.create(MediaType.parse("application/json"), ask.toJSONString())).build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        return JSON.parseObject(reply).getJSONArray("users").getJSONObject(0);
    }
}
