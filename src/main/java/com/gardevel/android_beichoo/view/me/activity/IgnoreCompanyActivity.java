/*
 * Shows the companies the user has blocked, through an IgnoreCompanyViewModel bound to
 * ignore_company_activity, and adds the company name returned for request code 16.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.IgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.viewmodel.IgnoreCompanyViewModel;

/**
 * 屏蔽公司界面
 */

public class IgnoreCompanyActivity extends BaseActivity {

    private IgnoreCompanyActivityBinding binding;
    private IgnoreCompanyViewModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ignore_company_activity);
        model = new IgnoreCompanyViewModel(this, binding);
        binding.setIgnore(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 16 with a result intent is handled. A missing addIgnoreCompany extra
        // reaches addIgnoreCompany as null.
        if(16 == requestCode && data != null){
            String name = data.getStringExtra("addIgnoreCompany");
            model.addIgnoreCompany(name);
        }
    }
}
