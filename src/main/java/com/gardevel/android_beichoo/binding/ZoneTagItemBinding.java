/*
 * Shows the tag name of one TagCheckItem in a single text view, which is also the layout's root.
 * The name is re-read when the item is replaced, when it reports a change, or when a full rebind
 * is requested. Each of these sets a bit in dirtyFlags, and executeBindings clears the bits under
 * the lock and writes the text once per pass.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;

public class ZoneTagItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Registered as observed slot 0, so its change notifications reach onFieldChange.
     */
    private TagCheckItem zone;
    /**
     * Bit 0x1 means the item was replaced, 0x2 means property 167 was reported, and 0x4 means a
     * full rebind. It starts with all bits set until invalidateAll.
     */
    private long dirtyFlags = -1;
    private final TextView tagText;

    public ZoneTagItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There is only one bound view, and it is the root, so index 0 is the text view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tagText = (TextView) bindings[0];
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 195 :
                setZone((TagCheckItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Moves observation onto the new item before storing it. It then marks 0x1 so the name is read
     * again.
     */
    public void setZone(TagCheckItem Zone) {
        updateRegistration(0, Zone);
        this.zone = Zone;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    public TagCheckItem getZone() {
        return zone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onZoneChanged((TagCheckItem) object, fieldId);
        }
        return false;
    }

    /**
     * Only ids 0 and 167 set a bit and return true. Any other id is ignored and causes no rebind.
     */
    private boolean onZoneChanged(TagCheckItem Zone, int fieldId) {
        switch (fieldId) {
            case 0: {
                // the whole zone changed
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 167: {
                // a single property of the zone changed
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change during the pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String zoneName = null;
        TagCheckItem zone = this.zone;

        // 0x7 covers every bit this class sets, so any pending change re-reads the name. Example:
        // flags 0x2 give 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {

            if (zone != null) {
                // read zone.tagName
                zoneName = zone.getTagName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or a null name passes null here, which sets the text to null.
            TextViewBindingAdapter.setText(this.tagText, zoneName);
        }
    }

    public static ZoneTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding registered for zone_tag_item, and the cast holds only if
     * that is this class.
     */
    public static ZoneTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ZoneTagItemBinding) DataBindingUtil.inflate(inflater, R.layout.zone_tag_item, root, attachToRoot, bindingComponent);
    }

    public static ZoneTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ZoneTagItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zone_tag_item, null, false), bindingComponent);
    }

    public static ZoneTagItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag marks zone_tag_item's root. Any other view is rejected with a RuntimeException
     * before a binding is built.
     */
    public static ZoneTagItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/zone_tag_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZoneTagItemBinding(bindingComponent, view);
    }
}
