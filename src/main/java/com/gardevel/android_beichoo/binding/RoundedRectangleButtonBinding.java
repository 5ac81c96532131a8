/*
 * Binds one CheckableTag to a single Button. The tag's name becomes the button text, and its
 * checked state picks the background drawable and the text color. setTag or setVariable stores the
 * tag, registers it for change callbacks and requests a rebind. onFieldChange then turns the tag's
 * property notifications into bits in mDirtyFlags, and executeBindings uses those bits to update
 * only the affected button attributes. The dirty bits are guarded by synchronizing on the binding,
 * and instances come from the static inflate and bind factories, all of which end in the
 * constructor.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.CheckableTag;

public class RoundedRectangleButtonBinding extends android.databinding.ViewDataBinding {

    /**
     * Both null tell mapBindings there are no included layouts and no id-only views, so the single
     * bound view is collected by its position.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button mboundView0;
    // variables
    private CheckableTag mTag;

    /**
     * Bit set of pending work: 0x1 is the whole tag, 0x2 its checked state, 0x4 its name and 0x8 a
     * full invalidation. It starts at -1 (all bits) until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RoundedRectangleButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the CheckableTag registered in
        // setTag.
        super(bindingComponent, root, 1);
        // Collects the one bound view, index 0, which is the root Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.Button) bindings[0];
        // Clears the layout marker tag that bind matched, now that the view is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the button even before any tag
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or callback mark until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 164 is the id that setTag also reports through notifyPropertyChanged; any other id
            // is rejected by returning false.
            case 164 :
                setTag((CheckableTag) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTag(CheckableTag Tag) {
        // Registers the tag in observable slot 0 before storing it, so its property notifications
        // reach onFieldChange.
        updateRegistration(0, Tag);
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x1 is in every later mask, so a new tag recomputes the name, background and
            // color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    public CheckableTag getTag() {
        return mTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTagChanged((CheckableTag) object, fieldId);
        }
        return false;
    }
    private boolean onTagChanged(CheckableTag Tag, int fieldId) {
        // Maps the tag's property ids to dirty bits. Id 0 marks the whole tag, 24 sets 0x2, which
        // only the checked mask 0xb reads, and 167 sets 0x4, which only the name mask 0xd reads.
        // Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 167: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so marks made while this pass runs stay
        // set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagName = null;
        android.graphics.drawable.Drawable tagCheckedBooleanGetDrawableFromResourceMboundView0AndroidDrawableOrangeTagMboundView0AndroidDrawableGrayTag1 = null;
        int tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray1 = 0;
        boolean tagChecked = false;
        int tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray = 0;
        android.graphics.drawable.Drawable tagCheckedBooleanGetDrawableFromResourceMboundView0AndroidDrawableOrangeTagMboundView0AndroidDrawableGrayTag = null;
        // Reads the field once. A null tag leaves the defaults: null text and checked false.
        com.gardevel.android_beichoo.viewmodel.CheckableTag Tag = mTag;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8, so the name is reread only on a whole-tag, name or full
                // change.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (Tag != null) {
                        java.lang.String TagTagName = Tag.getTagName();

                        tagName = TagTagName;
                    }
                }
                // 0xb is 0x1|0x2|0x8: the checked state drives both the background and the text
                // color.
                if ((dirtyFlags & 0xbL) != 0) {


                        if (Tag != null) {
                            // read Tag.checked
                            boolean TagChecked = Tag.isChecked();

                            tagChecked = TagChecked;
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(tagChecked) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read Tag.checked ? @drawable/orange_tag : @drawable/gray_tag
                        tagCheckedBooleanGetDrawableFromResourceMboundView0AndroidDrawableOrangeTagMboundView0AndroidDrawableGrayTag1 = tagChecked ?
      android.databinding.DynamicUtil.getDrawableFromResource(mboundView0, R.drawable.orange_tag)
      : android.databinding.DynamicUtil.getDrawableFromResource(mboundView0, R.drawable.gray_tag);

                        // read Tag.checked ? @color/white : @color/gray
                        tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray1 = tagChecked ?
      android.databinding.DynamicUtil.getColorFromResource(mboundView0, R.color.white)
      : android.databinding.DynamicUtil.getColorFromResource(mboundView0, R.color.gray);


                            // Example: a null or unchecked tag gives gray_tag with gray text, and
                            // a checked tag gives orange_tag with white text.
                            tagCheckedBooleanGetDrawableFromResourceMboundView0AndroidDrawableOrangeTagMboundView0AndroidDrawableGrayTag = tagCheckedBooleanGetDrawableFromResourceMboundView0AndroidDrawableOrangeTagMboundView0AndroidDrawableGrayTag1;

                            tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray = tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray1;
                    }
                }
        if ((dirtyFlags & 0xbL) != 0) {

            // Background and text color are applied only when a checked-related bit is set, even
            // though they are computed whenever any bit in 0xf is set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, tagCheckedBooleanGetDrawableFromResourceMboundView0AndroidDrawableOrangeTagMboundView0AndroidDrawableGrayTag);
            int tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray2 = tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray;
                this.mboundView0.setTextColor(tagCheckedBooleanGetColorFromResourceMboundView0AndroidColorWhiteMboundView0AndroidColorGray2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Replaces the button text on name-related changes; a null tag gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tagName);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static RoundedRectangleButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoundedRectangleButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RoundedRectangleButtonBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.rounded_rectangle_button, root, attachToRoot, bindingComponent);
    }
    public static RoundedRectangleButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoundedRectangleButtonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the marker tag check applies
        // here too.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.rounded_rectangle_button, null, false), bindingComponent);
    }
    public static RoundedRectangleButtonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoundedRectangleButtonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, for example one inflated from a different
        // layout, causes a RuntimeException that names the actual tag.
        if (!"layout/rounded_rectangle_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RoundedRectangleButtonBinding(bindingComponent, view);
    }
}
