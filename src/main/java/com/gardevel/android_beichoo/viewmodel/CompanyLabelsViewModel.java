/*
 * Holds two fixed label arrays, four post labels and three company labels, filled in the
 * constructor and returned by the getters. Each getter returns the same array instance, so a
 * caller that writes into one changes what later readers see.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;

public class CompanyLabelsViewModel extends BaseObservable {
    private String[] post_labels;
    private String[] company_labels;
    private Activity activity;

    public CompanyLabelsViewModel(Activity activity){
        this.activity=activity;
        post_labels=new String[4];
        company_labels=new String[3];
        post_labels[0]="股权期权";
        post_labels[1]="拒绝加班";
        post_labels[2]="美女如云";
        post_labels[3]="美女如云";
        company_labels[0]="国企";
        company_labels[1]="500强";
        company_labels[2]="制造业";
    }
    public String[] getPost_labels() {
        return post_labels;
    }
    public String[] getCompany_labels() {
        return company_labels;
    }
}
