/*
 * Backs a self-evaluation editor that keeps the evaluation text and a list of competitive tags. It
 * shows a live character counter against a 300 limit and launches the text editor and tag picker
 * for a result. Submitting sends the text with the application's resume id through ResumeRequests.
 * The reply callbacks re-enable the submit view, show a toast and finish the activity; on success
 * they first hand the text and tags back as the result.
 */
package com.gardevel.android_beichoo.resume.presenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.request.ResumeRequests;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.resume.activity.TagPickActivitty;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationPresenter extends BaseObservable implements RequestCallback2{

    private String evaluation;
    private ArrayList<String> tagList;
    private Activity activity;
    private ResumeRequests resumeApi;
    private int hintColor;
    /**
     * Counter text in the form "length/300". It stays "0/300" when the constructor gets a null
     * evaluation, and in that case hintColor also stays 0.
     */
    private String textLength="0/300";
    private TextView submitView;

    /**
     * The counter turns red above 290 characters: a 295-character evaluation gives "295/300" in
     * red, while exactly 290 keeps the hint color.
     */
    public EvaluationPresenter(String evaluation, Activity activity, ArrayList<String> list){
        this.tagList = list;
        this.activity = activity;
        if(evaluation != null) {
            this.evaluation = evaluation;
            textLength = evaluation.length() + "/300";
            if (evaluation.length() > 290) {
                setHintColor(activity.getResources().getColor(R.color.red));
            } else {
                setHintColor(activity.getResources().getColor(R.color.hint_color));
            }
        }
        resumeApi = new ResumeRequests(this, activity);
    }

    @Bindable
    public int getHintColor() {
        return hintColor;
    }


    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        notifyPropertyChanged(76);
    }

    @Bindable
    public ArrayList<String> getList() {
        return tagList;
    }

    public void setList(ArrayList<String> list) {
        this.tagList = list;
        notifyPropertyChanged(106);
    }

    @Bindable
    public String getTextLength() {
        return textLength;
    }

    public void setTextLength(String textLength) {
        this.textLength = textLength;
        notifyPropertyChanged(170);
    }

    @Bindable
    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
        notifyPropertyChanged(57);
    }

    public void toTagList(View view){
        Intent intent = new Intent(activity, TagPickActivitty.class);
       // Creates an empty list when none was given, so the picker always receives a non-null
       // extra; request code 8 identifies the reply.
       if(tagList == null){
           tagList = new ArrayList<>();
       }
        intent.putStringArrayListExtra("competitiveTagList", tagList);
        activity.startActivityForResult(intent,8);
    }

    /**
     * Opens the shared edit screen with request code 4, marking the type as "evaluation" so it
     * knows which field it edits.
     */
    public void toEdit(View view){
        Intent intent = new Intent(activity, EditInformationActivity.class);
        intent.putExtra("content",evaluation);
        intent.putExtra("type","evaluation");
        activity.startActivityForResult(intent,4);
    }

    public void addCompetitive(TextView tvSubmit) {
        // The submit view is made unclickable to block repeat sends, and it is kept so either
        // callback can make it clickable again.
        tvSubmit.setClickable(false);
        this.submitView = tvSubmit;
        JSONObject params = new JSONObject();
        try {
            params.put("evaluation",evaluation);
            params.put("resume_id", MyApplication.resumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resumeApi.addCompetitive(params);
    }

    /**
     * Returns a new watcher on each call. Only afterTextChanged acts, recomputing the counter and
     * color with the same 290 threshold as the constructor.
     */
    public TextWatcher watch(){
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s.length();
                if (count > 290) {
                    setHintColor(activity.getResources().getColor(R.color.red));
                } else {
                    setHintColor(activity.getResources().getColor(R.color.hint_color));
                }
                setTextLength( count +"/300");
            }
        };
        return textWatcher;
    }

    @Override
    public void onSuccess(String tag, Object object) {
        if(submitView != null){
            submitView.setClickable(true);
        }
        ToastUtils.showShortToast(activity,R.string.success_upload);
        // Hands the current text and tag list back with result code 4 before finishing.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("evaluation",evaluation);
        returnIntent.putStringArrayListExtra("competitive",tagList);
        activity.setResult(4,returnIntent);
        activity.finish();
    }

    @Override
    public void onFailure(String tag, Object object) {
        if(submitView != null){
            submitView.setClickable(true);
        }
        ToastUtils.showShortToast(activity,R.string.fail_upload);
        activity.finish();
    }
}
