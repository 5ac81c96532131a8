/*
 * Binds a BasicInfoPresenter to the views of the me_basicinformation_activity layout. The
 * constructor pulls twenty views out of the inflated tree, and setBasicInformation stores the
 * presenter, observes it and marks it dirty. Change notices from the presenter arrive through
 * onFieldChange and set bits in mDirtyFlags. executeBindings later reads and clears those bits
 * under the same lock and refreshes only the views whose bits were set. Click and checked events
 * go back to the presenter through eight small listener classes, cached in fields and re-pointed
 * at the current presenter on each pass, while the static inflate and bind methods create
 * instances.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.dataModel.down.BasicInformationBean;
import com.gardevel.android_beichoo.resume.presenter.BasicInfoPresenter;

public class BasicInformationActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to their slot in the bindings array: the female
     * and male buttons land in slots 18 and 19, after the tagged views in slots 0 to 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.female, 18);
        sViewsWithIds.put(R.id.male, 19);
    }

    // views
    private final LinearLayout photoLayout;
    private final TextView schoolLabel;
    private final TextView majorText;
    private final LinearLayout degreeLayout;
    private final TextView degreeText;
    private final LinearLayout seniorityLayout;
    private final TextView seniorityText;
    private final LinearLayout statusLayout;
    private final TextView statusText;
    private final ImageView headPhotoImage;
    private final LinearLayout realNameLayout;
    private final TextView nameText;
    private final RadioGroup sexRadioGroup;
    private final LinearLayout birthDayLayout;
    private final LinearLayout schoolMajorLayout;
    private final TextView schoolText;
    private final LinearLayout contentLayout;
    public final TextView ageText;
    /**
     * The two radio buttons are found by id rather than by binding tag, so they skip the
     * setTag(null) step in the constructor.
     */
    public final RadioButton femaleRadio;
    public final RadioButton maleRadio;

    /**
     * The current presenter: executeBindings reads it once per pass, and every listener forwards
     * its events to it.
     */
    private BasicInfoPresenter basicInformation;
        /**
         * Each listener is created on the first pass that has a non-null presenter and is reused
         * afterwards, with setValue swapping in the newest presenter.
         */
        private BasicInformationActivityBinding.SeniorityClickListener seniorityListener;
        private BasicInformationActivityBinding.DegreeClickListener degreeListener;
        private BasicInformationActivityBinding.RealNameClickListener realNameListener;
        private BasicInformationActivityBinding.StatusClickListener statusListener;
        private BasicInformationActivityBinding.SexCheckedListener sexListener;
        private BasicInformationActivityBinding.PhotoClickListener photoListener;
        private BasicInformationActivityBinding.BirthDayClickListener birthDayListener;
        private BasicInformationActivityBinding.SchoolMajorClickListener schoolMajorListener;

    public BasicInformationActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed fields; slot 0 holds the presenter, as
        // registered by updateRegistration in setBasicInformation.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns all 20 views, indexed by their binding tag
        // number or, for ids in sViewsWithIds, by the mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[0];
        // Clearing each tagged view's tag removes the marker that mapBindings used to find it.
        this.contentLayout.setTag(null);
        this.photoLayout = (LinearLayout) bindings[1];
        this.photoLayout.setTag(null);
        this.schoolLabel = (TextView) bindings[10];
        this.schoolLabel.setTag(null);
        this.majorText = (TextView) bindings[11];
        this.majorText.setTag(null);
        this.degreeLayout = (LinearLayout) bindings[12];
        this.degreeLayout.setTag(null);
        this.degreeText = (TextView) bindings[13];
        this.degreeText.setTag(null);
        this.seniorityLayout = (LinearLayout) bindings[14];
        this.seniorityLayout.setTag(null);
        this.seniorityText = (TextView) bindings[15];
        this.seniorityText.setTag(null);
        this.statusLayout = (LinearLayout) bindings[16];
        this.statusLayout.setTag(null);
        this.statusText = (TextView) bindings[17];
        this.statusText.setTag(null);
        this.headPhotoImage = (ImageView) bindings[2];
        this.headPhotoImage.setTag(null);
        this.realNameLayout = (LinearLayout) bindings[3];
        this.realNameLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.sexRadioGroup = (RadioGroup) bindings[5];
        this.sexRadioGroup.setTag(null);
        this.birthDayLayout = (LinearLayout) bindings[6];
        this.birthDayLayout.setTag(null);
        this.schoolMajorLayout = (LinearLayout) bindings[8];
        this.schoolMajorLayout.setTag(null);
        this.schoolText = (TextView) bindings[9];
        this.schoolText.setTag(null);
        this.ageText = (TextView) bindings[7];
        this.ageText.setTag(null);
        this.femaleRadio = (RadioButton) bindings[18];
        this.maleRadio = (RadioButton) bindings[19];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Forces a full first bind, so every view is filled on the first executeBindings pass even
        // before a presenter is set.
        invalidateAll();
    }

    // 0x1: basicInformation, 0x2: its headPhoto, 0x4: its basicInformationBean, 0x8: everything
    private long mDirtyFlags = -1L;

    /**
     * Replaces all pending bits with 0x8, a bit that every mask in executeBindings includes, then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a bind is still owed; the read uses the same lock as the writers.
     */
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
     * Only variable id 12 is accepted, and its value must be a BasicInfoPresenter; any other id
     * returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 12 :
                setBasicInformation((BasicInfoPresenter) variable);
                return true;
                }
        return false;
    }

    /**
     * The observer at slot 0 is moved to the new presenter before the field and the dirty bit
     * change; then id 12 is announced and a rebind is scheduled. Passing null leads the next pass
     * to set null listeners and empty values on every view.
     */
    public void setBasicInformation(BasicInfoPresenter basicInformation) {
        updateRegistration(0, basicInformation);
        this.basicInformation = basicInformation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public BasicInfoPresenter getBasicInformation() {
        return basicInformation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onBasicInformationChanged((BasicInfoPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a presenter property id into a dirty bit: 0 (the whole object) sets 0x1, 13 sets 0x4
     * for the bean, and 74 sets 0x2 for the head photo. Unknown ids return false and set no bit.
     */
    private boolean onBasicInformationChanged(BasicInfoPresenter basicInformation, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 13 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 74 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Bit masks choose the work: 0x9 (presenter or all) rebinds the listeners, 0xb adds the
     * head-photo bit, and 0xd adds the bean bit for the text fields. For example, a notice with id
     * 74 sets only 0x2, which passes 0xf and 0xb but fails 0x9 and 0xd, so only the image is
     * refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All outputs start as null or false; if the presenter or its bean is null they stay that
        // way, and the views are set to those empty values.
        String majorHint = null;
        Object headPhoto = null;
        BasicInfoPresenter basicInformation = this.basicInformation;
        String gender = null;
        BasicInformationActivityBinding.SeniorityClickListener seniorityClickListener = null;
        BasicInformationActivityBinding.DegreeClickListener degreeClickListener = null;
        BasicInformationActivityBinding.RealNameClickListener realNameClickListener = null;
        BasicInformationActivityBinding.StatusClickListener statusClickListener = null;
        BasicInformationActivityBinding.SexCheckedListener sexCheckedListener = null;
        BasicInformationActivityBinding.PhotoClickListener photoClickListener = null;
        BasicInformationActivityBinding.BirthDayClickListener birthDayClickListener = null;
        BasicInformationActivityBinding.SchoolMajorClickListener schoolMajorClickListener = null;
        String university = null;
        String major = null;
        String seniority = null;
        String name = null;
        String degree = null;
        String status = null;
        String age = null;
        boolean hasMajor = false;
        String seniorityHint = null;
        String nameHint = null;
        String degreeHint = null;
        String statusHint = null;
        String ageHint = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // A null presenter leaves every listener null, and the setters further down then pass
            // null to the views.
            if ((dirtyFlags & 0x9L) != 0 && basicInformation != null) {
                // setValue returns the listener itself here because the presenter is known to be
                // non-null.
                if (seniorityListener == null) {
                    seniorityListener = new BasicInformationActivityBinding.SeniorityClickListener();
                }
                seniorityClickListener = seniorityListener.setValue(basicInformation);
                if (degreeListener == null) {
                    degreeListener = new BasicInformationActivityBinding.DegreeClickListener();
                }
                degreeClickListener = degreeListener.setValue(basicInformation);
                if (realNameListener == null) {
                    realNameListener = new BasicInformationActivityBinding.RealNameClickListener();
                }
                realNameClickListener = realNameListener.setValue(basicInformation);
                if (statusListener == null) {
                    statusListener = new BasicInformationActivityBinding.StatusClickListener();
                }
                statusClickListener = statusListener.setValue(basicInformation);
                if (sexListener == null) {
                    sexListener = new BasicInformationActivityBinding.SexCheckedListener();
                }
                sexCheckedListener = sexListener.setValue(basicInformation);
                if (photoListener == null) {
                    photoListener = new BasicInformationActivityBinding.PhotoClickListener();
                }
                photoClickListener = photoListener.setValue(basicInformation);
                if (birthDayListener == null) {
                    birthDayListener = new BasicInformationActivityBinding.BirthDayClickListener();
                }
                birthDayClickListener = birthDayListener.setValue(basicInformation);
                if (schoolMajorListener == null) {
                    schoolMajorListener = new BasicInformationActivityBinding.SchoolMajorClickListener();
                }
                schoolMajorClickListener = schoolMajorListener.setValue(basicInformation);
            }
            if ((dirtyFlags & 0xbL) != 0 && basicInformation != null) {
                headPhoto = basicInformation.getHeadPhoto();
            }
            // The bean is fetched again whenever the presenter, the bean or everything is dirty,
            // even if the presenter object itself is unchanged.
            if ((dirtyFlags & 0xdL) != 0) {
                BasicInformationBean basicInformationBean = null;
                if (basicInformation != null) {
                    basicInformationBean = basicInformation.getBasicInformationBean();
                }
                // A null bean leaves all the text values null, so every field counts as empty and
                // gets its hint.
                if (basicInformationBean != null) {
                    university = basicInformationBean.getUniversity();
                    major = basicInformationBean.getMajor();
                    seniority = basicInformationBean.getSeniority();
                    name = basicInformationBean.getName();
                    degree = basicInformationBean.getDegree();
                    status = basicInformationBean.getStatus();
                    age = basicInformationBean.getAge();
                    gender = basicInformationBean.getGender();
                }
                // A value counts as present only when it is non-null and non-empty; both null and
                // "" give false.
                hasMajor = (major != null ? major.length() : 0) > 0;
                boolean hasSeniority = (seniority != null ? seniority.length() : 0) > 0;
                boolean hasName = (name != null ? name.length() : 0) > 0;
                boolean hasDegree = (degree != null ? degree.length() : 0) > 0;
                boolean hasStatus = (status != null ? status.length() : 0) > 0;
                boolean hasAge = (age != null ? age.length() : 0) > 0;
                // These blocks record in the local copy which branch each check took, one bit pair
                // per field (for major, 0x2000 means present and 0x1000 means empty); only 0x1000
                // is read again further down.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasMajor) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasSeniority) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasName) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasDegree) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasStatus) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasAge) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Hints appear only on empty fields: pick_hint for the picker rows and
                // wait_complete for the name. A filled field gets a null hint so its text shows
                // alone.
                seniorityHint = hasSeniority ? null : this.seniorityText.getResources().getString(R.string.pick_hint);
                nameHint = hasName ? null : this.nameText.getResources().getString(R.string.wait_complete);
                degreeHint = hasDegree ? null : this.degreeText.getResources().getString(R.string.pick_hint);
                statusHint = hasStatus ? null : this.statusText.getResources().getString(R.string.pick_hint);
                ageHint = hasAge ? null : this.ageText.getResources().getString(R.string.pick_hint);
            }
        }

        // the university is only looked at when the major is empty
        boolean hasUniversityOrMajor = false;
        // Runs only when the major was empty in this pass; for example, major "" with university
        // "X" gives true, so no hint appears on the major text.
        if ((dirtyFlags & 0x1000L) != 0) {
            hasUniversityOrMajor = (university != null ? university.length() : 0) > 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A non-empty major counts as filled without looking at the university, so major
            // "Math" with a null university still gets no hint.
            if (hasMajor) {
                hasUniversityOrMajor = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (hasUniversityOrMajor) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The major text shows wait_complete only when both the university and the major are
            // empty.
            majorHint = hasUniversityOrMajor ? null : this.majorText.getResources().getString(R.string.wait_complete);
        }

        // With a null presenter these calls pass null listeners. With a non-null presenter they
        // pass the cached listeners, which setValue has already pointed at the current presenter.
        if ((dirtyFlags & 0x9L) != 0) {
                this.photoLayout.setOnClickListener(photoClickListener);
                this.degreeLayout.setOnClickListener(degreeClickListener);
                this.seniorityLayout.setOnClickListener(seniorityClickListener);
                this.statusLayout.setOnClickListener(statusClickListener);
                this.realNameLayout.setOnClickListener(realNameClickListener);
                // The inverse listener is null, so a change to the checked button is not written
                // back through data binding and reaches only the presenter's onSexChanged.
                android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.sexRadioGroup, sexCheckedListener, (android.databinding.InverseBindingListener)null);
                this.birthDayLayout.setOnClickListener(birthDayClickListener);
                this.schoolMajorLayout.setOnClickListener(schoolMajorClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The school label depends on both the university and the major, so it is
                // refreshed with the text fields under the same 0xd mask.
                BindingAdapters.showOrHide(this.schoolLabel, university, major);
                this.majorText.setHint(majorHint);
                BindingAdapters.setMaxText(this.majorText, 5, major);
                this.degreeText.setHint(degreeHint);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, degree);
                this.seniorityText.setHint(seniorityHint);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.seniorityText, seniority);
                this.statusText.setHint(statusHint);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
                this.nameText.setHint(nameHint);
                BindingAdapters.setMaxText(this.nameText, 8, name);
                // gender comes straight from the bean as a string, and is null when there is no
                // bean.
                BindingAdapters.setSexChecked(this.sexRadioGroup, gender);
                BindingAdapters.setMaxText(this.schoolText, 5, university);
                this.ageText.setHint(ageHint);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, age);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Runs only under mask 0xb; a null presenter passes a null photo.
                BindingAdapters.setObjectSquareImageUrl(this.headPhotoImage, headPhoto, 3);
        }
    }
    // Listeners
        public static class SeniorityClickListener implements android.view.View.OnClickListener{
            /**
             * Presenter that onClick calls, set through setValue before the listener is handed to
             * a view.
             */
            private BasicInfoPresenter value;
            /**
             * Returns null for a null presenter, so a caller that uses the return value attaches
             * no listener and onClick cannot run against a null value.
             */
            public SeniorityClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // executeBindings attaches this listener only after calling setValue with a
                // non-null presenter.
                this.value.pickSeniority(arg0);
            }
        }
        /**
         * Each listener below follows the same setValue pattern and forwards its one event to a
         * single presenter method.
         */
        public static class DegreeClickListener implements android.view.View.OnClickListener{
            private BasicInfoPresenter value;
            public DegreeClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.pickDegree(arg0);
            }
        }
        public static class RealNameClickListener implements android.view.View.OnClickListener{
            private BasicInfoPresenter value;
            public RealNameClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.fileRealName(arg0);
            }
        }
        public static class StatusClickListener implements android.view.View.OnClickListener{
            private BasicInfoPresenter value;
            public StatusClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.pickStatus(arg0);
            }
        }
        /**
         * The only listener for a RadioGroup: it passes the group and the id of the checked button
         * to the presenter.
         */
        public static class SexCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
            private BasicInfoPresenter value;
            public SexCheckedListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
                this.value.onSexChanged(arg0, arg1);
            }
        }
        public static class PhotoClickListener implements android.view.View.OnClickListener{
            private BasicInfoPresenter value;
            public PhotoClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.pickPhoto(arg0);
            }
        }
        public static class BirthDayClickListener implements android.view.View.OnClickListener{
            private BasicInfoPresenter value;
            public BirthDayClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.pickBrithDay(arg0);
            }
        }
        public static class SchoolMajorClickListener implements android.view.View.OnClickListener{
            private BasicInfoPresenter value;
            public SchoolMajorClickListener setValue(BasicInfoPresenter value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.fillSchoolAndMajor(arg0);
            }
        }
    /**
     * Uses the default DataBindingComponent and delegates to the four-argument overload.
     */
    public static BasicInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BasicInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and return its binding, cast to this type.
        return (BasicInformationActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.me_basicinformation_activity, root, attachToRoot, bindingComponent);
    }
    public static BasicInformationActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BasicInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the resulting root view.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.me_basicinformation_activity, null, false), bindingComponent);
    }
    public static BasicInformationActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BasicInformationActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws RuntimeException instead of mapping the wrong views.
        if (!"layout/me_basicinformation_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasicInformationActivityBinding(bindingComponent, view);
    }
}
