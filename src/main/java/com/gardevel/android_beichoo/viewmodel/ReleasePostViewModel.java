/*
 * Backs the data-bound form for publishing a new job, using the same dialog, wheel and
 * activity-for-result flows as the edit form but a JobDetail bean and a separately tracked
 * industry. The constructor seeds the bean from the last saved job via JobRequest2.getLastJobInfo,
 * fills empty degree, seniority and salary with defaults, then asks CompanyApi for the company
 * name and industry. JobRequest2 gets this class as its callback, so onSuccess and onFailure
 * receive both the company info and the add_job publish result, and the page is closed from there.
 * The static binding adapter decides whether the company text view shows text or a hint.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.JobDetail;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.request.JobRequest2;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.MapActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.ReleasePostActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;

import java.util.ArrayList;

public class ReleasePostViewModel extends BaseObservable
        implements DialogCallback, RequestCallback2 {
    /**
     * Typed as ReleasePostActivity rather than Activity because releaseJob calls its setUpload.
     */
    private ReleasePostActivity activity;
    private final JobRequest2 releasePostModel;
    private final SingleInputViewModel inputDialogModel;
    private final SingleEditDialog inputDialog;
    private JobDetail bean;
    private CompanyApi companyInfoModel;
    /**
     * Industry from the company info response; kept apart from bean and copied into it only once
     * releaseJob has passed validation.
     */
    private String industry;

    /**
     * The bean is set before the company info request because onSuccess writes straight into it.
     * Defaults apply per empty field only: a previous job with degree 硕士 keeps it, one with no
     * degree gets 本科; an empty salary_from becomes 5k and an empty salary_to becomes 8k
     * independently.
     */
    public ReleasePostViewModel(ReleasePostActivity activity) {
        this.activity = activity;
        releasePostModel = new JobRequest2(this);

        companyInfoModel = new CompanyApi(activity, this);

        JobDetail lastJobInfo = releasePostModel.getLastJobInfo();
        if (TextUtils.isEmpty(lastJobInfo.getDegree_from()))
            lastJobInfo.setDegree_from("本科");
        if (TextUtils.isEmpty(lastJobInfo.getWork_year()))
            lastJobInfo.setWork_year("3年以下");
        if (TextUtils.isEmpty(lastJobInfo.getSalary_from()))
            lastJobInfo.setSalary_from("5k");
        if (TextUtils.isEmpty(lastJobInfo.getSalary_to()))
            lastJobInfo.setSalary_to("8k");

        setBean(lastJobInfo);

        ArrayList<String> list = new ArrayList<>();
        list.add("name");
        list.add("industry");
        companyInfoModel.getCompanyInfo(list);

        // The dialog is built last; nothing earlier in the constructor touches inputDialog or
        // inputDialogModel.
        inputDialogModel = new SingleInputViewModel(this);
        inputDialog = new SingleEditDialog(activity, R.style.customDialog, inputDialogModel);
    }

    public void setBean(JobDetail bean) {
        this.bean = bean;
        notifyPropertyChanged(14);
    }

    @Bindable
    public JobDetail getBean() {
        return bean;
    }

    @Bindable
    public String getIndustry() {
        return industry;
    }

    /**
     * Raises its own property change so the industry view updates independently of the bean.
     */
    public void setIndustry(String industry) {
        this.industry = industry;
        notifyPropertyChanged(87);
    }

    /**
     * The chosen job kind returns to the activity's result handling under request code 9.
     */
    public void pickPostKind(View view) {
        Intent intent = new Intent(activity, ObjectiveJobActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Sets no input type, relying on submit() or dismiss() having reset the shared model to plain
     * text.
     */
    public void pickPostName(View view) {
        inputDialogModel.setTitle(activity.getString(R.string.post_name));
        inputDialogModel.setEtValue(bean.getName());
        inputDialogModel.setHintValue(activity.getString(R.string.please_write));
        inputDialogModel.setTvKey(activity.getString(R.string.post_name));
        inputDialog.show();
    }

    /**
     * Exposes the request helper to callers outside this class.
     */
    public JobRequest2 getReleasePostModel() {
        return releasePostModel;
    }

    /**
     * 不限 is stored as 其他, so this picker writes 其他 into degree_from in its place.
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
     * The chosen company returns to the activity's result handling under request code 19.
     */
    public void fillCompanyName(View view) {
        Intent intent = new Intent(activity, MyCompanyActivity.class);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Parses the pub_salary entry: 5k-8k gives from 5k to 8k, 10k以上 drops the two-character suffix
     * to give from 10k and an empty to, 3k以下 gives an empty from and to 3k; any other entry leaves
     * the salary unchanged.
     */
    public void pickSalary(View view) {
        WheelDialog.createSingleWheel(activity, ArrayUtils.array2List(activity.getResources()
                .getStringArray(R.array.pub_salary)), new View.OnClickListener() {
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
     * Shares request code 0 with fillJobDescription, so the result handler has to distinguish them
     * by the returned data.
     */
    public void fillAddress(View view) {
        Intent intent = new Intent(activity, MapActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Stores the chosen seniority label as the wheel shows it.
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
     * Sends the current description as content so the editor opens prefilled; the result returns
     * under request code 0.
     */
    public void fillJobDescription(View view) {
        Intent intent = new Intent(activity, EditInformationActivity.class);
        intent.putExtra("type", "release_post_info");
        intent.putExtra("content", bean.getInfo());
        activity.startActivityForResult(intent, 0);
    }


    /**
     * 当公司名称下的EditText输入为空时，显示hint内容
     */

    @BindingAdapter({"fhint", "shint"})
    public static void setCompanyHint(TextView textView, String fhint, String shint) {
        // Both attributes must be non-empty for fhint to be set as the text with the hint cleared;
        // if either is empty, the release_job_hint string is set as the hint and the current text
        // is left as it is.
        if (!TextUtils.isEmpty(fhint) && !TextUtils.isEmpty(shint)) {
            textView.setHint(null);
            textView.setText(fhint);
        } else {
            textView.setHint(textView.getContext().getString(R.string.release_job_hint));
        }
    }

    /**
     * 发布
     */

    public void releaseJob(View view) {
        // Validates company name, industry, job kind, post name, address, description, description
        // of at least 50 characters, and email in that order, stopping at the first failure with a
        // toast. Industry is read from the separate field, not from the bean.
        if (TextUtils.isEmpty(bean.getCompany_name())) {
            ToastUtils.showShortToast(activity, "请填写公司名");
            return;
        }
        if (TextUtils.isEmpty(industry)) {
            ToastUtils.showShortToast(activity, "请完善所属行业");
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
        // 防抖动
        view.setClickable(false);
        // Industry is copied onto bean only here, after validation, so the uploaded JobDetail
        // carries it.
        bean.setIndustry(industry);
        releasePostModel.uploadPost(bean); // 上传数据
        // Flags the activity as having started an upload; the page is closed later by onSuccess or
        // onFailure under the add_job tag.
        activity.setUpload(true);
        // 保存部分信息
        releasePostModel.savePartJobInfo(
                bean.getCompany_name(),
                bean.getAddress(),
                bean.getLatitude(),
                bean.getLongitude(),
                bean.getArea(),
                bean.getCompany_email()
        );
    }


    /**
     * Switches the shared dialog model to the email keyboard; submit() and dismiss() reset it to
     * plain text for the next dialog.
     */
    public void fillDeliverEmail(View view) {
        inputDialogModel.setTitle(activity.getString(R.string.deliver_mail));
        inputDialogModel.setEtValue(bean.getCompany_email());
        inputDialogModel.setHintValue(activity.getString(R.string.please_write));
        inputDialogModel.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        inputDialogModel.setTvKey(activity.getString(R.string.deliver_mail));

        inputDialog.show();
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

    /**
     * Cancel path: closes without touching bean and resets the input type like submit does.
     */
    @Override
    public void dismiss() {
        inputDialog.dismiss();
        inputDialogModel.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Passes the whole current bean, including edits not yet published, to
     * JobRequest2.saveJobInfo.
     */
    public void saveJobInfo() {
        releasePostModel.saveJobInfo(bean);
    }

    /**
     * company_info sets the company name on bean and the industry through setIndustry, which
     * raises its own change; add_job means the publish succeeded and closes the page. Other tags
     * are ignored.
     */
    @Override
    public void onSuccess(String tag, Object bean) {
        if ("company_info".equals(tag)) {
            CompanyInfoBean companyInfo = (CompanyInfoBean) bean;
            String name = companyInfo.getName();

            this.bean.setCompany_name(name);

            notifyPropertyChanged(14);
            setIndustry(companyInfo.getIndustry());
        } else if ("add_job".equals(tag)) {
            // 发布成功，关闭页面
            activity.finish();
        }
    }

    /**
     * After an add_job response of either kind the form closes; email_null and every other tag,
     * including a failed company info request, change nothing. message is dereferenced before any
     * tag check, so it must be non-null.
     */
    @Override
    public void onFailure(String tag, Object message) {
        String s = message.toString();
        if ("email_null".equals(tag)) {
        } else if ("add_job".equals(tag)) {
            // 岗位发布失败，则退出页面
            activity.finish();
        }
    }
}
