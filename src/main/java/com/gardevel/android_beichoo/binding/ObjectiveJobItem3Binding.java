/*
 * Binds one JobItem to a LinearLayout row whose TextView shows the job name, with a drawable
 * background shown only when the item's click flag is true. setItem or setVariable records the
 * item, raises a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock, reads the item once and updates the background and text together. The
 * constructor's invalidateAll makes sure the first pass runs even before an item is set.
 */
package com.gardevel.android_beichoo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.JobItem;

/**
 * Nothing inside the JobItem is observed, so setItem must be called again for in-place edits to
 * show.
 */
public class ObjectiveJobItem3Binding extends android.databinding.ViewDataBinding {

    /**
     * Null since this layout includes no other layouts and names no views by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView jobNameView;
    private final android.widget.LinearLayout root;
    // variables
    private JobItem item;

    // runtime flags
    private long dirtyFlags = -1L;

    /**
     * mapBindings is told to expect 2 tagged views, with the root LinearLayout at index 0 and the
     * name TextView at index 1. invalidateAll runs last, after both fields are assigned, because
     * the bind it schedules writes to the TextView.
     */
    public ObjectiveJobItem3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.jobNameView = (android.widget.TextView) bindings[1];
        this.jobNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 forces a full rebind. It is part of the 0x3 mask, so it alone is enough to run every
     * view write.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from the moment a bit is set until executeBindings zeroes the flags.
     */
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
     * Unknown ids return false and leave the binding unchanged. A non-JobItem value for the item
     * id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 95: // item
                setItem((JobItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is raised and the rebind is requested. The notification id
     * matches the one setVariable dispatches on.
     */
    public void setItem(JobItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public JobItem getItem() {
        return item;
    }

    /**
     * Always false because the binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking a local copy of the bits and zeroing the field under one lock keeps a concurrent
     * setter's bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field item
        JobItem item = this.item;
        boolean ItemClickItem = false;
        java.lang.String ItemJobNameItem = null;
        android.graphics.drawable.Drawable background = null;

        // Example: a fresh binding with setItem gives 0x2|0x1 = 0x3, so the views are written.
        // With flags at 0 the method does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item yields click false and a null name, which removes the background and
            // empties the text.
            if (item != null) {
                // read item.click
                ItemClickItem = item.isClick();
                // read item.jobName
                ItemJobNameItem = item.getJobName();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemClickItem) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read item.click ? @drawable/login_button : null
            background = ((ItemClickItem) ? (android.databinding.DynamicUtil.getDrawableFromResource(jobNameView, R.drawable.login_button)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable removes the background, so only clicked items show login_button.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.jobNameView, background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameView, ItemJobNameItem);
        }
    }

    public static ObjectiveJobItem3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast depends on DataBindingUtil mapping this layout to this class.
     */
    public static ObjectiveJobItem3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ObjectiveJobItem3Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_job_item3, parent, attachToParent, bindingComponent);
    }

    public static ObjectiveJobItem3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent and attachToParent false gives a detached root, which bind then
     * checks by tag.
     */
    public static ObjectiveJobItem3Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.objective_job_item3, null, false), bindingComponent);
    }

    public static ObjectiveJobItem3Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view inflated from a different layout, or one with no tag, throws RuntimeException here.
     */
    public static ObjectiveJobItem3Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/objective_job_item3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveJobItem3Binding(bindingComponent, view);
    }
}
