/*
 * Drives the job list through its screens and checks the search_list_job requests it sends: what
 * each salary label, filter choice and objective pick turns into, where paging stops, and how rows
 * label stored values. Each test records outgoing requests first and waits for the list's opening
 * search to finish before acting, so later counts start from a known baseline. searchAfter ties
 * one action to the request it caused by comparing the search count before and after and waiting
 * for the refresh to end. Reads of the shared sent list synchronize on it.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.binding.FilterJobActivityBinding;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentBinding;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentItemBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.recruitment.activity.FilterJobActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the job list rests on: what each filter sends, where paging stops, how rows show values. */
public class SearchRulesTest extends JobTestBase {

    private static final String HR = "13900000001";
    /**
     * Each intention array is function, industry, salary and area in that order; the first test's
     * expected request shows the opening search uses JAVA, the second one passed, not PM.
     */
    private static final String[] PM = {"产品经理", "互联网/IT", "不限", "杭州"};
    private static final String[] JAVA = {"Java开发工程师", "互联网/IT|金融/银行/保险", "15k-20k", "杭州"};

    /**
     * Counts search_list_job requests recorded so far; a rising count, not the last request, is
     * what tells a new search from one already seen.
     */
    private int searches() {
        synchronized (sent) {
            return (int) sent.stream().filter(j -> "search_list_job".equals(j.getString("_name"))).count();
        }
    }

    /** Does what the action does and returns the search it makes the list send. */
    private JSONObject searchAfter(MainActivity main, Runnable action) {
        int before = searches();
        action.run();
        // Both parts matter: the count proves a request went out, and waiting for refreshing to
        // end makes sure the list has handled the reply before the caller asserts on it.
        waitFor("a new search", () -> searches() > before && !jobList(main).getDataBinding().recruitmentList.isRefreshing());
        return lastSent("search_list_job");
    }

    /**
     * Opens the salary drop-down and taps the row carrying the given label in the bottom list.
     */
    private void pickSalary(RecruitmentFragmentBinding b, String label) {
        click(view(b, "salaryLayout"));
        tapRow(view(b, "bottomRecycler"), label);
    }

    @Test
    public void eachSalaryLabelBecomesItsSalaryConditions() throws Exception {
        recordRequests();
        MainActivity main = seeker("13800000001", PM, JAVA);
        // Waits for exactly one search so the assertion below sees the opening request and not a
        // later one.
        waitFor("the first search", () -> searches() == 1 && !jobList(main).getDataBinding().recruitmentList.isRefreshing());
        // The 15k-20k label becomes two inclusive bounds in whole units, 15k to salary_from>=15000
        // and 20k to salary_to<=20000, alongside pagesize 30 and page 1.
        assertEquals(JSON.parseObject("{pagesize:30,page:1,function:'Java开发工程师',area:'杭州',industry:'互联网/IT|金融/银行/保险',"
                + "salary_from:'salary_from>=15000',salary_to:'salary_to<=20000'}"), lastSent("search_list_job"));

        RecruitmentFragmentBinding b = jobList(main).getDataBinding();
        // Open-ended labels send one bound only: 50k以上 gives a strict salary_from>50000 with no
        // salary_to, 5k以下 an inclusive salary_to<=5000 with no salary_from, and 不限 drops both
        // keys.
        JSONObject above = searchAfter(main, () -> pickSalary(b, "50k以上"));
        assertEquals("salary_from>50000", above.getString("salary_from"));
        assertFalse(above.containsKey("salary_to"));
        JSONObject below = searchAfter(main, () -> pickSalary(b, "5k以下"));
        assertFalse(below.containsKey("salary_from"));
        assertEquals("salary_to<=5000", below.getString("salary_to"));
        JSONObject any = searchAfter(main, () -> pickSalary(b, "不限"));
        assertFalse(any.containsKey("salary_from") || any.containsKey("salary_to"));
    }

