/*
 * Binds the perfect_information_activity layout to a PersonalInfoViewModel. The view model's
 * PersonalBeen name and location fill two text views, and five click targets pass taps to the view
 * model's edit and navigation methods. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes values to the views. Bit 0x1 marks a new or wholly changed view model, 0x2 a
 * change of its field 129, and 0x4 a full invalidation.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.viewmodel.PersonalInfoViewModel;

public class PerfectInformationActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the ids of views that carry no binding expression to their slots, so mapBindings can
     * find them by id; slots 8 and 9 are the last of the 10.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.upload_head_photo, 8);
        viewsWithIds.put(R.id.perfect_information_company_tv, 9);
    }
    // views
    private final LinearLayout rootLayout  ;
    private final TextView nameText  ;
    private final TextView locationText  ;
    private final RelativeLayout companyRow  ;
    private final Button mainActivityButton  ;
    /**
     * Public for outside code; no expression writes to it, and the constructor leaves its tag as
     * it is.
     */
    public final TextView companyText  ;
    // variables
    private PersonalInfoViewModel perfectInformation;
    /**
     * Each listener field caches one stub that executeBindings reuses on every rebind, pointing it
     * at the current view model instead of allocating a new one.
     */
    private NameClickListener nameListener;
    private LocationClickListener locationListener;
    private CompanyClickListener companyListener;
    private MainActivityClickListener mainActivityListener;
    private PhotoClickListener photoListener;
    public final ImageView photoImage;
    private final RelativeLayout nameRow;
    private final RelativeLayout locationRow;
    public final TextView uploadHeadPhotoText;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PerfectInformationActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot; setPerfectInformation registers the view model
        // in slot 0 and onFieldChange routes slot 0 callbacks.
        super(bindingComponent, root, 1);
        // Collects the 10 views into an array indexed by slot, using binding tags for slots 0 to 7
        // and viewsWithIds for slots 8 and 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only on views located through their binding tag; the two views found by
        // id keep theirs.
        this.rootLayout.setTag(null);
        this.nameRow = (RelativeLayout) bindings[2];
        this.nameRow.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.locationRow = (RelativeLayout) bindings[4];
        this.locationRow.setTag(null);
        this.locationText = (TextView) bindings[5];
        this.locationText.setTag(null);
        this.companyRow = (RelativeLayout) bindings[6];
        this.companyRow.setTag(null);
        this.mainActivityButton = (Button) bindings[7];
        this.mainActivityButton.setTag(null);
        this.companyText = (TextView) bindings[9];
        this.photoImage = (ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.uploadHeadPhotoText = (TextView) bindings[8];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full bind with flag 0x4, so texts and hints are set even before any
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x7 masks in executeBindings, so listeners and
                // texts are both refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending until executeBindings
            // clears the field.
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
            // Returns true only for this id; the value is cast, so an object that is not a
            // PersonalInfoViewModel throws ClassCastException.
            case 127 : // variable id of perfectInformation
                setPerfectInformation((PersonalInfoViewModel) variable);
                break;
            default: 
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setPerfectInformation(PersonalInfoViewModel perfectInformation) {
        // Moves the slot 0 observation to this object, so its property changes reach
        // onFieldChange.
        this.updateRegistration(0, perfectInformation);
        this.perfectInformation = perfectInformation;
        synchronized(this) {
            // 0x1 refreshes both the click listeners and the texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the variable changed before the rebind runs.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public PersonalInfoViewModel getPerfectInformation() {
        return perfectInformation;
    }


    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            // Slot 0 is the only registered slot and holds the view model passed to
            // setPerfectInformation.
            case 0 :
                return onPerfectInformationChange((PersonalInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPerfectInformationChange(PersonalInfoViewModel perfectInformation, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object reported a change, which is treated like a newly
            // set view model through bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 129 sets only 0x2, which refreshes texts and hints but not the listeners,
            // since the listeners depend only on the view model reference.
            case 129: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other field ids are ignored, and returning false means no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any flags set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PerfectInformationActivityBinding.NameClickListener perfectInformationEditNameAndroidViewViewOnClickListener = null;
        PerfectInformationActivityBinding.LocationClickListener perfectInformationEditLocationAndroidViewViewOnClickListener = null;
        java.lang.String personalBeenName = null;
        PerfectInformationActivityBinding.PhotoClickListener perfectInformationEditPhotoAndroidViewViewOnClickListener = null;
        PerfectInformationActivityBinding.MainActivityClickListener perfectInformationToMainActivityAndroidViewViewOnClickListener = null;
        PersonalInfoViewModel perfectInformation = this.perfectInformation;
        PerfectInformationActivityBinding.CompanyClickListener perfectInformationEditCompanyAndroidViewViewOnClickListener = null;
        boolean locationFilled = false;
        java.lang.String personalBeenLocation = null;
        PersonalBeen personalBeen = null;
        boolean personalBeenNameNotNull = false;
        boolean personalBeenLocationNotNull = false;
        boolean nameFilled = false;
        java.lang.String personalBeenNamePerfectInformationEtNameHintPleaseWritePerfectInformationEtNameText = null;
        java.lang.String personalBeenLocationPerfectInformationTvLocationHintPickHintPerfectInformationTvLocationText = null;

        // 0x7 matches a set view model, a change to field 129, or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                // Listeners are rebuilt only for 0x1 or 0x4; with a null view model they stay
                // null, which later clears the click handlers.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (perfectInformation != null) {
                            // read perfectInformation::nameListener
                                if (nameListener == null) {
                                    nameListener = new PerfectInformationActivityBinding.NameClickListener();
                                }
                                // setValue returns the stub itself for a non-null model, so the
                                // same instance is passed to setOnClickListener on every rebind.
                                perfectInformationEditNameAndroidViewViewOnClickListener = nameListener.setValue(perfectInformation);
                            // read perfectInformation::locationListener
                                if (locationListener == null) {
                                    locationListener = new PerfectInformationActivityBinding.LocationClickListener();
                                }
                                perfectInformationEditLocationAndroidViewViewOnClickListener = locationListener.setValue(perfectInformation);
                            // read perfectInformation::photoListener
                                if (photoListener == null) {
                                    photoListener = new PerfectInformationActivityBinding.PhotoClickListener();
                                }
                                perfectInformationEditPhotoAndroidViewViewOnClickListener = photoListener.setValue(perfectInformation);
                            // read perfectInformation::mainActivityListener
                                if (mainActivityListener == null) {
                                    mainActivityListener = new PerfectInformationActivityBinding.MainActivityClickListener();
                                }
                                perfectInformationToMainActivityAndroidViewViewOnClickListener = mainActivityListener.setValue(perfectInformation);
                            // read perfectInformation::companyListener
                                if (companyListener == null) {
                                    companyListener = new PerfectInformationActivityBinding.CompanyClickListener();
                                }
                                perfectInformationEditCompanyAndroidViewViewOnClickListener = companyListener.setValue(perfectInformation);
                        }
                }
            // read perfectInformation.personalBeen
                personalBeen = perfectInformation != null ? perfectInformation.getPersonalBeen() : null;

            // read (personalBeen) ? (personalBeen.name) : (null)
                personalBeenName = personalBeen != null ? personalBeen.getName() : null;
            // read (personalBeen) ? (personalBeen.location) : (null)
                personalBeenLocation = personalBeen != null ? personalBeen.getLocation() : null;

            // read (personalBeenName) != (null)
                personalBeenNameNotNull = personalBeenName != null;
            // read (personalBeenLocation) != (null)
                personalBeenLocationNotNull = personalBeenLocation != null;
                // These inner 0x7 tests repeat the outer one and so always pass here; they record
                // which branch of the null check ran, 0x40 for a non-null name and 0x20 for null.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (personalBeenNameNotNull) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (personalBeenLocationNotNull) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Only the non-null branch bits 0x400 and 0x40 are read, so a length is computed only when
        // the string exists.
        if ((dirtyFlags & 0x400L) != 0) {
            // read (personalBeenLocation.length()) > (0)
            locationFilled = (personalBeenLocation != null ? personalBeenLocation.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read (personalBeenName.length()) > (0)
            nameFilled = (personalBeenName != null ? personalBeenName.length() : 0) > 0;
        }
        // Example: name "" gives personalBeenNameNotNull true, bit 0x40, and nameFilled false (0 >
        // 0 fails), so the please_write hint is shown. Name "abc" gives nameFilled true and a null
        // hint. A null name leaves nameFilled false, so the hint shows then too.
        if ((dirtyFlags & 0x7L) != 0) {
                // read (personalBeenName) != (null) ? (personalBeenName.length()) > (0) : (false)
                nameFilled = personalBeenNameNotNull ? nameFilled : false;
                // read (personalBeenLocation) != (null) ? (personalBeenLocation.length()) > (0) : (false)
                locationFilled = personalBeenLocationNotNull ? locationFilled : false;
                // 0x80/0x100 and 0x8/0x10 record which filled branch was taken; the hint choice
                // below reads the booleans directly.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (nameFilled) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (locationFilled) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // hint is shown only while the name is empty
                personalBeenNamePerfectInformationEtNameHintPleaseWritePerfectInformationEtNameText = (nameFilled) ? null : (nameText.getResources().getString(R.string.please_write));
                // hint is shown only while the location is empty
                personalBeenLocationPerfectInformationTvLocationHintPickHintPerfectInformationTvLocationText = (locationFilled) ? null : (locationText.getResources().getString(R.string.pick_hint));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // When only 0x2 is set this block is skipped, because the listener locals are still
            // null then and would wipe the handlers.
            this.nameRow.setOnClickListener(perfectInformationEditNameAndroidViewViewOnClickListener);
            this.locationRow.setOnClickListener(perfectInformationEditLocationAndroidViewViewOnClickListener);
            this.companyRow.setOnClickListener(perfectInformationEditCompanyAndroidViewViewOnClickListener);
            this.mainActivityButton.setOnClickListener(perfectInformationToMainActivityAndroidViewViewOnClickListener);
            this.photoImage.setOnClickListener(perfectInformationEditPhotoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Hint and text are written together, so the hint is what appears while the text is
            // empty or null.
            this.nameText.setHint(personalBeenNamePerfectInformationEtNameHintPleaseWritePerfectInformationEtNameText);
            TextViewBindingAdapter.setText(this.nameText, personalBeenName);
            this.locationText.setHint(personalBeenLocationPerfectInformationTvLocationHintPickHintPerfectInformationTvLocationText);
            TextViewBindingAdapter.setText(this.locationText, personalBeenLocation);
        }
    }
    // Listener Stub Implementations
    public static class NameClickListener implements View.OnClickListener{
        private PersonalInfoViewModel perfectInformation;
        public NameClickListener setValue(PersonalInfoViewModel perfectInformation) {
            this.perfectInformation = perfectInformation;
            // Returning null for a null model lets executeBindings pass null to
            // setOnClickListener.
            return (perfectInformation == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, setValue is called only with a non-null model, so the stored
            // model is set whenever this stub is installed.
            perfectInformation.editName(arg0);
        }
    }
    public static class MainActivityClickListener implements View.OnClickListener{
        private PersonalInfoViewModel perfectInformation;
        public MainActivityClickListener setValue(PersonalInfoViewModel perfectInformation) {
            this.perfectInformation = perfectInformation;
            return (perfectInformation == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            perfectInformation.toMainActivity(arg0);
        }
    }
    public static class CompanyClickListener implements View.OnClickListener{
        private PersonalInfoViewModel perfectInformation;
        public CompanyClickListener setValue(PersonalInfoViewModel perfectInformation) {
            this.perfectInformation = perfectInformation;
            return (perfectInformation == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            perfectInformation.editCompany(arg0);
        }
    }
    public static class LocationClickListener implements View.OnClickListener{
        private PersonalInfoViewModel perfectInformation;
        public LocationClickListener setValue(PersonalInfoViewModel perfectInformation) {
            this.perfectInformation = perfectInformation;
            return (perfectInformation == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            perfectInformation.editLocation(arg0);
        }
    }
    public static class PhotoClickListener implements View.OnClickListener{
        private PersonalInfoViewModel perfectInformation;
        public PhotoClickListener setValue(PersonalInfoViewModel perfectInformation) {
            this.perfectInformation = perfectInformation;
            return (perfectInformation == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            perfectInformation.editPhoto(arg0);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component and optionally attaches the
     * result to root.
     */
    public static PerfectInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PerfectInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PerfectInformationActivityBinding)DataBindingUtil.<PerfectInformationActivityBinding>inflate(inflater, com.gardevel.android_beichoo.R.layout.perfect_information_activity, root, attachToRoot, bindingComponent);
    }
    public static PerfectInformationActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PerfectInformationActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.perfect_information_activity, null, false), bindingComponent);
    }
    public static PerfectInformationActivityBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PerfectInformationActivityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout; a view from any other layout is rejected with a
        // RuntimeException.
        if (!"layout/perfect_information_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PerfectInformationActivityBinding(bindingComponent, view);
    }

}
