/*
 * Connects the personal-information screen's views to a PersonalInfoModel. It finds the views
 * once, holds one model, and pushes the model's profile fields, head photo and completion value
 * into those views. Clicks and sex-radio changes go back to model methods. The shared state is the
 * bit mask mDirtyFlags: setInformation, invalidateAll and model field-change callbacks set bits
 * under a lock, and executeBindings takes and clears the mask, then refreshes only the view groups
 * whose bits are set. Empty profile fields get hint strings instead of text. The school/major and
 * company/job pairs count as filled when either half has text.
 */
package com.gardevel.android_beichoo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.viewmodel.PersonalInfoModel;

/**
 * Holds final references to every looked-up view, plus ten listener holders that are created
 * lazily and reused across refresh passes. Each pass therefore only re-points the holders at the
 * current model.
 */
public class MyInformationActivityBinding extends android.databinding.ViewDataBinding   {
    
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the ids of the female button, male button and divider into slots 25, 26 and 27 of
        // the 28-entry view array filled by mapBindings. These three views get no bound values;
        // they are only looked up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.female, 25);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.male, 26);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.view, 27);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The progress bar shows the model's completion value. The text views below show one profile
     * field each, and the LinearLayout rows carry the click listeners.
     */
    private final com.gardevel.android_beichoo.customview.PercerentProgressBar completionProgress;
    private final android.widget.TextView locationText;
    private final android.widget.LinearLayout heightLayout;
    private final android.widget.TextView heightText;
    private final android.widget.LinearLayout schoolLayout;
    private final android.widget.TextView schoolText;
    private final android.widget.TextView schoolLabel;
    private final android.widget.LinearLayout educationLayout;
    private final android.widget.TextView educationText;
    private final android.widget.LinearLayout companyLayout;
    private final android.widget.LinearLayout photoLayout;
    private final android.widget.TextView companyText;
    private final android.widget.TextView jobLabel;
    private final android.widget.TextView hrJobText;
    private final android.widget.LinearLayout incomeLayout;
    private final android.widget.TextView incomeText;
    private final android.widget.ImageView headPhotoImage;
    private final android.widget.LinearLayout nameLayout;
    private final android.widget.TextView nameText;
    private final android.widget.RadioGroup sexGroup;
    /**
     * Public so callers can reach the two radio buttons directly. This class never sets values on
     * them; the checked state goes through sexGroup.
     */
    public final android.widget.RadioButton femaleButton;
    public final android.widget.RadioButton maleButton;
    private final android.widget.LinearLayout birthDayLayout;
    private final android.widget.TextView birthDayText;
    private final android.widget.LinearLayout workCityLayout;
    /**
     * Shows the major and carries the school/major hint. It is public, unlike the other text
     * views.
     */
    public final android.widget.TextView majorText;
    public final android.view.View divider;
    // variables
    private com.gardevel.android_beichoo.viewmodel.PersonalInfoModel information;
    // listeners
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.SchoolMajorClickListener schoolMajorListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.HeightClickListener heightListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.SexChangeListener sexListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.IncomeClickListener incomeListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.BirthDayClickListener birthDayListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.NameClickListener nameListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.WorkCityClickListener workCityListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.CompanyJobClickListener companyJobListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.PhotoClickListener photoListener;
    private com.gardevel.android_beichoo.binding.MyInformationActivityBinding.EducationClickListener educationListener;

