/*
 * Static helpers for resume and profile data, with no shared state. Two methods score how complete
 * a profile or resume is by adding a fixed weight for each filled field. One splits a
 * space-separated welfare string into a list. Two map between display labels and stored values in
 * both directions. Each method works only on its argument.
 */
package com.gardevel.android_beichoo.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.dataModel.down.Resume;

import java.util.ArrayList;
import java.util.List;

public class ResumeUtils {

    /**
     * Adds a weight for each filled profile field. Eight fields weigh 9 and four weigh 7, so a
     * complete profile scores 8*9 + 4*7 = 100. The data argument must be non-null because its
     * getters are called directly.
     */
    public static int calculatePercentage(PersonalBeen data) {
        int percentage = 0;
        if (!TextUtils.isEmpty(data.getAge())) percentage += 9;
        if (!TextUtils.isEmpty(data.getHr_company())) percentage += 7;
        if (!TextUtils.isEmpty(data.getEducation())) percentage += 9;
        if (!TextUtils.isEmpty(data.getHeight())) percentage += 9;
        if (!TextUtils.isEmpty(data.getIncome())) percentage += 9;
        if (!TextUtils.isEmpty(data.getHr_job())) percentage += 7;
        if (!TextUtils.isEmpty(data.getLocation())) percentage += 9;
        if (!TextUtils.isEmpty(data.getSex())) percentage += 9;
        if (!TextUtils.isEmpty(data.getMajor())) percentage += 7;
        // The photo counts if either the portrait or the head copy is non-null; these two are only
        // null-checked, not checked for emptiness.
        if (data.getPortrait()!=null || data.getHeadCopy()!=null) percentage += 9;
        if (!TextUtils.isEmpty(data.getName())) percentage += 9;
        if (!TextUtils.isEmpty(data.getSchool())) percentage += 7;
        return percentage;
    }

    /**
     * A complete resume also totals 100: seven basic items at 4 (28), phone and email at 3 (6),
     * experiences and projects at 23 each, educations at 11 and evaluation at 9. For example, a
     * resume with only a name, a phone and one experience scores 4+3+23 = 30.
     */
    public static int calculateResumePercentage(Resume resume){
        int percentage = 0;
        if (resume.getResume_portrait() != null) percentage += 4;
        if (!TextUtils.isEmpty(resume.getName())) percentage += 4;
        if (!TextUtils.isEmpty(resume.getGender())) percentage += 4;
        if (!TextUtils.isEmpty(resume.getAge())) percentage += 4;
        // University and major share one weight and count only when both are non-empty.
        if (!TextUtils.isEmpty(resume.getUniversity())&&!TextUtils.isEmpty(resume.getMajor())) percentage += 4;
        if (!TextUtils.isEmpty(resume.getDegree())) percentage += 4;
        if (!TextUtils.isEmpty(resume.getSeniority())) percentage += 4;
        if (!TextUtils.isEmpty(resume.getPhone())) percentage += 3;
        if (!TextUtils.isEmpty(resume.getEmail())) percentage += 3;
        List<ExperienceBean> experiences = resume.getExperiences();
        // A list counts once when it has any entries, however many; a null or empty list adds
        // nothing.
        if (experiences != null && experiences.size() != 0) percentage += 23;
        List<ProjectBean> projects = resume.getProjects();
        if (projects != null && projects.size() != 0) percentage += 23;
        List<EducationBean> educations = resume.getEducations();
        if (educations != null && educations.size() != 0) percentage += 11;
        if (!TextUtils.isEmpty(resume.getEvaluation())) percentage+=9;
        return percentage;
    }

    /**
     * Never returns null: null or empty input gives an empty list. Otherwise the string is split
     * on single spaces, so "a b" gives [a, b], and doubled spaces leave empty strings between the
     * items.
     */
    @NonNull
    public static ArrayList<String> convertWelfare(String welfare) {
        ArrayList<String> info;
        if (TextUtils.isEmpty(welfare)) {
            info = new ArrayList<>();
        } else {
            String[] split = welfare.split(" ");
            info = new ArrayList<>();
            for (String s : split) {
                info.add(s);
            }
        }
        return info;
    }

    // converts between degree labels and degree codes in both directions
    @NonNull
    public static String convertDegree(String degreeStr) {
        String degree;
        // A null argument throws NullPointerException from the string switch. Labels map to codes,
        // and codes map back to their labels. The empty string maps to the label whose code is
        // itself the empty string.
        switch (degreeStr) {
            case "不限":
                degree = "";
                break;
            case "大专":
                degree = "10";
                break;
            case "本科":
                degree = "11";
                break;
            case "硕士":
                degree = "12";
                break;
            case "博士":
                degree = "13";
                break;
            case "其他":
                degree = "0";
                break;

            case "":
                degree = "不限";
                break;
            case "10":
                degree = "大专";
                break;
            case "11":
                degree = "本科";
                break;
            case "12":
                degree = "硕士";
                break;
            case "13":
                degree = "博士";
                break;
            case "0":
                degree = "其他";
                break;
            // Any unrecognized input falls back to the same label as the empty string, so
            // converting that result again yields an empty code.
            default:
                degree = "不限";
        }
        return degree;
    }

    // converts between work-year labels and work-year query conditions in both directions
    @NonNull
    public static String convertWorkYear(final String workYearStr) {
        String workYear;
        // Uses the same two-way scheme as convertDegree. Each label becomes a condition on
        // work_year, and only the exact condition string maps back to its label. Empty and unknown
        // input give the label that maps to an empty condition, and null throws.
        switch (workYearStr) {
            case "不限":
                workYear = "";
                break;
            case "应届毕业":
                workYear = "work_year<=1";
                break;
            case "3年以下":
                workYear = "work_year<=3";
                break;
            case "3-5年":
                // Adjacent conditions share their endpoints: a work_year of 3 satisfies both
                // work_year<=3 and this range, and 5 satisfies this range and the next.
                workYear = "work_year>=3 AND work_year<=5";
                break;
            case "5-10年":
                workYear = "work_year>=5 AND work_year<=10";
                break;
            case "10年以上":
                workYear = "work_year>=10";
                break;

            case "":
                workYear = "不限";
                break;
            case "work_year<=1":
                workYear = "应届毕业";
                break;
            case "work_year<=3":
                workYear = "3年以下";
                break;
            case "work_year>=3 AND work_year<=5":
                workYear = "3-5年";
                break;
            case "work_year>=5 AND work_year<=10":
                workYear = "5-10年";
                break;
            case "work_year>=10":
                workYear = "10年以上";
                break;
            default:
                workYear = "不限";
        }
        return workYear;
    }
}
