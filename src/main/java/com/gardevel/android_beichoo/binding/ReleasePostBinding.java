/*
 * Binds a ReleasePostViewModel to the me_release_post layout. The constructor looks up twenty-one
 * views once. executeBindings copies the view model's industry and JobDetail strings into text
 * views, sets hints on empty fields and attaches ten click listeners that forward taps to
 * view-model methods. Changes arrive through setRelease or through property-change callbacks from
 * the registered view model; each recognized change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose masks match, so callers change the model and never touch the views. Instances come
 * from the inflate and bind factories, and the bind path checks the root view's layout tag.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.dataModel.down.JobDetail;
import com.gardevel.android_beichoo.viewmodel.ReleasePostViewModel;

/**
 * Extends ViewDataBinding, which supplies mapBindings, updateRegistration, requestRebind and the
 * scheduling that later calls executeBindings.
 */
public class ReleasePostBinding extends android.databinding.ViewDataBinding  {

    
    /**
     * Passed as null to mapBindings, so no included layouts are mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Passed as null to mapBindings, so no views are indexed by resource id.
     */
    private static final SparseIntArray viewsIndex = null;

    
    /**
     * Bit set of pending work: 0x1 means the view model was replaced or reported field 0, 0x2
     * means it reported field 14, 0x4 means it reported field 87, and 0x8 means a full
     * invalidation. It is guarded by synchronized(this) because setters and change callbacks write
     * it while executeBindings reads and clears it.
     */
    private long mDirtyFlags;
    /**
     * Views of the layout taken from the bindings array by index; the number in each name is that
     * index, from the root FrameLayout at 0 to the Button at 20.
     */
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final Button mboundView20;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final LinearLayout mboundView16;
    private final TextView mboundView17;
    private final LinearLayout mboundView18;
    private final TextView mboundView19;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Current view model, which may be null; then executeBindings removes the click listeners and
     * shows every hint.
     */
    private ReleasePostViewModel mRelease;
    /**
     * One reusable listener per clickable row, created on the first bind with a non-null model and
     * re-pointed through setValue afterwards, so rebinding does not allocate new listeners.
     */
    private EduClickListener mReleaseEduClickAndroidViewViewOnClickListener;
    private ExperienceClickListener mReleaseExperienceClickAndroidViewViewOnClickListener;
    private DeliverEmailClickListener mReleaseDeliverEmailClickAndroidViewViewOnClickListener;
    private CompanyNameClickListener mReleaseCompanyNameClickAndroidViewViewOnClickListener;
    private PostNameClickListener mReleasePostNameClickAndroidViewViewOnClickListener;
    private ReleaseJobClickListener mReleaseReleaseJobClickAndroidViewViewOnClickListener;
    private PostKindClickListener mReleasePostKindClickAndroidViewViewOnClickListener;
    private AddressClickListener mReleaseAddressClickAndroidViewViewOnClickListener;
    private JobDescClickListener mReleaseJobDescClickAndroidViewViewOnClickListener;
    private SalaryClickListener mReleaseSalaryClickAndroidViewViewOnClickListener;

