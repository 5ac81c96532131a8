/*
 * Drives the settings screen through Robolectric, with one test each for feedback, cache clearing
 * with About Us, logout and the blocked-company list. Each test starts SettingActivity and clicks
 * its data-bound rows, reaching them by generated binding field names such as "mboundView1". It
 * then checks the next activity started, the toasts and views shown, and what reached the server
 * snapshot.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.AddIgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.binding.IgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.binding.SettingActivityBinding;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.me.activity.AddIgnoreCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.IgnoreCompanyActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** The name shown in row i of a company list. */
    private static String row(ListView list, int i) {
        // String.valueOf turns whatever item the adapter holds into text through toString, and a
        // null item into "null", so the list need not hold strings.
        return String.valueOf(list.getAdapter().getItem(i));
    }

    @Test
    public void feedbackIsTypedCountedAndSentAndARefusalShowsFailure() {
        logIn("13800000040");
        SettingActivityBinding settings = binding(start(SettingActivity.class));
        // Saving before anything is typed must end in the fail_upload toast; the row is then
        // clicked again to open a fresh editor.
        click(view(settings, "mboundView1"));
        click(startNext(EditInformationActivity.class).findViewById(R.id.save));
        waitForToast(string(R.string.fail_upload));
        click(view(settings, "mboundView1"));
        EditInformationActivity edit = startNext(EditInformationActivity.class);

        type((EditText) view(binding(edit), "mboundView1"), "搜索太慢了");
        // The counter shows typed characters over the limit, so the five characters typed give
        // "5/500".
        assertEquals("5/500", ((TextView) view(binding(edit), "mboundView2")).getText().toString());
        click(edit.findViewById(R.id.save));
        // The editor must already be finishing right after save is clicked, before the success
        // toast is awaited.
        assertTrue(edit.isFinishing());
        waitForToast(string(R.string.success_upload));
        // The stored feedback must carry both the typed text and the logged-in phone number as its
        // account.
        assertEquals("搜索太慢了", server.snapshot().getJSONArray("feedbacks").getJSONObject(0).getString("content"));
        assertEquals("13800000040", server.snapshot().getJSONArray("feedbacks").getJSONObject(0).getString("account"));
    }

    @Test
    public void clearingBothCachesRecountsTheirSizeAndAboutUsOpens() throws Exception {
        // 4096 bytes in the internal cache and 8192 in the external one sum to 12288 bytes, which
        // the screen must show as 12288 / 1024 = "12.00KB".
        File cached = new File(app().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // External storage is marked mounted so the external cache directory can be written and
        // counted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = new File(app().getExternalCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(external)) {
            out.write(new byte[8192]);
        }
        SettingActivityBinding settings = binding(start(SettingActivity.class));
        TextView size = view(settings, "mboundView4");
        assertEquals("12.00KB", size.getText().toString());

        click(view(settings, "mboundView3"));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // After clearing, the size is recounted as "0K" and both files must be gone.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists() || external.exists());

        click(view(settings, "mboundView5"));
        startNext(AboutUsActivity.class);
    }

    @Test
    public void loggingOutClearsTheSessionAndImAndOpensTheLoginScreen() {
        logIn("13800000041");
        MainActivity main = start(MainActivity.class);
        // Waiting for the IM login first means the later check that the status is no longer
        // LOGINED proves that logging out changed it.
        waitFor("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        SettingActivity settings = start(SettingActivity.class);

        click(view(binding(settings), "mboundView6"));
        // Logout must open the login screen, finish both the main and settings activities, and
        // reset the session fields, stored login info, user id and first-open flag.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals("", MyApplication.userAccount);
        assertFalse(MyApplication.isLoggedIn);
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertNull(UserPrefs.getLoginInfo());
        assertEquals("", new UserPrefs().getUSER_ID());
        assertFalse(new UserPrefs().getFIRST_OPEN());
    }

    @Test
    public void blockedCompaniesOpenFromSettingsAndAreAddedAndDeleted() {
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.ignore_company));
        IgnoreCompanyActivity blocked = startNext(IgnoreCompanyActivity.class);
        IgnoreCompanyActivityBinding b = binding(blocked);
        // The blocked list starts with five entries.
        assertEquals(5, b.companyList.getAdapter().getCount());

        click(view(b, "addButton"));
        Intent pick = nextStarted();
        AddIgnoreCompanyActivity add = start(AddIgnoreCompanyActivity.class, pick);
        ListView choices = ((AddIgnoreCompanyActivityBinding) binding(add)).companyList;
        assertEquals("屏蔽公司3", row(choices, 3));
        choices.performItemClick(choices, 3, 3);
        assertTrue(add.isFinishing());
        // Robolectric does not hand the picker's result back by itself, so its result code and
        // intent are forwarded to the blocked list as an activity result.
        shadowOf(blocked).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        // Picking row 3 appends it, so the count goes from 5 to 6 and the new entry sits last, at
        // index 5.
        assertEquals(6, b.companyList.getAdapter().getCount());
        assertEquals("屏蔽公司3", row(b.companyList, 5));

        // Deleting the first row brings the count back to 5 and leaves "屏蔽公司1" at the top.
        click(b.companyList.getChildAt(0).findViewById(R.id.ignore_company_delete));
        assertEquals(5, b.companyList.getAdapter().getCount());
        assertEquals("屏蔽公司1", row(b.companyList, 0));
    }
}
