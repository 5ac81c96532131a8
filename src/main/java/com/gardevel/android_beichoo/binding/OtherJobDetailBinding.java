/*
 * Binds a JobDetailPresenter to the job detail screen: the constructor looks up every view once
 * from the inflated layout, the binding watches the presenter for property changes, and it pushes
 * the presenter's values and click handlers into the views. setDetail and onDetailChanged only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits
 * under the same lock and refreshes only the views whose bits are set. Each presenter property has
 * its own bit, bit 0x1 means the presenter itself was replaced, and bit 0x200 forces a full
 * refresh. The nested listener classes forward clicks to the presenter that was current at the
 * last bind.
 */
package com.gardevel.android_beichoo.binding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.jobdetail.JobDetailPresenter;

import java.util.ArrayList;

/**
 * Instances come from the inflate and bind factories below. Views listed in sViewsWithIds are only
 * exposed by id, while the other views are written by executeBindings.
 */
public class OtherJobDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout hands no included layouts to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 27 to 37 hold views found only by id,
     * and the constructor reads them back at the same indexes; for example, R.id.to_next is put at
     * slot 30 and becomes toNext.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon_degree, 27);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon_experience, 28);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.icon_address, 29);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.to_next, 30);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.location, 31);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.to_location, 32);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.expandable_text, 33);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.expand_collapse, 34);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.to_next_company, 35);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.hr_job, 36);
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.to_next_job, 37);
    }
    // views
    public final android.widget.ImageButton expandCollapse;
    public final com.ms.square.android.expandabletextview.ExpandableTextView description;
    public final android.widget.TextView expandableText;
    public final android.support.v7.widget.RecyclerView gridView;
    public final android.widget.ImageView portrait;
    public final android.widget.TextView hrJob;
    public final android.widget.ImageView iconAddress;
    public final android.widget.ImageView iconDegree;
    public final android.widget.ImageView iconExperience;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView location;
    public final android.widget.ImageView companyLogo;
    /**
     * The private views are read only in the constructor and in executeBindings, which is the sole
     * place their content, color or visibility is changed here.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView area;
    private final android.widget.RelativeLayout mapLayout;
    private final android.widget.TextView addressText;
    private final android.widget.LinearLayout personalLayout;
    private final android.widget.TextView hrName;
    private final android.widget.LinearLayout collectionLayout;
    private final android.widget.TextView hrCompanyJob;
    private final android.widget.LinearLayout companyLayout;
    private final android.widget.TextView companyName;
    private final com.gardevel.android_beichoo.customview.CustomLabelLayout tabLayout;
    private final android.widget.RelativeLayout companyJobLayout;
    private final android.widget.TextView totalJobNum;
    private final android.widget.ImageView collectIcon;
    private final android.widget.LinearLayout deliveryLayout;
    private final android.widget.ImageView deliveryIcon;
    private final android.widget.TextView deliveryText;
    private final android.widget.TextView chatButton;
    private final android.widget.TextView jobName;
    public final android.widget.ImageView toLocation;
    public final android.widget.ImageView toNext;
    public final android.widget.ImageView toNextCompany;
    public final android.widget.ImageView toNextJob;
    public final android.widget.TextView degreeFrom;
    public final android.widget.TextView workYear;
    public final android.widget.TextView salary;
    // variables
    private JobDetailPresenter mDetail;
    /**
     * Each listener is created lazily on the first bind with a non-null presenter and then reused;
     * later binds only change the presenter it points to.
     */
    private CollectionClickListener collectionListener;
    private DeliveryResumeClickListener deliveryResumeListener;
    private CompanyJobClickListener companyJobListener;
    private MapClickListener mapListener;
    private ChatClickListener chatListener;
    private CompanyClickListener companyListener;
    private PersonalClickListener personalListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200. Bits
     * 0x1 to 0x200 are the tracked groups; higher bits appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1;

    /**
     * Must receive a root inflated from other_job_detail_activity; bind checks the tag before
     * calling it, and the casts below rely on that layout.
     */
    public OtherJobDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots; only slot 0, the presenter
        // registered in setDetail, is used.
        super(bindingComponent, root, 1);
        // The array has 38 slots: index 0 is the root RelativeLayout, 1 to 26 are views written by
        // executeBindings, and 27 to 37 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.expandCollapse = (android.widget.ImageButton) bindings[34];
        this.description = (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[16];
        // The tag on each expression-bound view (slots 0 to 26) is cleared after lookup; the
        // id-only views are left as found.
        this.description.setTag(null);
        this.expandableText = (android.widget.TextView) bindings[33];
        this.gridView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.gridView.setTag(null);
        this.portrait = (android.widget.ImageView) bindings[18];
        this.portrait.setTag(null);
        this.hrJob = (android.widget.TextView) bindings[36];
        this.iconAddress = (android.widget.ImageView) bindings[29];
        this.iconDegree = (android.widget.ImageView) bindings[27];
        this.iconExperience = (android.widget.ImageView) bindings[28];
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.location = (android.widget.TextView) bindings[31];
        this.companyLogo = (android.widget.ImageView) bindings[22];
        this.companyLogo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.area = (android.widget.TextView) bindings[12];
        this.area.setTag(null);
        this.mapLayout = (android.widget.RelativeLayout) bindings[14];
        this.mapLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[15];
        this.addressText.setTag(null);
        this.personalLayout = (android.widget.LinearLayout) bindings[17];
        this.personalLayout.setTag(null);
        this.hrName = (android.widget.TextView) bindings[19];
        this.hrName.setTag(null);
        this.collectionLayout = (android.widget.LinearLayout) bindings[2];
        this.collectionLayout.setTag(null);
        this.hrCompanyJob = (android.widget.TextView) bindings[20];
        this.hrCompanyJob.setTag(null);
        this.companyLayout = (android.widget.LinearLayout) bindings[21];
        this.companyLayout.setTag(null);
        this.companyName = (android.widget.TextView) bindings[23];
        this.companyName.setTag(null);
        this.tabLayout = (com.gardevel.android_beichoo.customview.CustomLabelLayout) bindings[24];
        this.tabLayout.setTag(null);
        this.companyJobLayout = (android.widget.RelativeLayout) bindings[25];
        this.companyJobLayout.setTag(null);
        this.totalJobNum = (android.widget.TextView) bindings[26];
        this.totalJobNum.setTag(null);
        this.collectIcon = (android.widget.ImageView) bindings[3];
        this.collectIcon.setTag(null);
        this.deliveryLayout = (android.widget.LinearLayout) bindings[4];
        this.deliveryLayout.setTag(null);
        this.deliveryIcon = (android.widget.ImageView) bindings[5];
        this.deliveryIcon.setTag(null);
        this.deliveryText = (android.widget.TextView) bindings[6];
        this.deliveryText.setTag(null);
        this.chatButton = (android.widget.TextView) bindings[7];
        this.chatButton.setTag(null);
        this.jobName = (android.widget.TextView) bindings[8];
        this.jobName.setTag(null);
        this.toLocation = (android.widget.ImageView) bindings[32];
        this.toNext = (android.widget.ImageView) bindings[30];
        this.toNextCompany = (android.widget.ImageView) bindings[35];
        this.toNextJob = (android.widget.ImageView) bindings[37];
        this.degreeFrom = (android.widget.TextView) bindings[10];
        this.degreeFrom.setTag(null);
        this.workYear = (android.widget.TextView) bindings[11];
        this.workYear.setTag(null);
        this.salary = (android.widget.TextView) bindings[9];
        this.salary.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first executeBindings, so the views get presenter data, or the
        // null-presenter defaults, before any property change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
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
            // detail
            case 42 :
                setDetail((JobDetailPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Re-registers the observer in slot 0 for the new presenter, stores it and sets bit 0x1. Every
     * block mask in executeBindings contains 0x1, so all views are refreshed from it. With null,
     * executeBindings falls back to null, 0 or false for each presenter value and clears the click
     * listeners.
     */
    public void setDetail(JobDetailPresenter Detail) {
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the detail variable changed.
        notifyPropertyChanged(42);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // written in one pass.
        super.requestRebind();
    }
    public JobDetailPresenter getDetail() {
        return mDetail;
    }

    /**
     * All inflate overloads end in DataBindingUtil or bind for R.layout.other_job_detail_activity,
     * using the default binding component when none is passed.
     */
    public static OtherJobDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OtherJobDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (OtherJobDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.other_job_detail_activity, root, attachToRoot, bindingComponent);
    }
    public static OtherJobDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and unattached, then checks and binds the resulting view.
     */
    public static OtherJobDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.other_job_detail_activity, null, false), bindingComponent);
    }
    public static OtherJobDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view inflated from another layout carries a different tag and triggers the
     * RuntimeException before the constructor casts its children.
     */
    public static OtherJobDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/other_job_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherJobDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((JobDetailPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each presenter property id to its own dirty bit and returns true so a rebind is
     * scheduled; unknown ids return false and change nothing. Id 0 means all properties and sets
     * 0x1, which every block reacts to. For example, a deliveryColor change (id 40) sets 0x8, so
     * only the 0x3ff and 0x209 blocks run, and only the delivery icon and text change.
     */
    private boolean onDetailChanged(JobDetailPresenter Detail, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // companyBean
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // deliveryColor
            case 40: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // details
            case 43: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // personalBeen
            case 129: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // tagList
            case 166: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // totalJob
            case 172: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // totalJobNum
            case 173: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // visibleBottom
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means that a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or false. When the presenter or one of its beans is null,
        // these defaults are what the views receive.
        ArrayList<String> tag = null;
        GridLayoutManager manager = null;
        BaseRecyclerAdapter gridViewAdapter = null;
        PersonalBeen personalBeen = null;
        JobDetailPresenter Detail = mDetail;
        String hrCompanyJobHrJob = null;
        String areaConvert = null;
        Drawable deliveryIconDrawable = null;
        Drawable collectIconDrawable = null;
        int visibleToJobTotalJob = 0;
        int visibleBottom = 0;
        String hrCompanyJob = null;
        String totalJobNumText = null;
        String detailsSalaryFrom = null;
        String detailsSalaryTo = null;
        String detailsDegreeFrom = null;
        String detailsWorkYear = null;
        String detailsName = null;
        String detailsArea = null;
        String detailsAddress = null;
        Spanned detailsSpanned = null;
        boolean detailsAreaIsNull = false;
        int personalLayoutVisibility = 0;
        int deliveryTextColor = 0;
        int chatButtonColor = 0;
        CollectionClickListener mDetailCollectionJobAndroidViewViewJobDetailPresenterMListener = null;
        DeliveryResumeClickListener mDetailDeliveryResumeAndroidViewViewJobDetailPresenterMListener1 = null;
        CompanyJobClickListener mDetailToCompanyJobAndroidViewViewJobDetailPresenterMListener2 = null;
        MapClickListener mDetailToMapAndroidViewViewJobDetailPresenterMListener3 = null;
        ChatClickListener mDetailToChatAndroidViewViewJobDetailPresenterMListener4 = null;
        CompanyClickListener mDetailToCompanyAndroidViewViewJobDetailPresenterMListener5 = null;
        PersonalClickListener mDetailToPersonalAndroidViewViewJobDetailPresenterMListener = null;
        String personalBeenPortrait = null;
        String personalBeenHrName = null;
        String personalBeenHrCompany = null;
        boolean personalBeenHrCompanyIsNull = false;
        String companyBeanName = null;
        String companyBeanLogo = null;

        // 0x3ff covers all ten tracked bits. The bits from 0x400 up are added only to this local
        // copy, to record which branch was chosen.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Listeners, grid manager and adapter are rebuilt only for a new presenter or a
                // full refresh. With a null presenter the locals stay null, and the final block
                // removes click listeners, manager and adapter from the views.
                if ((dirtyFlags & 0x201L) != 0 && Detail != null) {
                        // listeners are created once and rebound to the current presenter
                        if (personalListener == null) {
                            personalListener = new PersonalClickListener();
                        }
                        // setValue returns the same listener object for a non-null presenter, so
                        // no new listener is allocated per bind.
                        mDetailToPersonalAndroidViewViewJobDetailPresenterMListener = personalListener.setValue(Detail);
                        if (collectionListener == null) {
                            collectionListener = new CollectionClickListener();
                        }
                        mDetailCollectionJobAndroidViewViewJobDetailPresenterMListener = collectionListener.setValue(Detail);
                        if (deliveryResumeListener == null) {
                            deliveryResumeListener = new DeliveryResumeClickListener();
                        }
                        mDetailDeliveryResumeAndroidViewViewJobDetailPresenterMListener1 = deliveryResumeListener.setValue(Detail);
                        // Manager and adapter are taken from the presenter here and installed on
                        // gridView only in the last block.
                        manager = Detail.getManager();
                        gridViewAdapter = Detail.getGridViewAdapter();
                        if (companyJobListener == null) {
                            companyJobListener = new CompanyJobClickListener();
                        }
                        mDetailToCompanyJobAndroidViewViewJobDetailPresenterMListener2 = companyJobListener.setValue(Detail);
                        if (mapListener == null) {
                            mapListener = new MapClickListener();
                        }
                        mDetailToMapAndroidViewViewJobDetailPresenterMListener3 = mapListener.setValue(Detail);
                        if (chatListener == null) {
                            chatListener = new ChatClickListener();
                        }
                        mDetailToChatAndroidViewViewJobDetailPresenterMListener4 = chatListener.setValue(Detail);
                        if (companyListener == null) {
                            companyListener = new CompanyClickListener();
                        }
                        mDetailToCompanyAndroidViewViewJobDetailPresenterMListener5 = companyListener.setValue(Detail);
                }
                // read detail::companyBean
                if ((dirtyFlags & 0x221L) != 0) {
                        // Logo and name stay null when either the presenter or its company bean is
                        // missing.
                        CompanyInfoBean companyBean = Detail != null ? Detail.getCompanyBean() : null;

                        if (companyBean != null) {
                            companyBeanLogo = companyBean.getLogo();
                            companyBeanName = companyBean.getName();
                        }
                }
                // read detail::deliveryColor
                if ((dirtyFlags & 0x209L) != 0) {
                        // A presenter value of exactly 1 selects the gray delivery icon and
                        // hint_color text. Any other value selects the normal icon and the five
                        // color, including the 0 used for a null presenter.
                        boolean deliveryColorIsOne = ((Detail != null) ? Detail.getDeliveryColor() : 0) == 1;
                        if ((dirtyFlags & 0x209L) != 0) {
                                if (deliveryColorIsOne) {
                                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                                }
                                else {
                                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                                }
                        }

                        if (deliveryColorIsOne) {
                            deliveryTextColor = android.databinding.DynamicUtil.getColorFromResource(deliveryText, com.gardevel.android_beichoo.R.color.hint_color);
                        } else {
                            deliveryTextColor = android.databinding.DynamicUtil.getColorFromResource(deliveryText, com.gardevel.android_beichoo.R.color.five);
                        }
                        deliveryIconDrawable = deliveryColorIsOne
                                ? android.databinding.DynamicUtil.getDrawableFromResource(deliveryIcon, com.gardevel.android_beichoo.R.drawable.delivery_resume_gray)
                                : android.databinding.DynamicUtil.getDrawableFromResource(deliveryIcon, com.gardevel.android_beichoo.R.drawable.delivery_resume);
                }
                // read detail::totalJob
                if ((dirtyFlags & 0x281L) != 0 && Detail != null) {
                        // The int from getTotalJob is later passed straight to
                        // companyJobLayout.setVisibility.
                        visibleToJobTotalJob = Detail.getTotalJob();
                }
                // read detail::totalJobNum
                if ((dirtyFlags & 0x301L) != 0 && Detail != null) {
                        totalJobNumText = Detail.getTotalJobNum();
                }
                // read detail::tagList
                if ((dirtyFlags & 0x241L) != 0 && Detail != null) {
                        // This list is later handed to CustomLabelLayout.setTabArrays in the 0x241
                        // block.
                        tag = Detail.getTagList();
                }
                // read detail::details
                if ((dirtyFlags & 0x205L) != 0) {
                        // All job fields are read in one place. With null details every string
                        // stays null, collect is 0 and channel is null, so the job shows as not
                        // collected, with the recruiter row hidden and the separator-colored chat
                        // button.
                        JobItem details = (Detail != null) ? Detail.getDetails() : null;
                        String detailsChannel;
                        int detailsCollect;

                        if (details != null) {
                            detailsSalaryFrom = details.getSalary_from();
                            detailsDegreeFrom = details.getDegree_from();
                            detailsSalaryTo = details.getSalary_to();
                            detailsCollect = details.getCollect();
                            detailsSpanned = details.getSpanned();
                            detailsName = details.getName();
                            detailsChannel = details.getChannel();
                            detailsArea = details.getArea();
                            detailsAddress = details.getAddress();
                            detailsWorkYear = details.getWork_year();
                        } else {
                            detailsChannel = null;
                            detailsCollect = 0;
                        }

                        // Only collect == 1 counts as collected: 1 gives icon_collection, while 0
                        // or any other value gives icon_collection_gray.
                        boolean detailsCollected = detailsCollect == 1;
                        // A null area sets local bit 0x8000. A non-null one sets 0x4000, which is
                        // what lets the '|' stripping further down run.
                        detailsAreaIsNull = detailsArea == null;
                        if ((dirtyFlags & 0x205L) != 0) {
                                if (detailsCollected) {
                                        dirtyFlags |= 0x800000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000L;
                                }
                        }
                        if ((dirtyFlags & 0x205L) != 0) {
                                if (detailsAreaIsNull) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                        }

                        // jobs from the app's own channel show the recruiter and enable chat
                        boolean detailsChannelBeichooApp;
                        if (detailsChannel != null) {
                            // The comparison is exact and case-sensitive, and a null channel
                            // counts as no match.
                            detailsChannelBeichooApp = detailsChannel.equals("beichoo_app");
                        } else {
                            detailsChannelBeichooApp = false;
                        }
                        if ((dirtyFlags & 0x205L) != 0) {
                                if (detailsChannelBeichooApp) {
                                        dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                                }
                                else {
                                        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                                }
                        }

                        collectIconDrawable = detailsCollected
                                ? android.databinding.DynamicUtil.getDrawableFromResource(collectIcon, com.gardevel.android_beichoo.R.drawable.icon_collection)
                                : android.databinding.DynamicUtil.getDrawableFromResource(collectIcon, com.gardevel.android_beichoo.R.drawable.icon_collection_gray);
                        // A matching channel shows personalLayout and gives chatButton the
                        // yellow_main background color. Otherwise the layout is GONE and the
                        // button uses separator.
                        personalLayoutVisibility = detailsChannelBeichooApp ? View.VISIBLE : View.GONE;
                        chatButtonColor = detailsChannelBeichooApp
                                ? android.databinding.DynamicUtil.getColorFromResource(chatButton, com.gardevel.android_beichoo.R.color.yellow_main)
                                : android.databinding.DynamicUtil.getColorFromResource(chatButton, com.gardevel.android_beichoo.R.color.separator);
                }
                // read detail::visibleBottom
                if ((dirtyFlags & 0x203L) != 0 && Detail != null) {
                        // The value is later passed unchanged to bottomLayout.setVisibility.
                        visibleBottom = Detail.getVisibleBottom();
                }
                // read detail::personalBeen
                if ((dirtyFlags & 0x211L) != 0) {
                        // Kept in the outer local because the hr_job read in the 0x40000 block
                        // needs it.
                        personalBeen = (Detail != null) ? Detail.getPersonalBeen() : null;

                        if (personalBeen != null) {
                            personalBeenHrCompany = personalBeen.getHr_company();
                            personalBeenHrName = personalBeen.getName();
                            personalBeenPortrait = personalBeen.getPortrait();
                        }

                        // A null hr_company sets bit 0x80000 and leads to an empty recruiter
                        // company text. A non-null one sets 0x40000, which builds the combined
                        // text below.
                        personalBeenHrCompanyIsNull = personalBeenHrCompany == null;
                        if ((dirtyFlags & 0x211L) != 0) {
                                if (personalBeenHrCompanyIsNull) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                        }
                }
        }
        // Runs only in a pass where hr_company was read and is non-null; for example, hr_company
        // "Sales" and hr_job "Lead" give "Sales/Lead".
        if ((dirtyFlags & 0x40000L) != 0) {
            // read personalBeen.hr_company + "/"
            String hrCompanyWithDivider = personalBeenHrCompany + "/";
            // read personalBeen.hr_job
            hrCompanyJobHrJob = (personalBeen != null) ? personalBeen.getHr_job() : null;
            hrCompanyJob = hrCompanyWithDivider + hrCompanyJobHrJob;
        }
        // Area with every '|' removed, computed only when area is non-null; for example,
        // "North|East" becomes "NorthEast".
        String detailsArea2 = (dirtyFlags & 0x4000L) != 0 && detailsArea != null ? detailsArea.replace("|", "") : null;
        if ((dirtyFlags & 0x205L) != 0) {
            // A null area is passed through as null; otherwise the stripped text is used.
            areaConvert = detailsAreaIsNull ? detailsArea : detailsArea2;
        }
        // Null outside a personalBeen update, when the hrCompanyJob view is not written anyway;
        // with a null hr_company it is the empty string.
        String hrCompanyJobHrCompany = (dirtyFlags & 0x211L) != 0 ? (personalBeenHrCompanyIsNull ? "" : hrCompanyJob) : null;

        // Job detail views. Salary range, degree and work-year formatting are left to
        // BindingAdapters, and the salary receives both ends of the range.
        if ((dirtyFlags & 0x205L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, detailsAddress);
            BindingAdapters.convertSalary(this.salary, detailsSalaryFrom, detailsSalaryTo);
            this.description.setText(detailsSpanned);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.area, areaConvert);
            this.personalLayout.setVisibility(personalLayoutVisibility);
            BindingAdapters.setDegreeFrom(this.degreeFrom, detailsDegreeFrom);
            BindingAdapters.setWorkYear(this.workYear, detailsWorkYear);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobName, detailsName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectIcon, collectIconDrawable);
            // The chat color is wrapped as a ColorDrawable and set as the button's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.chatButton, android.databinding.adapters.Converters.convertColorToDrawable(chatButtonColor));
        }
        if ((dirtyFlags & 0x209L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deliveryIcon, deliveryIconDrawable);
            this.deliveryText.setTextColor(deliveryTextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Logo URL and the company_logo resource are both handed to
            // BindingAdapters.setSrcDefault, and the name goes to companyName.
            BindingAdapters.setSrcDefault(this.companyLogo, companyBeanLogo, com.gardevel.android_beichoo.R.drawable.company_logo, 3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, companyBeanName);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Only this block changes the bottom bar's visibility, and only when bit 0x2 or a
            // presenter-wide bit is set.
            this.bottomLayout.setVisibility(visibleBottom);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // A null list is passed through when the presenter is null.
            this.tabLayout.setTabArrays(tag);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Portrait URL goes to BindingAdapters.setCircleImageUrl; name and combined
            // company/job text go to their TextViews.
            BindingAdapters.setCircleImageUrl(this.portrait, personalBeenPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hrName, personalBeenHrName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hrCompanyJob, hrCompanyJobHrCompany);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Shows or hides the company-jobs row using the presenter's totalJob value as given.
            this.companyJobLayout.setVisibility(visibleToJobTotalJob);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalJobNum, totalJobNumText);
        }
        // Manager and adapter are reinstalled only for a new presenter or a full refresh, never
        // for single property changes. Click listeners are reattached in the same pass.
        if ((dirtyFlags & 0x201L) != 0) {
            this.gridView.setLayoutManager(manager);
            this.gridView.setAdapter(gridViewAdapter);
            this.mapLayout.setOnClickListener(mDetailToMapAndroidViewViewJobDetailPresenterMListener3);
            this.personalLayout.setOnClickListener(mDetailToPersonalAndroidViewViewJobDetailPresenterMListener);
            this.collectionLayout.setOnClickListener(mDetailCollectionJobAndroidViewViewJobDetailPresenterMListener);
            this.companyLayout.setOnClickListener(mDetailToCompanyAndroidViewViewJobDetailPresenterMListener5);
            this.companyJobLayout.setOnClickListener(mDetailToCompanyJobAndroidViewViewJobDetailPresenterMListener2);
            this.deliveryLayout.setOnClickListener(mDetailDeliveryResumeAndroidViewViewJobDetailPresenterMListener1);
            this.chatButton.setOnClickListener(mDetailToChatAndroidViewViewJobDetailPresenterMListener4);
        }
    }
    // Listener Stub Implementations
    public static class CollectionClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter captured at the last setValue; it is replaced, not accumulated, on each
         * bind.
         */
        private JobDetailPresenter value;
        /**
         * Returns null for a null presenter, so the view receives a null listener and no handler.
         * Otherwise it returns this, ready to be attached.
         */
        public CollectionClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's collectionJob; attached to
            // collectionLayout.
            this.value.collectionJob(arg0);
        }
    }
    /**
     * Same pattern as CollectionClickListener, attached to chatButton.
     */
    public static class ChatClickListener implements android.view.View.OnClickListener{
        private JobDetailPresenter value;
        public ChatClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's toChat.
            this.value.toChat(arg0);
        }
    }
    /**
     * Same pattern, attached to companyJobLayout.
     */
    public static class CompanyJobClickListener implements android.view.View.OnClickListener{
        private JobDetailPresenter value;
        public CompanyJobClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's toCompanyJob.
            this.value.toCompanyJob(arg0);
        }
    }
    /**
     * Same pattern, attached to companyLayout.
     */
    public static class CompanyClickListener implements android.view.View.OnClickListener{
        private JobDetailPresenter value;
        public CompanyClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's toCompany.
            this.value.toCompany(arg0);
        }
    }
    /**
     * Same pattern, attached to deliveryLayout.
     */
    public static class DeliveryResumeClickListener implements android.view.View.OnClickListener{
        private JobDetailPresenter value;
        public DeliveryResumeClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's deliveryResume.
            this.value.deliveryResume(arg0);
        }
    }
    /**
     * Same pattern, attached to mapLayout.
     */
    public static class MapClickListener implements android.view.View.OnClickListener{
        private JobDetailPresenter value;
        public MapClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's toMap.
            this.value.toMap(arg0);
        }
    }
    /**
     * Same pattern, attached to personalLayout, which is visible only for jobs whose channel
     * matches.
     */
    public static class PersonalClickListener implements android.view.View.OnClickListener{
        private JobDetailPresenter value;
        public PersonalClickListener setValue(JobDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's toPersonal.
            this.value.toPersonal(arg0);
        }
    }
}
