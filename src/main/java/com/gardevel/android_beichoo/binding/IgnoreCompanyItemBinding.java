/*
 * Binds the ignore_company_list_item layout. A single String, set through setIgnoreItem or
 * variable id 85, becomes the company name text, and the delete ImageView is exposed for the
 * caller to wire up. Nothing is observed, so the text changes only when the setter is called
 * again. Bit 0x2 marks a new string and 0x4 a full invalidation.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.IgnoreCompanyAdapter;

public class IgnoreCompanyItemBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes =null;
    /**
     * The delete button is found by its id at binding index 2 instead of by a tag, so it gets no
     * setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ignore_company_delete, 2);
    }
    // views
    private final android.widget.LinearLayout container;
    // variables
    private String ignoreItem;


    private long dirtyFlags = -1;
    public final android.widget.ImageView deleteButton;
    private final android.widget.TextView companyName;
    public IgnoreCompanyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, which matches an onFieldChange that handles nothing.
        super(bindingComponent, root, 0);
        // Three views: index 0 is the container, 1 the name text, and 2 the delete button found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteButton = (android.widget.ImageView) bindings[2];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.companyName = (android.widget.TextView) bindings[1];
        this.companyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x6 mask, so the first pass calls setText with whatever item is
            // set, or null if none has been set.
            dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 3 is reported as set but is stored nowhere, which matches the empty
            // setAdapter.
            case 3 :
                break;
            case 85 :
                setIgnoreItem((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // the adapter variable is accepted but not bound by this layout
    public void setAdapter(IgnoreCompanyAdapter adapter) {
    }
    public IgnoreCompanyAdapter getAdapter() {
        // Returns null in every case because setAdapter keeps nothing.
        return null;
    }
    public void setIgnoreItem(String ignoreItem) {
        // Only marks bit 0x2 here; the text itself is written on the next executeBindings.
        this.ignoreItem = ignoreItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public String getIgnoreItem() {
        return ignoreItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered for observation, so every field change is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so a setter that runs mid-pass schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ignoreItem = this.ignoreItem;

        // Example: after setIgnoreItem, 0x2 & 0x6 = 0x2 and the text updates; with flags of 0 the
        // write is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, ignoreItem);
        }
    }
    public static IgnoreCompanyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IgnoreCompanyItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.ignore_company_list_item, root, attachToRoot, bindingComponent);
    }
    public static IgnoreCompanyItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ignore_company_list_item, null, false), bindingComponent);
    }
    public static IgnoreCompanyItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from the list item layout.
        if (!"layout/ignore_company_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IgnoreCompanyItemBinding(bindingComponent, view);
    }
}
