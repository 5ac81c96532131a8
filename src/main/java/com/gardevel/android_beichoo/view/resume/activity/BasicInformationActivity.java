/*
 * Edits the user's basic resume information. The BasicInformationBean from the intent seeds a
 * BasicInfoPresenter bound to the layout, and a ResumeRequests built around that presenter handles
 * portrait changes. Picked images come back through onActivityResult: the first one becomes the
 * shown head photo and the whole list is passed to modifyPortrait. Whenever the activity finishes,
 * it returns the presenter's current bean to the caller.
 */
package com.gardevel.android_beichoo.view.resume.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.BasicInformationActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.BasicInformationBean;
import com.gardevel.android_beichoo.request.ResumeRequests;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.ImageUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.DialogHelper;
import com.gardevel.android_beichoo.resume.presenter.BasicInfoPresenter;

import java.util.List;

public class BasicInformationActivity extends BaseActivity {

    private BasicInfoPresenter presenter;
    private ResumeRequests modifier;
    private ApiClient imageSelectConfig = new ApiClient();
    private DialogHelper dialogHelper = new DialogHelper();
    private BasicInformationActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasicInformationBean information = getIntent().getParcelableExtra("basicInformationBean");
        binding = DataBindingUtil.setContentView(this, R.layout.me_basicinformation_activity);
        presenter = new BasicInfoPresenter(this, information);
        binding.setBasicInformation(presenter);
        // Created after the presenter because it takes the presenter as its first argument.
        modifier = new ResumeRequests(presenter, this);
    }

    /**
     * onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  应答码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return here and never reach super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            LoggerFactory.getLogger().e("ActivityResult resultCode error");
            return;
        }

        List<byte[]> imageBytes = ImageUtils.receiveImage(this, requestCode, resultCode
                , data, 600, 600);

        // A null list means ImageUtils produced nothing for this request. Element 0 is read, so a
        // non-null list must hold at least one image.
        if (imageBytes != null) {
            presenter.setHeadPhoto(imageBytes.get(0));
            modifier.modifyPortrait(imageBytes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void finish() {
        // Every finish, including the default back navigation, hands the edited bean back under
        // basicInformation with result code 5.
        Intent intent = new Intent();
        intent.putExtra("basicInformation", presenter.getBasicInformationBean());
        setResult(5, intent);
        super.finish();
    }

}
