/*
 * Applied-jobs screen: it inflates me_apply_job_activity and binds an ApplyJobViewModel built from
 * this activity and the binding.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.ApplyJobActivityBinding;
import com.gardevel.android_beichoo.viewmodel.ApplyJobViewModel;

/**
 * 我的应征职位
 */

public class MyApplyJobActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplyJobActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.me_apply_job_activity);
        // The same binding is passed to the view model and then receives it as its bound variable.
        ApplyJobViewModel applyJob = new ApplyJobViewModel(this, binding);
        binding.setApplyJob(applyJob);
    }
}
