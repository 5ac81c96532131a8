/*
 * Binds one JobItem to a LinearLayout of five text views: name, salary, degree, work years and
 * address. setJobsCompanyInformation, or setVariable with id 100, stores the item and raises a
 * dirty bit. executeBindings then reads six getters from the item, passes the two salary values to
 * BindingAdapters.convertSalary for the salary view, and sets the other four strings directly.
 * Instances are created through the inflate and bind factories, and the constructor triggers an
 * initial full bind.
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
import com.gardevel.android_beichoo.dataModel.down.JobItem;

public class CompanyInformationJobsItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final TextView nameText;
    private final TextView salaryText;
    private final TextView degreeText;
    private final TextView workYearText;
    private final TextView addressText;
    /**
     * 0x1 marks a new item and 0x2 a full invalidate; the starting -1 is replaced by 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1;
    private JobItem mJobsInfo;

    public CompanyInformationJobsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six views: index 0 is the root container and 1 through 5 are the text views, in the
        // order assigned below; changing the layout's view order would break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.salaryText = (TextView) bindings[2];
        this.salaryText.setTag(null);
        this.degreeText = (TextView) bindings[3];
        this.degreeText.setTag(null);
        this.workYearText = (TextView) bindings[4];
        this.workYearText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        setRootTag(root);
        // Makes sure the first bind runs, passing nulls to the views if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which under the 0x3 mask still recomputes
            // everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call or invalidation until the next executeBindings.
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
            case 100 :
                // Any object other than a JobItem makes this cast throw.
                setJobsCompanyInformation((JobItem) variable);
                break;
            default:
                // Unknown ids are refused without touching any state.
                variableSet = false;
        }
            return variableSet;
    }

    public void setJobsCompanyInformation(JobItem JobsCompanyInformation) {
        // Only the reference is kept, and no field of the item is observed, so later changes
        // inside the item appear only after the item is set again or the binding is invalidated.
        this.mJobsInfo = JobsCompanyInformation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public JobItem getJobsCompanyInformation() {
        return mJobsInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero was passed to super), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        String jobsCompanyInformationSalary_from = null;
        String jobsCompanyInformationDegree_from = null;
        String jobsCompanyInformationSalary_to = null;
        String jobsCompanyInformationWork_year = null;
        String jobsCompanyInformationAddress = null;
        String jobsCompanyInformationName = null;
        // The field is copied into a local so all six reads come from the same item even if the
        // field changes during the bind.
        JobItem jobsCompanyInformation = mJobsInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all six strings null, and the views below receive those nulls.
            if (jobsCompanyInformation != null) {
                // read jobsCompanyInformation.salary_from
                jobsCompanyInformationSalary_from = jobsCompanyInformation.getSalary_from();
                // read jobsCompanyInformation.degree_from
                jobsCompanyInformationDegree_from = jobsCompanyInformation.getDegree_from();
                // read jobsCompanyInformation.salary_to
                jobsCompanyInformationSalary_to = jobsCompanyInformation.getSalary_to();
                // read jobsCompanyInformation.work_year
                jobsCompanyInformationWork_year = jobsCompanyInformation.getWork_year();
                // read jobsCompanyInformation.address
                jobsCompanyInformationAddress = jobsCompanyInformation.getAddress();
                // read jobsCompanyInformation.name
                jobsCompanyInformationName = jobsCompanyInformation.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text view is written on every dirty pass, in the same block as the salary call,
            // so all five views reflect one item.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, jobsCompanyInformationName);
            // Salary is the only view built from two values; convertSalary receives the view and
            // both raw strings, which are null when no item is set.
            com.gardevel.android_beichoo.adapter2.BindingAdapters.convertSalary(this.salaryText, jobsCompanyInformationSalary_from, jobsCompanyInformationSalary_to);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, jobsCompanyInformationDegree_from);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workYearText, jobsCompanyInformationWork_year);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, jobsCompanyInformationAddress);
        }
    }



    public static CompanyInformationJobsItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationJobsItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.layout_company_information_jobs_item,
        // and the cast relies on that layout mapping to this class.
        return (CompanyInformationJobsItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_company_information_jobs_item, viewGroup, attachToRoot, bindingComponent);
    }
    public static CompanyInformationJobsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationJobsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_company_information_jobs_item, null, false), bindingComponent);
    }
    public static CompanyInformationJobsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationJobsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; otherwise a RuntimeException reports the tag it
        // found, which may be null.
        if (!"layout/layout_company_information_jobs_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reaching the constructor means the tag matched, so mapBindings can count on this
        // layout's six views.
        return new CompanyInformationJobsItemBinding(bindingComponent, view);
    }
}
