/*
 * Observable holder for one selectable filter entry, a title and a checked flag; both setters
 * notify data-binding observers so bound views update.
 */
package com.gardevel.android_beichoo.jobdetail;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class FilterOption extends BaseObservable {
    private Boolean checked;
    private String title;

    public FilterOption(String title, Boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    @Bindable
    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(171);
    }

    @Bindable
    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(24);
    }

    /**
     * Flips the flag through setChecked, so each toggle also notifies observers.
     */
    public void swithChecked() {
        setChecked(!checked);
    }
}
