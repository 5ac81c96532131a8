/*
 * Edits each part of a recruiter's company page and checks every change both on screen and in the
 * server's stored company for one phone number. companyPage opens the page from the recruitment
 * assistant and keeps the assistant in a field, so later visits and leave reuse it. pickPhotos
 * drives the photo picker and returns its result to lastCompany, which a test must set before
 * picking. The tests cover text fields with their validation, industry, location and advantage
 * tags, logo and environment photo upload, and the nine-photo cap.
 */
package com.gardevel.android_beichoo.view.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.CompanyEnvItemBinding;
import com.gardevel.android_beichoo.binding.MeMycompanyActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.MapActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyAdvantageActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.view.resume.activity.TagPickActivitty;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyCompanyTest extends RecruiterTestBase {

    private static final String PHONE = "13800000005";
    /**
     * Opened on the first companyPage call of a test and reused after it; leave returns to it.
     */
    private RecruitmentAssistantActivity assistant;
    /**
     * Activity that pickPhotos delivers the picker's result to; it stays null until a test assigns
     * it.
     */
    private MyCompanyActivity lastCompany;

    /**
     * Clears the location fix set by the industry test so later tests start without one.
     */
    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    /** The company page, reached from the assistant's header. */
    private MyCompanyActivity companyPage() {
        if (assistant == null) {
            assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        }
        click(view(binding(assistant), "headerLayout"));
        MyCompanyActivity company = openNext(MyCompanyActivity.class);
        // Callers may read the page as soon as this returns, since the environment adapter being
        // set marks the company as loaded.
        await("the company", () -> ((MeMycompanyActivityBinding) binding(company)).getMycompany().getEnvAdapter() != null);
        return company;
    }

    private View row(MyCompanyActivity company, String field) {
        return view(binding(company), field);
    }

    /**
     * Closes the page with its back button and hands its result back to the assistant.
     */
    private void leave(MyCompanyActivity company) {
        click(company.findViewById(R.id.left_back));
        returnTo(assistant, company);
    }

    private void pickPhotos(int... positions) {
        PhotoPickerActivity picker = openNext(PhotoPickerActivity.class);
        GridView grid = first(picker.findViewById(android.R.id.content), GridView.class);
        // Positions are tapped in turn, so a limit is met on the tap that would exceed it; the
        // first Button in the picker then confirms.
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        click(first(picker.findViewById(android.R.id.content), Button.class));
        returnTo(lastCompany, picker);
    }

    @Test
    public void nameNatureScaleEmailAndIntroductionAreSavedAndShownOnReturn() {
        logIn(PHONE);
        MyCompanyActivity company = companyPage();
        click(row(company, "companyNameLayout"));
        // A name of only spaces is refused with a toast, and the dialog is answered again.
        answerDialog("  ");
        assertEquals("请填写公司名", ShadowToast.getTextOfLatestToast());
        answerDialog("北丘科技");
        click(row(company, "natureLayout"));
        pickWheel("民营");
        click(row(company, "scaleLayout"));
        pickWheel("100-499人");
        click(row(company, "deliverEmailLayout"));
        answerDialog(" ");
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        answerDialog("hr@beichoo");
        assertEquals("邮箱错误", ShadowToast.getTextOfLatestToast());
        answerDialog("hr@beichoo.com");
        click(row(company, "introduceLayout"));
        EditInformationActivity intro = openNext(EditInformationActivity.class);
        type(first(intro.findViewById(android.R.id.content), EditText.class), "专注于校园招聘");
        click(intro.findViewById(R.id.save));
        returnTo(company, intro);
        assertTrue(texts(binding(company).getRoot()).containsAll(Arrays.asList("北丘科技", "民营", "100-499人", "hr@beichoo.com")));

        // The introduction, edited last, is awaited first; once it is on the server the earlier
        // fields are checked too.
        await("the company on the server", () -> "专注于校园招聘".equals(company(PHONE).getString("introduce")));
        JSONObject saved = company(PHONE);
        assertEquals("北丘科技", saved.getString("name"));
        assertEquals("民营", saved.getString("nature"));
        assertEquals("100-499人", saved.getString("scale"));
        assertEquals("hr@beichoo.com", saved.getString("email"));

        leave(company);
        await("the name on the assistant", () -> texts(binding(assistant).getRoot()).contains("北丘科技"));
        // Reopening the page after leaving must show the same four values.
        MyCompanyActivity again = companyPage();
        assertTrue(texts(binding(again).getRoot()).containsAll(Arrays.asList("北丘科技", "民营", "100-499人", "hr@beichoo.com")));
    }

    @Test
    public void industryLocationAndAtMostFiveAdvantagesAreSavedAndShown() {
        logIn(PHONE);
        System.setProperty("amap.location", "30.2741,120.1551,浙江省,杭州市,西湖区,浙江省杭州市西湖区文三路90号");
        MyCompanyActivity company = companyPage();

        // Tapping the checked default keeps it checked, and leaving saves it.
        click(row(company, "industryLayout"));
        TagPickActivitty defaultOnly = openNext(TagPickActivitty.class);
        tap(defaultOnly.findViewById(android.R.id.content), "不限");
        click(defaultOnly.findViewById(R.id.left_back));
        returnTo(company, defaultOnly);
        await("the default industry on the server", () -> "不限".equals(company(PHONE).getString("industry")));

        // Choosing 互联网/IT replaces the default.
        click(row(company, "industryLayout"));
        TagPickActivitty industries = openNext(TagPickActivitty.class);
        tap(industries.findViewById(android.R.id.content), "互联网/IT");
        click(industries.findViewById(R.id.left_back));
        returnTo(company, industries);

        click(row(company, "locationLayout"));
        MapActivity map = openNext(MapActivity.class);
        TextView address = (TextView) map.findViewById(R.id.tv_address);
        await("the location fix", () -> "浙江省.杭州市.西湖区".equals(address.getText().toString()));
        // Confirming without a search keeps the located address.
        click(map.findViewById(R.id.btn_sure));
        returnTo(company, map);

        click(row(company, "welfareLayout"));
        CompanyAdvantageActivity advantages = openNext(CompanyAdvantageActivity.class);
        View tags = advantages.findViewById(android.R.id.content);
        // Six tags are tapped against a limit of five, so the sixth, "包住", is refused with a toast
        // and only five stay selected.
        for (String tag : new String[]{"五险一金", "弹性工作", "扁平管理", "包吃", "带薪年假", "包住"}) {
            tap(tags, tag);
        }
        assertEquals("最多只能选择5个标签", ShadowToast.getTextOfLatestToast());
        click(advantages.findViewById(R.id.save));
        returnTo(company, advantages);

        RecyclerView shownTags = view(binding(company), "tagRecycler");
        assertTrue(texts(binding(company).getRoot()).containsAll(Arrays.asList("互联网/IT", "杭州市西湖区文三路90号")));
        assertEquals(5, shownTags.getAdapter().getItemCount());
        await("the company on the server", () -> company(PHONE).getString("welfare") != null
                && company(PHONE).getString("address") != null && company(PHONE).getString("industry") != null);
        JSONObject saved = company(PHONE);
        assertEquals("互联网/IT", saved.getString("industry"));
        // Welfare is saved as the chosen tags joined by single spaces in tap order, and the
        // location as string coordinates, province, district and an address without the province.
        assertEquals("五险一金 弹性工作 扁平管理 包吃 带薪年假", saved.getString("welfare"));
        assertEquals("30.2741", saved.getString("latitude"));
        assertEquals("120.1551", saved.getString("longitude"));
        assertEquals("浙江省", saved.getString("company_province"));
        assertEquals("西湖区", saved.getString("company_area"));
        assertEquals("杭州市西湖区文三路90号", saved.getString("address"));
    }

    @Test
    public void theLogoAndTheEnvironmentPhotosAreUploadedDescribedAndDeleted() throws Exception {
        logIn(PHONE);
        galleryPhoto("a.png", 0xFF3366CC);
        galleryPhoto("b.png", 0xFFCC6633);
        MyCompanyActivity company = lastCompany = companyPage();

        click(row(company, "logoLayout"));
        // Two photos are tapped against a logo limit of one, so the second gives the toast and
        // only one is uploaded.
        pickPhotos(0, 1);
        assertTrue(ShadowToast.showedToast("最多选择1张图片"));
        await("the logo on the server", () -> company(PHONE) != null && company(PHONE).getString("logo") != null);
        String logo = company(PHONE).getString("logo");
        // The file name of the stored logo, the part after its last '/', must appear among the
        // server's uploaded objects.
        assertTrue(server.snapshot().getJSONArray("objects").toString().contains(logo.substring(logo.lastIndexOf('/') + 1)));
        assertEquals(View.VISIBLE, ((View) view(binding(company), "logoImage")).getVisibility());

        click(row(company, "envPhotoButton"));
        pickPhotos(0, 1);
        RecyclerView env = view(binding(company), "envRecycler");
        // Both picked photos are added to the environment list.
        assertEquals(2, env.getAdapter().getItemCount());
        await("the photos on the server", () -> company(PHONE).getJSONArray("environment").size() == 2);

        // Letting time pass lays out the rows so their view holders exist.
        passTime(20);
        CompanyEnvItemBinding first = bindingOf(env.findViewHolderForAdapterPosition(0).itemView);
        type(first.descriptionEdit, "开放式办公区");
        CompanyEnvItemBinding second = bindingOf(env.findViewHolderForAdapterPosition(1).itemView);
        // Deleting the second photo must reach the server while still on the page, whereas the
        // first photo's description is awaited only after leaving.
        click(second.deleteIcon);
        assertEquals(1, env.getAdapter().getItemCount());
        await("the deleted photo", () -> company(PHONE).getJSONArray("environment").size() == 1);

        click(company.findViewById(R.id.left_back));
        await("the description", () -> "开放式办公区".equals(
                company(PHONE).getJSONArray("environment").getJSONArray(0).getString(1)));
        // Each environment entry is a [url, description] array, and the kept photo's file name
        // must be among the uploaded objects.
        JSONArray photo = company(PHONE).getJSONArray("environment").getJSONArray(0);
        String file = photo.getString(0).substring(photo.getString(0).lastIndexOf('/') + 1);
        assertTrue(server.snapshot().getJSONArray("objects").toString().contains(file));
    }

    @Test
    public void nineEnvironmentPhotosAtMost() throws Exception {
        logIn(PHONE);
        StringBuilder eight = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            // The comma goes only before entries after the first, giving eight ["oldN.png",""]
            // pairs with empty descriptions.
            eight.append(i > 1 ? "," : "").append("[\"old").append(i).append(".png\",\"\"]");
        }
        call("mod_company_info", "{\"environment\":{\"add\":[" + eight + "]}}");
        galleryPhoto("a.png", 0xFF3366CC);
        galleryPhoto("b.png", 0xFFCC6633);
        MyCompanyActivity company = lastCompany = companyPage();
        RecyclerView env = view(binding(company), "envRecycler");
        assertEquals(8, env.getAdapter().getItemCount());

        click(row(company, "envPhotoButton"));
        // Eight photos against a cap of nine leave one slot, so the second tap shows "最多选择1张图片"
        // and the count becomes 9.
        pickPhotos(0, 1);
        assertTrue(ShadowToast.showedToast("最多选择1张图片"));
        assertEquals(9, env.getAdapter().getItemCount());
        await("the ninth photo on the server", () -> company(PHONE).getJSONArray("environment").size() == 9);
        // At nine photos the add button is no longer shown.
        assertFalse(((View) row(company, "envPhotoButton")).isShown());
    }
}
