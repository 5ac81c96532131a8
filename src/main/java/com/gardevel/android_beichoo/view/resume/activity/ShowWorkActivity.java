/*
 * Creates or edits one work, project or education entry of the resume. The type extra decides how
 * an ExperienceEditViewModel is built and which bean class the bean extra is cast to. A non-null
 * bean fills the editor and marks the screen as an edit: the delete option is shown, the index is
 * passed on, and save calls modResume instead of uploadResume. A detail text returned for request
 * code 2 updates the info and its length counter.
 */
package com.gardevel.android_beichoo.view.resume.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.ShowWorkActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.viewmodel.ExperienceEditViewModel;

import java.util.List;

/**
 * 完善工作经历、项目经历、教育经历界面
 */
public class ShowWorkActivity extends BaseActivity {
    private String type;
    /**
     * Null when creating a new entry; whether it is set decides edit versus create throughout this
     * class.
     */
    private Object bean;
    /**
     * Position of the edited entry, 0 when the extra is absent.
     */
    private int index;
    private ExperienceEditViewModel editor;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        bean = intent.getParcelableExtra("bean");
        index = intent.getIntExtra("index", 0);
        ShowWorkActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.show_work_activity);
        // workExperience
        if (type.equals("work_experience")) {
            editor = new ExperienceEditViewModel(this);
            if (bean != null) {
                ExperienceBean works = (ExperienceBean) bean;
                editor.setEditName(works.getCompany());
                // The period list holds the start at index 0 and the end at index 1, so it needs
                // at least two entries.
                List<String> period = works.getPeriod();
                String startTime = period.get(0);
                String endTime = period.get(1);
                String details = works.getDetails();
                editor.setEndTime(endTime);
                editor.setInfo(details);
                editor.setStartTime(startTime);
            }
            String hint = getResources().getString(R.string.hint_experience);
            editor.setHint(hint);

            binding.setEdit(editor);
            // projectExperience
        } else if (type.equals("project_experience")) {
            String title = getResources().getString(R.string.title_project);
            String key = getResources().getString(R.string.project_name);
            String hint = getResources().getString(R.string.input_project_name);
            // The last argument tags the editor with the entry type; the work case uses the
            // one-argument constructor instead.
            editor = new ExperienceEditViewModel(this, key, title, hint,"project_experience");
            if (bean != null) {
                ProjectBean project = (ProjectBean) bean;
                editor.setEditName(project.getProject());
                List<String> period = project.getPeriod();
                String startTime = period.get(0);
                String endTime = period.get(1);
                String details = project.getDetails();
                editor.setEndTime(endTime);
                editor.setInfo(details);
                editor.setStartTime(startTime);
            }
            String hintText = getResources().getString(R.string.hint_project);
            editor.setHint(hintText);

            binding.setEdit(editor);
            //educationExperience
        } else if (type.equals("education_experience")) {
            String title = getResources().getString(R.string.title_project);
            String hint = getResources().getString(R.string.input_school);
            String key = getResources().getString(R.string.school_name);
            editor = new ExperienceEditViewModel(this, key, title, hint,"education_experience");
            // Education has no free-text content area; the second key and value hold the major
            // instead.
            editor.setVisibleContent(View.GONE);
            editor.setKeySecond(getResources().getString(R.string.major));
            if (bean != null) {
                EducationBean education = (EducationBean) bean;
                editor.setEditName(education.getUniversity());
                List<String> period = education.getPeriod();
                String startTime = period.get(0);
                String endTime = period.get(1);
                String major = education.getMajor();
                editor.setEndTime(endTime);
                editor.setValueSecond(major);
                editor.setStartTime(startTime);
            }
            binding.setEdit(editor);
        }

        // 如果是修改，显示删除按钮
        if (bean != null) {
            editor.setVisibleDel(View.VISIBLE);
            // The index tells the editor which existing entry it is editing.
            editor.setIndex(index);
        }

    }

    @Override
    protected void onDestroy() {
        // Closes any dialog the editor opened before the activity goes away; editor is only set
        // for the three handled types.
        editor.dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void setToolbarTitle(TextView titleView, String title) {
        // Work experience and any other type fall through to the base title.
        if (type.equals("project_experience")) {
            titleView.setText(R.string.project_experience);
        } else if (type.equals("education_experience")) {
            titleView.setText(R.string.education_experience);
        } else {
            super.setToolbarTitle(titleView, title);
        }
    }

    /**
     * onActivityResult方法回调
     *
     * @param requestCode 请求码
     * @param resultCode  应答码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 详细信息回调
        switch (requestCode) {
            case 2: {
                if (resultCode == Activity.RESULT_OK || data == null) {
                    break;
                }
                String info = data.getStringExtra("information");
                editor.setInfo(info);
                // The counter shows the returned text length against 300, so a 120-character info
                // gives 120/300.
                editor.setTxtLength(info.length() + "/300");
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveButtonClick(TextView saveButton) {
        if (bean == null) {
            // 提交数据
            editor.uploadResume(saveButton);
        } else {
            // 修改
            editor.modResume(index, saveButton);
        }
    }

    @Override
    protected void onSaveButtonInit(TextView saveButton) {
        if (saveButton != null) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }
}
