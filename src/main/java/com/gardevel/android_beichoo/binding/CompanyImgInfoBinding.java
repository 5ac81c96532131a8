/*
 * Binds one CompanyInformationImgBean to a FrameLayout that holds an image and a caption. A setter
 * or invalidateAll marks a dirty bit and requests a rebind. executeBindings later copies and
 * clears those bits under the object lock, reads the bean's URL and text, and hands the URL to
 * BindingAdapters.setCompanyBigImageUrl. It shows the caption only when its text is neither null
 * nor empty. The static inflate and bind factories create instances, and each path ends in the
 * constructor, which maps the three views and schedules the first full bind.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;

public class CompanyImgInfoBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout container;
    private final ImageView image;
    private final TextView text;
    /**
     * Bit 0x1 records a new bean from setImgInfo and bit 0x2 a full refresh from invalidateAll;
     * the constructor's invalidateAll replaces this starting value with 0x2 before any bind runs.
     */
    private long mDirtyFlags = -1;
    private CompanyInformationImgBean mImgInfo;

    public CompanyImgInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the views in order 0..2 (root container, image, caption), and the
        // casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be written until a bean is set; with it
        // the first bind runs even for a null bean, passing a null URL and hiding the caption.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so this stays true from a setter or invalidateAll until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 86 is accepted; any other id leaves the binding untouched and returns false, so
        // the caller knows the variable is not handled here.
        boolean variableSet = true;
        switch(variableId) {
            case 86 :
                setImgInfo((CompanyInformationImgBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImgInfo(CompanyInformationImgBean ImgInfo) {
        // The field is written before the dirty bit is raised, so a bind triggered by this request
        // sees the new bean.
        this.mImgInfo = ImgInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public CompanyInformationImgBean getImgInfo() {
        return mImgInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observed fields to super, so no field change reaches this
        // method; returning false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during the bind raises
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imgInfoImgUrl = null;
        boolean imgInfoTextIsEmptyJavaLangObjectNull = false;
        int imgInfoTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE = 0;
        String imgInfoText = null;
        boolean imgInfoTextIsEmpty = false;
        CompanyInformationImgBean imgInfo = mImgInfo;

        // 0x3 covers both the setter bit and the invalidateAll bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves both URL and text null, which makes the caption count as empty
            // below.
            if (imgInfo != null) {
                // read imgInfo.imgUrl
                imgInfoImgUrl = imgInfo.getImgUrl();
                // read imgInfo.text
                imgInfoText = imgInfo.getText();
            }


            // read imgInfo.text == null
            imgInfoTextIsEmptyJavaLangObjectNull = (imgInfoText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(imgInfoTextIsEmptyJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read imgInfo.text == null ? true : imgInfo.text.isEmpty()
                imgInfoTextIsEmpty = imgInfoTextIsEmptyJavaLangObjectNull ? true : imgInfoText.isEmpty();
            if((dirtyFlags & 0x3L) != 0) {
                if(imgInfoTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read imgInfo.text == null ? true : imgInfo.text.isEmpty() ? View.GONE : View.VISIBLE
                imgInfoTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE = imgInfoTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only after every value is computed, all in one block guarded by
            // the same mask.
            BindingAdapters.setCompanyBigImageUrl(this.image, imgInfoImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, imgInfoText);
            // GONE removes the caption from the layout entirely, so an absent caption takes no
            // space under the image.
            this.text.setVisibility(imgInfoTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE);
        }
    }



    public static CompanyImgInfoBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyImgInfoBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil for R.layout.layout_company_img_info; the cast assumes that
        // layout maps to this class.
        return (CompanyImgInfoBinding)DataBindingUtil.inflate(inflater, R.layout.layout_company_img_info, viewGroup, attachToRoot, bindingComponent);
    }
    public static CompanyImgInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyImgInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the root tag check below also applies
        // to this path.
        return bind(inflater.inflate(R.layout.layout_company_img_info, null, false), bindingComponent);
    }
    public static CompanyImgInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyImgInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of the expected layout must carry this tag string; any other view, including
        // one with no tag, is rejected before the constructor can cast its children.
        if (!"layout/layout_company_img_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyImgInfoBinding(bindingComponent, view);
    }
}
