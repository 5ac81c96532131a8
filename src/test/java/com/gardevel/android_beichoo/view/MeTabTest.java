/*
 * Exercises the me tab of the main screen against the test server. call() makes a signed request
 * as the app does, using whichever account and token are in MyApplication at that moment, so a
 * test can switch those two fields to act as another user. meTab() opens the tab and returns its
 * binding. Its text fields fill in asynchronously, so the tests wait on them. The tests cover the
 * profile and counts the tab shows, the red visitor dot, where each row leads for a guest and for
 * a signed-in user, refreshing the counts when the tab is shown again, and the share sheet.
 */
package com.gardevel.android_beichoo.view;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.AppTestBase;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.BottomShareBinding;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.customview.RedTipTextView;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.view.me.activity.JobCollectionActivity;
import com.gardevel.android_beichoo.view.me.activity.MyApplyJobActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveActivity;
import com.gardevel.android_beichoo.view.me.activity.RecentVisitorActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkPlaceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends AppTestBase {

    /** A signed call made the way the app makes it, for the session in use; its payload. */
    private JSONObject call(String name, String body) throws Exception {
        final Object[] reply = new Object[1];
        new ApiClient().doPost(name, null, new org.json.JSONObject(body), new ResponseCallback() {
            @Override
            public void onResponseSuccess(Call call, JSONObject response) {
                reply[0] = response;
            }

            @Override
            public void onResponseFail(Call call, String error) {
                reply[0] = error;
            }
        }, true);
        waitFor(name, () -> reply[0] != null);
        assertTrue(String.valueOf(reply[0]), reply[0] instanceof JSONObject);
        return (JSONObject) reply[0];
    }

    /** The me tab of a freshly started main screen. */
    private PersonalFragmentBinding meTab(MainActivity main) {
        // Tapping the tab makes the personal fragment show. Its binding is then looked up from
        // that fragment's root view.
        click(view((MainActivityBinding) binding(main), "personalLayout"));
        return DataBindingUtil.getBinding(main.getMain().getFragmentPersonal().getView());
    }

    private String text(PersonalFragmentBinding b, String field) {
        return String.valueOf(((TextView) view(b, field)).getText());
    }

    /**
     * The tip is drawn into an offscreen 100×40 bitmap. The dot counts as shown only if
     * Robolectric's canvas shadow recorded a circle during that draw.
     */
    private static boolean dotShown(RedTipTextView tip) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        tip.draw(canvas);
        return shadowOf(canvas).hasDrawnCircle();
    }

    @Test
    public void theMeTabShowsProfileCountsIntentionStatusAndNewVisitors() throws Exception {
        // The first account is the employer: it posts a job and keeps its credentials so it can
        // act again later.
        logIn("13800000031");
        String employer = MyApplication.userAccount;
        String employerToken = MyApplication.userToken;
        String jobId = call("add_job", "{\"name\":\"Java工程师\"}").getString("job_id");

        // The second account fills in its profile and one intention, collects the employer's job,
        // sends its resume there and posts a job of its own, which gives one of each count the tab
        // shows.
        logIn("13800000030");
        waitFor("the new resume", () -> !MyApplication.resumeId.isEmpty());
        call("mod_user_info", "{\"name\":\"王五\",\"location\":\"上海\",\"hr_company\":\"北凑科技\",\"hr_job\":\"招聘经理\","
                + "\"intentions\":{\"add\":{\"function\":\"产品经理\",\"salary\":\"15k\"}}}");
        call("collect_job", "{\"action\":\"add\",\"id\":\"" + jobId + "\"}");
        call("delivery_resume", "{\"id\":\"" + jobId + "\",\"resume_id\":\"" + MyApplication.resumeId + "\"}");
        call("add_job", "{\"name\":\"产品助理\"}");
        String me = MyApplication.userAccount;
        String myToken = MyApplication.userToken;
        // The employer looks at this user's page from another phone.
        MyApplication.userAccount = employer;
        MyApplication.userToken = employerToken;
        call("workplace", "{\"owner\":\"" + me + "\"}");
        MyApplication.userAccount = me;
        MyApplication.userToken = myToken;

        PersonalFragmentBinding b = meTab(start(MainActivity.class));
        // Both the name and the status are waited for, because the tab fills them in after its own
        // requests return.
        waitFor("the profile", () -> "王五".equals(text(b, "nameText")) && "在职-考虑机会".equals(text(b, "statusText")));
        assertEquals("32%", b.percentageText.getText().toString());
        assertEquals("北凑科技", text(b, "hrCompanyText"));
        assertEquals("招聘经理", text(b, "hrJobText"));
        assertEquals("1", text(b, "deliveryNumText"));
        assertEquals("1", text(b, "collectNumText"));
        assertEquals("1", text(b, "jobNumText"));
        // The one intention added appears as its function, followed by "(1)".
        assertEquals("产品经理(1)", text(b, "intentionStrText"));
        assertEquals("1", b.visitorTip.getText().toString());
        assertTrue(dotShown(b.visitorTip));

        // Opening the visitor list hides the dot, although the count text was shown before.
        click(view(b, "recentVisitorLayout"));
        assertEquals(RecentVisitorActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(dotShown(b.visitorTip));
    }

    @Test
    public void eachRowOpensItsScreenAndAGuestIsSentToLogin() {
        PersonalFragmentBinding guest = meTab(start(MainActivity.class));
        // As a guest, every row leads to the login screen. The row name is passed as the assertion
        // message so a failure says which row it was.
        for (String row : new String[]{"workPlaceLayout", "objectiveLayout", "applyJobLayout", "collectionLayout",
                "recruitmentLayout", "recentVisitorLayout", "settingLayout"}) {
            click(view(guest, row));
            assertEquals(row, LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }

        logIn("13800000032");
        // Once logged in, each row name is paired with the screen it must open, and the pairs are
        // checked in order.
        PersonalFragmentBinding b = meTab(start(MainActivity.class));
        String[][] rows = {{"workPlaceLayout", WorkPlaceActivity.class.getName()},
                {"objectiveLayout", ObjectiveActivity.class.getName()},
                {"applyJobLayout", MyApplyJobActivity.class.getName()},
                {"collectionLayout", JobCollectionActivity.class.getName()},
                {"recruitmentLayout", RecruitmentAssistantActivity.class.getName()},
                {"recentVisitorLayout", RecentVisitorActivity.class.getName()},
                {"settingLayout", SettingActivity.class.getName()}};
        for (String[] row : rows) {
            click(view(b, row[0]));
            assertEquals(row[0], row[1], nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void theCountsRefreshWhenTheTabIsShownAgain() throws Exception {
        logIn("13800000033");
        MainActivity main = start(MainActivity.class);
        PersonalFragmentBinding b = meTab(main);
        // The test waits on the collection count because counts arrive after the request. A fresh
        // account shows "0" there but an empty job count, and no dot.
        waitFor("the empty counts", () -> "0".equals(text(b, "collectNumText")));
        assertEquals("", text(b, "jobNumText"));
        assertFalse(dotShown(b.visitorTip));

        // The job and collection are added outside the tab. Switching to the search tab and back
        // shows the tab again, and that reloads the counts to 1.
        String jobId = call("add_job", "{\"name\":\"测试工程师\"}").getString("job_id");
        call("collect_job", "{\"action\":\"add\",\"id\":\"" + jobId + "\"}");
        click(view((MainActivityBinding) binding(main), "searchLayout"));
        click(view((MainActivityBinding) binding(main), "personalLayout"));
        waitFor("the new counts", () -> "1".equals(text(b, "collectNumText")));
        assertEquals("1", text(b, "jobNumText"));
    }

    @Test
    public void theAppIsSharedFromTheMeTabAndTheOutcomeIsShown() {
        // This runs as a guest. The share button opens a bottom-sheet dialog; choosing the QQ
        // friend row shows "成功了" and closes the sheet.
        PersonalFragmentBinding b = meTab(start(MainActivity.class));
        click(b.getRoot().findViewById(R.id.share));
        BottomShareBinding sheet = boundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        click(view(sheet, "qqFriendLayout"));
        waitForToast("成功了");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
