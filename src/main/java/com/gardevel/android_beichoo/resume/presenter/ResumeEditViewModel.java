/*
 * Backs a resume editing screen bound to a fragment's binding. It loads the full resume through
 * ResumeRequests whenever the pull-to-refresh header fires, and the constructor starts one refresh
 * on its own. It also loads attachment-resume fields through UserInfoRequests. Both request
 * objects report to onSuccess/onFailure, keyed by a name string; those branches update resumeBean,
 * the competitive list or the attachment fields and notify bound properties, while a property
 * callback keeps resumePercentage in step with resumeBean. Click handlers start editor activities
 * through the fragment, and the email dialog routes its submit and dismiss back here via
 * DialogCallback.
 */
package com.gardevel.android_beichoo.resume.presenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.DividerItemDecoration;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.customview.InterputTouchScrollView;
import com.gardevel.android_beichoo.customview.PulltoRefreshInterputScrollView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.BasicInformationBean;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.JobObjective;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.request.ResumeRequests;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.resume.activity.BasicInformationActivity;
import com.gardevel.android_beichoo.view.resume.activity.MyCompetitiveActivity;
import com.gardevel.android_beichoo.view.resume.activity.ShowWorkActivity;
import com.gardevel.android_beichoo.view.resume.activity.UploadActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历编辑
 */
public class ResumeEditViewModel extends BaseObservable implements DialogCallback, RequestCallback2 {
    /**
     * Starts as an empty Resume, so bound getters and fillUsedEmail have an object to read before
     * the first load finishes.
     */
    private Resume resumeBean = new Resume();
    private boolean hasNetWork;
    /**
     * addCompetitiveList and initExperienceLists clear and refill this same instance in place;
     * only setCompetitiveList swaps in a different list.
     */
    private ArrayList competitiveList = new ArrayList();
    private long lastClickTime = 0;
    private long lastRefreshTime = 0;
    private Activity activity;

    private BaseRecyclerAdapter<ExperienceBean> workExperienceAdapter;
    private BaseRecyclerAdapter<ProjectBean> projectExperienceAdapter;
    private BaseRecyclerAdapter<EducationBean> educationExperienceAdapter;
    private String enclosureResume;
    /**
     * resumeModTime, enclosureResume and resumeName are only set from the "list" response; until
     * then they stay null or 0.
     */
    private long resumeModTime;
    private int resumePercentage;
    private String resumeName;

    private UserInfoRequests resumeInfoLoader;
    private Fragment fragment;
    private SingleInputViewModel inputDialogView;
    private SingleEditDialog inputDialog;
    private final ResumeRequests resumeRemoteModel;
    private MyResumeFragmentBinding binding;
    private final PulltoRefreshInterputScrollView refreshScrollView;

