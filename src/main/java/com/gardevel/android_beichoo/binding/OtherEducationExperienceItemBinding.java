/*
 * Binds one EducationBean to a row of four TextViews: a period range, the university, a major
 * label and the major text. setEducation stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the period list, university and major together and writes all
 * four views in one pass. The bean is not observed, so edits inside it appear only after
 * setEducation is called again or the binding is invalidated.
 */
package com.gardevel.android_beichoo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;

import java.util.List;

/**
 * Holds no observed fields, so the dirty bits change only through setEducation and invalidateAll.
 */
public class OtherEducationExperienceItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no includes and no views referenced by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView periodText;
    /**
     * Public, like periodText, so callers can reach these views directly. The major views and root
     * stay private.
     */
    public final android.widget.TextView universityText;
    private final android.widget.TextView majorLabel;
    private final android.widget.TextView majorText;
    private final android.widget.LinearLayout root;
    // variables
    private EducationBean education;

    // runtime flags
    private long dirtyFlags = -1L;

    /**
     * mapBindings expects 5 tagged views, in this index order: 0 is the root, 1 the period, 2 the
     * university, 3 the major label and 4 the major text. Each tag is cleared after capture, and
     * invalidateAll schedules the first bind.
     */
    public OtherEducationExperienceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.majorLabel = (android.widget.TextView) bindings[3];
        this.majorLabel.setTag(null);
        this.majorText = (android.widget.TextView) bindings[4];
        this.majorText.setTag(null);
        this.periodText = (android.widget.TextView) bindings[1];
        this.periodText.setTag(null);
        this.universityText = (android.widget.TextView) bindings[2];
        this.universityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit and lies inside the 0x3 mask used by executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the education id is handled. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 49: // education
                setEducation((EducationBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 must be set before requestRebind so the next pass gets past the 0x3 check.
     */
    public void setEducation(EducationBean Education) {
        this.education = Education;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public EducationBean getEducation() {
        return education;
    }

    /**
     * Always false because no fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock, then writes the views outside it. A setter that
     * runs meanwhile triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field education
        EducationBean education = this.education;
        List<String> educationPeriod = null;
        java.lang.String EducationMajor = null;
        java.lang.String periodStart = null;
        java.lang.String periodEnd = null;
        java.lang.String periodRange = null;
        java.lang.String EducationUniversity = null;
        boolean majorMissing = true;
        int majorLabelVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves the period, university and major null. The period then shows the
            // text null-null, the other texts are cleared and the label is hidden.
            if (education != null) {
                // read education.period
                educationPeriod = education.getPeriod();
                // read education.university
                EducationUniversity = education.getUniversity();
                // read education.major
                EducationMajor = education.getMajor();
            }
            // When the list is present it must hold at least two entries, or get throws
            // IndexOutOfBoundsException. Entries after index 1 are ignored. Example: a period of
            // 2010 and 2014 gives the text 2010-2014.
            if (educationPeriod != null) {
                // read education.period[0]
                periodStart = educationPeriod.get(0);
                // read education.period[1]
                periodEnd = educationPeriod.get(1);
            }
            // read education.major == null
            if (EducationMajor != null) {
                // majorMissing starts true, so the label is hidden unless a non-null major is
                // found.
                majorMissing = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: major Math makes the label VISIBLE and shows Math. A null major makes
                // the label GONE and clears the major text, though the major text view's own
                // visibility is not changed.
                if (majorMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read education.major == null ? View.GONE : View.VISIBLE
            majorLabelVisibility = majorMissing ? View.GONE : View.VISIBLE;
            // read (education.period[0] + "-") + education.period[1]
            periodRange = (periodStart + "-") + periodEnd;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are written only when a bit in 0x3 was pending, so with flags at 0 the
            // previous text and visibility are kept.
            this.majorLabel.setVisibility(majorLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.majorText, EducationMajor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, periodRange);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.universityText, EducationUniversity);
        }
    }

    public static OtherEducationExperienceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil mapping this layout to this class.
     */
    public static OtherEducationExperienceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (OtherEducationExperienceItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.other_educationexperience_item, parent, attachToParent, bindingComponent);
    }

    public static OtherEducationExperienceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, then bind checks the root tag.
     */
    public static OtherEducationExperienceItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.other_educationexperience_item, null, false), bindingComponent);
    }

    public static OtherEducationExperienceItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's root tag, which keeps the five
     * expected views in place for the constructor's casts.
     */
    public static OtherEducationExperienceItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/other_educationexperience_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherEducationExperienceItemBinding(bindingComponent, view);
    }
}
