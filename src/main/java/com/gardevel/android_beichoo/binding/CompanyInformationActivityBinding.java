/*
 * Binds an observable CompanyDetail to a company screen header that shows a logo, a name and an
 * address, with a clickable map area. When a new detail is set, or its companyInformationBean
 * property changes, executeBindings reads name, address and logo from the current bean and pushes
 * them into the views. Clicks on the map area are routed to toMap on the detail. The tab layout,
 * pager, location text and tag labels are public fields but nothing here binds them. The dirty
 * bits are 0x1 for a new detail, 0x2 for a new bean and 0x4 for a full rebind.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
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
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.CompanyDetailBean;
import com.gardevel.android_beichoo.utils.smarttablayout.SmartTabLayout;
import com.gardevel.android_beichoo.viewmodel.CompanyDetail;

public class CompanyInformationActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views fill slots 6 to 9; slots 0 to 5 are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout root;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView logo;
    public final TextView location;
    private final LinearLayout headerLayout;
    private final TextView name;
    private final RelativeLayout mapLayout;
    private final TextView address;
    public final CustomLabelLayout tagLabels;
    private CompanyDetail companyInformation;
    private CompanyInformationActivityBinding.MapClickListener mapListener;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x4
     * before the first pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tag_company_information, 6);
        sViewsWithIds.put(R.id.location_company_information_tv, 7);
        sViewsWithIds.put(R.id.company_information_tab, 8);
        sViewsWithIds.put(R.id.company_information_vp, 9);
    }

    public CompanyInformationActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, which setCompanyInformation fills.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        this.logo = (ImageView) bindings[2];
        this.logo.setTag(null);
        this.location = (TextView) bindings[7];
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.mapLayout = (RelativeLayout) bindings[4];
        this.mapLayout.setTag(null);
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.tagLabels = (CustomLabelLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside both 0x7 and 0x5, so a full rebind updates the texts, the logo
            // and the map click.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // companyInformation
            case 29:
                setCompanyInformation((CompanyDetail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCompanyInformation(CompanyDetail CompanyInformation) {
        // Moves the observer registration to the new detail, so bean changes on the old detail
        // stop reaching this binding.
        updateRegistration(0, CompanyInformation);
        this.companyInformation = CompanyInformation;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public CompanyDetail getCompanyInformation() {
        return companyInformation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCompanyInformationChange((CompanyDetail) object, fieldId);
        }
        return false;
    }

    /**
     * Acts only on the whole-object id and the companyInformationBean id. Changes to name, address
     * or logo inside the bean are not observed, so those views refresh only when one of the three
     * dirty bits is set.
     */
    private boolean onCompanyInformationChange(CompanyDetail CompanyInformation, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // companyInformationBean
            case 30: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String companyInformationBeanName = null;
        CompanyDetail companyInformation = this.companyInformation;
        java.lang.String companyInformationBeanAddress = null;
        java.lang.String companyInformationBeanLogo = null;
        CompanyInformationActivityBinding.MapClickListener companyInformationToMapComGardevelAndroidBeichooViewmodelCompanyDetailToMap = null;

        // Example: a new bean sets 0x2. Since 0x2 & 0x7 is nonzero the texts and logo are read
        // again; since 0x2 & 0x5 is zero the map listener is kept as it is.
        if ((dirtyFlags & 0x7L) != 0) {


            // The map listener depends only on the detail object and not on its bean, which is why
            // bit 0x2 is left out of this mask.
            if ((dirtyFlags & 0x5L) != 0) {

                if (companyInformation != null) {
                    // companyInformation == null ? null : companyInformation.toMap(companyInformationToMap)
                    companyInformationToMapComGardevelAndroidBeichooViewmodelCompanyDetailToMap = (mapListener == null) ? (mapListener = new CompanyInformationActivityBinding.MapClickListener()) : mapListener;
                    // One MapClickListener is reused per binding and pointed at the current
                    // detail.
                    companyInformationToMapComGardevelAndroidBeichooViewmodelCompanyDetailToMap = companyInformationToMapComGardevelAndroidBeichooViewmodelCompanyDetailToMap.setValue(companyInformation);
                }
            }

            CompanyDetailBean companyInformationBean = null;
            if (companyInformation != null) {
                // read companyInformation.companyInformationBean
                companyInformationBean = companyInformation.getCompanyInformationBean();
            }

            // A null detail or a null bean leaves all three values null, and the views then
            // receive null.
            if (companyInformationBean != null) {
                // read companyInformation.companyInformationBean.name
                companyInformationBeanName = companyInformationBean.getName();
                // read companyInformation.companyInformationBean.address
                companyInformationBeanAddress = companyInformationBean.getAddress();
                // read companyInformation.companyInformationBean.logo
                companyInformationBeanLogo = companyInformationBean.getLogo();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the logo together with R.drawable.company_logo and the given int to the
            // project's adapter; what a null logo shows is decided there.
            BindingAdapters.setSrcDefault(this.logo, companyInformationBeanLogo, R.drawable.company_logo, 3);
            TextViewBindingAdapter.setText(this.name, companyInformationBeanName);
            TextViewBindingAdapter.setText(this.address, companyInformationBeanAddress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no detail the listener local stays null, which removes the map click handler.
            this.mapLayout.setOnClickListener(companyInformationToMapComGardevelAndroidBeichooViewmodelCompanyDetailToMap);
        }
    }

    public static CompanyInformationActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyInformationActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CompanyInformationActivityBinding>inflate(inflater, R.layout.company_information_activity, root, attachToRoot, bindingComponent);
    }

    public static CompanyInformationActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyInformationActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.company_information_activity, null, false), bindingComponent);
    }

    public static CompanyInformationActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyInformationActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/company_information_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInformationActivityBinding(bindingComponent, view);
    }

    /**
     * Hands a click on the map area to toMap on the detail last given to setValue. setValue
     * returns null for a null detail, so no handler is installed then.
     */
    public static class MapClickListener implements android.view.View.OnClickListener {
        private CompanyDetail companyInformation;

        public CompanyInformationActivityBinding.MapClickListener setValue(CompanyDetail companyInformation) {
            this.companyInformation = companyInformation;
            return (companyInformation == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            companyInformation.toMap(view);
        }
    }
}
