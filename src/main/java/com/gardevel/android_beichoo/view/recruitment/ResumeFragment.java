/*
 * Shows the resume tab. ResumeEditViewModel owns a Resume bean and three list adapters, for work,
 * project and education. onActivityResult merges what child screens return into that bean in
 * place, chosen by result code, then refreshes the matching adapter and notifies binding id 144.
 * Every resume reloads the attachment resume, and showing the tab again also reloads the
 * competitive, evaluation and objective sections through the resume model.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseFragment;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.dataModel.down.BasicInformationBean;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.JobObjective;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ResumeFragment extends BaseFragment {

    private MyResumeFragmentBinding binding;
    private ResumeEditViewModel presenter;
    /**
     * The host activity is kept so the layout can be inflated against it.
     */
    private FragmentActivity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with no parent and then bound, so the binding wraps this root view.
        View rootView = View.inflate(activity, R.layout.main_myresume_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        //关联控制层
        presenter = new ResumeEditViewModel(this, binding);
        binding.setResume(presenter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("resume");
        // Runs on every resume, not only on the first.
        presenter.getEnclosureResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("resume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            //主要控制list 返回 -1为加 其它为改 -2为无效
            Resume resumeBean = presenter.getResumeBean();
            switch (resultCode){
                case 5://基本信息
                    // Case 5 copies the basic fields. An objective is created when missing, so
                    // setStatus has an object to write to.
                    BasicInformationBean beanBasic = data.getParcelableExtra("basicInformation");
                    if (beanBasic != null) {
                        resumeBean.setResume_portrait(beanBasic.getPortrait());
                        if (resumeBean.getObjective() == null) {
                            resumeBean.setObjective(new JobObjective());
                        }
                        resumeBean.getObjective().setStatus(beanBasic.getStatus());
                        resumeBean.setName(beanBasic.getName());
                        resumeBean.setAge(beanBasic.getAge());
                        resumeBean.setUniversity(beanBasic.getUniversity());
                        resumeBean.setMajor(beanBasic.getMajor());
                        resumeBean.setDegree(beanBasic.getDegree());
                        resumeBean.setSeniority(beanBasic.getSeniority());
                        resumeBean.setGender(beanBasic.getGender());
                        presenter.notifyPropertyChanged(144);
                    }
                    break;
                case 4://核心竞争力和自我评价
                    // Only a non-null evaluation is applied. The competitive list is passed as it
                    // came, even if it is null.
                    String evaluation = data.getStringExtra("evaluation");
                    ArrayList<String> competition = data.getStringArrayListExtra("competitive");
                    if (evaluation != null) {
                        presenter.addCompetitiveList(competition);
                        resumeBean.setEvaluation(evaluation);
                        presenter.notifyPropertyChanged(144);
                    }
                    break;
                case 3://编辑工作和项目经历 添加
                    Parcelable bean = data.getParcelableExtra("bean");
                    if (bean != null) {
                        // Index rule: -1 appends, any other value replaces that position, and -2,
                        // the default when the extra is missing, logs and returns without calling
                        // super.
                        int index = data.getIntExtra("index", -2);
                        if (index == -2) {
                            LoggerFactory.getLogger().e("index越界");
                            return;
                        }
                        // The runtime type of the parcelable picks the list and its adapter. A
                        // parcelable of any other type changes no list but still notifies 144.
                        if (bean instanceof ExperienceBean) {
                            if (index == -1) {
                                resumeBean.getExperiences().add((ExperienceBean) bean);
                            } else {
                                resumeBean.getExperiences().set(index, (ExperienceBean) bean);
                            }
                            presenter.getWorkExperienceAdapter().notifyDataSetChanged();
                        } else if (bean instanceof ProjectBean) {
                            if (index == -1) {
                                resumeBean.getProjects().add((ProjectBean) bean);
                            } else {
                                resumeBean.getProjects().set(index, (ProjectBean) bean);
                            }
                            presenter.getProjectExperienceAdapter().notifyDataSetChanged();
                        } else if (bean instanceof EducationBean) {
                            if (index == -1) {
                                resumeBean.getEducations().add((EducationBean) bean);
                            } else {
                                resumeBean.getEducations().set(index, (EducationBean) bean);
                            }
                            presenter.getEducationExperienceAdapter().notifyDataSetChanged();
                        }
                        presenter.notifyPropertyChanged(144);
                    }
                    break;
                case 23://删除的数据
                    // Case 23 removes by position from the list named by type. An unknown type
                    // removes nothing but still notifies, and a missing index returns without
                    // calling super.
                    int index = data.getIntExtra("index", -2);
                    String type = data.getStringExtra("type");
                    if (index != -2) {
                        if ("experience".equals(type)) {
                            resumeBean.getExperiences().remove(index);
                            presenter.getWorkExperienceAdapter().notifyDataSetChanged();
                        } else if ("project".equals(type)) {
                            resumeBean.getProjects().remove(index);
                            presenter.getProjectExperienceAdapter().notifyDataSetChanged();
                        } else if ("education".equals(type)) {
                            resumeBean.getEducations().remove(index);
                            presenter.getEducationExperienceAdapter().notifyDataSetChanged();
                        }
                        presenter.notifyPropertyChanged(144);//通知更新UI
                    } else {
                        return;
                    }
                    break;
            }
        }
        // Other result codes, or a null intent, reach super.onActivityResult unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            presenter.getEnclosureResume();
            // Besides the attachment reload, only these three resume sections are requested again
            // each time the tab is shown.
            ArrayList<String> list = new ArrayList<String>();
            list.add("competitive");
            list.add("evaluation");
            list.add("objective");
            presenter.getMyResumeModel().getResume(list);
        }
    }
}
