/*
 * Backs the screen that adds, edits or deletes one resume entry: an education, project or work
 * experience, picked by experienceType. The bound fields hold the entry's name, a second value
 * (the major for education), a start/end period and a details text. One shared single-line dialog
 * edits either the name or the second value, pickTime fills the period, and editResume hands the
 * details to another activity. uploadResume and modResume check the fields and send JSON through
 * ResumeRequests, and del/onSure sends a delete. onSuccess and onFailure react by tag, report the
 * current fields and index to the calling activity, and finish it.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.CircleTransformation;
import com.gardevel.android_beichoo.customview.ConfirmDialog;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.ConfirmCallback;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.request.ResumeRequests;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.ConfirmDialogViewModel;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.gardevel.android_beichoo.wheel.lib.DatePickerView;
import com.gardevel.android_beichoo.wheel.lib.SingleWheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the callback to three collaborators: submit/dismiss for the single-line dialog,
 * onSure/onCancel for the delete confirmation, and onSuccess/onFailure for the ResumeRequests
 * calls.
 */
public class ExperienceEditViewModel extends BaseObservable implements
        ConfirmCallback, DialogCallback,RequestCallback2 {

    /**
     * The entry's main name: school, project or company, depending on experienceType. Set from the
     * dialog in submit, and must be non-empty before any upload.
     */
    private String editName = "";
    /**
     * Holds "year.MM" or the literal "至今" for an open end. Stays empty until the date picker
     * confirms a valid range.
     */
    private String endTime = "";
    private String startTime = "";
    /**
     * Details text. It is required for project and work entries but never checked or sent for
     * education.
     */
    private String info = "";
    /**
     * Counter text for the bound details field. It only changes through its setter.
     */
    private String txtLength = "0/300";
    private SingleInputViewModel editDialogContent;
    private SingleEditDialog editDialog;
    private ConfirmDialogViewModel confirmDialogContent;
    private ConfirmDialog confirmDialog;
    private Activity activity;
    /**
     * Title and label of the name dialog; submit compares the dialog title with this to decide
     * which field receives the typed text.
     */
    private String keyName ="";
    private String keyContent="";
    private int visibility=View.VISIBLE;
    private String companyHint;
    /**
     * Anything other than "education_experience" or "project_experience", including the empty
     * default, is handled as a work experience.
     */
    private String experienceType ="";
    /**
     * Label and dialog title for the second field; it must differ from keyName, otherwise submit
     * would store major edits into editName.
     */
    private String keySecond ="";
    /**
     * Major of an education entry; required before an education upload or modification.
     */
    private String valueSecond ="";
    private String hint;

    @Bindable
    public String getHint() {
        return hint;
    }

    /**
     * Each setter here raises change notification with its generated binding id so bound views
     * refresh.
     */
    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getKeySecond() {
        return keySecond;
    }

    public void setKeySecond(String keySecond) {
        this.keySecond = keySecond;
        notifyPropertyChanged(103);
    }

    @Bindable
    public String getValueSecond() {
        return valueSecond;
    }

    public void setValueSecond(String valueSecond) {
        this.valueSecond = valueSecond;
        notifyPropertyChanged(179);
    }

    @Bindable
    public int getVisibleContent() {
        return visibleContent;
    }

    /**
     * Raises no change notification, so a bound view only sees a new value when the binding is
     * re-evaluated for another reason.
     */
    public void setVisibleContent(int visibleContent) {
        this.visibleContent = visibleContent;
    }

    private int visibleContent = View.VISIBLE;




    @Bindable
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        notifyPropertyChanged(180);
    }

    @Bindable
    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
        notifyPropertyChanged(102);
    }

    @Bindable
    public String getKeyContent() {
        return keyContent;
    }

    public void setKeyContent(String keyContent) {
        this.keyContent = keyContent;
        notifyPropertyChanged(101);
    }

    /**
     * Created in both constructors with this object as callback, so every request result arrives
     * in onSuccess or onFailure.
     */
    private ResumeRequests resumeService;

    @Bindable
    public String getTxtLength() {
        return txtLength;
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(52);
    }

    public void setTxtLength(String txtLength) {
        this.txtLength = txtLength;
        notifyPropertyChanged(176);

    }

    @Bindable
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        notifyPropertyChanged(88);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(162);
    }

    public void setEditName(String editName) {
        this.editName = editName;
        notifyPropertyChanged(48);
    }

    @Bindable
    public String getEditName() {
        return editName;
    }

    /**
     * Uses caller-supplied labels and type and hides the view bound to visibility. The dialog view
     * models must be built before their dialogs, which take them as content.
     */
    public ExperienceEditViewModel(Activity activity,String keyName,String keyContent,String companyHint,String experienceType) {
        this.activity = activity;
        this.experienceType = experienceType;
        this.keyContent = keyContent;
        this.keyName = keyName;
        this.visibility=View.GONE;
        this.companyHint = companyHint;
        editDialogContent = new SingleInputViewModel(this, keyName,companyHint
                ,
                keyName,null);
        editDialog = new SingleEditDialog(activity, R.style.customDialog,
                editDialogContent);
        confirmDialogContent = new ConfirmDialogViewModel("",this);
        confirmDialog = new ConfirmDialog(activity, R.style.customDialog_noInputMode,
                confirmDialogContent);
        resumeService = new ResumeRequests(this,activity);

    }

    /**
     * Defaults to work-experience labels from resources; experienceType stays empty, so every
     * branch treats the entry as work, and visibility keeps its VISIBLE default.
     */
    public ExperienceEditViewModel(Activity activity) {
        this.activity = activity;
        this.keyName = activity.getResources().getString(R.string.company_name);
        this.keyContent = activity.getResources().getString(R.string.work_content);
        companyHint = activity.getResources().getString(R.string.hint_company);
        editDialogContent = new SingleInputViewModel(this, keyName,companyHint
                ,
                keyName,null);
        editDialog = new SingleEditDialog(activity, R.style.customDialog,
                editDialogContent);
        confirmDialogContent = new ConfirmDialogViewModel("",this);
        confirmDialog = new ConfirmDialog(activity, R.style.customDialog_noInputMode,
                confirmDialogContent);
        resumeService = new ResumeRequests(this,activity);
    }

    // 名称编辑
    public void name(View view) {
        editDialogContent.setTitle(keyName);
        editDialogContent.setTvKey(keyName);
        editDialogContent.setEtValue(editName);
        editDialogContent.setHintValue(companyHint);
        editDialogContent.setEditAble(View.VISIBLE);
        if (editDialog != null) {
            editDialog.show();
        }
    }

    public void dismissDialog() {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    // 确认单行编辑框
    @Override
    public void submit() {
        if (editDialog != null) {
            editDialog.dismiss();
            String value = editDialog.getTxt();
            String key = editDialogContent.getTitle();
            if(getKeyName().equals(key)){
                this.setEditName(value);
            }else {
                this.setValueSecond(value);
            }

        }
    }

    // 取消单行编辑框
    @Override
    public void dismiss() {
        if (editDialog != null) {
            editDialog.dismiss();
        }
    }

    // 时间选择
    public void pickTime(View view) {
        final DatePickerView datePicker = new DatePickerView(activity);
        final SingleWheelView fromYear = datePicker.getFromYearPicker();
        final SingleWheelView fromMonth = datePicker.getFromMonthPicker();
        final SingleWheelView toYear = datePicker.getToYearPicker();
        final SingleWheelView toMonth = datePicker.getToMonthPicker();
        Date now = new Date();
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year used as the last
        // list entry.
        int year = now.getYear()+1900;
        List<String> yearInit = new ArrayList<String>();
        List<String> monthInit = new ArrayList<String>();
        List<String> endYearInit = new ArrayList<String>();
        List<String> endMonthInit = new ArrayList<String>();
        // Start and end year lists both run from 1950 up to the current year, one string per year.
        for (int i = 1950; i <= year; i++) {
            yearInit.add(i +"");
            endYearInit.add(""+i);
        }
        for (int i = 1; i <= 12; i++) {
            monthInit.add(i +"");
            endMonthInit.add(i +"");
        }
        // Only the end list gets the extra "至今" entry, which stands for an open-ended period.
        endYearInit.add("至今");
        fromYear.setItems(yearInit);
        fromYear.setOffset(1);
        // Index size-1 selects the current year. The end list is one longer, so the same index on
        // toYear also lands on the current year, not the open-end entry.
        fromYear.setSeletion(yearInit.size() - 1);
        fromMonth.setItems(monthInit);
        fromMonth.setOffset(1);
        fromMonth.setSeletion(0);
        toYear.setItems(endYearInit);
        toYear.setOffset(1);
        toYear.setSeletion(yearInit.size() - 1);
        toMonth.setItems(monthInit);
        toMonth.setOffset(1);
        toMonth.setSeletion(0);
        // Changing the start year puts the start month back on its first item (month 1).
        datePicker.setmOnYearChangeListener(new DatePickerView.OnYearChangedListener() {
            @Override
            public void onYearChanged(int newVal, String year) {
                fromMonth.setSeletion(0);
            }
        });
        // Choosing the open-end entry hides the end month, since it is not formatted into the
        // result; any other year shows it again and resets it to month 1.
        datePicker.setToOnYearChangeListener(new DatePickerView.OnYearChangedListener() {
            @Override
            public void onYearChanged(int newVal, String year) {
                if(year!=null&&year.equals("至今")){
                    toMonth.setVisibility(View.INVISIBLE);
                }else {
                    toMonth.setVisibility(View.VISIBLE);
                    toMonth.setSeletion(0);
                }

            }
        });
        // Formats each side as "year.MM", padding a one-digit month, so "5" becomes "05". For
        // example, a same-year range ending in month 03 and starting in month 05 fails the month
        // check. It shows a toast and returns, which leaves the picker open.
        datePicker.setOnDateChangedListener(new DatePickerView.OnDateChangedListener() {
            @Override
            public void onDateChanged(String fYear,String fMonth,String tYear,String tMonth) {
                String start ="";
                String end ="";
                if(fYear!=null&&fMonth!=null){
                    start = fYear+"."+(fMonth.length()==1?"0"+fMonth:fMonth);
                }
                if(tYear!=null&&tMonth!=null){
                    if(tYear.equals("至今")){
                        end = "至今";
                    }else {
                        end = tYear+"."+(tMonth.length()==1?"0"+tMonth:tMonth);
                    }
                }
                // An open end skips the comparison, so any start is accepted with it.
                if(!end.equals("至今")){
                        // split takes a regular expression, so the dot is escaped. An unescaped
                        // dot would match every character and yield no parts.
                        String[] startTime = start.split("\\.");
                        String[] endTime = end.split("\\.");
                        if(Integer.parseInt(endTime[0])<Integer.parseInt(startTime[0])){
                            ToastUtils.showShortToast(activity,R.string.error_time);
                            return;
                        }else if(Integer.parseInt(endTime[0])==Integer.parseInt(startTime[0])
                                 &&Integer.parseInt(endTime[1])<Integer.parseInt(startTime[1] )){
                            ToastUtils.showShortToast(activity,R.string.error_time);
                            return;
                        }
                }
                // Reached only when the range is valid; both fields are set together and the
                // picker is closed.
                setStartTime(start);
                setEndTime(end);
                        datePicker.dismiss();
                    }
        });
        datePicker.show();
    }

    // 补充简历信息
    public void editResume(View view) {

        Intent intent = new Intent(activity,EditInformationActivity.class);
        // Only the project type is passed through; education and work both open the editor as
        // "work_experience".
        if(experienceType.equals("project_experience")){
            intent.putExtra("type","project_experience");
        }else {
            intent.putExtra("type","work_experience");
        }
        intent.putExtra("content",getInfo());
        activity.startActivityForResult(intent,2);
    }

    //专业
    public void major(View view) {
        editDialogContent.setTitle(keySecond);
        editDialogContent.setTvKey(keySecond);
        editDialogContent.setEtValue(valueSecond);
        String hint = activity.getResources().getString(R.string.hint_major);
        editDialogContent.setHintValue(hint);
        editDialogContent.setEditAble(View.VISIBLE);
        if (editDialog != null) {
            editDialog.show();
        }
    }

    /**
     * Button that started the last sent request. It is disabled while the request runs and
     * re-enabled in onFailure so the user can retry.
     */
    private TextView uploadingView;
    /**
     * Checks fields in a fixed order: period, then major or details, then name. It shows a toast
     * for the first missing one and sends nothing.
     */
    public void uploadResume(TextView textView) {

        if(experienceType.equals("education_experience")){
            if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                ToastUtils.showShortToast(activity,R.string.empty_time);
                return;
            }else if(TextUtils.isEmpty(valueSecond)){
                ToastUtils.showShortToast(activity,R.string.empty_major);
                return;
            }else if(TextUtils.isEmpty(editName)){
                ToastUtils.showShortToast(activity,R.string.empty_school);
                return;
            }else {
                // Disabling the button before sending prevents a second submit of the same entry
                // while the request is pending.
                textView.setClickable(false);
                // Sends {"educations":{"add":{"major","period":[start,end],"university"}}}; the
                // project and work branches use the same shape with their own list key and fields.
                JSONObject addEducation = new JSONObject();
                JSONObject add = new JSONObject();
                try {
                    JSONObject education = new JSONObject();
                    education.put("major",valueSecond);
                    JSONArray time = new JSONArray();
                    time.put(startTime);
                    time.put(endTime);
                    education.put("period",time);
                    education.put("university",editName);
                    add.put("add",education);
                    addEducation.put("educations",add);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resumeService.addResumeExperience(addEducation);
            }
        }else if(experienceType.equals("project_experience")){
            if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                ToastUtils.showShortToast(activity,R.string.empty_time);
                return;
            }else if(TextUtils.isEmpty(info)){
                ToastUtils.showShortToast(activity,R.string.empty_info);
                return;
            }else if(TextUtils.isEmpty(editName)){
                ToastUtils.showShortToast(activity,R.string.empty_project);
                return;
            }else {
                textView.setClickable(false);
                JSONObject addProject = new JSONObject();
                JSONObject add = new JSONObject();
                try {
                    JSONObject project = new JSONObject();
                    project.put("details",info);
                    JSONArray time = new JSONArray();
                    time.put(startTime);
                    time.put(endTime);
                    project.put("period",time);
                    project.put("project",editName);
                    add.put("add",project);
                    addProject.put("projects",add);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resumeService.addResumeExperience(addProject);
            }
        }else {
            if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                ToastUtils.showShortToast(activity,R.string.empty_time);
                return;
            }else if(TextUtils.isEmpty(info)){
                ToastUtils.showShortToast(activity,R.string.empty_info);
                return;
            }else if(TextUtils.isEmpty(editName)){
                ToastUtils.showShortToast(activity,R.string.empty_company);
                return;
            }else {
                textView.setClickable(false);
                JSONObject editJson = new JSONObject();
                JSONObject add = new JSONObject();
                try {
                    JSONObject experice = new JSONObject();
                    experice.put("details",info);
                    JSONArray time = new JSONArray();
                    time.put(startTime);
                    time.put(endTime);
                    experice.put("period",time);
                    experice.put("company",editName);
                    add.put("add",experice);
                    editJson.put("experiences",add);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resumeService.addResumeExperience(editJson);
            }
        }

        // Only reached on the sending paths, because every validation failure returns first.
        uploadingView =textView;
    }


    /**
     * Position of the entry in its resume list; -1 until setIndex or modResume stores one. It is
     * sent unchanged in modify and delete requests and returned to the caller.
     */
    private int index =-1;
    private int visibleDel =View.GONE;

    @Bindable
    public int getVisibleDel() {
        return visibleDel;
    }

    public void setVisibleDel(int visibleDel) {
        this.visibleDel = visibleDel;
        notifyPropertyChanged(183);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Same checks as uploadResume, but the entry is wrapped as
     * {"<list>":{"mod":{"index_dict":entry,"index":index}}}. It is sent through the same
     * addResumeExperience call.
     */
    public void modResume(int index,TextView textView) {

        if(experienceType.equals("education_experience")){
            if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                ToastUtils.showShortToast(activity,R.string.empty_time);
                return;
            }else if(TextUtils.isEmpty(valueSecond)){
                ToastUtils.showShortToast(activity,R.string.empty_major);
                return;
            }else if(TextUtils.isEmpty(editName)){
                ToastUtils.showShortToast(activity,R.string.empty_school);
                return;
            }else {
                textView.setClickable(false);
                JSONObject editJson = new JSONObject();
                JSONObject mod = new JSONObject();
                try {
                    JSONObject education = new JSONObject();
                    education.put("major",valueSecond);
                    JSONArray time = new JSONArray();
                    time.put(startTime);
                    time.put(endTime);
                    education.put("period",time);
                    education.put("university",editName);
                    JSONObject modValue = new JSONObject();
                    modValue.put("index_dict",education);
                    modValue.put("index",index);
                    mod.put("mod",modValue);
                    editJson.put("educations",mod);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resumeService.addResumeExperience(editJson);
            }
        }else if(experienceType.equals("project_experience")){
            if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                ToastUtils.showShortToast(activity,R.string.empty_time);
                return;
            }else if(TextUtils.isEmpty(info)){
                ToastUtils.showShortToast(activity,R.string.empty_info);
                return;
            }else if(TextUtils.isEmpty(editName)){
                ToastUtils.showShortToast(activity,R.string.empty_project);
                return;
            }else {
                textView.setClickable(false);
                JSONObject editJson = new JSONObject();
                JSONObject mod = new JSONObject();
                try {
                    JSONObject project = new JSONObject();
                    project.put("details",info);
                    JSONArray time = new JSONArray();
                    time.put(startTime);
                    time.put(endTime);
                    project.put("period",time);
                    project.put("project",editName);
                    JSONObject modValue = new JSONObject();
                    modValue.put("index_dict",project);
                    modValue.put("index",index);
                    mod.put("mod",modValue);
                    editJson.put("projects",mod);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resumeService.addResumeExperience(editJson);
            }
        }else {
            // Created before the checks in this branch only; an early return simply discards it.
            JSONObject editJson = new JSONObject();
            if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                ToastUtils.showShortToast(activity,R.string.empty_time);
                return;
            }else if(TextUtils.isEmpty(info)){
                ToastUtils.showShortToast(activity,R.string.empty_info);
                return;
            }else if(TextUtils.isEmpty(editName)){
                ToastUtils.showShortToast(activity,R.string.empty_company);
                return;
            }else {
                textView.setClickable(false);
                JSONObject mod = new JSONObject();
                try {
                    JSONObject experice = new JSONObject();
                    experice.put("details",info);
                    JSONArray time = new JSONArray();
                    time.put(startTime);
                    time.put(endTime);
                    experice.put("period",time);
                    experice.put("company",editName);
                    JSONObject modValue = new JSONObject();
                    modValue.put("index_dict",experice);
                    modValue.put("index",index);
                    mod.put("mod",modValue);
                    editJson.put("experiences",mod);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resumeService.addResumeExperience(editJson);
            }
        }
        uploadingView =textView;
        // Stored only after a request is sent, so setResult reports the position that was
        // modified.
        this.index = index;
    }

    /**
     * Packs the current fields into the bean matching experienceType, with the period as a
     * two-item list [start, end]. It sets result code 3 together with the index but does not
     * finish the activity.
     */
    public void setResult(){
        List<String> times = new ArrayList<>();
        times.add(startTime);
        times.add(endTime);
        Intent intent = new Intent();

        if(experienceType.equals("education_experience")){
            // Empty strings fill the bean fields this screen does not edit.
            EducationBean bean = new EducationBean(editName,"",valueSecond,times);
            intent.putExtra("bean",bean);
        }else if(experienceType.equals("project_experience")){
            ProjectBean bean = new ProjectBean(editName,"",info,times);
            intent.putExtra("bean",bean);
        }else {
            ExperienceBean bean = new ExperienceBean("","",info,"",
                    editName,times);
            intent.putExtra("bean",bean);
        }
        intent.putExtra("index",index);

        activity.setResult(3,intent);

    }

    /**
     * The type sent back is "education", "project" or "experience", not the experienceType value.
     * It goes out with the index under result code 23.
     */
    public void setResultDel(){
        Intent intent = new Intent();

        if(experienceType.equals("education_experience")){
            intent.putExtra("type","education");
        }else if(experienceType.equals("project_experience")){
            intent.putExtra("type","project");
        }else {
            intent.putExtra("type","experience");
        }
        intent.putExtra("index",index);

        activity.setResult(23,intent);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        if(tag.equals("mod_resume")){
            ToastUtils.showShortToast(activity,R.string.success_upload);
            setResult();
            activity.finish();

        }else if("del".equals(tag)){
            ToastUtils.showShortToast(activity,R.string.del_success);
            setResultDel();
            activity.finish();
        }
    }

    @Override
    public void onFailure(String tag, Object object) {
        if(tag.equals("mod_resume")){
            ToastUtils.showShortToast(activity,R.string.fail_upload);
            if(uploadingView!=null){
                uploadingView.setClickable(true);
                ImageView imageView = new ImageView(activity);
                Glide.with(activity)
                        .load((byte [])null)
                        .centerCrop()
                        .transform(new CircleTransformation(imageView.getContext()))
                        .into(imageView);
            }
        }else if("del".equals(tag)){
            ToastUtils.showShortToast(activity,R.string.del_fail);
            activity.finish();
        }
    }


    /**
     * Only asks for confirmation; the delete request is built and sent in onSure.
     */
    public void del(View view) {
        // 删除经历确认
        if("education_experience".equals(experienceType)){
            confirmDialogContent.setConfirmTxt("是否确定删除该教育经历？");
        }else if("project_experience".equals(experienceType)){
            confirmDialogContent.setConfirmTxt("是否确定删除该项目经历？");
        }else {
            confirmDialogContent.setConfirmTxt("是否确定删除该工作经历？");
        }
        confirmDialog.show();
    }

    @Override
    public void onSure() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            JSONArray indexArray= new JSONArray();
            indexArray.put(index);
            JSONObject del = new JSONObject();
            JSONObject delData = new JSONObject();

            if(experienceType.equals("education_experience")){
                try {
                    del.put("del",indexArray);
                    delData.put("educations",del);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(experienceType.equals("project_experience")){
                try {
                    del.put("del",indexArray);
                    delData.put("projects",del);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {

                try {
                    del.put("del",indexArray);
                    delData.put("experiences",del);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            resumeService.del(delData);
            editDialogContent.setTitle(keyName);
            editDialogContent.setTvKey(keyName);
            editDialogContent.setEtValue(editName);
            editDialogContent.setHintValue(companyHint);
            editDialogContent.setEditAble(View.VISIBLE);

        }
    }

    @Override
    public void onCancel() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }
}
