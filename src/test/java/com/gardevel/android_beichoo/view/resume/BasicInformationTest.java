/*
 * Walks the basic information screen field by field (name, gender, birthday, school and major,
 * degree, seniority and status). It checks that the server's copy of the resume gets each value
 * and that the resume tab shows them after returning. Each field is committed through its own
 * dialog's button. The test waits only on status, the last field, then reads every other field
 * from one snapshot.
 */
package com.gardevel.android_beichoo.view.resume;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.BasicInformationActivityBinding;
import com.gardevel.android_beichoo.binding.DialogEditDoubleBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.binding.SexAgeTagBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.resume.activity.BasicInformationActivity;
import com.gardevel.android_beichoo.view.recruitment.ResumeFragment;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class BasicInformationTest extends ResumeTestBase {

    @Test
    public void eachBasicFieldIsSavedAtOnceAndTheTabShowsThemOnReturn() throws Exception {
        MainActivity main = logInToMain(PHONE);
        ResumeFragment tab = resumeTab(main);
        MyResumeFragmentBinding b = binding(tab);
        click(view(b, "basicInformationLayout"));
        BasicInformationActivity basic = open(BasicInformationActivity.class);
        BasicInformationActivityBinding bb = binding(basic);

        click(view(bb, "realNameLayout"));
        DialogEditSingleBinding name = dialogBinding();
        type(name.editText, "李雷");
        click(view(name, "mboundView6"));

        click(bb.femaleRadio);

        click(view(bb, "birthDayLayout"));
        // The birthday is set on the wheel picker directly and then confirmed with btnSubmit,
        // rather than by spinning wheels.
        WheelDialog.getPicker().setDate(new GregorianCalendar(1990, Calendar.MAY, 3).getTime());
        click(inDialog(R.id.btnSubmit));
        // Age counts the birth year as year one: with the current year 34 past 1990 it is 34 + 1 =
        // 35, whatever the month. The label then reads 1990-5-3(35岁), with month and day unpadded.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990 + 1;
        assertEquals("1990-5-3(" + age + "岁)", text(bb, "ageText"));

        click(view(bb, "schoolMajorLayout"));
        DialogEditDoubleBinding school = dialogBinding();
        type(school.etFirst, "清华大学");
        type(view(school, "etSecond"), "数学");
        click(view(school, "submitButton"));

        click(view(bb, "degreeLayout"));
        // Wheel positions map to labels: position 6 of the degree wheel is 硕士, 4 of the seniority
        // wheel is 5-10年, and 0 of the status wheel is 离职-随时到岗, as the saved values below confirm.
        spin(inDialog(R.id.wheel_view), 6);
        click(inDialog(R.id.btnSubmit));
        click(view(bb, "seniorityLayout"));
        spin(inDialog(R.id.wheel_view), 4);
        click(inDialog(R.id.btnSubmit));
        click(view(bb, "statusLayout"));
        spin(inDialog(R.id.wheel_view), 0);
        click(inDialog(R.id.btnSubmit));

        // status is stored under objective rather than at the top level like the other fields, and
        // it is picked last, so its arrival is the signal to read the rest.
        waitFor("the last field saved", () -> "离职-随时到岗".equals(resume().getJSONObject("objective").getString("status")));
        JSONObject saved = resume();
        assertEquals("李雷", saved.getString("name"));
        assertEquals("女", saved.getString("gender"));
        assertEquals("1990-5-3(" + age + "岁)", saved.getString("age"));
        assertEquals("清华大学", saved.getString("university"));
        assertEquals("数学", saved.getString("major"));
        assertEquals("硕士", saved.getString("degree"));
        assertEquals("5-10年", saved.getString("seniority"));

        // Leaving the screen and returning to main is what lets the tab be checked for the new
        // values.
        back(basic);
        returnTo(main, basic);
        assertEquals("李雷", text(b, "nameText"));
        // The sex/age tag shows only the age part, such as 35岁, not the full birthday string.
        assertEquals(age + "岁", text((SexAgeTagBinding) ResumeTabTest.field(b, "sexAgeTag"), "mboundView2"));
        assertEquals("清华大学", text(b, "universityText"));
        assertEquals("硕士", text(b, "degreeText"));
        assertEquals("5-10年", text(b, "seniorityText"));
        assertEquals("离职-随时到岗", text(b, "statusText"));
    }
}
