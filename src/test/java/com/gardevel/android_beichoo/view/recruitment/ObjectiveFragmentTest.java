/*
 * Tests the intention tab that a seeker with no intentions sees first on the main screen. It
 * checks that the company and job counters count up to their stored random targets. It then fills
 * the form through each picker: function screen, industry screen, city screen and salary wheel.
 * Adding is refused while the account already holds three intentions and accepted once they are
 * deleted. An accepted add stores one intention on the server and switches to the job list, which
 * shows the matching job.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.FragmentObjectiveBinding;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.PurposeProfessionActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.wheel.lib.SingleWheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ObjectiveFragmentTest extends JobTestBase {

    @Test
    public void theCountersCountUpAndTheIntentionPickedAndAddedOpensTheJobList() {
        recruiter("13900000001", "星河科技", "五险一金");
        postJob("13900000001", "name", "Java开发工程师", "function", "Java开发工程师", "industry", "互联网/IT",
                "salary_from", "15000", "salary_to", "20000", "area", "北京|北京|海淀区");
        // With no intentions passed, the main fragment is the intention form, so its view binds as
        // FragmentObjectiveBinding.
        MainActivity main = seeker("13800000001");
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
        FragmentObjectiveBinding b = DataBindingUtil.getBinding(tab);

        // The counters end on the numbers UserPrefs holds, so those are the expected values.
        int companies = new UserPrefs().getRANDOM_COMPANYNUMBER();
        assertEquals(String.valueOf(companies), b.companyCountView.getText().toString());
        assertEquals(String.valueOf(new UserPrefs().getRANDOM_JOBNUMBER()), b.jobCountView.getText().toString());
        // Shown again, the tab counts up once more.
        List<Integer> counted = new ArrayList<>();
        // Records every value the company counter shows while it counts.
        b.companyCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counted.add(Integer.parseInt(s.toString()));
            }
        });
        MainActivityBinding tabs = binding(main);
        // Leaving the tab and coming back starts the count again from the bottom.
        click(view(tabs, "personalLayout"));
        click(view(tabs, "searchLayout"));
        advance(1100);
        // More than three steps, with the second below half the target, show a gradual count
        // rather than a jump to the end.
        assertTrue(counted.toString(), counted.size() > 3 && counted.get(1) < companies / 2);
        assertEquals(companies, (int) counted.get(counted.size() - 1));

        click(view(b, "toJobLayout"));
        ObjectiveJobActivity functions = startNext(ObjectiveJobActivity.class);
        waitFor("the function lists", () -> find(functions, "计算机/互联网/通信/电子") != null);
        tap(functions.getWindow().getDecorView(), "计算机/互联网/通信/电子");
        tap(functions.getWindow().getDecorView(), "Java开发工程师");
        // The function screen returns straight to the form; the industry screen below needs its
        // save button first.
        returnResult(main, functions);

        click(view(b, "industryLayout"));
        PurposeProfessionActivity industries = startNext(PurposeProfessionActivity.class);
        tap(industries.getWindow().getDecorView(), "互联网/IT");
        click(industries.findViewById(R.id.save));
        returnResult(main, industries);

        click(view(b, "cityLayout"));
        WorkCityActivity cities = startNext(WorkCityActivity.class);
        waitFor("the city list", () -> find(cities, "北京") != null);
        tap(cities.getWindow().getDecorView(), "北京");
        returnResult(main, cities);

        click(view(b, "salaryLayout"));
        // The salary row opens a dialog holding a wheel, not a new screen.
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        SingleWheelView wheel = wheelDialog.findViewById(R.id.wheel_view);
        // Index 5 on the wheel gives "15k-20k", as the form check below shows.
        spin(wheel, 5);
        click(wheelDialog.findViewById(R.id.btnSubmit));

        assertEquals("Java开发工程师", ((TextView) view(b, "functionText")).getText().toString());
        assertEquals("互联网/IT", ((TextView) view(b, "industryText")).getText().toString());
        assertEquals("北京", ((TextView) view(b, "locationText")).getText().toString());
        assertEquals("15k-20k", ((TextView) view(b, "salaryText")).getText().toString());

        // Three intentions saved meanwhile from another device fill the account, so this one is refused.
        for (int i = 0; i < 3; i++) {
            signedCall(MyApplication.userAccount, MyApplication.userToken, "mod_user_info",
                    "{intentions:{add:{function:'产品经理',industry:'互联网/IT',salary:'10k-15k',location:'杭州'}}}");
        }
        click(view(b, "addButton"));
        // The refused add only shows the fail_upload toast; the tab stays on the form.
        waitForToast(string(R.string.fail_upload));
        // Deleting indices 0, 1 and 2 empties the account again, so the next add is accepted.
        signedCall(MyApplication.userAccount, MyApplication.userToken, "mod_user_info", "{intentions:{del:[0,1,2]}}");

        click(view(b, "addButton"));
        waitFor("the job list tab", () -> jobList(main) != null && jobList(main).isVisible());
        JSONObject me = server.snapshot().getJSONObject("users").getJSONObject(server.userIdOf("13800000001"));
        // The server stores exactly one intention, with the four values the form showed.
        assertEquals(JSON.parseArray("[{function:'Java开发工程师',industry:'互联网/IT',location:'北京',salary:'15k-20k'}]"),
                me.getJSONArray("intentions"));
        waitForRows(main, 1);
        // The Java job's area is in 北京, matching the intention's location.
        assertEquals(Arrays.asList("Java开发工程师"), shownNames(main));
    }

    /** Turns the wheel to the item at index and lets it settle there. */
    private void spin(SingleWheelView wheel, int index) {
        // The wheel must be laid out so its item height is known.
        layout(wheel);
        // One item's height, read from the first item, sets the offset; for example index 5
        // scrolls 5 item heights.
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, index * itemHeight);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        // One second lets the settle animation run to its end.
        advance(1000);
    }
}
