/*
 * Keeps one list item's views in step with an IntentionViewModel through the Android data binding
 * library. setItem, or a property change on the registered view model, sets dirty bits and asks
 * for a rebind. executeBindings then takes and clears those bits under the object's lock and
 * rewrites only the views whose bits are set. The five nested listener classes are created once
 * per binding and re-pointed at the current item on each rebind, so taps on the rows reach the
 * view model's methods. The static inflate and bind methods create the binding from the
 * objective_item_activity layout.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.viewmodel.IntentionViewModel;

/**
 * Binds one IntentionViewModel to an item layout: four texts, five click targets and the
 * visibility of deleteRow. Dirty bits: 0x1 item replaced or all its properties changed, 0x2
 * property 94, 0x4 property 87, 0x8 property 177, 0x10 full invalidation.
 */
public class ObjectiveItemActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get their slots from this map, at
        // indices 11 to 16, after the bound views at 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_function, 11);
        sViewsWithIds.put(R.id.icon1, 12);
        sViewsWithIds.put(R.id.tv_key, 13);
        sViewsWithIds.put(R.id.icon2, 14);
        sViewsWithIds.put(R.id.icon3, 15);
        sViewsWithIds.put(R.id.icon4, 16);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout functionLayout;
    private final android.widget.Button delButton;
    private final android.widget.TextView functionText;
    private final android.widget.RelativeLayout industryLayout;
    private final android.widget.TextView industryText;
    private final android.widget.RelativeLayout cityLayout;
    private final android.widget.TextView cityText;
    private final android.widget.RelativeLayout salaryLayout;
    private final android.widget.TextView salaryText;
    private final android.widget.RelativeLayout deleteRow;
    /**
     * Each listener object is created in executeBindings the first time a non-null item is bound
     * and is then kept for the life of the binding; later rebinds only change which view model it
     * calls.
     */
    private FunctionClickListener functionListener;
    private SalaryClickListener salaryListener;
    private IndustryClickListener industryListener;
    private DeleteObjectiveClickListener deleteListener;
    private ToCityClickListener cityListener;
    /**
     * The current view model, also observed through registration slot 0, so its property changes
     * reach onFieldChange.
     */
    private IntentionViewModel item;

    public ObjectiveItemActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setItem uses for the item.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and fills 17 slots: views carrying binding tags land
        // at 0 to 10 and the id-only views at 11 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.icon1Image = (android.widget.ImageView) bindings[12];
        this.icon2Image = (android.widget.ImageView) bindings[14];
        this.icon3Image = (android.widget.ImageView) bindings[15];
        this.icon4Image = (android.widget.ImageView) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it is mapped; the six views found through
        // sViewsWithIds (icons and labels) are not touched.
        this.rootLayout.setTag(null);
        this.functionLayout = (android.widget.RelativeLayout) bindings[1];
        this.functionLayout.setTag(null);
        this.delButton = (android.widget.Button) bindings[10];
        this.delButton.setTag(null);
        this.functionText = (android.widget.TextView) bindings[2];
        this.functionText.setTag(null);
        this.industryLayout = (android.widget.RelativeLayout) bindings[3];
        this.industryLayout.setTag(null);
        this.industryText = (android.widget.TextView) bindings[4];
        this.industryText.setTag(null);
        this.cityLayout = (android.widget.RelativeLayout) bindings[5];
        this.cityLayout.setTag(null);
        this.cityText = (android.widget.TextView) bindings[6];
        this.cityText.setTag(null);
        this.salaryLayout = (android.widget.RelativeLayout) bindings[7];
        this.salaryLayout.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[8];
        this.salaryText.setTag(null);
        this.deleteRow = (android.widget.RelativeLayout) bindings[9];
        this.deleteRow.setTag(null);
        this.functionLabel = (android.widget.TextView) bindings[11];
        this.keyLabel = (android.widget.TextView) bindings[13];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This makes the first executeBindings fill every view, even before setItem is called.
        // With no item, the texts end up null and deleteRow stays visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags: 0x10 alone matches every mask tested in
            // executeBindings, so all views are refreshed.
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes can fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including before the first rebind has run.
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
            // 95 is the binding id of the item variable; any other id is refused with false, so a
            // generic caller knows the value was not applied.
            case 95 :
                setItem((IntentionViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(IntentionViewModel Item) {
        // Moves observation slot 0 to the new item, so property changes on the old item no longer
        // reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // 0x1 is part of every item mask, so the next pass refreshes the texts, the listeners
            // and deleteRow.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding learn that its item variable changed.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public IntentionViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onItemChange((IntentionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(IntentionViewModel Item, int fieldId) {
        // Each property id sets its own bit so that a change refreshes only the views that read
        // it: 87 drives industryText, 94 the three intentionsBean texts and 177 the deleteRow
        // visibility. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 177: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangStringEqualsTypeSearch = false;
        java.lang.String salaryIntentionsBean = null;
        boolean javaLangStringEqualsTypeAdd = false;
        java.lang.String functionIntentionsBean = null;
        IntentionsBean itemIntentionsBean = null;
        java.lang.String itemIndustry = null;
        int IntegerTypeVISIBLETypeGONE = 0;
        FunctionClickListener itemFunctionFunnnull = null;
        ToCityClickListener itemToCityCityClnull = null;
        java.lang.String itemType = null;
        IndustryClickListener itemIndustryIndunull = null;
        DeleteObjectiveClickListener itemDelObjectiveObjecnull = null;
        java.lang.String locationIntentionsBean = null;
        SalaryClickListener itemPickSalarySalanull = null;
        IntentionViewModel item = this.item;

        // 0x1f covers bits 0x1 through 0x10, so this block runs on any pending change; each inner
        // mask pairs one property bit with 0x1 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x1|0x4|0x10. Example: with dirty bits 0x4 (property 87), only this read and
            // the industryText write below run.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (item != null) {
                        // read item.industry
                        itemIndustry = item.getIndustry();
                    }
            }
            if (((dirtyFlags & 0x11L) != 0)) {


                    // A null item leaves all five listener locals null, so the views below lose
                    // their click handlers.
                    if (item != null) {
                        // Each listener is built once and then reused; setValue only re-points it
                        // at the current item.
                        if (functionListener == null) {
                            functionListener = new FunctionClickListener();
                        }
                        itemFunctionFunnnull = functionListener.setValue(item);
                        if (salaryListener == null) {
                            salaryListener = new SalaryClickListener();
                        }
                        itemPickSalarySalanull = salaryListener.setValue(item);
                        if (industryListener == null) {
                            industryListener = new IndustryClickListener();
                        }
                        itemIndustryIndunull = industryListener.setValue(item);
                        if (deleteListener == null) {
                            deleteListener = new DeleteObjectiveClickListener();
                        }
                        itemDelObjectiveObjecnull = deleteListener.setValue(item);
                        if (cityListener == null) {
                            cityListener = new ToCityClickListener();
                        }
                        itemToCityCityClnull = cityListener.setValue(item);
                    }
            }
            // 0x19 pairs property 177 with the item bit and the full-refresh bit; the type it
            // reads decides whether deleteRow is shown.
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (item != null) {
                        // read item.type
                        itemType = item.getType();
                    }


                    if (itemType != null) {
                        // read item.type.equals("search")
                        javaLangStringEqualsTypeSearch = itemType.equals("search");
                    }
                // The search outcome is recorded as local bits: 0x20 marks a type that is not
                // "search" and gates the "add" test below, while 0x40 is not read again in this
                // pass.
                if((dirtyFlags & 0x19L) != 0) {
                    if(javaLangStringEqualsTypeSearch) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x13 adds property 94: the bean is read again and its salary, function and location
            // are taken together, and a null bean leaves all three null.
            if (((dirtyFlags & 0x13L) != 0)) {
                    if (item != null) {
                        // read item.intentionsBean
                        itemIntentionsBean = item.getIntentionsBean();
                    }


                    if (itemIntentionsBean != null) {
                        // read item.intentionsBean.salary
                        salaryIntentionsBean = itemIntentionsBean.getSalary();
                        // read item.intentionsBean.function
                        functionIntentionsBean = itemIntentionsBean.getFunction();
                        // read item.intentionsBean.location
                        locationIntentionsBean = itemIntentionsBean.getLocation();
                    }
            }
        }

        // "add" is tested only when type is not "search". A null type leaves both checks false, so
        // deleteRow stays visible.
        if ((dirtyFlags & 0x20L) != 0) {

                if (itemType != null) {
                    // read item.type.equals("add")
                    javaLangStringEqualsTypeAdd = itemType.equals("add");
                }
        }

        // A "search" type is folded into the add flag, so one boolean decides the visibility.
        // Example: "search" gives GONE, "add" gives GONE, and any other text gives VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

                if (javaLangStringEqualsTypeSearch) {
                    javaLangStringEqualsTypeAdd = true;
                }
            // Local bits 0x100 and 0x80 mark hidden and shown; nothing later in this pass reads
            // them.
            if((dirtyFlags & 0x19L) != 0) {
                if(javaLangStringEqualsTypeAdd) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // hidden when item.type is "search" or "add"
                IntegerTypeVISIBLETypeGONE = ((javaLangStringEqualsTypeAdd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Passing null removes a view's click handler, which is what happens when item is
            // null.
            this.functionLayout.setOnClickListener(itemFunctionFunnnull);
            this.delButton.setOnClickListener(itemDelObjectiveObjecnull);
            this.industryLayout.setOnClickListener(itemIndustryIndunull);
            this.cityLayout.setOnClickListener(itemToCityCityClnull);
            this.salaryLayout.setOnClickListener(itemPickSalarySalanull);
        }
        // industryText is set in its own block below because industry comes from the item itself
        // rather than from the bean and has its own dirty bit.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.functionText, functionIntentionsBean);
            // cityText shows the bean's location.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, locationIntentionsBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, salaryIntentionsBean);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, itemIndustry);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The value was computed above under the same 0x19 mask, so it is always fresh when
            // written.
            this.deleteRow.setVisibility(IntegerTypeVISIBLETypeGONE);
        }
    }
    /**
     * Forwards a tap on functionLayout, with the tapped view, to the item's toFunction.
     * executeBindings calls setValue only with a non-null item, so value is set whenever this
     * listener is attached.
     */
    public static class FunctionClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.IntentionViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toFunction(arg0); 
        }
        /**
         * Returns itself only for a non-null value, so the result can be passed straight to
         * setOnClickListener.
         */
        public FunctionClickListener setValue(com.gardevel.android_beichoo.viewmodel.IntentionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as FunctionClickListener, forwarding salaryLayout taps to pickSalary.
     */
    public static class SalaryClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.IntentionViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickSalary(arg0); 
        }
        public SalaryClickListener setValue(com.gardevel.android_beichoo.viewmodel.IntentionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding industryLayout taps to toIndustry.
     */
    public static class IndustryClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.IntentionViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toIndustry(arg0); 
        }
        public IndustryClickListener setValue(com.gardevel.android_beichoo.viewmodel.IntentionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding delButton taps to delObjective.
     */
    public static class DeleteObjectiveClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.IntentionViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delObjective(arg0); 
        }
        public DeleteObjectiveClickListener setValue(com.gardevel.android_beichoo.viewmodel.IntentionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding cityLayout taps to toCity.
     */
    public static class ToCityClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.IntentionViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCity(arg0); 
        }
        public ToCityClickListener setValue(com.gardevel.android_beichoo.viewmodel.IntentionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * These views are found through sViewsWithIds; the bindings never write to them, so only
     * callers change them.
     */
    public final android.widget.TextView functionLabel;
    public final android.widget.TextView keyLabel;
    public final android.widget.ImageView icon1Image;
    public final android.widget.ImageView icon2Image;
    public final android.widget.ImageView icon3Image;
    public final android.widget.ImageView icon4Image;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ObjectiveItemActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveItemActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding made for objective_item_activity, which is why the
        // cast holds.
        return (ObjectiveItemActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.objective_item_activity, root, attachToRoot, bindingComponent);
    }
    public static ObjectiveItemActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveItemActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root's tag and binds
        // it.
        return bind(inflater.inflate(R.layout.objective_item_activity, null, false), bindingComponent);
    }
    public static ObjectiveItemActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ObjectiveItemActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view, including a root
        // from a different layout, throws.
        if (!"layout/objective_item_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ObjectiveItemActivityBinding(bindingComponent, view);
    }
}
