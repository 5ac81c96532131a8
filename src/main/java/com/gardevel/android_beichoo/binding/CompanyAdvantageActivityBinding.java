/*
 * Binds a JobTagFilter to three TagFlowLayout views, giving each its tag adapter and its tag-click
 * listener, both read from the filter. setCompanyAdvantage observes the filter at slot 0, and
 * onCompanyAdvantageChanged turns each change notice into one of six per-property bits.
 * executeBindings reads and clears the bits under a lock and pushes only the changed adapters and
 * listeners to their views. The static inflate and bind methods create an instance from the
 * me_company_advantage_activity layout.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.tagflowlayout.TagAdapter;
import com.gardevel.android_beichoo.tagflowlayout.TagFlowLayout;
import com.gardevel.android_beichoo.viewmodel.JobTagFilter;

public class CompanyAdvantageActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The max-hint text carries no binding tag, so it is found by id and placed in slot 4,
        // after the tagged root and the three tag flows.
        sViewsWithIds.put(R.id.tv_maxHint, 4);
    }

    // views
    public final TextView maxHintText;
    private final LinearLayout rootLayout;
    private final TagFlowLayout salaryTagFlow;
    private final TagFlowLayout welfareTagFlow;
    private final TagFlowLayout companyTagFlow;

    /**
     * The filter that supplies the adapters and listeners; when it is null, the three flows are
     * set to null values on the next pass.
     */
    private JobTagFilter companyAdvantage;

    public CompanyAdvantageActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed field, the filter, at slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.salaryTagFlow = (TagFlowLayout) bindings[1];
        this.salaryTagFlow.setTag(null);
        this.welfareTagFlow = (TagFlowLayout) bindings[2];
        this.welfareTagFlow.setTag(null);
        this.companyTagFlow = (TagFlowLayout) bindings[3];
        this.companyTagFlow.setTag(null);
        // The max-hint text is id-mapped rather than tagged, so its tag is left as it is.
        this.maxHintText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to 0x80.
     * Bits: 0x1 filter, 0x2 salary adapter, 0x4 salary listener, 0x8 welfare adapter, 0x10 welfare
     * listener, 0x20 company adapter, 0x40 company listener, 0x80 all.
     */
    private long mDirtyFlags = -1L;

    /**
     * 0x80 is part of every mask used in executeBindings, so each view setter runs on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Only id 26 is handled, and its value must be a JobTagFilter; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 26 :
                setCompanyAdvantage((JobTagFilter) variable);
                return true;
                }
        return false;
    }

    /**
     * Moves the observer to the new filter, marks 0x1, announces id 26 and schedules a rebind.
     * With null, the next pass sets null adapters and listeners on all three flows.
     */
    public void setCompanyAdvantage(JobTagFilter companyAdvantage) {
        updateRegistration(0, companyAdvantage);
        this.companyAdvantage = companyAdvantage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public JobTagFilter getCompanyAdvantage() {
        return companyAdvantage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onCompanyAdvantageChanged((JobTagFilter) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets exactly one bit so that only its view setter runs; id 0 marks
     * the whole filter, and unknown ids return false with no bit set.
     */
    private boolean onCompanyAdvantageChanged(JobTagFilter companyAdvantage, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // companyTagAdapter
            case 33 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            // companyTagClickListener
            case 34 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            // salaryTagAdapter
            case 154 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            // salaryTagClickListener
            case 155 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            // welfareTagAdapter
            case 186 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            // welfareTagClickListener
            case 187 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Each mask combines one property bit with 0x1 and 0x80; for example, 0x83 means the salary
     * adapter, the whole filter, or all. A notice with id 155 sets only 0x4, so only the salary
     * click listener is read and set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means notices that arrive during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values start null; a null filter leaves them null, and the setters below hand that null
        // to the views.
        TagFlowLayout.OnTagClickListener companyTagFlowlayoutCompanyTagClickListener = null;
        JobTagFilter companyAdvantage = this.companyAdvantage;
        TagAdapter<TagCheckItem> welfareTagFlowlayoutWelfareTagAdapter = null;
        TagFlowLayout.OnTagClickListener welfareTagFlowlayoutWelfareTagClickListener = null;
        TagAdapter<TagCheckItem> companyTagFlowlayoutCompanyTagAdapter = null;
        TagFlowLayout.OnTagClickListener salaryTagFlowlayoutSalaryTagClickListener = null;
        TagAdapter<TagCheckItem> salaryTagFlowlayoutSalaryTagAdapter = null;

        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0x83L) != 0) {
                        if (companyAdvantage != null) {
                            // read companyAdvantage.salaryTagAdapter
                            salaryTagFlowlayoutSalaryTagAdapter = companyAdvantage.getSalaryTagAdapter();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (companyAdvantage != null) {
                            // read companyAdvantage.companyTagClickListener
                            companyTagFlowlayoutCompanyTagClickListener = companyAdvantage.getCompanyTagClickListener();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (companyAdvantage != null) {
                            // read companyAdvantage.welfareTagAdapter
                            welfareTagFlowlayoutWelfareTagAdapter = companyAdvantage.getWelfareTagAdapter();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (companyAdvantage != null) {
                            // read companyAdvantage.welfareTagClickListener
                            welfareTagFlowlayoutWelfareTagClickListener = companyAdvantage.getWelfareTagClickListener();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (companyAdvantage != null) {
                            // read companyAdvantage.companyTagAdapter
                            companyTagFlowlayoutCompanyTagAdapter = companyAdvantage.getCompanyTagAdapter();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                        if (companyAdvantage != null) {
                            // read companyAdvantage.salaryTagClickListener
                            salaryTagFlowlayoutSalaryTagClickListener = companyAdvantage.getSalaryTagClickListener();
                        }
                }
        }
        // The setters reuse the masks of the reads, so a view is touched only when its value was
        // just read in this pass.
        if ((dirtyFlags & 0x83L) != 0) {
                this.salaryTagFlow.setAdapter(salaryTagFlowlayoutSalaryTagAdapter);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                this.salaryTagFlow.setOnTagClickListener(salaryTagFlowlayoutSalaryTagClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                this.welfareTagFlow.setAdapter(welfareTagFlowlayoutWelfareTagAdapter);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                this.welfareTagFlow.setOnTagClickListener(welfareTagFlowlayoutWelfareTagClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                this.companyTagFlow.setAdapter(companyTagFlowlayoutCompanyTagAdapter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.companyTagFlow.setOnTagClickListener(companyTagFlowlayoutCompanyTagClickListener);
        }
    }
    public static CompanyAdvantageActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompanyAdvantageActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CompanyAdvantageActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.me_company_advantage_activity, root, attachToRoot, bindingComponent);
    }
    public static CompanyAdvantageActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompanyAdvantageActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.me_company_advantage_activity, null, false), bindingComponent);
    }
    public static CompanyAdvantageActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompanyAdvantageActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/me_company_advantage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyAdvantageActivityBinding(bindingComponent, view);
    }
}
