/*
 * Binds one row of the projectexperience_list_item layout to a ProjectBean: the start and end of
 * its period, the separator between them, its name and its details. setProject stores the bean and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears these flags, then
 * writes all five views when either flag is present. The bean is not observed, so changes inside a
 * bean that is already set appear only after setProject is called again.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;

import java.util.List;

public class ProjectExperienceListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 6 is found by id because the subject layout carries no binding expression; it is
        // exposed as subjectLayout.
        viewsWithIds.put(R.id.ll_subject, 6);
    }
    // views
    private final RelativeLayout rootLayout  ;
    public final LinearLayout subjectLayout;

    // variables
    private ProjectBean project;
    /**
     * -1 keeps the binding pending until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;


    private final TextView startDateText  ;
    private final TextView projectNameText  ;
    private final TextView detailsText  ;
    private final TextView endDateText;
    private final TextView periodSeparator;

    public ProjectExperienceListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so onFieldChange receives nothing and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.subjectLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDateText = (TextView) bindings[1];
        this.startDateText.setTag(null);
        this.periodSeparator = (TextView) bindings[2];
        this.periodSeparator.setTag(null);
        this.endDateText = (TextView) bindings[3];
        this.endDateText.setTag(null);
        this.projectNameText = (TextView) bindings[4];
        this.projectNameText.setTag(null);
        this.detailsText = (TextView) bindings[5];
        this.detailsText.setTag(null);
        setRootTag(root);
        // The first bind runs with a null project, leaving all texts null and the separator GONE.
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
            switch (variableId) {
            // The value is cast, so an object that is not a ProjectBean throws ClassCastException.
            case 132 : // variable id of project
                setProject((ProjectBean) variable);
                break;
            default: 
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setProject(ProjectBean project) {
        // No observation is registered here, so only this call triggers a rebind for the bean.
        this.project = project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public ProjectBean getProject() {
        return project;
    }


    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectPeriodget0 = null;
        java.lang.String projectDetails = null;
        ProjectBean project = this.project;
        boolean periodNull = false;
        java.lang.String projectPeriodget1 = null;
        List<String> projectPeriod = null;
        int projectPeriodgetViewGoneViewVisible = 0;
        java.lang.String projectProject = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (project != null) {
                // read project.details
                projectDetails = project.getDetails();
                // read project.period
                projectPeriod = project.getPeriod();
                // read project.project
                projectProject = project.getProject();
            }


                // read (period) == (null)
                periodNull = (projectPeriod) == (null);
            // Index 0 supplies the start date and index 1 the end date; a null list leaves both
            // null.
            if (projectPeriod != null) {
                // read project.period[1]
                projectPeriodget1 = projectPeriod.get(1);
                // read project.period[0]
                projectPeriodget0 = projectPeriod.get(0);
            }
            // Records which branch of the null check ran, 0x8 for null and 0x4 otherwise; the
            // visibility below reads periodNull directly.
            if ((dirtyFlags & 0x3L) != 0) {
                if(periodNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (period) == (null) ? (View.GONE) : (View.VISIBLE)
                projectPeriodgetViewGoneViewVisible = periodNull ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, projectPeriodget0);
            // Example: period ["a", "b"] shows a, a visible separator, then b; a null period hides
            // the separator with GONE so it takes no space.
            this.periodSeparator.setVisibility(projectPeriodgetViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.endDateText, projectPeriodget1);
            TextViewBindingAdapter.setText(this.projectNameText, projectProject);
            TextViewBindingAdapter.setText(this.detailsText, projectDetails);
        }
    }

    public static ProjectExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProjectExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProjectExperienceListItemBinding)DataBindingUtil.<ProjectExperienceListItemBinding>inflate(inflater, com.gardevel.android_beichoo.R.layout.projectexperience_list_item, root, attachToRoot, bindingComponent);
    }
    public static ProjectExperienceListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProjectExperienceListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.projectexperience_list_item, null, false), bindingComponent);
    }
    public static ProjectExperienceListItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProjectExperienceListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, a view whose root tag does not mark this layout.
        if (!"layout/projectexperience_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectExperienceListItemBinding(bindingComponent, view);
    }

}
