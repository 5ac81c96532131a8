/*
 * Shows a sex and age tag from two plain String variables. Sex sets the visibility of the root
 * layout and the ImageView and is passed to BindingAdapters' setSexBackground and setSexImage. Age
 * sets the TextView's visibility and is passed to ageConvert. The setters store the value, set a
 * dirty bit and request a rebind, and executeBindings then applies only the part whose bit is set.
 * Nothing is registered for change callbacks, so new values reach the views only through setAge,
 * setSex, setVariable or invalidateAll.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

public class SexAgeTagBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private String mAge;
    private String mSex;

    /**
     * Bits: 0x1 is age, 0x2 sex and 0x4 a full invalidation. The value is -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public SexAgeTagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 0 means neither variable is observed, which is why onFieldChange has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both the age mask 0x5 and the sex mask 0x6, so a full invalidation
            // refreshes all three views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 9 selects age and 159 selects sex; any other id returns false.
            case 9 :
                setAge((java.lang.String) variable);
                variableSet= true;
                break;
            case 159 :
                setSex((java.lang.String) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the string without updateRegistration, since a String sends no change callbacks.
     */
    public void setAge(String Age) {
        this.mAge = Age;
        synchronized(this) {
            // Sets only 0x1, so the sex views are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public String getAge() {
        return mAge;
    }
    public void setSex(String Sex) {
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public String getSex() {
        return mSex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String age = mAge;
        int mboundView2AndroidVisibilityGoneMboundView2AndroidVisibilityVisible = 0;
        boolean sexNull = false;
        java.lang.String sex = mSex;
        int mboundView0AndroidVisibilityGoneMboundView0AndroidVisibilityVisible = 0;
        boolean ageNull = false;

        // A null age hides the TextView with GONE, so it takes no space. Any non-null string, even
        // an empty one, makes it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read age == null
                ageNull = (age) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(ageNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read age == null ? View.GONE : View.VISIBLE
                mboundView2AndroidVisibilityGoneMboundView2AndroidVisibilityVisible = ageNull ?
    android.view.View.GONE
    : android.view.View.VISIBLE;
        }
        // A null sex hides both the root layout and the ImageView. Because the root holds the
        // whole tag, this hides the age text too, even when age is set.
        if ((dirtyFlags & 0x6L) != 0) {


                // read sex == null
                sexNull = (sex) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(sexNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read sex == null ? View.GONE : View.VISIBLE
                mboundView0AndroidVisibilityGoneMboundView0AndroidVisibilityVisible = sexNull ?
    android.view.View.GONE
    : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The adapters still receive a null sex after the views are hidden.
            this.mboundView0.setVisibility(mboundView0AndroidVisibilityGoneMboundView0AndroidVisibilityVisible);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setSexBackground(this.mboundView0, sex);
            this.mboundView1.setVisibility(mboundView0AndroidVisibilityGoneMboundView0AndroidVisibilityVisible);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.setSexImage(this.mboundView1, sex);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setAge("25") alone sets 0x1, which matches 0x5 but not 0x6. Only the
            // TextView becomes VISIBLE and ageConvert receives "25".
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityGoneMboundView2AndroidVisibilityVisible);
            com.gardevel.android_beichoo.adapter2.BindingAdapters.ageConvert(this.mboundView2, age);
        }
    }
    public static SexAgeTagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SexAgeTagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SexAgeTagBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.sex_age_tag, root, attachToRoot, bindingComponent);
    }
    public static SexAgeTagBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SexAgeTagBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.sex_age_tag, null, false), bindingComponent);
    }
    public static SexAgeTagBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SexAgeTagBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag for a view that does not carry this
        // layout's marker tag.
        if (!"layout/sex_age_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SexAgeTagBinding(bindingComponent, view);
    }
}
