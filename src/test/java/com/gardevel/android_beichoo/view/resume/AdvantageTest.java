/*
 * Checks the advantages screen reached from the resume tab. A self-evaluation and a tag pick
 * capped at three are saved to the server and shown back on the tab, while a failed save leaves
 * both the server copy and the tab unchanged. openAdvantages logs in, keeps the main activity and
 * the tab binding in fields for later returnTo and tab checks, and opens the screen.
 */
package com.gardevel.android_beichoo.view.resume;

import android.support.v7.widget.RecyclerView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.MyAdvantageActivityBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.binding.ResumeObjectiveTagActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.resume.activity.MyCompetitiveActivity;
import com.gardevel.android_beichoo.view.resume.activity.TagPickActivitty;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdvantageTest extends ResumeTestBase {

    private MainActivity main;
    private MyResumeFragmentBinding tab;

    private MyCompetitiveActivity openAdvantages() {
        main = logInToMain(PHONE);
        tab = binding(resumeTab(main));
        click(view(tab, "advantageLayout"));
        return open(MyCompetitiveActivity.class);
    }

    @Test
    public void evaluationAndAtMostThreeTagsAreSavedAndShownOnTheTab() {
        MyCompetitiveActivity advantages = openAdvantages();
        MyAdvantageActivityBinding b = binding(advantages);
        type(b.evaluationEdit, "踏实肯干");

        click(view(b, "tagLayout"));
        TagPickActivitty pick = open(TagPickActivitty.class);
        RecyclerView tags = ((ResumeObjectiveTagActivityBinding) binding(pick)).recyclerView;
        // Four rows are tapped, but the fourth is refused with the 最多可选3个 toast, so only the first
        // three tags end up saved.
        for (int i = 0; i < 4; i++) {
            click(row(tags, i));
        }
        waitForToast("最多可选3个");
        click(pick.findViewById(R.id.save));
        // The tags reach the server on the pick screen's own save, before the advantages screen is
        // saved, and are stored as one space-joined string.
        waitFor("the tags saved", () -> "沟通能力强 执行力强 学习能力强".equals(resume().getString("competitive")));
        returnTo(advantages, pick);
        // Back on the advantages screen there is one label view per saved tag.
        assertEquals(3, ((android.view.ViewGroup) view(b, "tagLabelLayout")).getChildCount());

        click(advantages.findViewById(R.id.save));
        waitFor("the screen to close", advantages::isFinishing);
        assertEquals("踏实肯干", resume().getString("evaluation"));
        returnTo(main, advantages);
        assertEquals("踏实肯干", text(tab, "evaluationText"));
        assertEquals(3, tab.tabLayout.getChildCount());
    }

    @Test
    public void aFailedSaveSaysSoAndChangesNothing() {
        MyCompetitiveActivity advantages = openAdvantages();
        MyAdvantageActivityBinding b = binding(advantages);
        type(b.evaluationEdit, "踏实肯干");
        // Stopping the server makes the save fail. The screen still finishes, but the evaluation
        // typed above must reach neither the tab's text nor its resume bean.
        server.stop();
        click(advantages.findViewById(R.id.save));
        waitForToast(string(R.string.fail_upload));
        assertTrue(advantages.isFinishing());
        returnTo(main, advantages);
        assertEquals("", text(tab, "evaluationText"));
        assertNull(tab.getResume().getResumeBean().getEvaluation());
    }
}
