/*
 * Exercises the pickers behind a new job intention: the job function list, the industry tags and
 * the work city list, plus the city screen's map mode with its zone drawer. Each test logs in,
 * opens a picker, makes a choice and checks the result intent the picker finishes with. For the
 * pickers opened from the intention editor, it also checks the editor row that shows the choice
 * after returning. The city tests feed a located place through the amap.location system property,
 * which the After method clears so it does not carry into later tests.
 */
package com.gardevel.android_beichoo.view.resume;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.FilterJobTagItemBinding;
import com.gardevel.android_beichoo.binding.ObjectiveActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveItemActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveJobActivityBinding;
import com.gardevel.android_beichoo.binding.PurposeProfessionActivityBinding;
import com.gardevel.android_beichoo.binding.WorkCityActivityBinding;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveItemActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.PurposeProfessionActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickersTest extends ResumeTestBase {

    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    /** A new intention's editor, reached from the me tab. */
    private ObjectiveItemActivity newIntention() {
        click(view(meTab(logInToMain(PHONE)), "objectiveLayout"));
        ObjectiveActivity list = open(ObjectiveActivity.class);
        click(view((ObjectiveActivityBinding) binding(list), "addObjectiveLayout"));
        return open(ObjectiveItemActivity.class);
    }

    /**
     * Reads the checked flag of the industry tag at the given position, through the data binding
     * attached to that child view of the tag layout.
     */
    private boolean checked(PurposeProfessionActivityBinding b, int position) {
        FilterJobTagItemBinding tag = android.databinding.DataBindingUtil.getBinding(b.tagFlowLayout.getChildAt(position));
        return tag.getFilterTag().getChecked();
    }

    @Test
    public void theJobFunctionPickerReturnsTheSubJobAndItsCodes() {
        ObjectiveItemActivity item = newIntention();
        click(view((ObjectiveItemActivityBinding) binding(item), "functionLayout"));
        ObjectiveJobActivity jobs = open(ObjectiveJobActivity.class);
        ObjectiveJobActivityBinding b = binding(jobs);
        // The first-level list loads asynchronously; eleven rows means it has been filled.
        waitFor("the job list", () -> b.recyclerView1.getAdapter().getItemCount() == 11);
        // Choosing a first-level row fills the third list. Tapping that list's second entry
        // finishes the picker at once, with no save step.
        click(row(b.recyclerView1, 0));
        click(row(b.recyclerView3, 1));
        assertTrue(jobs.isFinishing());
        Intent result = shadowOf(jobs).getResultIntent();
        assertEquals("Android开发工程师", result.getStringExtra("objectiveJob"));
        // The codes of the three chosen levels, joined with |, each one extending the one before
        // it.
        assertEquals("1|101|10102", result.getStringExtra("code"));
        returnTo(item, jobs);
        assertEquals("Android开发工程师", text((ObjectiveItemActivityBinding) binding(item), "functionText"));
    }

    @Test
    public void theIndustryPickerKeepsNoLimitApartFromTheOthers() {
        ObjectiveItemActivity item = newIntention();
        click(view((ObjectiveItemActivityBinding) binding(item), "industryLayout"));
        PurposeProfessionActivity industry = open(PurposeProfessionActivity.class);
        PurposeProfessionActivityBinding b = binding(industry);
        // The no-limit tag at position 0 starts out checked.
        assertTrue(checked(b, 0));

        // Checking any other tag unchecks no-limit, and checking no-limit clears all the others.
        // Tapping no-limit again leaves it checked, and unchecking the last other tag checks
        // no-limit again.
        click(b.tagFlowLayout.getChildAt(3));
        click(b.tagFlowLayout.getChildAt(5));
        assertTrue(!checked(b, 0) && checked(b, 3) && checked(b, 5));
        click(b.tagFlowLayout.getChildAt(0));
        assertTrue(checked(b, 0) && !checked(b, 3) && !checked(b, 5));
        click(b.tagFlowLayout.getChildAt(0));
        assertTrue(checked(b, 0));
        click(b.tagFlowLayout.getChildAt(3));
        click(b.tagFlowLayout.getChildAt(3));
        assertTrue(checked(b, 0) && !checked(b, 3));
        // Position 1 is the only choice saved, so the result is a list holding just 互联网/IT.
        click(b.tagFlowLayout.getChildAt(1));

        click(industry.findViewById(R.id.save));
        assertEquals(Arrays.asList("互联网/IT"), shadowOf(industry).getResultIntent().getStringArrayListExtra("industry"));
        returnTo(item, industry);
        assertEquals("互联网/IT", text((ObjectiveItemActivityBinding) binding(item), "industryText"));
    }

    @Test
    public void theCityPickerOffersTheLocatedCityAndTheIndexedList() {
        // A located place handed to the city screen; its city 杭州市 is shown as 杭州, without the 市.
        System.setProperty("amap.location", "30.27,120.15,浙江省,杭州市,西湖区");
        ObjectiveItemActivity item = newIntention();
        click(view((ObjectiveItemActivityBinding) binding(item), "cityLayout"));
        WorkCityActivity city = open(WorkCityActivity.class);
        WorkCityActivityBinding b = binding(city);
        assertEquals("杭州", text(b, "cityNameText"));

        waitFor("the city list", () -> b.workCityList.getAdapter() != null);
        View shanghai = null;
        // Scans rows from 1 until it finds the one labelled 上海 and keeps that row's content view,
        // which takes the tap. The loop has no other stop, so 上海 must be in the list.
        for (int i = 1; shanghai == null; i++) {
            View row = row(b.workCityList, i);
            if ("上海".equals(((TextView) row.findViewById(R.id.work_city_tv)).getText().toString())) {
                shanghai = row.findViewById(R.id.content);
            }
        }
        click(shanghai);
        assertEquals("上海", shadowOf(city).getResultIntent().getStringExtra("city"));
        returnTo(item, city);
        assertEquals("上海", text((ObjectiveItemActivityBinding) binding(item), "cityText"));

        // A second visit picks the located-city row, which returns 杭州 in place of the earlier 上海.
        click(view((ObjectiveItemActivityBinding) binding(item), "cityLayout"));
        city = open(WorkCityActivity.class);
        click(view((WorkCityActivityBinding) binding(city), "cityClickRow"));
        returnTo(item, city);
        assertEquals("杭州", text((ObjectiveItemActivityBinding) binding(item), "cityText"));
    }

    @Test
    public void inMapModeACityOpensItsZonesAndAZoneIsReturnedWithIt() {
        // Only the login is needed here; the city screen is started directly with the map extra
        // instead of from the editor.
        logInToMain(PHONE);
        // as the job list's map opens it
        WorkCityActivity city = start(WorkCityActivity.class, new Intent(app(), WorkCityActivity.class).putExtra("map", true));
        WorkCityActivityBinding b = binding(city);
        pickHotCity(city, "杭州");
        DrawerLayout drawer = b.drawerLayout;
        // the screen draws frames while the drawer slides in
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                drawer.getWidth(), drawer.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Forty steps of 16 ms each, about 640 ms in all. Each step draws the window so the
        // drawer's slide animation moves on until the drawer is fully open.
        for (int i = 0; i < 40; i++) {
            later(16);
            city.getWindow().getDecorView().draw(screen);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView zones = view(b, "zoneList");
        // 杭州 has seven zones here. Row 3 is returned as 西湖区 together with the city, and the screen
        // finishes.
        assertEquals(7, zones.getAdapter().getItemCount());
        click(row(zones, 3));
        assertTrue(city.isFinishing());
        assertEquals("杭州", shadowOf(city).getResultIntent().getStringExtra("city"));
        assertEquals("西湖区", shadowOf(city).getResultIntent().getStringExtra("zone"));
    }
}
