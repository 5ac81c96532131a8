/*
 * Robolectric tests of the job detail page and the screens that link to it or from it: saved jobs,
 * applied jobs, the resume-delivery dialog, the chat, the company, recruiter and map links, and
 * the company's job detail. postJobsAndLogIn seeds a recruiter with two jobs and opens the app as
 * a seeker wanting Java jobs; openFirstJob then opens the Java job's page. The fields hrId,
 * javaJob and testJob are filled by the seeding helpers and later compared with the intent extras
 * and the server snapshot. IM messages are checked by fetching the recruiter's messages from the
 * relay endpoint.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.ApplyJobActivityBinding;
import com.gardevel.android_beichoo.binding.ChatRoomItemSendResumeBinding;
import com.gardevel.android_beichoo.binding.JobCollectionActivityBinding;
import com.gardevel.android_beichoo.binding.JobCollectionItemBinding;
import com.gardevel.android_beichoo.binding.JobDetailActivityBinding;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.binding.OtherJobDetailBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.MapPreviewActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.JobCollectionActivity;
import com.gardevel.android_beichoo.view.me.activity.MyApplyJobActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherJobDetailsActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;
import com.gardevel.android_beichoo.view.recruitment.activity.JobDetailActivity;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class JobDetailTest extends JobTestBase {

    private static final String HR = "13900000001";
    private static final String ME = "13800000001";
    /**
     * Recruiter's server user id. It appears in composite job ids, intent extras and the IM
     * account "app_im_" + hrId.
     */
    private String hrId;
    private String javaJob;
    private String testJob;

    /** A recruiter with two posted jobs; the seeker wants the Java one. */
    private MainActivity postJobsAndLogIn() throws InterruptedException {
        // The two welfare words separated by a space show up as two grid items on the detail page.
        hrId = recruiter(HR, "星河科技", "五险一金 年终奖");
        // Salary 15000-20000 is shown as "15k-20k", and the HTML info shows as the plain text
        // "负责后端开发".
        javaJob = postJob(HR, "name", "Java开发工程师", "function", "Java开发工程师", "industry", "互联网/IT",
                "salary_from", "15000", "salary_to", "20000", "degree_from", "本科", "work_year", "3-5年",
                "area", "浙江|杭州|西湖区", "address", "文三路90号", "info", "<p>负责<b>后端</b>开发</p>",
                "latitude", "30.28", "longitude", "120.13");
        Thread.sleep(5);
        // This job has no latitude or longitude; its map link opens an address dialog instead.
        testJob = postJob(HR, "name", "测试工程师", "function", "测试工程师", "industry", "互联网/IT",
                "salary_from", "8000", "salary_to", "12000", "degree_from", "大专", "work_year", "3年以下",
                "area", "浙江|杭州|滨江区", "address", "江南大道1号", "info", "<p>负责接口测试</p>");
        return seeker(ME, new String[]{"Java开发工程师", "不限", "不限", "杭州"});
    }

    /** Taps the first row of the job list and opens the detail page it asks for. */
    private JobDetailActivity openFirstJob(MainActivity main) {
        // Only the Java job matches the seeker's Java intent, so one row is awaited.
        waitForRows(main, 1);
        tapRow(rows(main), "Java开发工程师");
        JobDetailActivity detail = startNext(JobDetailActivity.class);
        waitFor("the job details", () -> "Java开发工程师".equals(text(binding(detail), "jobName")));
        return detail;
    }

    private String text(JobDetailActivityBinding b, String field) {
        return ((TextView) view(b, field)).getText().toString();
    }

    @Test
    public void theDetailPageShowsTheJobItsCompanyAndItsRecruiter() throws Exception {
        MainActivity main = postJobsAndLogIn();
        JobDetailActivity detail = openFirstJob(main);
        Intent opened = detail.getIntent();
        assertEquals("search", opened.getStringExtra("from"));
        // The detail page receives the job as "beichoo_app|" + hrId + "|" + job id, and "search"
        // as its origin.
        assertEquals("beichoo_app|" + hrId + "|" + javaJob, opened.getStringExtra("jobId"));

        JobDetailActivityBinding b = binding(detail);
        // Company labels arrive with a separate load, so the test waits for all three before
        // checking the rest.
        waitFor("the company labels", () -> texts(view(b, "tagLayout")).size() == 3);
        assertEquals("15k-20k", text(b, "salaryText"));
        assertEquals("本科", text(b, "degreeText"));
        assertEquals("3-5年工作经验", text(b, "workYearText"));
        assertEquals("浙江杭州西湖区", text(b, "areaText"));
        assertEquals("文三路90号", text(b, "addressText"));
        assertEquals("负责后端开发", b.expandableText.getText().toString().trim());
        assertEquals(Arrays.asList("五险一金", "年终奖"), texts(b.gridView));
        assertEquals("星河科技", text(b, "companyName"));
        assertEquals(Arrays.asList("互联网/IT", "民营", "100-499人"), texts(view(b, "tagLayout")));
        assertEquals("王经理", text(b, "hrName"));
        assertEquals("星河科技/招聘主管", text(b, "hrCompanyJob"));
        // Names the recruiter's other job and counts both posted jobs.
        assertEquals("测试工程师等(2个职位)", text(b, "totalJobNum"));
    }

    /** The ids of the jobs the seeker has saved, as the server holds them. */
    private JSONArray collects() {
        return server.snapshot().getJSONObject("users").getJSONObject(server.userIdOf(ME)).getJSONArray("collects");
    }

    /**
     * Resource id the ImageView's drawable was created from, read through Robolectric's shadow.
     */
    private int iconOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private PersonalFragmentBinding meTab(MainActivity main) {
        MainActivityBinding tabs = binding(main);
        click(view(tabs, "personalLayout"));
        // Opens the personal tab and returns the fragment's data binding.
        return DataBindingUtil.getBinding(main.getMain().getFragmentPersonal().getView());
    }

    /** Waits for the list's first page (its first load starts 300 ms after the screen opens). */
    private RecyclerView loaded(View pullToRefresh, int rows) {
        RecyclerView list = ((PullToRefreshRecyclerView) pullToRefresh).getRefreshableView();
        advance(300);
        // Polls until the adapter holds exactly the expected number of rows.
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void aJobSavedFromItsPageIsListedInTheSavedJobsAndOpensFromThere() throws Exception {
        MainActivity main = postJobsAndLogIn();
        JobDetailActivity detail = openFirstJob(main);
        JobDetailActivityBinding b = binding(detail);
        // The gray icon means not saved; saving switches it to icon_collection.
        assertEquals(R.drawable.icon_collection_gray, iconOf(view(b, "collectionIcon")));
        click(view(b, "collectionLayout"));
        waitForToast(string(R.string.collection_success));
        assertEquals(R.drawable.icon_collection, iconOf(view(b, "collectionIcon")));
        // The server stores the plain job id in collects, not the composite id.
        assertEquals(Collections.singletonList(javaJob), collects());

        click(view(meTab(main), "collectionLayout"));
        JobCollectionActivity saved = startNext(JobCollectionActivity.class);
        RecyclerView list = loaded(((JobCollectionActivityBinding) binding(saved)).jobList, 1);
        tapRow(list, "Java开发工程师");
        JobDetailActivity again = startNext(JobDetailActivity.class);
        // Opened from saved jobs, the page gets "collection" as its origin and starts in the saved
        // state.
        assertEquals("collection", again.getIntent().getStringExtra("from"));
        JobDetailActivityBinding b2 = binding(again);
        waitFor("the company labels", () -> texts(view(b2, "tagLayout")).size() == 3);
        assertEquals(R.drawable.icon_collection, iconOf(view(b2, "collectionIcon")));
        assertEquals(Arrays.asList("五险一金", "年终奖"), texts(b2.gridView));

        // Tapping again on a saved job cancels it; the icon turns gray and collects empties.
        click(view(b2, "collectionLayout"));
        waitForToast(string(R.string.cancel_success));
        assertEquals(R.drawable.icon_collection_gray, iconOf(view(b2, "collectionIcon")));
        assertEquals(0, collects().size());
    }

    @Test
    public void removingASavedJobFromItsRowDropsItThereAndOnTheServer() throws Exception {
        hrId = recruiter(HR, "星河科技", "五险一金");
        javaJob = postJob(HR, "name", "Java开发工程师", "function", "Java开发工程师", "info", "<p>负责后端开发</p>");
        account(ME);
        // Saves the job on the server before the app opens, using the composite channel|user|job
        // id.
        call(ME, "collect_job", "action", "add", "id", "beichoo_app|" + hrId + "|" + javaJob);
        MainActivity main = seeker(ME, new String[]{"Java开发工程师", "不限", "不限", "杭州"});

        click(view(meTab(main), "collectionLayout"));
        JobCollectionActivity saved = startNext(JobCollectionActivity.class);
        JobCollectionActivityBinding b = binding(saved);
        RecyclerView list = loaded(b.jobList, 1);
        // Scrolls and lays out the list so that a view holder exists for position 0.
        list.scrollToPosition(0);
        layout(list);
        click(((JobCollectionItemBinding) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView))
                .cancelCollectionLayout);
        // The row is removed at once, while the server removal is awaited separately below.
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor("the server to drop it", () -> collects().isEmpty());
        assertEquals(View.VISIBLE, view(b, "emptyLayout").getVisibility());
    }

    /** A resume with an experience and a project (50%, and 3% for the phone): complete enough to send. */
    private void resume(boolean complete) {
        account(ME);
        String id = call(ME, "add_resume").getString("resume_id");
        call(ME, "mod_resume", "resume_id", id, "name", "李明");
        if (complete) {
            call(ME, "mod_resume", "resume_id", id,
                    "experiences", JSON.parseObject("{add:{company:'云帆',details:'后端',period:['2015.07','2018.06']}}"),
                    "projects", JSON.parseObject("{add:{project:'支付系统',details:'设计',period:['2016.01','2017.01']}}"));
        }
    }

    /** Taps the page's deliver button and waits until its dialog shows the resume's completeness. */
    private ChatRoomItemSendResumeBinding deliverDialog(View deliverButton, String percent) {
        click(deliverButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Binds the view of the dialog most recently shown.
        ChatRoomItemSendResumeBinding d = boundIn(dialog.getWindow().getDecorView());
        waitFor("the completeness", () -> percent.equals(d.percentText.getText().toString()));
        return d;
    }

    @Test
    public void theResumeSentFromTheJobPageIsDeliveredAndTheAppliedJobsListIt() throws Exception {
        resume(true);
        MainActivity main = postJobsAndLogIn();
        JobDetailActivity detail = openFirstJob(main);
        JobDetailActivityBinding b = binding(detail);
        ChatRoomItemSendResumeBinding d = deliverDialog(view(b, "deliveryButton"), "53%");
        // The button shows the resume's name followed by "的诚信简历".
        assertEquals("李明的诚信简历", d.onlineResumeButton.getText().toString());
        click(view(d, "sendText"));
        waitForToast(string(R.string.delivery_success));
        // Exactly one delivery exists, so the first value is it.
        JSONObject delivery = (JSONObject) server.snapshot().getJSONObject("deliveries").values().iterator().next();
        assertEquals(javaJob, delivery.getString("job_id"));
        assertEquals(hrId, delivery.getString("to"));
        // After delivery, the text turns hint_color and the icon turns gray.
        assertEquals(ContextCompat.getColor(detail, R.color.hint_color), ((TextView) view(b, "deliveryText")).getCurrentTextColor());
        assertEquals(R.drawable.delivery_resume_gray, iconOf(view(b, "deliveryIcon")));

        click(view(meTab(main), "applyJobLayout"));
        MyApplyJobActivity applied = startNext(MyApplyJobActivity.class);
        RecyclerView list = loaded(((ApplyJobActivityBinding) binding(applied)).applyJobList, 1);
        tapRow(list, "Java开发工程师");
        JobDetailActivity again = startNext(JobDetailActivity.class);
        // Opened from applied jobs, the page gets "apply" as its origin and still shows the
        // delivered icon.
        assertEquals("apply", again.getIntent().getStringExtra("from"));
        JobDetailActivityBinding b2 = binding(again);
        waitFor("the job details", () -> "Java开发工程师".equals(text(b2, "jobName")));
        assertEquals(R.drawable.delivery_resume_gray, iconOf(view(b2, "deliveryIcon")));
    }

    @Test
    public void theAppliedJobsShowTheirEmptyStateWhenTheListCannotLoad() throws Exception {
        MainActivity main = seeker(ME, new String[]{"Java开发工程师", "不限", "不限", "杭州"});
        PersonalFragmentBinding me = meTab(main);
        // Points the API at an unreachable port only after the main screen has loaded, so the
        // applied-jobs load fails.
        System.setProperty("beichoo.api.host", "http://127.0.0.1:1");
        click(view(me, "applyJobLayout"));
        MyApplyJobActivity applied = startNext(MyApplyJobActivity.class);
        ApplyJobActivityBinding b = binding(applied);
        advance(300);
        // Waits for the refresh to stop after the failed load, then expects the empty layout and
        // the no_apply_job text.
        waitFor("the failed load", () -> !b.applyJobList.isRefreshing());
        assertEquals(View.VISIBLE, view(b, "emptyLayout").getVisibility());
        assertEquals(string(R.string.no_apply_job), ((TextView) view(b, "statusText")).getText().toString());
    }

    @Test
    public void aResumeUnderHalfCompleteIsNotSent() throws Exception {
        resume(false);
        MainActivity main = postJobsAndLogIn();
        JobDetailActivityBinding b = binding(openFirstJob(main));
        ChatRoomItemSendResumeBinding d = deliverDialog(view(b, "deliveryButton"), "7%");
        click(view(d, "sendText"));
        // Below 50% the send is refused with this toast; no delivery is stored and the icon stays
        // in its undelivered form.
        assertEquals("无法投递，简历完整度低于50%", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.snapshot().getJSONObject("deliveries").size());
        assertEquals(R.drawable.delivery_resume, iconOf(view(b, "deliveryIcon")));
    }

    /** The messages the NIM relay holds for the recruiter's IM account. */
    private JSONArray receivedByRecruiter(String imToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/nim/fetch").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(new JSONObject().fluentPut("accid", "app_im_" + hrId).fluentPut("token", imToken)
                .fluentPut("after", 0).toJSONString().getBytes("UTF-8"));
        // The \A delimiter makes Scanner return the whole response body as one token.
        Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        return JSON.parseObject(in.next()).getJSONArray("msgs");
    }

    @Test
    public void chattingFromTheJobPageSendsThePostCardAndOpensTheChatRoom() throws Exception {
        MainActivity main = postJobsAndLogIn();
        // The recruiter gets an IM token so the test can fetch that account's messages.
        String hrImToken = call(HR, "im_token", "name", "王经理", "refresh", 0).getString("im_token");
        waitFor("the IM login", () -> MainActivity.getModel().loaded);
        JobDetailActivity detail = openFirstJob(main);
        click(view(binding(detail), "chatText"));

        JSONArray received = new JSONArray();
        // addAll returns true only once it has added something, so the wait ends when the relay
        // holds a message.
        waitFor("the message at the recruiter", () -> received.addAll(receivedByRecruiter(hrImToken)));
        JSONObject card = received.getJSONObject(0);
        assertEquals("您好，我对您发的Java开发工程师职位非常感兴趣，能深入了解下吗？", card.getString("content"));
        JSONObject ext = card.getJSONObject("ext");
        assertEquals("post_intent", ext.getString("type"));
        assertEquals("Java开发工程师", ext.getString("name"));
        assertEquals("15000", ext.getString("salary_from"));
        assertEquals("星河科技", ext.getString("company"));
        // The chat room intent is awaited only after advancing 200.
        advance(200);
        Intent room = nextStarted();
        assertEquals(P2PChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("app_im_" + hrId, room.getStringExtra("account"));
        P2PChatRoomActivity chat = start(P2PChatRoomActivity.class, room);
        // The card in the chat room shows the area in its raw "浙江|杭州|西湖区" form.
        waitFor("the card in the chat room", () -> texts(chat.getWindow().getDecorView())
                .containsAll(Arrays.asList("Java开发工程师", "本科", "3-5年", "浙江|杭州|西湖区")));
    }

    @Test
    public void theCompanyItsJobsTheRecruiterAndTheMapOpenFromTheJobPage() throws Exception {
        MainActivity main = postJobsAndLogIn();
        JobDetailActivityBinding b = binding(openFirstJob(main));
        // Waits for the jobs link text so that the job count of 2 is present in the intents.
        waitFor("the jobs link", () -> !text(b, "totalJobNum").isEmpty());

        click(view(b, "companyLayout"));
        Intent company = nextStarted();
        assertEquals(CompanyInformationActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("beichoo_app", company.getStringExtra("channel"));
        assertEquals(hrId, company.getStringExtra("other_user_id"));
        assertEquals(2, company.getIntExtra("job_num", 0));
        // The company link carries no origin; the company-jobs link passes "workplace".
        assertNull(company.getStringExtra("from"));

        click(view(b, "companyJobLayout"));
        Intent jobs = nextStarted();
        assertEquals(CompanyInformationActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(hrId, jobs.getStringExtra("other_user_id"));
        assertEquals("workplace", jobs.getStringExtra("from"));
        assertEquals(2, jobs.getIntExtra("job_num", 0));

        click(view(b, "personalLayout"));
        Intent hr = nextStarted();
        assertEquals(OthersWorkPlaceActivity.class.getName(), hr.getComponent().getClassName());
        assertEquals(hrId, hr.getStringExtra("other_user_id"));

        click(view(b, "mapLayout"));
        Intent map = nextStarted();
        assertEquals(MapPreviewActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the job's coordinates and address as strings.
        assertEquals("30.28", map.getStringExtra("latitude"));
        assertEquals("120.13", map.getStringExtra("longitude"));
        assertEquals("文三路90号", map.getStringExtra("address"));
    }

    @Test
    public void aJobWithoutCoordinatesShowsItsAddressInADialog() throws Exception {
        hrId = recruiter(HR, "星河科技", "五险一金");
        postJob(HR, "name", "测试工程师", "function", "测试工程师", "area", "浙江|杭州|滨江区", "address", "江南大道1号",
                "info", "<p>负责接口测试</p>");
        MainActivity main = seeker(ME, new String[]{"测试工程师", "不限", "不限", "杭州"});
        waitForRows(main, 1);
        tapRow(rows(main), "测试工程师");
        JobDetailActivity detail = startNext(JobDetailActivity.class);
        JobDetailActivityBinding b = binding(detail);
        waitFor("the job details", () -> "测试工程师".equals(text(b, "jobName")));

        click(view(b, "mapLayout"));
        // A job without coordinates starts no activity and shows a dialog with "所在地" and the
        // address.
        assertNull(nextStarted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals(true, texts(content).contains("所在地"));
        assertEquals(true, texts(content).contains("江南大道1号"));
    }

    @Test
    public void aJobOpenedFromTheCompanysJobListLoadsAndCanBeSavedAndAppliedFor() throws Exception {
        resume(true);
        MainActivity main = postJobsAndLogIn();
        JobDetailActivityBinding b = binding(openFirstJob(main));
        waitFor("the jobs link", () -> !text(b, "totalJobNum").isEmpty());
        click(view(b, "companyJobLayout"));
        CompanyInformationActivity company = startNext(CompanyInformationActivity.class);
        // The list view may not exist yet, so it is null-checked before its two rows are counted.
        waitFor("the company's jobs", () -> company.findViewById(R.id.company_jobs_rv) != null
                && ((RecyclerView) company.findViewById(R.id.company_jobs_rv)).getAdapter().getItemCount() == 2);
        tapRow(company.findViewById(R.id.company_jobs_rv), "测试工程师");
        OtherJobDetailsActivity other = startNext(OtherJobDetailsActivity.class);
        // Jobs opened from the company's list go to OtherJobDetailsActivity with "company_job" as
        // their origin.
        assertEquals("company_job", other.getIntent().getStringExtra("from"));
        OtherJobDetailBinding o = binding(other);
        waitFor("the job details", () -> "测试工程师".equals(((TextView) view(o, "jobName")).getText().toString()));
        assertEquals("8k-12k", o.salary.getText().toString());
        assertEquals("大专", o.degreeFrom.getText().toString());
        assertEquals("3年以下工作经验", o.workYear.getText().toString());
        waitFor("the recruiter", () -> "王经理".equals(((TextView) view(o, "hrName")).getText().toString()));
        waitFor("the company", () -> "星河科技".equals(((TextView) view(o, "companyName")).getText().toString()));

        click(view(o, "collectionLayout"));
        waitForToast(string(R.string.collection_success));
        // Saving from this page stores the test job's plain id.
        assertEquals(Collections.singletonList(testJob), collects());

        deliverDialog(view(o, "deliveryLayout"), "53%");
        // Binds the dialog again to tap its send button.
        click(view((ChatRoomItemSendResumeBinding) boundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "sendText"));
        waitForToast(string(R.string.delivery_success));
        JSONObject delivery = (JSONObject) server.snapshot().getJSONObject("deliveries").values().iterator().next();
        assertEquals(testJob, delivery.getString("job_id"));
    }
}
