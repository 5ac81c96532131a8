/*
 * Holds the views of the purpose_profession_activity layout, which has no binding expressions. The
 * constructor locates the root and the TagFlowLayout, and executeBindings only clears the dirty
 * flags. setVariable accepts the purposeProfession id but stores nothing; the setter does nothing
 * and the getter returns null. Filling the TagFlowLayout is left to callers through the public
 * field.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.tagflowlayout.TagFlowLayout;
import com.gardevel.android_beichoo.viewmodel.IndustryFilterHelper;

@SuppressWarnings("unchecked")
public class PurposeProfessionActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 holds the TagFlowLayout, found by id because no expression refers to it.
        viewsWithIds.put(R.id.optional_profession, 1);
    }
    // views
    private final LinearLayout rootLayout  ;
    public final TagFlowLayout tagFlowLayout  ;
    // variables
    private long mDirtyFlags = -1L;

    public PurposeProfessionActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so onFieldChange receives no callbacks and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagFlowLayout = (TagFlowLayout) bindings[1];
        setRootTag(root);
        // Still schedules one rebind; that pass only resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
            // Returns true, so the id counts as a known variable, but the value is discarded.
            case 135 : // variable id of purposeProfession, accepted but not bound
                break;
            default: 
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setPurposeProfession(IndustryFilterHelper purposeProfession) {
        // not used, ignore
    }
    public IndustryFilterHelper getPurposeProfession() {
        // Always null, whatever was passed to the setter before.
        return null;
    }


    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With no expressions to evaluate, clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static PurposeProfessionActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PurposeProfessionActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PurposeProfessionActivityBinding)DataBindingUtil.<PurposeProfessionActivityBinding>inflate(inflater, com.gardevel.android_beichoo.R.layout.purpose_profession_activity, root, attachToRoot, bindingComponent);
    }
    public static PurposeProfessionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PurposeProfessionActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.purpose_profession_activity, null, false), bindingComponent);
    }
    public static PurposeProfessionActivityBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PurposeProfessionActivityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/purpose_profession_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PurposeProfessionActivityBinding(bindingComponent, view);
    }

}
