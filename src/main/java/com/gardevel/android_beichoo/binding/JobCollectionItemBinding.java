/*
 * Binds one collected-job list item to a CollectionJobItemViewModel through Android data binding.
 * Setting the item with setJobCollectionItem or setVariable observes it at slot 0, marks the
 * binding dirty and asks for a rebind. Later property changes on the item arrive through
 * onFieldChange and set narrower dirty bits. executeBindings then takes the pending bits, reads
 * the job details and the tag list only when their bits call for it, and writes text, visibility,
 * image and tag values into the views. The static inflate and bind methods create instances from
 * the job_collection_item layout.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.viewmodel.CollectionJobItemViewModel;

import java.util.ArrayList;

/**
 * Holds the mapped views, the current item and a bit set of pending work, which is guarded by
 * synchronized(this) because setters and change callbacks may run apart from the binding pass.
 */
public class JobCollectionItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two cancel-collection views to slots 11 and 12 of the array that mapBindings
     * builds. They are found by id rather than by binding tag, and executeBindings never writes
     * them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_collection, 11);
        sViewsWithIds.put(R.id.cancel_collection_img, 12);
    }
    // views
    public final LinearLayout cancelCollectionLayout;
    /**
     * Public views stay reachable for callers such as adapters, while private ones are only
     * touched by executeBindings.
     */
    public final ImageView cancelCollectionImage;
    public final TextView companyInfo;
    public final ImageView portraitImage;
    /**
     * Slot 0 is the layout root.
     */
    private final FrameLayout rootLayout;
    private final ImageView expiredIcon;
    private final TextView jobNameText;
    private final TextView degreeText;
    private final TextView workYearText;
    private final TextView addressText;
    private final CustomLabelLayout tagLayout;
    public final TextView hrNameText;
    public final TextView salaryText;
    // variables
    private CollectionJobItemViewModel jobCollectionItem;
    // dirty flags: 0x1 jobCollectionItem, 0x2 jobCollectionItem.jobDetails, 0x4 jobCollectionItem.tagList, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public JobCollectionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the only one is slot 0, used by
        // updateRegistration for the item.
        super(bindingComponent, root, 1);
        // Builds 13 slots, indexes 0 through 12, that the casts below read by fixed index. A
        // mismatch with the layout would fail at these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cancelCollectionLayout = ((LinearLayout) bindings[11] );
        this.cancelCollectionImage = ((ImageView) bindings[12] );
        this.companyInfo = ((TextView) bindings[9] );
        // Clears the binding tag left on each tagged view so it does not linger as the view's tag.
        // The two views found by id are skipped because they carry no such tag.
        this.companyInfo.setTag(null);
        this.portraitImage = ((ImageView) bindings[7] );
        this.portraitImage.setTag(null);
        this.rootLayout = ((FrameLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.expiredIcon = ((ImageView) bindings[10] );
        this.expiredIcon.setTag(null);
        this.jobNameText = ((TextView) bindings[2] );
        this.jobNameText.setTag(null);
        this.degreeText = ((TextView) bindings[3] );
        this.degreeText.setTag(null);
        this.workYearText = ((TextView) bindings[4] );
        this.workYearText.setTag(null);
        this.addressText = ((TextView) bindings[5] );
        this.addressText.setTag(null);
        this.tagLayout = ((CustomLabelLayout) bindings[6] );
        this.tagLayout.setTag(null);
        this.hrNameText = ((TextView) bindings[8] );
        this.hrNameText.setTag(null);
        this.salaryText = ((TextView) bindings[1] );
        this.salaryText.setTag(null);
        // Stores this binding on the root view so data binding can find it again from that view.
        setRootTag(root);
        // Replaces the starting value of -1L with 0x8, so the first pass writes every bound view
        // even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks used in executeBindings, 0xb and 0xd, so a full invalidate
                // refreshes the text views and the tag layout.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags only ever holds the bits 0x1 to 0x8. The higher branch bits live only in
            // executeBindings' local copy, so any nonzero value here means real pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 97, the same id announced by notifyPropertyChanged for the item, is accepted.
        // Any other id returns false and changes nothing.
        switch (variableId) {
            // jobCollectionItem
            case 97 :
                // A value of another type makes this cast throw ClassCastException.
                setJobCollectionItem((CollectionJobItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setJobCollectionItem(CollectionJobItemViewModel jobCollectionItem) {
        // Moves the slot-0 observer from the previous item to this one, so change events from the
        // new item reach onFieldChange and the old item's events no longer do. A null item leaves
        // nothing observed.
        updateRegistration(0, jobCollectionItem);
        this.jobCollectionItem = jobCollectionItem;
        synchronized(this) {
            // Bit 0x1 is covered by both masks, so replacing the item rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        // Only schedules executeBindings, so several setter calls made before it runs fold into
        // one pass.
        super.requestRebind();
    }
    public CollectionJobItemViewModel getJobCollectionItem() {
        return jobCollectionItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onJobCollectionItemChanged((CollectionJobItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onJobCollectionItemChanged(CollectionJobItemViewModel JobCollectionItem, int fieldId) {
        // fieldId 0 means every property changed and maps to 0x1. Id 98 maps to 0x2, which
        // refreshes only the job-details views. Id 166 maps to 0x4, which refreshes only
        // tagLayout. Unknown ids return false, so no rebind follows.
        switch (fieldId) {
            // _all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // jobDetails
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // tagList
            case 166: {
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
        // Takes and clears the pending bits under the lock. A change arriving mid-pass sets fresh
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CollectionJobItemViewModel jobCollectionItem = this.jobCollectionItem;
        java.lang.String jobCollectionItemJobDetailsCompany_name = null;
        JobItem jobCollectionItemJobDetails = null;
        boolean jobCollectionItemJobDetailsDegree_fromNullOrEmpty = false;
        boolean jobCollectionItemJobDetailsChannelEqualsBeichooApp = false;
        boolean jobCollectionItemJobDetailsDegree_fromEmpty = false;
        java.lang.String jobCollectionItemJobDetailsDegree_from = null;
        java.lang.String jobCollectionItemJobDetailsPortrait = null;
        java.lang.String jobCollectionItemJobDetailsHr_name = null;
        ArrayList<java.lang.String> jobCollectionItemTagList = null;
        java.lang.String jobCollectionItemJobDetailsChannel = null;
        int jobCollectionItemJobDetailsHr_nameNullViewGONEViewVISIBLE = 0;
        java.lang.String jobCollectionItemJobDetailsSalary_from = null;
        java.lang.String jobCollectionItemJobDetailsName = null;
        int jobCollectionItemJobDetailsStatusEqualsPublishedViewGONEViewVISIBLE = 0;
        java.lang.String jobCollectionItemJobDetailsAddress = null;
        boolean jobCollectionItemJobDetailsChannelNotNull = false;
        java.lang.String jobCollectionItemJobDetailsWork_year = null;
        boolean jobCollectionItemJobDetailsDegree_fromNull = false;
        java.lang.String jobCollectionItemJobDetailsSalary_to = null;

        // 0xf is the union of the four request bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1|0x2|0x8: the item was replaced, its job details changed, or all was
            // invalidated. A tag-list-only change, 0x4, fails this test and leaves every text view
            // as it was.
            if ((dirtyFlags & 0xbL) != 0) {
                if (jobCollectionItem != null) {
                    // read jobCollectionItem.jobDetails
                    jobCollectionItemJobDetails = jobCollectionItem.getJobDetails();
                }
                java.lang.String jobCollectionItemJobDetailsStatus = null;
                if (jobCollectionItemJobDetails != null) {
                    jobCollectionItemJobDetailsSalary_from = jobCollectionItemJobDetails.getSalary_from();
                    jobCollectionItemJobDetailsName = jobCollectionItemJobDetails.getName();
                    jobCollectionItemJobDetailsAddress = jobCollectionItemJobDetails.getAddress();
                    jobCollectionItemJobDetailsWork_year = jobCollectionItemJobDetails.getWork_year();
                    jobCollectionItemJobDetailsDegree_from = jobCollectionItemJobDetails.getDegree_from();
                    jobCollectionItemJobDetailsChannel = jobCollectionItemJobDetails.getChannel();
                    jobCollectionItemJobDetailsStatus = jobCollectionItemJobDetails.getStatus();
                    jobCollectionItemJobDetailsPortrait = jobCollectionItemJobDetails.getPortrait();
                    jobCollectionItemJobDetailsSalary_to = jobCollectionItemJobDetails.getSalary_to();
                    jobCollectionItemJobDetailsHr_name = jobCollectionItemJobDetails.getHr_name();
                }

                jobCollectionItemJobDetailsDegree_fromNull = jobCollectionItemJobDetailsDegree_from == null;
                jobCollectionItemJobDetailsChannelNotNull = jobCollectionItemJobDetailsChannel != null;
                boolean jobCollectionItemJobDetailsHr_nameNull = jobCollectionItemJobDetailsHr_name == null;
                // Bits from 0x10 upward are set only on this local copy. They record which side
                // each condition took, so the later blocks compute only the values that side
                // needs. For example, a null degree sets 0x200 and the equals("") check is
                // skipped.
                if((dirtyFlags & 0xbL) != 0) {
                    if(jobCollectionItemJobDetailsDegree_fromNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(jobCollectionItemJobDetailsChannelNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(jobCollectionItemJobDetailsHr_nameNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read jobCollectionItem.jobDetails.status.equals("published")
                boolean jobCollectionItemJobDetailsStatusEqualsPublished = jobCollectionItemJobDetailsStatus != null ? jobCollectionItemJobDetailsStatus.equals("published") : false;
                // A null status is treated as not "published", so expiredIcon stays VISIBLE; it
                // is hidden only for exactly "published".
                if((dirtyFlags & 0xbL) != 0) {
                    if(jobCollectionItemJobDetailsStatusEqualsPublished) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read jobCollectionItem.jobDetails.hr_name == null ? View.GONE : View.VISIBLE
                jobCollectionItemJobDetailsHr_nameNullViewGONEViewVISIBLE = jobCollectionItemJobDetailsHr_nameNull ? View.GONE : View.VISIBLE;
                // read jobCollectionItem.jobDetails.status.equals("published") ? View.GONE : View.VISIBLE
                jobCollectionItemJobDetailsStatusEqualsPublishedViewGONEViewVISIBLE = jobCollectionItemJobDetailsStatusEqualsPublished ? View.GONE : View.VISIBLE;
            }
            // 0xd is 0x1|0x4|0x8. A change to the job details alone, 0x2, skips reading the tag
            // list and leaves tagLayout untouched.
            if ((dirtyFlags & 0xdL) != 0 && jobCollectionItem != null) {
                // read jobCollectionItem.tagList
                jobCollectionItemTagList = jobCollectionItem.getTagList();
            }
        }
        // 0x8000 was set only for a non-null channel, so equals is never called on null.
        if ((dirtyFlags & 0x8000L) != 0 && jobCollectionItemJobDetailsChannel != null) {
            // read jobCollectionItem.jobDetails.channel.equals("beichoo_app")
            jobCollectionItemJobDetailsChannelEqualsBeichooApp = jobCollectionItemJobDetailsChannel.equals("beichoo_app");
        }
        // Runs only when 0x100 marked a non-null degree.
        if ((dirtyFlags & 0x100L) != 0 && jobCollectionItemJobDetailsDegree_from != null) {
            // read jobCollectionItem.jobDetails.degree_from.equals("")
            jobCollectionItemJobDetailsDegree_fromEmpty = jobCollectionItemJobDetailsDegree_from.equals("");
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Traces: a null degree gives true here; "" sets 0x100, equals gives true, and the
            // fixed label is shown; "X" gives false, so "X" itself is shown.
            jobCollectionItemJobDetailsDegree_fromNullOrEmpty = jobCollectionItemJobDetailsDegree_fromNull ? true : jobCollectionItemJobDetailsDegree_fromEmpty;
            // A null channel forces false, which routes company info to company_name below.
            if (!jobCollectionItemJobDetailsChannelNotNull) {
                jobCollectionItemJobDetailsChannelEqualsBeichooApp = false;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(jobCollectionItemJobDetailsDegree_fromNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(jobCollectionItemJobDetailsChannelEqualsBeichooApp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x10 marks a channel other than "beichoo_app", including null. company_name is read only
        // then, and stays null when there are no job details.
        if ((dirtyFlags & 0x10L) != 0 && jobCollectionItemJobDetails != null) {
            // read jobCollectionItem.jobDetails.company_name
            jobCollectionItemJobDetailsCompany_name = jobCollectionItemJobDetails.getCompany_name();
        }
        java.lang.String jobCollectionItemJobDetailsHr_companyHr_job = null;
        // 0x20 marks the "beichoo_app" channel. For example, hr_company "X" and hr_job "Y" produce
        // "X/Y".
        if ((dirtyFlags & 0x20L) != 0) {
            java.lang.String jobCollectionItemJobDetailsHr_company = null;
            java.lang.String jobCollectionItemJobDetailsHr_job = null;
            if (jobCollectionItemJobDetails != null) {
                jobCollectionItemJobDetailsHr_company = jobCollectionItemJobDetails.getHr_company();
                jobCollectionItemJobDetailsHr_job = jobCollectionItemJobDetails.getHr_job();
            }
            // jobCollectionItem.jobDetails.hr_company + "/" + jobCollectionItem.jobDetails.hr_job
            jobCollectionItemJobDetailsHr_companyHr_job = (jobCollectionItemJobDetailsHr_company + "/") + jobCollectionItemJobDetailsHr_job;
        }
        // a missing or empty degree shows the "unlimited" label
        java.lang.String jobCollectionItemJobDetailsDegreeText = (dirtyFlags & 0xbL) != 0 ? (jobCollectionItemJobDetailsDegree_fromNullOrEmpty ? "\u4e0d\u9650" : jobCollectionItemJobDetailsDegree_from) : null;
        // jobs from the own app show the HR's company and position, others the company name
        java.lang.String jobCollectionItemCompanyInfoText = (dirtyFlags & 0xbL) != 0 ? (jobCollectionItemJobDetailsChannelEqualsBeichooApp ? jobCollectionItemJobDetailsHr_companyHr_job : jobCollectionItemJobDetailsCompany_name) : null;
        // Writes every detail-driven view in one block. With a null item or null details, every
        // string is null, hrNameText is GONE, the degree shows the fixed label and companyInfo is
        // null.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyInfo, jobCollectionItemCompanyInfoText);
            // Passes the raw portrait value with default_head_photo_job as the drawable resource
            // argument to the shared adapter.
            BindingAdapters.setCircleImageUrl(this.portraitImage, jobCollectionItemJobDetailsPortrait, R.drawable.default_head_photo_job);
            this.expiredIcon.setVisibility(jobCollectionItemJobDetailsStatusEqualsPublishedViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameText, jobCollectionItemJobDetailsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, jobCollectionItemJobDetailsDegreeText);
            // The raw work-year string goes to a shared adapter, which decides its display text.
            BindingAdapters.setWorkYear(this.workYearText, jobCollectionItemJobDetailsWork_year);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, jobCollectionItemJobDetailsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hrNameText, jobCollectionItemJobDetailsHr_name);
            this.hrNameText.setVisibility(jobCollectionItemJobDetailsHr_nameNullViewGONEViewVISIBLE);
            // Both raw salary bounds go to the shared adapter, which decides how the range is
            // rendered.
            BindingAdapters.convertSalary(this.salaryText, jobCollectionItemJobDetailsSalary_from, jobCollectionItemJobDetailsSalary_to);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when no item is set, since the tag list is read only from a non-null
            // item.
            this.tagLayout.setTabArrays(jobCollectionItemTagList);
        }
    }

    public static JobCollectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static JobCollectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for the inflated layout. The
        // cast assumes that binding is this class.
        return (JobCollectionItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.job_collection_item, root, attachToRoot, bindingComponent);
    }
    public static JobCollectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static JobCollectionItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and wraps the view
        // through bind.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.job_collection_item, null, false), bindingComponent);
    }
    public static JobCollectionItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static JobCollectionItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from the job_collection_item layout. Any other
        // view, including one with no tag, throws a RuntimeException that shows the tag found.
        if (!"layout/job_collection_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobCollectionItemBinding(bindingComponent, view);
    }
}
