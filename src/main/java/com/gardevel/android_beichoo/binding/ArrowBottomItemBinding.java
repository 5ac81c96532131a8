/*
 * Binds one FilterOption to a row with a title text and a check image. The title text comes from
 * the option's title, and its checked flag picks both the title colour and whether the check image
 * is shown. Setters and observed property changes only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose bits are set. Instances come from the static inflate and bind factories,
 * which need the root view to carry this layout's tag.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.jobdetail.FilterOption;

public class ArrowBottomItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The option being shown. It is registered as observed slot 0, so its property changes arrive
     * through onFieldChange.
     */
    private FilterOption recruitmentBottom;
    /**
     * Bits of pending work: 0x1 option replaced, 0x2 title changed, 0x4 checked changed, 0x8 full
     * rebind. It starts with every bit set, and the constructor narrows it to 0x8 through
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final ImageView checkImage;

    public ArrowBottomItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument tells the base class that this binding observes exactly one object,
        // the option in slot 0.
        super(bindingComponent, root, 1);
        // Collects the three bound views in layout order, root first. Clearing each tag afterwards
        // removes the binding marker the layout placed on that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.checkImage = (ImageView) bindings[2];
        this.checkImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x8 bit. Every mask in executeBindings includes 0x8, so both the title and the
     * check state are recomputed.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than this binding's one variable, so the caller can tell the
     * value was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 138 :
                setRecruitmentBottom((FilterOption) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Moves the observer for slot 0 onto the new option before storing it. It then marks 0x1,
     * which makes both the title and the check state recompute on the next pass.
     */
    public void setRecruitmentBottom(FilterOption RecruitmentBottom) {
        updateRegistration(0, RecruitmentBottom);
        this.recruitmentBottom = RecruitmentBottom;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public FilterOption getRecruitmentBottom() {
        return recruitmentBottom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecruitmentBottomChanged((FilterOption) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id reported by the option to its own dirty bit. An unknown id returns false
     * and leaves the flags untouched, so no rebind follows.
     */
    private boolean onRecruitmentBottomChanged(FilterOption RecruitmentBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 171: {
                // title changed
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 24: {
                // checked changed
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The shared flags are copied and cleared under the lock. A change that arrives while the
        // views are being updated then sets fresh bits and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean checked = null;
        java.lang.String titleJavaLangObjectNull = null;
        int titleTextColor = 0;
        // The field is read once into a local, so the whole pass works on a single option even if
        // the setter runs meanwhile.
        FilterOption recruitmentBottom = this.recruitmentBottom;
        int checkImageVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so the check state is re-read on replacement, on a checked
            // change or on a full rebind, but not on a title-only change. Example: flags 0x2 give
            // 0x2 & 0xd = 0, so colour and visibility keep their previous values.
            if ((dirtyFlags & 0xdL) != 0) {

                if (recruitmentBottom != null) {
                    // read recruitmentBottom.checked
                    checked = recruitmentBottom.getChecked();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (checked != null && checked) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // If checked is null, or no option is bound, the option is shown as unchecked. An
                // unchecked option gets 0x8 (View.GONE), so the mark takes no layout space.
                // A checked option shows its title highlighted and the check mark visible.
                titleTextColor = ((checked != null && checked) ? (DynamicUtil.getColorFromResource(titleText, R.color.three)) : (DynamicUtil.getColorFromResource(titleText, R.color.hint_color)));
                checkImageVisibility = ((checked != null && checked) ? (0x0) : (0x8));
            }
            // 0xb is 0x1|0x2|0x8, so the title is re-read unless only the checked flag changed.
            // With a null option the local stays null.
            if ((dirtyFlags & 0xbL) != 0 && recruitmentBottom != null) {
                // read recruitmentBottom.title
                titleJavaLangObjectNull = recruitmentBottom.getTitle();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs even when the option is null, which sets the text to null.
            TextViewBindingAdapter.setText(this.titleText, titleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Colour and visibility are written under the same mask because both are derived from
            // the same checked value.
            this.titleText.setTextColor(titleTextColor);
            this.checkImage.setVisibility(checkImageVisibility);
        }
    }

    /**
     * The parent is used only for layout parameters unless attachToRoot is true. DataBindingUtil
     * creates the binding class registered for this layout.
     */
    public static ArrowBottomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArrowBottomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ArrowBottomItemBinding) DataBindingUtil.inflate(inflater, R.layout.arrow_bottom_item, root, attachToRoot, bindingComponent);
    }

    public static ArrowBottomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then hands the view to bind, which checks its tag.
     */
    public static ArrowBottomItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.arrow_bottom_item, null, false), bindingComponent);
    }

    public static ArrowBottomItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout marks its root view with this tag. Any other view, or one without the tag, is
     * rejected with a RuntimeException before construction.
     */
    public static ArrowBottomItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/arrow_bottom_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrowBottomItemBinding(bindingComponent, view);
    }
}
