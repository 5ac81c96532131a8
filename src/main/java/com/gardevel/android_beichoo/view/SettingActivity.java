package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.SettingActivityBinding;
import com.gardevel.android_beichoo.view.me.activity.IgnoreCompanyActivity;
import com.gardevel.android_beichoo.viewmodel.SettingsViewModel;

/**
 * Settings screen. The behaviour lives in SettingsViewModel, which gets this activity and is bound
 * to the layout's setting variable; only the blocked-companies row is joined here.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.setting_activity);
        binding.setSetting(new SettingsViewModel(this));
        findViewById(R.id.ignore_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, IgnoreCompanyActivity.class));
            }
        });
    }

}
