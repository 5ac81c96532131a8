/*
 * Runs add, edit and delete for three list sections of the resume tab (work experience, projects
 * and education), all through ShowWorkActivity, and checks a period picker that refuses an end
 * before the start. Each test opens the tab, fills an entry through dialogs, the period picker and
 * the details screen, then saves. It returns to main so the tab's list can be compared with the
 * server's experiences, projects or educations array. main and tab are fields so save and delete
 * return to the same instances the test opened.
 */
package com.gardevel.android_beichoo.view.resume;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.ConfirmDialogBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.binding.ShowWorkActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.resume.activity.ShowWorkActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExperienceTest extends ResumeTestBase {

    private MainActivity main;
    private MyResumeFragmentBinding tab;

    private void openTab() {
        main = logInToMain(PHONE);
        tab = binding(resumeTab(main));
    }

    /**
     * Fills the single-line dialog opened by the previous click and confirms it.
     */
    private void typeInDialog(String text) {
        DialogEditSingleBinding input = dialogBinding();
        type(input.editText, text);
        click(view(input, "mboundView6"));
    }

    /**
     * Opens the details editor from the entry screen, types the text, saves, and returns, so the
     * entry screen holds the details before its own save.
     */
    private void details(ShowWorkActivity show, String text) {
        click(view(binding(show), "infoText"));
        EditInformationActivity edit = open(EditInformationActivity.class);
        type((EditText) view(binding(edit), "mboundView1"), text);
        click(edit.findViewById(R.id.save));
        returnTo(show, edit);
    }

    /** Saves the screen, waits for it to close with its result, and hands that back to the tab. */
    private void save(ShowWorkActivity show) {
        click(show.findViewById(R.id.save));
        waitFor("the screen to close", show::isFinishing);
        returnTo(main, show);
    }

    /**
     * Deleting asks for confirmation; the entry screen is expected to close only after the confirm
     * dialog's submit view is clicked.
     */
    private void delete(ShowWorkActivity show) {
        click(view(binding(show), "delButton"));
        ConfirmDialogBinding confirm = dialogBinding();
        click(view(confirm, "submitButton"));
        waitFor("the screen to close", show::isFinishing);
        returnTo(main, show);
    }

    private JSONArray list(String key) {
        return resume().getJSONArray(key);
    }

    /**
     * Reads a named text field from the binding of the row at that position.
     */
    private String shown(RecyclerView list, int position, String field) {
        return text(android.databinding.DataBindingUtil.getBinding(row(list, position)), field);
    }

    @Test
    public void workExperienceIsAddedEditedAndDeleted() {
        openTab();
        click(view(tab, "experienceEditButton"));
        ShowWorkActivity show = open(ShowWorkActivity.class);
        click(view(binding(show), "nameRow"));
        typeInDialog("甲公司");
        click(view(binding(show), "pickTimeRow"));
        // Passing no end year with month 0 gives an open end, stored below as 至今; single-digit
        // months are padded, so 9 becomes 09.
        pickPeriod(2015, 9, null, 0);
        details(show, "写代码");
        save(show);

        JSONObject saved = list("experiences").getJSONObject(0);
        assertEquals("甲公司", saved.getString("company"));
        assertEquals("写代码", saved.getString("details"));
        assertEquals("[\"2015.09\",\"至今\"]", saved.getJSONArray("period").toJSONString());
        // A new entry adds one row to the tab's list and one object to the server array.
        assertEquals(1, tab.experiencesList.getAdapter().getItemCount());
        assertEquals("甲公司", shown(tab.experiencesList, 0, "companyText"));

        // Tapping the row reopens the screen pre-filled; the start time shows the saved 2015.09.
        click(row(tab.experiencesList, 0));
        show = open(ShowWorkActivity.class);
        assertEquals("2015.09", ((ShowWorkActivityBinding) binding(show)).startTimeText.getText().toString());
        click(view(binding(show), "nameRow"));
        typeInDialog("乙公司");
        click(view(binding(show), "pickTimeRow"));
        pickPeriod(2015, 9, 2018, 6);
        save(show);
        // The edit is read back at index 0; the later delete leaving the array empty shows that
        // editing did not add a second entry.
        saved = list("experiences").getJSONObject(0);
        assertEquals("乙公司", saved.getString("company"));
        assertEquals("[\"2015.09\",\"2018.06\"]", saved.getJSONArray("period").toJSONString());
        assertEquals("乙公司", shown(tab.experiencesList, 0, "companyText"));

        click(row(tab.experiencesList, 0));
        delete(open(ShowWorkActivity.class));
        assertTrue(list("experiences").isEmpty());
        assertEquals(0, tab.experiencesList.getAdapter().getItemCount());
    }

    @Test
    public void projectExperienceIsAddedEditedAndDeleted() {
        openTab();
        click(view(tab, "projectEditButton"));
        ShowWorkActivity show = open(ShowWorkActivity.class);
        click(view(binding(show), "nameRow"));
        typeInDialog("乙项目");
        click(view(binding(show), "pickTimeRow"));
        pickPeriod(2016, 1, 2017, 2);
        details(show, "做后端");
        save(show);
        JSONObject saved = list("projects").getJSONObject(0);
        // Project entries store their name under project, where work entries use company and
        // education uses university.
        assertEquals("乙项目", saved.getString("project"));
        assertEquals("做后端", saved.getString("details"));
        assertEquals("[\"2016.01\",\"2017.02\"]", saved.getJSONArray("period").toJSONString());
        assertEquals("乙项目", shown(tab.projectsList, 0, "projectNameText"));

        click(row(tab.projectsList, 0));
        show = open(ShowWorkActivity.class);
        details(show, "做前端");
        save(show);
        assertEquals("做前端", list("projects").getJSONObject(0).getString("details"));
        assertEquals("做前端", shown(tab.projectsList, 0, "detailsText"));

        click(row(tab.projectsList, 0));
        delete(open(ShowWorkActivity.class));
        assertTrue(list("projects").isEmpty());
        assertEquals(0, tab.projectsList.getAdapter().getItemCount());
    }

    @Test
    public void educationIsAddedEditedAndDeleted() {
        openTab();
        click(view(tab, "educationEditButton"));
        ShowWorkActivity show = open(ShowWorkActivity.class);
        click(view(binding(show), "nameRow"));
        typeInDialog("浙江大学");
        // Education also fills a major row, which the other two sections do not use here.
        click(view(binding(show), "majorRow"));
        typeInDialog("计算机");
        click(view(binding(show), "pickTimeRow"));
        pickPeriod(2008, 9, 2012, 6);
        save(show);
        JSONObject saved = list("educations").getJSONObject(0);
        assertEquals("浙江大学", saved.getString("university"));
        assertEquals("计算机", saved.getString("major"));
        assertEquals("[\"2008.09\",\"2012.06\"]", saved.getJSONArray("period").toJSONString());
        assertEquals("浙江大学", shown(tab.educationsList, 0, "mboundView4"));

        click(row(tab.educationsList, 0));
        show = open(ShowWorkActivity.class);
        click(view(binding(show), "majorRow"));
        typeInDialog("数学");
        save(show);
        assertEquals("数学", list("educations").getJSONObject(0).getString("major"));
        assertEquals("数学", shown(tab.educationsList, 0, "mboundView6"));

        click(row(tab.educationsList, 0));
        delete(open(ShowWorkActivity.class));
        assertTrue(list("educations").isEmpty());
        assertEquals(0, tab.educationsList.getAdapter().getItemCount());
    }

    @Test
    public void aPeriodEndingBeforeItStartsIsRefusedAndTheSameMonthIsAllowed() {
        openTab();
        click(view(tab, "experienceEditButton"));
        ShowWorkActivity show = open(ShowWorkActivity.class);
        ShowWorkActivityBinding b = binding(show);

        click(view(b, "pickTimeRow"));
        // An end before the start is refused both across years (2019.03 to 2018.12) and within one
        // year (2019.05 to 2019.03); the picker stays open and the start field stays empty.
        pickPeriod(2019, 3, 2018, 12);
        waitForToast(string(R.string.error_time));
        assertTrue(dialog().isShowing());
        pickPeriod(2019, 5, 2019, 3);
        assertTrue(dialog().isShowing());
        assertEquals("", b.startTimeText.getText().toString());

        // Equal start and end months are allowed, and both fields then show 2019.05.
        pickPeriod(2019, 5, 2019, 5);
        assertEquals("2019.05", b.startTimeText.getText().toString());
        assertEquals("2019.05", b.endTimeText.getText().toString());

        // With only a period filled in, saving is refused with the empty_info message and nothing
        // reaches the server.
        click(show.findViewById(R.id.save));
        waitForToast(string(R.string.empty_info));
        assertTrue(list("experiences").isEmpty());
    }
}
