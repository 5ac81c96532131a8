/*
 * Binds one JobItem to the eight views of the list_job_item layout. setSelf or setVariable stores
 * the item, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the object's lock, reads each job field once and writes the values into the
 * views. invalidateAll forces the same full pass, and the constructor calls it so the row is
 * filled on the first frame. The static inflate and bind methods check the layout and then build
 * an instance.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.JobItem;

public class JobItemBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so every view mapped below comes from a
     * binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout root;
    private final TextView name;
    private final TextView salary;
    private final TextView degree;
    private final TextView workYear;
    private final TextView address;
    private final CustomLabelLayout welfare;
    private final TextView publishTime;
    // variables
    private JobItem self;

    /**
     * Bit 0x1 marks a new item from setSelf and bit 0x2 a full invalidation; executeBindings acts
     * when either is set (mask 0x3). The all-bits-set start value is overwritten with 0x2 by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public JobItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills eight slots: slot 0 holds the root and slots 1 to 7 the tagged child
        // views, in the order they are read below; each view's binding tag is cleared once the
        // view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.salary = (TextView) bindings[2];
        this.salary.setTag(null);
        this.degree = (TextView) bindings[3];
        this.degree.setTag(null);
        this.workYear = (TextView) bindings[4];
        this.workYear.setTag(null);
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.welfare = (CustomLabelLayout) bindings[6];
        this.welfare.setTag(null);
        this.publishTime = (TextView) bindings[7];
        this.publishTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment replaces any pending 0x1 instead of adding to it, because 0x2 on
                // its own already passes the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, whether from setSelf or invalidateAll, counts as a pending
            // rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the self id is accepted; any other id returns false to say the variable does not
        // belong to this layout, and a value of the wrong type throws ClassCastException at the
        // cast.
        switch(variableId) {
            case 157 : // self
                setSelf((JobItem) variable);
                return true;
        }
        return false;
    }

    /**
     * The item is not registered for observation, so later changes to its fields appear only after
     * setSelf or invalidateAll is called again.
     */
    public void setSelf(JobItem self) {
        this.self = self;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    public JobItem getSelf() {
        return self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable slots are registered (the count passed to super is 0), so every
        // field-change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setSelf that arrives while
            // views are being written sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String selfMtime = null;
        java.lang.String selfName = null;
        java.lang.String selfWelfare = null;
        java.lang.String selfSalaryFrom = null;
        java.lang.String selfWorkYear = null;
        java.lang.String selfSalaryTo = null;
        java.lang.String selfDegreeFrom = null;
        java.lang.String selfAddress = null;
        com.gardevel.android_beichoo.dataModel.down.JobItem self = this.self;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local stays null, and each view is handed null instead of
                // keeping the previous item's values.
                if (self != null) {
                    // read self.mtime
                    selfMtime = self.getMtime();
                    // read self.name
                    selfName = self.getName();
                    // read self.welfare
                    selfWelfare = self.getWelfare();
                    // read self.salary_from
                    selfSalaryFrom = self.getSalary_from();
                    // read self.work_year
                    selfWorkYear = self.getWork_year();
                    // read self.salary_to
                    selfSalaryTo = self.getSalary_to();
                    // read self.degree_from
                    selfDegreeFrom = self.getDegree_from();
                    // read self.address
                    selfAddress = self.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, selfName);
            // Both ends of the salary range go to one adapter call, which fills the single salary
            // view.
            com.gardevel.android_beichoo.adapter2.BindingAdapters.convertSalary(this.salary, selfSalaryFrom, selfSalaryTo);
            TextViewBindingAdapter.setText(this.degree, selfDegreeFrom);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setWorkYear(this.workYear, selfWorkYear);
            TextViewBindingAdapter.setText(this.address, selfAddress);
            // The welfare value is passed to the custom label layout as one string.
            this.welfare.setTabArrays(selfWelfare);
            TextViewBindingAdapter.setText(this.publishTime, selfMtime);
        }
    }
    public static JobItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static JobItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The inflated layout must be list_job_item, or the cast to this binding fails.
        return (JobItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_job_item, root, attachToRoot, bindingComponent);
    }
    public static JobItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static JobItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and bind then checks the root's tag before the
        // binding is built.
        return bind(inflater.inflate(R.layout.list_job_item, null, false), bindingComponent);
    }
    public static JobItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static JobItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view is accepted only if its root carries this layout's tag; any other view, including
        // one with no tag, throws before any view mapping happens.
        if (!"layout/list_job_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobItemBinding(bindingComponent, view);
    }
}
