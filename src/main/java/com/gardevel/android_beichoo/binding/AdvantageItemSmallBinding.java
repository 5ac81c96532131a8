/*
 * Binds the advantage_item_small layout to one String variable and shows it in a TextView. A
 * caller gets an instance from inflate or bind, then sets the text with setItem or setVariable,
 * and executeBindings later copies the string into the view. A long bitmask of dirty flags records
 * what changed between a setter call and the next rebind: bit 0x1 for item and bit 0x2 for a full
 * refresh. Every read and write of the bitmask holds the instance lock.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvantageItemSmallBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Both tables are null because this layout includes no other layouts and binds no views by id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    private final TextView itemText;
    // variables
    private String item;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdvantageItemSmallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has one slot, and index 0 holds the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.itemText = (TextView) bindings[0];
        // Clears the layout tag now that the view has been mapped into the bindings array.
        this.itemText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the text even if setItem is
        // never called; item is then still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x2 is enough on its own: executeBindings tests
            // mask 0x3, which includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id matches the one setItem reports through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        switch(variableId) {
            case 95 :
                setItem((String) variable);
                return true;
        }
        return false;
    }

    public void setItem(String Item) {
        // The field is written before the flag is raised, so the pass that sees the flag also
        // reads the new string.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public String getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed objects, so no field change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass raises a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = this.item;
        // Mask 0x3 is item or full refresh; for example, right after invalidateAll the flags are
        // 0x2, 0x2 & 0x3 is non-zero, and the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, item);
        }
    }

    public static AdvantageItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdvantageItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdvantageItemSmallBinding)android.databinding.DataBindingUtil.inflate(inflater,
                com.gardevel.android_beichoo.R.layout.advantage_item_small, root, attachToRoot, bindingComponent);
    }
    public static AdvantageItemSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdvantageItemSmallBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then hands the root to
        // bind for the tag check.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.advantage_item_small, null, false), bindingComponent);
    }
    public static AdvantageItemSmallBinding bind(View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdvantageItemSmallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view fails at once,
        // and its tag appears in the message.
        if (!"layout/advantage_item_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdvantageItemSmallBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
