/*
 * Exercises the job-posting screen that the assistant's save button opens: filling each field
 * through its dialog, wheel or sub-screen, the order of the validation toasts, keeping a draft
 * after leaving, and how the posted job lands on the server. publishScreen stores the recruiter's
 * title so that save skips the title dialog, sets company info when asked, and sets a system
 * property that fixes the device location; noLocation clears that property after each test.
 * Results are read from the server snapshot, which each test expects to hold only the job it
 * posts.
 */
package com.gardevel.android_beichoo.view.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.ObjectiveJobActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.MapActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.view.me.activity.ReleasePostActivity;
import com.gardevel.android_beichoo.view.resume.activity.TagPickActivitty;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReleasePostTest extends RecruiterTestBase {

    private static final String PHONE = "13800000003";
    private RecruitmentAssistantActivity assistant;

    @After
    public void noLocation() {
        // Clearing the property keeps the next test from inheriting the fixed location.
        System.clearProperty("amap.location");
    }

    /** A recruiter whose title is known, on the publish screen opened from the assistant. */
    private ReleasePostActivity publishScreen(boolean withCompany) {
        logIn(PHONE);
        call("mod_user_info", "{\"hr_job\":\"技术总监\"}");
        if (withCompany) {
            call("mod_company_info", "{\"name\":\"北丘科技\",\"industry\":\"互联网/IT\"}");
        }
        // The property holds a latitude, a longitude, three region names and a street address,
        // separated by commas; the map screen shows the regions and the posted job carries the
        // latitude and address.
        System.setProperty("amap.location", "30.2741,120.1551,浙江省,杭州市,西湖区,浙江省杭州市西湖区文三路90号");
        assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        settle();
        click(assistant.findViewById(R.id.save));
        return openNext(ReleasePostActivity.class);
    }

    /**
     * Rows are reached through the binding's generated mboundView fields. As used here, 2 is the
     * company, 4 the job kind, 6 the name, 8 salary, 10 degree, 12 experience, 14 address, 16
     * description, 18 email and 20 the release button.
     */
    private View row(ReleasePostActivity post, int bound) {
        return view(binding(post), "mboundView" + bound);
    }

    /**
     * The kind is picked in two lists, a category in the first and a title in the third; returnTo
     * hands the result back to the post screen.
     */
    private void pickFunction(ReleasePostActivity post) {
        click(row(post, 4));
        ObjectiveJobActivity kinds = openNext(ObjectiveJobActivity.class);
        ObjectiveJobActivityBinding k = binding(kinds);
        await("the job kinds", () -> k.recyclerView1.getAdapter().getItemCount() > 0);
        tapRow(k.recyclerView1, "计算机/互联网/通信/电子");
        tapRow(k.recyclerView3, "Android开发工程师");
        returnTo(post, kinds);
    }

    private void pickAddress(ReleasePostActivity post) {
        click(row(post, 14));
        MapActivity map = openNext(MapActivity.class);
        TextView address = (TextView) map.findViewById(R.id.tv_address);
        // The region text joined by dots shows that the location fix has arrived before it is
        // confirmed.
        await("the location fix", () -> "浙江省.杭州市.西湖区".equals(address.getText().toString()));
        click(map.findViewById(R.id.btn_sure));
        returnTo(post, map);
    }

    private void describe(ReleasePostActivity post, String text) {
        click(row(post, 16));
        EditInformationActivity edit = openNext(EditInformationActivity.class);
        // The description screen's first EditText receives the text; save closes the screen and
        // returnTo delivers the text to the post screen.
        type(first(edit.findViewById(android.R.id.content), EditText.class), text);
        click(edit.findViewById(R.id.save));
        returnTo(post, edit);
    }

    /**
     * Fields are filled in screen order, and the salary wheel item is chosen by the caller.
     */
    private void fillAll(ReleasePostActivity post, String salary) {
        pickFunction(post);
        click(row(post, 6));
        answerDialog("安卓开发工程师");
        click(row(post, 8));
        pickWheel(salary);
        click(row(post, 10));
        pickWheel("硕士");
        click(row(post, 12));
        pickWheel("3-5年");
        pickAddress(post);
        describe(post, INFO);
        click(row(post, 18));
        answerDialog("hr@beichoo.com");
    }

    /**
     * Waits for any job to exist and returns the first one, which is the posted job because the
     * server starts each test with none.
     */
    private JSONObject postedJob() {
        await("the posted job", () -> !server.snapshot().getJSONObject("jobs").isEmpty());
        JSONObject jobs = server.snapshot().getJSONObject("jobs");
        return jobs.getJSONObject(jobs.keySet().iterator().next());
    }

    @Test
    public void aCompleteJobIsPostedTheScreenClosesAndTheAssistantListsIt() {
        ReleasePostActivity post = publishScreen(true);
        await("the company", () -> texts(binding(post).getRoot()).contains("北丘科技"));
        fillAll(post, "10k-15k");
        assertTrue(texts(binding(post).getRoot()).containsAll(Arrays.asList("Android开发工程师", "硕士", "3-5年")));

        click(row(post, 20));
        await("the screen to close", post::isFinishing);
        JSONObject job = postedJob();
        assertEquals("北丘科技", job.getString("company_name"));
        assertEquals("互联网/IT", job.getString("industry"));
        assertEquals("Android开发工程师", job.getString("function"));
        assertEquals("安卓开发工程师", job.getString("name"));
        assertEquals("10000", job.getString("salary_from"));
        assertEquals("15000", job.getString("salary_to"));
        assertEquals("硕士", job.getString("degree_from"));
        assertEquals("3-5年", job.getString("work_year"));
        assertEquals("浙江省杭州市西湖区文三路90号", job.getString("address"));
        // The area arrives pipe-joined, and the latitude comes from the location property.
        assertEquals("浙江省|杭州市|西湖区", job.getString("area"));
        assertEquals("30.2741", job.getString("latitude"));
        assertEquals(INFO, job.getString("info"));
        assertEquals("hr@beichoo.com", job.getString("company_email"));

        returnTo(assistant, post);
        RecyclerView published = (RecyclerView) assistant.findViewById(R.id.rec_pulltorefresh_pub);
        // The assistant reloads on return, so the new row is awaited.
        await("the new job in the list", () -> texts(published).contains("安卓开发工程师"));
    }

    @Test
    public void theDraftSurvivesLeavingWithoutPosting() {
        ReleasePostActivity post = publishScreen(true);
        click(row(post, 6));
        answerDialog("测试工程师");
        click(row(post, 8));
        pickWheel("20k-30k");
        // Leaving by the back button posts nothing.
        click(post.findViewById(R.id.left_back));
        assertTrue(post.isFinishing());
        returnTo(assistant, post);

        click(assistant.findViewById(R.id.save));
        ReleasePostActivity again = openNext(ReleasePostActivity.class);
        // Reopening the post screen shows the unsent name and salary again.
        assertTrue(texts(binding(again).getRoot()).containsAll(Arrays.asList("测试工程师", "20k-30k")));
        assertTrue(server.snapshot().getJSONObject("jobs").isEmpty());
    }

    @Test
    public void eachMissingFieldStopsThePostWithItsToastInOrder() {
        // Without company info, the first check to fail is the company name.
        ReleasePostActivity post = publishScreen(false);
        settle();
        View release = row(post, 20);
        click(release);
        assertEquals("请填写公司名", ShadowToast.getTextOfLatestToast());

        click(row(post, 2));
        MyCompanyActivity company = openNext(MyCompanyActivity.class);
        settle();
        click(view(binding(company), "companyNameLayout"));
        answerDialog("北丘科技");
        click(company.findViewById(R.id.left_back));
        returnTo(post, company);
        click(release);
        // With a name and no industry, the next toast is about the industry.
        assertEquals("请完善所属行业", ShadowToast.getTextOfLatestToast());

        click(row(post, 2));
        company = openNext(MyCompanyActivity.class);
        settle();
        click(view(binding(company), "industryLayout"));
        TagPickActivitty industries = openNext(TagPickActivitty.class);
        tap(industries.findViewById(android.R.id.content), "互联网/IT");
        click(industries.findViewById(R.id.left_back));
        returnTo(company, industries);
        click(company.findViewById(R.id.left_back));
        returnTo(post, company);
        click(release);
        assertEquals("请填写职业类别", ShadowToast.getTextOfLatestToast());

        pickFunction(post);
        click(release);
        assertEquals("请填写职位名称", ShadowToast.getTextOfLatestToast());
        click(row(post, 6));
        answerDialog("安卓开发工程师");
        click(release);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        pickAddress(post);
        click(release);
        assertEquals("请填写职位描述", ShadowToast.getTextOfLatestToast());
        // Forty-nine characters of description are one short of the fifty-character minimum; fifty
        // pass.
        describe(post, INFO.substring(0, 49));
        click(release);
        assertEquals("职位描述不能少于50字", ShadowToast.getTextOfLatestToast());
        describe(post, INFO.substring(0, 50));
        click(release);
        assertEquals("请填写简历投递邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(server.snapshot().getJSONObject("jobs").isEmpty());

        click(row(post, 18));
        // An address without a domain ending is refused by the dialog with a toast, and the dialog
        // stays open for the next answer.
        answerDialog("hr@beichoo");
        assertEquals("邮箱错误", ShadowToast.getTextOfLatestToast());
        answerDialog("hr@beichoo.com");
        click(release);
        // The release button stops being clickable while the post is sent, so a second tap cannot
        // post twice.
        assertFalse(release.isClickable());
        await("the screen to close", post::isFinishing);
        assertEquals("北丘科技", postedJob().getString("company_name"));
    }

    @Test
    public void salaryInThousandsIsPostedInUnitsAndAnOpenEndIsLeftOut() {
        ReleasePostActivity post = publishScreen(true);
        await("the company", () -> texts(binding(post).getRoot()).contains("北丘科技"));
        // 50k以上 has no upper end, so only salary_from (50 × 1000 = 50000) is sent.
        fillAll(post, "50k以上");
        click(row(post, 20));
        JSONObject job = postedJob();
        assertEquals("50000", job.getString("salary_from"));
        assertFalse(job.containsKey("salary_to"));
    }
}
