/*
 * Lets the user choose target industries. The "industry" extra, a "|"-joined string, is split into
 * a list of initial values for an IndustryFilterHelper, which receives the binding and is bound to
 * the layout. The visible save button calls its saveSelect.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.PurposeProfessionActivityBinding;
import com.gardevel.android_beichoo.viewmodel.IndustryFilterHelper;

import java.util.ArrayList;

public class PurposeProfessionActivity extends BaseActivity {

    private IndustryFilterHelper viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String industryStr = getIntent().getStringExtra("industry");
        ArrayList<String> valueList = new ArrayList<>();
        // Example: "A|B" becomes ["A","B"], while a null or empty extra gives the single value
        // "不限". The bar is escaped because split takes a regex.
        if (!TextUtils.isEmpty(industryStr)){
            String[] splitString = industryStr.split("\\|");
            for (String s : splitString) {
                valueList.add(s);
            }
        }else {
            valueList.add("不限");
        }

        PurposeProfessionActivityBinding binding= DataBindingUtil.setContentView(this, R.layout.purpose_profession_activity);
        // The helper receives the binding itself as well as the initial values.
        viewModel = new IndustryFilterHelper(this,binding,valueList);
        binding.setPurposeProfession(viewModel);
    }

    @Override
    protected void onSaveButtonInit(final TextView rightTv) {
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveButtonClick(final TextView rightTv) {
        viewModel.saveSelect();
    }

}
