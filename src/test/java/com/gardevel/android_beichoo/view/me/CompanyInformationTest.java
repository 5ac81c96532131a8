/*
 * Walks a recruiter from the recruitment assistant through My Company to the public company page
 * and on into a job. The company is first written through mod_company_info and eleven jobs are
 * posted. The test then checks the header labels, tab titles, rendered introduction, photo viewer,
 * paged job loading and the labels on the job detail screen. The private fragment helper finds
 * each tab's fragment by class-name suffix.
 */
package com.gardevel.android_beichoo.view.me;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.CompanyInformationActivityBinding;
import com.gardevel.android_beichoo.binding.MeMycompanyActivityBinding;
import com.gardevel.android_beichoo.binding.OtherJobDetailBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationImgInfoActivity;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherJobDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A phone-sized screen: the default one leaves the introduction tab no room for the photos. */
@Config(qualifiers = "w360dp-h640dp")
public class CompanyInformationTest extends RecruiterTestBase {

    @Test
    public void thePreviewShowsTheCompanyItsPhotosAndItsPublishedJobsPageByPageWhichOpenWithTheCompanysLabels() {
        logIn("13800000006");
        // Each environment photo is a [file, caption] pair, so "会议室" is the caption of the second
        // photo.
        call("mod_company_info", "{\"name\":\"北丘科技\",\"industry\":\"互联网/IT\",\"nature\":\"民营\",\"scale\":\"100-499人\","
                + "\"welfare\":\"五险一金 年终奖\",\"address\":\"杭州市西湖区文三路90号\",\"introduce\":\"<p>专注于<b>校园招聘</b></p>\","
                + "\"environment\":{\"add\":[[\"e1.png\",\"前台\"],[\"e2.png\",\"会议室\"],[\"e3.png\",\"茶水间\"]]}}");
        // %02d gives 职位01 to 职位11, which is one more job than a first page of ten.
        for (int i = 1; i <= 11; i++) {
            postJob(String.format("职位%02d", i));
        }
        RecruitmentAssistantActivity assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        click(view(binding(assistant), "headerLayout"));
        MyCompanyActivity mine = openNext(MyCompanyActivity.class);
        // The environment adapter being set is taken as the sign that the company has loaded.
        await("the company", () -> ((MeMycompanyActivityBinding) binding(mine)).getMycompany().getEnvAdapter() != null);
        settle();
        click(((MeMycompanyActivityBinding) binding(mine)).browsEffectButton);

        CompanyInformationActivity home = openNext(CompanyInformationActivity.class);
        CompanyInformationActivityBinding b = binding(home);
        await("the company", () -> texts(b.getRoot()).contains("北丘科技"));
        assertTrue(texts(b.getRoot()).contains("杭州市西湖区文三路90号"));
        // The header labels must be industry, nature and scale, in that order.
        assertEquals(Arrays.asList("互联网/IT", "民营", "100-499人"), texts(b.tagLabels));
        // The jobs tab title carries the job count, here 11.
        assertEquals(Arrays.asList("公司简介", "招聘职位(11)"), texts(b.tabLayout));

        View intro = fragment(home, 0).getView();
        // The HTML introduction must be rendered to plain text, so "<p>专注于<b>校园招聘</b></p>" reads
        // "专注于校园招聘".
        assertTrue(texts(intro).toString().contains("专注于校园招聘"));
        RecyclerView photos = (RecyclerView) intro.findViewById(R.id.companyInformationImgs);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Scrolling and letting time pass lays out the second photo;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view.
        photos.scrollToPosition(1);
        passTime(20);
        click(photos.findViewHolderForAdapterPosition(1).itemView);
        CompanyInformationImgInfoActivity viewer = openNext(CompanyInformationImgInfoActivity.class);
        // The viewer for photo 1 shows its caption, and a tap on the caption closes it.
        assertTrue(texts(viewer.findViewById(android.R.id.content)).contains("会议室"));
        tap(viewer.findViewById(android.R.id.content), "会议室");
        assertTrue(viewer.isFinishing());

        click(b.tabLayout.tabViewsByTitle.get("招聘职位(11)"));
        View jobsTab = fragment(home, 1).getView();
        RecyclerView jobs = (RecyclerView) jobsTab.findViewById(R.id.company_jobs_rv);
        // The first page holds ten jobs, and pulling up must load the eleventh.
        await("the first page", () -> jobs.getAdapter().getItemCount() == 10);
        pullUp(jobsTab.findViewById(R.id.company_job_list), jobs);
        await("the second page", () -> jobs.getAdapter().getItemCount() == 11);
        tapRow(jobs, "职位01");
        Intent next = nextStarted();
        assertEquals(OtherJobDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The jobId extra must be the server's key for the tapped job.
        String id = next.getStringExtra("jobId");
        assertEquals("职位01", server.snapshot().getJSONObject("jobs").getJSONObject(id).getString("name"));
        OtherJobDetailBinding job = binding(start(OtherJobDetailsActivity.class, next));
        await("the company labels", () -> texts(view(job, "tabLayout")).size() == 3);
        settle();
        assertEquals(Arrays.asList("互联网/IT", "民营", "100-499人"), texts(view(job, "tabLayout")));
        // The job screen splits welfare on the space, so "五险一金 年终奖" becomes two items.
        assertEquals(Arrays.asList("五险一金", "年终奖"), texts(job.gridView));
    }

    /**
     * Position 0 matches a fragment whose simple class name ends in "InformationFragment", and any
     * other position one ending in "JobsFragment". The first match is returned, and no match
     * raises an AssertionError.
     */
    private Fragment fragment(CompanyInformationActivity home, int position) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (position == 0 ? f.getClass().getSimpleName().endsWith("InformationFragment")
                    : f.getClass().getSimpleName().endsWith("JobsFragment")) {
                return f;
            }
        }
        throw new AssertionError("no tab " + position);
    }
}
