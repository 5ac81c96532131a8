/*
 * Binds an education list item layout to an EducationBean. The first two entries of the period
 * list fill two text views, and university and major fill two more. Two views are hidden when
 * their data is missing. The bean is not observed, so the item only refreshes when setEducation is
 * called again or everything is invalidated. On any change, executeBindings clears the pending
 * bits and rewrites all six bound views in one step, while ll_period is only exposed as
 * periodLayout.
 */
package com.gardevel.android_beichoo.binding;

import com.gardevel.android_beichoo.dataModel.down.EducationBean;

public class EducationExperienceListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll_period has no binding expression but is mapped by id to index 7, exposed as the
        // public field periodLayout.
        sViewsWithIds.put(com.gardevel.android_beichoo.R.id.ll_period, 7);
    }

    /**
     * This is a plain bean that is not registered for observation. A null bean is allowed; it
     * blanks all texts and hides both conditional views.
     */
    private EducationBean mEducation;
    /**
     * Pending bits: 0x1 bean replaced, 0x2 full invalidation; either one updates every bound view.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    /**
     * Mapped by id but never tag-cleared or bound, so callers can use this view directly.
     */
    public final android.widget.LinearLayout periodLayout;

    public EducationExperienceListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed slots is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.periodLayout = (android.widget.LinearLayout) bindings[7];
        // Here root is the constructor parameter, so the tag goes on the item's top view, not on
        // ll_period.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls within the 0x3 mask that guards every update.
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
        switch (variableId) {
            // Only variable id 49 is accepted; other ids return false.
            case 49 :
                setEducation((EducationBean) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * There is no updateRegistration here, so later changes inside the bean are not seen until
     * this setter runs again.
     */
    public void setEducation(EducationBean education) {
        this.mEducation = education;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public EducationBean getEducation() {
        return mEducation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock keeps changes recorded during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String educationUniversity = null;
        java.lang.String educationPeriod1 = null;
        java.lang.String educationMajor = null;
        boolean educationMajortrue = false;
        java.lang.String educationPeriod0 = null;
        java.util.List<java.lang.String> educationPeriod = null;
        boolean educationUniversitytrue = false;
        com.gardevel.android_beichoo.dataModel.down.EducationBean education = mEducation;
        int mboundView5Visibility = 0;
        int mboundView2Visibility = 0;
        boolean educationPeriodtrue = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves period, university and major all null.
                if (education != null) {
                    // read education.period
                    educationPeriod = education.getPeriod();
                    // read education.university
                    educationUniversity = education.getUniversity();
                    // read education.major
                    educationMajor = education.getMajor();
                }


                // read (education.period) == (null)
                educationPeriodtrue = ((educationPeriod) == (null));
                // read (education.university) == (null)
                educationUniversitytrue = ((educationUniversity) == (null));
            if((dirtyFlags & 0x3L) != 0) {
                if(educationPeriodtrue) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(educationUniversitytrue) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A non-null period supplies index 0 to mboundView1 and index 1 to mboundView3.
                // With a null period both texts are set to null and mboundView2 is hidden.
                if (educationPeriod != null) {


                    // read education.period[0]
                    educationPeriod0 = educationPeriod.get(0);


                    // read education.period[1]
                    educationPeriod1 = educationPeriod.get(1);
                }


                // read (education.period) == (null) ? (View.GONE) : (View.VISIBLE)
                mboundView2Visibility = ((educationPeriodtrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x80 is set only when university is null, so major is only checked then.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (education.major) == (null)
                educationMajortrue = ((educationMajor) == (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the major only decides when the university is missing
                if (!educationUniversitytrue) {
                    educationMajortrue = false;
                }
            // For example, university null and major null gives GONE for mboundView5. University
            // null and major "Law" gives VISIBLE, and any non-null university gives VISIBLE
            // whatever the major.
            if((dirtyFlags & 0x3L) != 0) {
                if(educationMajortrue) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (education.university) == (null) && (education.major) == (null) ? (View.GONE) : (View.VISIBLE)
                mboundView5Visibility = ((educationMajortrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All six views are written together, since every change bit leads to the same full
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, educationPeriod0);
            this.mboundView2.setVisibility(mboundView2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, educationPeriod1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, educationUniversity);
            this.mboundView5.setVisibility(mboundView5Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, educationMajor);
        }
    }
    /**
     * Inflates educationexperience_list_item with the default binding component.
     */
    public static EducationExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EducationExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (EducationExperienceListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.educationexperience_list_item, root, attachToRoot, bindingComponent);
    }
    public static EducationExperienceListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EducationExperienceListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.educationexperience_list_item, null, false), bindingComponent);
    }
    public static EducationExperienceListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EducationExperienceListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag is rejected by throwing a RuntimeException.
        if (!"layout/educationexperience_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EducationExperienceListItemBinding(bindingComponent, view);
    }
}
