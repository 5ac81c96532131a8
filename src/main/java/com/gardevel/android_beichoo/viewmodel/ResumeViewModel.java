/*
 * Backs a resume screen by holding the personal info, the resume and a list of competitive tags as
 * bindable properties, and turns taps into analytics events, activity launches or a status save.
 * Both constructors request the resume through ResumeRequest. The shorter constructor also
 * requests user info, which arrives through onSuccess and replaces personalBeen. The completion
 * percentage is recomputed from personalBeen each time it is set, so the bound text stays in step
 * with it.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.request.ResumeRequest;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.view.me.activity.MyInformationActivity;
import com.gardevel.android_beichoo.view.resume.activity.MyCompetitiveActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ResumeViewModel extends BaseObservable implements RequestCallback2 {
    private Activity activity;
    /**
     * The first constructor overwrites this initial object; the second keeps it empty until user
     * info arrives.
     */
    private PersonalBeen personalBeen = new PersonalBeen();
    private String percentage;
    private Resume resumeBean;
    private ArrayList<String> tagList;
    private UserInfoRequests infoLoader;
    private ResumeRequest resumePresenter;

    /**
     * Takes personal info that is already loaded, so the percentage is computed at once; the
     * calculated value gets '%' appended, for example 80 becomes '80%'.
     */
    public ResumeViewModel(Activity activity, PersonalBeen personalBeen, ArrayList<String> tagList) {
        this.activity = activity;
        setTagList(tagList);
        this.personalBeen = personalBeen;
        setPercentage(ResumeUtils.calculatePercentage(personalBeen) + "%");
        resumeBean = new Resume();
        resumePresenter = new ResumeRequest(activity, this, this);
        // The resume result arrives later through onSuccess.
        resumePresenter.getBean();
    }

    /**
     * User info is fetched here. The percentage shows "0%" until onSuccess replaces personalBeen.
     */
    public ResumeViewModel(Activity activity, ArrayList<String> tagList) {
        this.activity = activity;
        infoLoader = new UserInfoRequests(this, activity);
        infoLoader.getInformation();
        setTagList(tagList);
        setPercentage("0%");
        resumeBean = new Resume();
        resumePresenter = new ResumeRequest(activity, this, this);
        resumePresenter.getBean();
    }

    @Bindable
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
        notifyPropertyChanged(126);
    }

    @Bindable
    public Resume getResumeBean() {
        return resumeBean;
    }

    public void setResumeBean(Resume resumeBean) {
        this.resumeBean = resumeBean;
        notifyPropertyChanged(144);
    }

    @Bindable
    public PersonalBeen getPersonalBeen() {
        return personalBeen;
    }

    /**
     * Notifies the bound personal info first, then recomputes and notifies the percentage, so both
     * bound values change together.
     */
    public void setPersonalBeen(PersonalBeen personalBeen) {
        this.personalBeen = personalBeen;
        notifyPropertyChanged(129);
        setPercentage(ResumeUtils.calculatePercentage(personalBeen) + "%");
    }





    @Bindable
    public ArrayList<String> getTagList() {
        return tagList;
    }

    /**
     * Notifies even when the same list instance is passed back, which is how onSuccess makes views
     * pick up the items it appended in place.
     */
    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
        notifyPropertyChanged(166);
    }

    /**
     * Shows a single wheel of the work_status strings; on confirm the dialog is dismissed and the
     * selected string is saved under the key 'status'.
     */
    public void chooseStaus(View view) {
        MobclickAgent.onEvent(activity, "work_place_status");
        ArrayList<String> status = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.work_status));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelDialog.dismiss();
                saveStatus("status", WheelDialog.getSingleSelect());
            }
        };
        WheelDialog.createSingleWheel(activity, status, listener);
    }

    /**
     * Sends personalBeen as the 'personal' extra and waits for a result with request code 6.
     */
    public void toMyInformation(View view) {
        Intent intent = new Intent(activity, MyInformationActivity.class);
        intent.putExtra("personal", personalBeen);
        activity.startActivityForResult(intent, 6);
    }

    public void saveStatus(String key, String value) {
        resumePresenter.saveStatus(key, value);
    }

    /**
     * Hands the current evaluation and tag list to the competitive editor with request code 4.
     */
    public void toMyAdvantageActivity(View view) {
        MobclickAgent.onEvent(activity, "work_place_competitive");
        Intent intent = new Intent(activity, MyCompetitiveActivity.class);
        intent.putExtra("evaluation", resumeBean.getEvaluation());
        intent.putStringArrayListExtra("competitive", tagList);
        activity.startActivityForResult(intent, 4);
    }



    /**
     * The tag decides the payload type: 'user_info' carries a PersonalBeen, and any other tag is
     * cast to Resume. For a resume, a non-null competitive string is converted by
     * ResumeUtils.convertWelfare and appended to the existing tagList, keeping whatever the caller
     * passed in.
     */
    @Override
    public void onSuccess(String tag, Object object) {
        if ("user_info".equals(tag)) {
            setPersonalBeen((PersonalBeen) object);
        } else {
            Resume resume = (Resume) object;
            if (resume.getCompetitive() != null) {
                String loadedCompetitive = resume.getCompetitive();
                tagList.addAll(ResumeUtils.convertWelfare(loadedCompetitive));
                setTagList(tagList);
            }
        }
    }

    /**
     * Failures leave the views at their initial values, such as '0%' and an empty Resume.
     */
    @Override
    public void onFailure(String code, Object object) {
    }



}
