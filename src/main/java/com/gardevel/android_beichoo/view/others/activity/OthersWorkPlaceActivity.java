/*
 * Shows another user's workplace. The other user's id is read once in onCreate. Each onStart
 * builds a new CompanyJobViewModel for that id and binds it, so the bound model is replaced
 * whenever the screen starts again.
 */
package com.gardevel.android_beichoo.view.others.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.OthersWorkplaceActivityBinding;
import com.gardevel.android_beichoo.resume.CompanyJobViewModel;

/**
 * 查看他人工作地址
 */

public class OthersWorkPlaceActivity extends BaseActivity {

    private String otherUserId;
    private CompanyJobViewModel presenter;
    private OthersWorkplaceActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.others_workplace__activity);

        otherUserId = getIntent().getStringExtra("other_user_id");
    }

    @Override
    protected void onStart() {
        // Relies on binding and otherUserId already being set, which holds because onCreate runs
        // before onStart.
        presenter = new CompanyJobViewModel(this, otherUserId);
        binding.setWorkplace(presenter);
        super.onStart();
    }
}
