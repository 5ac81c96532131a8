/*
 * Checks the card behind the me tab's work-place row: the completion percentage, the name and
 * advantage tags, a job status chosen on a wheel and saved into the resume's objective on the
 * server, and the taps onward to the information and advantages screens. Each test fills the
 * profile through the backend first. The second test starts the card with a bare intent and
 * expects it to load the profile itself.
 */
package com.gardevel.android_beichoo.view.resume;

import android.content.Intent;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.binding.WorkplaceActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.MyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkPlaceActivity;
import com.gardevel.android_beichoo.view.resume.activity.MyCompetitiveActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WorkPlaceTest extends ResumeTestBase {

    private MainActivity main;

    private void fillProfile() throws Exception {
        // Sets the main field, which the first test then passes to meTab.
        main = logInToMain(PHONE);
        // name, sex, age and location: 9 each
        api("mod_user_info", new JSONObject().put("name", "李雷").put("sex", "男").put("age", "1990-5-3(36岁)")
                .put("location", "杭州"));
        // Two space-separated advantages, which the card is expected to show as two tags and to
        // pass on as a two-item list.
        api("mod_resume", new JSONObject().put("resume_id", MyApplication.resumeId).put("competitive", "沟通能力强 执行力强"));
    }

    @Test
    public void theCardShowsCompletionAndTagsSavesTheStatusAndLeadsToInformationAndAdvantages() throws Exception {
        fillProfile();
        PersonalFragmentBinding me = meTab(main);
        click(view(me, "workPlaceLayout"));
        WorkPlaceActivity card = open(WorkPlaceActivity.class);
        WorkplaceActivityBinding b = binding(card);
        waitFor("the tags", () -> ((ViewGroup) view(b, "labelLayout")).getChildCount() == 2);
        // Four fields at 9 each give 36.
        assertEquals("36%", text(b, "percentageText"));
        assertEquals("李雷", text(b, "nameText"));

        click(view(b, "statusLayout"));
        // Index counts from 0, so this lets the wheel go at its fourth row.
        spin(inDialog(R.id.wheel_view), 3);
        click(inDialog(R.id.btnSubmit));
        assertEquals("在职-暂不考虑", text(b, "statusText"));
        // Polled rather than asserted once, since the screen text is checked before the server
        // copy is.
        waitFor("the status saved", () -> "在职-暂不考虑".equals(resume().getJSONObject("objective").getString("status")));

        click(view(b, "informationLayout"));
        assertEquals("李雷", ((com.gardevel.android_beichoo.dataModel.down.PersonalBeen) open(MyInformationActivity.class)
                .getIntent().getParcelableExtra("personal")).getName());
        click(view(b, "advantageLayout"));
        assertEquals(2, open(MyCompetitiveActivity.class).getIntent().getStringArrayListExtra("competitive").size());
    }

    @Test
    public void openedWithoutAProfileTheCardStillWorksOutTheCompletion() throws Exception {
        fillProfile();
        // as the job page opens it
        WorkPlaceActivity card = start(WorkPlaceActivity.class, new Intent(app(), WorkPlaceActivity.class));
        WorkplaceActivityBinding b = binding(card);
        waitFor("the profile", () -> "李雷".equals(text(b, "nameText")));
        assertEquals("36%", text(b, "percentageText"));
    }
}
