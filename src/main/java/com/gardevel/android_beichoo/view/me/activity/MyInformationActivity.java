/*
 * Shows and edits the user's personal profile. A PersonalBeen from the "personal" extra feeds a
 * PersonalInfoModel, which is bound to the layout and also handed to UserInfoRequests for uploads.
 * Results from other screens update the model in place: a city for result code 7, and a head photo
 * that ImageUtils extracts. Both back paths return the possibly edited bean to the caller under
 * "personal" with result code 5.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.MyInformationActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.DialogHelper;
import com.gardevel.android_beichoo.utils.ImageUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.viewmodel.PersonalInfoModel;

import java.util.List;

public class MyInformationActivity extends BaseActivity {

    private MyInformationActivityBinding binding;
    private Toolbar toolbar2;
    private PersonalInfoModel viewModel;

    private UserInfoRequests presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonalBeen personalBeen = getIntent().getParcelableExtra("personal");
        if (null == personalBeen) {
            LoggerFactory.getLogger().e("PersonalBean获取失败");
            // A missing extra is logged and replaced by an empty bean, so the view model never
            // receives null.
            personalBeen = new PersonalBeen();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.me_myinformation_activity);
        viewModel = new PersonalInfoModel(this, personalBeen);
        binding.setInformation(viewModel);
        // The presenter is given the view model, so it has to be created after the model is
        // assigned; otherwise it would get null.
        presenter = new UserInfoRequests(viewModel,this);

    }

    private DialogHelper viewHelper = new DialogHelper();
    private ApiClient dialogHelper = new ApiClient();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 7:
                String cityName = data.getStringExtra("city");
                if (null == cityName) return;
                viewModel.getPersonalBeen().setLocation(cityName);
                viewModel.modCity(cityName);
                // After the city is written to both the bean and the model, this refreshes the
                // binding for one numeric property id.
                viewModel.notifyPropertyChanged(129);
                break;

        }

        // This runs for every result, including code 7. ImageUtils inspects the request and result
        // codes itself, and a null return means there is no image to apply.
        List<byte[]> imageBytes = ImageUtils.receiveImage(this, requestCode, resultCode,
            data, 600, 600);

        if (null != imageBytes) {
            // Only the first byte array is shown locally, while the whole list goes to the upload.
            // The head copy is cleared and the bean set again before the upload starts.
            viewModel.setHeadPhoto(imageBytes.get(0));
            viewModel.getPersonalBeen().setHeadCopy("");
            viewModel.setPersonalBeen(viewModel.getPersonalBeen());
            presenter.modeHeadPhoto(imageBytes);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The system back key puts the same result as goBack, so the caller sees edits whichever
        // way the user leaves.
        data.putExtra("personal", viewModel.getPersonalBeen());
        setResult(5, data);
        super.onBackPressed();
    }

    @Override
    protected void goBack() {
        Intent data = new Intent();
        // This matches onBackPressed, which keeps the toolbar back path returning the same
        // "personal" bean with code 5.
        data.putExtra("personal", viewModel.getPersonalBeen());
        setResult(5, data);
        super.goBack();
    }

}
