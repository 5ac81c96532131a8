/*
 * Covers job intentions from the me tab. One test adds two intentions, edits one's salary and
 * deletes the other, then checks the me tab's summary and that the search entry shows the job
 * list. The other checks that a fourth intention is refused once three exist. Helpers keep main
 * and me in fields, drive each picker screen, and return to the calling screen so its result
 * reaches it. Intentions are read straight from the server snapshot for the logged-in account.
 */
package com.gardevel.android_beichoo.view.resume;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ObjectiveActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveItemActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveJobActivityBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.binding.PurposeProfessionActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveItemActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.PurposeProfessionActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.view.recruitment.RecruitmentFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntentionTest extends ResumeTestBase {

    private MainActivity main;
    private PersonalFragmentBinding me;

    private ObjectiveActivity openIntentions() {
        main = logInToMain(PHONE);
        me = meTab(main);
        click(view(me, "objectiveLayout"));
        return open(ObjectiveActivity.class);
    }

    /**
     * Reads the intentions array from the server's stored user, keyed by the account the app
     * logged in with, so checks see what was saved rather than what the screen shows.
     */
    private JSONArray intentions() {
        return server.snapshot().getJSONObject("users").getJSONObject(MyApplication.userAccount).getJSONArray("intentions");
    }

    /** Picks industry 0, then its first job's sub-job at that position. */
    private void pickFunction(ObjectiveItemActivity item, int subJob) {
        click(view((ObjectiveItemActivityBinding) binding(item), "functionLayout"));
        ObjectiveJobActivity jobs = open(ObjectiveJobActivity.class);
        ObjectiveJobActivityBinding b = binding(jobs);
        // The first list must be loaded before a row can be tapped; in recyclerView3, position 0
        // gives Java开发工程师, as the test below shows.
        waitFor("the job list", () -> b.recyclerView1.getAdapter().getItemCount() > 0);
        click(row(b.recyclerView1, 0));
        click(row(b.recyclerView3, subJob));
        returnTo(item, jobs);
    }

    private void save(ObjectiveActivity list, ObjectiveItemActivity item) {
        click(item.findViewById(R.id.save));
        waitFor("the screen to close", item::isFinishing);
        returnTo(list, item);
    }

    @Test
    public void intentionsAreAddedEditedAndDeletedAndTheMeTabAndFirstTabFollow() {
        ObjectiveActivity list = openIntentions();
        ObjectiveActivityBinding lb = binding(list);

        click(view(lb, "addObjectiveLayout"));
        ObjectiveItemActivity item = open(ObjectiveItemActivity.class);
        ObjectiveItemActivityBinding ib = binding(item);
        pickFunction(item, 0);
        assertEquals("Java开发工程师", text(ib, "functionText"));
        click(view(ib, "industryLayout"));
        PurposeProfessionActivity industry = open(PurposeProfessionActivity.class);
        PurposeProfessionActivityBinding pb = binding(industry);
        // Children 1 and 2 of the tag layout are saved as 互联网/IT|电子/通信, and the field shows only
        // the first followed by ... when more than one is picked.
        click(pb.tagFlowLayout.getChildAt(1));
        click(pb.tagFlowLayout.getChildAt(2));
        click(industry.findViewById(R.id.save));
        returnTo(item, industry);
        assertEquals("互联网/IT...", text(ib, "industryText"));
        click(view(ib, "cityLayout"));
        WorkCityActivity city = open(WorkCityActivity.class);
        pickHotCity(city, "上海");
        returnTo(item, city);
        click(view(ib, "salaryLayout"));
        // Salary wheel position 4 is saved as 10k-15k and position 5 as 15k-20k.
        spin(inDialog(R.id.wheel_view), 4);
        click(inDialog(R.id.btnSubmit));
        save(list, item);

        JSONObject first = intentions().getJSONObject(0);
        assertEquals("Java开发工程师", first.getString("function"));
        assertEquals("互联网/IT|电子/通信", first.getString("industry"));
        assertEquals("上海", first.getString("location"));
        assertEquals("10k-15k", first.getString("salary"));

        click(view(lb, "addObjectiveLayout"));
        item = open(ObjectiveItemActivity.class);
        pickFunction(item, 1);
        save(list, item);
        assertEquals(2, intentions().size());
        // The second intention, with only a function picked, is saved with location 杭州 although no
        // city was chosen.
        assertEquals("杭州", intentions().getJSONObject(1).getString("location"));
        assertEquals(2, lb.objectiveRecyclerView.getAdapter().getItemCount());

        click(row(lb.objectiveRecyclerView, 0));
        item = open(ObjectiveItemActivity.class);
        click(view((ObjectiveItemActivityBinding) binding(item), "salaryLayout"));
        spin(inDialog(R.id.wheel_view), 5);
        click(inDialog(R.id.btnSubmit));
        save(list, item);
        // The salary edit on row 0 lands at index 0; the count of 1 after the delete shows the
        // edit added no entry.
        assertEquals("15k-20k", intentions().getJSONObject(0).getString("salary"));

        click(row(lb.objectiveRecyclerView, 1));
        item = open(ObjectiveItemActivity.class);
        // Deleting an intention needs no confirmation: the item screen closes straight after
        // delButton.
        click(view((ObjectiveItemActivityBinding) binding(item), "delButton"));
        waitFor("the screen to close", item::isFinishing);
        returnTo(list, item);
        assertEquals(1, intentions().size());
        assertEquals(1, lb.objectiveRecyclerView.getAdapter().getItemCount());

        back(list);
        returnTo(main, list);
        // The summary is the remaining intention's function and salary joined by 、, followed by
        // the count in parentheses: Java开发工程师、15k-20k(1).
        assertEquals("Java开发工程师、15k-20k(1)", text(me, "intentionStrText"));
        click(view(binding(main), "searchLayout"));
        RecruitmentFragment jobs = main.getMain().getFragmentRecruitment();
        assertTrue(jobs != null && jobs.isVisible());
    }

    @Test
    public void aFourthIntentionIsRefused() throws Exception {
        main = logInToMain(PHONE);
        // Three intentions are added through the API rather than the screens, so the list already
        // holds the maximum when the add button is tapped.
        for (String function : new String[]{"Java开发工程师", "Android开发工程师", "iOS开发工程师"}) {
            api("mod_user_info", new org.json.JSONObject().put("intentions", new org.json.JSONObject().put("add",
                    new org.json.JSONObject().put("function", function).put("salary", "不限").put("location", "杭州")
                            .put("industry", "不限"))));
        }
        me = meTab(main);
        click(view(me, "objectiveLayout"));
        ObjectiveActivity list = open(ObjectiveActivity.class);
        click(view((ObjectiveActivityBinding) binding(list), "addObjectiveLayout"));
        waitForToast(string(R.string.max_objective));
        // The add button gives only the max_objective toast; a null nextStarted shows no item
        // screen was launched.
        assertEquals(null, nextStarted());
    }
}
