/*
 * Shared free-text editor whose behaviour depends on the type extra. onCreate chooses a hint for
 * the type, binds a FeedbackViewModel and preloads any content extra with its length counter. On
 * save, the feedback type submits through the view model. Every other type returns the text under
 * the information extra, with a result code chosen by type. setToolbarTitle and onSaveButtonClick
 * both branch on the type field that onCreate stores.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.EditInformationActivityBinding;
import com.gardevel.android_beichoo.viewmodel.FeedbackViewModel;

/**
 * 提交修改个人信息
 */

public class EditInformationActivity extends BaseActivity {

    /**
     * Every branch in onCreate assigns a new instance, so after onCreate this field is never null.
     */
    private FeedbackViewModel model;
    /**
     * Value of the type extra; null when the caller sends none.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String content = intent.getStringExtra("content");

        EditInformationActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.edit_information_activity);

        // Only the feedback branch calls setActivity; the other types leave it unset.
        if ("feedback".equals(type)) {
            model = new FeedbackViewModel(this);
            model.setActivity(this);
            String hint = this.getResources().getString(R.string.hint_feedback);
            model.setHint(hint);
        } else if ("release_post_info".equals(type)) {
            model = new FeedbackViewModel(this);
            String hint = this.getResources().getString(R.string.hint_job_info);
            model.setHint(hint);
        } else if ("work_experience".equals(type)) {
            model = new FeedbackViewModel(this);
            String hint = this.getResources().getString(R.string.hint_experience);
            model.setHint(hint);
        } else if ("project_experience".equals(type)) {
            model = new FeedbackViewModel(this);
            String hint = this.getResources().getString(R.string.hint_project);
            model.setHint(hint);
        } else if ("company_introduce".equals(type)) {
            model = new FeedbackViewModel(this);
            String hint = this.getResources().getString(R.string.default_advantage);
            model.setHint(hint);
        } else {
            // Types with no case here, such as evaluation and competitive_power, get a model with
            // no hint set.
            model = new FeedbackViewModel(this);
        }
        binding.setEditInformation(model);

        // Preloaded text shows its length against a limit of 500, and the counter turns red above
        // 490 characters: a 495-character text shows 495/500 in red, while a 490-character text
        // shows 490/500 in the normal hint colour.
        if (content != null) {
            model.setInfo(content);
            model.setTxtLength(content.length() + "/500");
            if (content.length() > 490) {
                model.setHintColor(getResources().getColor(R.color.red));
            } else {
                model.setHintColor(getResources().getColor(R.color.hint_color));
            }
        }
    }

    @Override
    protected void onSaveButtonClick(TextView save) {
        Intent intent = new Intent();

        intent.putExtra("information", model.getInfo());
        // Result codes by type: evaluation returns 4, release_post_info returns 20, and any other
        // non-feedback type returns 2. MyCompanyActivity reads 2 as the company introduction.
        // Feedback sets no result and calls feedBack instead.
        if ("evaluation".equals(type)) {
            setResult(4, intent);
        } else if ("feedback".equals(type)) {
            model.feedBack();
        } else if ("release_post_info".equals(type)) {
            setResult(20, intent);
        } else {
            setResult(2, intent);
        }

        // Every branch finishes the screen, including feedback right after feedBack is called.
        finish();
    }

    @Override
    protected void setToolbarTitle(TextView toolbarTitle, String initialTitle) {
        // Types with no case here, such as evaluation, keep the title chosen by BaseActivity.
        if (type.equals("project_experience")) {
            toolbarTitle.setText(R.string.title_project);
        } else if (type.equals("competitive_power")) {
            toolbarTitle.setText(R.string.competitive_power);
        } else if (type.equals("work_experience")) {
            toolbarTitle.setText(R.string.work_content);
        } else if (type.equals("company_introduce")) {
            toolbarTitle.setText(R.string.company_introduce);
        } else if (type.equals("feedback")) {
            toolbarTitle.setText(R.string.feed_back);
        } else if (type.equals("release_post_info")) {
            toolbarTitle.setText(R.string.job_description);
        } else {
            super.setToolbarTitle(toolbarTitle, initialTitle);
        }
    }

    @Override
    protected void onSaveButtonInit(TextView save) {
        // The save button is shown with the submit label for every type.
        save.setVisibility(View.VISIBLE);
        save.setText("提交");
    }
}
