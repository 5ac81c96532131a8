/*
 * Screen for editing and republishing an existing job: the SerializableJob passed as the
 * "job_detail" extra seeds an EditJobViewModel bound to the layout. Picker results arrive through
 * onActivityResult, where the result code picks which job fields to fill before the bean is handed
 * back to the view model.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.RepublishJobActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.SerializableJob;
import com.gardevel.android_beichoo.viewmodel.EditJobViewModel;

public class RepublishedJobActivity extends BaseActivity {
    private EditJobViewModel viewModel;
    private RepublishJobActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.republish_job_activity);
        Intent intent = getIntent();
        // The extra is cast straight to SerializableJob; a missing extra gives null, which is
        // passed on to the view model as it is.
        SerializableJob detail = (SerializableJob) intent.getSerializableExtra("job_detail");
        viewModel = new EditJobViewModel(this, detail);
        binding.setRelease(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SerializableJob bean = viewModel.getBean();
        // Result codes 9, 11, 19 and 20 carry position, address, industry-and-company and
        // extra-information results; any other code changes nothing.
        switch (resultCode) {
            case 9:
                String position = data.getStringExtra("objectiveJob");
                if (position != null) {
                    bean.setFunction(position);
                    viewModel.setBean(bean);
                }
                break;
            //选择位置
            //选择地址
            case 11:
                Bundle bundle = data.getExtras();
                // Coordinates become strings by concatenation, so a missing key yields "0.0"
                // rather than null.
                String latitude = bundle.getDouble("latitude") + "";
                String longitude = bundle.getDouble("longitude") + "";
                String address = bundle.getString("address");
                if (address == null) return;
                // Unlike the new-post screen, the area here joins the second and third parts with
                // no separator. Example: "A.B.C.D" gives area "BC" and address "ABCD"; "A.B.C"
                // gives area "BC" and address "ABC".
                String[] split = address.split("\\.");
                if (bean != null) {
                    if (longitude != null)
                        bean.setLongitude(longitude);
                    if (latitude != null)
                        bean.setLatitude(latitude);
                    if (split.length > 3) {
                        bean.setArea(split[1] + split[2]);
                        bean.setAddress(split[0] + split[1] + split[2] + split[3]);
                    } else {
                        bean.setAddress(split[0] + split[1] + split[2]);
                        bean.setArea(split[1] + split[2]);
                    }
                    viewModel.setBean(bean);
                }
                break;
            //选择行业及公司名
            case 19:
                String company = data.getStringExtra("name");
                String industry = data.getStringExtra("industry");
                SerializableJob jobBean = viewModel.getBean();
                jobBean.setCompany_name(company);
                // Here both the company name and the industry are stored on the bean itself.
                jobBean.setIndustry(industry);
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
        }
    }
}
