/*
 * Binds the work_city_activity layout to a CitySelectViewModel. setWorkCity stores and observes
 * the view model, and changes set bits in mDirtyFlags that executeBindings applies to the city
 * row, the city name text and the zone list. The zone list takes its adapter and layout manager
 * straight from view model fields, while the city name is an observed property with its own bit.
 * Row clicks reach the view model through a reused ToMapClickListener, and the static inflate and
 * bind methods create instances after checking the root tag.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.customview.FlowLayoutManager;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.viewmodel.CitySelectViewModel;

public class WorkCityActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts DEFAULT_BINDINGS = null;

    /**
     * drawerLayout is the root in slot 0. indexBar, sideBarHintText and workCityList come from the
     * ids in sViewsWithIds and keep their tags.
     */
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final com.gardevel.android_beichoo.IndexBar.widget.IndexBar indexBar;
    /**
     * These private views are filled by executeBindings and are found by their layout tags in
     * slots 1 to 4.
     */
    private final android.widget.LinearLayout backgroundLayout;
    private final android.widget.LinearLayout cityClickRow;
    private final android.widget.TextView cityNameText;
    private final android.support.v7.widget.RecyclerView zoneList;
    public final android.widget.TextView sideBarHintText;
    public final android.support.v7.widget.RecyclerView workCityList;
    // variables
    private CitySelectViewModel workCity;
    // listeners
    private ToMapClickListener toMapListener;

    /**
     * Bit 0x1 is the view model itself, 0x2 is its cityName property, and 0x4 is a full refresh
     * from invalidateAll. The field is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_city_rv, 5);
        sViewsWithIds.put(R.id.indexBar_work_city, 6);
        sViewsWithIds.put(R.id.sideBarHint_tv, 7);
    }

    public WorkCityActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, for the view model.
        super(bindingComponent, root, 1);
        // mapBindings fills 8 slots: tagged views in 0 to 4 and id-mapped views in 5 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, DEFAULT_BINDINGS, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.indexBar = (com.gardevel.android_beichoo.IndexBar.widget.IndexBar) bindings[6];
        this.backgroundLayout = (android.widget.LinearLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.cityClickRow = (android.widget.LinearLayout) bindings[2];
        this.cityClickRow.setTag(null);
        this.cityNameText = (android.widget.TextView) bindings[3];
        this.cityNameText.setTag(null);
        this.zoneList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.zoneList.setTag(null);
        this.sideBarHintText = (android.widget.TextView) bindings[7];
        this.workCityList = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings (0x5 and 0x7), so it forces every view
                // to refresh.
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
            switch(variableId) {
            // 191 is the id setWorkCity also notifies with; other ids return false and change
            // nothing.
            case 191 :
                setWorkCity((CitySelectViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    public void setWorkCity(CitySelectViewModel workCity) {
        // Observes the view model at local field id 0 so cityName notifications arrive through
        // onFieldChange.
        updateRegistration(0, workCity);
        this.workCity = workCity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    public CitySelectViewModel getWorkCity() {
        return workCity;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWorkCityChanged((CitySelectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onWorkCityChanged(CitySelectViewModel WorkCity, int fieldId) {
        switch (fieldId) {
            // Field id 0 (the whole object) sets 0x1, which also reinstalls the adapter, layout
            // manager and listener.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // cityName
            case 25: {
                // For example, a cityName change sets 0x2. Since 0x2 & 0x5 is 0, the adapter and
                // layout manager are left alone, and only cityNameText is rewritten under the 0x7
                // check.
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
        WorkCityActivityBinding.ToMapClickListener workCityToMapListenerWorkCity0 = null;
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives during this pass schedule
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CitySelectViewModel workCity = this.workCity;
        FlowLayoutManager recyclerViewWorkCityWorkCityManager = null;
        BaseRecyclerAdapter<TagCheckItem> recyclerViewWorkCityWorkCityZoneAdapter = null;
        java.lang.String workCityCityName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // flowLayoutManager and zoneAdapter are plain fields with no bit of their own. A new
            // value there is picked up only after setWorkCity or a whole-object notification.
            if ((dirtyFlags & 0x5L) != 0 && workCity != null) {
                recyclerViewWorkCityWorkCityManager = workCity.flowLayoutManager;
                workCityToMapListenerWorkCity0 = (toMapListener == null) ? (toMapListener = new ToMapClickListener()) : toMapListener;
                workCityToMapListenerWorkCity0 = workCityToMapListenerWorkCity0.setValue(workCity);
                recyclerViewWorkCityWorkCityZoneAdapter = workCity.zoneAdapter;
            }
            // cityName is read whenever any bit is set. With a null view model it stays null and
            // the text is cleared.
            if (workCity != null) {
                workCityCityName = workCity.getCityName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model all three values are null, which removes the click listener,
            // the adapter and the layout manager.
            this.cityClickRow.setOnClickListener(workCityToMapListenerWorkCity0);
            this.zoneList.setAdapter(recyclerViewWorkCityWorkCityZoneAdapter);
            this.zoneList.setLayoutManager(recyclerViewWorkCityWorkCityManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameText, workCityCityName);
        }
    }

    public static WorkCityActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkCityActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WorkCityActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.work_city_activity, root, attachToRoot, bindingComponent);
    }
    public static WorkCityActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkCityActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.work_city_activity, null, false), bindingComponent);
    }
    public static WorkCityActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkCityActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/work_city_activity_0. Any other tag, including null,
        // throws RuntimeException.
        if (!"layout/work_city_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkCityActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards city row clicks to toMap. setValue returns null for a null view model, so the row
     * gets no listener at all.
     */
    public static class ToMapClickListener implements android.view.View.OnClickListener{
        private CitySelectViewModel value;
        public ToMapClickListener setValue(CitySelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toMap(arg0);
        }
    }
}
