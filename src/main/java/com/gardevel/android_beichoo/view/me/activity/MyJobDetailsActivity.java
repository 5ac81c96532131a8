/*
 * Shows one job's details. The "jobId", "index" and "from" extras go straight into a
 * JobDetailViewModel bound to the layout, and the toolbar's right icon is made visible and wired
 * to that model's delete action.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.MyJobDetailsActivityBinding;
import com.gardevel.android_beichoo.viewmodel.JobDetailViewModel;

public class MyJobDetailsActivity extends BaseActivity {

    private JobDetailViewModel viewModel;
    private MyJobDetailsActivityBinding binding;
    private String from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.my_job_details_activity);
        Intent intent = getIntent();
        String id = intent.getStringExtra("jobId");
        // index falls back to 0 when the extra is absent; the id and from strings are null in that
        // case.
        int index = intent.getIntExtra("index", 0);
        from = intent.getStringExtra("from");
        viewModel = new JobDetailViewModel(this,id,index,from);
        binding.setDetail(viewModel);
    }

    @Override
    protected void onRightIconBound(final RelativeLayout rightIcon) {
        super.onRightIconBound(rightIcon);
        rightIcon.setVisibility(View.VISIBLE);
        // The listener reads viewModel at click time and passes the icon view itself to delJob.
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.delJob(rightIcon);
            }
        });
    }
}
