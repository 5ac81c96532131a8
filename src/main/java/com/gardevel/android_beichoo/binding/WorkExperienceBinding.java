/*
 * Shows one ExperienceBean as a list item: the company, a period text built as start-end, and a
 * details line that disappears when details is null. setWork stores the bean and sets dirty bit
 * 0x1, invalidateAll sets 0x2, and either bit makes the next executeBindings read the bean once
 * and write all three TextViews. The bean is not observed, so changes inside an already set bean
 * show only after setWork or invalidateAll is called again. The static inflate and bind helpers
 * are the entry points, and they insist on this layout's root tag.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;

public class WorkExperienceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout layout;
    /**
     * All three TextViews are public; only the root layout stays private.
     */
    public final TextView detailsView;
    public final TextView companyView;
    public final TextView periodView;
    // variables
    private ExperienceBean work;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a concurrent setWork
        // survive for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // A null work bean leaves every string null, so the company shows null text and the
            // details view is hidden.
            com.gardevel.android_beichoo.dataModel.down.ExperienceBean work = this.work;
            int workDetailsJavaLangObjectNullViewVISIBLEVi = 0;
        java.util.List<java.lang.String> workPeriod = null;
        java.lang.String workDetails = null;
        java.lang.String workPeriodGetItem0PlusThePlusSign = null;
        java.lang.String workPeriodGetItem1 = null;
        int workDetailsJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String workPeriodGetItem0 = null;
        java.lang.String workCompany = null;

        // Mask 0x3 covers 0x1 from setWork and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


            if (work != null) {
                // read work.period
                workPeriod = work.getPeriod();
                // read work.company
                workCompany = work.getCompany();
                // read work.details
                workDetails = work.getDetails();
            }


            // A non-null period must hold at least two entries, or get(1) throws
            // IndexOutOfBoundsException; a null list leaves both items null.
            if (workPeriod != null) {
                // read work.period.get(0)
                workPeriodGetItem0 = workPeriod.get(0);
                // read work.period.get(1)
                workPeriodGetItem1 = workPeriod.get(1);
            }
            // read (work.details) == null
            boolean workDetailsJavaLangObjectNull = false;
            // read (work.details) == null ? View.GONE : View.VISIBLE
            int workDetailsJavaLangObjectNullViewGONEViewVISIBLE1 = 0;

            // Only a null details string hides the view; an empty string still counts as present
            // and stays VISIBLE.
            workDetailsJavaLangObjectNull = (workDetails) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (workDetailsJavaLangObjectNull) {
                        // Bit 0x8 or 0x4 records the branch on the local copy only and lies
                        // outside the 0x3 mask used below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (work.details) == null ? View.GONE : View.VISIBLE
                workDetailsJavaLangObjectNullViewGONEViewVISIBLE1 = ((workDetailsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // Copies the visibility out of the inner block so the view-update block can read it.
            workDetailsJavaLangObjectNullViewVISIBLEVi = workDetailsJavaLangObjectNullViewGONEViewVISIBLE1;
            // read work.period.get(0) + "-"
            workPeriodGetItem0PlusThePlusSign = workPeriodGetItem0 + "-";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, workDetails);
            this.detailsView.setVisibility(workDetailsJavaLangObjectNullViewVISIBLEVi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, workCompany);
            // Concatenation renders null parts as null: a period of [2012, 2014] shows 2012-2014,
            // and a null period shows null-null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodView, ((workPeriodGetItem0PlusThePlusSign) + (workPeriodGetItem1)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WorkExperienceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, because the work bean is never registered.
        super(bindingComponent, root, 0);
        // Maps four views by binding index: 0 is the root layout, 1 the period, 2 the company and
        // 3 the details.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.detailsView = (TextView) bindings[3];
        this.detailsView.setTag(null);
        this.companyView = (TextView) bindings[2];
        this.companyView.setTag(null);
        this.periodView = (TextView) bindings[1];
        this.periodView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit, including 0x1 from setWork, is still unconsumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 188: variable id of "work"
        if (188 == variableId) {
            setWork((com.gardevel.android_beichoo.dataModel.down.ExperienceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWork(com.gardevel.android_beichoo.dataModel.down.ExperienceBean work) {
        // Stores the bean without observing it; the 0x1 bit and the rebind request below carry the
        // change to the views.
        this.work = work;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.dataModel.down.ExperienceBean getWork() {
        return work;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    public static WorkExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates other_workexperience_item, optionally attached to root as attachToRoot says.
        return android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.other_workexperience_item, root, attachToRoot, bindingComponent);
    }
    public static WorkExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkExperienceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.other_workexperience_item, null, false), bindingComponent);
    }
    public static WorkExperienceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkExperienceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; anything else, null included, throws
        // RuntimeException before the constructor runs.
        if (!"layout/other_workexperience_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkExperienceBinding(bindingComponent, view);
    }
}
