/*
 * Backs the data-bound form for editing an existing job posting held in a SerializableJob. Short
 * text fields go through one shared SingleEditDialog, whose SingleInputViewModel carries the
 * title, value and input type, and the dialog reports back through submit() or dismiss(). List
 * fields use a WheelDialog, while company, job kind, description and address are handed to other
 * activities started for a result. Every change is written into the same bean and published with
 * setBean so bound views refresh. The constructor asks CompanyApi for the company name and
 * industry, which are handled in onSuccess, and releaseJob validates the bean, uploads it, stores
 * part of it and closes the page.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.SerializableJob;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.request.JobRequest2;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.MapActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;

import java.util.ArrayList;

public class EditJobViewModel extends BaseObservable implements DialogCallback,RequestCallback2{
    /**
     * The job being edited; every picker and dialog mutates this one instance in place, and it is
     * the object releaseJob uploads.
     */
    private SerializableJob bean;
    private CompanyApi companyInfoModel;
    /**
     * Created with no callback argument, and releaseJob finishes the page right after calling it
     * rather than waiting for a result.
     */
    private final JobRequest2 releasePostModel;
    private Activity activity;
    /**
     * Shared state for the single input dialog; each fill or pick method overwrites its title,
     * value, hint and key before showing it, and submit() reads the title back to decide which
     * bean field to set.
     */
    private final SingleInputViewModel inputDialogModel;
    private final SingleEditDialog inputDialog;

    /**
     * Builds the request helpers and the reusable dialog, then requests the company's name and
     * industry; the response is handled in onSuccess under the company_info tag and overwrites
     * those two fields of bean.
     */
    public EditJobViewModel(Activity activity,SerializableJob bean) {
        this.activity = activity;
        this.bean = bean;
        companyInfoModel = new CompanyApi(activity,this);
        releasePostModel = new JobRequest2();
        inputDialogModel = new SingleInputViewModel(this);
        inputDialog = new SingleEditDialog(this.activity, R.style.customDialog, inputDialogModel);
        ArrayList<String> list = new ArrayList<>();
        list.add("name");
        list.add("industry");
        companyInfoModel.getCompanyInfo(list);
    }


    /**
     * The chosen company comes back to the hosting activity's result handling under request code
     * 19, not to this class.
     */
    public void fillCompanyName(View view) {
        Intent intent = new Intent(activity, MyCompanyActivity.class);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Switches the shared dialog model to the email keyboard; submit() and dismiss() put it back
     * to plain text so the next dialog opened does not inherit it.
     */
    public void fillDeliverEmail(View view) {

        inputDialogModel.setTitle(activity.getString(R.string.deliver_mail));
        inputDialogModel.setEtValue(bean.getCompany_email());
        inputDialogModel.setHintValue(activity.getString(R.string.please_write));
        inputDialogModel.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        inputDialogModel.setTvKey(activity.getString(R.string.deliver_mail));

        inputDialog.show();
    }

    @Bindable
    public SerializableJob getBean() {

        return bean;
    }

    /**
     * Usually called with the same instance after mutating it; the property change is what makes
     * the layout rebind every field read from the bean.
     */
    public void setBean(SerializableJob bean) {
        this.bean = bean;
        notifyPropertyChanged(14);
    }
    /**
     * Sets no input type of its own, so it relies on submit() or dismiss() having reset the shared
     * model to plain text.
     */
    public void pickPostName(View view) {
        inputDialogModel.setTitle(activity.getString(R.string.post_name));
        inputDialogModel.setEtValue(bean.getName());
        inputDialogModel.setHintValue(activity.getString(R.string.please_write));
        inputDialogModel.setTvKey(activity.getString(R.string.post_name));
        inputDialog.show();
    }
    /**
     * Maps the chosen wheel entry onto salary_from and salary_to. A range such as 5k-8k splits
     * into 5k and 8k; an open upper bound such as 10k以上 drops the two-character suffix to give
     * from 10k and an empty to; 3k以下 gives an empty from and to 3k. An entry matching none of the
     * three forms leaves both fields as they were.
     */
    public void pickSalary(View view) {
        WheelDialog.createSingleWheel(activity, ArrayUtils.array2List(activity.getResources()
                .getStringArray(R.array.want_salary)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String singleSelect = WheelDialog.getSingleSelect();
                if (singleSelect.contains("-")) { // x-y
                    String[] s = singleSelect.split("-");
                    bean.setSalary_from(s[0]);
                    bean.setSalary_to(s[1]);
                } else if (singleSelect.contains("以上")) { // x以上
                    String k = singleSelect.substring(0, singleSelect.length() - 2);
                    bean.setSalary_from(k);
                    bean.setSalary_to("");
                } else if (singleSelect.contains("以下")) { // x以下
                    String k = singleSelect.substring(0, singleSelect.length() - 2);
                    bean.setSalary_from("");
                    bean.setSalary_to(k);
                }
                setBean(bean);
                WheelDialog.dismiss();
            }
        });
    }
    /**
     * The 不限 choice is stored as 其他 instead, so this picker puts 其他 into degree_from in its place.
     */
    public void pickEdu(View view) {
        WheelDialog.createSingleWheel(activity, ArrayUtils.array2List(activity.getResources()
                .getStringArray(R.array.degree_from_array)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String singleSelect = WheelDialog.getSingleSelect();
                if (singleSelect.equals("不限"))
                    singleSelect = "其他";

                bean.setDegree_from(singleSelect);
                setBean(bean);
                WheelDialog.dismiss();
            }
        });
    }
    /**
     * Stores the selected seniority label exactly as the wheel shows it.
     */
    public void pickExperience(View view) {
        WheelDialog.createSingleWheel(activity, ArrayUtils.array2List(activity.getResources()
                .getStringArray(R.array.filter_job_seniority_array)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String singleSelect = WheelDialog.getSingleSelect();
                bean.setWork_year(singleSelect);
                setBean(bean);
                WheelDialog.dismiss();
            }
        });
    }

    /**
     * Passes the current description as content so the editor opens prefilled; the edited text
     * returns through the activity's result handling under request code 0.
     */
    public void fillJobDescription(View view) {
        Intent intent = new Intent(activity, EditInformationActivity.class);
        intent.putExtra("type", "release_post_info");
        intent.putExtra("content", bean.getInfo());
        activity.startActivityForResult(intent, 0);
    }
    /**
     * Uses the same request code 0 as fillJobDescription, so the activity's result handler has to
     * tell the two apart by the returned data.
     */
    public void fillAddress(View view) {
        Intent intent = new Intent(activity, MapActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Checks required fields in a fixed order and stops at the first failure with a toast: company
     * name, job kind, post name, address, description, description of at least 50 characters, then
     * resume email. The length check follows the emptiness check, so getInfo() is non-null by
     * then. On success it starts the upload, saves company name, address, coordinates, area and
     * email as partial info, and finishes the activity.
     */
    public void releaseJob(View view) {
        if (TextUtils.isEmpty(bean.getCompany_name())) {
            ToastUtils.showShortToast(activity, "请填写公司名");
            return;
        }
        if (TextUtils.isEmpty(bean.getFunction())) {
            ToastUtils.showShortToast(activity, "请填写职业类别");
            return;
        }
        if (TextUtils.isEmpty(bean.getName())) {
            ToastUtils.showShortToast(activity, "请填写职位名称");
            return;
        }
        if (TextUtils.isEmpty(bean.getAddress())) {
            ToastUtils.showShortToast(activity, "请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(bean.getInfo())) {
            ToastUtils.showShortToast(activity, "请填写职位描述");
            return;
        }
        if (bean.getInfo().length() < 50) {
            ToastUtils.showShortToast(activity, "职位描述不能少于50字");
            return;
        }
        if (TextUtils.isEmpty(bean.getCompany_email())) {
            ToastUtils.showShortToast(activity, "请填写简历投递邮箱");
            return;
        }

        //上传编辑后的数据，保存部分信息，然后关闭页面
        releasePostModel.uploadPostEdit(bean);
        releasePostModel.savePartJobInfo(
                bean.getCompany_name(),
                bean.getAddress(),
                bean.getLatitude(),
                bean.getLongitude(),
                bean.getArea(),
                bean.getCompany_email()
        );

        activity.finish();
    }

    @Override
    public void submit() {
        String txt = inputDialog.getTxt();
        String title = inputDialogModel.getTitle();
        switch (title) {
            case "所在公司":
                bean.setCompany_name(txt);
                break;
            case "简历投递邮箱":
                if (txt != null) {
                    txt = txt.trim();
                }
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.showShortToast(activity, "邮箱不能为空");
                    return;
                }
                if (txt
                        .matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                    bean.setCompany_email(txt);
                } else {
                    ToastUtils.showShortToast(activity, "邮箱错误");
                    return;
                }
                break;
            case "职位名称":
                bean.setName(txt);
                break;
            case "职位类别":
                bean.setFunction(txt);
                break;
            case "职位描述":
                bean.setInfo(txt);
                break;
        }
        setBean(bean);
        inputDialog.dismiss();
        inputDialogModel.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void pickPostKind(View view) {
        Intent intent = new Intent(activity, ObjectiveJobActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Cancel path: closes the dialog without touching bean and resets the input type the same way
     * submit does.
     */
    @Override
    public void dismiss() {
        inputDialog.dismiss();
        inputDialogModel.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Only company_info responses are handled; the result is cast to CompanyInfoBean, its name and
     * industry overwrite the bean's, and the bean property is re-announced. Other tags are
     * ignored.
     */
    @Override
    public void onSuccess(String tag, Object bean) {
        if ("company_info".equals(tag)) {
            CompanyInfoBean companyInfo = (CompanyInfoBean) bean;
            String name = companyInfo.getName();
            String industry = companyInfo.getIndustry();
            this.bean.setCompany_name(name);
            this.bean.setIndustry(industry);
            notifyPropertyChanged(14);
        }
    }

    /**
     * Failures, including the company info request, are ignored, leaving the bean's company fields
     * as they were passed in.
     */
    @Override
    public void onFailure(String tag, Object message) {

    }
}
