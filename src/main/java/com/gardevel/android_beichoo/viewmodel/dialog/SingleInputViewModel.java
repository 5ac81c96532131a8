/*
 * Holds the state of a single-input dialog (its title, label, hint, entered value, input type and
 * an edit-row visibility) and forwards its two buttons to a DialogCallback.
 * DeliveryResumeViewModel builds one for its email dialog and reads the entered value back with
 * getEtValue in its submit.
 */
package com.gardevel.android_beichoo.viewmodel.dialog;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.InputType;
import android.view.View;

import com.gardevel.android_beichoo.customview.listener.DialogCallback;

public class SingleInputViewModel extends BaseObservable {
    /**
     * Strings default to empty, but the full constructor overwrites them with whatever it is
     * given, null included.
     */
    private String title = "";
    private String tvKey = "";
    private String hintValue = "";
    /**
     * Holds a View visibility constant, not a boolean.
     */
    private int editAble = View.VISIBLE;
    private int inputType = InputType.TYPE_CLASS_TEXT;

    private DialogCallback callback;
    /**
     * Has no default, so it stays null until set; DeliveryResumeViewModel tests it with
     * TextUtils.isEmpty.
     */
    private String etValue;


    public SingleInputViewModel(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Assigns fields directly, without notifications, since nothing observes the object yet; tvKey
     * comes after hintValue in the arguments.
     */
    public SingleInputViewModel(DialogCallback callback,String title, String hintValue,  String tvKey,String  etValue) {
        this.title = title;
        this.hintValue = hintValue;
        this.tvKey = tvKey;
        this.callback = callback;
        this.etValue = etValue;
    }

    @Bindable
    public int getEditAble() {
        return editAble;
    }

    public void setEditAble(int editAble) {
        this.editAble = editAble;
        this.notifyPropertyChanged(46);

    }

    @Bindable
    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        this.notifyPropertyChanged(91);
    }

    public DialogCallback getCallback() {
        return callback;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Bindable
    public String getEtValue() {
        return etValue;
    }

    public void setEtValue(String etValue) {
        this.etValue = etValue;
        this.notifyPropertyChanged(56);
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
    public String getTvKey() {
        return tvKey;
    }

    public void setTvKey(String tvKey) {
        this.tvKey = tvKey;
        this.notifyPropertyChanged(175);
    }

    @Bindable
    public String getHintValue() {
        return hintValue;
    }

    public void setHintValue(String hintValue) {
        this.hintValue = hintValue;
        this.notifyPropertyChanged(77);
    }


    /**
     * Both handlers ignore the View and pass straight to the callback.
     */
    public void dialogDismiss(View view) {
        callback.dismiss();
    }

    public void submit(View view) {
        callback.submit();
    }


}
