/*
 * Binds a single String to the one label inside a LinearLayout. setText, or setVariable with id
 * 169, stores the string and raises a dirty bit. executeBindings then clears the bits under the
 * lock and writes the string to the label. The constructor schedules the first bind, and the
 * inflate and bind factories create instances.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;

public class JobDetailsTagItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final TextView tagLabel;
    /**
     * 0x1 marks a new string and 0x2 a full refresh; the -1 is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;
    private String mText;

    public JobDetailsTagItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views: the root container at index 0 and the label at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tagLabel = (TextView) bindings[1];
        this.tagLabel.setTag(null);
        setRootTag(root);
        // Makes sure the label is written once even if setText is never called, in which case it
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        switch(variableId) {
            case 169 :
                // A non-String value makes this cast throw.
                setText((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setText(String Text) {
        // Several calls before a bind collapse into one write of the last string.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were given to super, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a concurrent setText for the
            // following pass.
            mDirtyFlags = 0;
        }
        String textValue = null;
        // The field is read after the lock is released, so a string set during this pass may
        // already appear here; its raised bit still triggers one more pass.
        textValue = mText;


        if ((dirtyFlags & 0x3L) != 0) {


            // When no string has been set, null is passed to the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagLabel, textValue);
        }
    }



    public static JobDetailsTagItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static JobDetailsTagItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JobDetailsTagItemBinding)DataBindingUtil.inflate(inflater, R.layout.job_details_tag_item, viewGroup, attachToRoot, bindingComponent);
    }
    public static JobDetailsTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static JobDetailsTagItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.job_details_tag_item, null, false), bindingComponent);
    }
    public static JobDetailsTagItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static JobDetailsTagItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this literal is accepted; anything else throws with the tag it
        // found.
        if (!"layout/job_details_tag_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobDetailsTagItemBinding(bindingComponent, view);
    }
}
