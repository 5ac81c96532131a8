/*
 * Tag picking screen with two modes chosen from the intent. A competitiveTagList extra starts
 * competitive mode; without it the screen runs in industry mode, seeded with the industry extra.
 * Both modes feed a TagSelectViewModel that shares one TagRequest updater. Competitive selections
 * are saved through the toolbar save button, which sends the checked tags through the updater and
 * returns them with result code 8. Industry mode has no save button and instead saves and returns
 * the first checked tag when the user leaves by back or goBack.
 */
package com.gardevel.android_beichoo.view.resume.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.ResumeObjectiveTagActivityBinding;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.request.TagRequest;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.viewmodel.TagSelectViewModel;

import java.util.ArrayList;

/**
 * 标签选择
 */

public class TagPickActivitty extends BaseActivity {

    private TagSelectViewModel presenter;
    /**
     * Starts empty and is set in onCreate to competitive or industry. The toolbar title, the save
     * button and both exit paths switch on it.
     */
    private String tagType = "";
    private TagRequest updater;


    /**
     * 主页面显示
     *
     * @param savedInstanceState 保存实例
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String industry = getIntent().getStringExtra("industry");
        ArrayList<String> welfareTagList= getIntent().getStringArrayListExtra("welfareTagList");
        ArrayList<String> competitiveTagList= getIntent().getStringArrayListExtra("competitiveTagList");
        ResumeObjectiveTagActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.resume_objectivie_tag_activity);

        updater = new TagRequest(this);
        TextView titleView = (TextView) findViewById(R.id.toolbar_title);

        if (competitiveTagList != null) {
            tagType = "competitive";
            presenter = new TagSelectViewModel(this, tagType, competitiveTagList, updater);
        } else {
            // The maximum-count hint is shown only in competitive mode.
            binding.maxHintText.setVisibility(View.GONE);
            tagType = "industry";
            titleView.setText(getString(R.string.company_industry));
            presenter = new TagSelectViewModel(this, tagType,industry,updater);
        }

        binding.setTagPick(presenter);
    }

    @Override
    protected void onSaveButtonInit(TextView saveButton) {
        // Industry mode gets no save button because it saves on leaving instead.
        if (saveButton!=null &&!"industry".equals(tagType)){
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setToolbarTitle(TextView titleView, String title) {
        // A String switch compares with equals; a value with no matching case leaves the title
        // unchanged.
        switch (tagType) {
            case "competitive":
                titleView.setText(getString(R.string.competitive_power));
                break;
            case "welfare":
                titleView.setText(getString(R.string.company_welfare));
                break;
            case "industry":
                titleView.setText(getString(R.string.company_industry));
                break;
        }
    }


    @Override
    protected void onSaveButtonClick(TextView saveButton) {
        ArrayList<String> checkedTagArray = presenter.getCheckedTagArray();
        // An empty selection only shows a toast and keeps the screen open.
        if (checkedTagArray.size() == 0) {
            ToastUtils.showShortToast(this, "请至少选择一个标签");
        } else {
            switch (tagType) {
                case "competitive": {
                    // The whole checked list goes to the updater, and the same list is returned
                    // under tagList.
                    updater.modCompetitive(checkedTagArray);
                    Intent intent = new Intent();
                    intent.putExtra("tagList", checkedTagArray);
                    setResult(8, intent);
                }
                break;
                case "welfare": {
                    updater.modWelfare(checkedTagArray);
                    Intent intent = new Intent();
                    intent.putExtra("tagList", checkedTagArray);
                    setResult(8, intent);
                }
                break;
            }
            // Made unclickable before finish() so that a second tap cannot repeat the update while
            // the activity closes.
            saveButton.setClickable(false);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        ArrayList<String> checkedTagArray = presenter.getCheckedTagArray();
        // In industry mode leaving saves the first checked tag, returns it under "industry" with
        // result code 13, and reads index 0 of the selection when one is checked.
        if ("industry".equals(tagType) && !checkedTagArray.isEmpty()) {

            CompanyApi modify = new CompanyApi(this);
            // A new CompanyApi is created on each exit and updates the company's industry field
            // with that tag.
            modify.modCompanyInfo("industry", checkedTagArray.get(0));

            Intent intent = new Intent();
            intent.putExtra("industry", checkedTagArray.get(0));
            setResult(13, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void goBack() {
        // Repeats the onBackPressed save, so the goBack path returns the same industry result.
        ArrayList<String> checkedTagArray = presenter.getCheckedTagArray();
        if ("industry".equals(tagType) && !checkedTagArray.isEmpty()) {

            CompanyApi modify = new CompanyApi(this);
            modify.modCompanyInfo("industry", checkedTagArray.get(0));

            Intent intent = new Intent();
            intent.putExtra("industry", checkedTagArray.get(0));
            setResult(13, intent);
        }
        super.goBack();
    }
}
