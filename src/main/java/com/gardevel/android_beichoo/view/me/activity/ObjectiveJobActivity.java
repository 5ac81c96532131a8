/*
 * Binds the objective-job layout to a new ObjectiveJobViewModel built with this activity. Beyond
 * that binding, the activity adds nothing to BaseActivity.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.ObjectiveJobActivityBinding;
import com.gardevel.android_beichoo.viewmodel.ObjectiveJobViewModel;

public class ObjectiveJobActivity extends BaseActivity {

    private ObjectiveJobViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectiveJobActivityBinding binding= DataBindingUtil.setContentView(this, R.layout.objective_job_activity);

        // The model receives only the activity; no intent extras are read here.
        viewModel = new ObjectiveJobViewModel(this);
        binding.setObjective(viewModel);
    }

}
