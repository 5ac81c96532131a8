/*
 * Screen for writing a new job post: a ReleasePostViewModel owns the JobDetail being edited and is
 * bound to the layout. Pickers return here through onActivityResult, where the result code chooses
 * which JobDetail fields to fill from the returned data before the bean is handed back to the view
 * model. When the screen is destroyed while the upload flag is still false, the view model is
 * asked to save the job info.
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
import com.gardevel.android_beichoo.binding.ReleasePostBinding;
import com.gardevel.android_beichoo.dataModel.down.JobDetail;
import com.gardevel.android_beichoo.viewmodel.ReleasePostViewModel;

public class ReleasePostActivity extends BaseActivity {

    private ReleasePostViewModel viewModel;

    /**
     * Changed only through setUpload; onDestroy reads it to decide whether to save the job info.
     */
    private boolean upload = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReleasePostBinding binding = DataBindingUtil.setContentView(this, R.layout.me_release_post);
        viewModel = new ReleasePostViewModel(this);
        binding.setVariable(141, viewModel);
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    @Override
    protected void onSaveButtonInit(TextView button) {
        // The base class's save button is hidden on this screen.
        button.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Runs only while upload is false, that is, unless setUpload(true) was called before the
        // screen closed.
        if (!upload) {
            viewModel.saveJobInfo();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JobDetail bean = viewModel.getBean();
        // Branches on resultCode rather than requestCode, so each picker is told apart by the code
        // it returns; any other code leaves the bean unchanged.
        switch (resultCode) {
            //选择地址
            case 11:
                Bundle bundle = data.getExtras();
                String latitude = bundle.getDouble("latitude") + "";
                String longitude = bundle.getDouble("longitude") + "";
                String address = bundle.getString("address");
                if (address == null) return;
                // The address is split on literal dots. Example: "A.B.C.D" gives area "A|B|C" and
                // address "ABCD"; "A.B.C" gives area "A|B|C" and address "ABC".
                String[] split = address.split("\\.");
                if (bean != null) {
                    if (longitude != null)
                        bean.setLongitude(longitude);
                    if (latitude != null)
                        bean.setLatitude(latitude);
                    if (split.length > 3) {
                        bean.setArea(split[0] + "|" + split[1] + "|" + split[2]);
                        bean.setAddress(split[0] + split[1] + split[2] + split[3]);
                    } else {
                        bean.setAddress(split[0] + split[1] + split[2]);
                        bean.setArea(split[0] + "|" + split[1] + "|" + split[2]);
                    }
                    viewModel.setBean(bean);
                }
                break;
            //选择行业及公司名
            case 19:
                String company = data.getStringExtra("name");
                String industry = data.getStringExtra("industry");
                // Industry goes to the view model directly, while the company name is written into
                // the bean.
                viewModel.setIndustry(industry);
                JobDetail jobBean = viewModel.getBean();
                jobBean.setCompany_name(company);
                viewModel.setBean(jobBean);
                break;
            //补充说明
            case 20:
                String tell = data.getStringExtra("information");
                if (tell != null) {
                    bean.setInfo(tell);
                    viewModel.setBean(bean);
                }
                break;
            //选择岗位
            case 9:
                String position = data.getStringExtra("objectiveJob");
                if (position != null) {
                    bean.setFunction(position);
                    viewModel.setBean(bean);
                }
                break;
        }
    }
}