    /**
     * The 1 passed to the superclass is the number of observed slots, matching slot 0, which
     * updateRegistration and onFieldChange use for the model. In the 28-entry array from
     * mapBindings, indices 0 to 24 are the bound views and 25 to 27 are the views from
     * sViewsWithIds.
     */
    public MyInformationActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.femaleButton = (android.widget.RadioButton) bindings[25];
        this.maleButton = (android.widget.RadioButton) bindings[26];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared on every bound view after lookup. The radio buttons and divider are
        // left as they are because they were found by id.
        this.rootLayout.setTag(null);
        this.completionProgress = (com.gardevel.android_beichoo.customview.PercerentProgressBar) bindings[1];
        this.completionProgress.setTag(null);
        this.locationText = (android.widget.TextView) bindings[10];
        this.locationText.setTag(null);
        this.heightLayout = (android.widget.LinearLayout) bindings[11];
        this.heightLayout.setTag(null);
        this.heightText = (android.widget.TextView) bindings[12];
        this.heightText.setTag(null);
        this.schoolLayout = (android.widget.LinearLayout) bindings[13];
        this.schoolLayout.setTag(null);
        this.schoolText = (android.widget.TextView) bindings[14];
        this.schoolText.setTag(null);
        this.schoolLabel = (android.widget.TextView) bindings[15];
        this.schoolLabel.setTag(null);
        this.educationLayout = (android.widget.LinearLayout) bindings[17];
        this.educationLayout.setTag(null);
        this.educationText = (android.widget.TextView) bindings[18];
        this.educationText.setTag(null);
        this.companyLayout = (android.widget.LinearLayout) bindings[19];
        this.companyLayout.setTag(null);
        this.photoLayout = (android.widget.LinearLayout) bindings[2];
        this.photoLayout.setTag(null);
        this.companyText = (android.widget.TextView) bindings[20];
        this.companyText.setTag(null);
        this.jobLabel = (android.widget.TextView) bindings[21];
        this.jobLabel.setTag(null);
        this.hrJobText = (android.widget.TextView) bindings[22];
        this.hrJobText.setTag(null);
        this.incomeLayout = (android.widget.LinearLayout) bindings[23];
        this.incomeLayout.setTag(null);
        this.incomeText = (android.widget.TextView) bindings[24];
        this.incomeText.setTag(null);
        this.headPhotoImage = (android.widget.ImageView) bindings[3];
        this.headPhotoImage.setTag(null);
        this.nameLayout = (android.widget.LinearLayout) bindings[4];
        this.nameLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.sexGroup = (android.widget.RadioGroup) bindings[6];
        this.sexGroup.setTag(null);
        this.birthDayLayout = (android.widget.LinearLayout) bindings[7];
        this.birthDayLayout.setTag(null);
        this.birthDayText = (android.widget.TextView) bindings[8];
        this.birthDayText.setTag(null);
        this.workCityLayout = (android.widget.LinearLayout) bindings[9];
        this.workCityLayout.setTag(null);
        this.majorText = (android.widget.TextView) bindings[16];
        this.majorText.setTag(null);
        this.divider = (android.view.View) bindings[27];
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass. The views therefore show their
        // hints, with no listeners, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written inside this object's lock, so setters, change
        // callbacks and the refresh pass never see a half-updated mask.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            // information
            case 89 :
                setInformation((com.gardevel.android_beichoo.viewmodel.PersonalInfoModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Moves observation in slot 0 to the new model first, so its later property changes reach
     * onFieldChange and the old model's changes no longer do. It then stores the model, sets bit
     * 0x1 (which every group mask contains), notifies listeners of this binding that property 89
     * changed, and schedules a rebind. Passing null leads the next pass to remove all listeners,
     * show every hint and reset the progress to 0.
     */
    public void setInformation(com.gardevel.android_beichoo.viewmodel.PersonalInfoModel information) {
        updateRegistration(0, information);
        this.information = information;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.PersonalInfoModel getInformation() {
        return information;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInformationChanged((com.gardevel.android_beichoo.viewmodel.PersonalInfoModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own bit so executeBindings refreshes only the views that
     * depend on it. 129 maps to 0x8 (profile text and hints), 74 to 0x4 (head photo), 90 to 0x2
     * (completion), and 0, meaning all properties, to 0x1. Any other id returns false and
     * schedules nothing.
     */
    private boolean onInformationChanged(com.gardevel.android_beichoo.viewmodel.PersonalInfoModel information, int fieldId) {
        switch (fieldId) {
            // personal data
            case 129: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // head photo
            case 74: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // completion progress
            case 90: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // whole model
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every profile value starts as null or false. A null model or a null PersonalBeen
        // therefore leaves every field treated as empty.
        java.lang.String personalBeenHeight = null;
        boolean companyOrJobFilled = false;
        java.lang.String personalBeenSex = null;
        java.lang.String personalBeenAge = null;
        java.lang.String personalBeenHr_job = null;
        java.lang.String personalBeenLocation = null;
        java.lang.String incomeHint = null;
        java.lang.String personalBeenEducation = null;
        boolean majorFilled = false;
        java.lang.String personalBeenHr_company = null;
        java.lang.String educationHint = null;
        java.lang.String nameHint = null;
        java.lang.String heightHint = null;
        boolean jobFilled = false;
        // Reads the field once so the whole pass works on one model, even if setInformation runs
        // while the pass is in progress.
        PersonalInfoModel information = this.information;
        java.lang.String ageHint = null;
        java.lang.String locationHint = null;
        java.lang.String personalBeenName = null;
        java.lang.Object informationHeadPhoto = null;
        java.lang.String personalBeenSchool = null;
        java.lang.String personalBeenMajor = null;
        java.lang.String personalBeenIncome = null;
        SchoolMajorClickListener schoolMajorClick;
        HeightClickListener heightClick;
        SexChangeListener sexChange;
        IncomeClickListener incomeClick;
        BirthDayClickListener birthDayClick;
        NameClickListener nameClick;
        WorkCityClickListener workCityClick;
        CompanyJobClickListener companyJobClick;
        PhotoClickListener photoClick;
        EducationClickListener educationClick;
        int informationCompletion;

        // 0x1f covers all five change bits. When none is set, the locals get null and 0 here, but
        // every group test further down also fails, so nothing reaches the views.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners are built only for a non-null model, and only when the model was replaced
            // or everything is being refreshed. setValue points each holder at the current model
            // and returns the holder. For a null model all ten stay null, and the 0x11 block uses
            // those nulls to strip the handlers.
            if ((dirtyFlags & 0x11L) != 0 && information != null) {
                schoolMajorClick = ((schoolMajorListener == null) ? (schoolMajorListener = new SchoolMajorClickListener()) : schoolMajorListener).setValue(information);
                heightClick = ((heightListener == null) ? (heightListener = new HeightClickListener()) : heightListener).setValue(information);
                sexChange = ((sexListener == null) ? (sexListener = new SexChangeListener()) : sexListener).setValue(information);
                incomeClick = ((incomeListener == null) ? (incomeListener = new IncomeClickListener()) : incomeListener).setValue(information);
                birthDayClick = ((birthDayListener == null) ? (birthDayListener = new BirthDayClickListener()) : birthDayListener).setValue(information);
                nameClick = ((nameListener == null) ? (nameListener = new NameClickListener()) : nameListener).setValue(information);
                workCityClick = ((workCityListener == null) ? (workCityListener = new WorkCityClickListener()) : workCityListener).setValue(information);
                companyJobClick = ((companyJobListener == null) ? (companyJobListener = new CompanyJobClickListener()) : companyJobListener).setValue(information);
                photoClick = ((photoListener == null) ? (photoListener = new PhotoClickListener()) : photoListener).setValue(information);
                educationClick = ((educationListener == null) ? (educationListener = new EducationClickListener()) : educationListener).setValue(information);
            } else {
                schoolMajorClick = null;
                heightClick = null;
                sexChange = null;
                incomeClick = null;
                birthDayClick = null;
                nameClick = null;
                workCityClick = null;
                companyJobClick = null;
                photoClick = null;
                educationClick = null;
            }
            // All profile strings come from the model's PersonalBeen. If either the model or the
            // PersonalBeen is null, every string stays null.
            if ((dirtyFlags & 0x19L) != 0) {
                PersonalBeen personalBeen;
                if (information != null) {
                    personalBeen = information.getPersonalBeen();
                } else {
                    personalBeen = null;
                }
                if (personalBeen != null) {
                    personalBeenHeight = personalBeen.getHeight();
                    personalBeenSex = personalBeen.getSex();
                    personalBeenAge = personalBeen.getAge();
                    personalBeenHr_job = personalBeen.getHr_job();
                    personalBeenLocation = personalBeen.getLocation();
                    personalBeenEducation = personalBeen.getEducation();
                    personalBeenHr_company = personalBeen.getHr_company();
                    personalBeenName = personalBeen.getName();
                    personalBeenSchool = personalBeen.getSchool();
                    personalBeenMajor = personalBeen.getMajor();
                    personalBeenIncome = personalBeen.getIncome();
                }
                // A field counts as filled only when it is non-null and has at least one
                // character. Null and "" both give length 0, so both lead to a hint.
                boolean heightFilled = (personalBeenHeight != null ? personalBeenHeight.length() : 0) > 0;
                boolean ageFilled = (personalBeenAge != null ? personalBeenAge.length() : 0) > 0;
                jobFilled = (personalBeenHr_job != null ? personalBeenHr_job.length() : 0) > 0;
                boolean locationFilled = (personalBeenLocation != null ? personalBeenLocation.length() : 0) > 0;
                boolean educationFilled = (personalBeenEducation != null ? personalBeenEducation.length() : 0) > 0;
                boolean nameFilled = (personalBeenName != null ? personalBeenName.length() : 0) > 0;
                majorFilled = (personalBeenMajor != null ? personalBeenMajor.length() : 0) > 0;
                boolean incomeFilled = (personalBeenIncome != null ? personalBeenIncome.length() : 0) > 0;
                // Each field's outcome is recorded as a pair of bits in this local copy of the
                // mask only. The major pair (0x400 filled, 0x200 empty) and the job pair (0x400000
                // filled, 0x200000 empty) are the ones read after this block.
                if((dirtyFlags & 0x19L) != 0) {
                    if(heightFilled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ageFilled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(jobFilled) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(locationFilled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(educationFilled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(nameFilled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(majorFilled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(incomeFilled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // An empty field gets a hint string from its view's resources and a filled one
                // gets a null hint, so the hint disappears once text exists. Height, age, location
                // and education share pick_hint, name uses wait_complete, and income uses secrecy.
                heightHint = heightFilled ? null : heightText.getResources().getString(com.gardevel.android_beichoo.R.string.pick_hint);
                ageHint = ageFilled ? null : birthDayText.getResources().getString(com.gardevel.android_beichoo.R.string.pick_hint);
                locationHint = locationFilled ? null : locationText.getResources().getString(com.gardevel.android_beichoo.R.string.pick_hint);
                educationHint = educationFilled ? null : educationText.getResources().getString(com.gardevel.android_beichoo.R.string.pick_hint);
                nameHint = nameFilled ? null : nameText.getResources().getString(com.gardevel.android_beichoo.R.string.wait_complete);
                incomeHint = incomeFilled ? null : incomeText.getResources().getString(com.gardevel.android_beichoo.R.string.secrecy);
            }
            // The head photo is read only when its own bit, a new model or a full refresh is
            // pending. Otherwise it stays null, and the 0x15 block below is skipped anyway.
            if ((dirtyFlags & 0x15L) != 0 && information != null) {
                informationHeadPhoto = information.getHeadPhoto();
            }
            // Completion falls back to 0 for a null model, so clearing the model resets the
            // progress bar.
            if ((dirtyFlags & 0x13L) != 0 && information != null) {
                informationCompletion = information.getInformationCompletion();
            } else {
                informationCompletion = 0;
            }
        } else {
            schoolMajorClick = null;
            heightClick = null;
            sexChange = null;
            incomeClick = null;
            birthDayClick = null;
            nameClick = null;
            workCityClick = null;
            companyJobClick = null;
            photoClick = null;
            educationClick = null;
            informationCompletion = 0;
        }
        // 0x200000 marks an empty job, so the company decides instead
        if ((dirtyFlags & 0x200000L) != 0) {
            // Example: job "" and company "ab". The company's length is 2, so companyOrJobFilled
            // becomes true and hrJobText gets no hint. When the job is filled this branch is
            // skipped, and the job alone sets the flag below.
            companyOrJobFilled = (personalBeenHr_company != null ? personalBeenHr_company.length() : 0) > 0;
        }
        // 0x200 marks an empty major, so the school decides instead
        boolean schoolOrMajorFilled = (dirtyFlags & 0x200L) != 0 ? (personalBeenSchool != null ? personalBeenSchool.length() : 0) > 0 : false;
        java.lang.String majorHint;
        java.lang.String jobHint;
        // Example: major "" and school "xyz". Bit 0x200 was set, so the school makes
        // schoolOrMajorFilled true and majorHint stays null. With both empty it stays false, and
        // majorText shows wait_complete. A filled major or job forces its pair to true here
        // whatever the school or company holds.
        if ((dirtyFlags & 0x19L) != 0) {
            if (majorFilled) {
                schoolOrMajorFilled = true;
            }
            if (jobFilled) {
                companyOrJobFilled = true;
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(schoolOrMajorFilled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(companyOrJobFilled) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            majorHint = schoolOrMajorFilled ? null : majorText.getResources().getString(com.gardevel.android_beichoo.R.string.wait_complete);
            // The job hint goes on hrJobText, the view that shows the job value.
            jobHint = companyOrJobFilled ? null : hrJobText.getResources().getString(com.gardevel.android_beichoo.R.string.wait_complete);
        } else {
            jobHint = null;
            majorHint = null;
        }
        // The progress is pushed only for its own bit 0x2, a new model or a full refresh. A
        // profile-only change leaves the bar as it was.
        if ((dirtyFlags & 0x13L) != 0) {
            this.completionProgress.setProgress(informationCompletion);
        }
        // Each profile text view receives its hint and its value in the same pass, and the hint is
        // null whenever the value is non-empty. Values go in unchanged and may be null. setMaxText
        // gets a per-view number alongside the value. showOrHide gets both halves of the
        // school/major or company/job pair for its label.
        if ((dirtyFlags & 0x19L) != 0) {
            this.locationText.setHint(locationHint);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, personalBeenLocation);
            this.heightText.setHint(heightHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, personalBeenHeight);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setMaxText(this.schoolText, 5, personalBeenSchool);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.showOrHide(this.schoolLabel, personalBeenSchool, personalBeenMajor);
            this.educationText.setHint(educationHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.educationText, personalBeenEducation);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setMaxText(this.companyText, 7, personalBeenHr_company);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.showOrHide(this.jobLabel, personalBeenHr_company, personalBeenHr_job);
            this.hrJobText.setHint(jobHint);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setMaxText(this.hrJobText, 5, personalBeenHr_job);
            this.incomeText.setHint(incomeHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, personalBeenIncome);
            this.nameText.setHint(nameHint);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setMaxText(this.nameText, 12, personalBeenName);
            // The checked state of the sex group follows the sex string. The group's change
            // listener is attached separately, in the 0x11 block.
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setSexChecked(this.sexGroup, personalBeenSex);
            this.birthDayText.setHint(ageHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthDayText, personalBeenAge);
            this.majorText.setHint(majorHint);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setMaxText(this.majorText, 7, personalBeenMajor);
        }
        // Listeners are reattached only when the model is replaced or everything is refreshed,
        // because property changes do not change which model they point at. After a null model
        // every row receives null, removing its handler.
        if ((dirtyFlags & 0x11L) != 0) {
            this.heightLayout.setOnClickListener(heightClick);
            this.schoolLayout.setOnClickListener(schoolMajorClick);
            this.educationLayout.setOnClickListener(educationClick);
            this.companyLayout.setOnClickListener(companyJobClick);
            this.photoLayout.setOnClickListener(photoClick);
            this.incomeLayout.setOnClickListener(incomeClick);
            this.nameLayout.setOnClickListener(nameClick);
            // With a null inverse listener, RadioGroupBindingAdapter installs sexChange directly
            // as the checked-change listener, so no two-way binding is set up on the group.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.sexGroup, sexChange, (android.databinding.InverseBindingListener)null);
            this.birthDayLayout.setOnClickListener(birthDayClick);
            this.workCityLayout.setOnClickListener(workCityClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The photo is passed on as a plain Object. It is null when the model is null.
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setObjectImageUrl(this.headPhotoImage, informationHeadPhoto);
        }
    }

    /**
     * Uses the default DataBindingComponent. The longer overload hands inflation to
     * DataBindingUtil, which inflates the layout under root and returns the binding for it.
     */
    public static MyInformationActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MyInformationActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MyInformationActivityBinding) android.databinding.DataBindingUtil.inflate(inflater,
                com.gardevel.android_beichoo.R.layout.me_myinformation_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Without a parent, the layout is inflated detached with no root and then goes through bind,
     * which checks the root's tag.
     */
    public static MyInformationActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MyInformationActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.me_myinformation_activity, null, false),
                bindingComponent);
    }

    public static MyInformationActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MyInformationActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals "layout/me_myinformation_activity_0" is accepted. Any other
        // tag, including null, throws a RuntimeException whose message includes the tag.
        if (!"layout/me_myinformation_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyInformationActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards a row click, with the clicked view, to the model's pickEducation. setValue returns
     * null for a null model, so its result can go straight to setOnClickListener and clear the
     * handler. The other listener classes follow the same pattern with one model method each.
     */
    public static class EducationClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public EducationClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever the listener is attached, because executeBindings only
            // calls setValue with a non-null model.
            value.pickEducation(view);
        }
    }

    /**
     * The photo row's click goes to pickPhoto.
     */
    public static class PhotoClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public PhotoClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.pickPhoto(view);
        }
    }

    /**
     * A click on the company row goes to fillCompanyAndJob, which covers both halves of that pair.
     */
    public static class CompanyJobClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public CompanyJobClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.fillCompanyAndJob(view);
        }
    }

    /**
     * The work-city row's click goes to toWorkCity.
     */
    public static class WorkCityClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public WorkCityClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.toWorkCity(view);
        }
    }

    /**
     * The name row's click goes to fillName.
     */
    public static class NameClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public NameClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.fillName(view);
        }
    }

    /**
     * The birthday row's click goes to pickBirthDay. That row's text view shows the age value.
     */
    public static class BirthDayClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public BirthDayClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.pickBirthDay(view);
        }
    }

    /**
     * The income row's click goes to pickIncomecation.
     */
    public static class IncomeClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public IncomeClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.pickIncomecation(view);
        }
    }

    /**
     * Unlike the row listeners, this one handles radio-group changes. It passes the group and the
     * newly checked id to onSexChanged. It is attached through RadioGroupBindingAdapter rather
     * than setOnClickListener.
     */
    public static class SexChangeListener implements RadioGroup.OnCheckedChangeListener {
        private PersonalInfoModel value;

        public SexChangeListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            value.onSexChanged(group, checkedId);
        }
    }

    /**
     * The height row's click goes to pickHeight.
     */
    public static class HeightClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public HeightClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.pickHeight(view);
        }
    }

    /**
     * A click on the school row goes to fillSchoolAndMajor, which covers both halves of that pair.
     */
    public static class SchoolMajorClickListener implements View.OnClickListener {
        private PersonalInfoModel value;

        public SchoolMajorClickListener setValue(PersonalInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.fillSchoolAndMajor(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
