/*
 * Displays another user's basic information. The other user's id from the intent feeds an
 * OtherPersonalViewModel that is bound to the layout, and the toolbar shows the title passed in
 * the intent instead of the default.
 */
package com.gardevel.android_beichoo.view.others.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.OthersInformationBinding;
import com.gardevel.android_beichoo.resume.OtherPersonalViewModel;

/**
 * 查看他人基本信息
 */

public class OthersInformationActivity extends BaseActivity {

    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OthersInformationBinding binding = DataBindingUtil.setContentView(this, R.layout.others_information_activity);
        Intent intent = getIntent();
        String otherUserId = intent.getStringExtra("other_user_id");
        title = intent.getStringExtra("title");
        OtherPersonalViewModel presenter = new OtherPersonalViewModel(this, otherUserId);
        binding.setInformation(presenter);
    }

    @Override
    protected void setToolbarTitle(TextView titleView, String title) {
        // Uses the field, not the parameter, so a missing title extra leaves the toolbar text
        // empty.
        titleView.setText(this.title);
    }

}
