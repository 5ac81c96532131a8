/*
 * Binds an OtherPersonalViewModel to the others_information_activity layout by copying the strings
 * of its personalBeen into thirteen TextViews. The constructor maps the views and schedules a
 * first full bind. setInformation and observable callbacks set bits in mDirtyFlags, and
 * executeBindings later consumes those bits in one pass. The view model is registered as
 * observable slot 0, so its property notifications arrive through onFieldChange and
 * onInformationChange and trigger another rebind. Instances come from the static inflate and bind
 * helpers, which require the root view to carry this layout's tag.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.resume.OtherPersonalViewModel;

public class OthersInformationBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, and
     * mapBindings receives them as they are.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout layout;
    private final TextView nameView;
    private final TextView companyView;
    private final TextView jobLabelView;
    private final TextView jobView;
    private final TextView incomeView;
    private final TextView sexView;
    private final TextView ageView;
    private final TextView locationView;
    private final TextView heightView;
    private final TextView schoolView;
    private final TextView schoolLabelView;
    private final TextView educationView;
    /**
     * This is the only view field that is public; the other TextViews are private and are written
     * only by executeBindings.
     */
    public final TextView majorView;
    // variables
    private OtherPersonalViewModel information;

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of having its change wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Every value starts as null, so when the view model or its personalBeen is null, each
            // TextView below receives null text.
            java.lang.String informationPersonalBeenHeight = null;
            com.gardevel.android_beichoo.dataModel.down.PersonalBeen informationPersonalBeen = null;
            com.gardevel.android_beichoo.resume.OtherPersonalViewModel information = this.information;
            java.lang.String informationPersonalBeenSex = null;
            java.lang.String informationPersonalBeenAge = null;
            java.lang.String informationPersonalBeenHrJob = null;
            java.lang.String informationPersonalBeenLocation = null;
            java.lang.String informationPersonalBeenEducation = null;
            java.lang.String informationPersonalBeenHrCompany = null;
            java.lang.String informationPersonalBeenName = null;
            java.lang.String informationPersonalBeenSchool = null;
            java.lang.String informationPersonalBeenMajor = null;
            java.lang.String informationPersonalBeenIncome = null;

        // Mask 0x7 covers 0x1 (new view model), 0x2 (personalBeen property changed) and 0x4
        // (invalidateAll); any one of them rereads every field, because every view depends on
        // personalBeen.
        if ((dirtyFlags & 0x7L) != 0) {


            if (information != null) {
                // read information.personalBeen
                informationPersonalBeen = information.getPersonalBeen();
            }


            if (informationPersonalBeen != null) {
                // read information.personalBeen.height
                informationPersonalBeenHeight = informationPersonalBeen.getHeight();
                // read information.personalBeen.sex
                informationPersonalBeenSex = informationPersonalBeen.getSex();
                // read information.personalBeen.age
                informationPersonalBeenAge = informationPersonalBeen.getAge();
                // read information.personalBeen.hr_job
                informationPersonalBeenHrJob = informationPersonalBeen.getHr_job();
                // read information.personalBeen.location
                informationPersonalBeenLocation = informationPersonalBeen.getLocation();
                // read information.personalBeen.education
                informationPersonalBeenEducation = informationPersonalBeen.getEducation();
                // read information.personalBeen.hr_company
                informationPersonalBeenHrCompany = informationPersonalBeen.getHr_company();
                // read information.personalBeen.name
                informationPersonalBeenName = informationPersonalBeen.getName();
                // read information.personalBeen.school
                informationPersonalBeenSchool = informationPersonalBeen.getSchool();
                // read information.personalBeen.major
                informationPersonalBeenMajor = informationPersonalBeen.getMajor();
                // read information.personalBeen.income
                informationPersonalBeenIncome = informationPersonalBeen.getIncome();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each plain TextView receives exactly one personalBeen string in the same pass, so
            // the views always show a single consistent snapshot of the bean.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, informationPersonalBeenName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, informationPersonalBeenHrCompany);
            // The job label is given both the company and the job strings, and
            // BindingAdapters.showOrHide decides what the label does with them.
            BindingAdapters.showOrHide(this.jobLabelView, informationPersonalBeenHrCompany, informationPersonalBeenHrJob);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobView, informationPersonalBeenHrJob);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, informationPersonalBeenIncome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexView, informationPersonalBeenSex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, informationPersonalBeenAge);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, informationPersonalBeenLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heightView, informationPersonalBeenHeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolView, informationPersonalBeenSchool);
            // The school label is handled the same way, with the school and major strings passed
            // as its pair.
            BindingAdapters.showOrHide(this.schoolLabelView, informationPersonalBeenSchool, informationPersonalBeenMajor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.educationView, informationPersonalBeenEducation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.majorView, informationPersonalBeenMajor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OthersInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setInformation fills as local
        // field id 0.
        super(bindingComponent, root, 1);
        // Collects the 14 bound views by binding index, which follows the layout and not the field
        // order: index 1 is nameView, but index 10 is companyView and index 8 is majorView.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.layout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.companyView = (TextView) bindings[10];
        this.companyView.setTag(null);
        this.jobLabelView = (TextView) bindings[11];
        this.jobLabelView.setTag(null);
        this.jobView = (TextView) bindings[12];
        this.jobView.setTag(null);
        this.incomeView = (TextView) bindings[13];
        this.incomeView.setTag(null);
        this.sexView = (TextView) bindings[2];
        this.sexView.setTag(null);
        this.ageView = (TextView) bindings[3];
        this.ageView.setTag(null);
        this.locationView = (TextView) bindings[4];
        this.locationView.setTag(null);
        this.heightView = (TextView) bindings[5];
        this.heightView.setTag(null);
        this.schoolView = (TextView) bindings[6];
        this.schoolView.setTag(null);
        this.schoolLabelView = (TextView) bindings[7];
        this.schoolLabelView.setTag(null);
        this.educationView = (TextView) bindings[9];
        this.educationView.setTag(null);
        this.majorView = (TextView) bindings[8];
        this.majorView.setTag(null);
        // Associates this binding with the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any other pending bits, which is harmless because 0x4 alone
                // passes the 0x7 mask and rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, for example after setInformation and before
        // executeBindings has consumed bit 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the information variable returns false, telling the caller this
        // binding did not take the value; a wrong object type for that id fails at the cast.
        boolean variableSet = true;
        // 89: variable id of "information"
        if (89 == variableId) {
            setInformation((com.gardevel.android_beichoo.resume.OtherPersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInformation(com.gardevel.android_beichoo.resume.OtherPersonalViewModel information) {
        // Registering the new view model in slot 0 replaces the earlier registration, so only the
        // current model's property changes reach onFieldChange.
        updateRegistration(0, information);
        this.information = information;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told the information variable changed before the rebind
        // with bit 0x1 is requested.
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.resume.OtherPersonalViewModel getInformation() {
        return information;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0 exists, so a change reported for any other local id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onInformationChange((com.gardevel.android_beichoo.resume.OtherPersonalViewModel) observable, fieldId);
        }
        return false;
    }
    private boolean onInformationChange(com.gardevel.android_beichoo.resume.OtherPersonalViewModel information, int fieldId) {
        // Returning true tells the caller that a dirty bit was set and a rebind is due; a change
        // to any other property id returns false and leaves the views unchanged.
        switch (fieldId) {
            // 0: all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 129: property id of "personalBeen"
            case 129: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The overloads without a component use the default DataBindingComponent; the ViewGroup
     * variants let DataBindingUtil attach the view to root when attachToRoot is true.
     */
    public static OthersInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OthersInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.others_information_activity, root, attachToRoot, bindingComponent);
    }
    public static OthersInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OthersInformationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then goes through bind, so the root tag check
        // still applies.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.others_information_activity, null, false), bindingComponent);
    }
    public static OthersInformationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OthersInformationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker exactly; a view from another layout, or one
        // with a null tag, throws RuntimeException before any binding is built.
        if (!"layout/others_information_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OthersInformationBinding(bindingComponent, view);
    }
}
