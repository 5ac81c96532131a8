/*
 * Backs the profile completion screen. It fills the bound PersonalBeen through name, school/major
 * and company/job dialogs plus a city picker activity, and sends each change through
 * UserInfoRequests. The requests answer through onSuccess and onFailure with a string tag such as
 * "name", "location", "portrait" or companyKey, and the success handlers update UserPrefs and two
 * saved flags. toMainActivity lets the user move on only when the name and location are set and
 * both saves succeeded.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.PerfectInformationActivityBinding;
import com.gardevel.android_beichoo.customview.DoubleEditDialog;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.customview.listener.DoubleSubmitCallback;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.DialogUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.InputDialogViewModel;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

import java.util.HashMap;

/**
 * @describe: 完善信息ViewModel
 */

public class PersonalInfoViewModel extends BaseObservable implements DoubleSubmitCallback, DialogCallback, RequestCallback2 {
    private BaseActivity activity;
    private PersonalBeen personal;
    private SingleInputViewModel nameEditor;
    private SingleEditDialog nameDialog;
    private InputDialogViewModel schoolEditor;
    private DoubleEditDialog schoolDialog;
    /**
     * Created with this view model as its callback, so every request it sends reports back through
     * onSuccess or onFailure with the tag of that request.
     */
    public UserInfoRequests api;
    private PerfectInformationActivityBinding binding;
    /**
     * Set only by the "name" and "location" branches of the two callbacks; toMainActivity needs
     * both to be true.
     */
    private boolean nameSaved = false, locationSaved = false;
    /**
     * Passed as the tag argument for company/job updates and matched in onSuccess, so both places
     * must use the same value.
     */
    public static final String companyKey = "CJ";
    private UserPrefs infoStore = new UserPrefs();

    public PersonalInfoViewModel(BaseActivity activity, PerfectInformationActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
        api = new UserInfoRequests(this, activity);
        personal = new PersonalBeen();
        nameEditor = new SingleInputViewModel(this);
        nameDialog = new SingleEditDialog(activity, R.style.customDialog, nameEditor);
        // One two-field dialog serves both school/major and company/job. The title set before
        // showing it is what doubleSubmit uses to tell the two cases apart.
        schoolEditor = new InputDialogViewModel(this);
        schoolDialog = new DoubleEditDialog(activity, R.style.customDialog, schoolEditor);

    }

    @Bindable
    public PersonalBeen getPersonalBeen() {
        return personal;
    }

    public void setPersonalBeen(PersonalBeen personal) {
        this.personal = personal;
        // binding property id
        notifyPropertyChanged(129);
    }

    public void editPhoto(View view) {
        DialogUtils.showPickPhotoBottomDialog(activity);
    }

    /**
     * The same string is used for the dialog title and the field label, and the field starts with
     * the current name.
     */
    public void editName(View view) {
        String name = activity.getResources().getString(R.string.name);
        nameEditor.setTitle(name);
        nameEditor.setTvKey(name);
        nameEditor.setHintValue(activity.getResources().getString(R.string.please_write));
        nameEditor.setEtValue(personal.getName());
        nameDialog.show();
    }

    public void editSchool(View view) {
        String schoolTxt = personal.getSchool();
        String majorTxt = personal.getMajor();
        schoolEditor.setTitle(activity.getString(R.string.school));
        schoolEditor.setFTvKey(activity.getString(R.string.university));
        schoolEditor.setFHintValue(activity.getString(R.string.please_write));
        schoolEditor.setFEtValue(schoolTxt);
        schoolEditor.setSTvKey(activity.getString(R.string.major));
        schoolEditor.setSHintValue(activity.getString(R.string.please_write));
        schoolEditor.setSEtValue(majorTxt);
        schoolDialog.show();
    }

