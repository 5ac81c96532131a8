/*
 * Binds the ignore_company_activity layout to an IgnoreCompanyViewModel. The model's adapter feeds
 * the company ListView, its hasIgnoreCompany flag switches between the list and the empty layout,
 * and the add button sends clicks to the model. Setters and model change callbacks only OR bits
 * into dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes values to the views. Bit 0x1 marks a new model or a whole-model change, 0x2
 * a change of field 72, and 0x4 a full invalidation, so a field 72 change alone refreshes
 * visibility but not the adapter or the listener.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

import com.gardevel.android_beichoo.viewmodel.IgnoreCompanyViewModel;

public class IgnoreCompanyActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null: this layout has no included layouts and no views that are located by id
     * alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds =null;

    // views
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout emptyLayout;
    public final android.widget.ListView companyList;
    // variables
    private IgnoreCompanyViewModel ignoreModel;
    // listeners
    private AddIgnoreCompanyListener addListener;


    /**
     * Holds the pending-change bits; the -1 lasts only until the constructor's invalidateAll sets
     * 0x4.
     */
    private long dirtyFlags = -1;
    private final android.widget.Button addButton;
    public IgnoreCompanyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, local field id 0, which setIgnore uses.
        super(bindingComponent, root, 1);
        // mapBindings collects four views: index 0 is the content layout, 1 the empty layout, 2
        // the add button and 3 the list; each tag is then cleared after the lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.companyList = (android.widget.ListView) bindings[3];
        this.companyList.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.addButton = (android.widget.Button) bindings[2];
        this.addButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 falls inside both the 0x5 and 0x7 masks, so the next
            // pass rebinds the adapter, the listener and the visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x4, means executeBindings still has work to do.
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
            // Only variable id 83 is handled; any other id returns false, which tells the caller
            // the variable was not taken.
            case 83 :
                setIgnore((IgnoreCompanyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIgnore(IgnoreCompanyViewModel ignore) {
        // Registers the new model in slot 0 so that its property changes arrive at onFieldChange
        // as local field id 0.
        updateRegistration(0, ignore);
        this.ignoreModel = ignore;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public IgnoreCompanyViewModel getIgnore() {
        return ignoreModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIgnore((IgnoreCompanyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIgnore(IgnoreCompanyViewModel Ignore, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole model changed, so it sets the same bit as a newly
            // set model.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 72 only sets 0x2, which the 0x7 mask catches but the 0x5 mask does not.
            case 72: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so changes that arrive during the pass set fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int companyListViewVISIBLEGONE = 0;
        boolean hasIgnoreCompany = false;
        com.gardevel.android_beichoo.viewmodel.IgnoreCompanyViewModel ignoreModel = this.ignoreModel;
        int emptyLayoutemptyLayoutVISIBLE = 0;
        AddIgnoreCompanyListener addListenerGetAddListenerValue = null;
        com.gardevel.android_beichoo.adapter.IgnoreCompanyAdapter ignoreModelIgnoreCompanyAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the adapter stays null and hasIgnoreCompany stays false, so
                // the list is hidden and the empty layout is shown.
                if (ignoreModel != null) {
                    // read ignore.ignoreCompanyAdapter
                    ignoreModelIgnoreCompanyAdapter = ignoreModel.ignoreCompanyAdapter;
                    // read ignore.hasIgnoreCompany
                    hasIgnoreCompany = ignoreModel.isHasIgnoreCompany();
                }
            // The single listener instance is created once and then repointed at the current
            // model. With a null model the local stays null, so the button's click handler is
            // cleared.
            if((dirtyFlags & 0x5L) != 0 && ignoreModel != null) {

                    if(addListener == null) {
                        addListener = new AddIgnoreCompanyListener();
                    }


                        // read ignore.toAddIgnoreCompany(view)
                    addListenerGetAddListenerValue = addListener.setValue(ignoreModel);

            }
                if((dirtyFlags & 0x7L) != 0) {
                    if(hasIgnoreCompany) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // companyListView.VISIBLE : GONE
                companyListViewVISIBLEGONE = ((hasIgnoreCompany) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // emptyLayout.GONE : VISIBLE
                emptyLayoutemptyLayoutVISIBLE = ((hasIgnoreCompany) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: setIgnore(m) sets 0x1, and 0x1 & 0x5 is nonzero, so the adapter and the
        // listener are rebound. A field 72 change gives 0x2 & 0x5 = 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            this.companyList.setAdapter(ignoreModelIgnoreCompanyAdapter);
            this.addButton.setOnClickListener(addListenerGetAddListenerValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views get opposite values: hasIgnoreCompany true gives the list VISIBLE and
            // the empty layout GONE, and false gives the reverse.
            this.companyList.setVisibility(companyListViewVISIBLEGONE);
            this.emptyLayout.setVisibility(emptyLayoutemptyLayoutVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class AddIgnoreCompanyListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.IgnoreCompanyViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener instead of one that would
         * call into a null model.
         */
        public AddIgnoreCompanyListener setValue(IgnoreCompanyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null; executeBindings only calls setValue when the model
            // is non-null.
            this.value.toAddIgnoreCompany(arg0);
        }
    }
    public static IgnoreCompanyActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and inflates through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IgnoreCompanyActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.ignore_company_activity, root, attachToRoot, bindingComponent);
    }
    public static IgnoreCompanyActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent view and then checks the root tag through bind.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.ignore_company_activity, null, false), bindingComponent);
    }
    public static IgnoreCompanyActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IgnoreCompanyActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws instead of
        // being bound.
        if (!"layout/ignore_company_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IgnoreCompanyActivityBinding(bindingComponent, view);
    }
}
