/*
 * Résumé-editing screen: a ResumeViewModel, built from the "personal" extra when present or
 * without it otherwise, shares the activity's tag list and is bound to the layout. Results from
 * child screens update the view model according to the request code, and finishing returns the
 * current personal data to the caller with result code 6.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.WorkplaceActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.viewmodel.ResumeViewModel;

import java.util.ArrayList;

public class WorkPlaceActivity extends BaseActivity {

    /**
     * The same list instance is given to the view model and refilled in place by onActivityResult.
     */
    private ArrayList<String> tagList = new ArrayList<>();

    private WorkplaceActivityBinding binding;
    private ResumeViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.me_workplace_activity);
        PersonalBeen personal = getIntent().getParcelableExtra("personal");
        if (personal != null)
            viewModel = new ResumeViewModel(this, personal, tagList);
        else
            viewModel = new ResumeViewModel(this, tagList);
        binding.setWorkplace(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6) {
            String experience = data.getStringExtra("information");
            if (experience != null) {
                viewModel.saveStatus("evaluation", experience);
            }
            PersonalBeen personal = data.getParcelableExtra("personal");
            if (personal != null)
                viewModel.setPersonalBeen(personal);
        } else if (requestCode == 4) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String information = bundle.getString("evaluation");
                Resume resumeBean = viewModel.getResumeBean();
                resumeBean.setEvaluation(information);
                ArrayList<String> competitive = bundle.getStringArrayList("competitive");
                // The list is cleared and refilled rather than replaced, so the view model's
                // reference stays the same list; the result must carry a "competitive" list, since
                // addAll rejects null.
                tagList.clear();
                tagList.addAll(competitive);
                viewModel.setTagList(tagList);
                viewModel.setResumeBean(resumeBean);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("personal", viewModel.getPersonalBeen());
        // The result is set on every finish, including back navigation, so the caller receives the
        // latest personal data.
        setResult(6, intent);
        super.finish();
    }
}
