package com.gardevel.android_beichoo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.SettingActivityBinding;
import com.gardevel.android_beichoo.viewmodel.SettingsViewModel;

/**
 * Settings screen. All behaviour lives in SettingsViewModel, which gets this activity and is bound
 * to the layout's setting variable.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.setting_activity);
        binding.setSetting(new SettingsViewModel(this));
    }

}
