/*
 * Binds fragment_message to an ImLoginViewModel called guide. Setting guide through setGuide, or
 * setVariable with id 68, moves the change listener to it in observable slot 0 and marks bit 0x1.
 * Change events then arrive through onGuideChange and mark 0x1 or 0x2, and invalidateAll marks
 * 0x4. executeBindings reads and clears those bits under the lock, then reads guide once. It makes
 * each view write only when its mask matches, so a change to property 83 alone refreshes the panel
 * but leaves the list untouched.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.RecentChatAdapter;

/**
 * Binds fragment_message. The recycler view takes its adapter and layout manager from guide, and
 * noMessageLayout is hidden when guide.getIgnore() is true.
 */
public class MessageFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at index 3; the root, list and panel fill indexes 0 to 2
        // from their layout tags.
        sViewsWithIds.put(R.id.imageView2, 3);
    }
    public final ImageView noMessageIcon;
    private final LinearLayout rootLayout;
    private final LinearLayout noMessageLayout;
    public final RecyclerView recyclerView;
    private com.gardevel.android_beichoo.viewmodel.ImLoginViewModel guide;
    /**
     * Bit 0x1 means guide was replaced or fully changed, 0x2 that property id 83 changed, and 0x4
     * a full invalidation. Starting at -1 forces the first pass.
     */
    private long mDirtyFlags = -1;

    public MessageFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noMessageIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noMessageLayout = (LinearLayout) bindings[2];
        this.noMessageLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. 0x4 lies inside both masks in
                // executeBindings, so the next pass still writes every bound view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 68 :
                setGuide((com.gardevel.android_beichoo.viewmodel.ImLoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setGuide(com.gardevel.android_beichoo.viewmodel.ImLoginViewModel Guide) {
        // Moves the listener to the new guide. With null, the listener is removed, and the next
        // pass clears the adapter and layout manager and shows noMessageLayout.
        updateRegistration(0, Guide);
        this.guide = Guide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of variable 68. The rebind is only requested, so
        // the views change on the next pass, not here.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.ImLoginViewModel getGuide() {
        return guide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGuideChange((com.gardevel.android_beichoo.viewmodel.ImLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onGuideChange(com.gardevel.android_beichoo.viewmodel.ImLoginViewModel Guide, int fieldId) {
        switch (fieldId) {
            // 0: all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Only property id 83 has its own bit; any other nonzero field id returns false and
            // schedules no rebind.
            case 83: {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When guide is null these defaults stand: a null adapter and layout manager, and ignore
        // false, which leaves the panel visible.
        RecentChatAdapter guideMessageAdapter = null;
        int guideIgnoreViewGONEViewVISIBLE = 0;
        android.support.v7.widget.RecyclerView.LayoutManager guideLayoutManager = null;
        com.gardevel.android_beichoo.viewmodel.ImLoginViewModel guide = this.guide;
        boolean guideIgnore = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // The adapter and layout manager are read as public fields, while ignore goes
                // through getIgnore. Both reads run even when only 0x2 is set, but the adapter and
                // layout manager are applied only under the 0x5 mask.
                if (guide != null) {
                    // read guide.messageAdapter
                    guideMessageAdapter = guide.messageAdapter;
                    // read guide.layoutManager
                    guideLayoutManager = guide.layoutManager;
                }
                if (guide != null) {
                    // read guide.ignore
                    guideIgnore = guide.getIgnore();
                }
            // Branch bits 0x10 and 0x8 go into the local copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(guideIgnore) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read guide.ignore ? View.GONE : View.VISIBLE
                guideIgnoreViewGONEViewVISIBLE = ((guideIgnore) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.noMessageLayout.setVisibility(guideIgnoreViewGONEViewVISIBLE);
        }
        // Worked case: a property-83 event sets only 0x2, and 0x2 & 0x5 is 0, so the adapter and
        // layout manager keep their current values. Bit 0x1 or 0x4 passes the mask, and both are
        // reassigned, to null if guide is null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerView.setAdapter(guideMessageAdapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same guide snapshot as the adapter above, so the two always come from one
            // guide.
            this.recyclerView.setLayoutManager(guideLayoutManager);
        }
    }
    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MessageFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    public static MessageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MessageFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }
    public static MessageFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or one with a null tag,
        // throws before a binding is made.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageFragmentBinding(bindingComponent, view);
    }
}
