/*
 * Keeps one row of an applied-jobs list in step with a CollectionJobItemViewModel, filling eleven
 * views from the model's JobItem (jobDetails) and its tag list. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * reads only what they call for and writes the views. Bit 0x1 is the model, 0x2 jobDetails, 0x4
 * tagList and 0x8 a full invalidate, so the detail views (mask 0xb) and the tag layout (mask 0xd)
 * refresh independently. Construction goes through the static inflate and bind methods, which
 * check the root's layout tag.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.viewmodel.CollectionJobItemViewModel;

import java.util.ArrayList;

public class ApplyJobItemBinding extends android.databinding.ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings fills all eleven slots from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    
    /**
     * May be null; then every detail value and the tag list stay null.
     */
    private CollectionJobItemViewModel jobCollectionItem;
    /**
     * All bits set at first; invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public final TextView companyText;
    public final ImageView portraitImage;
    // views
    private final LinearLayout container;
    private final TextView refreshDateText;
    private final TextView jobNameText;
    private final TextView degreeText;
    private final TextView workYearText;
    private final TextView addressText;
    private final CustomLabelLayout tagLayout;
    public final TextView hrNameText;
    public final TextView salaryText;

    public ApplyJobItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by setJobCollectionItem as local field 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root container, 1 to 10 the row's child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.companyText = (TextView) bindings[9];
        this.companyText.setTag(null);
        this.portraitImage = (ImageView) bindings[7];
        this.portraitImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.refreshDateText = (TextView) bindings[10];
        this.refreshDateText.setTag(null);
        this.jobNameText = (TextView) bindings[2];
        this.jobNameText.setTag(null);
        this.degreeText = (TextView) bindings[3];
        this.degreeText.setTag(null);
        this.workYearText = (TextView) bindings[4];
        this.workYearText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.tagLayout = (CustomLabelLayout) bindings[6];
        this.tagLayout.setTag(null);
        this.hrNameText = (TextView) bindings[8];
        this.hrNameText.setTag(null);
        this.salaryText = (TextView) bindings[1];
        this.salaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, pending bits with 0x8, which both masks 0xb and 0xd
                // contain, so every view is written on the next pass.
                mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // Only variable id 97 is accepted; others return false. A wrong type throws
            // ClassCastException at the cast.
            case 97:
                setJobCollectionItem((CollectionJobItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }
    
    public void setJobCollectionItem(CollectionJobItemViewModel jobCollectionItem) {
        // Moves the slot-0 listener to the new model before storing it, so its later property
        // changes reach onFieldChange.
        updateRegistration(0, jobCollectionItem);
        this.jobCollectionItem = jobCollectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 97 to this binding's observers, then schedules executeBindings.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public CollectionJobItemViewModel getJobCollectionItem() {
        return jobCollectionItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onJobCollectionItemChanged((CollectionJobItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onJobCollectionItemChanged(CollectionJobItemViewModel ModelRef, int fieldId) {
        // Each known field id sets its own bit and returns true to get a rebind; id 0 counts as a
        // new model. Anything else returns false and causes no work.
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                
            }
            // jobDetails
            case 98: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                
            }
            // tagList
            case 166: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemJobDetailsHrName = null;
        java.lang.String itemJobDetailsWorkYear = null;
        ArrayList<String> jobCollectionItemTagList = null;
        java.lang.String companyNameAndroidVisibilit = null;
        java.lang.String itemJobDetailsNameAndroidVis = null;
        java.lang.String itemJobDetailsPortrait = null;
        JobItem itemJobDetails = null;
        CollectionJobItemViewModel jobCollectionItem = this.jobCollectionItem;
        java.lang.String itemJobDetailsRefreshDateAndr = null;
        java.lang.String companyNameAndroidVisibilitHrJobAndroi = null;
        java.lang.String itemJobDetailsDegreeFrom = null;
        java.lang.String itemJobDetailsAddressAndroid = null;
        boolean itemJobDetailsHrNameNull = false;
        int itemJobDetailsHrNameNullViewGone = 0;
        boolean itemJobDetailsDegreeFromIsEmpty = false;
        boolean itemJobDetailsChannelBeichooApp = false;
        boolean itemJobDetailsChannelNotNull = false;
        java.lang.String itemJobDetailsDegreeFrom1 = null;
        java.lang.String itemJobDetailsSalaryTo = null;
        java.lang.String itemJobDetailsChannel = null;
        java.lang.String itemJobDetailsSalaryFrom = null;
        java.lang.String itemJobDetailsCompanyName = null;

        // Holds "degreeFrom is null" at first; it is later widened to "null or empty".
        boolean jobCollectionItemJobDetailsDegreeFro = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // Details are read only when the model, jobDetails or a full invalidate is dirty;
                // a tagList change alone (0x4) skips this block.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (jobCollectionItem != null) {
                            // read jobCollectionItem.jobDetails
                            itemJobDetails = jobCollectionItem.getJobDetails();
                        }


                        // With a null model or null jobDetails all detail strings stay null: the
                        // HR name is hidden, the degree shows the fallback text and the company
                        // text is null.
                        if (itemJobDetails != null) {
                            // read itemJobDetails.hrName
                            itemJobDetailsHrName = itemJobDetails.getHr_name();
                            // read itemJobDetails.workYear
                            itemJobDetailsWorkYear = itemJobDetails.getWork_year();
                            // read itemJobDetails.name
                            itemJobDetailsNameAndroidVis = itemJobDetails.getName();
                            // read itemJobDetails.portrait
                            itemJobDetailsPortrait = itemJobDetails.getPortrait();
                            // read itemJobDetails.address
                            itemJobDetailsAddressAndroid = itemJobDetails.getAddress();
                            // read itemJobDetails.salaryTo
                            itemJobDetailsSalaryTo = itemJobDetails.getSalary_to();
                            // read itemJobDetails.channel
                            itemJobDetailsChannel = itemJobDetails.getChannel();
                            // read itemJobDetails.degreeFrom
                            itemJobDetailsDegreeFrom = itemJobDetails.getDegree_from();
                            // read itemJobDetails.salaryFrom
                            itemJobDetailsSalaryFrom = itemJobDetails.getSalary_from();
                            // read itemJobDetails.refreshDate
                            itemJobDetailsRefreshDateAndr = itemJobDetails.getRefresh_date();
                        }


                        // read itemJobDetails.hrName == null
                        itemJobDetailsHrNameNull = (itemJobDetailsHrName) == (null);
                        // read itemJobDetails.degreeFrom == null
                        jobCollectionItemJobDetailsDegreeFro = (itemJobDetailsDegreeFrom) == (null);
                        // read itemJobDetails.channel != null
                        itemJobDetailsChannelNotNull = (itemJobDetailsChannel) != (null);
                    // These OR'ed bits (0x10 to 0x2000) exist only in the local copy and record
                    // which side each test took; 0x2000, 0x40, 0x10 and 0x20 then gate the guarded
                    // reads below.
                    if((dirtyFlags & 0xbL) != 0) {
                        if(itemJobDetailsHrNameNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(itemJobDetailsChannelNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(jobCollectionItemJobDetailsDegreeFro) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // Only a null HR name hides hrNameText; an empty string still counts as
                        // present and stays visible.
                        itemJobDetailsHrNameNullViewGone = itemJobDetailsHrNameNull ? View.GONE : View.VISIBLE;

                }
            // 0xd omits 0x2, so a jobDetails change alone leaves the tag list untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (jobCollectionItem != null) {
                        // read jobCollectionItem.tagList
                        jobCollectionItemTagList = jobCollectionItem.getTagList();
                    }
            }
        }
        // 0x2000 is set only when channel is non-null, so equals is never called on null here.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (itemJobDetailsChannel != null) {
                    // read itemJobDetails.channel.equals("beichoo_app")
                    itemJobDetailsChannelBeichooApp = itemJobDetailsChannel.equals("beichoo_app");
                }
        }
        // 0x40 means degreeFrom is non-null; only then is it compared with the empty string.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemJobDetailsDegreeFrom != null) {
                    // read itemJobDetails.degreeFrom.equals("")
                    itemJobDetailsDegreeFromIsEmpty = itemJobDetailsDegreeFrom.equals("");
                }
        }
        // Worked degree cases: null gives true at once, "" gives true through the equals test, "X"
        // gives false. Channel "beichoo_app" gives true; null or any other value gives false.
        if ((dirtyFlags & 0xbL) != 0) {

                // read itemJobDetails.degreeFrom == null ? true : itemJobDetails.degreeFrom.equals("")
                jobCollectionItemJobDetailsDegreeFro = jobCollectionItemJobDetailsDegreeFro ? true : itemJobDetailsDegreeFromIsEmpty;
                // read itemJobDetails.channel != null ? itemJobDetails.channel.equals("beichoo_app") : false
                itemJobDetailsChannelBeichooApp = itemJobDetailsChannelNotNull ? itemJobDetailsChannelBeichooApp : false;
            if((dirtyFlags & 0xbL) != 0) {
                if(jobCollectionItemJobDetailsDegreeFro) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemJobDetailsChannelBeichooApp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // company_name is read only for rows whose channel is not beichoo_app.
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemJobDetails != null) {
                    // read itemJobDetails.companyName
                    itemJobDetailsCompanyName = itemJobDetails.getCompany_name();
                }
        }
        // For beichoo_app rows the company line joins hr_company and hr_job with a slash, so "A"
        // and "B" give "A/B"; a null part is concatenated as the text null.
        if ((dirtyFlags & 0x20L) != 0) {

                java.lang.String itemJobDetailsHrCompany = null;
                java.lang.String itemJobDetailsHrJob = null;
                if (itemJobDetails != null) {
                    // read itemJobDetails.hrCompany
                    itemJobDetailsHrCompany = itemJobDetails.getHr_company();
                    // read itemJobDetails.hrJob
                    itemJobDetailsHrJob = itemJobDetails.getHr_job();
                }

                // read itemJobDetails.hrCompany + "/" + itemJobDetails.hrJob
                companyNameAndroidVisibilitHrJobAndroi = itemJobDetailsHrCompany + "/" + itemJobDetailsHrJob;
        }
        // Degree text is the fixed fallback string when degreeFrom is null or empty, otherwise
        // degreeFrom itself.
        if ((dirtyFlags & 0xbL) != 0) {

                // read itemJobDetails.degreeFrom == null ? true : itemJobDetails.degreeFrom.equals("") ? "不限" : itemJobDetails.degreeFrom
                itemJobDetailsDegreeFrom1 = jobCollectionItemJobDetailsDegreeFro ? "不限" : itemJobDetailsDegreeFrom;

                // read itemJobDetails.channel.equals("beichoo_app") ? itemJobDetails.hr_company+"/"+itemJobDetails.hr_job : itemJobDetails.company_name
                companyNameAndroidVisibilit = itemJobDetailsChannelBeichooApp ? companyNameAndroidVisibilitHrJobAndroi : itemJobDetailsCompanyName;
        }
        // All detail views are written in one go under 0xb, with null values passed to the
        // adapters as they are.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.companyText, companyNameAndroidVisibilit);
            // The BindingAdapters calls get the raw portrait, work_year and salary strings;
            // R.drawable.default_head_photo_job is passed along with the portrait.
            BindingAdapters.setCircleImageUrl(this.portraitImage, itemJobDetailsPortrait, R.drawable.default_head_photo_job);
            TextViewBindingAdapter.setText(this.refreshDateText, itemJobDetailsRefreshDateAndr);
            TextViewBindingAdapter.setText(this.jobNameText, itemJobDetailsNameAndroidVis);
            TextViewBindingAdapter.setText(this.degreeText, itemJobDetailsDegreeFrom1);
            BindingAdapters.setWorkYear(this.workYearText, itemJobDetailsWorkYear);
            TextViewBindingAdapter.setText(this.addressText, itemJobDetailsAddressAndroid);
            TextViewBindingAdapter.setText(this.hrNameText, itemJobDetailsHrName);
            // Visibility comes from the HR-name null test, so the view is shown or hidden in the
            // same pass that sets its text.
            this.hrNameText.setVisibility(itemJobDetailsHrNameNullViewGone);
            BindingAdapters.convertSalary(this.salaryText, itemJobDetailsSalaryFrom, itemJobDetailsSalaryTo);
        }
        // A null list is passed as is when the model or its tagList is null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.tagLayout.setTabArrays(jobCollectionItemTagList);
        }
    }

    public static ApplyJobItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates me_apply_job_item through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyJobItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ApplyJobItemBinding)DataBindingUtil.inflate(inflater, R.layout.me_apply_job_item, root, attachToRoot, bindingComponent);
    }
    public static ApplyJobItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyJobItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the resulting root.
        return bind(inflater.inflate(R.layout.me_apply_job_item, null, false), bindingComponent);
    }
    public static ApplyJobItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyJobItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/me_apply_job_item_0; any other view, including one
        // with no tag, throws RuntimeException.
        if ("layout/me_apply_job_item_0".equals(view.getTag())) {
            return new ApplyJobItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
