/*
 * Drives a feedback form: afterTextChanged keeps an "n/500" counter and turns the hint red near
 * the limit, and feedBack sends the text through FeedbackApi. Success or failure shows a toast.
 * feedbackService is only created in setActivity, so that must run before feedBack.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.TextWatcher;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.api.FeedbackApi;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.callback.RequestCallback2;

public class FeedbackViewModel extends BaseObservable implements RequestCallback2 {

    private String txtLength = "0/500";
    private String info = "";
    private String hint;
    private int hintColor;
    private Activity activity;
    private FeedbackApi feedbackService;

    @Bindable
    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        notifyPropertyChanged(76);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Also creates the API client with this object as callback, which is why it must be called
     * before feedBack.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        feedbackService =new FeedbackApi(this);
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
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(75);
    }

    /**
     * Fills hint and hint colour from resources but leaves feedbackService unset. The notification
     * here fires before any binding can observe it.
     */
    public FeedbackViewModel(final Activity activity) {
        this.hint = activity.getResources().getString(R.string.input_hint);
        notifyPropertyChanged(88);
        this.activity = activity;
        hintColor = activity.getResources().getColor(R.color.hint_color);

    }

    @Bindable
    public String getTxtLength() {
        return txtLength;
    }

    public void setTxtLength(String txtLength) {
        this.txtLength = txtLength;
        notifyPropertyChanged(176);
    }

    /**
     * afterTextChanged reads the full length. At 495 characters the counter shows "495/500" in
     * red; at 490 it keeps the normal hint colour, since only lengths above 490 switch.
     */
    public TextWatcher txtWatch() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                if (size > 490) {
                    setHintColor(activity.getResources().getColor(R.color.red));
                } else {
                    setHintColor(activity.getResources().getColor(R.color.hint_color));
                }
                String length =size + "/500";
                setTxtLength(length);
            }
        };
    }

    public void feedBack(){
        feedbackService.feedback(getInfo());
    }

    /**
     * Shows the same toast for every tag; the form text is left as it is.
     */
    @Override
    public void onSuccess(String tag, Object object) {
        ToastUtils.showShortToast(activity,R.string.success_upload);
    }

    @Override
    public void onFailure(String tag, Object object) {
        ToastUtils.showShortToast(activity,R.string.fail_upload);
    }
}
