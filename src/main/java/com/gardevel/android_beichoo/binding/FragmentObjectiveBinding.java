/*
 * Binds an ObjectiveViewModel to the objective layout: four text rows (function, industry,
 * location, salary), their clickable rows, an add button, and two count views found by resource
 * id. The constructor maps the inflated tree into fields and marks everything dirty. Setting the
 * model, or a property change reported by it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, calls only the getters they select, and
 * pushes text and click listeners into the views. The static inflate and bind methods create
 * instances, and bind first checks the root's tag.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CountNumberView;
import com.gardevel.android_beichoo.viewmodel.ObjectiveViewModel;

public class FragmentObjectiveBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only these two views are found by resource id and stored at binding indexes 10 and 11;
        // the other views are found through their binding tags at indexes 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoTvCom, 10);
        sViewsWithIds.put(R.id.autoTvJob, 11);
    }

    /**
     * Bit meanings: 0x1 model replaced, 0x2 function, 0x4 industry, 0x8 location, 0x10 salary,
     * 0x20 full invalidation. Every mask in executeBindings includes 0x20, so a full invalidation
     * refreshes every view.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout toJobLayout;
    public final CountNumberView companyCountView;
    public final CountNumberView jobCountView;
    private final TextView functionText;
    private final LinearLayout industryLayout;
    private final TextView industryText;
    private final LinearLayout cityLayout;
    private final TextView locationText;
    private final LinearLayout salaryLayout;
    private final TextView salaryText;
    private final Button addButton;
    private ObjectiveViewModel objective;
    private SalaryClickListener salaryClickListener;
    private FragmentObjectiveBinding.JobClickListener jobClickListener;
    private AddObjectiveClickListener addObjectiveClickListener;
    private FragmentObjectiveBinding.CityClickListener cityClickListener;
    private FragmentObjectiveBinding.IndustryClickListener industryClickListener;

    public FragmentObjectiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields; the single slot, 0, holds the objective
        // registered in setObjective.
        super(bindingComponent, root, 1);
        // Allocates 12 slots, matching the highest index used (11) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.companyCountView = (CountNumberView) bindings[10];
        this.jobCountView = (CountNumberView) bindings[11];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag once the view has been captured, so the tags do not stay on the
        // views.
        this.scrollView.setTag(null);
        this.toJobLayout = (android.widget.LinearLayout) bindings[1];
        this.toJobLayout.setTag(null);
        this.functionText = (TextView) bindings[2];
        this.functionText.setTag(null);
        this.industryLayout = (LinearLayout) bindings[3];
        this.industryLayout.setTag(null);
        this.industryText = (TextView) bindings[4];
        this.industryText.setTag(null);
        this.cityLayout = (LinearLayout) bindings[5];
        this.cityLayout.setTag(null);
        this.locationText = (TextView) bindings[6];
        this.locationText.setTag(null);
        this.salaryLayout = (LinearLayout) bindings[7];
        this.salaryLayout.setTag(null);
        this.salaryText = (TextView) bindings[8];
        this.salaryText.setTag(null);
        this.addButton = (Button) bindings[9];
        this.addButton.setTag(null);

        // Attaches this binding to the root view.
        setRootTag(root);
        // Overwrites the -1L initial value with 0x20, so the first executeBindings reads every
        // property and sets every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x20 alone already covers every mask, so other pending
            // bits add nothing.
            mDirtyFlags = 0x20L;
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
        boolean valueSet = true;
        switch (variableId) {
            // 121 is the same id that setObjective passes to notifyPropertyChanged. Any other id
            // returns false, telling the caller that this layout has no such variable.
            case 121:
                setObjective((ObjectiveViewModel) variable);
                break;
            default:
                valueSet = false;
                break;
        }
        return valueSet;
    }

    public void setObjective(ObjectiveViewModel objective) {
        // Moves the slot-0 observer to the new model, so its later property changes arrive in
        // onFieldChange with localFieldId 0. A null model leaves nothing observed.
        updateRegistration(0, objective);
        this.objective = objective;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so a new model, or null, refreshes all text and all
            // listeners. With null, each text is set to null and each listener to null.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    public ObjectiveViewModel getObjective() {
        return objective;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so any other local id is ignored and
                // returns false.
                return markDirtyField((ObjectiveViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Translates a property id reported by the model into its dirty bit. Returning true tells the
     * base class that a rebind is needed; unknown ids return false and change nothing.
     */
    private boolean markDirtyField(ObjectiveViewModel objective, int fieldId) {
        switch (fieldId) {
            // Id 0 is the notification for all properties at once, so it is treated the same as
            // replacing the model.
            case 0: {
                // whole object changed
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 67: {
                // function
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 87: {
                // industry
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 108: {
                // location
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 153: {
                // salary
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that a change arriving while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String functionObjectivePosition = null;
        com.gardevel.android_beichoo.binding.FragmentObjectiveBinding.SalaryClickListener objectiveEditSalaryObjectiveAndroidViewViewOnClickListener = null;
        ObjectiveViewModel objective = this.objective;
        java.lang.String industryObjectiveIndustry = null;
        java.lang.String salaryObjectiveSalary = null;
        java.lang.String locationObjectiveLocation = null;
        com.gardevel.android_beichoo.binding.FragmentObjectiveBinding.JobClickListener objectiveToJobObjectiveAndroidViewViewOnClickListener = null;
        AddObjectiveClickListener objectiveAddObjectiveObjectiveAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.FragmentObjectiveBinding.CityClickListener objectiveSelectCityObjectiveAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.FragmentObjectiveBinding.IndustryClickListener objectiveEditIndustryObjectiveAndroidViewViewOnClickListener = null;

        // 0x3f is the union of all six bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: after only a salary change, dirtyFlags is 0x10. Only the 0x31 test
                // matches, so getSalary is the only getter called and only salaryText is
                // rewritten; the listeners are left as they are.
                if ((dirtyFlags & 0x23L) != 0 && objective != null) {
                    // read objective.function
                    functionObjectivePosition = objective.getFunction();
                }
                if ((dirtyFlags & 0x25L) != 0 && objective != null) {
                    // read objective.industry
                    industryObjectiveIndustry = objective.getIndustry();
                }
                if ((dirtyFlags & 0x31L) != 0 && objective != null) {
                    // read objective.salary
                    salaryObjectiveSalary = objective.getSalary();
                }
                if ((dirtyFlags & 0x29L) != 0 && objective != null) {
                    // read objective.location
                    locationObjectiveLocation = objective.getLocation();
                }


            // Listeners depend only on model identity (0x1) or full invalidation (0x20), never on
            // individual property changes.
            if ((dirtyFlags & 0x21L) != 0) {


                    // Each listener object is created on first use and then reused, only
                    // retargeted through setValue. When the model is null, all five locals stay
                    // null, which removes the click handlers below.
                    if (objective != null) {
                        // read objective::editSalary
                        objectiveEditSalaryObjectiveAndroidViewViewOnClickListener = (((salaryClickListener == null) ? (salaryClickListener = new SalaryClickListener()) : salaryClickListener).setValue(objective));
                        // read objective::toJob
                        objectiveToJobObjectiveAndroidViewViewOnClickListener = (((jobClickListener == null) ? (jobClickListener = new FragmentObjectiveBinding.JobClickListener()) : jobClickListener).setValue(objective));
                        // read objective::addObjective
                        objectiveAddObjectiveObjectiveAndroidViewViewOnClickListener = (((addObjectiveClickListener == null) ? (addObjectiveClickListener = new AddObjectiveClickListener()) : addObjectiveClickListener).setValue(objective));
                        // read objective::selectCity
                        objectiveSelectCityObjectiveAndroidViewViewOnClickListener = (((cityClickListener == null) ? (cityClickListener = new FragmentObjectiveBinding.CityClickListener()) : cityClickListener).setValue(objective));
                        // read objective::editIndustry
                        objectiveEditIndustryObjectiveAndroidViewViewOnClickListener = (((industryClickListener == null) ? (industryClickListener = new FragmentObjectiveBinding.IndustryClickListener()) : industryClickListener).setValue(objective));
                    }


            }
        }
        // Uses the same mask as above, so listeners are reassigned exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x21L) != 0) {

            this.toJobLayout.setOnClickListener(objectiveToJobObjectiveAndroidViewViewOnClickListener);
            this.industryLayout.setOnClickListener(objectiveEditIndustryObjectiveAndroidViewViewOnClickListener);
            this.cityLayout.setOnClickListener(objectiveSelectCityObjectiveAndroidViewViewOnClickListener);
            this.salaryLayout.setOnClickListener(objectiveEditSalaryObjectiveAndroidViewViewOnClickListener);
            this.addButton.setOnClickListener(objectiveAddObjectiveObjectiveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Runs even when the value is null, which clears the text of a row whose model was
            // removed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.functionText, functionObjectivePosition);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, industryObjectiveIndustry);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationObjectiveLocation);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, salaryObjectiveSalary);
        }
    }

    /**
     * Forwards a click on the salary row to the model's editSalary. The four classes below follow
     * the same pattern with their own model methods.
     */
    public static class SalaryClickListener implements View.OnClickListener {
        private ObjectiveViewModel objective;

        public SalaryClickListener setValue(ObjectiveViewModel objective) {
            this.objective = objective;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which then removes the handler.
            return (objective == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Uses whatever model the last setValue stored. Because the instance is shared,
            // retargeting it affects a view that still holds it.
            this.objective.editSalary(arg0);
        }
    }

    public static class JobClickListener implements View.OnClickListener {
        private ObjectiveViewModel objective;

        public JobClickListener setValue(ObjectiveViewModel objective) {
            this.objective = objective;
            return (objective == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.objective.toJob(arg0);
        }
    }

    public static class AddObjectiveClickListener implements View.OnClickListener {
        private ObjectiveViewModel objective;

        public AddObjectiveClickListener setValue(ObjectiveViewModel objective) {
            this.objective = objective;
            return (objective == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.objective.addObjective(arg0);
        }
    }

    public static class CityClickListener implements View.OnClickListener {
        private ObjectiveViewModel objective;

        public CityClickListener setValue(ObjectiveViewModel objective) {
            this.objective = objective;
            return (objective == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.objective.selectCity(arg0);
        }
    }

    public static class IndustryClickListener implements View.OnClickListener {
        private ObjectiveViewModel objective;

        public IndustryClickListener setValue(ObjectiveViewModel objective) {
            this.objective = objective;
            return (objective == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.objective.editIndustry(arg0);
        }
    }

    public static FragmentObjectiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below delegates inflation and binding
        // creation to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObjectiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentObjectiveBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.fragment_objective, root, attachToRoot, bindingComponent);
    }

    public static FragmentObjectiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObjectiveBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.fragment_objective, null, false), bindingComponent);
    }

    public static FragmentObjectiveBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentObjectiveBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry the tag "layout/fragment_objective_0". Any other view,
        // including one with no tag, throws instead of being bound.
        if (!"layout/fragment_objective_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentObjectiveBinding(bindingComponent, view);
    }
}
