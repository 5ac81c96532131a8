/*
 * Fills a two-line item from an IntentionsBean: titleText gets the function, and detailText gets
 * the salary and location joined by a comma. setIntention stores the bean, sets a dirty bit and
 * asks for a rebind, and executeBindings then reads the bean and writes both texts. The bean is
 * not observed, so edits made inside it after binding appear only after setIntention or
 * invalidateAll runs again.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;

public class ObjectiveItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // icon_next1 has an id but no binding, so it takes the last of the four slots; the root,
        // title and detail are the bound views at 0 to 2.
        sViewsWithIds.put(R.id.icon_next1, 3);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView titleText;
    private IntentionsBean intention;

    public ObjectiveItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.nextIcon = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings matches it.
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
            // 92 is the binding id of the intention variable; other ids return false.
            case 92 :
                setIntention((IntentionsBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setIntention(IntentionsBean intention) {
        // There is no updateRegistration here, so the bean is read only when a rebind runs.
        this.intention = intention;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public IntentionsBean getIntention() {
        return intention;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change made during the pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String functionIntention = null;
        java.lang.String intentionSalary = null;
        java.lang.String titleTextJavaLangStringFunctionEmpty = null;
        java.lang.String intentionLocation = null;
        java.lang.String salaryAndLocation = null;
        java.lang.String detailTextJavaLangStringSalaryEmptyEmptyIntentionLocation = null;
        boolean functionIntentionEmpty = false;
        boolean intentionSalaryEmpty = false;
        IntentionsBean intention = this.intention;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null intention leaves function and salary null.
                if (intention != null) {
                    // read intention.function
                    functionIntention = intention.getFunction();
                    // read intention.salary
                    intentionSalary = intention.getSalary();
                }

                // both checks compare contents with the "" literal
                functionIntentionEmpty = "".equals(functionIntention);
                intentionSalaryEmpty = "".equals(intentionSalary);
            // Local bits record the outcomes: 0x20 or 0x10 for an empty or non-empty function, and
            // 0x8 or 0x4 for an empty or non-empty salary. Only 0x4 is read later.
            if((dirtyFlags & 0x3L) != 0) {
                if(functionIntentionEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(intentionSalaryEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Location is read and joined only when the salary is not empty. Example: salary "5k" and
        // location "Lyon" give "5k,Lyon".
        if ((dirtyFlags & 0x4L) != 0) {

                if (intention != null) {
                    // read intention.location
                    intentionLocation = intention.getLocation();
                }

                // read salary + "," + intention.location
                salaryAndLocation = intentionSalary + "," + intentionLocation;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // An empty function yields "" and any other value is passed through unchanged; an
                // empty salary blanks the whole detail line, location included.
                titleTextJavaLangStringFunctionEmpty = ((functionIntentionEmpty) ? ("") : (functionIntention));
                detailTextJavaLangStringSalaryEmptyEmptyIntentionLocation = ((intentionSalaryEmpty) ? ("") : (salaryAndLocation));

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextJavaLangStringSalaryEmptyEmptyIntentionLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringFunctionEmpty);
        }
    }
    public final android.widget.TextView detailText;
    /**
     * nextIcon is mapped but never written by the bindings.
     */
    public final android.widget.ImageView nextIcon;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ObjectiveItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ObjectiveItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_item, root, attachToRoot, bindingComponent);
    }
    public static ObjectiveItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root's tag and binds
        // it.
        return bind(inflater.inflate(R.layout.objective_item, null, false), bindingComponent);
    }
    public static ObjectiveItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other view throws.
        if (!"layout/objective_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveItemBinding(bindingComponent, view);
    }
}
