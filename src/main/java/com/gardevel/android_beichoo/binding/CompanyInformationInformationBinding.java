/*
 * Binds the views of fragment_company_information_information to typed fields: an expandable text
 * block with its text view and collapse button, a divider line and an image RecyclerView. The
 * constructor finds the views through mapBindings, stores this binding on the root and marks
 * everything dirty. After that, mDirtyFlags records pending work. invalidateAll sets it, and so
 * does a change event from the CompanyImages object in observable slot 0. executeBindings clears
 * it. No view here is written from a bound value, so a pass only resets the flags.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class CompanyInformationInformationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is the root,
     * so the five ids take 1 to 5 and the array size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_text_view, 1);
        sViewsWithIds.put(R.id.expandable_text, 2);
        sViewsWithIds.put(R.id.expand_collapse, 3);
        sViewsWithIds.put(R.id.company_information_line, 4);
        sViewsWithIds.put(R.id.companyInformationImgs, 5);
    }
    public final RecyclerView companyInformationImgs;
    public final View companyInformationLine;
    public final ImageButton expandCollapse;
    public final ExpandableTextView expandTextView;
    public final TextView expandableText;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a CompanyImages change and bit 0x2 a full invalidation. Starting at -1 makes
     * hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1;

    public CompanyInformationInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.companyInformationImgs = (RecyclerView) bindings[5];
        this.companyInformationLine = (View) bindings[4];
        this.expandCollapse = (ImageButton) bindings[3];
        this.expandTextView = (ExpandableTextView) bindings[1];
        this.expandableText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used on the root, then setRootTag stores this
        // binding on the view so it can be looked up from it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 becomes 0x2; hasPendingBindings still
                // reports true until the next pass.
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
        switch (variableId) {
            // accepted, but the layout does not use the variable
            case 31 :
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCompanyInformationInformation(com.gardevel.android_beichoo.viewmodel.CompanyImages CompanyInformationInformation) {

    }
    public com.gardevel.android_beichoo.viewmodel.CompanyImages getCompanyInformationInformation() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is handled; events from any other slot return false, which schedules
                // no rebind.
                return onInformationChange((com.gardevel.android_beichoo.viewmodel.CompanyImages) object, fieldId);
        }
        return false;
    }
    private boolean onInformationChange(com.gardevel.android_beichoo.viewmodel.CompanyImages CompanyInformationInformation, int fieldId) {
        switch (fieldId) {
            // 0: all properties changed
            case 0: {
                synchronized(this) {
                        // Field id 0 means every property changed. ORing adds to a pending
                        // invalidation instead of replacing it, and returning true asks for a
                        // rebind; other field ids leave the flags alone.
                        mDirtyFlags |= 0x1L;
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
            // Reads and zeroes the flags in one locked step, so a change arriving after this point
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CompanyInformationInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CompanyInformationInformationBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_company_information_information, root, attachToRoot, bindingComponent);
    }
    public static CompanyInformationInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationInformationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_company_information_information, null, false), bindingComponent);
    }
    public static CompanyInformationInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationInformationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, including one
        // with a null tag, throws here.
        if (!"layout/fragment_company_information_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInformationInformationBinding(bindingComponent, view);
    }
}
