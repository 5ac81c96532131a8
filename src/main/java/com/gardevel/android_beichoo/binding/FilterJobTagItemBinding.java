/*
 * Binds a single TextView to one TagCheckItem, showing its tag name and switching the background
 * and text color on its checked state. setFilterTag and the item's own change notices set bits in
 * dirtyFlags. executeBindings copies those bits and, when only one property changed, updates only
 * the name text or only the checked look. A checked item gets the yellow drawable and color three;
 * an unchecked one gets the white drawable and color six.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;

public class FilterJobTagItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private com.gardevel.android_beichoo.dataModel.down.TagCheckItem filterTag;
    private final TextView tagText;
    /**
     * Bit 0x1 means the item was replaced or changed as a whole, 0x2 that checked changed, 0x4
     * that the tag name changed, and 0x8 that everything must be rebound. Bits 0x10 to 0x80 are
     * set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;


    public FilterJobTagItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There is one slot: the root is the TextView itself, and its tag is reset to null once
        // located.
        final Object[] bindings = mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds);
        this.tagText = ((TextView) bindings[0]);
        this.tagText.setTag(null);
        setRootTag(root);
        // Makes the first pass update both the text and the checked look even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside all three masks 0xf, 0xb and 0xd, so every update runs on the next
            // pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // filterTag
            case 65:
                setFilterTag((com.gardevel.android_beichoo.dataModel.down.TagCheckItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering in slot 0 moves change observation to the new item. The 0x1 bit makes the next
     * pass redo both the text and the checked look.
     */
    public void setFilterTag(com.gardevel.android_beichoo.dataModel.down.TagCheckItem filterTag) {
        updateRegistration(0, filterTag);
        this.filterTag = filterTag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public com.gardevel.android_beichoo.dataModel.down.TagCheckItem getFilterTag() {
        return filterTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFilterTagChanged((com.gardevel.android_beichoo.dataModel.down.TagCheckItem) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and redoes everything. A checked change sets 0x2 and a tag name change
     * sets 0x4, and each refreshes only its own view settings. Unlisted field ids return false.
     */
    private boolean onFilterTagChanged(com.gardevel.android_beichoo.dataModel.down.TagCheckItem filterTag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // checked
            case 24: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // tagName
            case 167: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String filterTagTagName = null;
        java.lang.Boolean filterTagChecked = null;
        int tagTextProviderResourceDrawableForFilterTagCheckedTextViewColorStringView = 0;
        boolean filterTagCheckedBoolean = false;
        android.graphics.drawable.Drawable tagTextProviderResourceDrawableForFilterTagCheckedDrawableVal = null;
        com.gardevel.android_beichoo.dataModel.down.TagCheckItem filterTag = this.filterTag;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers an item change, a tag name change or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (filterTag != null) {
                    // read filterTag.tagName
                    filterTagTagName = filterTag.getTagName();
                }
            }
            // 0xb covers an item change, a checked change or a full rebind.
            if ((dirtyFlags & 0xbL) != 0) {

                if (filterTag != null) {
                    // read filterTag.checked
                    filterTagChecked = filterTag.getChecked();
                }
                // read filterTag.checked
                filterTagCheckedBoolean = filterTagChecked != null && filterTagChecked;
                // read !filterTag.checked
                boolean filterTagCheckedNot = !(filterTagCheckedBoolean);
                // 0x20 and 0x10 mark checked true or false, and 0x40 and 0x80 the negated value,
                // on the local copy only.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (filterTagCheckedBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (filterTagCheckedNot) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // A null checked counts as false here too and shows the unchecked look; only a
                // missing item leaves the background null and the text color 0.
                if (filterTag != null) {
                    // read getColorFromResource(tagText, filterTag.checked ? R.color.three : R.color.six)
                    tagTextProviderResourceDrawableForFilterTagCheckedTextViewColorStringView = filterTagCheckedBoolean ? android.databinding.DynamicUtil.getColorFromResource(tagText, R.color.three) : android.databinding.DynamicUtil.getColorFromResource(tagText, R.color.six);
                    // read getDrawableFromResource(tagText, filterTag.checked ? R.drawable.yellow_radian_rectangle : R.drawable.white_radian_rectangle)
                    tagTextProviderResourceDrawableForFilterTagCheckedDrawableVal = filterTagCheckedBoolean ? android.databinding.DynamicUtil.getDrawableFromResource(tagText, R.drawable.yellow_radian_rectangle) : android.databinding.DynamicUtil.getDrawableFromResource(tagText, R.drawable.white_radian_rectangle);
                }
            }
        }
        // Background and text color are both set from the single checked reading taken above, in
        // the same pass.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tagText, tagTextProviderResourceDrawableForFilterTagCheckedDrawableVal);
            this.tagText.setTextColor(tagTextProviderResourceDrawableForFilterTagCheckedTextViewColorStringView);
        }
        // The name text updates only on its own bit, an item change or a full rebind, so a checked
        // toggle leaves the text as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, filterTagTagName);
        }
    }
    /**
     * Uses the default binding component. The four-argument form inflates filter_job_tag_item
     * under the given parent through DataBindingUtil.
     */
    public static FilterJobTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FilterJobTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FilterJobTagItemBinding)DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.filter_job_tag_item, root, attachToRoot, bindingComponent);
    }
    public static FilterJobTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FilterJobTagItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.filter_job_tag_item, null, false), bindingComponent);
    }
    public static FilterJobTagItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FilterJobTagItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the filter_job_tag_item binding tag throws before it is cast to a
        // TextView.
        if (!"layout/filter_job_tag_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterJobTagItemBinding(bindingComponent, view);
    }
}
