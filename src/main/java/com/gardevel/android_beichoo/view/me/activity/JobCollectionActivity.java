/*
 * Saved-jobs screen: it inflates job_collection_activity and binds a CollectionJobViewModel built
 * from this activity and the binding, leaving the screen's behaviour to that view model.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.JobCollectionActivityBinding;
import com.gardevel.android_beichoo.viewmodel.CollectionJobViewModel;

/**
 * [职位收藏]
 */

public class JobCollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JobCollectionActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.job_collection_activity);
        // The view model gets the binding itself, so it can reach the views directly as well as
        // being the bound variable.
        CollectionJobViewModel jobCollection = new CollectionJobViewModel(this, binding);
        binding.setJobCollection(jobCollection);
    }
}
