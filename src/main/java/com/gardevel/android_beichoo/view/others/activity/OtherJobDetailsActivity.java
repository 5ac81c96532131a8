/*
 * Shows a job's detail screen to someone other than its owner. The job id, source tag, user id,
 * job count and two finish flags are read from the launching intent and handed to a
 * JobDetailPresenter, which is bound to the layout as its detail variable.
 */
package com.gardevel.android_beichoo.view.others.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.OtherJobDetailBinding;
import com.gardevel.android_beichoo.jobdetail.JobDetailPresenter;

/**
 * 他人查看职位详情
 */

public class OtherJobDetailsActivity extends BaseActivity {

    private OtherJobDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.other_job_detail_activity);

        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        String userId = intent.getStringExtra("user_id");
        String jobId = intent.getStringExtra("jobId");
        int jobNum = intent.getIntExtra("job_num", 0);
        boolean finishCompany = intent.getBooleanExtra("finishCompany", false);
        boolean finishPersonal = intent.getBooleanExtra("finishPersonal", false);
        // The index argument is fixed at 0 here. Missing extras arrive as null strings, a job
        // count of 0 and false flags.
        JobDetailPresenter presenter = new JobDetailPresenter(this, jobId, 0, from, userId);
        presenter.setFinishCompany(finishCompany);
        presenter.setFinishPersonal(finishPersonal);
        presenter.setJobNum(jobNum);
        binding.setDetail(presenter);

    }
}
