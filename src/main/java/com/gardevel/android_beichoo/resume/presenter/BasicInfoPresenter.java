/*
 * Drives the basic-information section of a resume screen through data binding. It holds one
 * BasicInformationBean and opens a dialog or wheel picker for each field. When the user confirms,
 * it writes the chosen value back into the bean, notifies bound views, and sends that field to the
 * server through ResumeRequests. Text fields use two reusable dialogs whose view models call back
 * into this object: submit and dismiss serve the single-field name dialog, and doubleSubmit and
 * doubleDismiss serve the two-field school dialog. Request results come back through onSuccess,
 * where a portrait upload is followed by a fetch of the stored portrait URL.
 */
package com.gardevel.android_beichoo.resume.presenter;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.request.ResumeRequests;
import com.gardevel.android_beichoo.dataModel.down.BasicInformationBean;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.DialogUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.wheel.lib.DatePicker;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;
import com.gardevel.android_beichoo.customview.DoubleEditDialog;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DoubleSubmitCallback;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.InputDialogViewModel;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BasicInfoPresenter extends BaseObservable implements DoubleSubmitCallback,DialogCallback,RequestCallback2{

    /**
     * Shared, mutable model for every field. Each handler edits it in place and then calls
     * notifyPropertyChanged with the same id, so bound views re-read it.
     */
    private BasicInformationBean basicInfo;
    private ResumeRequests resumeApi;
    private final InputDialogViewModel schoolForm;
    private final DoubleEditDialog schoolDialog;
    private final SingleInputViewModel nameForm;
    private final SingleEditDialog nameDialog;
    private BottomSheetDialog bottomDialog;
    private Activity activity;
    /**
     * Option lists for the three wheel pickers, loaded lazily from string-array resources on first
     * use and reused afterwards.
     */
    private ArrayList<String> seniorityList;
    private ArrayList<String> statusList;
    private ArrayList<String> degreeList;
    /**
     * Picker of the most recently opened date wheel; the confirm listener in pickBrithDay reads
     * this field when it is clicked.
     */
    private DatePicker datePicker;
    /**
     * Portrait value shown by the view, kept apart from the bean and set from the bean's portrait
     * in the constructor.
     */
    private Object headPhoto;

    @Bindable
    public BasicInformationBean getBasicInformationBean() {
        return basicInfo;
    }

    public void setBasicInformationBean(BasicInformationBean basicInfo) {
        this.basicInfo = basicInfo;
        notifyPropertyChanged(13);
    }

    /**
     * The bean must be non-null, since its portrait is read immediately. Both dialogs are built
     * once here and reused. Passing this to each view model is how the dialogs' buttons reach
     * submit, dismiss, doubleSubmit and doubleDismiss.
     */
    public BasicInfoPresenter(Activity activity, BasicInformationBean basicInformationBean) {
        this.basicInfo = basicInformationBean;
        this.activity = activity;
        setHeadPhoto(basicInformationBean.getPortrait());
        resumeApi = new ResumeRequests(this,activity);
        notifyPropertyChanged(13);
        nameForm = new SingleInputViewModel(this);
        nameDialog = new SingleEditDialog(activity,R.style.customDialog, nameForm);
        schoolForm = new InputDialogViewModel(this);
        schoolDialog = new DoubleEditDialog(activity,R.style.customDialog,schoolForm);
    }

    public void pickPhoto(View view){
        DialogUtils.showPickPhotoBottomDialog(activity);
    }

    @Bindable
    public Object getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(Object headPhoto) {
        this.headPhoto = headPhoto;
        notifyPropertyChanged(74);
    }

    /**
     * Prefills the shared name dialog with its title, label, hint and the current name before
     * showing it; the entered text is read back in submit.
     */
    public void fileRealName(View view){
        String name = activity.getResources().getString(R.string.real_name);
        nameForm.setTitle(name);
        nameForm.setTvKey(name);
        nameForm.setHintValue(activity.getResources().getString(R.string.please_write));
        nameForm.setEtValue(basicInfo.getName());
        nameDialog.show();
    }

    /**
     * Opens a year-month-day wheel, preset to the stored birth date when that date parses. On
     * confirm it stores the picked date followed by an age.
     */
    public void pickBrithDay(View view){
        WheelDialog.createDateWheel(activity, DatePicker.Type.YEAR_MONTH_DAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Age counts the current year inclusively: for a birth year 25 years back,
                // currentYear minus year plus 1 gives 26, which is stored after the date as
                // "(26岁)".
                long currentYear = new Date().getYear()+1900;
                long age = currentYear - datePicker.getYear() + 1 ;
                // stored as "year-month-day(age岁)"
                basicInfo.setAge(datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth()
                        + "(" + String.valueOf(age) + "岁)");
                notifyPropertyChanged(13);
                resumeApi.modifyResumeInfo("age",basicInfo.getAge());
                WheelDialog.dismiss();
            }
        });
        // The picker is fetched after the wheel is created and assigned to the field. The listener
        // above reads the field only at click time, so it uses this picker.
        datePicker = WheelDialog.getPicker();
        if(!TextUtils.isEmpty(basicInfo.getAge())) {
            // The stored value carries the age in parentheses, so only the part before the first
            // "(" is parsed as yyyy-MM-dd. If parsing fails, the stack trace is printed and the
            // picker keeps its own start date.
            String age = basicInfo.getAge().split("\\(")[0];
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            if (!TextUtils.isEmpty(age)) {
                try {
                    Date date = formatter.parse(age);
                    datePicker.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the two-field dialog with the current university and major; the edited pair is read
     * back in doubleSubmit.
     */
    public void fillSchoolAndMajor(View view){
        String school = basicInfo.getUniversity();
        String major = basicInfo.getMajor();
        schoolForm.setTitle(activity.getString(R.string.school));
        schoolForm.setFTvKey(activity.getString(R.string.university));
        schoolForm.setFHintValue(activity.getString(R.string.wait_complete));
        schoolForm.setFEtValue(school);
        schoolForm.setSTvKey(activity.getString(R.string.major));
        schoolForm.setSHintValue(activity.getString(R.string.wait_complete));
        schoolForm.setSEtValue(major);
        schoolDialog.show();
    }

    @Override
    public void submit() {
        // Text is trimmed only when non-null, so null or whitespace-only input counts as empty. In
        // that case a toast is shown and the dialog stays open.
        String name = nameDialog.getTxt();
        if(name!=null){
            name = name.trim();
        }
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShortToast(activity,"请填写姓名");
        }else{
            basicInfo.setName(name);
            notifyPropertyChanged(13);
            // Only the name field is sent, and only after the bean is updated locally, so the view
            // changes before the server answers.
            resumeApi.modifyResumeInfo("name",basicInfo.getName());
            nameDialog.dismiss();
        }
    }

    /**
     * A request is sent only when the checked button differs from the stored gender. Re-checking
     * the current value, or any id other than the two buttons, sends nothing.
     */
    public void onSexChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId){
            case R.id.male:
                if(!"男".equals(basicInfo.getGender())){
                    basicInfo.setGender("男");
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("gender",basicInfo.getGender());
                }
                break;
            case R.id.female:
                if(!"女".equals(basicInfo.getGender())){
                    basicInfo.setGender("女");
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("gender",basicInfo.getGender());
                }
                break;
        }
    }


    @Override
    public void dismiss() {
        nameDialog.dismiss();
    }

    @Override
    public void doubleSubmit() {
        String school = schoolDialog.getFirstTxt();
        String major = schoolDialog.getSecondTxt();
        school = school == null ? null : school.trim();
        major = major == null ? null : major.trim();
        // University is checked before major, so when both are empty only the school toast
        // appears.
        if(TextUtils.isEmpty(school)){
            ToastUtils.showLongToast(activity,"请填写学校名");
        }else if(TextUtils.isEmpty(major)){
            ToastUtils.showLongToast(activity,"请填写专业名");
        }else{
            school = school.trim();
            major = major.trim();
            basicInfo.setUniversity(school);
            basicInfo.setMajor(major);
            // Both values go to the server in a single request, as a map keyed "university" and
            // "major".
            HashMap<String,String> schoolFields = new HashMap<>();
            schoolFields.put("university",basicInfo.getUniversity());
            schoolFields.put("major",basicInfo.getMajor());
            resumeApi.modifyResumeInfo(schoolFields);
            notifyPropertyChanged(13);
            schoolDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // A portrait upload reply starts a fetch tagged "resume_portrait". That reply is cast to a
        // fastjson JSONObject, and its "resume_portrait" URL is stored as the bean's portrait.
        if("up_resume_portrait".equals(tag)){
            resumeApi.getResume("resume_portrait");
        }
        if("resume_portrait".equals(tag)){
            JSONObject obj = (JSONObject) object;
            String portraitUrl = obj.getString("resume_portrait");
            basicInfo.setPortrait(portraitUrl);
        }
    }

    @Override
    public void onFailure(String tag, Object object) {

    }

    /**
     *分别选择学历评级
     */
    public void pickDegree(View view){
        // The current degree is matched against the list by exact string equality to find the
        // wheel's starting index; select stays -1 when nothing matches.
        if(degreeList == null) {
            degreeList = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.edu_array));
        }
        int select = -1;
        for(int i=0;i<degreeList.size();i++){
            if(degreeList.get(i).equals(basicInfo.getDegree())){
                select = i;
                break;
            }
        }
        if(select < 0){
            // With no match, the index argument is the fixed value 5 instead of a found position.
            WheelDialog.createSingleWheel(5,activity, degreeList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored degree is whatever WheelDialog.getSingleSelect returns, made a
                    // string by concatenating it with "". It is saved locally and sent under the
                    // key "degree".
                    basicInfo.setDegree(""+ WheelDialog.getSingleSelect());
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("degree",basicInfo.getDegree());
                    WheelDialog.dismiss();
                }
            });
        }else{
            WheelDialog.createSingleWheel(select,activity, degreeList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basicInfo.setDegree(""+ WheelDialog.getSingleSelect());
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("degree",basicInfo.getDegree());
                    WheelDialog.dismiss();
                }
            });
        }
    }

    /**
     *分别选择处理年经验
     */
    public void pickSeniority(View view){
        // Same flow as pickDegree with the seniority list and the key "seniority", except that
        // with no match it uses the createSingleWheel overload that takes no index.
        if(seniorityList == null ) {
            seniorityList = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.seniority_array));
        }
        int select = -1;
        for(int i=0;i<seniorityList.size();i++){
            if(seniorityList.get(i).equals(basicInfo.getSeniority())){
               select = i;
                break;
            }
        }
        if(select < 0){
            WheelDialog.createSingleWheel(activity, seniorityList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basicInfo.setSeniority(""+WheelDialog.getSingleSelect());
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("seniority",basicInfo.getSeniority());
                    WheelDialog.dismiss();
                }
            });
        }else{
            WheelDialog.createSingleWheel(select,activity, seniorityList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basicInfo.setSeniority(""+WheelDialog.getSingleSelect());
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("seniority",basicInfo.getSeniority());
                    WheelDialog.dismiss();
                }
            });
        }
    }

    /**
     *分别选在求职状态
     */
    public void pickStatus(View view){
        // Same flow again for job status, sent under the key "status" and using the index-free
        // overload when the stored status is not in the list.
        if(statusList == null ){
            statusList = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.work_status));
        }
        int select = -1;
        for(int i=0;i<statusList.size();i++){
            if(statusList.get(i).equals(basicInfo.getStatus())){
                select = i;
                break;
            }
        }
        if(select < 0){
            WheelDialog.createSingleWheel(activity, statusList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basicInfo.setStatus(""+WheelDialog.getSingleSelect());
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("status",basicInfo.getStatus());
                    WheelDialog.dismiss();
                }
            });
        }else{
            WheelDialog.createSingleWheel(select,activity, statusList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basicInfo.setStatus(""+WheelDialog.getSingleSelect());
                    notifyPropertyChanged(13);
                    resumeApi.modifyResumeInfo("status",basicInfo.getStatus());
                    WheelDialog.dismiss();
                }
            });
        }
    }


    @Override
    public void doubleDismiss() {
        schoolDialog.dismiss();
    }
}
