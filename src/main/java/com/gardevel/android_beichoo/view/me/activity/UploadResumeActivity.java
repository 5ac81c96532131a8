/*
 * Activity that only runs the base class setup in onCreate; it sets no layout or view model of its
 * own.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.base.BaseActivity;

public class UploadResumeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