    public ReleasePostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable locals; the view model registered at slot 0 in
        // setRelease is the only one.
        super(bindingComponent, root, 1);
        // Collects the root's tagged views into an array of 21 entries, indexed as in the field
        // names; the casts below assume the layout's view types at those indices, and a mismatch
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsIndex);
        // All bits are set so the first pass refreshes every view; invalidateAll just below
        // replaces this with 0x8, which still matches every mask checked in executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the root view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of ORing it in; 0x8 lies inside the 0x9, 0xb and 0xf
     * masks, so the next pass rebuilds listeners, texts, hints and the company hint.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or change callback until executeBindings copies and zeroes the
     * flags.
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
     * Generic variable entry point that accepts only id 141 and casts the object to
     * ReleasePostViewModel, so another type for that id throws ClassCastException. Other ids
     * return false, which tells the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (141 == variableId) {
                setRelease((ReleasePostViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    /**
     * Registration comes first so this binding hears the new model's property changes instead of
     * the old one's; the field, dirty bit 0x1 and rebind request follow. A null argument leaves a
     * null model.
     */
    public void setRelease(ReleasePostViewModel Release) {
        updateRegistration(0, Release);
        this.mRelease = Release;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 141 changed.
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public ReleasePostViewModel getRelease() {
        return mRelease;
    }

    /**
     * Dispatches property changes by local slot; slot 0 is the view model registered in
     * setRelease, and a true result marks the binding as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRelease((ReleasePostViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's field ids to dirty bits: 0 (the whole object) to 0x1, 14 to 0x2 and 87
     * to 0x4; any other id returns false and causes no rebind. For example, a change to field 87
     * sets only 0x4, which matches the 0xf mask but not 0x9 or 0xb, so only the company hint view
     * is refreshed.
     */
    private boolean onChangeRelease(ReleasePostViewModel Release, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same view model even if setRelease
        // runs meanwhile.
        ReleasePostViewModel release = mRelease;
        JobDetail releaseJobDetail = null;
        java.lang.String releaseJobDetailCompanyEmail = null;
        java.lang.String releaseJobDetailWorkYear = null;
        java.lang.String releaseJobDetailFunction = null;
        java.lang.String releaseIndustry = null;
        java.lang.String releaseJobDetailSalaryTo = null;
        java.lang.String releaseJobDetailName = null;
        java.lang.String releaseJobDetailDegreeFrom = null;
        java.lang.String releaseJobDetailInfo = null;
        java.lang.String releaseJobDetailAddress = null;
        java.lang.String releaseJobDetailSalaryFrom = null;
        java.lang.String releaseJobDetailCompanyName = null;
        java.lang.String nameHint = null;
        java.lang.String infoHint = null;
        java.lang.String addressHint = null;
        java.lang.String degreeFromHint = null;
        java.lang.String salaryHint = null;
        java.lang.String workYearHint = null;
        java.lang.String functionHint = null;
        EduClickListener eduListener = null;
        ExperienceClickListener experienceListener = null;
        DeliverEmailClickListener deliverEmailListener = null;
        CompanyNameClickListener companyNameListener = null;
        PostNameClickListener postNameListener = null;
        ReleaseJobClickListener releaseJobListener = null;
        PostKindClickListener postKindListener = null;
        AddressClickListener addressListener = null;
        JobDescClickListener jobDescListener = null;
        SalaryClickListener salaryListener = null;
        // 0xf covers every bit this binding sets, so nothing below runs when no change is pending.
        // The nested masks pick subsets: 0x9 (replacement or full refresh) for listeners and 0xb
        // (which adds field 14) for the detail texts.
        if ((dirtyFlags & 0xfL) != 0) {
            // Listeners are rebuilt only when the model was replaced or everything was
            // invalidated; with a null model they stay null, and the setOnClickListener calls
            // below remove the handlers.
            if ((dirtyFlags & 0x9L) != 0 && release != null) {
                if (mReleaseEduClickAndroidViewViewOnClickListener == null) {
                    mReleaseEduClickAndroidViewViewOnClickListener = new EduClickListener();
                }
                // setValue returns the same instance pointed at the new model, so the local and
                // the field refer to one listener.
                eduListener = mReleaseEduClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseExperienceClickAndroidViewViewOnClickListener == null) {
                    mReleaseExperienceClickAndroidViewViewOnClickListener = new ExperienceClickListener();
                }
                experienceListener = mReleaseExperienceClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseDeliverEmailClickAndroidViewViewOnClickListener == null) {
                    mReleaseDeliverEmailClickAndroidViewViewOnClickListener = new DeliverEmailClickListener();
                }
                deliverEmailListener = mReleaseDeliverEmailClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseCompanyNameClickAndroidViewViewOnClickListener == null) {
                    mReleaseCompanyNameClickAndroidViewViewOnClickListener = new CompanyNameClickListener();
                }
                companyNameListener = mReleaseCompanyNameClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleasePostNameClickAndroidViewViewOnClickListener == null) {
                    mReleasePostNameClickAndroidViewViewOnClickListener = new PostNameClickListener();
                }
                postNameListener = mReleasePostNameClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseReleaseJobClickAndroidViewViewOnClickListener == null) {
                    mReleaseReleaseJobClickAndroidViewViewOnClickListener = new ReleaseJobClickListener();
                }
                releaseJobListener = mReleaseReleaseJobClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleasePostKindClickAndroidViewViewOnClickListener == null) {
                    mReleasePostKindClickAndroidViewViewOnClickListener = new PostKindClickListener();
                }
                postKindListener = mReleasePostKindClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseAddressClickAndroidViewViewOnClickListener == null) {
                    mReleaseAddressClickAndroidViewViewOnClickListener = new AddressClickListener();
                }
                addressListener = mReleaseAddressClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseJobDescClickAndroidViewViewOnClickListener == null) {
                    mReleaseJobDescClickAndroidViewViewOnClickListener = new JobDescClickListener();
                }
                jobDescListener = mReleaseJobDescClickAndroidViewViewOnClickListener.setValue(release);
                if (mReleaseSalaryClickAndroidViewViewOnClickListener == null) {
                    mReleaseSalaryClickAndroidViewViewOnClickListener = new SalaryClickListener();
                }
                salaryListener = mReleaseSalaryClickAndroidViewViewOnClickListener.setValue(release);
            }
            // Industry and the JobDetail bean are read on every pass that reaches here, even when
            // only bit 0x4 is set, because the company hint below needs both.
            if (release != null) {
                releaseIndustry = release.getIndustry();
                releaseJobDetail = release.getBean();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // A null bean leaves all detail strings null, and the length checks below treat
                // null as empty.
                if (releaseJobDetail != null) {
                    releaseJobDetailCompanyEmail = releaseJobDetail.getCompany_email();
                    releaseJobDetailName = releaseJobDetail.getName();
                    releaseJobDetailInfo = releaseJobDetail.getInfo();
                    releaseJobDetailAddress = releaseJobDetail.getAddress();
                    releaseJobDetailDegreeFrom = releaseJobDetail.getDegree_from();
                    releaseJobDetailSalaryFrom = releaseJobDetail.getSalary_from();
                    releaseJobDetailWorkYear = releaseJobDetail.getWork_year();
                    releaseJobDetailFunction = releaseJobDetail.getFunction();
                    releaseJobDetailSalaryTo = releaseJobDetail.getSalary_to();
                }
                // Null and the empty string both count as absent: for a name of "" the length 0
                // fails the > 0 test, so hasName is false and the please_write hint is chosen.
                boolean hasName = (releaseJobDetailName != null ? releaseJobDetailName.length() : 0) > 0;
                boolean hasInfo = (releaseJobDetailInfo != null ? releaseJobDetailInfo.length() : 0) > 0;
                boolean hasAddress = (releaseJobDetailAddress != null ? releaseJobDetailAddress.length() : 0) > 0;
                boolean hasDegreeFrom = (releaseJobDetailDegreeFrom != null ? releaseJobDetailDegreeFrom.length() : 0) > 0;
                boolean hasSalaryFrom = (releaseJobDetailSalaryFrom != null ? releaseJobDetailSalaryFrom.length() : 0) > 0;
                boolean hasWorkYear = (releaseJobDetailWorkYear != null ? releaseJobDetailWorkYear.length() : 0) > 0;
                boolean hasFunction = (releaseJobDetailFunction != null ? releaseJobDetailFunction.length() : 0) > 0;
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasName) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasInfo) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasAddress) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasDegreeFrom) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasSalaryFrom) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasWorkYear) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasFunction) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Hints are shown only while the matching field is empty
                nameHint = hasName ? null : this.mboundView7.getResources().getString(R.string.please_write);
                // Each hint comes from its own view's resources; a present value gives a null
                // hint, which removes any hint set on an earlier pass.
                infoHint = hasInfo ? null : this.mboundView17.getResources().getString(R.string.job_desc_hint);
                addressHint = hasAddress ? null : this.mboundView15.getResources().getString(R.string.fill_location_hint);
                // Degree, salary, work year and function all use the same pick_hint string.
                degreeFromHint = hasDegreeFrom ? null : this.mboundView11.getResources().getString(R.string.pick_hint);
                salaryHint = hasSalaryFrom ? null : this.mboundView9.getResources().getString(R.string.pick_hint);
                workYearHint = hasWorkYear ? null : this.mboundView13.getResources().getString(R.string.pick_hint);
                functionHint = hasFunction ? null : this.mboundView5.getResources().getString(R.string.pick_hint);
            }
            // Company name is read outside the 0xb block, so a change reported for field 87 alone
            // still gets the current name for the company hint.
            if (releaseJobDetail != null) {
                releaseJobDetailCompanyName = releaseJobDetail.getCompany_name();
            }
        }
        // Assigns all ten row listeners together; each row's click reaches one view-model method
        // through the listener classes at the end of this class.
        if ((dirtyFlags & 0x9L) != 0) {
                    this.mboundView10.setOnClickListener(eduListener);
                    this.mboundView12.setOnClickListener(experienceListener);
                    this.mboundView14.setOnClickListener(addressListener);
                    this.mboundView16.setOnClickListener(jobDescListener);
                    this.mboundView18.setOnClickListener(deliverEmailListener);
                    this.mboundView2.setOnClickListener(companyNameListener);
                    this.mboundView20.setOnClickListener(releaseJobListener);
                    this.mboundView4.setOnClickListener(postKindListener);
                    this.mboundView6.setOnClickListener(postNameListener);
                    this.mboundView8.setOnClickListener(salaryListener);
        }
        // Text and hint are set in pairs for the detail fields, so an empty field shows its hint
        // and a filled field shows its value.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView11.setHint(degreeFromHint);
            // Degree, work year and function go through the standard TextView text adapter without
            // a length limit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, releaseJobDetailDegreeFrom);
            this.mboundView13.setHint(workYearHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, releaseJobDetailWorkYear);
            this.mboundView15.setHint(addressHint);
            // Address, job info, email and name pass through BindingAdapters.setMaxText with
            // limits of 12, 10, 20 and 12 respectively; the email view is given no hint.
            BindingAdapters.setMaxText(this.mboundView15, 12, releaseJobDetailAddress);
            this.mboundView17.setHint(infoHint);
            BindingAdapters.setMaxText(this.mboundView17, 10, releaseJobDetailInfo);
            BindingAdapters.setMaxText(this.mboundView19, 20, releaseJobDetailCompanyEmail);
            this.mboundView5.setHint(functionHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, releaseJobDetailFunction);
            this.mboundView7.setHint(nameHint);
            BindingAdapters.setMaxText(this.mboundView7, 12, releaseJobDetailName);
            this.mboundView9.setHint(salaryHint);
            // Salary is built from both the from and the to value, but only the from value decides
            // whether the hint shows.
            BindingAdapters.convertSalary(this.mboundView9, releaseJobDetailSalaryFrom, releaseJobDetailSalaryTo);
        }
        // The company hint depends on the company name and the industry, so it is refreshed for
        // any pending bit, including field 87 alone.
        if ((dirtyFlags & 0xfL) != 0) {
            ReleasePostViewModel.setCompanyHint(this.mboundView3, releaseJobDetailCompanyName, releaseIndustry);
        }
    }
    
    /**
     * Inflates without a parent, using the default binding component.
     */
    public static ReleasePostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ReleasePostBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates me_release_post detached from any parent and hands the root to bind, which
        // checks the layout tag.
        return bind(inflater.inflate(R.layout.me_release_post, null, false), bindingComponent);
    }
    
    /**
     * Inflates with the given parent and attach choice, using the default binding component.
     */
    public static ReleasePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ReleasePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the inflated layout; the cast assumes
        // me_release_post maps to this class.
        return (ReleasePostBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.me_release_post, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Binds an already inflated view with the default binding component.
     */
    public static ReleasePostBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ReleasePostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // never reaches the casts into the 21 slots; the message includes the tag that was found.
        if (!"layout/me_release_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReleasePostBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on the mboundView10 row to pickEdu. setValue returns null for a null model,
     * so executeBindings installs no listener rather than one whose model is null.
     */
    public static class EduClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public EduClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            // Returning this lets setValue sit inside the assignment in executeBindings.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null, which holds because executeBindings only installs
            // this listener after a non-null setValue.
            this.value.pickEdu(arg0);
        }
    }
    /**
     * Same pattern as EduClickListener for the mboundView12 row, forwarding to pickExperience.
     */
    public static class ExperienceClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public ExperienceClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickExperience(arg0);
        }
    }
    /**
     * Same pattern for the mboundView18 row, whose text shows the company email, forwarding to
     * fillDeliverEmail.
     */
    public static class DeliverEmailClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public DeliverEmailClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillDeliverEmail(arg0);
        }
    }
    /**
     * Same pattern for the mboundView2 row, forwarding to fillCompanyName.
     */
    public static class CompanyNameClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public CompanyNameClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillCompanyName(arg0);
        }
    }
    /**
     * Same pattern for the mboundView6 row, which holds the name text, forwarding to pickPostName.
     */
    public static class PostNameClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public PostNameClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickPostName(arg0);
        }
    }
    /**
     * Same pattern for the Button at index 20, forwarding to releaseJob.
     */
    public static class ReleaseJobClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public ReleaseJobClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.releaseJob(arg0);
        }
    }
    /**
     * Same pattern for the mboundView4 row, which holds the function text, forwarding to
     * pickPostKind.
     */
    public static class PostKindClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public PostKindClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickPostKind(arg0);
        }
    }
    /**
     * Same pattern for the mboundView14 row, which holds the address text, forwarding to
     * fillAddress.
     */
    public static class AddressClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public AddressClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillAddress(arg0);
        }
    }
    /**
     * Same pattern for the mboundView16 row, which holds the job info text, forwarding to
     * fillJobDescription.
     */
    public static class JobDescClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public JobDescClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillJobDescription(arg0);
        }
    }
    /**
     * Same pattern for the mboundView8 row, which holds the salary text, forwarding to pickSalary.
     */
    public static class SalaryClickListener implements android.view.View.OnClickListener{
        private ReleasePostViewModel value;
        public SalaryClickListener setValue(ReleasePostViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickSalary(arg0);
        }
    }
}