    /**
     * Reuses schoolEditor and schoolDialog. Setting the company_job title here sends doubleSubmit
     * into the company branch.
     */
    public void editCompany(View view) {
        String company = personal.getHr_company();
        String job = personal.getHr_job();
        schoolEditor.setTitle(activity.getString(R.string.company_job));
        schoolEditor.setFTvKey(activity.getString(R.string.company));
        schoolEditor.setFHintValue(activity.getString(R.string.please_write));
        schoolEditor.setFEtValue(company);
        schoolEditor.setSTvKey(activity.getString(R.string.job));
        schoolEditor.setSHintValue(activity.getString(R.string.please_write));
        schoolEditor.setSEtValue(job);
        schoolDialog.show();
    }

    public void editLocation(View view) {
        Intent intent = new Intent(activity, WorkCityActivity.class);
        intent.putExtra("city", personal.getLocation());
        // Opens the city picker with the current location under the "city" extra, request code 7.
        activity.startActivityForResult(intent, 7);
    }

    /**
     * There are three outcomes. With both fields set and both saves successful, it clears the
     * guide flag, opens MainActivity and finishes. With both set but a save missing or failed, it
     * shows a failure toast. Otherwise the toast names whichever of name and location is still
     * null.
     */
    public void toMainActivity(View view) {
        if (personal.getLocation() != null && personal.getName() != null) {
            if (nameSaved && locationSaved) {
                infoStore.setINFO_GUIDE(false);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else ToastUtils.showShortToast(activity, "信息修改失败请重新填写信息");
        }else if(personal.getName()==null&&personal.getLocation()==null){
            ToastUtils.showShortToast(activity,"请填写姓名和所在地");
        }else if(personal.getLocation()==null){
            ToastUtils.showShortToast(activity,"请填写所在地");
        }else {
            ToastUtils.showShortToast(activity,"请填写姓名");
        }
    }

    @Override
    public void submit() {
        // Whitespace-only input counts as empty here. The value stored afterwards comes from
        // nameEditor.getEtValue(), not from this trimmed text.
        String nameTxt = nameDialog.getTxt();
        if (nameTxt != null) nameTxt = nameTxt.trim();
        if (TextUtils.isEmpty(nameTxt)) {
            ToastUtils.showShortToast(activity, "姓名不能为空");
        } else {
            personal.setName(nameEditor.getEtValue());
            notifyPropertyChanged(129);
            nameDialog.dismiss();
            // Tagged "name"; a successful reply caches the name in UserPrefs and sets nameSaved.
            api.modifyUserInfo("name", personal.getName());
        }
    }

    @Override
    public void dismiss() {
        nameDialog.dismiss();
    }

    @Override
    public void doubleSubmit() {
        // Both fields are trimmed and blank text becomes null, so a single null check covers empty
        // input.
        String title = schoolEditor.getTitle();
        String fTxt = schoolDialog.getFirstTxt();
        if (fTxt != null) {
            fTxt = fTxt.trim();
            if (fTxt.equals("")) fTxt = null;
        }
        String sTxt = schoolDialog.getSecondTxt();
        if (sTxt != null) {
            sTxt = sTxt.trim();
            if (sTxt.equals("")) sTxt = null;
        }
        if (title.equals(activity.getString(R.string.company_job))) {
            // Company names are capped at 20 characters and job names at 10. A 21-character
            // company name shows a toast and leaves the dialog open with nothing sent.
            if (fTxt != null && sTxt != null) {
                if (fTxt != null && fTxt.length() > 20) ToastUtils.showLongToast(activity, "公司名最多20个字");
                else if (sTxt != null && sTxt.length() > 10)
                    ToastUtils.showLongToast(activity, "职位名最多10个字");
                else {
                    personal.setHr_company(fTxt);
                    personal.setHr_job(sTxt);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("hr_company", fTxt);
                    data.put("hr_job", sTxt);
                    api.modifyUserInfo(companyKey, data);
                    // The combined "company/job" text is written straight to the bound view, ahead
                    // of the server reply.
                    binding.companyText.setText(fTxt + "/" + sTxt);
                    schoolDialog.dismiss();
                }
            } else ToastUtils.showLongToast(activity, "公司名和职位不能为空");
        } else if (title.equals(activity.getString(R.string.school))) {
            // School and major have no length limits and are sent without a tag. A failed reply
            // leaves the model changed, and the dialog is already closed.
            if (fTxt != null && sTxt != null) {
                personal.setSchool(fTxt);
                personal.setMajor(sTxt);
                HashMap<String, String> data = new HashMap<>();
                data.put("school", fTxt);
                data.put("major", sTxt);
                api.modifyUserInfo(data);
                schoolDialog.dismiss();
            } else ToastUtils.showLongToast(activity, "学校和专业不能为空");
        }
    }

    /**
     * Shows whichever of company and job is non-null, joined with "/" when both are set, and sends
     * the missing side as an empty string. When both are null it does nothing.
     */
    private void refreshCompany() {
        String companyName = personal.getHr_company();
        String job = personal.getHr_job();
        if (companyName == null && job != null) {
            binding.companyText.setHint(null);
            binding.companyText.setText(job);
            HashMap<String, String> data = new HashMap<>();
            data.put("hr_company", "");
            data.put("hr_job", job);
            api.modifyUserInfo(companyKey, data);
        } else if (companyName != null && job == null) {
            binding.companyText.setHint(null);
            binding.companyText.setText(companyName);
            HashMap<String, String> data = new HashMap<>();
            data.put("hr_company", companyName);
            data.put("hr_job", "");
            api.modifyUserInfo(companyKey, data);
        } else if (companyName != null && job != null) {
            binding.companyText.setHint(null);
            binding.companyText.setText(companyName + "/" + job);
            HashMap<String, String> data = new HashMap<>();
            data.put("hr_company", companyName);
            data.put("hr_job", job);
            api.modifyUserInfo(companyKey, data);
        }
    }

    @Override
    public void doubleDismiss() {
        schoolDialog.dismiss();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Each tag has its own follow-up. "upPortrait" fetches the new portrait, which comes back
        // under "portrait", and the companyKey tag caches company and job.
        if (tag.equals("name")) {
            new UserPrefs().setName(personal.getName());
            nameSaved = true;
        } else if ("upPortrait".equals(tag)) {
            api.getInformation("portrait");
        } else if ("portrait".equals(tag)) {
            UserPrefs userPrefs = new UserPrefs();
            String portraitUrl = (String) data;
            try {
                // The code keeps the text before the first "?" and then the piece after the first
                // "com/". For example, "xcom/p/1.jpg?t=2" is stored as "p/1.jpg". If there is no
                // "com/" or the data is null, the exception is caught and the raw value is stored
                // instead.
                userPrefs.setPortrait(portraitUrl.split("[?]")[0].split("com/")[1]);
            } catch (Exception e) {
                userPrefs.setPortrait((String) data);
            }
        } else if (tag.equals("location")) {
            locationSaved = true;
        }else if(tag.equals(companyKey)){
            UserPrefs userPrefs = new UserPrefs();
            userPrefs.setCompanyName(personal.getHr_company());
            userPrefs.setJob(personal.getHr_job());
        }
    }

    /**
     * Sends the current location under the "location" tag, whose reply sets or clears
     * locationSaved.
     */
    public void changeCity() {
        api.modifyUserInfo("location", personal.getLocation());
    }

    /**
     * Only the "name" and "location" failures reset their flags and show a toast; failures with
     * any other tag are ignored.
     */
    @Override
    public void onFailure(String tag, Object data) {
        if (tag.equals("name")) {
            nameSaved = false;
            ToastUtils.showShortToast(activity, "姓名修改失败");
        } else if (tag.equals("location")) {
            locationSaved = false;
            ToastUtils.showShortToast(activity, "所在地修改失败");
        }
    }
}
