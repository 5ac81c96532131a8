package com.gardevel.android_beichoo.dataModel.down;

import android.databinding.Bindable;

import com.gardevel.android_beichoo.viewmodel.CheckableTag;

/**
 * A CheckableTag under the name the tag lists and their bindings use; they read the check state
 * through getChecked.
 */
public class TagCheckItem extends CheckableTag {

    public TagCheckItem(String tagName, boolean checked) {
        super(tagName, checked);
    }

    @Bindable
    public boolean getChecked() {
        return isChecked();
    }
}
