/*
 * Holds the state of a dialog with two input rows, the f-prefixed and the s-prefixed group, each
 * with a label, a hint, an entered value and an input type, plus a shared title. Every setter
 * except setCallback notifies bound views of its property, and the full constructor goes through
 * those setters. The dismiss and submit buttons only forward to the DoubleSubmitCallback.
 */
package com.gardevel.android_beichoo.viewmodel.dialog;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.InputType;
import android.view.View;

import com.gardevel.android_beichoo.customview.listener.DoubleSubmitCallback;

public class InputDialogViewModel extends BaseObservable {
    private String title;
    private String fTvKey;
    private String fHintValue;
    private String fEtValue;
    /**
     * Both input types default to plain text until a constructor or setter changes them.
     */
    private int fInputType = InputType.TYPE_CLASS_TEXT;
    private String sTvKey;
    private String sHintValue;
    private String sEtValue;
    private int sInputType = InputType.TYPE_CLASS_TEXT;

    private DoubleSubmitCallback callback;


    /**
     * Leaves every string null and both input types at plain text; a callback is still required
     * before either button is used.
     */
    public InputDialogViewModel(DoubleSubmitCallback callback) {
        this.callback = callback;
    }

    /**
     * Arguments come in per-row groups of label, hint, value and input type, and the input types
     * are applied last, after the values.
     */
    public InputDialogViewModel(String title, String fTvKey, String fHintValue, String fEtValue, int fInputType, String sTvKey, String sHintValue, String sEtValue, int sInputType, DoubleSubmitCallback callback) {
        setTitle(title);
        setFTvKey(fTvKey);
        setFHintValue(fHintValue);
        setCallback(callback);
        setFEtValue(fEtValue);
        setSTvKey(sTvKey);
        setSHintValue(sHintValue);
        setSEtValue(sEtValue);
        setFInputType(fInputType);
        setSInputType(sInputType);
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
    public String getFTvKey() {
        return fTvKey;
    }

    public void setFTvKey(String tvKey) {
        this.fTvKey = tvKey;
        this.notifyPropertyChanged(62);
    }

    @Bindable
    public String getFHintValue() {
        return fHintValue;
    }

    public void setFHintValue(String hintValue) {
        this.fHintValue = hintValue;
        this.notifyPropertyChanged(60);
    }

    @Bindable
    public String getFEtValue() {
        return fEtValue;
    }

    public void setFEtValue(String etValue) {
        this.fEtValue = etValue;
        this.notifyPropertyChanged(59);
    }

    @Bindable
    public String getSTvKey() {
        return sTvKey;
    }

    public void setSTvKey(String tvKey) {
        this.sTvKey = tvKey;
        this.notifyPropertyChanged(152);
    }

    @Bindable
    public String getSHintValue() {
        return sHintValue;
    }

    public void setSHintValue(String hintValue) {
        this.sHintValue = hintValue;
        this.notifyPropertyChanged(150);
    }

    @Bindable
    public String getSEtValue() {
        return sEtValue;
    }

    public void setSEtValue(String etValue) {
        this.sEtValue = etValue;
        this.notifyPropertyChanged(149);
    }

    @Bindable
    public int getFInputType() {
        return fInputType;
    }

    public void setFInputType(int inputType) {
        this.fInputType = inputType;
        this.notifyPropertyChanged(61);
    }

    @Bindable
    public int getSInputType() {
        return sInputType;
    }

    public void setSInputType(int inputType) {
        this.sInputType = inputType;
        this.notifyPropertyChanged(151);
    }

    public DoubleSubmitCallback getCallback() {
        return callback;
    }

    /**
     * Not a bindable property, so changing it notifies no view.
     */
    public void setCallback(DoubleSubmitCallback callback) {
        this.callback = callback;
    }


    /**
     * Both handlers ignore the View and call the callback directly, throwing if none was set.
     */
    public void dialogDismiss(View view) {
        callback.doubleDismiss();
    }

    public void submit(View view) {
        callback.doubleSubmit();
    }


}
