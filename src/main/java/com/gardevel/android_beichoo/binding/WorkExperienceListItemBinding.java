/*
 * Binds one work experience list row to an ExperienceBean: the start and end of its period, a dash
 * between them, the company and the details. setExperience stores the bean and marks it dirty, and
 * executeBindings reads it and writes all five views together. The bean is not observed, so
 * changes made inside it show only after setExperience is called again or the binding is
 * invalidated.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;

import java.util.List;

public class WorkExperienceListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts DEFAULT_BINDINGS = null;
    
    /**
     * periodLayout comes from its id in slot 6 and carries no bound value. The private views below
     * sit in tagged slots 0 to 5.
     */
    public final android.widget.LinearLayout periodLayout;
    private final android.widget.RelativeLayout rootRow;
    private final android.widget.TextView startPeriodText;
    private final android.widget.TextView dashText;
    private final android.widget.TextView endPeriodText;
    private final android.widget.TextView companyText;
    private final android.widget.TextView detailsText;
    // variables
    private ExperienceBean experience;

    /**
     * Bit 0x1 means a new bean was set and 0x2 a full refresh. There are no per-property bits
     * because nothing inside the bean is observed.
     */
    private long mDirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_period, 6);
    }

    public WorkExperienceListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots means nothing is registered for change notification, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, DEFAULT_BINDINGS, sViewsWithIds);
        this.periodLayout = (android.widget.LinearLayout) bindings[6];
        this.rootRow = (android.widget.RelativeLayout) bindings[0];
        this.rootRow.setTag(null);
        this.startPeriodText = (android.widget.TextView) bindings[1];
        this.startPeriodText.setTag(null);
        this.dashText = (android.widget.TextView) bindings[2];
        this.dashText.setTag(null);
        this.endPeriodText = (android.widget.TextView) bindings[3];
        this.endPeriodText.setTag(null);
        this.companyText = (android.widget.TextView) bindings[4];
        this.companyText.setTag(null);
        this.detailsText = (android.widget.TextView) bindings[5];
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside 0x3, the only mask, so the next pass rewrites every view.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
            // 58 is the id setExperience notifies with; other ids return false and change nothing.
            case 58 :
                setExperience((ExperienceBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    public void setExperience(ExperienceBean experience) {
        // No updateRegistration is made here, so only this call or invalidateAll causes the row to
        // be redrawn.
        this.experience = experience;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public ExperienceBean getExperience() {
        return experience;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        int experiencePeriodNullViewGoneViewVisible = 0;
        java.lang.String experienceDetails = null;
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a call that arrives during this pass schedule
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExperienceBean experience = this.experience;
        java.lang.String experiencePeriod0Int0 = null;
        java.lang.String experienceCompany = null;
        java.lang.String experiencePeriod1Int1 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            List<String> experiencePeriod = null;
            // A null bean leaves the period, company and details null, so every text is cleared
            // and the dash is hidden.
            if (experience != null) {
                experiencePeriod = experience.getPeriod();
                experienceCompany = experience.getCompany();
                experienceDetails = experience.getDetails();
            }
            // The period list is read by position: index 0 fills the start text and index 1 the
            // end text, so a non-null list must hold at least two entries. For example, a
            // two-entry list fills both texts and shows the dash.
            if (experiencePeriod != null) {
                experiencePeriod1Int1 = experiencePeriod.get(1);
                experiencePeriod0Int0 = experiencePeriod.get(0);
            }
            boolean periodMissing = experiencePeriod == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (periodMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the dash between start and end is hidden when there is no period
            experiencePeriodNullViewGoneViewVisible = periodMissing ? View.GONE : View.VISIBLE;
        }
        // All five views are written together because a single bit stands for the whole bean.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startPeriodText, experiencePeriod0Int0);
            this.dashText.setVisibility(experiencePeriodNullViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endPeriodText, experiencePeriod1Int1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, experienceCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, experienceDetails);
        }
    }

    public static WorkExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WorkExperienceListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.workexperience_list_item, root, attachToRoot, bindingComponent);
    }
    public static WorkExperienceListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.workexperience_list_item, null, false), bindingComponent);
    }
    public static WorkExperienceListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkExperienceListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/workexperience_list_item_0. Any other tag, including
        // null, throws RuntimeException.
        if (!"layout/workexperience_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkExperienceListItemBinding(bindingComponent, view);
    }

}
