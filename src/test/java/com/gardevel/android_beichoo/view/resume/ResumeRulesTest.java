/*
 * Checks the completion rules of ResumeUtils by removing parts from filled beans and reading the
 * percentage after each change. It also checks that the birthday wheel on the basic information
 * screen opens on the saved date, and that a birth in the current year is saved as age one. The
 * percentage tests work on plain beans with no screen; the birthday test goes through the resume
 * tab and the server.
 */
package com.gardevel.android_beichoo.view.resume;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.BasicInformationActivityBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.resume.activity.BasicInformationActivity;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;
import com.gardevel.android_beichoo.wheel.lib.DatePicker;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The rules the resume screens rest on: the completion percentages and the birthday-to-age text. */
public class ResumeRulesTest extends ResumeTestBase {

    /**
     * A resume with every weighed part filled and one entry in each list, which scores 100.
     */
    private static Resume fullResume() {
        Resume r = new Resume();
        r.setResume_portrait("http://x/p.png");
        r.setName("李雷");
        r.setGender("男");
        r.setAge("1990-5-3(36岁)");
        r.setUniversity("浙江大学");
        r.setMajor("计算机");
        r.setDegree("本科");
        r.setSeniority("3-5年");
        r.setPhone("13800000001");
        r.setEmail("a@b.cn");
        r.setExperiences(Collections.singletonList(new ExperienceBean()));
        r.setProjects(Collections.singletonList(new ProjectBean()));
        r.setEducations(Collections.singletonList(new EducationBean()));
        r.setEvaluation("踏实");
        return r;
    }

    @Test
    public void theResumeCompletionWeighsEachPartAndNeedsBothSchoolAndMajor() {
        assertEquals(0, ResumeUtils.calculateResumePercentage(new Resume()));
        Resume r = fullResume();
        assertEquals(100, ResumeUtils.calculateResumePercentage(r));
        // An empty major drops 4 points even though the university is still set, so school and
        // major count only together.
        r.setMajor("");
        assertEquals(96, ResumeUtils.calculateResumePercentage(r));
        // Emptying experiences and nulling projects takes 46 more points, from 96 to 50; an empty
        // list and null count the same.
        r.setExperiences(Collections.<ExperienceBean>emptyList());
        r.setProjects(null);
        assertEquals(50, ResumeUtils.calculateResumePercentage(r));
        // Educations, evaluation and email together make the next 23 points, from 50 down to 27.
        r.setEducations(Collections.<EducationBean>emptyList());
        r.setEvaluation(null);
        r.setEmail("");
        assertEquals(27, ResumeUtils.calculateResumePercentage(r));
    }

    @Test
    public void theProfileCompletionCountsAPhotoOrItsCopy() {
        PersonalBeen p = new PersonalBeen();
        assertEquals(0, ResumeUtils.calculatePercentage(p));
        // Sets each of the twelve profile fields to x through its String setter, found by name; a
        // missing setter fails the test with an AssertionError.
        for (String field : Arrays.asList("Age", "Hr_company", "Education", "Height", "Income", "Hr_job", "Location", "Sex",
                "Major", "Portrait", "Name", "School")) {
            try {
                PersonalBeen.class.getMethod("set" + field, String.class).invoke(p, "x");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(100, ResumeUtils.calculatePercentage(p));
        p.setPortrait(null);
        // Without the portrait the profile drops 9 points to 91. A head copy, even an empty one,
        // counts for the photo and brings it back to 100.
        assertEquals(91, ResumeUtils.calculatePercentage(p));
        p.setHeadCopy("");
        assertEquals(100, ResumeUtils.calculatePercentage(p));
        // An empty job title counts as missing and costs 7 points.
        p.setHr_job("");
        assertEquals(93, ResumeUtils.calculatePercentage(p));
    }

    @Test
    public void theBirthdayWheelOpensOnTheSavedDateAndABirthThisYearCountsAsOne() throws Exception {
        MainActivity main = logInToMain(PHONE);
        // Stores a birthday on the server so the wheel has a saved date to open on.
        api("mod_resume", new org.json.JSONObject().put("resume_id", MyApplication.resumeId).put("age", "1990-5-3(36岁)"));
        MyResumeFragmentBinding tab = binding(resumeTab(main));
        click(view(tab, "basicInformationLayout"));
        BasicInformationActivity basic = open(BasicInformationActivity.class);
        BasicInformationActivityBinding b = binding(basic);

        click(view(b, "birthDayLayout"));
        DatePicker wheel = WheelDialog.getPicker();
        assertEquals(1990, wheel.getYear());
        // The wheel's month is the written month, 5 for the saved 5, not Calendar's zero-based
        // value.
        assertEquals(5, wheel.getMonth());
        assertEquals(3, wheel.getDayOfMonth());
        Calendar today = Calendar.getInstance();
        wheel.setDate(today.getTime());
        click(inDialog(R.id.btnSubmit));
        // Calendar months start at 0, hence the plus one. A birthday today gives 1岁, because the
        // birth year counts as one.
        String saved = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE) + "(1岁)";
        assertEquals(saved, text(b, "ageText"));
        waitFor("the birthday saved", () -> saved.equals(resume().getString("age")));
    }
}
