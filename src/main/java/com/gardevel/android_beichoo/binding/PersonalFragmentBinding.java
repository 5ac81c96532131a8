/*
 * Binds the personal page layout to a MeViewModel: text for counts, name, job, company, status,
 * intention and percentage, the visibility of several views, and seven click listeners that
 * forward clicks to the model. setPersonal and the model's property notifications OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes a copy of those
 * bits, clears them, reads only the model properties whose bits are set, and writes only the
 * matching views. Listener objects are created once, kept in fields and reused, with the current
 * model stored into each.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardevel.android_beichoo.customview.CircleImageView;
import com.gardevel.android_beichoo.customview.RedTipTextView;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.viewmodel.MeViewModel;

public class PersonalFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 20 to 29 so mapBindings can find those views by id; the
     * static block fills it before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MeViewModel personal;
    private ApplyJobClickListener applyJobListener;
    private CollectionClickListener collectionListener;
    private RecruitmentClickListener recruitmentListener;
    private RecentVisitorClickListener recentVisitorListener;
    private WorkPlaceClickListener workPlaceListener;
    private SettingClickListener settingListener;
    private ObjectiveClickListener objectiveListener;
    /**
     * Bit meanings are listed in the flag mapping at the end of the class. The constructor's
     * invalidateAll replaces the all-ones start with 0x100, which is part of every mask in
     * executeBindings, so the first pass writes every bound view.
     */
    private long mDirtyFlags = -1L;
    public final CircleImageView headPhoto;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon7;
    public final TextView percentageText;
    public final TextView intention;
    private final ScrollView scrollView;
    private final RelativeLayout workPlaceLayout;
    private final LinearLayout applyJobLayout;
    private final TextView deliveryNumText;
    private final RelativeLayout objectiveLayout;
    private final TextView intentionStrText;
    private final RelativeLayout collectionLayout;
    private final TextView collectNumText;
    private final RelativeLayout recruitmentLayout;
    private final TextView jobNumText;
    private final RelativeLayout settingLayout;
    private final TextView hrJobText;
    private final TextView hrJobLabel;
    private final TextView hrCompanyText;
    private final TextView nameText;
    private final TextView statusText;
    private final LinearLayout recentVisitorLayout;
    public final ImageView nextArrow2;
    public final ImageView nextArrow3;
    public final ImageView nextArrow4;
    public final RedTipTextView visitorTip;
    public final TextView userIdHint;
    public final TextView collectText;

    static {
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.headPhoto, 20);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.next2, 21);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon2, 22);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.intention, 23);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.next3, 24);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon3, 25);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.tv_collect, 26);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.next4, 27);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon4, 28);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon7, 29);
    }

    public PersonalFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Thirty slots: 0 to 19 are the views written by executeBindings, and 20 to 29 are the
        // views listed in sViewsWithIds, which are exposed as fields but never written here.
        Object[] bindings = mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds);
        headPhoto = (CircleImageView)bindings[20];
        icon2 = (ImageView)bindings[22];
        icon3 = (ImageView)bindings[25];
        icon4 = (ImageView)bindings[28];
        icon7 = (ImageView)bindings[29];
        percentageText = (TextView)bindings[2];
        percentageText.setTag(null);
        intention = (TextView)bindings[23];
        scrollView = (ScrollView)bindings[0];
        scrollView.setTag(null);
        workPlaceLayout = (RelativeLayout)bindings[1];
        workPlaceLayout.setTag(null);
        applyJobLayout = (LinearLayout)bindings[11];
        applyJobLayout.setTag(null);
        deliveryNumText = (TextView)bindings[12];
        deliveryNumText.setTag(null);
        objectiveLayout = (RelativeLayout)bindings[13];
        objectiveLayout.setTag(null);
        intentionStrText = (TextView)bindings[14];
        intentionStrText.setTag(null);
        collectionLayout = (RelativeLayout)bindings[15];
        collectionLayout.setTag(null);
        collectNumText = (TextView)bindings[16];
        collectNumText.setTag(null);
        recruitmentLayout = (RelativeLayout)bindings[17];
        recruitmentLayout.setTag(null);
        jobNumText = (TextView)bindings[18];
        jobNumText.setTag(null);
        settingLayout = (RelativeLayout)bindings[19];
        settingLayout.setTag(null);
        hrJobText = (TextView)bindings[4];
        hrJobText.setTag(null);
        hrJobLabel = (TextView)bindings[5];
        hrJobLabel.setTag(null);
        hrCompanyText = (TextView)bindings[6];
        hrCompanyText.setTag(null);
        nameText = (TextView)bindings[7];
        nameText.setTag(null);
        statusText = (TextView)bindings[8];
        statusText.setTag(null);
        recentVisitorLayout = (LinearLayout)bindings[9];
        recentVisitorLayout.setTag(null);
        nextArrow2 = (ImageView)bindings[21];
        nextArrow3 = (ImageView)bindings[24];
        nextArrow4 = (ImageView)bindings[27];
        visitorTip = (RedTipTextView)bindings[10];
        visitorTip.setTag(null);
        userIdHint = (TextView)bindings[3];
        userIdHint.setTag(null);
        collectText = (TextView)bindings[26];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced rather than ORed, but no update is lost because 0x100
            // alone selects every block in executeBindings.
            mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        // Only id 128 is accepted; any other id returns false so the caller knows the variable was
        // not taken.
        switch (variableId) {
            case 128 :
                setPersonal((MeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPersonal(MeViewModel personal) {
        // The observed object in slot 0 is swapped before the field is stored, so notifications
        // from the new model reach onFieldChange with localFieldId 0 and those from the previous
        // model stop.
        updateRegistration(0, personal);
        this.personal = personal;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model refreshes every view and
            // rebinds all the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public MeViewModel getPersonal() {
        return personal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onPersonalChanged((MeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id becomes one bit, and each bit is tested by only a few masks in
     * executeBindings. For example, id 163 sets 0x20, which only mask 0x121 tests, so only
     * statusText is rewritten; id 0 (the whole object) sets 0x1, which every mask contains. Ids
     * without a case return false and trigger no rebind.
     */
    private boolean onPersonalChanged(MeViewModel Personal, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        case 93: {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        case 126: {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        case 129: {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        case 136: {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        case 160: {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        case 163: {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        case 178: {
            synchronized (this) {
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
        synchronized (this) {
            // Copying and clearing under the lock the setters also take means a change that
            // arrives mid-pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameHint = null;
        String personalStatus = null;
        String hrCompanyHint = null;
        int personalShow = 0;
        boolean nameEmpty = false;
        String collectNum = null;
        String hrJob = null;
        String personalIntentionStr = null;
        int jobNum = 0;
        String guestNum = null;
        String personalPercentage = null;
        String hrJobHint = null;
        int visitorTipVisibility = 0;
        int userIdVisibility = 0;
        String deliveryNum = null;
        boolean jobNumZero = false;
        String hrCompany = null;
        String name = null;
        MeViewModel personal = this.personal;
        RecentVisitorClickListener recentVisitorClick = null;
        WorkPlaceClickListener workPlaceClick = null;
        SettingClickListener settingClick = null;
        RecruitmentClickListener recruitmentClick = null;
        CollectionClickListener collectionClick = null;
        ApplyJobClickListener applyJobClick = null;
        // Each view write below uses the same mask as the read that fills its local, so a view
        // gets one of these defaults only when the model, or its personalBeen, is null.
        ObjectiveClickListener objectiveClick = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each listener field is created once and reused, with the current model stored into
            // it. With a null model this block is skipped, the locals stay null, and
            // setOnClickListener(null) below leaves the layouts without a listener.
            if (((dirtyFlags & 0x101L) != 0) && (personal != null)) {
                applyJobClick = ((applyJobListener == null) ? (applyJobListener = new ApplyJobClickListener()) : applyJobListener).setValue(personal);
                collectionClick = ((collectionListener == null) ? (collectionListener = new CollectionClickListener()) : collectionListener).setValue(personal);
                recruitmentClick = ((recruitmentListener == null) ? (recruitmentListener = new RecruitmentClickListener()) : recruitmentListener).setValue(personal);
                recentVisitorClick = ((recentVisitorListener == null) ? (recentVisitorListener = new RecentVisitorClickListener()) : recentVisitorListener).setValue(personal);
                workPlaceClick = ((workPlaceListener == null) ? (workPlaceListener = new WorkPlaceClickListener()) : workPlaceListener).setValue(personal);
                settingClick = ((settingListener == null) ? (settingListener = new SettingClickListener()) : settingListener).setValue(personal);
                objectiveClick = ((objectiveListener == null) ? (objectiveListener = new ObjectiveClickListener()) : objectiveListener).setValue(personal);
            }

            if ((dirtyFlags & 0x105L) != 0) {
                // True when the model is null or its userId is null. For example, a logged-out
                // model with a null userId makes userIdHint VISIBLE, while any non-null userId
                // makes it GONE.
                boolean userIdEmpty = ((personal != null) ? personal.getUserId() : null) == null;
                if ((dirtyFlags & 0x105L) != 0) {
                    if (userIdEmpty) {
                        // The 0x40000 and 0x20000 bits, like the other branch bits set below, only
                        // mark the branch taken in the local copy.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                userIdVisibility = userIdEmpty ? View.VISIBLE : View.GONE;
            }

            if (((dirtyFlags & 0x121L) != 0) && (personal != null)) {
                personalStatus = personal.getStatus();
            }

            if (((dirtyFlags & 0x111L) != 0) && (personal != null)) {
                personalShow = personal.getShow();
            }

            if ((dirtyFlags & 0x109L) != 0) {
                // A null model or a null personalBeen leaves every field null and jobNum 0, so all
                // four empty flags below come out true.
                PersonalBeen personalBeen = (personal != null) ? personal.getPersonalBeen() : null;
                if (personalBeen != null) {
                    collectNum = personalBeen.getCollect_num();
                    hrJob = personalBeen.getHr_job();
                    jobNum = personalBeen.getJob_num();
                    guestNum = personalBeen.getGuest_num();
                    deliveryNum = personalBeen.getDelivery_num();
                    hrCompany = personalBeen.getHr_company();
                    name = personalBeen.getName();
                }
                boolean hrJobEmpty = hrJob == null;
                // jobNum is an int, so zero is treated the same as no data.
                jobNumZero = jobNum == 0;
                boolean hrCompanyEmpty = hrCompany == null;
                nameEmpty = name == null;
                if ((dirtyFlags & 0x109L) != 0) {
                    if (hrJobEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (jobNumZero) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (hrCompanyEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (nameEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A hint is produced only when the value is null; an empty but non-null string
                // counts as present and gets no hint. Both hints use the same wait_complete
                // string.
                hrJobHint = hrJobEmpty ? hrJobText.getResources().getString(com.gardevel.android_beichoo.R.string.wait_complete) : null;
                hrCompanyHint = hrCompanyEmpty ? hrCompanyText.getResources().getString(com.gardevel.android_beichoo.R.string.wait_complete) : null;
            }

            if (((dirtyFlags & 0x181L) != 0) && (personal != null)) {
                personalIntentionStr = personal.getIntentionStr();
            }

            if (((dirtyFlags & 0x103L) != 0) && (personal != null)) {
                personalPercentage = personal.getPercentage();
            }

            if ((dirtyFlags & 0x141L) != 0) {
                // A null model counts as having no recent visitor.
                boolean personalRecentVisitor = (personal != null) ? personal.getRecentVisitor() : false;
                if ((dirtyFlags & 0x141L) != 0) {
                    if (personalRecentVisitor) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                visitorTipVisibility = personalRecentVisitor ? 1 : 0;
            }
        }

        if ((dirtyFlags & 0x109L) != 0) {
            // A null name is replaced by a fixed greeting that becomes the hint; otherwise the
            // hint is the name itself, which is also set as the text below.
            nameHint = nameEmpty ? "Hello,\u4f60\u597d" : name;
        }
        // the job count is only shown when it is not zero
        String jobNumString = ((dirtyFlags & 0x80000L) != 0) ? String.valueOf(jobNum) : null;
        // Worked through: jobNum 3 sets bit 0x80000 above, so the string is "3"; jobNum 0 sets
        // 0x100000 instead, so it starts as null and this check keeps it null. When 0x109 is not
        // set the value is forced to null, but the write at jobNumText also needs 0x109, so it is
        // not used.
        if ((dirtyFlags & 0x109L) != 0) {
            if (jobNumZero) {
                jobNumString = null;
            }
        } else {
            jobNumString = null;
        }

        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.percentageText, personalPercentage);
        }
        // Listeners are rebound only when the model itself changes or everything is invalidated;
        // property notifications alone leave them in place.
        if ((dirtyFlags & 0x101L) != 0) {
            this.workPlaceLayout.setOnClickListener(workPlaceClick);
            this.applyJobLayout.setOnClickListener(applyJobClick);
            this.objectiveLayout.setOnClickListener(objectiveClick);
            this.collectionLayout.setOnClickListener(collectionClick);
            this.recruitmentLayout.setOnClickListener(recruitmentClick);
            this.settingLayout.setOnClickListener(settingClick);
            this.recentVisitorLayout.setOnClickListener(recentVisitorClick);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryNumText, deliveryNum);
            TextViewBindingAdapter.setText(this.collectNumText, collectNum);
            TextViewBindingAdapter.setText(this.jobNumText, jobNumString);
            TextViewBindingAdapter.setText(this.hrJobText, hrJob);
            // Each hint is set beside its text; TextView shows a hint only while the text is
            // empty, so a missing value shows its hint instead.
            this.hrJobText.setHint(hrJobHint);
            this.hrCompanyText.setHint(hrCompanyHint);
            TextViewBindingAdapter.setText(this.hrCompanyText, hrCompany);
            this.nameText.setHint(nameHint);
            TextViewBindingAdapter.setText(this.nameText, name);
            // visitorTip shows guest_num, not collect_num.
            TextViewBindingAdapter.setText(this.visitorTip, guestNum);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.intentionStrText, personalIntentionStr);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // getShow's int is used directly as the visibility of all three views; with a null
            // model it stays 0, which equals View.VISIBLE.
            this.hrJobText.setVisibility(personalShow);
            this.hrJobLabel.setVisibility(personalShow);
            this.hrCompanyText.setVisibility(personalShow);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, personalStatus);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.visitorTip.setVisibility(visitorTipVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.userIdHint.setVisibility(userIdVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ObjectiveClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        /**
         * Stores the model and returns this, or null for a null model, so the result can go
         * straight to setOnClickListener.
         */
        public ObjectiveClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue has stored a non-null
            // model, and the click is passed on with the view that was clicked.
            this.value.toObjective(arg0); 
        }
    }
    /**
     * Follows the same pattern as the objective listener; clicks go to the model's toSetting.
     */
    public static class SettingClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        public SettingClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSetting(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to toWorkPlace.
     */
    public static class WorkPlaceClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        public WorkPlaceClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toWorkPlace(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to toRecentVisitor.
     */
    public static class RecentVisitorClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        public RecentVisitorClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toRecentVisitor(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to the model's Recruitment method.
     */
    public static class RecruitmentClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        public RecruitmentClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Recruitment(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to toCollection.
     */
    public static class CollectionClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        public CollectionClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCollection(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to toApplyJob.
     */
    public static class ApplyJobClickListener implements android.view.View.OnClickListener{
        private MeViewModel value;
        public ApplyJobClickListener setValue(MeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toApplyJob(arg0); 
        }
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, as the other overloads without one do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns a ViewDataBinding for the fragment_personal layout,
        // which is cast to this class.
        return (PersonalFragmentBinding)DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and passed through bind, so the root tag check
        // there still applies.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.fragment_personal, null, false), bindingComponent);
    }
    public static PersonalFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; a view from any other layout throws a
        // RuntimeException instead of being mapped.
        if (!"layout/fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): personal
        flag 1 (0x2L): personal.percentage
        flag 2 (0x4L): personal.userId
        flag 3 (0x8L): personal.personalBeen
        flag 4 (0x10L): personal.show
        flag 5 (0x20L): personal.status
        flag 6 (0x40L): personal.recentVisitor
        flag 7 (0x80L): personal.intentionStr
        flag 8 (0x100L): invalidate all
        flag 19 (0x80000L): personal.personalBeen.job_num != 0
        flag 20 (0x100000L): personal.personalBeen.job_num == 0
    flag mapping end*/
}
