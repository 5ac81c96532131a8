/*
 * Holds a tag's name and checked flag as an observable data-binding model, where each setter and
 * the toggle call notifyPropertyChanged after changing the field so bound views refresh.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CheckableTag extends BaseObservable {
    private boolean checked;
    private String tagName;

    public CheckableTag(String name, boolean checked) {
        this.tagName = name;
        this.checked = checked;
    }

    public void setTagName(String string) {
        tagName = string;
        notifyPropertyChanged(167);
    }

    @Bindable
    public String getTagName() {
        return tagName;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(24);
    }

    /**
     * Flips the flag and notifies with the same id as setChecked, so a toggle and an explicit set
     * refresh the same bound views.
     */
    public void switchChecked() {
        this.checked = !this.checked;
        notifyPropertyChanged(24);
    }
}
