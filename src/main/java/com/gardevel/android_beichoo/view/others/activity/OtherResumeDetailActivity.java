/*
 * Shows another user's delivered resume. The delivery id builds a DeliveryResumeViewModel bound to
 * the layout, and the resume owner is set from the intent's user id. The toolbar title comes from
 * the intent's title extra, and the toolbar's save button is relabelled as a forward action that
 * opens the presenter's forward dialog.
 */
package com.gardevel.android_beichoo.view.others.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.OthersResumeActivityBinding;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.resume.DeliveryResumeViewModel;

/**
 * 他人查看简历
 */

public class OtherResumeDetailActivity extends BaseActivity {

    /**
     * Kept from onCreate because setToolbarTitle ignores its own title argument and shows this
     * value instead.
     */
    private String title;
    private DeliveryResumeViewModel presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OthersResumeActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.others_resume_activity);
        Intent intent = getIntent();
        String deliveryId = intent.getStringExtra("delivery_id");
        String userId = intent.getStringExtra("user_id");
        title = intent.getStringExtra("title");

        presenter = new DeliveryResumeViewModel(this, deliveryId, binding);

        LoggerFactory.getLogger().e("user_id" + userId);
        presenter.setOwner(userId);
        binding.setOtherDetails(presenter);
    }


    @Override
    protected void setToolbarTitle(TextView titleView, String title) {
        titleView.setText(this.title);
    }

    @Override
    protected void onSaveButtonInit(TextView saveButton) {
        saveButton.setText("转发");
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveButtonClick(TextView saveButton) {
        super.onSaveButtonClick(saveButton);
        // Runs after the BaseActivity handling, so the base click behaviour happens before the
        // forward dialog is opened.
        presenter.forwardResumeDialog();
    }
}
