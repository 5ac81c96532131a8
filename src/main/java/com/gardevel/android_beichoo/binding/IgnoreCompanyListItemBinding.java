/*
 * Binds one list row that shows a single string in a text view. A caller creates the row through
 * the static inflate or bind factories, then passes the string in through setAddCompanyItem or
 * through setVariable with id 5. Each setter sets a dirty bit and asks for a rebind, and
 * executeBindings later copies the string into the text view when the matching bits are set. The
 * bits in mDirtyFlags are the only shared state: 0x1 means the string changed and 0x4 means
 * everything must be redrawn.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.StringListAdapter;

public class IgnoreCompanyListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    private String addCompanyItem;
    /**
     * Pending-change bits, guarded by this object's monitor. The field starts at -1 (all bits set)
     * and invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView addCompanyText;

    static {
        sViewsWithIds = null;
    }

    public IgnoreCompanyListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // Fills slots 0 and 1 with the root and the text view, and there is no id map for untagged
        // views. The constructor then clears the binding tags on both views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sBindingComponent, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addCompanyText = (TextView) bindings[1];
        this.addCompanyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-redraw bit and falls inside the 0x5 mask in executeBindings. The
                // first pass therefore writes the text even before any string arrives, and sets it
                // to null in that case.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4 :
                return true;
            case 5 :
                setAddCompanyItem((String) variable);
                return true;
        }
        return false;
    }

    public void setAddCompanyAdapter(StringListAdapter IgnoreCompanyAdapter) {
    }
    public StringListAdapter getAddCompanyAdapter() {
        return null;
    }

    public void setAddCompanyItem(String IgnoreCompanyItem) {
        this.addCompanyItem = IgnoreCompanyItem;
        synchronized(this) {
            // Bit 0x1 also falls inside the 0x5 mask, so the next pass rewrites the text with the
            // new string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public String getAddCompanyItem() {
        return addCompanyItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addCompanyItem = this.addCompanyItem;
        // Example: after one setAddCompanyItem call, dirtyFlags is 0x1 and 0x1 & 0x5 = 0x1, so the
        // text is set. With dirtyFlags 0 the view is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.addCompanyText, addCompanyItem);
        }
    }
    public static IgnoreCompanyListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (IgnoreCompanyListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.add_ignore_company_list_item, container, attachToParent, bindingComponent);
    }
    public static IgnoreCompanyListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the row with no parent and without attaching it, then checks the root's tag in
        // bind.
        return bind(inflater.inflate(R.layout.add_ignore_company_list_item, null, false), bindingComponent);
    }
    public static IgnoreCompanyListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other view, including
        // one with no tag, throws a RuntimeException.
        if (!"layout/add_ignore_company_list_item_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new IgnoreCompanyListItemBinding(bindingComponent, view);
    }
}
