/*
 * Runs the profile-completion screen. onCreate inflates a data-bound layout and builds a
 * PersonalInfoViewModel from this activity and the binding, and that view model is also the
 * layout's variable. onActivityResult takes results from child screens: a city result updates the
 * view model's location, and a returned image is shown and handed to the view model's api for
 * upload. goBack clears the stored preferences but keeps the random-number date and the two random
 * counts.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.CircleTransformation;
import com.gardevel.android_beichoo.binding.PerfectInformationActivityBinding;
import com.gardevel.android_beichoo.utils.ImageUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.viewmodel.PersonalInfoViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PerfectInformationActivity extends BaseActivity {

    private PerfectInformationActivityBinding binding;
    private PersonalInfoViewModel presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.perfect_information_activity);
        // The view model gets the binding as well as the activity, and it must exist before
        // setPerfectInformation so the layout binds to a real object.
        presenter = new PersonalInfoViewModel(this, binding);
        binding.setPerfectInformation(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 7 carries the city. It is written into the view model's PersonalBeen first,
        // so changeCity and the notification for binding id 129 both see the new value.
        if (7 == resultCode) {//城市
            String city = data.getStringExtra("city");
            presenter.getPersonalBeen().setLocation(city);
            presenter.changeCity();
            presenter.notifyPropertyChanged(129);
        }
        // The image check runs for every result, including the city one, with 600 by 600 passed as
        // the size. A non-null list means an image came back.
        List<byte[]> bytes = ImageUtils.receiveImage(PerfectInformationActivity.this, requestCode,
                resultCode, data, 600, 600);
        if (bytes != null) {
            binding.uploadHeadPhotoText.setVisibility(View.GONE);
            // Only the first byte array is previewed, cropped to a circle, while the whole list
            // goes to modeHeadPhoto.
            Glide.with(this).load(bytes.get(0)).centerCrop().transform(new CircleTransformation(this)).into(binding.photoImage);
            presenter.api.modeHeadPhoto(bytes);
        }
    }

    @Override
    protected void goBack() {
        //登录返回按钮
        MobclickAgent.onEvent(PerfectInformationActivity.this, "login_back_dataBackAction");
        // The date and both counts are read before clearSp and written back after it, together
        // with FIRST_OPEN set to false, so they survive the reset of every other preference.
        UserPrefs preferences = new UserPrefs();
        String time = preferences.getRANDOM_NUMBER_TIME();
        int companyNumber = preferences.getRANDOM_COMPANYNUMBER();
        int jobNumber = preferences.getRANDOM_JOBNUMBER();
        preferences.clearSp();
        preferences.setFIRST_OPEN(false);//清除之前的sp为初始值
        preferences.setRANDOM_NUMBER_TIME(time);
        preferences.setRANDOM_COMPANYNUMBER(companyNumber);
        preferences.setRANDOM_JOBNUMBER(jobNumber);
        super.goBack();
    }
}
