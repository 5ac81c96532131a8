/*
 * Tests the job list tab of the main screen against the backend. A recruiter account posts jobs
 * through the API, then a seeker with saved intentions logs in, and each test drives one control
 * of the list: the pull gestures, the intention sheet, the salary sheet or the city picker. Each
 * test then checks the rows shown, the header texts and, where intentions change, the count stored
 * on the server. Each list check first waits for the refresh to end and the row count to settle.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentBinding;
import com.gardevel.android_beichoo.binding.WorkCityActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveItemActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class JobListTest extends JobTestBase {

    /**
     * Every job in these tests is posted as this one recruiter account, so all rows come from the
     * same company.
     */
    private static final String HR = "13900000001";
    /**
     * Intentions follow the order seeker reads them: function, industry, salary, location.
     */
    private static final String[] JAVA = {"Java开发工程师", "互联网/IT", "15k-20k", "杭州"};
    /**
     * The salary "不限" matters: after switching to this intention the salary header shows it, and
     * it still matches a job paying 8000-10000.
     */
    private static final String[] PM = {"产品经理", "互联网/IT", "不限", "杭州"};

    /**
     * Only name, function, salary bounds and area vary; industry, degree, work years and address
     * are fixed. Salaries are plain amounts, which the list shows as, for example, 15000 and 20000
     * giving "15k-20k". Areas are province|city|district.
     */
    private String job(String name, String function, String salaryFrom, String salaryTo, String area) {
        return postJob(HR, "name", name, "function", function, "industry", "互联网/IT", "salary_from", salaryFrom,
                "salary_to", salaryTo, "degree_from", "本科", "work_year", "3-5年", "area", area, "address", "文三路1号");
    }

    private String text(RecruitmentFragmentBinding b, String field) {
        return ((TextView) view(b, field)).getText().toString();
    }

    @Test
    public void theNewestIntentionSetsTheListAndPullingDownReloadsAndUpLoadsTheNextPage() {
        recruiter(HR, "星河科技", "五险一金");
        // The first load shows 30 rows and a pull up brings the 31st, so these 31 matching jobs
        // span two pages.
        for (int i = 1; i <= 31; i++) {
            job("Java开发工程师" + i, "Java开发工程师", "15000", "20000", "浙江|杭州|西湖区");
        }
        job("产品经理", "产品经理", "15000", "20000", "浙江|杭州|西湖区");
        // PM is added before JAVA, so JAVA is the newest intention, and the list opens on its
        // function and salary rather than PM's.
        MainActivity main = seeker("13800000001", PM, JAVA);
        RecruitmentFragmentBinding b = jobList(main).getDataBinding();
        waitForRows(main, 30);
        assertEquals("Java开发工程师", text(b, "functionText"));
        assertEquals("15k-20k", text(b, "salaryText"));
        // Rows come in posting order: the first job posted is at the top and, after paging, the
        // last one is at the bottom.
        assertEquals("Java开发工程师1", shownNames(main).get(0));

        pullUp(main);
        waitForRows(main, 31);
        assertEquals("Java开发工程师31", bottomName(main));

        // Posted after the list has loaded, this job can only appear once the list reloads.
        job("Java开发工程师32", "Java开发工程师", "15000", "20000", "浙江|杭州|西湖区");
        // The list is scrolled back to its top and laid out before the pull down, so the drag
        // starts at the head of the list.
        rows(main).scrollToPosition(0);
        layout(rows(main));
        pull(b.recruitmentList, true);
        // A pull down reloads only the first page of 30 rows, replacing the 31 shown rather than
        // adding to them.
        waitForRows(main, 30);
        pullUp(main);
        // The next page now holds two rows, 31 and 32: 30 + 2 = 32.
        waitForRows(main, 32);
        assertEquals("Java开发工程师32", bottomName(main));
    }

    @Test
    public void theObjectiveSheetSwitchesAddsAndManagesIntentions() {
        recruiter(HR, "星河科技", "五险一金");
        // The two jobs differ in function, salary and district, so each intention matches exactly
        // one of them.
        job("Java开发工程师", "Java开发工程师", "15000", "20000", "浙江|杭州|西湖区");
        job("产品经理", "产品经理", "8000", "10000", "浙江|杭州|滨江区");
        MainActivity main = seeker("13800000001", PM, JAVA);
        RecruitmentFragmentBinding b = jobList(main).getDataBinding();
        // Only the Java job matches the newest intention.
        waitForRows(main, 1);

        // Switch: the list reloads with that intention's fields.
        click(view(b, "objectiveLayout"));
        tapRow(view(b, "bottomRecycler"), "产品经理");
        waitForRows(main, 1);
        assertEquals(Arrays.asList("产品经理"), shownNames(main));
        assertEquals("不限", text(b, "salaryText"));

        // Add: a third intention, for a function nobody posts, becomes the newest; nothing matches.
        click(view(b, "objectiveLayout"));
        tapRow(view(b, "bottomRecycler"), string(R.string.add_objective));
        // The function picker's result must go back to the intention screen before save, or the
        // new intention has no function.
        ObjectiveItemActivity item = startNext(ObjectiveItemActivity.class);
        click(view(binding(item), "functionLayout"));
        ObjectiveJobActivity functions = startNext(ObjectiveJobActivity.class);
        waitFor("the function lists", () -> find(functions, "计算机/互联网/通信/电子") != null);
        tap(functions.getWindow().getDecorView(), "计算机/互联网/通信/电子");
        tap(functions.getWindow().getDecorView(), "测试工程师");
        returnResult(item, functions);
        click(item.findViewById(R.id.save));
        // Saving finishes the intention screen; its result is then handed to the main screen,
        // which reloads the list.
        waitFor("the intention saved", () -> item.isFinishing());
        returnResult(main, item);
        waitFor("the empty list", () -> view(b, "noJobLayout").isShown());
        assertEquals("测试工程师", text(b, "functionText"));
        assertEquals(string(R.string.no_job), text(b, "noJobText"));
        assertEquals(3, server.snapshot().getJSONObject("users").getJSONObject(server.userIdOf("13800000001"))
                .getJSONArray("intentions").size());

        // Manage: with three intentions the last row manages them; deleting the newest brings back Java.
        click(view(b, "objectiveLayout"));
        tapRow(view(b, "bottomRecycler"), string(R.string.manage_objective));
        ObjectiveActivity manage = startNext(ObjectiveActivity.class);
        // Tapping the newest intention opens its edit screen, which holds the delete button.
        tap(manage.getWindow().getDecorView(), "测试工程师");
        ObjectiveItemActivity delete = startNext(ObjectiveItemActivity.class);
        click(view(binding(delete), "delButton"));
        waitFor("the intention deleted", () -> delete.isFinishing());
        returnResult(manage, delete);
        // Leaving the manage screen by its back button passes its result on to the main screen,
        // which reloads the list.
        click(manage.findViewById(R.id.left_back));
        returnResult(main, manage);
        waitForRows(main, 1);
        assertEquals(Arrays.asList("Java开发工程师"), shownNames(main));
        assertEquals(2, server.snapshot().getJSONObject("users").getJSONObject(server.userIdOf("13800000001"))
                .getJSONArray("intentions").size());
    }

    @Test
    public void theSalarySheetNarrowsTheListToThatRange() {
        recruiter(HR, "星河科技", "五险一金");
        // Three salary bands; only the middle one overlaps 15k-20k.
        job("Java初级", "Java开发工程师", "5000", "8000", "浙江|杭州|西湖区");
        job("Java中级", "Java开发工程师", "15000", "20000", "浙江|杭州|西湖区");
        job("Java专家", "Java开发工程师", "30000", "50000", "浙江|杭州|西湖区");
        MainActivity main = seeker("13800000001", new String[]{"Java开发工程师", "互联网/IT", "不限", "杭州"});
        RecruitmentFragmentBinding b = jobList(main).getDataBinding();
        // The intention's salary is "不限", so every band shows before the sheet narrows it.
        waitForRows(main, 3);

        click(view(b, "salaryLayout"));
        tapRow(view(b, "bottomRecycler"), "15k-20k");
        waitForRows(main, 1);
        assertEquals(Arrays.asList("Java中级"), shownNames(main));
        assertEquals("15k-20k", text(b, "salaryText"));
        // Picking a salary also closes the bottom sheet.
        assertEquals(View.GONE, view(b, "objectBottomLayout").getVisibility());
    }

    @Test
    public void theCityPickerInMapModeNarrowsTheListToThatDistrict() {
        // The located position the app reads for its located city; stopRelay clears it after each
        // test.
        System.setProperty("amap.location", "30.27,120.13,浙江省,杭州市,西湖区");
        recruiter(HR, "星河科技", "五险一金");
        job("Java西湖", "Java开发工程师", "15000", "20000", "浙江|杭州|西湖区");
        job("Java滨江", "Java开发工程师", "15000", "20000", "浙江|杭州|滨江区");
        job("Java北京", "Java开发工程师", "15000", "20000", "北京|北京|海淀区");
        MainActivity main = seeker("13800000001", new String[]{"Java开发工程师", "互联网/IT", "不限", "杭州"});
        RecruitmentFragmentBinding b = jobList(main).getDataBinding();
        // The Beijing job is left out because the intention's location is 杭州.
        waitForRows(main, 2);
        assertEquals("杭州...", text(b, "locatedAddressText"));

        click(view(b, "locationLayout"));
        WorkCityActivity cities = startNext(WorkCityActivity.class);
        WorkCityActivityBinding picker = binding(cities);
        waitFor("the located city", () -> "杭州".equals(((TextView) view(picker, "cityNameText")).getText().toString()));
        // The located city's row opens its districts in a drawer; frames draws the window for a
        // second so the drawer finishes moving before the district is tapped.
        click(view(picker, "cityClickRow"));
        frames(picker.getRoot(), 1000);
        tap(picker.getRoot(), "滨江区");
        returnResult(main, cities);
        waitForRows(main, 1);
        assertEquals(Arrays.asList("Java滨江"), shownNames(main));
        // Picking a district narrows the rows but leaves the header on the city.
        assertEquals("杭州...", text(b, "locatedAddressText"));
    }

    /**
     * Scrolls to the last row, then far past the end, so the list rests at its bottom; only then
     * does the upward drag ask for the next page. The 100000 pixels exceed any list height here.
     */
    private void pullUp(MainActivity main) {
        rows(main).scrollToPosition(rows(main).getAdapter().getItemCount() - 1);
        layout(rows(main));
        rows(main).scrollBy(0, 100000);
        pull(jobList(main).getDataBinding().recruitmentList, false);
    }

    /** The name in the last row, scrolled into view. */
    private String bottomName(MainActivity main) {
        // shownNames scrolls to and lays out each row, so this costs one layout per row.
        List<String> names = shownNames(main);
        return names.get(names.size() - 1);
    }
}
