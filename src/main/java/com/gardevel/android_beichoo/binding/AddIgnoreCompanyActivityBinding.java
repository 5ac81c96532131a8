/*
 * Binds the add-ignore-company screen's views to an IgnoreCompanyPresenter through Android data
 * binding. The static inflate and bind methods build an instance from a layout whose root tag must
 * match. The constructor pulls four views out of the inflated tree and marks everything dirty.
 * Setting the presenter raises a dirty bit and asks for a rebind. executeBindings then wires the
 * clear button's click to the presenter's clean method and moves the presenter's text watcher onto
 * the edit field, with dirty bits read and written under the instance lock.
 */
package com.gardevel.android_beichoo.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.IgnoreCompanyPresenter;

public class AddIgnoreCompanyActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the list is found by its view id, at slot 3 of the four-slot array; slots 0 to 2
        // are views carrying binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_ignore_company_list, 3);
    }
    public final ImageView cleanButton;
    public final ListView companyList;
    public final EditText companyEdit;
    private final LinearLayout rootLayout;
    // variables
    private IgnoreCompanyPresenter mAddIgnoreCompany;
    private CleanClickListener mCleanClickListener;
    private TextWatcher mBoundTextChange;

    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AddIgnoreCompanyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cleanButton = (ImageView) bindings[2];
        // Binding tags are cleared once the views are mapped; the list, found by id, is not
        // touched.
        this.cleanButton.setTag(null);
        this.companyList = (ListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyEdit = (EditText) bindings[1];
        this.companyEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x2 alone makes executeBindings redo all its work,
            // since it tests the 0x3 mask.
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
        // Only id 6 is accepted; any other id returns false and the value is ignored without a
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setAddIgnoreCompany((IgnoreCompanyPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddIgnoreCompany(IgnoreCompanyPresenter AddIgnoreCompany) {
        // The presenter is stored before bit 0x1 is raised, so the pass scheduled by requestRebind
        // sees the new value.
        this.mAddIgnoreCompany = AddIgnoreCompany;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public IgnoreCompanyPresenter getAddIgnoreCompany() {
        return mAddIgnoreCompany;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this binding is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a change made during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher addIgnoreCompanyTextChange = null;
        IgnoreCompanyPresenter addIgnoreCompany = mAddIgnoreCompany;
        AddIgnoreCompanyActivityBinding.CleanClickListener addIgnoreCompanyClean = null;


        if ((dirtyFlags & 0x3L) != 0) {


            // With a null presenter both locals stay null, so the block below clears the click
            // listener and detaches the old watcher without adding one.
            if (addIgnoreCompany != null) {
                // read addIgnoreCompany.clean(View)
                {
                    // One listener object is reused across passes; setValue only retargets it at
                    // the current presenter.
                    if (mCleanClickListener == null) {
                        mCleanClickListener = new AddIgnoreCompanyActivityBinding.CleanClickListener();
                    }
                    addIgnoreCompanyClean = mCleanClickListener.setValue(addIgnoreCompany);
                }
                // read addIgnoreCompany.textChange
                addIgnoreCompanyTextChange = addIgnoreCompany.textChange();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cleanButton.setOnClickListener(addIgnoreCompanyClean);
            // The previous watcher is removed first; otherwise every rebind would stack another
            // watcher on the field and each edit would fire all of them.
            if (mBoundTextChange != null) {
                this.companyEdit.removeTextChangedListener(mBoundTextChange);
            }
            mBoundTextChange = addIgnoreCompanyTextChange;
            if (addIgnoreCompanyTextChange != null) {
                this.companyEdit.addTextChangedListener(addIgnoreCompanyTextChange);
            }
        }
    }

    public static AddIgnoreCompanyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AddIgnoreCompanyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddIgnoreCompanyActivityBinding>inflate(inflater, R.layout.add_ignore_company_activity, root, attachToRoot, bindingComponent);
    }

    public static AddIgnoreCompanyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AddIgnoreCompanyActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.add_ignore_company_activity, null, false), bindingComponent);
    }

    public static AddIgnoreCompanyActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AddIgnoreCompanyActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, such as one whose tag is null or belongs to
        // another layout, is rejected with a RuntimeException.
        if (!"layout/add_ignore_company_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddIgnoreCompanyActivityBinding(bindingComponent, view);
    }

    // Callback Impls
    public static class CleanClickListener implements View.OnClickListener {
        private IgnoreCompanyPresenter addIgnoreCompany;

        public CleanClickListener setValue(IgnoreCompanyPresenter value) {
            addIgnoreCompany = value;
            // Returning null for a null presenter would let a caller hand the result straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings only calls setValue with a non-null presenter, so the field is set
            // whenever this listener is attached.
            this.addIgnoreCompany.clean(arg0);
        }
    }
}
