/*
 * Keeps the views of a work-experience display screen in step with an ExperienceEditViewModel.
 * setEdit, or setVariable with id 45, stores the model, observes it in slot 0 and sets bit 0x1.
 * Later property changes arrive through onFieldChange and onEditChanged, which turn each property
 * id into its own dirty bit. executeBindings then reads only the properties whose bits are set, or
 * all of them when the model was replaced or everything was invalidated. It pushes those values
 * into text, visibility and click-listener setters. Four small listener classes forward clicks to
 * the model and are reused across passes.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.ExperienceEditViewModel;

public class MyResumeShowWorkBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Created lazily on the first pass that has a model. After that, executeBindings only points
     * each listener at the current model, so a rebind allocates no new listeners.
     */
    private NameClickListener nameListener;
    private PickTimeClickListener pickTimeListener;
    private MajorClickListener majorListener;
    private ExperienceEditViewModel edit;
    private EditResumeClickListener editResumeListener;
    /**
     * Bits: 0x1 model replaced, 0x2 keyName, 0x4 editName, 0x8 endTime, 0x10 startTime, 0x20
     * visibleContent, 0x40 keyContent, 0x80 txtLength, 0x100 info, 0x200 keySecond, 0x400
     * valueSecond, 0x800 visibility, 0x1000 redraw everything. The field is guarded by this
     * object's monitor.
     */
    private long mDirtyFlags = -1L;
    public final ImageView iconTime1;
    public final ImageView iconTime2;
    private final LinearLayout rootLayout;
    private final RelativeLayout nameLayout;
    private final TextView txtLengthText;
    private final RelativeLayout majorLayout;
    private final TextView keySecondText;
    private final TextView valueSecondText;
    private final TextView deleteText;
    private final TextView keyNameText;
    private final TextView editNameText;
    private final RelativeLayout pickTimeLayout;
    private final RelativeLayout contentTitleRow;
    private final TextView keyContentText;
    private final RelativeLayout contentRow;
    public final TextView editResumeText;
    public final TextView toText;
    public final TextView endTimeText;
    public final TextView startTimeText;

    static {
        // Views that have an id but no binding tag get fixed slots 16 to 18 in the 19-slot array
        // filled by mapBindings. Unlike the tagged views, these keep their tags in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_time2, 16);
        sViewsWithIds.put(R.id.to, 17);
        sViewsWithIds.put(R.id.icon_time1, 18);
    }

    public MyResumeShowWorkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, used as local field 0 for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19,
                sBindingComponent, sViewsWithIds);
        this.iconTime1 = (ImageView) bindings[18];
        this.iconTime2 = (ImageView) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[1];
        this.nameLayout.setTag(null);
        this.txtLengthText = (TextView) bindings[10];
        this.txtLengthText.setTag(null);
        this.majorLayout = (RelativeLayout) bindings[12];
        this.majorLayout.setTag(null);
        this.keySecondText = (TextView) bindings[13];
        this.keySecondText.setTag(null);
        this.valueSecondText = (TextView) bindings[14];
        this.valueSecondText.setTag(null);
        this.deleteText = (TextView) bindings[15];
        this.deleteText.setTag(null);
        this.keyNameText = (TextView) bindings[2];
        this.keyNameText.setTag(null);
        this.editNameText = (TextView) bindings[3];
        this.editNameText.setTag(null);
        this.pickTimeLayout = (RelativeLayout) bindings[4];
        this.pickTimeLayout.setTag(null);
        this.contentTitleRow = (RelativeLayout) bindings[7];
        this.contentTitleRow.setTag(null);
        this.keyContentText = (TextView) bindings[8];
        this.keyContentText.setTag(null);
        this.contentRow = (RelativeLayout) bindings[9];
        this.contentRow.setTag(null);
        this.editResumeText = (TextView) bindings[11];
        this.editResumeText.setTag(null);
        this.toText = (TextView) bindings[17];
        this.endTimeText = (TextView) bindings[5];
        this.endTimeText.setTag(null);
        this.startTimeText = (TextView) bindings[6];
        this.startTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4096 is 0x1000, the redraw bit. Every mask in executeBindings includes it, so
                // the first pass after construction sets every bound view.
                mDirtyFlags = 4096;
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
        switch(variableId) {
            case 45 :
                // A value of any other type fails the cast with a ClassCastException. Null passes
                // the cast and clears the model.
                setEdit((ExperienceEditViewModel) variable);
                return true;
        }
        return false;
    }

    public void setEdit(ExperienceEditViewModel Edit) {
        // Moves observation in slot 0 to the new model before it is stored. From then on, only
        // this model's property changes reach onFieldChange.
        updateRegistration(0, Edit);
        this.edit = Edit;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes all
            // texts, visibilities and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public ExperienceEditViewModel getEdit() {
        return edit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot. A true return tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onEditChanged((ExperienceEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onEditChanged(ExperienceEditViewModel Edit, int fieldId) {
        // Maps each observable property id to a single dirty bit, and field id 0 (the whole model)
        // maps to 0x1. Any id not listed returns false and causes no rebind.
        switch (fieldId) {
            case 0: { // whole model
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 48: { // editName
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Example: an endTime change sets 0x8. In executeBindings, 0x8 & 0x1009 is non-zero,
            // so only getEndTime is read and only endTimeText is set. 0x8 & 0x1011 is 0, so
            // startTimeText is left alone.
            case 52: { // endTime
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 88: { // info
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 101: { // keyContent
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 102: { // keyName
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 103: { // keySecond
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 162: { // startTime
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 176: { // txtLength
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 179: { // valueSecond
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 180: { // visibility
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 182: { // visibleContent
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes reported during this pass set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null and 0. With a null model, every refreshed text is cleared and
        // every refreshed visibility becomes 0, which is View.VISIBLE.
        int visibilityEditViewVisibility = 0;
        java.lang.String txtLengthEditView = null;
        int visibilityEditViewInt = 0;
        java.lang.String endTimeEditViewEndTime = null;
        java.lang.String keyNameEditView = null;
        java.lang.String value_secondEditView = null;
        java.lang.String keySecondEditView = null;
        java.lang.String infoEditView = null;
        java.lang.String startTimeEditViewStartTime = null;
        java.lang.String editNameEditView = null;
        java.lang.String keyContentEditView = null;
        NameClickListener nameEditViewInEditClassEditNameandroidDatabindingBindingComponent = null;
        MajorClickListener majorLayoutInEditClassEditMajorandroidDatabindingBindingComponent = null;
        EditResumeClickListener editResumeTextInEditClassEditResumeandroidDatabindingBindingComponent = null;
        PickTimeClickListener pickTimeLayoutInEditClassEditPickTimeandroidDatabindingBindingComponent = null;
        ExperienceEditViewModel edit = this.edit;

        // 0x1fff covers all thirteen bits. Each inner mask is one property bit plus 0x1 and
        // 0x1000, so a property is read only when it changed, the model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if (((dirtyFlags & 0x1101L) != 0)) {

                    if (edit != null) {
                        // read edit.info
                        infoEditView = edit.getInfo();
                    }
            }
            // The listeners depend only on which model is set, so only bits 0x1 and 0x1000 rebind
            // them. Property changes never touch them.
            if (((dirtyFlags & 0x1001L) != 0)) {

                    // With a non-null model, setValue returns the listener itself. With a null
                    // model, these locals stay null and the setters below remove all four click
                    // handlers.
                    if (edit != null) {
                        // read (edit)::editResume
                        editResumeTextInEditClassEditResumeandroidDatabindingBindingComponent = (((editResumeListener == null) ? (editResumeListener = new EditResumeClickListener()) : editResumeListener).setValue(edit));
                        // read (edit)::name
                        nameEditViewInEditClassEditNameandroidDatabindingBindingComponent = (((nameListener == null) ? (nameListener = new NameClickListener()) : nameListener).setValue(edit));
                        // read (edit)::pickTime
                        pickTimeLayoutInEditClassEditPickTimeandroidDatabindingBindingComponent = (((pickTimeListener == null) ? (pickTimeListener = new PickTimeClickListener()) : pickTimeListener).setValue(edit));
                        // read (edit)::major
                        majorLayoutInEditClassEditMajorandroidDatabindingBindingComponent = (((majorListener == null) ? (majorListener = new MajorClickListener()) : majorListener).setValue(edit));
                    }
            }
            if (((dirtyFlags & 0x1801L) != 0)) {

                    if (edit != null) {
                        // read edit.visibility
                        visibilityEditViewVisibility = edit.getVisibility();
                    }
            }
            // One visibleContent value drives two rows, so the content title row and the content
            // row are always shown or hidden together.
            if (((dirtyFlags & 0x1021L) != 0)) {

                    if (edit != null) {
                        // read edit.visibleContent
                        visibilityEditViewInt = edit.getVisibleContent();
                    }
            }
            if (((dirtyFlags & 0x1011L) != 0)) {

                    if (edit != null) {
                        // read edit.startTime
                        startTimeEditViewStartTime = edit.getStartTime();
                    }
            }
            if (((dirtyFlags & 0x1081L) != 0)) {

                    if (edit != null) {
                        // read edit.txtLength
                        txtLengthEditView = edit.getTxtLength();
                    }
            }
            if (((dirtyFlags & 0x1005L) != 0)) {

                    if (edit != null) {
                        // read edit.editName
                        editNameEditView = edit.getEditName();
                    }
            }
            if (((dirtyFlags & 0x1041L) != 0)) {

                    if (edit != null) {
                        // read edit.keyContent
                        keyContentEditView = edit.getKeyContent();
                    }
            }
            if (((dirtyFlags & 0x1401L) != 0)) {

                    if (edit != null) {
                        // read edit.valueSecond
                        value_secondEditView = edit.getValueSecond();
                    }
            }
            if (((dirtyFlags & 0x1003L) != 0)) {

                    if (edit != null) {
                        // read edit.keyName
                        keyNameEditView = edit.getKeyName();
                    }
            }
            if (((dirtyFlags & 0x1201L) != 0)) {

                    if (edit != null) {
                        // read edit.keySecond
                        keySecondEditView = edit.getKeySecond();
                    }
            }
            if (((dirtyFlags & 0x1009L) != 0)) {

                    if (edit != null) {
                        // read edit.endTime
                        endTimeEditViewEndTime = edit.getEndTime();
                    }
            }
        }
        // Each view write uses the same mask as its read above. A view is written only in a pass
        // where its value was actually read, so default locals never overwrite it.
        if ((dirtyFlags & 0x1001L) != 0) {

                this.nameLayout.setOnClickListener(nameEditViewInEditClassEditNameandroidDatabindingBindingComponent);
                this.majorLayout.setOnClickListener(majorLayoutInEditClassEditMajorandroidDatabindingBindingComponent);
                this.pickTimeLayout.setOnClickListener(pickTimeLayoutInEditClassEditPickTimeandroidDatabindingBindingComponent);
                this.editResumeText.setOnClickListener(editResumeTextInEditClassEditResumeandroidDatabindingBindingComponent);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

                TextViewBindingAdapter.setText(this.txtLengthText, txtLengthEditView);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

                TextViewBindingAdapter.setText(this.keySecondText, keySecondEditView);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

                TextViewBindingAdapter.setText(this.valueSecondText, value_secondEditView);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

                // The model's visibility value goes straight to setVisibility on the delete text.
                this.deleteText.setVisibility(visibilityEditViewVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

                TextViewBindingAdapter.setText(this.keyNameText, keyNameEditView);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

                TextViewBindingAdapter.setText(this.editNameText, editNameEditView);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

                this.contentTitleRow.setVisibility(visibilityEditViewInt);
                this.contentRow.setVisibility(visibilityEditViewInt);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

                TextViewBindingAdapter.setText(this.keyContentText, keyContentEditView);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

                // editResumeText shows info and also carries the editResume listener. Its text
                // follows bit 0x100, while its click handler follows only 0x1 and 0x1000.
                TextViewBindingAdapter.setText(this.editResumeText, infoEditView);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

                TextViewBindingAdapter.setText(this.endTimeText, endTimeEditViewEndTime);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

                TextViewBindingAdapter.setText(this.startTimeText, startTimeEditViewStartTime);
        }
    }

    /**
     * Forwards a click to the model's editResume. setValue returns null for a null model, so
     * setOnClickListener would then receive null.
     */
    public static class EditResumeClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel model;
        public EditResumeClickListener setValue(ExperienceEditViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.editResume(arg0); 
        }
    }

    /**
     * Same pattern as EditResumeClickListener; clicks on the name row go to the model's name
     * method.
     */
    public static class NameClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel model;
        public NameClickListener setValue(ExperienceEditViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.name(arg0); 
        }
    }

    /**
     * Same pattern; clicks on the time-picking row go to the model's pickTime method.
     */
    public static class PickTimeClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel model;
        public PickTimeClickListener setValue(ExperienceEditViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.pickTime(arg0); 
        }
    }

    /**
     * Same pattern; clicks on the major row go to the model's major method.
     */
    public static class MajorClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel model;
        public MajorClickListener setValue(ExperienceEditViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.major(arg0); 
        }
    }
    public static MyResumeShowWorkBinding inflate(LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyResumeShowWorkBinding inflate(LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root. The container
        // supplies layout parameters, and receives the view only when attachToParent is true.
        return (MyResumeShowWorkBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.me_myresume_show_work_activity, container, attachToParent, bindingComponent);
    }
    public static MyResumeShowWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyResumeShowWorkBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.me_myresume_show_work_activity, null, false), bindingComponent);
    }
    public static MyResumeShowWorkBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyResumeShowWorkBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other view, including
        // one with no tag, throws a RuntimeException.
        if (!"layout/me_myresume_show_work_activity_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new MyResumeShowWorkBinding(bindingComponent, view);
    }
}
