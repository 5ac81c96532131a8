/*
 * Binds a layout whose root holds a single ViewPager, which is exposed as imgInfoPager for other
 * code to set up. No data reaches the views. setVariable reports the imgInfo id as handled without
 * storing anything, setImgInfo keeps nothing, getImgInfo returns null, and executeBindings only
 * clears the dirty flags.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.CompanyImagePager;

public class CompanyInformationImgInfoActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewPager imgInfoPager;
    private final FrameLayout root;
    private long dirtyFlags = -1;

    static {
        // The pager carries no binding tag, so it is found by id and placed in slot 1; slot 0 is
        // the tagged root.
        sViewsWithIds.put(R.id.img_info_vp, 1);
    }

    public CompanyInformationImgInfoActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves no observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgInfoPager = (ViewPager) bindings[1];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No view reads these flags, but while they are nonzero hasPendingBindings still
            // returns true until executeBindings runs.
            dirtyFlags = 0x2L;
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
        // Any id other than 86 returns false, which signals that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        switch (variableId) {
            // imgInfo is accepted but not bound
            case 86:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImgInfo(CompanyImagePager ImgInfo) {
    }

    public CompanyImagePager getImgInfo() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is all this pass does; afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CompanyInformationImgInfoActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyInformationImgInfoActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CompanyInformationImgInfoActivityBinding>inflate(inflater, R.layout.company_information_img_info_activity, root, attachToRoot, bindingComponent);
    }

    public static CompanyInformationImgInfoActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyInformationImgInfoActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.company_information_img_info_activity, null, false), bindingComponent);
    }

    public static CompanyInformationImgInfoActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyInformationImgInfoActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/company_information_img_info_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInformationImgInfoActivityBinding(bindingComponent, view);
    }
}
