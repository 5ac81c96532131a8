/*
 * Checks the recruitment assistant against the test server: its company header, the published and
 * offline tabs with their counts, paging of the published list, pulls while the server is down,
 * and the first-post flow that asks for the recruiter's job title. Each test seeds data through
 * signed calls as the logged-in user, opens the main screen, reaches the assistant through
 * openAssistant, and then drives it with taps, pulls and dialogs from the base class. Waiting goes
 * through await or settle, which advance the main looper so that replies get handled.
 */
package com.gardevel.android_beichoo.view.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.RecruitmentAssistantBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;

import com.gardevel.android_beichoo.view.me.activity.ReleasePostActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecruitmentAssistantTest extends RecruiterTestBase {

    @Test
    public void showsTheCompanyAndThePublishedAndOfflineJobsPageByPage() {
        logIn("13800000001");
        call("mod_company_info", "{\"name\":\"北丘科技\"}");
        // Twelve jobs are posted and the first is then taken offline, leaving eleven published;
        // the checks below expect a first page of ten rows and a second page holding the eleventh.
        String first = postJob("职位01");
        for (int i = 2; i <= 12; i++) {
            postJob(String.format("职位%02d", i));
        }
        call("mod_job", "{\"job_id\":\"" + first + "\",\"status\":\"offline\"}");

        RecruitmentAssistantActivity assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        RecruitmentAssistantBinding b = binding(assistant);
        final RecyclerView published = (RecyclerView) assistant.findViewById(R.id.rec_pulltorefresh_pub);
        await("the published jobs", () -> published.getAdapter().getItemCount() == 10);
        assertTrue(texts(b.getRoot()).contains("北丘科技"));
        assertTrue(texts(b.tabLayout).contains("已发布(11)"));
        assertTrue(texts(b.tabLayout).contains("已下线(1)"));
        // The check expects the newest job among the first ten rows.
        assertTrue(texts(published).contains("职位12"));

        // pullUp scrolls to the last row and drags the pull view upward, which asks for the next
        // page.
        pullUp(assistant.findViewById(R.id.pulltorefresh_pub), published);
        await("the second page", () -> published.getAdapter().getItemCount() == 11);

        click(b.tabLayout.tabViewsByTitle.get("已下线"));
        View offline = assistant.findViewById(R.id.rec_pulltorefresh_off);
        assertTrue(texts(offline).contains("职位01"));
        // Only the job taken offline appears in the offline tab.
        assertEquals(1, ((RecyclerView) offline).getAdapter().getItemCount());
    }

    @Test
    public void aFailedPullUpAsksForTheSamePageAgainAndAFailedPullDownLeavesNoOldRows() {
        logIn("13800000001");
        // Eleven jobs leave one row still to fetch after the first page of ten.
        for (int i = 1; i <= 11; i++) {
            postJob(String.format("职位%02d", i));
        }
        RecruitmentAssistantActivity assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        final RecyclerView published = (RecyclerView) assistant.findViewById(R.id.rec_pulltorefresh_pub);
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) assistant.findViewById(R.id.pulltorefresh_pub);
        await("the published jobs", () -> published.getAdapter().getItemCount() == 10);

        // With the server stopped, the pull up fails with the network-error toast.
        server.stop();
        pullUp(pull, published);
        waitForToast(string(R.string.network_error));
        // Clearing the recorded toasts means the second wait passes only on a new toast, so the
        // second pull must ask again and fail in the same way.
        ShadowToast.reset();
        pullUp(pull, published);
        waitForToast(string(R.string.network_error));

        // setRefreshing starts a pull down; after it fails the list must have no child views, so
        // the ten earlier rows are not kept.
        pull.setRefreshing();
        settle();
        assertEquals(0, published.getChildCount());
    }

    @Test
    public void theFirstPostAsksForTheJobTitleWhichIsSavedAndJoinedToTheImProfile() {
        MainActivity main = loggedIn("13800000002");
        // The IM login must finish before the profile is updated.
        await("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        // the IM profile already carries the company
        Map<UserInfoFieldEnum, Object> ext = new HashMap<>();
        ext.put(UserInfoFieldEnum.EXTEND, "{\"company\":\"北丘科技\"}");
        // The profile's extension starts out holding the company, so the checks below can show
        // that saving the title merges into it rather than replacing it.
        NIMClient.getService(UserService.class).updateUserInfo(ext);
        RecruitmentAssistantActivity assistant = openAssistant(main);

        // With no title on record, save opens the input dialog instead of the post screen.
        click(assistant.findViewById(R.id.save));
        answerDialog("");
        assertEquals("所在公司职位不能为空", ShadowToast.getTextOfLatestToast());
        // Eleven characters break the ten-character limit, and the dialog stays open for the next
        // answer.
        answerDialog("一二三四五六七八九十一");
        assertEquals("所在公司职位最多10个字", ShadowToast.getTextOfLatestToast());
        answerDialog("技术总监");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A valid title closes the dialog and starts the post screen.
        assertEquals(ReleasePostActivity.class.getName(), nextStarted().getComponent().getClassName());

        String me = server.userIdOf("13800000002");
        // The title is stored on the server as the user's hr_job.
        await("the title on the server", () -> "技术总监".equals(
                server.snapshot().getJSONObject("users").getJSONObject(me).getString("hr_job")));
        await("the title in the IM profile", () -> {
            String extension = NIMClient.getService(UserService.class).getUserInfo("app_im_" + me).getExtension();
            return extension != null && extension.contains("\"job\":\"技术总监\"");
        });
        assertTrue(NIMClient.getService(UserService.class).getUserInfo("app_im_" + me).getExtension()
                .contains("\"company\":\"北丘科技\""));

        // the next time the title is known and the publish screen opens at once
        RecruitmentAssistantActivity again = openAssistant(main);
        // settle lets the assistant load the stored title, so save goes straight to the post
        // screen.
        settle();
        click(again.findViewById(R.id.save));
        assertEquals(ReleasePostActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
