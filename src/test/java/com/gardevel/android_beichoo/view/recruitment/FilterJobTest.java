/*
 * Robolectric tests of the job filter screen against the seeker's job list. postJobs seeds three
 * Java jobs from two recruiters. Each test logs in as a seeker wanting Java jobs, waits for all
 * three rows, then opens the filter. It taps tags or sort buttons, leaves the screen and checks
 * the names shown. The checks cover tag narrowing, how the chosen options look when the screen
 * reopens, the three sort modes and company search.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.FilterJobActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.recruitment.activity.FilterJobActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class FilterJobTest extends JobTestBase {

    /**
     * Seeker intent passed to seeker as given: the Java function, two 不限 values and the city 杭州.
     */
    private static final String[] JAVA = {"Java开发工程师", "不限", "不限", "杭州"};

    /**
     * Id of the Java专家 job, kept so the sort test can modify it with mod_job.
     */
    private String expert;

    /** Three Java jobs in Hangzhou's West Lake district: two at 星河科技, one at Blue Sea (its map point 160 km off). */
    private void postJobs() throws InterruptedException {
        recruiter("13900000001", "星河科技", "五险一金");
        recruiter("13900000002", "Blue Sea", "年终奖");
        expert = postJob("13900000001", "name", "Java专家", "function", "Java开发工程师", "industry", "互联网/IT", "work_year", "10年以上",
                "degree_from", "硕士", "area", "浙江|杭州|西湖区", "latitude", "30.30", "longitude", "120.13");
        // A 5 ms pause between posts gives each job a distinct posting time for the newest-first
        // sort.
        Thread.sleep(5);
        postJob("13900000001", "name", "Java中级", "function", "Java开发工程师", "industry", "互联网/IT", "work_year", "3-5年",
                "degree_from", "本科", "area", "浙江|杭州|西湖区", "latitude", "30.27", "longitude", "120.14");
        Thread.sleep(5);
        // This point (31.23, 121.47) is far from the faked location (30.27, 120.14), so the
        // nearest sort within 50 km leaves this job out.
        postJob("13900000002", "name", "Java金融", "function", "Java开发工程师", "industry", "金融/银行/保险", "work_year", "3-5年",
                "degree_from", "本科", "area", "浙江|杭州|西湖区", "latitude", "31.23", "longitude", "121.47");
    }

    @Test
    public void workYearEducationAndIndustryTagsNarrowTheList() throws Exception {
        postJobs();
        MainActivity main = seeker("13800000001", JAVA);
        waitForRows(main, 3);

        FilterJobActivity filter = openFilter(main);
        // 3-5年 and 本科 keep Java中级 and Java金融. 互联网/IT then drops Java金融, leaving only Java中级.
        tap(filter.getWindow().getDecorView(), "3-5年");
        tap(filter.getWindow().getDecorView(), "本科");
        tap(filter.getWindow().getDecorView(), "互联网/IT");
        leaveFilter(main, filter);
        waitForRows(main, 1);
        assertEquals(Arrays.asList("Java中级"), shownNames(main));
    }

    @Test
    public void theFilterScreenShowsTheChoicesInForceWhenOpenedAgain() throws Exception {
        postJobs();
        MainActivity main = seeker("13800000001", JAVA);
        waitForRows(main, 3);
        FilterJobActivity filter = openFilter(main);
        tap(filter.getWindow().getDecorView(), "5-10年");
        tap(filter.getWindow().getDecorView(), "硕士");
        // newButton picks the newest sort, which must also be shown as selected when the screen
        // reopens.
        click(((FilterJobActivityBinding) binding(filter)).newButton);
        leaveFilter(main, filter);
        waitForRows(main, 1);

        FilterJobActivity again = openFilter(main);
        // Chosen tags use color three and unchosen ones color six. The chosen sort button has a
        // yellow_main background.
        int on = ContextCompat.getColor(again, R.color.three);
        assertEquals(on, ((TextView) find(again, "5-10年")).getCurrentTextColor());
        assertEquals(on, ((TextView) find(again, "硕士")).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(again, R.color.six), ((TextView) find(again, "3-5年")).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(again, R.color.yellow_main),
                ((ColorDrawable) ((FilterJobActivityBinding) binding(again)).newButton.getBackground()).getColor());
    }

    @Test
    public void smartNewestAndNearestSortTheListAsTheServerOrdersIt() throws Exception {
        // Fakes the device location at Java中级's own point, so that job ranks first in the nearest
        // sort.
        System.setProperty("amap.location", "30.27,120.14,浙江省,杭州市,西湖区");
        postJobs();
        // After this mod_job, the newest sort puts Java专家 ahead of the later-posted Java金融, as the
        // expected order shows.
        call("13900000001", "mod_job", "job_id", expert, "name", "Java专家");
        MainActivity main = seeker("13800000001", JAVA);
        waitForRows(main, 3);
        assertEquals(Arrays.asList("Java专家", "Java中级", "Java金融"), shownNames(main));

        FilterJobActivity filter = openFilter(main);
        click(((FilterJobActivityBinding) binding(filter)).newButton);
        leaveFilter(main, filter);
        waitFor("the newest first", () -> shownNames(main).equals(Arrays.asList("Java专家", "Java金融", "Java中级")));

        filter = openFilter(main);
        click(((FilterJobActivityBinding) binding(filter)).nearButton);
        leaveFilter(main, filter);
        // Java金融 is missing because it lies outside 50 km. Java专家 (30.30, 120.13) is still
        // included.
        waitFor("the nearest first, within 50 km", () -> shownNames(main).equals(Arrays.asList("Java中级", "Java专家")));

        filter = openFilter(main);
        // sortButton returns to the smart order, which matches the order seen at first.
        click(((FilterJobActivityBinding) binding(filter)).sortButton);
        leaveFilter(main, filter);
        waitForRows(main, 3);
        assertEquals(Arrays.asList("Java专家", "Java中级", "Java金融"), shownNames(main));
    }

    @Test
    public void aCompanyNameTypedKeyByKeyFindsThatCompanysJobs() throws Exception {
        postJobs();
        MainActivity main = seeker("13800000001", JAVA);
        waitForRows(main, 3);

        FilterJobActivity filter = openFilter(main);
        FilterJobActivityBinding b = binding(filter);
        click(b.searchButton);
        // Searching with an empty input only shows a toast.
        assertEquals("请输入搜索公司", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Types one character at a time and idles after each, so any per-key handling runs before
        // the next key.
        for (char c : "Blue Sea".toCharArray()) {
            b.searchInput.append(String.valueOf(c));
            idle();
        }
        assertEquals("Blue Sea", b.searchInput.getText().toString());
        click(b.searchButton);
        // Search results come back through returnResult, not leaveFilter, and leave Blue Sea's one
        // job.
        returnResult(main, filter);
        waitForRows(main, 1);
        assertEquals(Arrays.asList("Java金融"), shownNames(main));
    }
}
