/*
 * Binds one JobItemViewModel to the ten views of a recruitment list item and tracks which inputs
 * changed in the long bitmask mDirtyFlags. Setting the item, or a change notice from the item, ORs
 * a bit into the mask and asks for a rebind. executeBindings then takes and clears the mask under
 * the lock. It reads the job details and tag list only where their bits are set, and pushes text,
 * images, visibility and tags to the views. The static inflate and bind methods build an instance
 * from the recruitment_fragment_item layout, and bind first checks the root view's tag.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.jobdetail.JobItemViewModel;

public class RecruitmentFragmentItemBinding extends ViewDataBinding {

    /**
     * With both of these null, mapBindings gets no included layouts and no id-only views, so every
     * view comes from its tagged position in the layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The only bound variable, and it may be null. When it is null, executeBindings leaves every
     * derived value at null, false or zero and still writes those to the views.
     */
    private JobItemViewModel recruitmentItem;
    // views
    public final android.widget.TextView tvCompanyName;
    public final android.widget.ImageView ivPortrait;
    public final CustomLabelLayout tagLayout;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvDegree;
    private final android.widget.TextView tvWorkYear;
    private final android.widget.TextView tvAddress;
    public final android.widget.TextView tvHrName;
    public final android.widget.TextView tvSalary;

    public RecruitmentFragmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observable slot, local field id 0, which
        // updateRegistration(0, ...) and onFieldChange both use.
        super(bindingComponent, root, 1);
        // The ten views sit at fixed indices, with the root FrameLayout at index 0. Each cast
        // below depends on the layout's tag order matching these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvCompanyName = (android.widget.TextView) bindings[9];
        this.tvCompanyName.setTag(null);
        this.ivPortrait = (android.widget.ImageView) bindings[7];
        this.ivPortrait.setTag(null);
        this.tagLayout = (com.gardevel.android_beichoo.customview.CustomLabelLayout) bindings[6];
        this.tagLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvDegree = (android.widget.TextView) bindings[3];
        this.tvDegree.setTag(null);
        this.tvWorkYear = (android.widget.TextView) bindings[4];
        this.tvWorkYear.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.tvHrName = (android.widget.TextView) bindings[8];
        this.tvHrName.setTag(null);
        this.tvSalary = (android.widget.TextView) bindings[1];
        this.tvSalary.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is never tested alone, but each mask tested in executeBindings (0xf,
                // 0xb, 0xd) contains it, so this forces every view to refresh. Plain assignment is
                // enough here because 0x8 already covers every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as a pending binding.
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
            // Only variable id 140 belongs to this layout. Any other id returns false so the
            // caller knows the variable was not taken. The id must match the one passed to
            // notifyPropertyChanged in setRecruitmentItem.
            switch(variableId) {
                // recruitmentItem
                case 140 :
                    setRecruitmentItem((JobItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setRecruitmentItem(JobItemViewModel RecruitmentItem) {
        // Ties observable slot 0 to the new item, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, RecruitmentItem);
         this.recruitmentItem = RecruitmentItem;
        synchronized(this) {
            // Bit 0x1 falls inside both 0xb and 0xd, so a new item re-reads both the job details
            // and the tag list on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public JobItemViewModel getRecruitmentItem() {
        return recruitmentItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot. Returning false for any other id means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onRecruitmentItemChange((JobItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's property ids to dirty bits: 0 (whole object) to 0x1, 98 (jobDetails) to 0x2,
     * 166 (tagList) to 0x4. Returning true makes the base class schedule a rebind, and an unknown
     * id returns false and changes nothing.
     */
    private boolean onRecruitmentItemChange(JobItemViewModel RecruitmentItem, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // jobDetails changed
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // tagList changed
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change arriving during this pass
        // then sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recruitmentItemJobDetailsCompanyName = null;
        java.lang.String recruitmentItemJobDetailsSalaryTo = null;
        com.gardevel.android_beichoo.dataModel.down.JobItem recruitmentItemJobDetails = null;
        java.lang.String recruitmentItemJobDetailsAddress = null;
        java.lang.String recruitmentItemJobDetailsSalaryFrom = null;
        com.gardevel.android_beichoo.jobdetail.JobItemViewModel recruitmentItem = this.recruitmentItem;
        java.lang.String recruitmentItemJobDetailsHrCompany = null;
        java.lang.String recruitmentItemJobDetailsDegreeFrom = null;
        int recruitmentItemJobDetailsHrNameNullIntegerVISIBLEIntegerGONE = 0;
        java.util.ArrayList<String> recruitmentItemTagList = null;
        java.lang.String recruitmentItemJobDetailsHrNameNullJavaLangStringHrCompanyRecruitmentItemJobDetailsHrJob = null;
        java.lang.String recruitmentItemJobDetailsWorkYear = null;
        java.lang.String recruitmentItemJobDetailsName = null;
        java.lang.String recruitmentItemJobDetailsHrName = null;
        java.lang.String recruitmentItemJobDetailsHrJob = null;
        java.lang.String recruitmentItemJobDetailsPortrait = null;
        java.lang.String recruitmentItemJobDetailsChannel = null;
        java.lang.String recruitmentItemCompanyText = null;
        boolean recruitmentItemJobDetailsChannelEqualsBeichooApp = false;
        java.lang.String recruitmentItemJobDetailsArea = null;
        boolean recruitmentItemJobDetailsHrNameNull = false;
        boolean recruitmentItemJobDetailsChannelNull = false;

        // 0xf covers bits 0 to 3, the only bits the setters and onFieldChange ever set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the item, jobDetails and full-refresh bits. A tagList-only change, mask 0x4,
            // gives 0x4 & 0xb = 0, so only the tag layout is touched at the end.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (recruitmentItem != null) {
                        // read recruitmentItem.jobDetails
                        recruitmentItemJobDetails = recruitmentItem.getJobDetails();
                    }


                    // With null job details, every field stays null. hrName then counts as null
                    // and the HR name view is hidden.
                    if (recruitmentItemJobDetails != null) {
                        // read recruitmentItem.jobDetails.salaryTo
                        recruitmentItemJobDetailsSalaryTo = recruitmentItemJobDetails.getSalary_to();
                        // read recruitmentItem.jobDetails.address
                        recruitmentItemJobDetailsAddress = recruitmentItemJobDetails.getAddress();
                        // read recruitmentItem.jobDetails.salaryFrom
                        recruitmentItemJobDetailsSalaryFrom = recruitmentItemJobDetails.getSalary_from();
                        // read recruitmentItem.jobDetails.degreeFrom
                        recruitmentItemJobDetailsDegreeFrom = recruitmentItemJobDetails.getDegree_from();
                        // read recruitmentItem.jobDetails.workYear
                        recruitmentItemJobDetailsWorkYear = recruitmentItemJobDetails.getWork_year();
                        // read recruitmentItem.jobDetails.name
                        recruitmentItemJobDetailsName = recruitmentItemJobDetails.getName();
                        // read recruitmentItem.jobDetails.hrName
                        recruitmentItemJobDetailsHrName = recruitmentItemJobDetails.getHr_name();
                        // read recruitmentItem.jobDetails.portrait
                        recruitmentItemJobDetailsPortrait = recruitmentItemJobDetails.getPortrait();
                        // read recruitmentItem.jobDetails.channel
                        recruitmentItemJobDetailsChannel = recruitmentItemJobDetails.getChannel();
                        // read recruitmentItem.jobDetails.area
                        recruitmentItemJobDetailsArea = recruitmentItemJobDetails.getArea();
                    }


                    // read recruitmentItem.jobDetails.hrName == null
                    recruitmentItemJobDetailsHrNameNull = (recruitmentItemJobDetailsHrName) == (null);
                    // read recruitmentItem.jobDetails.channel == null
                    recruitmentItemJobDetailsChannelNull = (recruitmentItemJobDetailsChannel) == (null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(recruitmentItemJobDetailsHrNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Bit 0x200 marks a non-null channel and is the gate for the equals call below.
                if((dirtyFlags & 0xbL) != 0) {
                    if(recruitmentItemJobDetailsChannelNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read recruitmentItem.jobDetails.hrName == null ? View.GONE : View.VISIBLE
                    recruitmentItemJobDetailsHrNameNullIntegerVISIBLEIntegerGONE = ((recruitmentItemJobDetailsHrNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd is the item, tagList and full-refresh bits, so a jobDetails-only change (0x2)
            // does not re-read the tag list.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (recruitmentItem != null) {
                        // read recruitmentItem.tagList
                        recruitmentItemTagList = recruitmentItem.getTagList();
                    }
            }
        }
        // equals runs only on a non-null channel. The match against "beichoo_app" is exact and
        // case-sensitive, so "Beichoo_App" gives false.
        if ((dirtyFlags & 0x200L) != 0 && recruitmentItemJobDetailsChannel != null) {

                // read recruitmentItem.jobDetails.channel.equals("beichoo_app")
                recruitmentItemJobDetailsChannelEqualsBeichooApp = (recruitmentItemJobDetailsChannel).equals("beichoo_app");
        }

        // A null channel forces false. The result then sets 0x20 or 0x10, and that decides which
        // of the next two blocks runs.
        if ((dirtyFlags & 0xbL) != 0) {

                // read recruitmentItem.jobDetails.channel == null ? false : recruitmentItem.jobDetails.channel.equals("beichoo_app")
                recruitmentItemJobDetailsChannelEqualsBeichooApp = ((recruitmentItemJobDetailsChannelNull) ? (false) : (recruitmentItemJobDetailsChannelEqualsBeichooApp));
            if((dirtyFlags & 0xbL) != 0) {
                if(recruitmentItemJobDetailsChannelEqualsBeichooApp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only for non-app channels, and reads just the company name.
        if ((dirtyFlags & 0x10L) != 0) {

                if (recruitmentItemJobDetails != null) {
                    // read recruitmentItem.jobDetails.companyName
                    recruitmentItemJobDetailsCompanyName = recruitmentItemJobDetails.getCompany_name();
                }
        }
        // Runs only for app-posted jobs. Java string concatenation turns a null part into "null",
        // so hrCompany "Co" with hrJob "HR" gives "Co/HR", but with hrJob null gives "Co/null".
        if ((dirtyFlags & 0x20L) != 0) {

                if (recruitmentItemJobDetails != null) {
                    // read recruitmentItem.jobDetails.hrCompany
                    recruitmentItemJobDetailsHrCompany = recruitmentItemJobDetails.getHr_company();
                    // read recruitmentItem.jobDetails.hrJob
                    recruitmentItemJobDetailsHrJob = recruitmentItemJobDetails.getHr_job();
                }


                // read ((recruitmentItem.jobDetails.hrCompany) + ("/")) + (recruitmentItem.jobDetails.hrJob)
                recruitmentItemJobDetailsHrNameNullJavaLangStringHrCompanyRecruitmentItemJobDetailsHrJob = ((recruitmentItemJobDetailsHrCompany) + ("/")) + (recruitmentItemJobDetailsHrJob);
        }
        // When job details are null, the channel is null, so the 0x10 branch runs, reads nothing,
        // and the company text stays null.
        if ((dirtyFlags & 0xbL) != 0) {

                // app-posted jobs show the recruiter's company and job, others the company name
                recruitmentItemCompanyText = (recruitmentItemJobDetailsChannelEqualsBeichooApp) ? (recruitmentItemJobDetailsHrNameNullJavaLangStringHrCompanyRecruitmentItemJobDetailsHrJob) : (recruitmentItemJobDetailsCompanyName);
        }
        // All job-detail views update together under the same 0xb mask that gated the reads above,
        // so each value written here is either freshly read or its default.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, recruitmentItemCompanyText);
            // chat_portrait_male_small is passed with the portrait URL, including when that URL is
            // null.
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setCircleImageUrl(this.ivPortrait, recruitmentItemJobDetailsPortrait, R.drawable.chat_portrait_male_small);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, recruitmentItemJobDetailsName);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setDegreeFrom(this.tvDegree, recruitmentItemJobDetailsDegreeFrom);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setWorkYear(this.tvWorkYear, recruitmentItemJobDetailsWorkYear);
            // The address view gets the channel, area and address together, so the adapter can
            // choose between them.
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setAddress(this.tvAddress, recruitmentItemJobDetailsChannel, recruitmentItemJobDetailsArea, recruitmentItemJobDetailsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHrName, recruitmentItemJobDetailsHrName);
            // GONE when hrName is null, otherwise VISIBLE, as worked out in the 0xb block.
            this.tvHrName.setVisibility(recruitmentItemJobDetailsHrNameNullIntegerVISIBLEIntegerGONE);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.convertSalary(this.tvSalary, recruitmentItemJobDetailsSalaryFrom, recruitmentItemJobDetailsSalaryTo);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null item or a null tag list passes null here.
            this.tagLayout.setTabArrays(recruitmentItemTagList);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): recruitmentItem
        flag 1 (0x2L): recruitmentItem.jobDetails
        flag 2 (0x4L): recruitmentItem.tagList
        flag 3 (0x8L): null
        flag 4 (0x10L): recruitmentItem.jobDetails.companyName
        flag 5 (0x20L): (recruitmentItem.jobDetails.hrCompany) + ("/") + (recruitmentItem.jobDetails.hrJob)
        flag 6 (0x40L): recruitmentItem.jobDetails.hrName != null
        flag 7 (0x80L): recruitmentItem.jobDetails.hrName == null
        flag 8 (0x100L): recruitmentItem.jobDetails.channel == null
        flag 9 (0x200L): recruitmentItem.jobDetails.channel != null
    flag mapping end*/
public static RecruitmentFragmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, for callers that install none of their own.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
}
public static RecruitmentFragmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate inflates the layout into root, optionally attaching it, and returns
    // this binding type for it.
    return (RecruitmentFragmentItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.recruitment_fragment_item, root, attachToRoot, bindingComponent);
}
public static RecruitmentFragmentItemBinding inflate(android.view.LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
}
public static RecruitmentFragmentItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and not attached. bind then checks the new root's tag before
    // wrapping it.
    return bind(inflater.inflate(R.layout.recruitment_fragment_item, null, false), bindingComponent);
}
public static RecruitmentFragmentItemBinding bind(android.view.View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
}
public static RecruitmentFragmentItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // The view must be the root of recruitment_fragment_item, carrying exactly this tag. Any other
    // view, including one with a null tag, throws a RuntimeException that shows the actual tag.
    if (!"layout/recruitment_fragment_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Building the binding maps the views and schedules a full first binding.
    return new RecruitmentFragmentItemBinding(bindingComponent, view);
}
}