    @Test
    public void theFilterScreensChoicesBecomeConditionsAndChoosingAnObjectiveClearsThem() throws Exception {
        // The near search below reads this location: latitude 30.27, longitude 120.13, then
        // province, city and district.
        System.setProperty("amap.location", "30.27,120.13,浙江省,杭州市,西湖区");
        recordRequests();
        MainActivity main = seeker("13800000001", PM, JAVA);
        waitFor("the first search", () -> searches() == 1 && !jobList(main).getDataBinding().recruitmentList.isRefreshing());

        JSONObject filtered = searchAfter(main, () -> {
            FilterJobActivity filter = openFilter(main);
            FilterJobActivityBinding f = binding(filter);
            // After these taps the sent industry is 互联网/IT alone, where the opening search sent
            // 互联网/IT|金融/银行/保险.
            tap(f.getRoot(), "3-5年");
            tap(f.getRoot(), "本科");
            tap(f.getRoot(), "金融/银行/保险");
            click(f.newButton);
            leaveFilter(main, filter);
        });
        // 3-5年 becomes a closed range joined with AND, 本科 is sent as degree_from=11, and the
        // newButton choice gives the sort -refresh_date;-mtime.
        assertEquals("work_year>=3 AND work_year<=5", filtered.getString("work_year"));
        assertEquals("degree_from=11", filtered.getString("degree_from"));
        assertEquals("互联网/IT", filtered.getString("industry"));
        assertEquals("-refresh_date;-mtime", filtered.getString("sort"));
        assertEquals("杭州", filtered.getString("area"));
        // The plain filter sends neither a company_name nor a distance condition.
        assertFalse(filtered.containsKey("company_name") || filtered.containsKey("distance"));

        JSONObject nearest = searchAfter(main, () -> {
            FilterJobActivity filter = openFilter(main);
            click(((FilterJobActivityBinding) binding(filter)).nearButton);
            leaveFilter(main, filter);
        });
        // The near choice packs both the limit and the ordering into one distance value: within 50
        // of longitude 120.13 and latitude 30.27, then sort=+ on the same expression. So no
        // separate sort key is sent, and area narrows to city|district, 杭州|西湖.
        String point = "distance(longitude,latitude,\"120.13\",\"30.27\")";
        assertEquals(point + "<50&&sort=+" + point, nearest.getString("distance"));
        assertEquals("杭州|西湖", nearest.getString("area"));
        assertFalse(nearest.containsKey("sort"));

        RecruitmentFragmentBinding b = jobList(main).getDataBinding();
        JSONObject objective = searchAfter(main, () -> {
            click(view(b, "objectiveLayout"));
            tapRow(view(b, "bottomRecycler"), "产品经理");
        });
        // Picking an objective returns the request to the bare form of the opening search: only
        // that objective's function, area and industry plus paging, with every earlier filter
        // gone; PM's salary is 不限, so no salary keys are expected.
        assertEquals(JSON.parseObject("{pagesize:30,page:1,function:'产品经理',area:'杭州',industry:'互联网/IT'}"), objective);
    }

    @Test
    public void pullingUpOnTheLastPageAsksForNoMore() throws Exception {
        recruiter(HR, "星河科技", "五险一金");
        // A single posted job gives a one-row list, which is therefore also its last page.
        postJob(HR, "name", "Java开发工程师", "function", "Java开发工程师", "area", "浙江|杭州|西湖区");
        recordRequests();
        MainActivity main = seeker("13800000001", new String[]{"Java开发工程师", "不限", "不限", "杭州"});
        waitForRows(main, 1);
        int before = searches();

        rows(main).scrollToPosition(0);
        layout(rows(main));
        // The pull asks for the next page; on a complete one-page result it must toast 没有更多数据 and
        // stop refreshing at once.
        pull(jobList(main).getDataBinding().recruitmentList, false);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertFalse(jobList(main).getDataBinding().recruitmentList.isRefreshing());
        // The sleep and idle give any late request time to be recorded before the count is
        // compared, so a page-2 search sent afterwards would still fail the check.
        Thread.sleep(200);
        idle();
        assertEquals(before, searches());
        assertEquals(1, rows(main).getAdapter().getItemCount());
    }

    @Test
    public void rowsShowSalariesWorkYearsAndDegreesAsLabels() throws Exception {
        recruiter(HR, "星河科技", "五险一金");
        // A has both bounds: 12500 shows as 13k, giving 13k-20k, work year 3 becomes 3年工作经验, and
        // degree 11 becomes 本科.
        postJob(HR, "name", "A", "function", "Java", "area", "浙江|杭州|西湖区", "salary_from", "12500", "salary_to", "20000", "work_year", "3", "degree_from", "11");
        // B has only an upper bound, so 8000 shows as 8k以下; 应届毕业 is shown as is and an empty
        // degree shows 不限.
        postJob(HR, "name", "B", "function", "Java", "area", "浙江|杭州|西湖区", "salary_to", "8000", "work_year", "应届毕业", "degree_from", "");
        // C has only a lower bound, so 50000 shows as 50k以上; work year 0 shows 不限 and 硕士 is shown
        // as is.
        postJob(HR, "name", "C", "function", "Java", "area", "浙江|杭州|西湖区", "salary_from", "50000", "work_year", "0", "degree_from", "硕士");
        // D has no salary, which shows 面议; 3-5年 gains the 工作经验 suffix and degree 0 shows 其他.
        postJob(HR, "name", "D", "function", "Java", "area", "浙江|杭州|西湖区", "work_year", "3-5年", "degree_from", "0");
        MainActivity main = seeker("13800000001", new String[]{"Java", "不限", "不限", "杭州"});
        waitForRows(main, 4);

        List<String> shown = new ArrayList<>();
        RecyclerView list = rows(main);
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(i);
            layout(list);
            // Each row is scrolled to and laid out first, because findViewHolderForAdapterPosition
            // returns only holders that are currently laid out.
            RecruitmentFragmentItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            shown.add(row.tvSalary.getText() + " " + ((TextView) view(row, "tvWorkYear")).getText() + " "
                    + ((TextView) view(row, "tvDegree")).getText());
        }
        assertEquals(Arrays.asList("13k-20k 3年工作经验 本科", "8k以下 应届毕业 不限", "50k以上 不限 硕士", "面议 3-5年工作经验 其他"), shown);
    }
}
