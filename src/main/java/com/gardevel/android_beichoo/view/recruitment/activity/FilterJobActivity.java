/*
 * Job filter screen for the recruitment list. The company name, sort, work years, degree and
 * industry list from the intent seed a JobFilterViewModel, which also receives the binding. Both
 * exit paths, the system back key and the base class goBack, call presenter.back() before the
 * default handling runs.
 */
package com.gardevel.android_beichoo.view.recruitment.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.FilterJobActivityBinding;
import com.gardevel.android_beichoo.viewmodel.JobFilterViewModel;

import java.util.ArrayList;

/**
 * 招聘列表，筛选职位
 */

public class FilterJobActivity extends BaseActivity {

    private JobFilterViewModel presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String companyName = intent.getStringExtra("company_name");
        String sort = intent.getStringExtra("sort");
        String workYear = intent.getStringExtra("work_year");
        String degreeFrom = intent.getStringExtra("degree_from");
        // Null when the intent has no industry extra; the view model receives it unchanged.
        ArrayList<String> industries = intent.getStringArrayListExtra("industry");

        FilterJobActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.filter_job_activity);
        presenter = new JobFilterViewModel(this, binding, companyName, sort, workYear, degreeFrom, industries);
        binding.setFilterJob(presenter);
    }


    @Override
    public void onBackPressed() {
        presenter.back();
        super.onBackPressed();
    }

    @Override
    protected void goBack() {
        presenter.back();
        super.goBack();
    }
}
