/*
 * Binds the job detail screen's views to a JobDetailPresenter through Android data binding. The
 * constructor looks up 39 views in the inflated job_detail_activity layout. setDetail and
 * property-change notifications from the presenter set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the presenter values whose bits are
 * set, and pushes text, images, colours, visibility, adapters and click listeners to the views.
 * Seven nested listener classes each hold the presenter and forward a click to one presenter
 * method; the static inflate and bind methods create the binding.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.jobdetail.JobDetailPresenter;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

public class JobDetailActivityBinding extends ViewDataBinding {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Views that have an id but no binding expression are placed at slots 29 to 38 of the
        // bindings array by their id. Slots 0 to 28 are found through the binding tags the layout
        // carries.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.scroll_job, 29);
        viewIdToIndex.put(R.id.icon_degree, 30);
        viewIdToIndex.put(R.id.icon_experience, 31);
        viewIdToIndex.put(R.id.icon_address, 32);
        viewIdToIndex.put(R.id.location, 33);
        viewIdToIndex.put(R.id.to_location, 34);
        viewIdToIndex.put(R.id.expandable_text, 35);
        viewIdToIndex.put(R.id.expand_collapse, 36);
        viewIdToIndex.put(R.id.to_next_company, 37);
        viewIdToIndex.put(R.id.hr_job, 38);
    }

    public final ImageButton expandCollapse;
    public final ExpandableTextView description;
    public final TextView expandableText;
    public final RecyclerView gridView;
    public final ImageView hrPortraitImage;
    public final TextView hrJob;
    public final ImageView addressIcon;
    public final ImageView degreeIcon;
    public final ImageView experienceIcon;
    public final LinearLayout bottomLayout;
    public final TextView location;
    public final ImageView companyLogo;
    public final ScrollView scrollJob;
    public final ImageView toLocationIcon;
    public final ImageView toNextCompanyIcon;
    public final ImageView totalJobIcon;
    public final TextView degreeText;
    public final TextView workYearText;
    public final TextView salaryText;
    private final RelativeLayout topLayout;
    private final TextView areaText;
    private final RelativeLayout mapLayout;
    private final TextView addressText;
    private final LinearLayout personalLayout;
    private final LinearLayout collectionLayout;
    private final TextView hrName;
    private final TextView hrCompanyJob;
    private final LinearLayout companyLayout;
    private final TextView companyName;
    private final CustomLabelLayout tagLayout;
    private final RelativeLayout companyJobLayout;
    private final TextView totalJobNum;
    private final ImageView collectionIcon;
    private final LinearLayout deliveryLayout;
    private final ImageView deliveryIcon;
    private final TextView deliveryText;
    private final TextView chatText;
    private final TextView deliveryButton;
    private final TextView jobName;
    /**
     * Presenter currently bound; it is read once at the start of each executeBindings pass.
     */
    private JobDetailPresenter detail;
    /**
     * Bit meanings: 0x1 presenter replaced or all properties changed, 0x2 visibleBottom, 0x4
     * details, 0x8 deliveryColor, 0x10 companyBean, 0x20 tagList, 0x40 totalJobNum, 0x80 totalJob,
     * 0x100 invalidate all. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1;
    /**
     * Listener instances are created lazily on the first bind with a non-null presenter and then
     * reused, only being repointed at the current presenter.
     */
    private MapClickListener mapClickListener;
    private ChatClickListener chatClickListener;
    private PersonalClickListener personalClickListener;
    private CollectionClickListener collectionClickListener;
    private CompanyClickListener companyClickListener;
    private DeliveryResumeClickListener deliveryResumeClickListener;
    private CompanyJobClickListener companyJobClickListener;

    public JobDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument 1 reserves one observable slot, local field id 0, which setDetail
        // fills with the presenter.
        super(bindingComponent, root, 1);
        // Every view is found in a single pass over the hierarchy into a 39-slot array; the casts
        // below must match the view types at those slots in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, includedLayouts, viewIdToIndex);
        this.expandCollapse = (ImageButton) bindings[36];
        this.description = (ExpandableTextView) bindings[17];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view;
        // views found by id only, such as expandCollapse, keep their tag untouched.
        this.description.setTag(null);
        this.expandableText = (TextView) bindings[35];
        this.gridView = (RecyclerView) bindings[14];
        this.gridView.setTag(null);
        this.hrPortraitImage = (ImageView) bindings[19];
        this.hrPortraitImage.setTag(null);
        this.hrJob = (TextView) bindings[38];
        this.addressIcon = (ImageView) bindings[32];
        this.degreeIcon = (ImageView) bindings[30];
        this.experienceIcon = (ImageView) bindings[31];
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.location = (TextView) bindings[33];
        this.companyLogo = (ImageView) bindings[23];
        this.companyLogo.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.areaText = (TextView) bindings[13];
        this.areaText.setTag(null);
        this.mapLayout = (RelativeLayout) bindings[15];
        this.mapLayout.setTag(null);
        this.addressText = (TextView) bindings[16];
        this.addressText.setTag(null);
        this.personalLayout = (LinearLayout) bindings[18];
        this.personalLayout.setTag(null);
        this.collectionLayout = (LinearLayout) bindings[2];
        this.collectionLayout.setTag(null);
        this.hrName = (TextView) bindings[20];
        this.hrName.setTag(null);
        this.hrCompanyJob = (TextView) bindings[21];
        this.hrCompanyJob.setTag(null);
        this.companyLayout = (LinearLayout) bindings[22];
        this.companyLayout.setTag(null);
        this.companyName = (TextView) bindings[24];
        this.companyName.setTag(null);
        this.tagLayout = (CustomLabelLayout) bindings[25];
        this.tagLayout.setTag(null);
        this.companyJobLayout = (RelativeLayout) bindings[26];
        this.companyJobLayout.setTag(null);
        this.totalJobNum = (TextView) bindings[27];
        this.totalJobNum.setTag(null);
        this.collectionIcon = (ImageView) bindings[3];
        this.collectionIcon.setTag(null);
        this.deliveryLayout = (LinearLayout) bindings[4];
        this.deliveryLayout.setTag(null);
        this.deliveryIcon = (ImageView) bindings[5];
        this.deliveryIcon.setTag(null);
        this.deliveryText = (TextView) bindings[6];
        this.deliveryText.setTag(null);
        this.chatText = (TextView) bindings[7];
        this.chatText.setTag(null);
        this.deliveryButton = (TextView) bindings[8];
        this.deliveryButton.setTag(null);
        this.jobName = (TextView) bindings[9];
        this.jobName.setTag(null);
        this.scrollJob = (ScrollView) bindings[29];
        this.toLocationIcon = (ImageView) bindings[34];
        this.toNextCompanyIcon = (ImageView) bindings[37];
        this.totalJobIcon = (ImageView) bindings[28];
        this.totalJobIcon.setTag(null);
        this.degreeText = (TextView) bindings[11];
        this.degreeText.setTag(null);
        this.workYearText = (TextView) bindings[12];
        this.workYearText.setTag(null);
        this.salaryText = (TextView) bindings[10];
        this.salaryText.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full pass so
        // every view is filled even before a presenter is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is included in every group mask checked in executeBindings, so this single bit
            // forces each view group to be rewritten.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit, including those set by setDetail or onFieldChange and not yet
            // consumed by executeBindings, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 42 is the only one this layout declares; any other id returns false so the
        // caller knows it was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case 42: // detail
                setDetail((JobDetailPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetail(JobDetailPresenter Detail) {
        // Registering in slot 0 makes property changes of the new presenter arrive at
        // onFieldChange, and stops listening to the previous one.
        updateRegistration(0, Detail);
        this.detail = Detail;
        synchronized (this) {
            // Bit 0x1 is part of every group mask, so replacing the presenter rewrites all views,
            // including the click listeners.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its detail variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public JobDetailPresenter getDetail() {
        return detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored and returns false,
        // which means no rebind.
        switch (localFieldId) {
            case 0:
                return handleFieldChange((JobDetailPresenter) object, fieldId);
        }
        return false;
    }

    // Maps a changed property of the detail model to its dirty flag bit.
    private boolean handleFieldChange(JobDetailPresenter object, int fieldId) {
        // Field id 0 means that all properties changed, which is handled like a new presenter. For
        // example, a change to details sets 0x4, so only the 0x105 group in executeBindings
        // rewrites its views; an unknown id returns false and triggers nothing.
        if (fieldId == 0) {
            // all properties
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            // visibleBottom
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 43) {
            // details
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 40) {
            // deliveryColor
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 27) {
            // companyBean
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 166) {
            // tagList
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 173) {
            // totalJobNum
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 172) {
            // totalJob
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Applies the pending property changes to the views.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailSalaryFrom = null;
        String detailDegreeFrom = null;
        CollectionClickListener detailCollectionClick = null;
        int chatVisibility = 0;
        String detailSalaryTo = null;
        int deliveryTextColor = 0;
        Spanned detailSpanned = null;
        int detailTotalJob = 0;
        String detailTotalJobNum = null;
        int deliveryButtonColor = 0;
        String detailName = null;
        boolean areaIsNull = false;
        String companyInfoLogo = null;
        String detailArea = null;
        Drawable detailDeliveryIconDrawable = null;
        ArrayList<String> detailTagList = null;
        boolean hrCompanyIsNull = false;
        JobDetailPresenter detail = this.detail;
        String detailAddress = null;
        String detailHr_company = null;
        JobItem detailDetails = null;
        String detailWork_year = null;
        int chatTextColor = 0;
        String detailHr_name = null;
        String companyInfoName = null;
        String detailPortrait = null;
        BaseRecyclerAdapter detailGridViewAdapter = null;
        CompanyJobClickListener detailCompanyJobClick = null;
        Drawable detailCollectionIconDrawable = null;
        MapClickListener detailMapClick = null;
        ChatClickListener detailChatClick = null;
        int detailVisibleBottom = 0;
        CompanyClickListener detailCompanyClick = null;
        GridLayoutManager detailManager = null;
        DeliveryResumeClickListener detailDeliveryResumeClick = null;
        PersonalClickListener detailPersonalClick = null;

        // 0x1ff covers bits 0x1 to 0x100, so when none of them is set no presenter value is read
        // at all.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // With a null presenter, all listener and grid locals stay null, and the 0x101 block
            // below clears the views' listeners, layout manager and adapter.
            if ((dirtyFlags & 0x101L) != 0 && detail != null) {
                if (this.personalClickListener == null) {
                    this.personalClickListener = new PersonalClickListener();
                }
                // setValue returns null for a null presenter; here it always returns the listener
                // itself because the presenter was checked above.
                detailPersonalClick = this.personalClickListener.setValue(detail);
                if (this.collectionClickListener == null) {
                    this.collectionClickListener = new CollectionClickListener();
                }
                detailCollectionClick = this.collectionClickListener.setValue(detail);
                if (this.deliveryResumeClickListener == null) {
                    this.deliveryResumeClickListener = new DeliveryResumeClickListener();
                }
                detailDeliveryResumeClick = this.deliveryResumeClickListener.setValue(detail);
                detailManager = detail.getManager();
                detailGridViewAdapter = detail.getGridViewAdapter();
                if (this.companyJobClickListener == null) {
                    this.companyJobClickListener = new CompanyJobClickListener();
                }
                detailCompanyJobClick = this.companyJobClickListener.setValue(detail);
                if (this.mapClickListener == null) {
                    this.mapClickListener = new MapClickListener();
                }
                detailMapClick = this.mapClickListener.setValue(detail);
                if (this.chatClickListener == null) {
                    this.chatClickListener = new ChatClickListener();
                }
                detailChatClick = this.chatClickListener.setValue(detail);
                if (this.companyClickListener == null) {
                    this.companyClickListener = new CompanyClickListener();
                }
                detailCompanyClick = this.companyClickListener.setValue(detail);
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // If the presenter or its company bean is null, the logo and name stay null and
                // are still passed on to the views below.
                CompanyInfoBean detailCompanyBean = detail != null ? detail.getCompanyBean() : null;
                if (detailCompanyBean != null) {
                    companyInfoLogo = detailCompanyBean.getLogo();
                    companyInfoName = detailCompanyBean.getName();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                // A missing presenter yields 0, so the code takes the non-1 branch.
                boolean deliverResumeColor = (detail != null ? detail.getDeliveryColor() : 0) == 1;
                if ((dirtyFlags & 0x109L) != 0) {
                    // These bits are set only on the local copy, after this.dirtyFlags has already
                    // been cleared.
                    if (deliverResumeColor) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // deliveryColor == 1 selects the grey set: hint_color text, separator button
                // background and the grey delivery icon. Any other value selects five, yellow_main
                // and the normal icon.
                if (deliverResumeColor) {
                    deliveryTextColor = DynamicUtil.getColorFromResource(deliveryText, R.color.hint_color);
                } else {
                    deliveryTextColor = DynamicUtil.getColorFromResource(deliveryText, R.color.five);
                }
                if (deliverResumeColor) {
                    deliveryButtonColor = DynamicUtil.getColorFromResource(deliveryButton, R.color.separator);
                } else {
                    deliveryButtonColor = DynamicUtil.getColorFromResource(deliveryButton, R.color.yellow_main);
                }
                if (deliverResumeColor) {
                    detailDeliveryIconDrawable = DynamicUtil.getDrawableFromResource(deliveryIcon, R.drawable.delivery_resume_gray);
                } else {
                    detailDeliveryIconDrawable = DynamicUtil.getDrawableFromResource(deliveryIcon, R.drawable.delivery_resume);
                }
            }
            if ((dirtyFlags & 0x181L) != 0 && detail != null) {
                // The int is passed straight to setVisibility on totalJobIcon, so the presenter
                // must supply a View visibility constant.
                detailTotalJob = detail.getTotalJob();
            }
            if ((dirtyFlags & 0x141L) != 0 && detail != null) {
                detailTotalJobNum = detail.getTotalJobNum();
            }
            if ((dirtyFlags & 0x121L) != 0 && detail != null) {
                detailTagList = detail.getTagList();
            }
            // 0x105 is invalidate | presenter | details. Every field of the JobItem is read in one
            // step, so a change to any field of details rewrites all the text views that depend on
            // it.
            if ((dirtyFlags & 0x105L) != 0) {
                if (detail != null) {
                    detailDetails = detail.getDetails();
                }
                String detailChannel = null;
                int detailCollect = 0;
                // With no JobItem, every field stays null or 0, so collect is not 1 and the
                // channel is null, and the following branches run on those defaults.
                if (detailDetails != null) {
                    detailSalaryFrom = detailDetails.getSalary_from();
                    detailDegreeFrom = detailDetails.getDegree_from();
                    detailSalaryTo = detailDetails.getSalary_to();
                    detailCollect = detailDetails.getCollect();
                    detailSpanned = detailDetails.getSpanned();
                    detailName = detailDetails.getName();
                    detailChannel = detailDetails.getChannel();
                    detailArea = detailDetails.getArea();
                    detailAddress = detailDetails.getAddress();
                    detailHr_company = detailDetails.getHr_company();
                    detailWork_year = detailDetails.getWork_year();
                    detailHr_name = detailDetails.getHr_name();
                    detailPortrait = detailDetails.getPortrait();
                }
                // collect == 1 selects the filled icon_collection drawable below; every other
                // value, including 0 when no JobItem is present, selects the grey one.
                boolean collectionEquals1 = detailCollect == 1;
                areaIsNull = detailArea == null;
                hrCompanyIsNull = detailHr_company == null;
                if ((dirtyFlags & 0x105L) != 0) {
                    if (collectionEquals1) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // Bit 0x8000, set only when area is non-null, gates the separator stripping
                    // below.
                    if (areaIsNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // Bit 0x200000, set only when hr_company is non-null, gates building the
                    // "company/job" text below.
                    if (hrCompanyIsNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A null channel compares as false. Any channel other than the app channel string
                // hides deliveryLayout, chatText and personalLayout (GONE) and gives chatText the
                // separator colour.
                boolean detailChannelIsApp = detailChannel != null ? detailChannel.equals("beichoo_app") : false;
                if ((dirtyFlags & 0x105L) != 0) {
                    if (detailChannelIsApp) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The drawables and colours are resolved from resources on each pass through this
                // block; nothing is cached between passes.
                if (collectionEquals1) {
                    detailCollectionIconDrawable = DynamicUtil.getDrawableFromResource(collectionIcon, R.drawable.icon_collection);
                } else {
                    detailCollectionIconDrawable = DynamicUtil.getDrawableFromResource(collectionIcon, R.drawable.icon_collection_gray);
                }
                // A single visibility value drives personalLayout, deliveryLayout and chatText
                // together.
                chatVisibility = detailChannelIsApp ? View.VISIBLE : View.GONE;
                if (detailChannelIsApp) {
                    chatTextColor = DynamicUtil.getColorFromResource(chatText, R.color.yellow_main);
                } else {
                    chatTextColor = DynamicUtil.getColorFromResource(chatText, R.color.separator);
                }
            }
            if ((dirtyFlags & 0x103L) != 0 && detail != null) {
                // Like totalJob, this int goes straight to setVisibility, here on bottomLayout.
                detailVisibleBottom = detail.getVisibleBottom();
            }
        }
        String hrCompanyAndJob = null;
        if ((dirtyFlags & 0x200000L) != 0) {
            // Example: hr_company "X" and hr_job "Y" give the text "X/Y".
            String detailHr_job = detailDetails != null ? detailDetails.getHr_job() : null;
            hrCompanyAndJob = detailHr_company + "/" + detailHr_job;
        }
        // The area is shown without its "|" separators.
        String areaDisplay = (dirtyFlags & 0x8000L) != 0 && detailArea != null ? detailArea.replace("|", "") : null;
        if ((dirtyFlags & 0x105L) != 0) {
            // A null area is passed on as null, and a null hr_company shows an empty string
            // instead of the "company/job" text.
            if (areaIsNull) {
                areaDisplay = detailArea;
            }
            if (hrCompanyIsNull) {
                hrCompanyAndJob = "";
            }
        } else {
            // Outside the 0x105 group these values are unused, because the view writes that need
            // them are guarded by the same mask.
            hrCompanyAndJob = null;
            areaDisplay = null;
        }
        // Salary, degree and work year are formatted by the project's BindingAdapters helpers from
        // the raw JobItem strings, for example convertSalary takes both the from and to values.
        if ((dirtyFlags & 0x105L) != 0) {
            this.description.setText(detailSpanned);
            BindingAdapters.setCircleImageUrl(hrPortraitImage, detailPortrait);
            TextViewBindingAdapter.setText(areaText, areaDisplay);
            TextViewBindingAdapter.setText(addressText, detailAddress);
            this.personalLayout.setVisibility(chatVisibility);
            TextViewBindingAdapter.setText(hrName, detailHr_name);
            TextViewBindingAdapter.setText(hrCompanyJob, hrCompanyAndJob);
            ImageViewBindingAdapter.setImageDrawable(collectionIcon, detailCollectionIconDrawable);
            this.deliveryLayout.setVisibility(chatVisibility);
            this.chatText.setVisibility(chatVisibility);
            ViewBindingAdapter.setBackground(chatText, Converters.convertColorToDrawable(chatTextColor));
            TextViewBindingAdapter.setText(jobName, detailName);
            BindingAdapters.setDegreeFrom(degreeText, detailDegreeFrom);
            BindingAdapters.setWorkYear(workYearText, detailWork_year);
            BindingAdapters.convertSalary(salaryText, detailSalaryFrom, detailSalaryTo);
        }
        // Runs on invalidation or a new presenter, but not on individual property changes, because
        // the listeners, manager and adapter are read only from the presenter object itself.
        if ((dirtyFlags & 0x101L) != 0) {
            this.gridView.setLayoutManager(detailManager);
            this.gridView.setAdapter(detailGridViewAdapter);
            this.mapLayout.setOnClickListener(detailMapClick);
            this.personalLayout.setOnClickListener(detailPersonalClick);
            this.collectionLayout.setOnClickListener(detailCollectionClick);
            this.companyLayout.setOnClickListener(detailCompanyClick);
            this.companyJobLayout.setOnClickListener(detailCompanyJobClick);
            // deliveryLayout uses the same delivery handler as deliveryButton. Only chatText routes to
            // toChat. Changing the delivery handler affects both views.
            this.deliveryLayout.setOnClickListener(detailDeliveryResumeClick);
            this.chatText.setOnClickListener(detailChatClick);
            this.deliveryButton.setOnClickListener(detailDeliveryResumeClick);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Reruns when visibleBottom changes or on a full rebind, so the presenter can show or
            // hide the bottom bar by notifying field 181.
            this.bottomLayout.setVisibility(detailVisibleBottom);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Loads the company logo through the project helper, with R.drawable.company_logo
            // passed as the default image.
            BindingAdapters.setSrcDefault(companyLogo, companyInfoLogo, R.drawable.company_logo, 3);
            TextViewBindingAdapter.setText(companyName, companyInfoName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Passes the tag list to the custom label layout; it may be null when there is no
            // presenter.
            this.tagLayout.setTabArrays(detailTagList);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(totalJobNum, detailTotalJobNum);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(deliveryIcon, detailDeliveryIconDrawable);
            // The delivery icon, text colour and button background are written together, so they
            // always reflect the same deliveryColor value.
            this.deliveryText.setTextColor(deliveryTextColor);
            ViewBindingAdapter.setBackground(deliveryButton,
                    Converters.convertColorToDrawable(deliveryButtonColor));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // totalJob changes only trigger this single write, because its mask 0x181 differs from
            // the other groups.
            this.totalJobIcon.setVisibility(detailTotalJob);
        }
    }

    public static JobDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component for the layout inflated into root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JobDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and calls the tag-checked bind path; the cast
        // assumes the layout maps to this class.
        return (JobDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.job_detail_activity, root, attachToRoot, bindingComponent);
    }

    public static JobDetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JobDetailActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so the caller must add binding.getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.job_detail_activity, null, false), bindingComponent);
    }

    public static JobDetailActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JobDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag; any other view, including one from a different layout,
        // is rejected here with a RuntimeException before any cast happens.
        if (!"layout/job_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobDetailActivityBinding(bindingComponent, view);
    }

    public static class MapClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        /**
         * Returning null for a null presenter lets executeBindings pass the result straight to
         * setOnClickListener and clear the click handler.
         */
        public MapClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reads the presenter stored by the last setValue call, so a click always goes to the
            // presenter bound in the most recent pass.
            this.viewModel.toMap(view);
        }
    }

    public static class CompanyJobClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        public CompanyJobClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Opens the company's job list through the presenter; this listener is attached to
            // companyJobLayout.
            this.viewModel.toCompanyJob(view);
        }
    }

    public static class DeliveryResumeClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        /**
         * One instance serves both deliveryLayout and deliveryButton. Repointing it affects both
         * views.
         */
        public DeliveryResumeClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Handles clicks from both delivery views; the presenter decides what a repeated
            // delivery does.
            this.viewModel.deliveryResume(view);
        }
    }

    public static class CollectionClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        public CollectionClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached to collectionLayout; the icon shown there follows JobItem.collect, which
            // the presenter is expected to update after this call.
            this.viewModel.collectionJob(view);
        }
    }

    public static class ChatClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        public ChatClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached only to chatText, which is hidden unless the channel matches the app
            // channel.
            this.viewModel.toChat(view);
        }
    }

    public static class CompanyClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        public CompanyClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached to companyLayout, the block that shows the company logo, name and tags.
            this.viewModel.toCompany(view);
        }
    }

    public static class PersonalClickListener implements View.OnClickListener {
        private JobDetailPresenter viewModel;

        public PersonalClickListener setValue(JobDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached to personalLayout, which shares the same channel-based visibility as the
            // chat and delivery views.
            this.viewModel.toPersonal(view);
        }
    }

}
