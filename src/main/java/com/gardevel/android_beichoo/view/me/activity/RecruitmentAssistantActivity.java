/*
 * Hosts the recruiter's company screen with tabs and a publish button. Each resume builds a fresh
 * CompanyViewModel on the tab layout and fetches the "hr_job" title through UserInfoRequests, with
 * the answer arriving in onSuccess. Publishing opens ReleasePostActivity directly when a title is
 * known; otherwise a single-line dialog asks for one, and submit saves it before opening that
 * screen. A confirmed save also writes the title into the SDK user extension under "job".
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.RecruitmentAssistantBinding;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.smarttablayout.SmartTabLayout;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.viewmodel.CompanyViewModel;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class RecruitmentAssistantActivity extends BaseActivity implements DialogCallback, RequestCallback2 {

    private CompanyViewModel viewModel;
    private RecruitmentAssistantBinding binding;
    private SmartTabLayout tabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.me_recruitment_assistant);
        tabLayout = binding.tabLayout;
    }

    // Rebuilt on resume, after onActivityResult, so results 14/21/22 reach the loaded lists.
    @Override
    protected void onResume() {
        super.onResume();
        // A new model replaces the previous one on every resume, so nothing held by the old model
        // carries over.
        viewModel = new CompanyViewModel(this,tabLayout);
        binding.setVariable(11, viewModel);

        // This activity serves as both the context and the RequestCallback2, so replies land in
        // onSuccess and onFailure.
        presenter= new UserInfoRequests(this,this);
        presenter.getInformation("hr_job");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode: 14 and 21 pass an index, 19 a name, and 22 an index and a
        // type. Other codes reach only super.
        if (data!=null){
            Bundle extras = data.getExtras();
            if (resultCode== 14){
                int index = extras.getInt("index");
                viewModel.offlineSuccess(index);
            }else if (resultCode== 21){
                int index = extras.getInt("index");
                viewModel.publishedSuccess(index);
            }else if (resultCode== 19){
                String name = extras.getString("name");
                viewModel.setName(name);
            }else if (resultCode== 22){
                int index = extras.getInt("index");
                String type = extras.getString("type");
                viewModel.deleteSuccess(index,type);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveButtonInit(final TextView rightTv) {
        rightTv.setVisibility(View.VISIBLE);
        // The shared save slot is relabelled "发布".
        rightTv.setText("发布");
    }

    @Override
    protected void onSaveButtonClick(final TextView rightTv) {
        // An empty title, including when the fetch started in onResume has not answered yet, sends
        // the user through the dialog first.
        if (TextUtils.isEmpty(jobTitle)) {
            editViewModel = new SingleInputViewModel(this);
            editDialog=new SingleEditDialog(this, R.style.customDialog,editViewModel, R.layout.custom_dialog_edit_single);
            // This pre-fills the input with the current title, which is always empty on this
            // branch.
            editViewModel.setEtValue(jobTitle);
            editViewModel.setHintValue(getString(R.string.please_write));
            editDialog.show();
        }else {
            startActivity(new Intent(this, ReleasePostActivity.class));
        }

    }
    private UserInfoRequests presenter;
    private SingleInputViewModel editViewModel;
    private SingleEditDialog editDialog;
    /**
     * Set either from the fetched value in onSuccess or from submit; while it is empty, publishing
     * goes through the dialog.
     */
    private String jobTitle;

    @Override
    public void onSuccess(String key, Object o) {
        // A "hr_job" success either confirms a modification with "修改成功" or delivers the
        // current title fetched by getInformation.
        if ("hr_job".equals(key) && o instanceof String){
            if ("修改成功".equals(o)){
                Map<UserInfoFieldEnum,Object> fields = new HashMap<>(1);
                // The extension is rewritten only when a title is known and the self info already
                // has an extension string; a null extension skips the update.
                if (!TextUtils.isEmpty(jobTitle)){
                    String extension = MainActivity.getModel().getSelfInfo().getExtension();
                    if (extension!=null) {
                        JSONObject extensionObj;
                        try {
                            // Unparseable text and a null parse result both fall back to a new
                            // empty object before "job" is written.
                            extensionObj = (JSONObject) JSONObject.parse(extension);
                        } catch (Exception e) {
                            extensionObj = new JSONObject();
                        }
                        if (extensionObj == null) extensionObj = new JSONObject();
                        // Example: an extension of {"a":1} becomes {"a":1,"job":"<title>"},
                        // keeping its other keys.
                        extensionObj.put("job", jobTitle);
                        fields.put(UserInfoFieldEnum.EXTEND, extensionObj.toString());
                        NIMClient.getService(UserService.class).updateUserInfo(fields);
                        // Right after the update call, the shared cache entry for the logged-in
                        // account is refreshed from the SDK.
                        MainActivity.getModel().userInfos.put(
                            MyApplication.loginInfo.getAccount(),
                            NIMClient.getService(UserService.class).getUserInfo(
                                MyApplication.loginInfo.getAccount())
                        );
                    }
                }
            }else {
                jobTitle = o.toString();
            }
        }
    }

    @Override
    public void onFailure(String key, Object errorMsg) {

    }


    @Override
    public void submit() {
        // An empty entry and an entry longer than 10 characters each show a long toast and leave
        // the dialog open. For example, 11 characters are rejected and 10 are accepted.
        String job = editDialog.getTxt();
        if (TextUtils.isEmpty(job))
            ToastUtils.showLongToast(this, "所在公司职位不能为空");
        else {
            if (job.length()>10){
                ToastUtils.showLongToast(this, "所在公司职位最多10个字");
            }else {
                jobTitle = job;
                // The release screen opens right after the request is sent, without waiting for
                // onSuccess.
                presenter.modifyUserInfo("hr_job", jobTitle);
                editDialog.dismiss();
                startActivity(new Intent(this, ReleasePostActivity.class));
            }
        }
    }

    @Override
    public void dismiss() {
        // Called through DialogCallback to close the input dialog without saving a title.
        editDialog.dismiss();
    }
}
