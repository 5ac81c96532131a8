/*
 * Checks the recent visitors feature. Eleven other accounts visit the owner's workplace card, and
 * the me tab then shows a badge that clears when tapped. The visitor list loads in pages of ten
 * with the newest visitor first, and tapping a row opens that visitor's card. Each visit swaps the
 * app's static session to the visitor's and back, so the owner stays logged in throughout.
 */
package com.gardevel.android_beichoo.view.resume;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.binding.RecentVisitorBinding;
import com.gardevel.android_beichoo.binding.RecentVisitorItemBinding;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.RecentVisitorActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecentVisitorTest extends ResumeTestBase {

    /** Another person, on another phone, signs in and opens the owner's workplace card. */
    private void visitFromAnotherPhone(String phone, String name, String owner) throws Exception {
        // The owner's account and token are saved here and restored at the end, because the
        // visitor's calls run with the static session switched.
        String account = MyApplication.userAccount;
        String token = MyApplication.userToken;
        ApiClient client = new ApiClient();
        client.doGetSyn("send_captcha", new JSONObject().put("phone", phone), false, null);
        // Logs in with the captcha the test server recorded for that phone; the session is the
        // second element of the returned JSON array.
        com.alibaba.fastjson.JSONObject session = JSONArray.parseArray(client.doPostSyc("login", null,
                new JSONObject().put("account", phone).put("captcha", server.lastCaptcha(phone)), false, null)
                .body().string()).getJSONObject(1);
        MyApplication.userAccount = session.getString("user_id");
        MyApplication.userToken = session.getString("token");
        api("mod_user_info", new JSONObject().put("name", name));
        // The visit itself: the visitor fetches the owner's workplace card.
        client.doGetSyn("workplace", new JSONObject().put("owner", owner), true, null);
        MyApplication.userAccount = account;
        MyApplication.userToken = token;
    }

    private String name(RecyclerView rows, int position) {
        return ((RecentVisitorItemBinding) android.databinding.DataBindingUtil.getBinding(row(rows, position)))
                .tvName.getText().toString();
    }

    @Test
    public void visitorsOfMyCardAreListedByPagesAndOpenTheirCardsAndTheBadgeClears() throws Exception {
        MainActivity main = logInToMain(PHONE);
        String me = MyApplication.userAccount;
        // Eleven visitors, with i from 0 to 10, use phones ending 10 to 20 and names 访客0 to 访客10,
        // so 访客0 is the first to visit.
        for (int i = 0; i <= 10; i++) {
            visitFromAnotherPhone("139000000" + (10 + i), "访客" + i, me);
        }
        String first = server.userIdOf("13900000010");
        PersonalFragmentBinding tab = meTab(main);
        waitFor("the badge", () -> (Boolean) ResumeTabTest.field(tab.visitorTip, "tipShown"));
        click(view(tab, "recentVisitorLayout"));
        // Opening the list clears the badge straight away, before the list screen is even checked.
        assertFalse((Boolean) ResumeTabTest.field(tab.visitorTip, "tipShown"));

        RecentVisitorActivity visitors = open(RecentVisitorActivity.class);
        RecentVisitorBinding b = binding(visitors);
        RecyclerView rows = b.recentVisitorList.getRefreshableView();
        later(200);
        // The first page holds ten of the eleven rows, led by the latest visitor, 访客10.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, b.noGuestLayout.getVisibility());
        assertEquals("访客10", name(rows, 0));

        row(rows, 9);
        pull(b.recentVisitorList, false);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 11);
        // The second page adds only the earliest visitor, 访客0, as row 10. A third pull finds
        // nothing more and shows a toast saying so.
        assertEquals("访客0", name(rows, 10));
        pull(b.recentVisitorList, false);
        waitFor("the end", () -> "已经没有更多".equals(ShadowToast.getTextOfLatestToast()));

        // A finger on the middle of the row, over the visitor's name rather than the photo.
        View item = row(rows, 10);
        long t = SystemClock.uptimeMillis();
        // A tap on the middle of the row, not on the photo, opens the card of that row's visitor,
        // who was the first to visit.
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getWidth() / 2f, item.getHeight() / 2f, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, item.getWidth() / 2f, item.getHeight() / 2f, 0));
        Intent card = nextStarted();
        assertEquals(OthersWorkPlaceActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(first, card.getStringExtra("other_user_id"));
        assertTrue(b.recentVisitorList.getVisibility() == View.VISIBLE);
    }
}
