/*
 * Binds fragment_company_information_jobs and keeps its no-jobs panel in step with a
 * CompanyJobsViewModel. setCompanyInformationJobs, or setVariable with id 1, stores the model,
 * moves the change listener onto it in observable slot 0, sets a dirty bit and requests a rebind.
 * Later change events from the model set further bits through onJobsChange. executeBindings then
 * takes the collected bits under the object lock and sets noJobLayout's visibility from
 * isBeichooApp. The pull-to-refresh job list is only looked up; the binding never writes to it.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

/**
 * Binds fragment_company_information_jobs. noJobLayout is shown only when there is no view model
 * or it is not the beichoo app.
 */
public class CompanyInformationJobsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the job list is found by id, at index 2; the root and noJobLayout fill indexes 0
        // and 1 from their layout tags.
        sViewsWithIds.put(R.id.company_job_list, 2);
    }
    public final PullToRefreshRecyclerView companyJobList;
    private final FrameLayout rootLayout;
    private final LinearLayout noJobLayout;
    private com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel companyInformationJobs;
    /**
     * Bit 0x1 means the model was replaced or all its properties changed, 0x2 that property id 15
     * changed, and 0x4 a full invalidation. Starting at -1 forces the first pass.
     */
    private long mDirtyFlags = -1;

    public CompanyInformationJobsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.companyJobList = (PullToRefreshRecyclerView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noJobLayout = (LinearLayout) bindings[1];
        // noJobLayout keeps a field because executeBindings writes its visibility; clearing its
        // tag removes the marker mapBindings used.
        this.noJobLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                // A value of another type under id 1 throws ClassCastException here instead of
                // returning false.
                setCompanyInformationJobs((com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCompanyInformationJobs(com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel CompanyInformationJobs) {
        // Moves the listener from the previous model to this one; with null, the old listener is
        // only removed.
        updateRegistration(0, CompanyInformationJobs);
        this.companyInformationJobs = CompanyInformationJobs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable id 1 changed, then schedules a pass
        // rather than running one now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel getCompanyInformationJobs() {
        return companyInformationJobs;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onJobsChange((com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onJobsChange(com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel CompanyInformationJobs, int fieldId) {
        switch (fieldId) {
            // 0: all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property id 15 gets its own bit, but every bit lies inside the 0x7 mask, so any of
            // them refreshes the panel.
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one model even if the setter runs
        // meanwhile.
        com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel companyInformationJobs = this.companyInformationJobs;
        boolean booleanCompanyInformationJobsIsBeichooAppInvertedViewVISIBLEViewGONE = false;

        // All three dirty bits lead to the same single view update, hence one mask covering 0x1,
        // 0x2 and 0x4.
        if ((dirtyFlags & 0x7L) != 0) {


                // read !companyInformationJobs.beichooApp; without a view model it counts as not the beichoo app
                booleanCompanyInformationJobsIsBeichooAppInvertedViewVISIBLEViewGONE = companyInformationJobs == null || !companyInformationJobs.isBeichooApp();
            // The branch bits, 0x10 for shown and 0x8 for hidden, go into the local copy only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanCompanyInformationJobsIsBeichooAppInvertedViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setCompanyInformationJobs(null) the flags are 0x1, 0x1 & 0x7 is
            // nonzero, and the flag is true, so the panel becomes VISIBLE. A model whose
            // isBeichooApp returns true gives GONE, which also frees its space in the layout.
            this.noJobLayout.setVisibility(((booleanCompanyInformationJobsIsBeichooAppInvertedViewVISIBLEViewGONE) ? View.VISIBLE : View.GONE));
        }
    }
    public static CompanyInformationJobsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationJobsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CompanyInformationJobsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_company_information_jobs, root, attachToRoot, bindingComponent);
    }
    public static CompanyInformationJobsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationJobsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so no container layout params apply, and passes the
        // root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_company_information_jobs, null, false), bindingComponent);
    }
    public static CompanyInformationJobsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationJobsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws before a binding is
        // made.
        if (!"layout/fragment_company_information_jobs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInformationJobsBinding(bindingComponent, view);
    }
}
