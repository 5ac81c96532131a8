/*
 * Binds one CompanyInformationImgBean to a LinearLayout row of image and caption through
 * setBigImgCompanyInformation or setVariable with id 16. Each change raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * URL and text from the bean, and writes the image, the caption text and the caption's visibility
 * together. The inflate and bind factories create instances, and the constructor schedules the
 * first full bind, so the views are written even before a bean arrives.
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

/**
 * Uses the same caption rule as CompanyImgInfoBinding, but with a LinearLayout root, and the image
 * goes through setCompanyImageUrl rather than setCompanyBigImageUrl.
 */
public class CompanyInformationBigImgBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView image;
    private final TextView text;
    /**
     * Two bits are used: 0x1 when a bean is set and 0x2 when everything is invalidated; the -1
     * here is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * May be null; executeBindings then treats the row as having no URL and no caption.
     */
    private CompanyInformationImgBean mBigImg;

    public CompanyInformationBigImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of bound views; indexes 0, 1 and 2 hold the container, image and
        // caption, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        // Runs after each child's tag has been cleared, tying the root view to this binding.
        setRootTag(root);
        // Queues the initial bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so a full refresh replaces a pending setter
            // bit; both lead to the same recomputation under the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case 16 :
                // The cast throws ClassCastException if id 16 comes with anything other than a
                // CompanyInformationImgBean.
                setBigImgCompanyInformation((CompanyInformationImgBean) variable);
                break;
            default:
                variableSet = false;
        }
            // Returning false tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    public void setBigImgCompanyInformation(CompanyInformationImgBean BigImgCompanyInformation) {
        // Stored outside the lock; executeBindings later copies it into a local, so one pass uses
        // a single bean throughout.
        this.mBigImg = BigImgCompanyInformation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 16 are notified before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public CompanyInformationImgBean getBigImgCompanyInformation() {
        return mBigImg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (zero fields were given to super), so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen as one locked step, so a setter racing with the bind
            // re-marks the field and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bigImgCompanyInformationImgUrl = null;
        boolean bigImgCompanyInformationTextIsEmptyJavaLangObjectNull = false;
        int bigImgCompanyInformationTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE = 0;
        String bigImgCompanyInformationText = null;
        boolean bigImgCompanyInformationTextIsEmpty = false;
        CompanyInformationImgBean bigImgCompanyInformation = mBigImg;

        // Either the setter bit or the invalidate bit triggers the full recompute; with neither
        // set, the method writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean, URL and text stay null.
            if (bigImgCompanyInformation != null) {
                // read bigImgCompanyInformation.imgUrl
                bigImgCompanyInformationImgUrl = bigImgCompanyInformation.getImgUrl();
                // read bigImgCompanyInformation.text
                bigImgCompanyInformationText = bigImgCompanyInformation.getText();
            }


            // read bigImgCompanyInformation.text == null
            bigImgCompanyInformationTextIsEmptyJavaLangObjectNull = (bigImgCompanyInformationText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(bigImgCompanyInformationTextIsEmptyJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read bigImgCompanyInformation.text == null ? true : bigImgCompanyInformation.text.isEmpty()
                bigImgCompanyInformationTextIsEmpty = bigImgCompanyInformationTextIsEmptyJavaLangObjectNull ? true : bigImgCompanyInformationText.isEmpty();
            if((dirtyFlags & 0x3L) != 0) {
                if(bigImgCompanyInformationTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bigImgCompanyInformation.text == null ? true : bigImgCompanyInformation.text.isEmpty() ? View.GONE : View.VISIBLE
                bigImgCompanyInformationTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE = bigImgCompanyInformationTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three view writes sit under the same mask, so the image and caption always come
            // from the same bean after one pass.
            BindingAdapters.setCompanyImageUrl(this.image, bigImgCompanyInformationImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, bigImgCompanyInformationText);
            // Visibility is set on every dirty pass, so a caption hidden for empty text reappears
            // when a later bean carries text.
            this.text.setVisibility(bigImgCompanyInformationTextIsEmptyTextViewVisibilityViewGONEViewVISIBLE);
        }
    }



    public static CompanyInformationBigImgBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationBigImgBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil for R.layout.layout_company_information_big_img;
        // attachToRoot decides whether the root joins viewGroup.
        return (CompanyInformationBigImgBinding)DataBindingUtil.inflate(inflater, R.layout.layout_company_information_big_img, viewGroup, attachToRoot, bindingComponent);
    }
    public static CompanyInformationBigImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationBigImgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the tag check guards this path too.
        return bind(inflater.inflate(R.layout.layout_company_information_big_img, null, false), bindingComponent);
    }
    public static CompanyInformationBigImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyInformationBigImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag fails the check and throws
        // this exception rather than a NullPointerException.
        if (!"layout/layout_company_information_big_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInformationBigImgBinding(bindingComponent, view);
    }
}
