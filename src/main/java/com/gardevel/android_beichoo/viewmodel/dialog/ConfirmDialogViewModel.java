/*
 * Holds the text for a confirm dialog and forwards its two button clicks to a ConfirmCallback. The
 * title starts with a fixed default and can be replaced through setTitle, which, like
 * setConfirmTxt, notifies bound views.
 */
package com.gardevel.android_beichoo.viewmodel.dialog;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.gardevel.android_beichoo.customview.listener.ConfirmCallback;

public class ConfirmDialogViewModel extends BaseObservable {


    private String title = "提示";
    private String confirmTxt;

    private ConfirmCallback callback;


    public ConfirmDialogViewModel(String confirmTxt, ConfirmCallback callback) {
        this.confirmTxt = confirmTxt;
        this.callback = callback;
    }


    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.notifyPropertyChanged(171);
    }


    @Bindable
    public String getConfirmTxt() {
        return confirmTxt;
    }

    public void setConfirmTxt(String confirmTxt) {
        this.confirmTxt = confirmTxt;
        this.notifyPropertyChanged(37);
    }


    /**
     * The View argument is ignored; the callback from the constructor is used without a null
     * check, so it must be supplied.
     */
    public void cancel(View view) {
        callback.onCancel();
    }

    public void submit(View view) {
        callback.onSure();
    }


}
