/*
 * Binds the recruitment_fragment layout to a JobListViewModel. Header, location, filter,
 * objective, salary and dialog-mask views get click listeners that forward to the model; text
 * views show its address, function and salary; and the visibilities and arrow icons follow its
 * network, data and bottom-panel properties. setRecruitment registers the model for change
 * callbacks and raises flag 0x1, and onChangeRecruitment maps each changed property id to its own
 * flag bit. executeBindings snapshots and clears the flags, reads only the properties whose masks
 * are hit, and then writes only the affected views. Bit 0x400 is a full refresh and sits beside
 * 0x1 in each property's mask.
 */
package com.gardevel.android_beichoo.binding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.jobdetail.JobListViewModel;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class RecruitmentFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // These two views have ids but no binding expressions; mapping them at indexes 17 and 18
        // lets the constructor expose them as public fields.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_locate, 17);
        viewsWithIds.put(R.id.recruitment_pulltorefresh, 18);
    }
    // views
    public final ImageView locateIcon;
    private final LinearLayout rootLayout;
    private final RelativeLayout headLayout;
    private final ImageView salaryArrow;
    private final LinearLayout noJobLayout;
    private final ImageView noJobIcon;
    private final TextView noJobText;
    private final LinearLayout objectBottomLayout;
    private final RecyclerView bottomRecycler;
    private final View bottomDialogMask;
    private final RelativeLayout locationLayout;
    private final TextView locatedAddressText;
    private final TextView filterButton;
    private final FrameLayout objectiveLayout;
    private final TextView functionText;
    private final ImageView objectiveArrow;
    private final FrameLayout salaryLayout;
    private final TextView salaryText;
    public final PullToRefreshRecyclerView recruitmentList;
    // variables
    private FilterClickListener filterJobListener;
    private LocationClickListener locationListener;
    private SalaryClickListener salaryListener;
    private DismissDialogListener dismissDialogListener;
    private HeadClickListener headClickListener;
    private JobListViewModel recruitment;
    private ObjectiveClickListener objectiveListener;
    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll narrows it to
     * 0x400.
     */
    private long mDirtyFlags = -1L;

    public RecruitmentFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 is the number of observed objects; local field id 0 is the model, which
        // setRecruitment registers.
        super(bindingComponent, root, 1);
        // There are 19 slots: indexes 0 to 16 hold tag-mapped views and 17 to 18 the id-mapped
        // ones, which is why only the former get setTag(null) below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds);
        this.locateIcon = (ImageView) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headLayout = (RelativeLayout) bindings[1];
        this.headLayout.setTag(null);
        this.salaryArrow = (ImageView) bindings[10];
        this.salaryArrow.setTag(null);
        this.noJobLayout = (LinearLayout) bindings[11];
        this.noJobLayout.setTag(null);
        this.noJobIcon = (ImageView) bindings[12];
        this.noJobIcon.setTag(null);
        this.noJobText = (TextView) bindings[13];
        this.noJobText.setTag(null);
        this.objectBottomLayout = (LinearLayout) bindings[14];
        this.objectBottomLayout.setTag(null);
        this.bottomRecycler = (RecyclerView) bindings[15];
        this.bottomRecycler.setTag(null);
        this.bottomDialogMask = (View) bindings[16];
        this.bottomDialogMask.setTag(null);
        this.locationLayout = (RelativeLayout) bindings[2];
        this.locationLayout.setTag(null);
        this.locatedAddressText = (TextView) bindings[3];
        this.locatedAddressText.setTag(null);
        this.filterButton = (TextView) bindings[4];
        this.filterButton.setTag(null);
        this.objectiveLayout = (FrameLayout) bindings[5];
        this.objectiveLayout.setTag(null);
        this.functionText = (TextView) bindings[6];
        this.functionText.setTag(null);
        this.objectiveArrow = (ImageView) bindings[7];
        this.objectiveArrow.setTag(null);
        this.salaryLayout = (FrameLayout) bindings[8];
        this.salaryLayout.setTag(null);
        this.salaryText = (TextView) bindings[9];
        this.salaryText.setTag(null);
        this.recruitmentList = (PullToRefreshRecyclerView) bindings[18];
        setRootTag(root);
        // Forces a full first pass even before a model is set, which leaves the listeners, texts
        // and drawables null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x400 alone, which is enough because every property mask in executeBindings
            // includes that bit.
            mDirtyFlags = 0x400L;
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
        switch(variableId) {
            // The id matches the one setRecruitment reports through notifyPropertyChanged; unknown
            // ids return false so the caller knows this layout has no such variable.
            case 137 :
                setRecruitment((JobListViewModel) variable);
                return true;
            default:
                 return false;
        }
    }

    public void setRecruitment(JobListViewModel Recruitment) {
        // Re-registers local id 0 to the new model, so its property changes reach onFieldChange
        // and the previous model's changes no longer do.
        updateRegistration(0, Recruitment);
        this.recruitment = Recruitment;
        synchronized(this) {
            // Only 0x1 is needed, because every property mask contains it, so a new model
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public JobListViewModel getRecruitment() {
        return recruitment;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed object, the model; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRecruitment((JobListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecruitment(JobListViewModel Recruitment, int fieldId) {
        // Each property id raises its own bit so only the views that depend on it are rewritten;
        // id 0 means all properties changed and maps to 0x1, which every mask contains, and
        // unknown ids return false with no rebind.
        switch (fieldId) {
            case 0: {
                // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18: {
                // bottomAdapter
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 19: {
                // bottomLayoutManager
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 67: {
                // function
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 71: {
                // hasData
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 73: {
                // hasNetWork
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 107: {
                // locatedAddress
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 120: {
                // objectBottomShow
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 153: {
                // salary
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 190: {
                // workBottomShow
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change that arrives during this pass
            // raises new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place for any value whose mask is not hit, and the matching views
        // are then left untouched.
        java.lang.String recruitmentFunction = null;
        Drawable salaryArrowDrawable = null;
        LinearLayoutManager recruitmentBottomLayoutManager = null;
        boolean recruitmentNoNetwork = false;
        boolean recruitmentNoData = false;
        java.lang.Boolean recruitmentWorkBottomShow = null;
        Drawable noJobIconDrawable = null;
        java.lang.String recruitmentSalary = null;
        BaseRecyclerAdapter recruitmentBottomAdapter = null;
        java.lang.String noJobTextValue = null;
        JobListViewModel recruitment = this.recruitment;
        java.lang.String recruitmentLocatedAddress = null;
        java.lang.Boolean recruitmentObjectBottomShow = null;
        DismissDialogListener recruitmentDismissDialogListener;
        FilterClickListener recruitmentFilterJobListener;
        ObjectiveClickListener recruitmentObjectiveListener;
        LocationClickListener recruitmentLocationListener;
        SalaryClickListener recruitmentSalaryListener;
        Drawable objectiveArrowDrawable;
        HeadClickListener recruitmentHeadClickListener;

        // Mask 0x7ff is flags 0 through 10 together; when none is set, the else branch resets
        // every value and no view below is written.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Listeners depend only on which model is set or on a full refresh; with no model
            // every listener is null, so the views lose their click handlers.
            if ((dirtyFlags & 0x401L) != 0 && recruitment != null) {
                // reuse the listener holders and point them at the current model
                if (this.objectiveListener == null) {
                    this.objectiveListener = new ObjectiveClickListener();
                }
                // setValue returns the holder itself for a non-null model, so the same instance is
                // reused on every rebind.
                recruitmentObjectiveListener = this.objectiveListener.setValue(recruitment);
                if (this.filterJobListener == null) {
                    this.filterJobListener = new FilterClickListener();
                }
                recruitmentFilterJobListener = this.filterJobListener.setValue(recruitment);
                if (this.locationListener == null) {
                    this.locationListener = new LocationClickListener();
                }
                recruitmentLocationListener = this.locationListener.setValue(recruitment);
                if (this.salaryListener == null) {
                    this.salaryListener = new SalaryClickListener();
                }
                recruitmentSalaryListener = this.salaryListener.setValue(recruitment);
                if (this.dismissDialogListener == null) {
                    this.dismissDialogListener = new DismissDialogListener();
                }
                recruitmentDismissDialogListener = this.dismissDialogListener.setValue(recruitment);
                if (this.headClickListener == null) {
                    this.headClickListener = new HeadClickListener();
                }
                recruitmentHeadClickListener = this.headClickListener.setValue(recruitment);
            } else {
                recruitmentObjectiveListener = null;
                recruitmentFilterJobListener = null;
                recruitmentLocationListener = null;
                recruitmentSalaryListener = null;
                recruitmentDismissDialogListener = null;
                recruitmentHeadClickListener = null;
            }
            if ((dirtyFlags & 0x405L) != 0 && recruitment != null) {
                // read recruitment.function
                recruitmentFunction = recruitment.getFunction();
            }
            // Mask 0x4c1 is model, full refresh, hasNetWork or hasData; both the no-job layout's
            // visibility and its icon and text need hasNetWork.
            if ((dirtyFlags & 0x4c1L) != 0) {
                boolean recruitmentHasNetWork;
                if (recruitment != null) {
                    // read recruitment.hasNetWork
                    recruitmentHasNetWork = recruitment.isHasNetWork();
                } else {
                    // A missing model counts as no network: the no_network icon and text are
                    // chosen and the no-job layout becomes visible.
                    recruitmentHasNetWork = false;
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    if (recruitmentHasNetWork) {
                        // These high bits record which branch of a conditional was taken; they
                        // live only in the local copy, and later code tests only 0x8000 and 0x800.
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read !recruitment.hasNetWork
                recruitmentNoNetwork = !recruitmentHasNetWork;
                if ((dirtyFlags & 0x4c1L) != 0) {
                    if (recruitmentNoNetwork) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        // Bit 0x8000 means the network is available, so hasData is read after this
                        // block; with no network, hasData is never read.
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    // With a network, an empty list shows the no-job icon and text; without one,
                    // the no-network pair is shown instead.
                    noJobIconDrawable = recruitmentHasNetWork
                            ? android.databinding.DynamicUtil.getDrawableFromResource(this.noJobIcon, R.drawable.icon_no_job)
                            : android.databinding.DynamicUtil.getDrawableFromResource(this.noJobIcon, R.drawable.no_network);
                    noJobTextValue = recruitmentHasNetWork
                            ? this.noJobText.getResources().getString(R.string.no_job)
                            : this.noJobText.getResources().getString(R.string.no_network);
                }
            }
            if ((dirtyFlags & 0x601L) != 0 && recruitment != null) {
                // read recruitment.bottomLayoutManager
                recruitmentBottomLayoutManager = recruitment.getBottomLayoutManager();
            }
            // workBottomShow is a Boolean that may be null; null leaves salaryArrowDrawable null,
            // which clears the salary arrow image.
            if ((dirtyFlags & 0x421L) != 0) {
                if (recruitment != null) {
                    // read recruitment.workBottomShow
                    recruitmentWorkBottomShow = recruitment.getWorkBottomShow();
                }
                if ((dirtyFlags & 0x421L) != 0) {
                    if (java.lang.Boolean.TRUE.equals(recruitmentWorkBottomShow)) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (recruitmentWorkBottomShow != null) {
                    salaryArrowDrawable = recruitmentWorkBottomShow.booleanValue()
                            ? android.databinding.DynamicUtil.getDrawableFromResource(this.salaryArrow, R.drawable.icon_black_arrow_up)
                            : android.databinding.DynamicUtil.getDrawableFromResource(this.salaryArrow, R.drawable.icon_black_arrow_blow);
                }
            }
            if ((dirtyFlags & 0x411L) != 0 && recruitment != null) {
                // read recruitment.salary
                recruitmentSalary = recruitment.getSalary();
            }
            if ((dirtyFlags & 0x501L) != 0 && recruitment != null) {
                // read recruitment.bottomAdapter
                recruitmentBottomAdapter = recruitment.getBottomAdapter();
            }
            if ((dirtyFlags & 0x403L) != 0 && recruitment != null) {
                // read recruitment.locatedAddress
                recruitmentLocatedAddress = recruitment.getLocatedAddress();
            }
            // 0x429 covers both objectBottomShow (0x8) and workBottomShow (0x20) because the
            // bottom layout's visibility depends on both. The objective arrow (0x409) depends only on
            // objectBottomShow.
            if ((dirtyFlags & 0x429L) != 0) {
                if (recruitment != null) {
                    // read recruitment.objectBottomShow
                    recruitmentObjectBottomShow = recruitment.getObjectBottomShow();
                }
                if ((dirtyFlags & 0x429L) != 0) {
                    if (java.lang.Boolean.TRUE.equals(recruitmentObjectBottomShow)) {
                        // Bit 0x800, meaning objectBottomShow is not true, is what later triggers
                        // a second read of workBottomShow for the bottom layout's visibility.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (java.lang.Boolean.TRUE.equals(recruitmentObjectBottomShow)) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // A null objectBottomShow leaves the objective arrow with no drawable.
                if ((dirtyFlags & 0x409L) != 0 && recruitmentObjectBottomShow != null) {
                    objectiveArrowDrawable = recruitmentObjectBottomShow.booleanValue()
                            ? android.databinding.DynamicUtil.getDrawableFromResource(this.objectiveArrow, R.drawable.icon_black_arrow_up)
                            : android.databinding.DynamicUtil.getDrawableFromResource(this.objectiveArrow, R.drawable.icon_black_arrow_blow);
                } else {
                    objectiveArrowDrawable = null;
                }
            } else {
                recruitmentObjectBottomShow = null;
                objectiveArrowDrawable = null;
            }
        } else {
            recruitmentLocationListener = null;
            recruitmentBottomAdapter = null;
            recruitmentLocatedAddress = null;
            objectiveArrowDrawable = null;
            recruitmentWorkBottomShow = null;
            recruitmentSalary = null;
            recruitmentDismissDialogListener = null;
            recruitmentHeadClickListener = null;
            noJobTextValue = null;
            recruitmentObjectBottomShow = null;
            recruitmentFilterJobListener = null;
            recruitmentObjectiveListener = null;
            salaryArrowDrawable = null;
            recruitmentFunction = null;
            recruitmentNoNetwork = false;
            recruitmentBottomLayoutManager = null;
            noJobIconDrawable = null;
            recruitmentSalaryListener = null;
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            // read !recruitment.hasData, only needed while the network is available
            recruitmentNoData = recruitment != null ? !recruitment.isHasData() : true;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read recruitment.workBottomShow, only needed while objectBottomShow is false
            if (recruitment != null) {
                recruitmentWorkBottomShow = recruitment.getWorkBottomShow();
            }
            // The re-read matters when only objectBottomShow changed (0x8): the 0x421 block did
            // not run, yet the visibility below combines both properties.
            if ((dirtyFlags & 0x421L) != 0) {
                if (java.lang.Boolean.TRUE.equals(recruitmentWorkBottomShow)) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        int objectBottomLayoutVisibility;
        // Example: objectBottomShow false and workBottomShow true give VISIBLE; objectBottomShow
        // true gives VISIBLE whatever workBottomShow holds; and objectBottomShow null gives GONE.
        if ((dirtyFlags & 0x429L) != 0) {
            // read recruitment.objectBottomShow ? true : recruitment.workBottomShow
            boolean recruitmentBottomShow;
            if (recruitmentObjectBottomShow != null) {
                if (recruitmentObjectBottomShow) {
                    recruitmentBottomShow = true;
                } else {
                    recruitmentBottomShow = java.lang.Boolean.TRUE.equals(recruitmentWorkBottomShow);
                }
            } else {
                recruitmentBottomShow = false;
            }
            if ((dirtyFlags & 0x429L) != 0) {
                if (recruitmentBottomShow) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            objectBottomLayoutVisibility = recruitmentBottomShow ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // A placeholder only, because the bottom layout's visibility is written just when mask
            // 0x429 is hit.
            objectBottomLayoutVisibility = 0;
        }
        int noJobLayoutVisibility;
        // No network forces the no-job layout visible whatever hasData says; with a network,
        // hasData false gives VISIBLE and hasData true gives GONE.
        if ((dirtyFlags & 0x4c1L) != 0) {
            // read !recruitment.hasNetWork ? true : !recruitment.hasData
            if (recruitmentNoNetwork) {
                recruitmentNoData = true;
            }
            if ((dirtyFlags & 0x4c1L) != 0) {
                if (recruitmentNoData) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            noJobLayoutVisibility = recruitmentNoData ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // A placeholder only, because the no-job layout's visibility is written just when mask
            // 0x4c1 is hit.
            noJobLayoutVisibility = 0;
        }

        // All six listeners are reassigned together, and passing null when the model is gone
        // removes every click handler.
        if ((dirtyFlags & 0x401L) != 0) {
            this.headLayout.setOnClickListener(recruitmentHeadClickListener);
            this.bottomDialogMask.setOnClickListener(recruitmentDismissDialogListener);
            this.locationLayout.setOnClickListener(recruitmentLocationListener);
            this.filterButton.setOnClickListener(recruitmentFilterJobListener);
            this.objectiveLayout.setOnClickListener(recruitmentObjectiveListener);
            this.salaryLayout.setOnClickListener(recruitmentSalaryListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.salaryArrow, salaryArrowDrawable);
        }
        if ((dirtyFlags & 0x4c1L) != 0) {
            this.noJobLayout.setVisibility(noJobLayoutVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.noJobIcon, noJobIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noJobText, noJobTextValue);
        }
        if ((dirtyFlags & 0x429L) != 0) {
            this.objectBottomLayout.setVisibility(objectBottomLayoutVisibility);
        }
        // The adapter and layout manager have separate flags, so replacing one on the model does
        // not reset the other on the RecyclerView.
        if ((dirtyFlags & 0x501L) != 0) {
            this.bottomRecycler.setAdapter(recruitmentBottomAdapter);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.bottomRecycler.setLayoutManager(recruitmentBottomLayoutManager);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // Uses the project's setMaxText adapter with argument 2 instead of a plain setText.
            BindingAdapters.setMaxText(this.locatedAddressText, 2, recruitmentLocatedAddress);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.functionText, recruitmentFunction);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.objectiveArrow, objectiveArrowDrawable);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, recruitmentSalary);
        }
    }

    public static RecruitmentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RecruitmentFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.recruitment_fragment, root, attachToRoot, bindingComponent);
    }
    public static RecruitmentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.recruitment_fragment, null, false), bindingComponent);
    }
    public static RecruitmentFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view fails at once,
        // and its tag appears in the message.
        if (!"layout/recruitment_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecruitmentFragmentBinding(bindingComponent, view);
    }
// Listener Stub Implementations
    public static class HeadClickListener implements android.view.View.OnClickListener{
        private JobListViewModel recruitment;

        /**
         * Returning null for a null model lets executeBindings clear the view's listener; each
         * listener class below follows the same pattern and forwards its click to one model
         * method.
         */
        public HeadClickListener setValue(JobListViewModel recruitment) {
            this.recruitment = recruitment;
            return recruitment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on the header layout, so a tap there reaches the model with the tapped view.
            recruitment.handleHeadClick(arg0);
        }
    }
    public static class DismissDialogListener implements android.view.View.OnClickListener{
        private JobListViewModel recruitment;

        public DismissDialogListener setValue(JobListViewModel recruitment) {
            this.recruitment = recruitment;
            return recruitment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on the mask view behind the bottom panel, so a tap on the mask reaches this
            // model method.
            recruitment.dismissBottomDialog(arg0);
        }
    }
    public static class SalaryClickListener implements android.view.View.OnClickListener{
        private JobListViewModel recruitment;

        public SalaryClickListener setValue(JobListViewModel recruitment) {
            this.recruitment = recruitment;
            return recruitment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on the salary layout, whose arrow follows workBottomShow.
            recruitment.pickSalary(arg0);
        }
    }
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private JobListViewModel recruitment;

        public LocationClickListener setValue(JobListViewModel recruitment) {
            this.recruitment = recruitment;
            return recruitment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on the location layout that holds the located address text.
            recruitment.toLocation(arg0);
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private JobListViewModel recruitment;

        public FilterClickListener setValue(JobListViewModel recruitment) {
            this.recruitment = recruitment;
            return recruitment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on the filter button.
            recruitment.toFilterJob(arg0);
        }
    }
    public static class ObjectiveClickListener implements android.view.View.OnClickListener{
        private JobListViewModel recruitment;

        public ObjectiveClickListener setValue(JobListViewModel recruitment) {
            this.recruitment = recruitment;
            return recruitment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on the objective layout, whose arrow follows objectBottomShow.
            recruitment.pickObjective(arg0);
        }
    }
/* flag mapping
        flag 0 (0x1L): recruitment
        flag 1 (0x2L): recruitment.locatedAddress
        flag 2 (0x4L): recruitment.function
        flag 3 (0x8L): recruitment.objectBottomShow
        flag 4 (0x10L): recruitment.salary
        flag 5 (0x20L): recruitment.workBottomShow
        flag 6 (0x40L): recruitment.hasNetWork
        flag 7 (0x80L): recruitment.hasData
        flag 8 (0x100L): recruitment.bottomAdapter
        flag 9 (0x200L): recruitment.bottomLayoutManager
        flag 10 (0x400L): null
    flag mapping end*/
}
