/*
 * Binds the company-profile layout to a CompanyInfoViewModel using Android data binding. The
 * constructor maps the layout's 27 views into fields, then calls invalidateAll to queue a first
 * full bind. A new view model set through setMycompany, or a property change it reports through
 * onFieldChange, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object's lock, reads only the view-model properties whose bits are
 * set, and pushes text, hints, visibilities, adapters, layout managers and click listeners to the
 * views. The nested listener classes each forward one click to one view-model method, and they are
 * cached in fields so that a rebind only repoints them.
 */
package com.gardevel.android_beichoo.binding;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel;
import com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel.EnvAdapter;
import com.gardevel.android_beichoo.viewmodel.PicDescription;

import java.util.List;

/**
 * Every read and write of mDirtyFlags happens inside synchronized(this), so a change reported
 * during a bind pass is never lost between the copy and the clear in executeBindings.
 */
public class MeMycompanyActivityBinding extends android.databinding.ViewDataBinding {
    
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null
    ;
    /**
     * Maps three view ids to slots 24, 25 and 26 of the array that mapBindings fills, so those
     * views are found by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_into, 24);
        sViewsWithIds.put(R.id.iv_in, 25);
        sViewsWithIds.put(R.id.title, 26);
    }
    // views
    public final android.widget.Button browsEffectButton;
    /**
     * ivIn, ivInto and titleText come from the id-mapped slots; executeBindings never writes to
     * them, and their tags are left untouched.
     */
    public final android.widget.ImageView ivIn;
    public final android.widget.ImageView ivInto;
    /**
     * Slot 0 is the root view passed to the constructor; it only has its tag cleared and is never
     * bound to a value.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout companyNameLayout;
    private final android.widget.LinearLayout locationLayout;
    private final android.widget.TextView addressText;
    private final android.widget.LinearLayout scaleLayout;
    private final android.widget.TextView scaleText;
    private final android.widget.LinearLayout deliverEmailLayout;
    private final android.widget.TextView emailText;
    private final android.widget.RelativeLayout welfareLayout;
    private final android.support.v7.widget.RecyclerView tagRecycler;
    private final android.widget.LinearLayout introduceLayout;
    private final android.widget.TextView nameText;
    private final android.support.v7.widget.RecyclerView envRecycler;
    private final android.widget.RelativeLayout envLayout;
    private final android.widget.Button envPhotoButton;
    private final android.widget.LinearLayout industryLayout;
    private final android.widget.TextView industryText;
    private final android.widget.RelativeLayout logoLayout;
    private final android.widget.ImageView logoImage;
    private final android.widget.LinearLayout natureLayout;
    private final android.widget.TextView natureText;
    public final android.widget.TextView introduceText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView logoPlaceholder;
    // variables
    private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel company;
    /**
     * Each listener field holds one reused instance. It stays null until the first bind with a
     * non-null view model creates it, and later binds only repoint it through setValue.
     */
    private PickWelfareListener welfareListener;
    private PickScaleListener scaleListener;
    private FillIntroduceListener fillIntroduceListener;
    private PickIndustryListener industryListener;
    private BrowsEffectListener browsEffectListener;
    private UploadLogoListener uploadLogoListener;
    private PickNatureListener natureListener;
    private PickLocationListener locationListener;
    private FillDeliverEmailListener deliverEmailListener;
    private FillCompanyNameListener companyNameListener;
    private PickEnvPhotoListener envPhotoListener;

    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * The constructor passes 1 to the superclass as the number of observed objects, which matches
     * the single local field id 0 used by setMycompany and onFieldChange. mapBindings walks the
     * view tree and returns 27 slots, indexed by the numbers in the layout's binding tags or by
     * sViewsWithIds. Each tagged view then has its tag cleared with setTag(null).
     */
    public MeMycompanyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.browsEffectButton = (android.widget.Button) bindings[23];
        this.browsEffectButton.setTag(null);
        this.ivIn = (android.widget.ImageView) bindings[25];
        this.ivInto = (android.widget.ImageView) bindings[24];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameLayout = (android.widget.LinearLayout) bindings[1];
        this.companyNameLayout.setTag(null);
        this.locationLayout = (android.widget.LinearLayout) bindings[10];
        this.locationLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[11];
        this.addressText.setTag(null);
        this.scaleLayout = (android.widget.LinearLayout) bindings[12];
        this.scaleLayout.setTag(null);
        this.scaleText = (android.widget.TextView) bindings[13];
        this.scaleText.setTag(null);
        this.deliverEmailLayout = (android.widget.LinearLayout) bindings[14];
        this.deliverEmailLayout.setTag(null);
        this.emailText = (android.widget.TextView) bindings[15];
        this.emailText.setTag(null);
        this.welfareLayout = (android.widget.RelativeLayout) bindings[16];
        this.welfareLayout.setTag(null);
        this.tagRecycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.tagRecycler.setTag(null);
        this.introduceLayout = (android.widget.LinearLayout) bindings[18];
        this.introduceLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.envRecycler = (android.support.v7.widget.RecyclerView) bindings[20];
        this.envRecycler.setTag(null);
        this.envLayout = (android.widget.RelativeLayout) bindings[21];
        this.envLayout.setTag(null);
        this.envPhotoButton = (android.widget.Button) bindings[22];
        this.envPhotoButton.setTag(null);
        this.industryLayout = (android.widget.LinearLayout) bindings[3];
        this.industryLayout.setTag(null);
        this.industryText = (android.widget.TextView) bindings[4];
        this.industryText.setTag(null);
        this.logoLayout = (android.widget.RelativeLayout) bindings[5];
        this.logoLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[6];
        this.logoImage.setTag(null);
        this.natureLayout = (android.widget.LinearLayout) bindings[8];
        this.natureLayout.setTag(null);
        this.natureText = (android.widget.TextView) bindings[9];
        this.natureText.setTag(null);
        this.introduceText = (android.widget.TextView) bindings[19];
        this.introduceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[26];
        this.logoPlaceholder = (android.widget.TextView) bindings[7];
        this.logoPlaceholder.setTag(null);
        // Links the root view to this binding, so that DataBindingUtil can find the binding again
        // from that view.
        setRootTag(root);
        // This call must come after every view field is assigned, because it schedules the
        // executeBindings pass that writes to them.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with 0x200 rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x200, so the next pass re-reads every property and rewrites every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. That includes the initial -1 and any bits that arrived
     * since executeBindings last cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 117 (mycompany) is accepted; passing an object of another type under that
     * id throws a ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case 117 : // mycompany
                setMycompany((com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property-change subscription at local field 0 from the
     * old view model to the new one, so later changes reach onFieldChange. Bit 0x1 is part of
     * every mask in executeBindings, so a new view model refreshes all views. Null is accepted:
     * the texts then become null, all hints and both visible placeholders appear, and the click
     * listeners are removed.
     */
    public void setMycompany(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel mycompany) {
        updateRegistration(0, mycompany);
        this.company = mycompany;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel getMycompany() {
        return company;
    }

    /**
     * Only local field 0, the view model, is observed. Returning true tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleFieldChange((com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id reported by the view model to its own dirty bit, so that
     * executeBindings re-reads only that property. Field id 0 means the whole object changed, and
     * it sets the same bit as replacing the view model. Unknown ids return false and trigger
     * nothing. Example: a change reported for logo (110) sets 0x4. Of the later tests, only the
     * 0x205 test matches it, so only logoImage and logoPlaceholder are rewritten.
     */
    private boolean handleFieldChange(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 27: { // companyBean
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 53: { // envAdapter
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 54: { // envArr
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 55: { // envirLayoutManager
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 105: { // linearLayoutManager
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 110: { // logo
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 165: { // tagAdapter
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 174: { // touchListener
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so any bit set by a change arriving mid-pass
     * stays for the next pass. Every local starts as null, or 0 (View.VISIBLE), and is filled only
     * when its mask matches. Each view is written only under the same mask, so an unfilled local
     * never reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nature = null;
        java.lang.String scaleHint = null;
        java.lang.Object logo = null;
        int logoPlaceholderVisibility = 0;
        java.lang.String industryHint = null;
        int logoImageVisibility = 0;
        java.lang.String industry = null;
        android.view.View.OnTouchListener touchListener = null;
        java.lang.String address = null;
        LinearLayoutManager envirLayoutManager = null;
        java.lang.String name = null;
        java.lang.String addressHint = null;
        java.lang.String email = null;
        EnvAdapter envAdapter = null;
        java.lang.String natureHint = null;
        // Reading the field once keeps the whole pass on a single view model, even if setMycompany
        // runs in the meantime.
        CompanyInfoViewModel mycompany = company;
        BaseRecyclerAdapter<String> tagAdapter = null;
        java.lang.String scale = null;
        java.lang.String nameHint = null;
        int envLayoutVisibility = 0;
        PickNatureListener natureClickListener = null;
        java.lang.String introduce = null;
        FillCompanyNameListener companyNameClickListener = null;
        PickEnvPhotoListener envPhotoClickListener = null;
        FillDeliverEmailListener deliverEmailClickListener = null;
        PickLocationListener locationClickListener = null;
        UploadLogoListener uploadLogoClickListener = null;
        BrowsEffectListener browsEffectClickListener = null;
        PickIndustryListener industryClickListener = null;
        FillIntroduceListener introduceClickListener = null;
        PickScaleListener scaleClickListener = null;
        PickWelfareListener welfareClickListener = null;
        LinearLayoutManager linearLayoutManager = null;

        // 0x3ff covers the ten low bits. If none of them is set, no property is read and none of
        // the view writes below pass their own tests.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Listeners depend only on the view model itself, so only bits 0x1 and 0x200 rebuild
            // them. With a null view model they stay null, and the setOnClickListener calls
            // further down then remove any earlier listeners.
            if ((dirtyFlags & 0x201L) != 0 && mycompany != null) {
                // cached click listeners, pointed at the current view model
                welfareClickListener = ((welfareListener == null) ? (welfareListener = new PickWelfareListener()) : welfareListener).setValue(mycompany);
                scaleClickListener = ((scaleListener == null) ? (scaleListener = new PickScaleListener()) : scaleListener).setValue(mycompany);
                introduceClickListener = ((fillIntroduceListener == null) ? (fillIntroduceListener = new FillIntroduceListener()) : fillIntroduceListener).setValue(mycompany);
                industryClickListener = ((industryListener == null) ? (industryListener = new PickIndustryListener()) : industryListener).setValue(mycompany);
                browsEffectClickListener = ((browsEffectListener == null) ? (browsEffectListener = new BrowsEffectListener()) : browsEffectListener).setValue(mycompany);
                uploadLogoClickListener = ((uploadLogoListener == null) ? (uploadLogoListener = new UploadLogoListener()) : uploadLogoListener).setValue(mycompany);
                natureClickListener = ((natureListener == null) ? (natureListener = new PickNatureListener()) : natureListener).setValue(mycompany);
                locationClickListener = ((locationListener == null) ? (locationListener = new PickLocationListener()) : locationListener).setValue(mycompany);
                deliverEmailClickListener = ((deliverEmailListener == null) ? (deliverEmailListener = new FillDeliverEmailListener()) : deliverEmailListener).setValue(mycompany);
                companyNameClickListener = ((companyNameListener == null) ? (companyNameListener = new FillCompanyNameListener()) : companyNameListener).setValue(mycompany);
                envPhotoClickListener = ((envPhotoListener == null) ? (envPhotoListener = new PickEnvPhotoListener()) : envPhotoListener).setValue(mycompany);
            }
            // The logo is re-read when the view model changes or it reports a logo change.
            // Example: getLogo() returns null, so logoImage becomes INVISIBLE and logoPlaceholder
            // becomes VISIBLE; any non-null object swaps the two. INVISIBLE keeps both views'
            // space in the layout, so the logo row does not resize.
            if ((dirtyFlags & 0x205L) != 0) {
                if (mycompany != null) {
                    // read mycompany.logo
                    logo = mycompany.getLogo();
                }
                boolean hasLogo = logo != null;
                boolean noLogo = logo == null;
                // This and the similar blocks below only record, in the local copy, which branch
                // applied. mDirtyFlags was already cleared, and none of the tests later in this
                // pass checks these high bits.
                if ((dirtyFlags & 0x205L) != 0) {
                    if (hasLogo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (noLogo) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                logoImageVisibility = hasLogo ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                logoPlaceholderVisibility = noLogo ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // All seven strings come from one CompanyInfoBean. A null view model or a null bean
            // leaves every string null, so all five hints appear and every text is cleared.
            if ((dirtyFlags & 0x203L) != 0) {
                CompanyInfoBean companyBean;
                if (mycompany != null) {
                    // read mycompany.companyBean
                    companyBean = mycompany.getCompanyBean();
                }
                else {
                    companyBean = null;
                }
                if (companyBean != null) {
                    nature = companyBean.getNature();
                    industry = companyBean.getIndustry();
                    address = companyBean.getAddress();
                    name = companyBean.getName();
                    email = companyBean.getEmail();
                    scale = companyBean.getScale();
                    introduce = companyBean.getIntroduce();
                }
                // Only null counts as missing: an empty string gets no hint. Email and introduce
                // have no hint at all.
                boolean natureEmpty = nature == null;
                boolean industryEmpty = industry == null;
                boolean addressEmpty = address == null;
                boolean nameEmpty = name == null;
                boolean scaleEmpty = scale == null;
                if ((dirtyFlags & 0x203L) != 0) {
                    if (natureEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (industryEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (addressEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (nameEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (scaleEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // hints are only shown while the value is missing
                natureHint = natureEmpty ? natureText.getResources().getString(R.string.pick_hint) : null;
                industryHint = industryEmpty ? industryText.getResources().getString(R.string.pick_hint) : null;
                addressHint = addressEmpty ? addressText.getResources().getString(R.string.pick_hint) : null;
                // The name field uses the please_write hint, while the other four use pick_hint. A
                // present value sets the hint to null, which removes any earlier hint.
                nameHint = nameEmpty ? nameText.getResources().getString(R.string.please_write) : null;
                scaleHint = scaleEmpty ? scaleText.getResources().getString(R.string.pick_hint) : null;
            }
            // Each adapter, layout manager and touch listener has its own bit. A change to one of
            // them, such as touchListener (0x20), therefore re-sets only that setter and leaves
            // the other two on the same RecyclerView alone.
            if ((dirtyFlags & 0x221L) != 0 && mycompany != null) {
                // read mycompany.touchListener
                touchListener = mycompany.getTouchListener();
            }
            if ((dirtyFlags & 0x281L) != 0 && mycompany != null) {
                // read mycompany.envirLayoutManager
                envirLayoutManager = mycompany.getEnvirLayoutManager();
            }
            if ((dirtyFlags & 0x241L) != 0 && mycompany != null) {
                // read mycompany.envAdapter
                envAdapter = mycompany.getEnvAdapter();
            }
            if ((dirtyFlags & 0x209L) != 0 && mycompany != null) {
                // read mycompany.tagAdapter
                tagAdapter = mycompany.getTagAdapter();
            }
            // envArr is used only to decide whether envLayout is visible. The list itself reaches
            // envRecycler through envAdapter, not through this value.
            if ((dirtyFlags & 0x301L) != 0) {
                List<PicDescription> envArr;
                if (mycompany != null) {
                    // read mycompany.envArr
                    envArr = mycompany.getEnvArr();
                }
                else {
                    envArr = null;
                }
                // the layout is hidden once the list holds nine entries
                boolean envFull = (envArr != null ? envArr.size() : 0) == 9;
                if ((dirtyFlags & 0x301L) != 0) {
                    if (envFull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Only a size of exactly 9 hides the layout. A null list counts as 0, and 0 or 8
                // both give VISIBLE. GONE, unlike the INVISIBLE used for the logo, also removes
                // the layout's space.
                envLayoutVisibility = envFull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x211L) != 0 && mycompany != null) {
                // read mycompany.linearLayoutManager
                linearLayoutManager = mycompany.getLinearLayoutManager();
            }
        }
        // All eleven listeners are applied together. Any of them may be null, which detaches the
        // earlier listener from that view.
        if ((dirtyFlags & 0x201L) != 0) {
            this.browsEffectButton.setOnClickListener(browsEffectClickListener);
            this.companyNameLayout.setOnClickListener(companyNameClickListener);
            this.locationLayout.setOnClickListener(locationClickListener);
            this.scaleLayout.setOnClickListener(scaleClickListener);
            this.deliverEmailLayout.setOnClickListener(deliverEmailClickListener);
            this.welfareLayout.setOnClickListener(welfareClickListener);
            this.introduceLayout.setOnClickListener(introduceClickListener);
            this.envPhotoButton.setOnClickListener(envPhotoClickListener);
            this.industryLayout.setOnClickListener(industryClickListener);
            this.logoLayout.setOnClickListener(uploadLogoClickListener);
            this.natureLayout.setOnClickListener(natureClickListener);
        }
        // Each hint is set next to its text, from the same bean read. The numbers passed to
        // BindingAdapters.setMaxText differ per field: 12 for address, 20 for email, 12 for name
        // and 8 for industry. Scale, nature and introduce go through
        // TextViewBindingAdapter.setText instead.
        if ((dirtyFlags & 0x203L) != 0) {
            this.addressText.setHint(addressHint);
            BindingAdapters.setMaxText(this.addressText, 12, address);
            this.scaleText.setHint(scaleHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scaleText, scale);
            BindingAdapters.setMaxText(this.emailText, 20, email);
            this.nameText.setHint(nameHint);
            BindingAdapters.setMaxText(this.nameText, 12, name);
            this.industryText.setHint(industryHint);
            BindingAdapters.setMaxText(this.industryText, 8, industry);
            this.natureText.setHint(natureHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.natureText, nature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduceText, introduce);
        }
        // tagRecycler receives its adapter, layout manager and touch listener under three separate
        // masks, so that each can change without the other two being re-set.
        if ((dirtyFlags & 0x209L) != 0) {
            this.tagRecycler.setAdapter(tagAdapter);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.tagRecycler.setLayoutManager(linearLayoutManager);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.tagRecycler.setOnTouchListener(touchListener);
        }
        // envRecycler's adapter and layout manager likewise come from separate view-model
        // properties with their own bits, 0x40 and 0x80.
        if ((dirtyFlags & 0x241L) != 0) {
            this.envRecycler.setAdapter(envAdapter);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.envRecycler.setLayoutManager(envirLayoutManager);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.envLayout.setVisibility(envLayoutVisibility);
        }
        // The image is loaded even when logo is null, together with the fixed argument 3. The two
        // visibilities set here always differ, so exactly one of the two logo views shows.
        if ((dirtyFlags & 0x205L) != 0) {
            this.logoImage.setVisibility(logoImageVisibility);
            BindingAdapters.setObjectSquareImageUrl(this.logoImage, logo, 3);
            this.logoPlaceholder.setVisibility(logoPlaceholderVisibility);
        }
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static MeMycompanyActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding through the registered mapping,
     * then casts the result to this class.
     */
    public static MeMycompanyActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MeMycompanyActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.me_mycompany_activity, root, attachToRoot, bindingComponent);
    }
    public static MeMycompanyActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and attachToRoot false means the root's layout_* attributes are
     * not applied, so the caller must set layout params when it adds the view.
     */
    public static MeMycompanyActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.me_mycompany_activity, null, false), bindingComponent);
    }
    public static MeMycompanyActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires the root tag "layout/me_mycompany_activity_0", which the layout's root carries. Any
     * other tag, including null, throws a RuntimeException before any view is mapped.
     */
    public static MeMycompanyActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/me_mycompany_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeMycompanyActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on welfareLayout to pickWelfare on the stored view model. onClick does not
     * check value, so it relies on executeBindings attaching the listener only after a non-null
     * setValue. setValue returns null for a null view model, so that no listener gets attached.
     */
    public static class PickWelfareListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickWelfare(arg0);
        }

        public PickWelfareListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Works the same way as PickWelfareListener; it is attached to scaleLayout and calls
     * pickScale.
     */
    public static class PickScaleListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickScale(arg0);
        }

        public PickScaleListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to introduceLayout; it forwards clicks to fillIntroduce on the stored view model.
     */
    public static class FillIntroduceListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillIntroduce(arg0);
        }

        public FillIntroduceListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to envPhotoButton, which sits inside envLayout, so it cannot be seen once envLayout
     * is GONE at nine environment entries.
     */
    public static class PickEnvPhotoListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickEnvPhoto(arg0);
        }

        public PickEnvPhotoListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to browsEffectButton, the only public view that has a click listener bound; it
     * calls browsEffect.
     */
    public static class BrowsEffectListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.browsEffect(arg0);
        }

        public BrowsEffectListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to industryLayout; it forwards clicks to pickIndustry.
     */
    public static class PickIndustryListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickIndustry(arg0);
        }

        public PickIndustryListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to logoLayout, which holds both logoImage and logoPlaceholder, so a click reaches
     * uploadLogo whichever of the two is showing.
     */
    public static class UploadLogoListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadLogo(arg0);
        }

        public UploadLogoListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to natureLayout; it forwards clicks to pickNature.
     */
    public static class PickNatureListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickNature(arg0);
        }

        public PickNatureListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to locationLayout, the row holding addressText; it forwards clicks to pickLocation.
     */
    public static class PickLocationListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickLocation(arg0);
        }

        public PickLocationListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to deliverEmailLayout, the row holding emailText; it forwards clicks to
     * fillDeliverEmail.
     */
    public static class FillDeliverEmailListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillDeliverEmail(arg0);
        }

        public FillDeliverEmailListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to companyNameLayout, the row holding nameText; it forwards clicks to
     * fillCompanyName.
     */
    public static class FillCompanyNameListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillCompanyName(arg0);
        }

        public FillCompanyNameListener setValue(com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
