/*
 * Shows and edits the user's competitiveness. The self-evaluation text and competitive tag list
 * from the intent seed an EvaluationPresenter, which holds the same list object this activity
 * keeps. A tag picker result with request code 8 replaces the tags in both the presenter and that
 * list. The toolbar save button hands control to the presenter's addCompetitive.
 */
package com.gardevel.android_beichoo.view.resume.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.MyAdvantageActivityBinding;
import com.gardevel.android_beichoo.resume.presenter.EvaluationPresenter;

import java.util.ArrayList;

/**
 * 显示和编辑竞争力
 */

public class MyCompetitiveActivity extends BaseActivity {

    private EvaluationPresenter presenter;
    private ArrayList<String> competitiveList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAdvantageActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.my_advantage_activity);
        String evaluation = getIntent().getStringExtra("evaluation");
        // A missing evaluation becomes an empty string before it reaches the presenter.
        evaluation = evaluation == null ? "" : evaluation;
        ArrayList<String> tagList = getIntent().getStringArrayListExtra("competitive");
        // The tags are copied into the field's list, so the presenter gets a list rather than null
        // even when the extra is absent.
        if (tagList != null) competitiveList.addAll(tagList);
        presenter = new EvaluationPresenter(evaluation, this, competitiveList);
        binding.setAdvantage(presenter);
        // Lets the evaluation text field scroll its content.
        binding.evaluationEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * onActivityResult
     *
     * @param requestCode 请求码
     * @param data        数据
     * @param resultCode  应答码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 竞争力回调
        if (requestCode == 8) {
            if (data != null) {
                // The tags come back under tagList, the key TagPickActivitty uses. Only the
                // request code and a non-null list are checked; resultCode is not.
                ArrayList<String> tagList = data.getStringArrayListExtra("tagList");
                if (tagList != null) {
                    presenter.setList(tagList);
                    // Cleared and refilled in place rather than reassigned, so the list object the
                    // presenter was built with stays the same.
                    competitiveList.clear();
                    competitiveList.addAll(tagList);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveButtonInit(TextView saveButton) {
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveButtonClick(TextView saveButton) {
        presenter.addCompetitive(saveButton);
    }

}
