/*
 * Recruitment job detail screen. The job id, list index and source tag come from the intent into a
 * JobDetailPresenter, which is bound as the detail variable. The source tag is kept in a field so
 * that the right toolbar icon hook can decide whether to show the delete icon.
 */
package com.gardevel.android_beichoo.view.recruitment.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.JobDetailActivityBinding;
import com.gardevel.android_beichoo.jobdetail.JobDetailPresenter;

/**
 * 招聘详情Activity
 */
public class JobDetailActivity extends BaseActivity {


    private JobDetailPresenter presenter;
    private JobDetailActivityBinding binding;
    private String jobId;
    private String from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.job_detail_activity);
        Intent intent = getIntent();
        jobId = intent.getStringExtra("jobId");
        int index = intent.getIntExtra("index", 0);
        from = intent.getStringExtra("from");
        presenter = new JobDetailPresenter(this, jobId ,index ,from);
        binding.setDetail(presenter);
    }


    @Override
    protected void onRightIconBound(RelativeLayout rightIcon) {
        // Sources search, collection, offline and apply leave the icon untouched. Any other value,
        // including a missing one, hides the presenter's bottom area and shows the icon, and a
        // click on the icon calls delJob with the icon view.
        if ("search".equals(from) || "collection".equals(from) || "offline".equals(from)||"apply".equals(from)) {

        } else {
            presenter.setVisibleBottom(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.delJob(rightIcon);
                }
            });
        }
    }


}
