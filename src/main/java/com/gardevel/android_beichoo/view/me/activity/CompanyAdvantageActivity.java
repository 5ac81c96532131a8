/*
 * Lets the user pick welfare tags. The tags passed in the welfareTagList extra seed a JobTagFilter
 * bound to the layout. The save button sends the checked tags through TagRequest.modWelfare and
 * returns them under tagList with result code 8, then finishes. onSaveButtonClick reads the model
 * field that onCreate assigns.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.CompanyAdvantageActivityBinding;
import com.gardevel.android_beichoo.request.TagRequest;
import com.gardevel.android_beichoo.viewmodel.JobTagFilter;

import java.util.ArrayList;

/**
 * 企业优势
 */

public class CompanyAdvantageActivity extends BaseActivity {

    private JobTagFilter model = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CompanyAdvantageActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.me_company_advantage_activity);

        Intent intent = getIntent();
        ArrayList<String> welfareTagList = intent.getStringArrayListExtra("welfareTagList");

        model = new JobTagFilter(this, welfareTagList);
        binding.setCompanyAdvantage(model);

    }

    @Override
    protected void onSaveButtonInit(TextView save) {
        // The save button is hidden by default, so it is shown here.
        if (null != save) save.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveButtonClick(TextView save) {
        ArrayList<String> checkedTags = model.getCheckedTagArray();

        TagRequest tagRequest = new TagRequest(this);
        tagRequest.modWelfare(checkedTags);

        Intent intent = new Intent();
        intent.putExtra("tagList", checkedTags);
        // Result code 8 is the case that MyCompanyActivity.onActivityResult handles to rebuild its
        // welfare text and tag list from tagList.
        setResult(8, intent);
        // Disabling the button stops a second tap from sending the request again while the
        // activity is finishing.
        save.setClickable(false);
        finish();
    }
}
