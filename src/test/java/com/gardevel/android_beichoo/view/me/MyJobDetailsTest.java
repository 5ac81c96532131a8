/*
 * Drives the recruiter's own job detail screen from end to end. Each test logs in, posts two jobs
 * through signed setup calls, opens the recruitment assistant from the main screen and taps a job
 * row to reach its detail. Each action on the detail (taking a job offline, publishing it again,
 * deleting it or editing it) is checked twice: against the server snapshot, looked up by job name,
 * and against the assistant's tabs after returnTo brings the assistant back. The assistant field
 * is set only in assistantWithTwoJobs, so every test must call that first.
 */
package com.gardevel.android_beichoo.view.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.CompanyInformationActivityBinding;
import com.gardevel.android_beichoo.binding.MyJobDetailsActivityBinding;
import com.gardevel.android_beichoo.binding.RecruitmentAssistantBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.MyJobDetailsActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.view.me.activity.RepublishedJobActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyJobDetailsTest extends RecruiterTestBase {

    private static final String PHONE = "13800000004";
    private RecruitmentAssistantActivity assistant;

    /** The assistant's lists are made anew each time it comes back. */
    private RecyclerView published() {
        return (RecyclerView) assistant.findViewById(R.id.rec_pulltorefresh_pub);
    }

    /**
     * Both lookups cast the found view, so a missing id gives null; the first adapter call inside
     * an await then fails as an AssertionError that wraps the exception.
     */
    private RecyclerView offline() {
        return (RecyclerView) assistant.findViewById(R.id.rec_pulltorefresh_off);
    }

    /** Two published jobs, listed on the assistant. */
    private void assistantWithTwoJobs() {
        logIn(PHONE);
        // Company info is set before the jobs are posted, so the detail later shows the company
        // name that the edit test taps.
        call("mod_company_info", "{\"name\":\"北丘科技\",\"industry\":\"互联网/IT\"}");
        postJob("职位A");
        postJob("职位B");
        assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        // await advances the looper 20 ms a round, for up to 200 rounds, so the first page has to
        // arrive from the server before any row is tapped.
        await("the jobs", () -> published().getAdapter().getItemCount() == 2);
    }

    /**
     * tapRow scrolls row by row until one shows the name, and the detail is opened from the intent
     * that tap started; the await passes once the job's name is among the detail's shown texts,
     * that is, once its data has loaded.
     */
    private MyJobDetailsActivity openJob(RecyclerView list, String name) {
        tapRow(list, name);
        MyJobDetailsActivity detail = openNext(MyJobDetailsActivity.class);
        await("the job", () -> texts(binding(detail).getRoot()).contains(name));
        return detail;
    }

    /**
     * Returns the status of the first job in the snapshot whose name matches, or null when none
     * does, so a renamed job no longer answers to its old name.
     */
    private String status(String name) {
        com.alibaba.fastjson.JSONObject jobs = server.snapshot().getJSONObject("jobs");
        for (String id : jobs.keySet()) {
            if (name.equals(jobs.getJSONObject(id).getString("name"))) {
                return jobs.getJSONObject(id).getString("status");
            }
        }
        return null;
    }

    @Test
    public void takingAJobOfflineAndPublishingItAgainMovesItsRowBetweenTheTabs() {
        assistantWithTwoJobs();
        MyJobDetailsActivity detail = openJob(published(), "职位A");
        MyJobDetailsActivityBinding b = binding(detail);
        // On a published job, modifyText takes it offline and closes the detail, which the
        // isFinishing await picks up.
        click(view(b, "modifyText"));
        await("the job to go offline", detail::isFinishing);
        assertEquals("offline", status("职位A"));
        // Once the assistant resumes, its lists load again, so the row's move is awaited rather
        // than asserted at once.
        returnTo(assistant, detail);
        await("the row to move", () -> texts(offline()).contains("职位A") && !texts(published()).contains("职位A"));
        RecruitmentAssistantBinding tabs = binding(assistant);
        // Tab titles carry counts: moving one of two published jobs leaves one in each tab.
        assertTrue(texts(tabs.tabLayout).containsAll(java.util.Arrays.asList("已发布(1)", "已下线(1)")));

        // texts collects only shown views, so the offline tab must be selected before its rows can
        // be found.
        click(tabs.tabLayout.tabViewsByTitle.get("已下线"));
        detail = openJob(offline(), "职位A");
        // On an offline job the same button reads 发布, so one button serves both directions.
        assertEquals("发布", ((android.widget.TextView) view(binding(detail), "modifyText")).getText().toString());
        click(view(binding(detail), "modifyText"));
        await("the job to be published", detail::isFinishing);
        assertEquals("published", status("职位A"));
        returnTo(assistant, detail);
        await("the row to move back", () -> texts(published()).contains("职位A") && !texts(offline()).contains("职位A"));
    }

    @Test
    public void deletingAJobRemovesItsRow() {
        assistantWithTwoJobs();
        MyJobDetailsActivity detail = openJob(published(), "职位B");
        // icon_right deletes the job; the server keeps the record with status delete, so status
        // still finds it.
        click(detail.findViewById(R.id.icon_right));
        await("the job to be deleted", detail::isFinishing);
        assertEquals("delete", status("职位B"));
        returnTo(assistant, detail);
        // The check on A guards against a list that is empty in the middle of a reload, where "B
        // is gone" would also hold.
        await("the row to go", () -> !texts(published()).contains("职位B") && texts(published()).contains("职位A"));
        assertTrue(texts(binding(assistant).getRoot()).contains("已发布(1)"));
    }

    @Test
    public void myJobsCompanyPageCountsTheJobsAndAnEditedJobReachesTheServerAndItsDetail() {
        assistantWithTwoJobs();
        MyJobDetailsActivity detail = openJob(published(), "职位A");
        // settle lets every pending request finish, so the company name is shown before it is
        // tapped.
        settle();
        tap(binding(detail).getRoot(), "北丘科技");
        CompanyInformationActivity company = openNext(CompanyInformationActivity.class);
        // The company page counts both published jobs in its 招聘职位 tab.
        await("the job count", () -> texts(((CompanyInformationActivityBinding) binding(company)).tabLayout).contains("招聘职位(2)"));
        // The edit screen is opened from the detail while the company page is still open; the test
        // never returns from the company page.
        tap(binding(detail).getRoot(), "编辑");
        RepublishedJobActivity edit = openNext(RepublishedJobActivity.class);
        await("the company", () -> texts(binding(edit).getRoot()).contains("北丘科技"));
        click(view(binding(edit), "postNameLayout"));
        answerDialog("安卓高级工程师");
        click(view(binding(edit), "salaryLayout"));
        // The wheel item 20k-30k is expected to reach the server as 20000 and 30000.
        pickWheel("20k-30k");
        click(view(binding(edit), "releaseButton"));
        // Releasing closes the edit screen at once, before the server replies, so the change
        // itself is awaited next.
        assertTrue(edit.isFinishing());
        await("the change on the server", () -> "published".equals(status("安卓高级工程师")));
        // The old name no longer matches any job, so the edit renamed this job rather than adding
        // another.
        assertFalse(status("职位A") != null);
        com.alibaba.fastjson.JSONObject jobs = server.snapshot().getJSONObject("jobs");
        for (String id : jobs.keySet()) {
            if ("安卓高级工程师".equals(jobs.getJSONObject(id).getString("name"))) {
                assertEquals("20000", jobs.getJSONObject(id).getString("salary_from"));
                assertEquals("30000", jobs.getJSONObject(id).getString("salary_to"));
            }
        }
        // Returning edit to detail and then detail to assistant, in that order, runs each screen's
        // lifecycle as the framework would.
        returnTo(detail, edit);
        click(detail.findViewById(R.id.left_back));
        returnTo(assistant, detail);
        await("the renamed row", () -> texts(published()).contains("安卓高级工程师"));
        MyJobDetailsActivity again = openJob(published(), "安卓高级工程师");
        // A fresh detail shows the salary in thousands again.
        assertTrue(texts(binding(again).getRoot()).contains("20k-30k"));
    }
}
