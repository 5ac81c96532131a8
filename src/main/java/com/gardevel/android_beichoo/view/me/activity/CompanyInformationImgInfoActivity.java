/*
 * Full-screen viewer for company images: the parcelable list in the imgs extra and the starting
 * index in position, which defaults to 0, are passed with the binding to a CompanyImagePager bound
 * to the layout.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.CompanyInformationImgInfoActivityBinding;
import com.gardevel.android_beichoo.viewmodel.CompanyImagePager;

import java.util.ArrayList;

/**
 * 企业首页展示的企业图片
 */

public class CompanyInformationImgInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        // The list is raw-typed, so its element type is whatever the sender parcelled; nothing is
        // checked here.
        ArrayList imgs = intent.getParcelableArrayListExtra("imgs");

        CompanyInformationImgInfoActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.company_information_img_info_activity);
        CompanyImagePager companyImagePager = new CompanyImagePager(this, binding, position, imgs);
        binding.setImgInfo(companyImagePager);
    }
}
