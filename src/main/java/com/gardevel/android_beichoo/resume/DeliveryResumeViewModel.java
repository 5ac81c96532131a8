/*
 * Shows another person's resume, reached through a delivery id, and lets the viewer forward it by
 * email. The constructor builds the list adapters first, then asks DeliveryResumeRequests for the
 * resume. The answer returns through onSuccess or onFailure, which publish the Resume and fill the
 * experience, education, project and tag lists behind the adapters. Forwarding starts at
 * forwardResumeDialog; the email dialog's buttons call back into submit or dismiss here, and
 * submit packs the entered email with owner, the app-wide resume id and the delivery id into JSON
 * for ForwardResumeApi. setOwner has to be called before submit, or owner is still null when the
 * JSON is built.
 */
package com.gardevel.android_beichoo.resume;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.OthersResumeActivityBinding;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.request.DeliveryResumeRequests;
import com.gardevel.android_beichoo.api.ForwardResumeApi;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryResumeViewModel extends BaseObservable implements DialogCallback, RequestCallback2 {
    private BaseActivity activity;
    private Resume resumeBean;
    private SingleEditDialog emailDialog;
    private SingleInputViewModel emailInputModel;
    private DeliveryResumeRequests resumeLoader;
    /**
     * Identifies the delivery both when loading the resume and when forwarding it.
     */
    private String deliveryId;
    private OthersResumeActivityBinding binding;

    /**
     * 经验
     */
    private BaseRecyclerAdapter<ExperienceBean> workAdapter;
    private LinearLayoutManager workManager;

    private ArrayList<ExperienceBean> workList;

    /**
     * 教育
     */

    private BaseRecyclerAdapter<EducationBean> educationAdapter;
    private LinearLayoutManager educationManager;
    private ArrayList<EducationBean> educationList;


    /**
     * 项目中
     */
    private BaseRecyclerAdapter<ProjectBean> projectAdapter;
    private LinearLayoutManager projectManager;
    private ArrayList<ProjectBean> projectList;


    /**
     * 福利
     */
    private BaseRecyclerAdapter<String> tagAdapter;
    private LinearLayoutManager tagManager;

    private ArrayList<String> tagList;

    @Bindable
    public BaseRecyclerAdapter<String> getTagAdapter() {
        return tagAdapter;
    }

    public LinearLayoutManager getTagManager() {
        return tagManager;
    }

    @Bindable
    public LinearLayoutManager getProjectManager() {
        return projectManager;
    }

    @Bindable
    public LinearLayoutManager getWorkManager() {
        return workManager;
    }

    @Bindable
    public LinearLayoutManager getEducationManager() {
        return educationManager;
    }

    @Bindable
    public BaseRecyclerAdapter<ProjectBean> getProjectAdapter() {
        return projectAdapter;
    }

    @Bindable
    public BaseRecyclerAdapter<ExperienceBean> getWorkAdapter() {
        return workAdapter;
    }

    @Bindable
    public BaseRecyclerAdapter<EducationBean> getEducationAdapter() {
        return educationAdapter;
    }

    @Bindable
    public Resume getResumeBean() {
        return resumeBean;
    }

    public void setResumeBean(Resume resumeBean) {
        this.resumeBean = resumeBean;
        this.notifyPropertyChanged(144);
    }


    private String email;

    private ForwardResumeApi resumeService;


    public void forwardResumeDialog() {
        emailDialog.show();
    }


    public DeliveryResumeViewModel(BaseActivity activity, String deliveryId, OthersResumeActivityBinding binding) {
        this.activity = activity;
        this.deliveryId = deliveryId;
        this.binding = binding;
        workList = new ArrayList<>();
        educationList = new ArrayList<>();
        projectList = new ArrayList<>();
        tagList = new ArrayList<>();
        // Passing this sends the forward call's results to onSuccess and onFailure, which only
        // react to the resume-details tag.
        resumeService = new ForwardResumeApi(this);
        // The dialog model gets this as its DialogCallback, so the dialog's submit and dismiss
        // buttons land in submit and dismiss below; the entered value starts as null.
        emailInputModel = new SingleInputViewModel(this,"转发邮箱","请输入常用邮箱","常用邮箱",null);
        emailDialog = new SingleEditDialog(this.activity,R.style.customDialog,emailInputModel);
        // Adapters and lists must exist before the request is sent, because onSuccess writes into
        // them as soon as the answer arrives.
        initAdapters();
        resumeLoader = new DeliveryResumeRequests(this, this.activity);
        resumeLoader.getOtherResume(deliveryId);
    }

    /**
     * Must be set by the owning screen before submit; it is sent as the owner field of the forward
     * request.
     */
    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Each adapter is given its own list; onSuccess later fills these same list objects in place
     * and then notifies the matching adapter.
     */
    private void initAdapters() {
        workAdapter = new BaseRecyclerAdapter<>(R.layout.other_workexperience_item, 188, workList);
        projectAdapter = new BaseRecyclerAdapter<>(R.layout.other_projectexperience_item, 132, projectList);
        educationAdapter = new BaseRecyclerAdapter<>(R.layout.other_educationexperience_item, 49, educationList);
        workManager = new LinearLayoutManager(activity);
        educationManager = new LinearLayoutManager(activity);
        projectManager = new LinearLayoutManager(activity);

        tagAdapter = new BaseRecyclerAdapter<>(R.layout.company_tag_item, 169, tagList);
        // Tags scroll in one horizontal row, while the other three lists stack vertically.
        tagManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    }


    /**
     * Only the resume-details tag is handled; any other tag is ignored.
     */
    @Override
    public void onSuccess(String tag, Object object) {
        if (tag.equals("open_delivery_resume_details")) {
            resumeBean = (Resume) object;
            notifyPropertyChanged(144);
            // Each section is appended only when its list is non-null and non-empty, and items are
            // added to what the list already holds, so a second successful response would show its
            // entries twice.
            if (null != resumeBean.getExperiences() && resumeBean.getExperiences().size() > 0) {
                workList.addAll(resumeBean.getExperiences());
                workAdapter.notifyDataSetChanged();
            }

            if (null != resumeBean.getEducations() && resumeBean.getEducations().size() > 0) {
                educationList.addAll(resumeBean.getEducations());
                educationAdapter.notifyDataSetChanged();

            }

            if (null != resumeBean.getProjects() && resumeBean.getProjects().size() > 0) {
                projectList.addAll(resumeBean.getProjects());
                projectAdapter.notifyDataSetChanged();
            }
            // The competitive text is turned into tag strings by ResumeUtils.convertWelfare; when
            // it is null or empty, the tag row is hidden instead of showing an empty strip.
            if (null != resumeBean.getCompetitive() && resumeBean.getCompetitive().length() > 0) {
                tagList.addAll(ResumeUtils.convertWelfare(resumeBean.getCompetitive()));
                tagAdapter.notifyDataSetChanged();
            } else {
              binding.tagRecycler.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A failed resume load hides the tag row; the other lists simply stay empty and no message is
     * shown.
     */
    @Override
    public void onFailure(String tag, Object object) {
        if (tag.equals("open_delivery_resume_details")) {
            binding.tagRecycler.setVisibility(View.GONE);
        }


    }

    private void forwardResume(JSONObject jsonObject) {
        resumeService.forwardResume(jsonObject);
    }



    /**
     * Runs when the email dialog's confirm button is pressed, by way of
     * SingleInputViewModel.submit.
     */
    @Override
    public void submit() {
       email = emailInputModel.getEtValue();
        // TextUtils.isEmpty treats null and zero-length input alike, so an untouched field shows a
        // toast and keeps the dialog open.
        if (!TextUtils.isEmpty(email)) {
            // The dialog closes before the forward request is sent.
            emailDialog.dismiss();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("owner", owner);
                jsonObject.put("email", email);
                // Comes from a static field on MyApplication, not from the loaded Resume.
                jsonObject.put("resume_id", MyApplication.resumeId);
                jsonObject.put("delivery_id", deliveryId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            forwardResume(jsonObject);
        } else {
            ToastUtils.showShortToast(activity, "请输入邮箱");
        }
    }

    /**
     * Called by the dialog's cancel button; it only closes the dialog and leaves the typed email
     * in the input model.
     */
    @Override
    public void dismiss() {
        emailDialog.dismiss();

    }
}
