/*
 * Binds one CompanyInformationImgBean to a LinearLayout with an image and a caption, via
 * setSmallImgCompanyInformation or setVariable with id 161. Setters and invalidateAll raise a
 * dirty bit and request a rebind. executeBindings swaps the bits out under the lock and reads the
 * text and URL from the bean. It sends the URL to BindingAdapters.setCompanyImageUrl and shows the
 * caption only if its text is non-null and non-empty. The static inflate and bind methods create
 * instances, and the constructor schedules the first bind.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;

public class CompanyInformationSmallImgBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView image;
    private final TextView text;
    /**
     * Bit 0x1 is raised by the setter and 0x2 by invalidateAll; the constructor's invalidateAll
     * overwrites this -1.
     */
    private long mDirtyFlags = -1;
    /**
     * Null is allowed and yields a null URL and a hidden caption.
     */
    private CompanyInformationImgBean mSmallImg;

    public CompanyInformationSmallImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root container, 1 the image and 2 the caption.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // Makes the first bind run with whatever bean is present, including null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This sets rather than ORs, so any pending setter bit is folded into the full refresh,
        // which recomputes the same values.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from the moment a bit is raised until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 161 :
                // A value of the wrong type makes this cast throw ClassCastException.
                setSmallImgCompanyInformation((CompanyInformationImgBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setSmallImgCompanyInformation(CompanyInformationImgBean SmallImgCompanyInformation) {
        // The reference is stored as given and read only when a bind runs, so several setter calls
        // before a bind collapse into one pass that uses the last bean.
        this.mSmallImg = SmallImgCompanyInformation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 161 are notified before the rebind is requested.
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    public CompanyInformationImgBean getSmallImgCompanyInformation() {
        return mSmallImg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to super, so no change report applies here and the
        // method returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setter that runs mid-bind re-raise its bit for a later
            // pass.
            mDirtyFlags = 0;
        }
        String smallImgCompanyInformationText = null;
        boolean smallImgCompanyInformationTextIsEmptyJavaLangObjectNull = false;
        int smallImgCompanyInformationTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE = 0;
        String smallImgCompanyInformationImgUrl = null;
        boolean smallImgCompanyInformationTextIsEmpty = false;
        CompanyInformationImgBean smallImgCompanyInformation = mSmallImg;

        // 0x3 is the union of both triggers, so any pending change recomputes the caption and the
        // URL together.
        if ((dirtyFlags & 0x3L) != 0) {


            // The reads are skipped for a null bean, leaving text and URL null.
            if (smallImgCompanyInformation != null) {
                // read smallImgCompanyInformation.text
                smallImgCompanyInformationText = smallImgCompanyInformation.getText();
                // read smallImgCompanyInformation.imgUrl
                smallImgCompanyInformationImgUrl = smallImgCompanyInformation.getImgUrl();
            }


            // read smallImgCompanyInformation.text == null
            smallImgCompanyInformationTextIsEmptyJavaLangObjectNull = (smallImgCompanyInformationText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(smallImgCompanyInformationTextIsEmptyJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read smallImgCompanyInformation.text == null ? true : smallImgCompanyInformation.text.isEmpty()
                smallImgCompanyInformationTextIsEmpty = smallImgCompanyInformationTextIsEmptyJavaLangObjectNull ? true : smallImgCompanyInformationText.isEmpty();
            if((dirtyFlags & 0x3L) != 0) {
                if(smallImgCompanyInformationTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read smallImgCompanyInformation.text == null ? true : smallImgCompanyInformation.text.isEmpty() ? View.GONE : View.VISIBLE
                smallImgCompanyInformationTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE = smallImgCompanyInformationTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is written on each dirty pass even when the URL is null; what a null URL
            // does is decided inside setCompanyImageUrl.
            BindingAdapters.setCompanyImageUrl(this.image, smallImgCompanyInformationImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, smallImgCompanyInformationText);
            // GONE also removes the caption's space from the layout, and a later non-empty text
            // restores VISIBLE.
            this.text.setVisibility(smallImgCompanyInformationTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE);
        }
    }



    public static CompanyInformationSmallImgBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationSmallImgBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.layout_company_information_small_img;
        // attachToRoot decides whether the root is added to viewGroup.
        return (CompanyInformationSmallImgBinding)DataBindingUtil.inflate(inflater, R.layout.layout_company_information_small_img, viewGroup, attachToRoot, bindingComponent);
    }
    public static CompanyInformationSmallImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationSmallImgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the tag check also runs on this path.
        return bind(inflater.inflate(R.layout.layout_company_information_small_img, null, false), bindingComponent);
    }
    public static CompanyInformationSmallImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationSmallImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a missing tag fails the check cleanly and is
        // reported in the exception message.
        if (!"layout/layout_company_information_small_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInformationSmallImgBinding(bindingComponent, view);
    }
}
