/*
 * Binds an observable TagCheckItem to a single TextView, showing the tag name and switching
 * background and text color by the checked flag. Unlike a plain variable, the tag is registered
 * with updateRegistration, so its property change events arrive at onFieldChange.
 * onObjectiveTagChanged turns each event into a dirty bit. executeBindings then recomputes only
 * the views whose bits are set: 0x1 for a new object, 0x2 for checked, 0x4 for tagName and 0x8 for
 * full invalidation.
 */
package com.gardevel.android_beichoo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;

/**
 * Only the TextView is held, because it is itself the root view of the layout.
 */
public class ObjectiveTagItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes nothing and names no views by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView tagView;
    // variables
    private TagCheckItem objectiveTag;

    // runtime flags
    private long dirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed field slot, which setObjectiveTag fills at index
     * 0. mapBindings returns the single tagged view, the TextView root, at index 0.
     */
    public ObjectiveTagItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tagView = (android.widget.TextView) bindings[0];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-rebind bit, and it is present in both the 0xb and 0xd masks, so background,
     * color and text are all rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The objectiveTag id is the only one handled. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 122: // objectiveTag
                setObjectiveTag((TagCheckItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration at slot 0 drops the listener on the previous tag and listens to the new
     * one, so later changes inside the tag trigger rebinds. A null tag leaves the slot unobserved.
     */
    public void setObjectiveTag(TagCheckItem ObjectiveTag) {
        updateRegistration(0, ObjectiveTag);
        this.objectiveTag = ObjectiveTag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public TagCheckItem getObjectiveTag() {
        return objectiveTag;
    }

    /**
     * Slot 0 is the only registered field, so every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObjectiveTagChanged((TagCheckItem) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to dirty bits: a whole-object change sets 0x1, checked sets 0x2 and
     * tagName sets 0x4. Returning true requests a rebind. An unlisted property returns false and
     * leaves the views alone.
     */
    private boolean onObjectiveTagChanged(TagCheckItem ObjectiveTag, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 24: { // checked
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 167: { // tagName
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reading and clearing the bits in one locked step keeps a change that arrives mid-bind for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field ObjectiveTag
        TagCheckItem objectiveTag = this.objectiveTag;
        java.lang.Boolean checkedObjectiveTag = null;
        java.lang.String ObjectiveTagTagName = null;

        android.graphics.drawable.Drawable background = null;
        int textColor = 0;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x1|0x2|0x8: styling is recomputed for a new object, a checked change or full
            // invalidation, but not for a tagName change alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (objectiveTag != null) {
                    // read ObjectiveTag.checked
                    checkedObjectiveTag = objectiveTag.getChecked();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    // getChecked returns a Boolean, so the null test must come before unboxing.
                    if (checkedObjectiveTag != null && checkedObjectiveTag) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // When checked is null, the unchecked background and text color are used.
                boolean isCheckedObjectiveTag = checkedObjectiveTag != null && checkedObjectiveTag;
                // read ObjectiveTag.checked ? @drawable/yellow_radian_rectangle : @drawable/white_radian_rectangle
                background = ((isCheckedObjectiveTag) ? (android.databinding.DynamicUtil.getDrawableFromResource(tagView, R.drawable.yellow_radian_rectangle)) : (android.databinding.DynamicUtil.getDrawableFromResource(tagView, R.drawable.white_radian_rectangle)));
                // read ObjectiveTag.checked ? @color/three : @color/six
                textColor = ((isCheckedObjectiveTag) ? (android.databinding.DynamicUtil.getColorFromResource(tagView, R.color.three)) : (android.databinding.DynamicUtil.getColorFromResource(tagView, R.color.six)));
            }
            // 0xd = 0x1|0x4|0x8. Example: a tagName event sets only 0x4, and 0x4 & 0xd is nonzero
            // while 0x4 & 0xb is zero, so only the text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (objectiveTag != null) {
                    // read ObjectiveTag.tagName
                    ObjectiveTagTagName = objectiveTag.getTagName();
                }
            }
        }
        // This must use the same 0xb mask as the computation. Otherwise the default null
        // background and color 0 from a skipped computation would be written to the view.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tagView, background);
            this.tagView.setTextColor(textColor);
        }
        // A null tag or null name clears the text.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, ObjectiveTagTagName);
        }
    }

    public static ObjectiveTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because DataBindingUtil maps this layout to this class.
     */
    public static ObjectiveTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ObjectiveTagItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_tag_item, parent, attachToParent, bindingComponent);
    }

    public static ObjectiveTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then validates the root tag in bind.
     */
    public static ObjectiveTagItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.objective_tag_item, null, false), bindingComponent);
    }

    public static ObjectiveTagItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's root tag.
     */
    public static ObjectiveTagItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/objective_tag_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveTagItemBinding(bindingComponent, view);
    }
}
