/*
 * Holds the views of a recent-visitors screen: a pull-to-refresh list and a layout for the case
 * with no guests. Both are found by id and exposed as public fields for the caller to fill and
 * show or hide, and no model value is written to any view. A GuestListViewModel can be observed in
 * slot 0, and its whole-model change sets a dirty bit. executeBindings only takes and clears the
 * flags.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.GuestListViewModel;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class RecentVisitorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits, guarded by this object's monitor: 0x1 means the model changed and 0x2
     * means redraw everything.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout noGuestLayout;
    public final PullToRefreshRecyclerView recentVisitorList;
    private final LinearLayout rootLayout;

    static {
        // Both views are found by id into slots 1 and 2 of the 3-slot array filled by mapBindings.
        // Only the root in slot 0 has its binding tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pulltorefresh_recent, 1);
        sViewsWithIds.put(R.id.no_guest, 2);
    }

    public RecentVisitorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sBindingComponent, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noGuestLayout = (LinearLayout) bindings[2];
        this.recentVisitorList = (PullToRefreshRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts, including the 0x2 set by invalidateAll in the constructor.
            // A fresh binding therefore reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 185 :
                return true;
        }
        return false;
    }

    public void setVisitor(GuestListViewModel Visitor) {
    }
    public GuestListViewModel getVisitor() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisitorChanged((GuestListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVisitorChanged(GuestListViewModel Visitor, int fieldId) {
        switch (fieldId) {
            // Only field id 0 (a whole-model change) is handled; it sets 0x1 and leads to a
            // rebind. Other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock consumes the pending bits. hasPendingBindings then
        // reports false until the next change or the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static RecentVisitorBinding inflate(LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecentVisitorBinding inflate(LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding for its root. The container
        // supplies layout parameters, and receives the view only when attachToParent is true.
        return (RecentVisitorBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.me_recent_visitor, container, attachToParent, bindingComponent);
    }
    public static RecentVisitorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecentVisitorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then checks the root's tag
        // in bind.
        return bind(inflater.inflate(R.layout.me_recent_visitor, null, false), bindingComponent);
    }
    public static RecentVisitorBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecentVisitorBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other view, including
        // one with no tag, throws a RuntimeException.
        if (!"layout/me_recent_visitor_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new RecentVisitorBinding(bindingComponent, view);
    }
}
