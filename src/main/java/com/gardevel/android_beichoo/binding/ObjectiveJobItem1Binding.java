/*
 * Binds one JobItem to a row whose single TextView shows the job name, with a text color chosen by
 * the item's click flag. setItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears the dirty bits under the lock, reads the item and writes
 * the text and color. The dirty bits are the only state shared between the setters and the binding
 * pass, so every change must set a bit before it asks for a rebind.
 */
package com.gardevel.android_beichoo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.JobItem;

/**
 * The JobItem is read only when setItem or invalidateAll marks the binding dirty, so a change made
 * inside an existing JobItem appears only after setItem is called again.
 */
public class ObjectiveJobItem1Binding extends android.databinding.ViewDataBinding {

    /**
     * Both are null because this layout has no included layouts and no views referenced by id, so
     * mapBindings collects only the tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView jobNameView;
    private final android.widget.RelativeLayout root;
    // variables
    private JobItem item;

    // runtime flags
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and returns the 2 tagged views: index 0 is the RelativeLayout and
     * index 1 is the name TextView. Their tags are cleared once captured. invalidateAll then
     * schedules the first full bind, which replaces the initial -1 dirty value with 0x2.
     */
    public ObjectiveJobItem1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.jobNameView = (android.widget.TextView) bindings[1];
        this.jobNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything. It falls inside the 0x3 mask that executeBindings checks,
     * so text and color are written even if no item was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidation until executeBindings resets the flags to zero.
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
     * Returns false for any id other than the item variable, so a caller can tell that the
     * variable does not belong to this layout. A value of another type throws ClassCastException
     * at the cast.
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
     * Bit 0x1 must be set before the rebind request, or the next executeBindings would fail the
     * 0x3 check and skip the view writes. The notification uses the same id that setVariable maps
     * to item.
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
     * No fields are registered for observation, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the bits in one locked step means a setter that runs during the bind
     * marks the flags again and causes another pass, so its change is not lost.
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

        int textColor = 0;

        // Example: on a fresh binding, setItem leaves the flags at 0x2|0x1 = 0x3, which passes.
        // After a completed bind with no new call the flags are 0, and all view writes are
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves click false and the name null, so the text is cleared and the
            // unclicked color is used.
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

            // read item.click ? @color/yellow_main : @color/three
            textColor = ((ItemClickItem) ? (android.databinding.DynamicUtil.getColorFromResource(jobNameView, R.color.yellow_main)) : (android.databinding.DynamicUtil.getColorFromResource(jobNameView, R.color.three)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The color comes from resources through the TextView: yellow_main when clicked and
            // three otherwise.
            this.jobNameView.setTextColor(textColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameView, ItemJobNameItem);
        }
    }

    public static ObjectiveJobItem1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds its binding. The cast holds only because this
     * layout maps to this class.
     */
    public static ObjectiveJobItem1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ObjectiveJobItem1Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_job_item1, parent, attachToParent, bindingComponent);
    }

    public static ObjectiveJobItem1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied. bind then checks the root
     * tag.
     */
    public static ObjectiveJobItem1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.objective_job_item1, null, false), bindingComponent);
    }

    public static ObjectiveJobItem1Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry this layout's tag. Any other view, including one with no tag, throws
     * before a binding is built.
     */
    public static ObjectiveJobItem1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/objective_job_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveJobItem1Binding(bindingComponent, view);
    }
}
