/*
 * Forwards a resume file by email. forwardResume opens a single-field email dialog, submit reads
 * the entered address, and forward posts it with the file, resume id and owner through
 * ForwardResumeApi. Only replies tagged "forward_resume" produce a success or failure toast.
 */
package com.gardevel.android_beichoo.resume.presenter;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.api.ForwardResumeApi;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ForwardResumePresenter extends BaseObservable implements DialogCallback,RequestCallback2{

    private Activity activity;
    private String file;
    private String resumeId;
    private String owner;
    private String email;
    private ForwardResumeApi forwardApi;
    private SingleInputViewModel emailForm;
    private SingleEditDialog emailDialog;

    public ForwardResumePresenter(Activity activity, String file,String resumeId){
        this.file = file;
        this.resumeId = resumeId;
        this.activity = activity;
        // The email dialog and its view model are built once and reused; passing this lets the
        // dialog call submit and dismiss.
        emailForm = new SingleInputViewModel(this,"转发邮箱","请输入常用邮箱","常用邮箱",null);
        emailDialog = new SingleEditDialog(this.activity, R.style.customDialog, emailForm);
        forwardApi = new ForwardResumeApi(this);
    }

    @Bindable
    public String getResume_id() {
        return resumeId;
    }

    public void setResume_id(String resume_id) {
        this.resumeId = resume_id;
        notifyPropertyChanged(147);
    }

    /**
     * Owner is set only here and is not a bound property. If it is still null, org.json's put
     * drops the "owner" key from the request.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Builds the request body from fields filled earlier: email comes from submit, and file and
     * resumeId come from the constructor or setResume_id.
     */
    public void forward(){
        JSONObject params = new JSONObject();
        try {
            params.put("email", email);
            params.put("file", file);
            params.put("resume_id", resumeId);
            params.put("owner", owner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        forwardApi.forwardResume(params);
    }

    public void forwardResume(View v){
        emailDialog.show();
    }

    @Override
    public void onSuccess(String tag, Object object) {
        if(tag.equals("forward_resume")){
            ToastUtils.showShortToast(activity,R.string.forward_success);
        }
    }

    @Override
    public void onFailure(String tag, Object object) {
        if(tag.equals("forward_resume")){
            ToastUtils.showShortToast(activity,R.string.forward_fail);
        }
    }

    @Override
    public void submit() {
        // The address is used as typed, without trimming or format checks. An empty value shows a
        // toast and keeps the dialog open; otherwise the dialog closes before the request starts.
        this.email = emailForm.getEtValue();
        if(!TextUtils.isEmpty(email)) {
            emailDialog.dismiss();
            forward();
        }else{
            ToastUtils.showShortToast(activity,"请输入邮箱");
        }
    }

    @Override
    public void dismiss() {
        emailDialog.dismiss();
    }
}
