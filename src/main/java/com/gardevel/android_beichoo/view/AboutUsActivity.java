/*
 * Shows the about screen by inflating the about_us_activity layout after BaseActivity's own
 * onCreate setup.
 */
package com.gardevel.android_beichoo.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;

/**
 * 关于
 */
public class AboutUsActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
    }
}
