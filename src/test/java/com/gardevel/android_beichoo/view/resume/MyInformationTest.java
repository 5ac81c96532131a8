/*
 * Drives the personal profile screen from end to end. It logs in and opens the screen from the me
 * tab through the workplace card. It then edits each field through its dialog, wheel, city picker
 * or photo sheet, and checks the server's stored user record, the IM user info and the card's
 * completion. The helpers share the screen binding, and each edit must close its dialog or
 * returned activity before the next row is clicked. Two length limits are tried on the way: an
 * 11-character entry is rejected with a toast before the valid value is entered.
 */
package com.gardevel.android_beichoo.view.resume;

import android.graphics.Color;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding;
import com.gardevel.android_beichoo.binding.DialogEditDoubleBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.MyInformationActivityBinding;
import com.gardevel.android_beichoo.binding.WorkplaceActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.MyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkPlaceActivity;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyInformationTest extends ResumeTestBase {

    /**
     * Reads the current user's record from the test server's snapshot, keyed by the logged-in
     * account, so each call sees the latest saved state.
     */
    private JSONObject profile() {
        return server.snapshot().getJSONObject("users").getJSONObject(MyApplication.userAccount);
    }

    /**
     * Looks up the IM user info for the logged-in IM account, so loginInfo must already be set;
     * the test waits for that first.
     */
    private NimUserInfo imProfile() {
        return NIMClient.getService(UserService.class).getUserInfo(MyApplication.loginInfo.getAccount());
    }

    /**
     * Opens the row's two-field dialog, fills both fields and submits; checking whether the values
     * were accepted is left to the caller.
     */
    private void twoFields(MyInformationActivityBinding b, String row, String first, String second) {
        click(view(b, row));
        DialogEditDoubleBinding d = dialogBinding();
        type(d.etFirst, first);
        type(view(d, "etSecond"), second);
        click(view(d, "submitButton"));
    }

    /**
     * Opens the row's wheel dialog, turns the wheel to the given index and confirms. The asserts
     * below show that index 6 gives 165 for height and 硕士 for education, and index 4 gives
     * 12000-20000 for income.
     */
    private void wheel(MyInformationActivityBinding b, String row, int index) {
        click(view(b, row));
        spin(inDialog(R.id.wheel_view), index);
        click(inDialog(R.id.btnSubmit));
    }

    @Test
    public void eachProfileFieldIsSavedAndTheImProfileFollows() throws Exception {
        galleryPhoto("me.png", Color.YELLOW);
        MainActivity main = logInToMain(PHONE);
        waitFor("the IM login", () -> MyApplication.loginInfo != null);
        click(view(meTab(main), "workPlaceLayout"));
        WorkPlaceActivity card = open(WorkPlaceActivity.class);
        click(view((WorkplaceActivityBinding) binding(card), "informationLayout"));
        MyInformationActivity info = open(MyInformationActivity.class);
        MyInformationActivityBinding b = binding(info);

        click(view(b, "nameLayout"));
        DialogEditSingleBinding name = dialogBinding();
        // Eleven characters, one over the ten-character name limit, so the first submit only shows
        // the toast and the short name is typed next.
        type(name.editText, "一二三四五六七八九十十");
        click(view(name, "mboundView6"));
        waitForToast("昵称不多于10个字");
        type(name.editText, "小李");
        click(view(name, "mboundView6"));

        click(b.femaleButton);
        click(view(b, "birthDayLayout"));
        // Sets the picker's date directly instead of spinning its wheels; the saved age text is
        // checked further down.
        WheelDialog.getPicker().setDate(new GregorianCalendar(1995, Calendar.JULY, 1).getTime());
        click(inDialog(R.id.btnSubmit));

        click(view(b, "workCityLayout"));
        WorkCityActivity city = open(WorkCityActivity.class);
        pickHotCity(city, "杭州");
        returnTo(info, city);

        wheel(b, "heightLayout", 6);
        twoFields(b, "schoolLayout", "浙江大学", "计算机");
        wheel(b, "educationLayout", 6);
        twoFields(b, "companyLayout", "甲公司", "一二三四五六七八九十十");
        waitForToast("职位名最多10个字");
        twoFields(b, "companyLayout", "甲公司", "工程师");
        wheel(b, "incomeLayout", 4);

        click(view(b, "photoLayout"));
        click(view((ChangePhotoBottomBinding) sheetBinding(), "albumButton"));
        PhotoPickerActivity picker = open(PhotoPickerActivity.class);
        tapPhotos(picker, 0);
        returnTo(info, picker);

        // Saving is asynchronous, so the photo counts as done only once both the server record and
        // the IM profile hold an address.
        waitFor("the photo saved", () -> profile().getString("portrait") != null && imProfile().getAvatar() != null);
        // The first company submit was rejected, so waiting for 工程师 confirms that the second
        // submit reached the server.
        waitFor("the company saved", () -> "工程师".equals(profile().getString("hr_job")));
        JSONObject p = profile();
        assertEquals("小李", p.getString("name"));
        assertEquals("女", p.getString("sex"));
        // The age counts the birth year as year one: the current year minus 1995 plus one. It is
        // put in brackets after the date 1995-7-1, whose month is not zero-padded.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1995 + 1;
        assertEquals("1995-7-1(" + age + "岁)", p.getString("age"));
        assertEquals("杭州", p.getString("location"));
        assertEquals("165", p.getString("height"));
        assertEquals("浙江大学", p.getString("school"));
        assertEquals("计算机", p.getString("major"));
        assertEquals("硕士", p.getString("education"));
        assertEquals("甲公司", p.getString("hr_company"));
        assertEquals("12000-20000", p.getString("income"));
        assertTrue(fetch(p.getString("portrait")).length > 0);
        assertEquals("杭州", text(b, "locationText"));

        NimUserInfo im = imProfile();
        assertEquals("小李", im.getName());
        assertEquals(GenderEnum.FEMALE, im.getGenderEnum());
        // The company and job title go into the IM extension as one JSON object rather than into
        // separate fields.
        assertEquals("{\"company\":\"甲公司\",\"job\":\"工程师\"}", im.getExtension());
        assertTrue(p.getString("portrait").contains(im.getAvatar()));

        back(info);
        returnTo(card, info);
        // With every field filled, the workplace card shows full completion once the profile
        // screen is closed.
        assertEquals("100%", text(binding(card), "percentageText"));
    }
}
