/*
 * Checks what the resume tab shows from the server. After the resume is filled through mod_resume
 * calls, each field, list, competitive tag and the progress bar are read from the tab's binding.
 * Pulling down must then show a name changed on the server without adding list dividers. The
 * static field helper reads private fields by reflection and is shared with RecentVisitorTest.
 */
package com.gardevel.android_beichoo.view.resume;

import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.binding.SexAgeTagBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.recruitment.ResumeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResumeTabTest extends ResumeTestBase {

    /**
     * Builds one list entry: the named value, a period array of start and end, and details only
     * when they are given.
     */
    private static JSONObject item(String key, String value, String details, String from, String to) throws Exception {
        JSONObject item = new JSONObject().put(key, value).put("period", new JSONArray().put(from).put(to));
        return details == null ? item : item.put("details", details);
    }

    @Test
    public void theResumeTabShowsWhatTheServerHolds() throws Exception {
        MainActivity main = logInToMain(PHONE);
        // The objective status goes in nested under objective, and the age only as its full text.
        api("mod_resume", new JSONObject().put("resume_id", MyApplication.resumeId)
                .put("name", "王小明").put("gender", "男").put("age", "1990-5-3(36岁)")
                .put("university", "浙江大学").put("major", "计算机").put("degree", "本科").put("seniority", "3-5年")
                .put("email", "wxm@example.com").put("evaluation", "踏实肯干").put("competitive", "沟通能力强 执行力强")
                .put("objective", new JSONObject().put("status", "离职-随时到岗")));
        // Each list entry goes in its own call, as an add under the list's name.
        api("mod_resume", new JSONObject().put("resume_id", MyApplication.resumeId)
                .put("experiences", new JSONObject().put("add", item("company", "甲公司", "写代码", "2015.09", "至今"))));
        api("mod_resume", new JSONObject().put("resume_id", MyApplication.resumeId)
                .put("projects", new JSONObject().put("add", item("project", "乙项目", "做后端", "2016.01", "2017.02"))));
        api("mod_resume", new JSONObject().put("resume_id", MyApplication.resumeId)
                .put("educations", new JSONObject().put("add", item("university", "浙江大学", null, "2008.09", "2012.06")
                        .put("major", "计算机"))));

        ResumeFragment tab = resumeTab(main);
        MyResumeFragmentBinding b = binding(tab);
        assertEquals("王小明", text(b, "nameText"));
        SexAgeTagBinding sexAge = (SexAgeTagBinding) field(b, "sexAgeTag");
        // The sex and age tag shows only the bracketed age taken from the saved age text.
        assertEquals("36岁", text(sexAge, "mboundView2"));
        assertEquals("浙江大学", text(b, "universityText"));
        assertEquals("本科", text(b, "degreeText"));
        assertEquals("3-5年", text(b, "seniorityText"));
        assertEquals("离职-随时到岗", text(b, "statusText"));
        assertEquals(PHONE, text(b, "phoneText"));
        assertEquals("wxm@example.com", text(b, "emailText"));
        assertEquals("踏实肯干", text(b, "evaluationText"));
        assertEquals(1, b.experiencesList.getAdapter().getItemCount());
        assertEquals(1, b.projectsList.getAdapter().getItemCount());
        assertEquals(1, b.educationsList.getAdapter().getItemCount());
        ViewGroup tags = b.tabLayout;
        // The competitive text is split at the space into two tags, with 执行力强 second.
        assertEquals(2, tags.getChildCount());
        assertEquals("执行力强", ((TextView) tags.getChildAt(1)).getText().toString());
        // everything but the photo: 100 - 4
        assertEquals(96, (int) (Integer) field(view(b, "progressBar"), "progress"));
    }

    @Test
    public void pullingDownReloadsTheResumeAndKeepsOneDividerPerList() throws Exception {
        MyResumeFragmentBinding b = binding(resumeTab(logInToMain(PHONE)));
        // The name changes on the server after the tab has loaded, so only the pull can bring it
        // in.
        api("mod_resume", new JSONObject().put("resume_id", MyApplication.resumeId).put("name", "韩梅梅"));
        pull(b.scrollView, true);
        waitFor("the new name", () -> "韩梅梅".equals(text(b, "nameText")));
        // A reload must not add a second divider to any list.
        assertEquals(1, b.experiencesList.getItemDecorationCount());
        assertEquals(1, b.projectsList.getItemDecorationCount());
        assertEquals(1, b.educationsList.getItemDecorationCount());
    }

    /**
     * Looks only at fields declared on the object's own class, not inherited ones, and opens
     * private ones for reading.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
