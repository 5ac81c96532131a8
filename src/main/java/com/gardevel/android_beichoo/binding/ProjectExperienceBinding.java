/*
 * Shows one ProjectBean as a list item: the project name, a period text built as start-end, and a
 * details line that is hidden when details is null. setProject stores the bean, sets dirty bit 0x1
 * and requests a rebind; executeBindings then reads the bean once and writes all three TextViews.
 * The bean is not registered as an observable, so edits made inside a bean that is already set
 * appear only after setProject or invalidateAll runs again.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.dataModel.down.ProjectBean;

public class ProjectExperienceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout layout;
    /**
     * detailsView and projectView are public, while periodView stays private.
     */
    public final TextView detailsView;
    private final TextView periodView;
    public final TextView projectView;
    // variables
    private ProjectBean project;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setProject call during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The locals start as null or 0; a null project therefore leaves details null, which
            // hides the details view.
            int projectDetailsViewVISIBLEGONE = 0;
        java.util.List<java.lang.String> projectPeriod = null;
        java.lang.String projectPeriodGetItem1 = null;
        java.lang.String projectPeriodGetItem0 = null;
        java.lang.String projectDetails = null;
        java.lang.String projectProject = null;
        java.lang.String projectPeriodGetItem0PlusThePlusSign = null;
        com.gardevel.android_beichoo.dataModel.down.ProjectBean project = this.project;

        // Mask 0x3 covers 0x1 from setProject and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


            if (project != null) {
                // read project.details
                projectDetails = project.getDetails();
                // read project.period
                projectPeriod = project.getPeriod();
                // read project.project
                projectProject = project.getProject();
            }


            // read (project.details) == null
            boolean projectDetailsJavaLangObjectNull = false;
            // read (project.details) == null ? View.GONE : View.VISIBLE
            int projectDetailsViewVISIBLEGONE1 = 0;

            // Only a null details string selects GONE; any other string, an empty one included,
            // selects VISIBLE.
            projectDetailsJavaLangObjectNull = (projectDetails) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (projectDetailsJavaLangObjectNull) {
                        // The chosen branch is recorded as bit 0x8 or 0x4 on the local copy only;
                        // neither bit lies inside the 0x3 mask.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (project.details) == null ? View.GONE : View.VISIBLE
                projectDetailsViewVISIBLEGONE1 = ((projectDetailsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // A period list, when present, needs at least two entries, because get(1) throws
                // IndexOutOfBoundsException otherwise; a null list leaves both items null.
                if (projectPeriod != null) {
                    // read project.period.get(1)
                    projectPeriodGetItem1 = projectPeriod.get(1);
                    // read project.period.get(0)
                    projectPeriodGetItem0 = projectPeriod.get(0);
                }

            projectDetailsViewVISIBLEGONE = projectDetailsViewVISIBLEGONE1;
            // read project.period.get(0) + "-"
            projectPeriodGetItem0PlusThePlusSign = projectPeriodGetItem0 + "-";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // String concatenation turns a null part into the text null: a period of [2015.03,
            // 2017.06] shows 2015.03-2017.06, and a null period shows null-null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodView, ((projectPeriodGetItem0PlusThePlusSign) + (projectPeriodGetItem1)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, projectDetails);
            // Visibility is set right after the text, so a missing description takes no space in
            // the item.
            this.detailsView.setVisibility(projectDetailsViewVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectView, projectProject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ProjectExperienceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, matching onFieldChange, which never reacts.
        super(bindingComponent, root, 0);
        // Maps four views by binding index: 0 is the root layout, 1 the period, 2 the project name
        // and 3 the details.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.periodView = (TextView) bindings[1];
        this.periodView.setTag(null);
        this.detailsView = (TextView) bindings[3];
        this.detailsView.setTag(null);
        this.projectView = (TextView) bindings[2];
        this.projectView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the next pass rewrites all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example after setProject and before the
            // rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the project variable returns false, so the caller knows the value was
        // not taken.
        boolean variableSet = true;
        // 132: variable id of "project"
        if (132 == variableId) {
            setProject((com.gardevel.android_beichoo.dataModel.down.ProjectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(com.gardevel.android_beichoo.dataModel.down.ProjectBean project) {
        // The bean is stored without being observed, so bit 0x1 plus this explicit rebind request
        // are the only ways its data reaches the views.
        this.project = project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.dataModel.down.ProjectBean getProject() {
        return project;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    public static ProjectExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProjectExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates other_projectexperience_item through DataBindingUtil, which attaches the view
        // to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.other_projectexperience_item, root, attachToRoot, bindingComponent);
    }
    public static ProjectExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProjectExperienceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.other_projectexperience_item, null, false), bindingComponent);
    }
    public static ProjectExperienceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProjectExperienceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's marker, a null tag included, throws
        // RuntimeException.
        if (!"layout/other_projectexperience_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectExperienceBinding(bindingComponent, view);
    }
}
