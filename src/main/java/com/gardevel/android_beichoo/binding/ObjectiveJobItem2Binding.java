/*
 * Binds one JobItem to a LinearLayout row whose TextView shows the job name, with a background
 * drawable that appears only when the item's click flag is set. Callers hand in the item through
 * setItem or setVariable. Each call sets a dirty bit and requests a rebind, and executeBindings
 * applies the pending bits in one pass. The dirty flags, guarded by the binding's own lock, are
 * the only state shared between the setters and that pass.
 */
package com.gardevel.android_beichoo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.JobItem;

/**
 * The item itself is not observed, so edits to a JobItem already set reach the views only after
 * setItem is called again or the binding is invalidated.
 */
public class ObjectiveJobItem2Binding extends android.databinding.ViewDataBinding {

    /**
     * Both are null since the layout has neither included layouts nor id-referenced views.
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
     * The count of 2 matches the two tagged views: index 0 is the LinearLayout root and index 1 is
     * the name TextView. Clearing their tags after capture and calling invalidateAll last makes
     * the first frame bind every expression.
     */
    public ObjectiveJobItem2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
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
     * Replaces any pending bits with 0x2, the full-rebind bit, which the 0x3 mask in
     * executeBindings accepts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The flags stay nonzero from any setter until executeBindings clears them.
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
     * Only the item id is handled. For any other id this returns false and nothing changes.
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
     * The item is stored before the bit is set, so a bind triggered by requestRebind reads the new
     * value. Bit 0x1 makes the next executeBindings pass its 0x3 check.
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
     * No local fields were registered, so field change events are never acted on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are read and reset under the lock, then the views are written outside it. A setter
     * that runs mid-bind sets a fresh bit and schedules another pass.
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

        // Both bit 0x1 from setItem and bit 0x2 from invalidateAll satisfy this mask. When the
        // flags are zero, the background and text stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, click stays false and the name stays null, so the background is
            // removed and the text is cleared.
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

            // A null drawable removes the background. The login_button drawable is applied only
            // when click is true.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.jobNameView, background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameView, ItemJobNameItem);
        }
    }

    public static ObjectiveJobItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid because DataBindingUtil creates this class for this layout.
     */
    public static ObjectiveJobItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ObjectiveJobItem2Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_job_item2, parent, attachToParent, bindingComponent);
    }

    public static ObjectiveJobItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then passes the root through bind for the tag check.
     */
    public static ObjectiveJobItem2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.objective_job_item2, null, false), bindingComponent);
    }

    public static ObjectiveJobItem2Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view inflated from this layout has this tag. Anything else, including an untagged
     * view, throws RuntimeException.
     */
    public static ObjectiveJobItem2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/objective_job_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveJobItem2Binding(bindingComponent, view);
    }
}
