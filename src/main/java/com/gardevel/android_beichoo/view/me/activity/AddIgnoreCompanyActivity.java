/*
 * Screen for adding a company to the blocked list: it inflates add_ignore_company_activity through
 * data binding and leaves its behaviour to an IgnoreCompanyPresenter built from this activity and
 * the binding.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.AddIgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.viewmodel.IgnoreCompanyPresenter;

/**
 * 增加屏蔽的公司
 */

public class AddIgnoreCompanyActivity extends BaseActivity {

    private AddIgnoreCompanyActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created, because the presenter receives
        // it in its constructor and is then set back onto it.
        binding = DataBindingUtil.setContentView(this, R.layout.add_ignore_company_activity);

        IgnoreCompanyPresenter presenter = new IgnoreCompanyPresenter(this, binding);
        binding.setAddIgnoreCompany(presenter);

    }
}