    public ResumeEditViewModel(Fragment fragment, MyResumeFragmentBinding binding) {
        // Registered before anything else in the constructor, so every later notify of id 144
        // (setResumeBean, the partial merge, submit) recomputes resumePercentage and then notifies
        // 145, the same id setResumePercentage uses.
        this.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                switch (i) {
                    // resumeBean changed: recompute the completion percentage
                    case 144:
                        resumePercentage = ResumeUtils.calculateResumePercentage(resumeBean);
                        notifyPropertyChanged(145);
                        break;
                }
            }
        });
        this.fragment = fragment;
        this.binding = binding;
        this.activity = fragment.getActivity();
        // Both request objects are given this object as their callback, so their responses arrive
        // in onSuccess and onFailure below.
        resumeRemoteModel = new ResumeRequests(this, fragment);
        resumeInfoLoader = new UserInfoRequests(this, activity);
        // Runs before the scroll view is set up; its reply is handled separately, in the "list"
        // branch of onSuccess.
        getEnclosureResume();
        refreshScrollView = binding.scrollView;
        refreshScrollView.getRefreshableView().setId(R.id.resume_pulltorefresh_scro);
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setHeaderLayout(new PulltorefreshHeadView(activity));
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<InterputTouchScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<InterputTouchScrollView> refreshView) {
                // A pull reloads the whole resume; the "get_resume_details" branches of onSuccess
                // and onFailure both call onRefreshComplete, so the header closes whether the load
                // succeeds or fails.
                resumeRemoteModel.getResume();
            }
        });

        // Starts a refresh from code, so the resume loads on open through the same listener as a
        // manual pull; it is posted 300 ms later rather than run inside the constructor.
        refreshScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshScrollView.setRefreshing();
            }
        }, 300);
    }

    @Bindable
    public boolean isHasNetWork() {
        return hasNetWork;
    }

    public void setHasNetWork(boolean hasNetWork) {
        this.hasNetWork = hasNetWork;
        notifyPropertyChanged(73);
    }

    @Bindable
    public Resume getResumeBean() {
        return resumeBean;
    }

    /**
     * Replaces the reference outright; the notify on id 144 triggers the percentage recompute
     * registered in the constructor.
     */
    public void setResumeBean(Resume resumeBean) {
        this.resumeBean = resumeBean;
        notifyPropertyChanged(144);
    }

    @Bindable
    public ArrayList getCompetitiveList() {
        return competitiveList;
    }

    public void setCompetitiveList(ArrayList competitiveList) {
        this.competitiveList = competitiveList;
        notifyPropertyChanged(36);
    }

    /**
     * Copies into the existing list instead of replacing it, so any holder of the old reference
     * sees the new contents; an empty argument simply clears the list.
     */
    public void addCompetitiveList(ArrayList competitiveList) {
        this.competitiveList.clear();
        this.competitiveList.addAll(competitiveList);
        notifyPropertyChanged(36);
    }

    @Bindable
    public int getResumePercentage() {
        return resumePercentage;
    }

    public void setResumePercentage(int resumePercentage) {
        this.resumePercentage = resumePercentage;
        notifyPropertyChanged(145);
    }

    /**
     * The three adapters stay null until the first successful "get_resume_details" response,
     * because only initExperienceLists creates them.
     */
    public BaseRecyclerAdapter<ExperienceBean> getWorkExperienceAdapter() {
        return workExperienceAdapter;
    }

    public BaseRecyclerAdapter<ProjectBean> getProjectExperienceAdapter() {
        return projectExperienceAdapter;
    }

    public BaseRecyclerAdapter<EducationBean> getEducationExperienceAdapter() {
        return educationExperienceAdapter;
    }

    @Override
    public void onSuccess(String remoteModelName, Object object) {
        // Full load: the bean is replaced before initExperienceLists runs, because that method
        // builds the adapters from the new bean's lists.
        if (remoteModelName.equals("get_resume_details")) {
            LoggerFactory.getLogger().e("ResumeBean请求成功:");
            setResumeBean((Resume) object);
            binding.scrollView.onRefreshComplete();
            initExperienceLists();
        } else if ("PartResumeBean".equals(remoteModelName)) {
            Resume resumeBean = (Resume) object;
            this.resumeBean.setCompetitive(resumeBean.getCompetitive());
            addCompetitiveList(ResumeUtils.convertWelfare(this.resumeBean.getCompetitive()));
            this.resumeBean.setEvaluation(resumeBean.getEvaluation());
            JobObjective resumeBeanObjective = this.resumeBean.getObjective();
            if (resumeBean.getObjective() != null) {
                if (resumeBeanObjective == null) {
                    JobObjective objective = new JobObjective();
                    objective.setStatus(resumeBean.getObjective().getStatus());
                    this.resumeBean.setObjective(objective);
                } else {
                    resumeBeanObjective.setStatus(resumeBean.getObjective().getStatus());
                }
            }
            // The bean was changed in place rather than replaced, so id 144 is notified by hand to
            // refresh the bound views and the percentage.
            notifyPropertyChanged(144);
        } else if ("list".equals(remoteModelName)) {
            if (object == null) return;
            JSONObject enclosureInfo = (JSONObject) object;
            enclosureResume = enclosureInfo.getString("enclosure_resume");
            if (!TextUtils.isEmpty(enclosureResume)) {
                resumeName = enclosureInfo.getString("resume_name");
                notifyPropertyChanged(148);
                resumeModTime = enclosureInfo.getLongValue("mod_resume_time");
            }

        }
    }

    @Bindable
    public String getResume_name() {
        return resumeName;
    }

    /**
     * Uses the same id, 148, that the "list" branch of onSuccess notifies.
     */
    public void setResume_name(String resume_name) {
        this.resumeName = resume_name;
        notifyPropertyChanged(148);
    }

    @Override
    public void onFailure(String remoteModelName, Object object) {
        // Only a failed full load is handled, by closing the refresh header; resumeBean keeps its
        // previous contents and failures under other names are ignored.
        if (remoteModelName.equals("get_resume_details")) {
            LoggerFactory.getLogger().e("ResumeBean请求失败");
            binding.scrollView.onRefreshComplete();

        }
    }

    /**
     * Opens the competitive editor with the current evaluation and list; since the fragment starts
     * it, the result returns to the fragment with request code 4.
     */
    public void toMyAdvantageActivity(View view) {
        MobclickAgent.onEvent(activity, "resume_edit_addMyCompetitive");
        Intent intent = new Intent(fragment.getActivity(), MyCompetitiveActivity.class);
        intent.putExtra("evaluation", resumeBean.getEvaluation());
        intent.putStringArrayListExtra("competitive", competitiveList);
        fragment.startActivityForResult(intent, 4);
    }

    /**
     * Each call builds fresh adapters over the current bean's lists. Dividers (0.5 dp converted to
     * pixels, separator colour) are added only when a list has no decoration yet, so repeated
     * refreshes don't stack dividers.
     */
    private void initExperienceLists() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        if (binding.experiencesList.getItemDecorationCount() == 0) binding.experiencesList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(activity, 0.5f), ContextCompat.getColor(activity, R.color.separator)));
        binding.experiencesList.setLayoutManager(layoutManager);
        workExperienceAdapter = new BaseRecyclerAdapter<>(R.layout.workexperience_list_item, 58, resumeBean.getExperiences());
        binding.experiencesList.setAdapter(workExperienceAdapter);
        workExperienceAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ShowWorkActivity.class);
                // resumeBean is read when the click happens, so after a refresh has replaced the
                // bean, the position indexes the new bean's list.
                intent.putExtra("bean", resumeBean.getExperiences().get(position));
                intent.putExtra("index", position);
                intent.putExtra("type", "work_experience");
                // Request code 3 is shared by all three list types and by the add buttons below;
                // the "type" extra tells them apart, and only item clicks send "bean" and "index".
                fragment.startActivityForResult(intent, 3);
            }
        });
        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.projectsList.setLayoutManager(projectLayoutManager);
        if (binding.projectsList.getItemDecorationCount() == 0) binding.projectsList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(activity, 0.5f), ContextCompat.getColor(activity, R.color.separator)));
        projectExperienceAdapter = new BaseRecyclerAdapter<>(R.layout.projectexperience_list_item, 132, resumeBean.getProjects());
        binding.projectsList.setAdapter(projectExperienceAdapter);
        projectExperienceAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ShowWorkActivity.class);
                intent.putExtra("bean", resumeBean.getProjects().get(position));
                intent.putExtra("index", position);
                intent.putExtra("type", "project_experience");
                fragment.startActivityForResult(intent, 3);
            }
        });

        LinearLayoutManager educationLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.educationsList.setLayoutManager(educationLayoutManager);
        if (binding.educationsList.getItemDecorationCount() == 0) binding.educationsList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(activity, 0.5f), ContextCompat.getColor(activity, R.color.separator)));
        educationExperienceAdapter = new BaseRecyclerAdapter<>(R.layout.educationexperience_list_item, 49, resumeBean.getEducations());
        binding.educationsList.setAdapter(educationExperienceAdapter);
        educationExperienceAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ShowWorkActivity.class);
                intent.putExtra("bean", resumeBean.getEducations().get(position));
                intent.putExtra("index", position);
                intent.putExtra("type", "education_experience");
                fragment.startActivityForResult(intent, 3);
            }
        });
        //加载我的优势列表
        if (resumeBean.getCompetitive() != null) {
            competitiveList.clear();
            competitiveList.addAll(ResumeUtils.convertWelfare(resumeBean.getCompetitive()));
            notifyPropertyChanged(36);
        }
    }

    /**
     * Copies the basic fields into a separate BasicInformationBean for the editor. The status is
     * copied only when an objective exists; otherwise it keeps whatever BasicInformationBean holds
     * by default. The result returns with request code 5.
     */
    public void toBasicInformation(View v) {
        MobclickAgent.onEvent(activity, "resume_edit_baseInfo");
        Intent intent = new Intent(activity, BasicInformationActivity.class);
        BasicInformationBean basicInformationBean = new BasicInformationBean();
        basicInformationBean.setPortrait(resumeBean.getResume_portrait());
        if (resumeBean.getObjective() != null)
            basicInformationBean.setStatus(resumeBean.getObjective().getStatus());
        basicInformationBean.setName(resumeBean.getName());
        basicInformationBean.setAge(resumeBean.getAge());
        basicInformationBean.setUniversity(resumeBean.getUniversity());
        basicInformationBean.setMajor(resumeBean.getMajor());
        basicInformationBean.setDegree(resumeBean.getDegree());
        basicInformationBean.setGender(resumeBean.getGender());
        basicInformationBean.setSeniority(resumeBean.getSeniority());
        intent.putExtra("basicInformationBean", basicInformationBean);
        fragment.startActivityForResult(intent, 5);
    }

    /**
     * 获取附件简历信息
     */

    public void getEnclosureResume() {
        // Requests the three attachment keys that the "list" branch of onSuccess reads back.
        List<String> list = new ArrayList<>();
        list.add("enclosure_resume");
        list.add("mod_resume_time");
        list.add("resume_name");
        resumeInfoLoader.getInformation(list);

    }

    /**
     * Started from the activity with startActivity, so no result comes back here.
     */
    public void uploadResume(View v) {
        Intent intent = new Intent(activity, UploadActivity.class);
        // These values are unset (null, time 0) until the "list" response has arrived with a
        // non-empty attachment.
        intent.putExtra("mod_resume_time", resumeModTime);
        intent.putExtra("enclosure_resume", enclosureResume);
        intent.putExtra("resume_name", resumeName);
        activity.startActivity(intent);
    }


    /**
     * Adds a new work experience: only the type is sent, with no bean or index, unlike an item
     * click.
     */
    public void editExperience(View v) {
        MobclickAgent.onEvent(activity, "resume_edit_addWorkExperience");
        Intent intent = new Intent(activity, ShowWorkActivity.class);
        intent.putExtra("type", "work_experience");
        fragment.startActivityForResult(intent, 3);
    }

    /**
     * Same as editExperience, but for a new project experience.
     */
    public void toProjectExperience(View v) {
        MobclickAgent.onEvent(activity, "resume_edit_addProjectExperience");
        Intent intent = new Intent(activity, ShowWorkActivity.class);
        intent.putExtra("type", "project_experience");
        fragment.startActivityForResult(intent, 3);
    }

    public void fillUsedEmail(View view) {
        MobclickAgent.onEvent(activity, "resume_edit_email");
        // The dialog and its view model are created once and reused. Every open resets the title,
        // key, hint, input type and prefill, so nothing from an earlier use carries over.
        if (inputDialog == null || inputDialogView == null) {
            inputDialogView = new SingleInputViewModel(this);
            inputDialog = new SingleEditDialog(activity, R.style.customDialog, inputDialogView);
        }
        inputDialogView.setEditAble(View.VISIBLE);
        // The title doubles as the key that submit switches on, so the two strings must stay
        // identical.
        inputDialogView.setTitle("常用邮箱");
        inputDialogView.setTvKey("常用邮箱");
        inputDialogView.setHintValue(activity.getString(R.string.wait_complete));
        inputDialogView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        if (resumeBean != null)
            inputDialogView.setEtValue(resumeBean.getEmail());
        inputDialog.show();
    }

    /**
     * Same as editExperience, but for a new education entry.
     */
    public void toEducation(View v) {
        MobclickAgent.onEvent(activity, "resume_edit_addEducationExperence");
        Intent intent = new Intent(activity, ShowWorkActivity.class);
        intent.putExtra("type", "education_experience");
        fragment.startActivityForResult(intent, 3);
    }

    @Override
    public void submit() {
        // Reads the text and the title from the dialog's view model, which fillUsedEmail has
        // already set up.
        final String etValue = inputDialogView.getEtValue();
        switch (inputDialogView.getTitle()) {
            case "常用邮箱":
                // An empty value clears the email and sends an empty string to the server, then
                // closes the dialog.
                if (TextUtils.isEmpty(etValue)) {
                    resumeBean.setEmail("");
                    resumeRemoteModel.modifyResumeInfo("email", resumeBean.getEmail());
                    inputDialog.dismiss();
                    break;
                }
                // The pattern needs a local part, "@", a domain and a final dot followed by at
                // least two letters; a one-letter ending after the last dot fails. A match is
                // saved locally, sent to the server and closes the dialog, while a mismatch shows
                // a toast and leaves the dialog open for correction.
                if (etValue.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                    resumeBean.setEmail(etValue);
                    resumeRemoteModel.modifyResumeInfo("email", resumeBean.getEmail());
                    inputDialog.dismiss();
                    break;
                } else {
                    ToastUtils.showShortToast(activity, "邮箱错误");
                }
                break;
            default:

        }
        // Notified after every submit, matched or not, so the bound email and the recomputed
        // percentage reflect the local bean at once, without waiting for the server's reply.
        notifyPropertyChanged(144);
    }

    @Override
    public void dismiss() {
        inputDialog.dismiss();
    }

    /**
     * Returns the same ResumeRequests instance whose responses are delivered to this object's
     * onSuccess and onFailure.
     */
    public ResumeRequests getMyResumeModel() {
        return resumeRemoteModel;
    }
}
