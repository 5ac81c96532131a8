/*
 * Binds one item of a hot-city list to a TagCheckItem: a TextView shows the item's tag name, and
 * its background is chosen from two drawables by whether the item is checked. Setting the item, or
 * a change notification from it, ORs bits into dirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes a copy of those bits, clears them, and updates only the text
 * or the background whose bits are set. The static inflate and bind methods build instances for
 * the hot_city_list_item layout.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.HotCityAdapter;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;

public class HotCityItemBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-index map for this
     * layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private TagCheckItem hotCity;
    /**
     * Bit meanings are listed in the flag mapping at the end of the class. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x10, and 0x10 is part of every mask
     * in executeBindings, so the first pass fills both text and background.
     */
    private long dirtyFlags = -1L;
    public final TextView tagNameText;
    private final FrameLayout container;

    public HotCityItemBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observable slot; local id 0 is the slot setHotCityName registers the
        // item in.
        super(bindingComponent, view, 1);
        // Two views are mapped: slot 0 is the root FrameLayout and slot 1 the TextView, matching
        // the casts below.
        Object[] views = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        tagNameText = (TextView) views[1];
        tagNameText.setTag(null);
        container = (FrameLayout) views[0];
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so any pending bits are dropped, but nothing is
            // missed because 0x10 alone selects every update in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 78 stores a value; any id without a case returns false so the caller can tell
        // the variable was not taken.
        switch (variableId) {
            case 3:
                break;
            case 78:
                setHotCityName((TagCheckItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(HotCityAdapter adapter) {

    }

    public HotCityAdapter getAdapter() {
        return null;
    }

    public void setHotCityName(TagCheckItem hotCityName) {
        // The observed object in slot 0 is swapped before the field is stored, so later
        // notifications from the new item arrive in onFieldChange with localFieldId 0 and stop
        // coming from the previous one.
        updateRegistration(0, hotCityName);
        this.hotCity = hotCityName;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so a new item refreshes both the text
            // and the background.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public TagCheckItem getHotCityName() {
        return hotCity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHotCityChanged((TagCheckItem) object, fieldId);
        }
        return false;
    }

    /**
     * Maps the item's property ids to bits: 0 (the whole object) to 0x1, 24 to 0x4 and 167 to 0x8.
     * Returning true tells the base class a rebind is needed; any other id returns false and
     * changes nothing.
     */
    private boolean onHotCityChanged(TagCheckItem HotCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 167: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable tagNameTextAndroidBackgroundDrawableFromAndroidDrawableYellow_radian_rectangleAndroidDrawableTransparent_radian_rectangle = null;
        String hotCityTagName = null;
        Boolean hotCitySelected = null;
        TagCheckItem hotCity = this.hotCity;

        synchronized (this) {
            // Copying and clearing happen under the same lock the setters use, so a change
            // arriving during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        // For example, if only the tag name changed, dirtyFlags is 0x8: 0x8 & 0x19 is non-zero so
        // the name is read and written, while 0x8 & 0x15 is 0 so the background is left as it was.
        if (((dirtyFlags & 0x1dL) != 0)) {

            if (((dirtyFlags & 0x19L) != 0)) {

                if (hotCity != null) {
                    hotCityTagName = hotCity.getTagName();
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                // A null item gives a null Boolean; null and false both take the 0x20 branch
                // below.
                hotCitySelected = ((hotCity != null) ? (hotCity.getChecked()) : (null));

                if (((dirtyFlags & 0x15L) != 0)) {
                    if (hotCitySelected != null && hotCitySelected) {
                        // The 0x40 and 0x20 bits only mark which branch was taken in the local
                        // copy, which is discarded when the method returns.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // When the Boolean is null the drawable stays null, so the setBackground call
                // below removes the background.
                if (hotCitySelected != null) {
                    tagNameTextAndroidBackgroundDrawableFromAndroidDrawableYellow_radian_rectangleAndroidDrawableTransparent_radian_rectangle = hotCitySelected.booleanValue() ? android.databinding.DynamicUtil.getDrawableFromResource(tagNameText, R.drawable.yellow_radian_rectangle) : android.databinding.DynamicUtil.getDrawableFromResource(tagNameText, R.drawable.transparent_radian_rectangle);
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.tagNameText, tagNameTextAndroidBackgroundDrawableFromAndroidDrawableYellow_radian_rectangleAndroidDrawableTransparent_radian_rectangle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null item the tag name stays null, so the TextView is given null text.
            TextViewBindingAdapter.setText(this.tagNameText, hotCityTagName);
        }
    }

    public static HotCityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the other overloads do the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HotCityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HotCityItemBinding) DataBindingUtil.inflate(inflater, R.layout.hot_city_list_item,
                root, attachToRoot, bindingComponent);
    }

    public static HotCityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HotCityItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed through bind, so the tag check
        // there still applies.
        return bind(inflater.inflate(R.layout.hot_city_list_item, null, false), bindingComponent);
    }

    public static HotCityItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HotCityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; a view from any other layout throws a
        // RuntimeException instead of being mapped.
        if (!"layout/hot_city_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotCityItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): hotCityName
        flag 2 (0x4L): hotCityName.checked
        flag 3 (0x8L): hotCityName.tagName
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): hotCityName.checked is false
        flag 6 (0x40L): hotCityName.checked is true
    flag mapping end*/
}
