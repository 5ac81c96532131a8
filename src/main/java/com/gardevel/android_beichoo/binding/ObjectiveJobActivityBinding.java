/*
 * Connects a screen's three RecyclerViews and a mask overlay to an ObjectiveJobViewModel.
 * setObjective registers the view model in observation slot 0 and marks it dirty, and
 * onFieldChange turns its property changes into dirty bits. executeBindings takes those bits under
 * the lock and updates only the affected views. Bit 0x1 means a new or wholly changed view model,
 * 0x2 property 114, and 0x4 a full invalidation. Adapters, layout managers and the mask's click
 * handler are applied on 0x1 or 0x4, while the mask's visibility is refreshed on any bit.
 */
package com.gardevel.android_beichoo.binding;

import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.viewmodel.ObjectiveJobViewModel;

public class ObjectiveJobActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // linear_layout has no binding, so it fills slot 5 after the five bound views at 0 to 4.
        sViewsWithIds.put(R.id.linear_layout, 5);
    }
    private final android.widget.RelativeLayout outerLayout;
    private final android.widget.RelativeLayout maskLayout;
    /**
     * Created once in executeBindings and re-pointed at each new view model.
     */
    private MaskHideClickListener maskHideListener;
    private ObjectiveJobViewModel objective;

    public ObjectiveJobActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.outerLayout = (android.widget.RelativeLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.maskLayout = (android.widget.RelativeLayout) bindings[2];
        this.maskLayout.setTag(null);
        this.recyclerView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView1.setTag(null);
        this.recyclerView2 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView2.setTag(null);
        this.recyclerView3 = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks tested in executeBindings, so everything is bound
            // again.
            mDirtyFlags = 0x4L;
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
            // 121 is the binding id of the objective variable; other ids return false.
            case 121 :
                setObjective((ObjectiveJobViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setObjective(ObjectiveJobViewModel Objective) {
        // Moves observation slot 0 to the new view model, so property changes on the old one stop
        // reaching onFieldChange.
        updateRegistration(0, Objective);
        this.objective = Objective;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public ObjectiveJobViewModel getObjective() {
        return objective;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObjectiveChange((ObjectiveJobViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onObjectiveChange(ObjectiveJobViewModel Objective, int fieldId) {
        // Field id 0 (all properties changed) is treated like a new view model, and 114 refreshes
        // only the mask visibility; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 114: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int maskVisible = 0;
        BaseRecyclerAdapter objectiveAdapter3 = null;
        LinearLayoutManager objectiveManager2 = null;
        BaseRecyclerAdapter objectiveAdapter2 = null;
        BaseRecyclerAdapter objectiveAdapter1 = null;
        MaskHideClickListener objectiveMaskHideViewnull = null;
        LinearLayoutManager objectiveManager1 = null;
        LinearLayoutManager objectiveManager3 = null;
        ObjectiveJobViewModel objective = this.objective;

        if ((dirtyFlags & 0x7L) != 0) {

                // Adapters, managers and the listener are read again only for a new view model or
                // a full refresh (0x5), never for property 114 alone. With a null objective they
                // all stay null and are applied as null below.
                if ((dirtyFlags & 0x5L) != 0 && objective != null) {

                        objectiveAdapter3 = objective.getAdapter3();
                        objectiveManager2 = objective.getManager2();
                        objectiveAdapter2 = objective.getAdapter2();
                        objectiveAdapter1 = objective.getAdapter1();
                        if (maskHideListener == null) {
                            maskHideListener = new MaskHideClickListener();
                        }
                        objectiveMaskHideViewnull = maskHideListener.setValue(objective);
                        objectiveManager1 = objective.getManager1();
                        objectiveManager3 = objective.getManager3();
                }


                    // Read on every pass. With a null objective maskVisible stays 0, which equals
                    // View.VISIBLE, so the mask shows.
                    if (objective != null) {
                        // read objective.maskVisible
                        maskVisible = objective.getMaskVisible();
                    }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so getMaskVisible is expected to return one
            // of View's visibility constants.
            this.maskLayout.setVisibility(maskVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.maskLayout.setOnClickListener(objectiveMaskHideViewnull);
            // Each RecyclerView gets its adapter and layout manager from the matching getters, 1
            // to 3.
            this.recyclerView1.setAdapter(objectiveAdapter1);
            this.recyclerView1.setLayoutManager(objectiveManager1);
            this.recyclerView2.setLayoutManager(objectiveManager2);
            this.recyclerView2.setAdapter(objectiveAdapter2);
            this.recyclerView3.setLayoutManager(objectiveManager3);
            this.recyclerView3.setAdapter(objectiveAdapter3);
        }
    }
    /**
     * Forwards a tap on the mask, with the tapped view, to maskHide. setValue returns null for a
     * null view model, so the mask then has no handler and onClick never runs without a value.
     */
    public static class MaskHideClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.ObjectiveJobViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.maskHide(arg0); 
        }
        public MaskHideClickListener setValue(com.gardevel.android_beichoo.viewmodel.ObjectiveJobViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * These views are mapped for callers; only the RecyclerViews' adapters and managers are
     * written by the bindings.
     */
    public final android.widget.LinearLayout contentLayout;
    public final android.support.v7.widget.RecyclerView recyclerView1;
    public final android.support.v7.widget.RecyclerView recyclerView2;
    public final android.support.v7.widget.RecyclerView recyclerView3;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ObjectiveJobActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveJobActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ObjectiveJobActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_job_activity, root, attachToRoot, bindingComponent);
    }
    public static ObjectiveJobActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveJobActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root's tag and binds
        // it.
        return bind(inflater.inflate(R.layout.objective_job_activity, null, false), bindingComponent);
    }
    public static ObjectiveJobActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveJobActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/objective_job_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveJobActivityBinding(bindingComponent, view);
    }
}
