/*
 * Binds the republish-job screen to an EditJobViewModel. On each rebind it reads the view model's
 * job bean and copies ten string values into the screen's TextViews, showing a resource hint on
 * eight of them whenever the value is null or empty. Ten small listener classes each forward a
 * click on a row or on the release button to one view-model method; they are created once and
 * re-pointed at the current view model. Setters and property notifications only set bits in
 * mDirtyFlags. executeBindings later consumes those bits and refreshes only what they call for.
 * The view model is watched through observer slot 0, so its notifications arrive in onFieldChange.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.dataModel.down.SerializableJob;
import com.gardevel.android_beichoo.viewmodel.EditJobViewModel;

/**
 * Owns the captured views, the bound view model and the cached click listeners; all view updates
 * happen in executeBindings.
 */
public class RepublishJobActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds every view
     * through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final LinearLayout containerLayout;
    private final LinearLayout eduLayout;
    private final TextView degreeText;
    private final LinearLayout experienceLayout;
    private final TextView workYearText;
    private final LinearLayout addressLayout;
    private final TextView addressText;
    private final LinearLayout jobDescLayout;
    private final TextView jobDescText;
    private final LinearLayout deliverEmailLayout;
    private final TextView emailText;
    /**
     * The bound view model may be null; a rebind with null shows empty texts with hints and
     * removes every click handler.
     */
    private EditJobViewModel releaseModel;
    /**
     * These listener instances are kept across rebinds and created lazily the first time a
     * non-null view model is bound; rebinding only re-points them.
     */
    private PickEduListener pickEduListener;
    private PickExperienceListener pickExperienceListener;
    private FillDeliverEmailListener fillDeliverEmailListener;
    private FillCompanyNameListener fillCompanyNameListener;
    private PickPostNameListener pickPostNameListener;
    private ReleaseJobListener releaseJobListener;
    private PickPostKindListener pickPostKindListener;
    private FillAddressListener fillAddressListener;
    private FillJobDescriptionListener fillJobDescriptionListener;
    private PickSalaryListener pickSalaryListener;
    private final LinearLayout companyNameLayout;
    private final Button releaseButton;
    private final TextView companyNameText;
    private final LinearLayout postKindLayout;
    private final TextView positionText;
    private final LinearLayout postNameLayout;
    private final TextView nameText;
    private final LinearLayout salaryLayout;
    private final TextView salaryText;
    /**
     * Bit meanings: 0x1 means the view model was replaced or all of its properties changed, 0x2
     * means its field 14 changed, and 0x4 means full invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RepublishJobActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, slot 0, which setRelease registers the view
        // model into.
        super(bindingComponent, root, 1);
        // 21 views are captured, indices 0 to 20. An index follows the view's position in the
        // layout, not the field order; for example, companyNameLayout is 2 and eduLayout is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Each tag was only needed so mapBindings could find the view, and it is cleared once the
        // view is captured.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.eduLayout = (LinearLayout) bindings[10];
        this.eduLayout.setTag(null);
        this.degreeText = (TextView) bindings[11];
        this.degreeText.setTag(null);
        this.experienceLayout = (LinearLayout) bindings[12];
        this.experienceLayout.setTag(null);
        this.workYearText = (TextView) bindings[13];
        this.workYearText.setTag(null);
        this.addressLayout = (LinearLayout) bindings[14];
        this.addressLayout.setTag(null);
        this.addressText = (TextView) bindings[15];
        this.addressText.setTag(null);
        this.jobDescLayout = (LinearLayout) bindings[16];
        this.jobDescLayout.setTag(null);
        this.jobDescText = (TextView) bindings[17];
        this.jobDescText.setTag(null);
        this.deliverEmailLayout = (LinearLayout) bindings[18];
        this.deliverEmailLayout.setTag(null);
        this.emailText = (TextView) bindings[19];
        this.emailText.setTag(null);
        this.companyNameLayout = (LinearLayout) bindings[2];
        this.companyNameLayout.setTag(null);
        this.releaseButton = (Button) bindings[20];
        this.releaseButton.setTag(null);
        this.companyNameText = (TextView) bindings[3];
        this.companyNameText.setTag(null);
        this.postKindLayout = (LinearLayout) bindings[4];
        this.postKindLayout.setTag(null);
        this.positionText = (TextView) bindings[5];
        this.positionText.setTag(null);
        this.postNameLayout = (LinearLayout) bindings[6];
        this.postNameLayout.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.salaryLayout = (LinearLayout) bindings[8];
        this.salaryLayout.setTag(null);
        this.salaryText = (TextView) bindings[9];
        this.salaryText.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later look it up from
        // the view.
        setRootTag(root);
        // Schedules the first full bind so texts, hints and listeners are set before the view is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because bit 0x4 lies inside both the 0x5 and 0x7
            // masks and so already covers any pending work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 141 is the same variable id that setRelease passes to notifyPropertyChanged; any
            // other id is rejected with false.
            case 141: {
                setRelease((EditJobViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setRelease(EditJobViewModel Release) {
        // Moves observer slot 0 to the new view model, so notifications from the previous one stop
        // reaching onFieldChange.
        updateRegistration(0, Release);
        this.releaseModel = Release;
        synchronized (this) {
            // Bit 0x1 is in both masks, so a new view model refreshes the listeners as well as the
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public EditJobViewModel getRelease() {
        return releaseModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only registered slot, so any other slot id reports that no rebind
                // is needed.
                return onReleaseChanged((EditJobViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onReleaseChanged(EditJobViewModel Release, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the notification that all properties changed, so it is treated like
            // replacing the view model.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 14 sets 0x2. That bit is in 0x7 but not in 0x5, so texts and hints refresh
            // while the current click listeners stay attached. Returning true asks the framework
            // to rebind.
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so any change that arrives while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditJobViewModel release = this.releaseModel;
        PickEduListener pickEdu = null;
        PickExperienceListener pickExperience = null;
        FillDeliverEmailListener fillDeliverEmail = null;
        FillCompanyNameListener fillCompanyName = null;
        PickPostNameListener pickPostName = null;
        ReleaseJobListener releaseJob = null;
        PickPostKindListener pickPostKind = null;
        FillAddressListener fillAddress = null;
        FillJobDescriptionListener fillJobDescription = null;
        PickSalaryListener pickSalary = null;
        String companyEmail = null;
        String name = null;
        String info = null;
        String address = null;
        String companyName = null;
        String degreeFrom = null;
        String salaryFrom = null;
        String workYear = null;
        String function = null;
        String salaryTo = null;
        String nameHint = null;
        String jobDescHint = null;
        String addressHint = null;
        String companyNameHint = null;
        String degreeHint = null;
        String salaryHint = null;
        String workYearHint = null;
        String functionHint = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            // Listeners are rebuilt only for 0x1 or 0x4. When release is null they all stay null,
            // and the 0x5 block below removes every click handler.
            if ((dirtyFlags & 0x5L) != 0L && release != null) {
                if (pickEduListener == null) {
                    pickEduListener = new PickEduListener();
                }
                // setValue returns the listener itself here because release is non-null; the same
                // applies to the nine calls below.
                pickEdu = pickEduListener.setValue(release);
                if (pickExperienceListener == null) {
                    pickExperienceListener = new PickExperienceListener();
                }
                pickExperience = pickExperienceListener.setValue(release);
                if (fillDeliverEmailListener == null) {
                    fillDeliverEmailListener = new FillDeliverEmailListener();
                }
                fillDeliverEmail = fillDeliverEmailListener.setValue(release);
                if (fillCompanyNameListener == null) {
                    fillCompanyNameListener = new FillCompanyNameListener();
                }
                fillCompanyName = fillCompanyNameListener.setValue(release);
                if (pickPostNameListener == null) {
                    pickPostNameListener = new PickPostNameListener();
                }
                pickPostName = pickPostNameListener.setValue(release);
                if (releaseJobListener == null) {
                    releaseJobListener = new ReleaseJobListener();
                }
                releaseJob = releaseJobListener.setValue(release);
                if (pickPostKindListener == null) {
                    pickPostKindListener = new PickPostKindListener();
                }
                pickPostKind = pickPostKindListener.setValue(release);
                if (fillAddressListener == null) {
                    fillAddressListener = new FillAddressListener();
                }
                fillAddress = fillAddressListener.setValue(release);
                if (fillJobDescriptionListener == null) {
                    fillJobDescriptionListener = new FillJobDescriptionListener();
                }
                fillJobDescription = fillJobDescriptionListener.setValue(release);
                if (pickSalaryListener == null) {
                    pickSalaryListener = new PickSalaryListener();
                }
                pickSalary = pickSalaryListener.setValue(release);
            }
            // A null view model or a null bean leaves all ten strings null, so every view shows
            // blank text plus its hint.
            SerializableJob bean = release != null ? release.getBean() : null;
            if (bean != null) {
                companyEmail = bean.getCompany_email();
                name = bean.getName();
                info = bean.getInfo();
                address = bean.getAddress();
                companyName = bean.getCompany_name();
                degreeFrom = bean.getDegree_from();
                salaryFrom = bean.getSalary_from();
                workYear = bean.getWork_year();
                function = bean.getFunction();
                salaryTo = bean.getSalary_to();
            }
            // Null and empty strings both count as missing. For example, a null name gives length
            // 0, so hasName is false; the name "Cook" gives 4, so hasName is true.
            boolean hasName = (name != null ? name.length() : 0) > 0;
            boolean hasInfo = (info != null ? info.length() : 0) > 0;
            boolean hasAddress = (address != null ? address.length() : 0) > 0;
            boolean hasCompanyName = (companyName != null ? companyName.length() : 0) > 0;
            boolean hasDegree = (degreeFrom != null ? degreeFrom.length() : 0) > 0;
            boolean hasSalaryFrom = (salaryFrom != null ? salaryFrom.length() : 0) > 0;
            boolean hasWorkYear = (workYear != null ? workYear.length() : 0) > 0;
            boolean hasFunction = (function != null ? function.length() : 0) > 0;
            // Record which hint branch each field takes in the dirty flags.
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasName) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasInfo) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasAddress) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasCompanyName) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasDegree) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasSalaryFrom) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasWorkYear) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasFunction) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A hint is returned only when the field is missing, so filling in a value removes the
            // hint. For example, an empty name sets the please_write hint, while "Cook" sets a
            // null hint. Each string is loaded from the resources of the view it belongs to.
            nameHint = hasName ? null : nameText.getResources().getString(R.string.please_write);
            jobDescHint = hasInfo ? null : jobDescText.getResources().getString(R.string.job_desc_hint);
            addressHint = hasAddress ? null : addressText.getResources().getString(R.string.fill_location_hint);
            companyNameHint = hasCompanyName ? null : companyNameText.getResources().getString(R.string.please_write);
            degreeHint = hasDegree ? null : degreeText.getResources().getString(R.string.pick_hint);
            // The salary hint depends only on salaryFrom; salaryTo has no effect on whether the
            // hint shows.
            salaryHint = hasSalaryFrom ? null : salaryText.getResources().getString(R.string.pick_hint);
            workYearHint = hasWorkYear ? null : workYearText.getResources().getString(R.string.pick_hint);
            functionHint = hasFunction ? null : positionText.getResources().getString(R.string.pick_hint);
        }
        // These handlers are reassigned only on 0x5, so a field-14 notification leaves the current
        // listeners in place.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.eduLayout.setOnClickListener(pickEdu);
            this.experienceLayout.setOnClickListener(pickExperience);
            this.addressLayout.setOnClickListener(fillAddress);
            this.jobDescLayout.setOnClickListener(fillJobDescription);
            this.deliverEmailLayout.setOnClickListener(fillDeliverEmail);
            this.companyNameLayout.setOnClickListener(fillCompanyName);
            this.releaseButton.setOnClickListener(releaseJob);
            this.postKindLayout.setOnClickListener(pickPostKind);
            this.postNameLayout.setOnClickListener(pickPostName);
            this.salaryLayout.setOnClickListener(pickSalary);
        }
        // Every text is rewritten on any dirty bit. The email view is the only one that gets no
        // hint.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.degreeText.setHint(degreeHint);
            TextViewBindingAdapter.setText(this.degreeText, degreeFrom);
            this.workYearText.setHint(workYearHint);
            TextViewBindingAdapter.setText(this.workYearText, workYear);
            this.addressText.setHint(addressHint);
            TextViewBindingAdapter.setText(this.addressText, address);
            this.jobDescText.setHint(jobDescHint);
            BindingAdapters.setMaxText(this.jobDescText, 10, info);
            TextViewBindingAdapter.setText(this.emailText, companyEmail);
            this.companyNameText.setHint(companyNameHint);
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            this.positionText.setHint(functionHint);
            TextViewBindingAdapter.setText(this.positionText, function);
            this.nameText.setHint(nameHint);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.salaryText.setHint(salaryHint);
            BindingAdapters.convertSalary(this.salaryText, salaryFrom, salaryTo);
        }
    }

    public static RepublishJobActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RepublishJobActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, optionally
        // attaching it to root.
        return (RepublishJobActivityBinding) DataBindingUtil.<RepublishJobActivityBinding>inflate(inflater, com.gardevel.android_beichoo.R.layout.republish_job_activity, root, attachToRoot, bindingComponent);
    }

    public static RepublishJobActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RepublishJobActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.republish_job_activity, null, false), bindingComponent);
    }

    public static RepublishJobActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RepublishJobActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's marker tag; any other view fails here with a
        // RuntimeException naming the tag it actually had.
        if (!"layout/republish_job_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepublishJobActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on the job-description row to fillJobDescription, passing the clicked view.
     */
    public static class FillJobDescriptionListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public FillJobDescriptionListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller would attach no click handler
            // rather than one that forwards to null.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null view model.
            this.value.fillJobDescription(arg0);
        }
    }

    /**
     * Forwards a click on the address row to fillAddress.
     */
    public static class FillAddressListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public FillAddressListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillAddress(arg0);
        }
    }

    /**
     * Forwards a click on the post-kind row to pickPostKind.
     */
    public static class PickPostKindListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public PickPostKindListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickPostKind(arg0);
        }
    }

    /**
     * Forwards a click on the salary row to pickSalary.
     */
    public static class PickSalaryListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public PickSalaryListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickSalary(arg0);
        }
    }

    /**
     * Forwards a click on the release button to releaseJob.
     */
    public static class ReleaseJobListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public ReleaseJobListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.releaseJob(arg0);
        }
    }

    /**
     * Forwards a click on the delivery-email row to fillDeliverEmail.
     */
    public static class FillDeliverEmailListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public FillDeliverEmailListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillDeliverEmail(arg0);
        }
    }

    /**
     * Forwards a click on the experience row to pickExperience.
     */
    public static class PickExperienceListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public PickExperienceListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickExperience(arg0);
        }
    }

    /**
     * Forwards a click on the education row to pickEdu.
     */
    public static class PickEduListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public PickEduListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickEdu(arg0);
        }
    }

    /**
     * Forwards a click on the company-name row to fillCompanyName.
     */
    public static class FillCompanyNameListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public FillCompanyNameListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillCompanyName(arg0);
        }
    }

    /**
     * Forwards a click on the post-name row to pickPostName.
     */
    public static class PickPostNameListener implements View.OnClickListener {
        private com.gardevel.android_beichoo.viewmodel.EditJobViewModel value;

        public PickPostNameListener setValue(com.gardevel.android_beichoo.viewmodel.EditJobViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickPostName(arg0);
        }
    }
}
