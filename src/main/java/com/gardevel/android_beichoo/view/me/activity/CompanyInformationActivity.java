/*
 * Company home page: it reads the company url, name, channel, other user id, origin and job count
 * from the launching intent and passes them, with the binding, to a CompanyDetail view model bound
 * to company_information_activity. A missing string extra arrives as null, and a missing job_num
 * defaults to 0.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.CompanyInformationActivityBinding;
import com.gardevel.android_beichoo.viewmodel.CompanyDetail;

/**
 * 企业首页
 */

public class CompanyInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        String company_url = intent.getStringExtra("company_url");
        String company_name = intent.getStringExtra("company_name");
        String channel = intent.getStringExtra("channel");
        String other_user_id = intent.getStringExtra("other_user_id");
        String from = intent.getStringExtra("from");
        int job_num = intent.getIntExtra("job_num", 0);

        CompanyInformationActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.company_information_activity);
        // The constructor takes the name before the url, the reverse of the order the extras are
        // read in.
        CompanyDetail companyDetail = new CompanyDetail(this, binding, company_name, company_url, channel, other_user_id, from, job_num);
        binding.setCompanyInformation(companyDetail);
    }
}
