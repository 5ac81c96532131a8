/*
 * Binds the show_work_activity layout to an ExperienceEditViewModel. setEdit stores the view model
 * and subscribes to its property changes, and each change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock. For each view whose mask overlaps
 * them, it reads the matching getter and writes the text, hint or visibility. Clicks on the name
 * row, time row, major row, info text and delete button go to the view model through five small
 * listener classes that are cached and reused. Instances are created only through the static
 * inflate and bind methods, and bind rejects a root whose tag does not name this layout.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.ExperienceEditViewModel;

public class ShowWorkActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts DEFAULT_BINDINGS = null;
    
    /**
     * These public views are found by id through sViewsWithIds and carry no bound value, so their
     * tags are left as they are.
     */
    public final android.widget.ImageView iconTime1;
    public final android.widget.ImageView iconTime2;
    public final android.widget.ImageView imgNext1;
    public final android.widget.ImageView imgNext2;
    /**
     * Private views that receive bound values; mapBindings finds them by their layout tags in
     * slots 0 to 16.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout nameRow;
    private final android.widget.TextView infoText;
    private final android.widget.TextView txtLengthText;
    private final android.widget.RelativeLayout majorRow;
    private final android.widget.TextView keySecondText;
    private final android.widget.TextView valueSecondText;
    private final android.widget.RelativeLayout delRow;
    private final android.widget.Button delButton;
    private final android.widget.TextView keyNameText;
    private final android.widget.TextView editNameText;
    private final android.widget.RelativeLayout pickTimeRow;
    private final android.widget.RelativeLayout contentTitleRow;
    private final android.widget.TextView keyContentText;
    private final android.widget.RelativeLayout contentRow;
    /**
     * toText comes from id slot 19 and keeps its tag, while the two time texts below sit in tagged
     * slots 5 and 6 and show endTime and startTime.
     */
    public final android.widget.TextView toText;
    public final android.widget.TextView endTimeText;
    public final android.widget.TextView startTimeText;
    // variables
    private ExperienceEditViewModel edit;
    // listeners
    private EditResumeClickListener editResumeListener;
    /**
     * Each listener is created on the first pass with a non-null view model and reused afterwards;
     * setValue only points it at the current view model.
     */
    private DelClickListener delListener;
    private NameClickListener nameListener;
    private PickTimeClickListener pickTimeListener;
    private MajorClickListener majorListener;

    /**
     * Bit 0x1 is the view model itself and bits 0x2 through 0x1000 are one observed property each
     * (see onEditChanged). Bit 0x2000 is a full refresh. The field starts as all ones, and the
     * constructor's invalidateAll narrows it to 0x2000. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps ids of views with no binding tag to their slot in the mapBindings array, after the
     * tagged slots 0 to 16.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_next1, 17);
        sViewsWithIds.put(R.id.icon_time2, 18);
        sViewsWithIds.put(R.id.to, 19);
        sViewsWithIds.put(R.id.icon_time1, 20);
        sViewsWithIds.put(R.id.img_next2, 21);
    }

    public ShowWorkActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setEdit uses for the view
        // model.
        super(bindingComponent, root, 1);
        // mapBindings fills 22 slots: tagged views at their tag index and the ids in sViewsWithIds
        // at the index mapped to them.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, DEFAULT_BINDINGS, sViewsWithIds);
        this.iconTime1 = (android.widget.ImageView) bindings[20];
        this.iconTime2 = (android.widget.ImageView) bindings[18];
        this.imgNext1 = (android.widget.ImageView) bindings[17];
        this.imgNext2 = (android.widget.ImageView) bindings[21];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.nameRow = (android.widget.RelativeLayout) bindings[1];
        this.nameRow.setTag(null);
        this.infoText = (android.widget.TextView) bindings[10];
        this.infoText.setTag(null);
        this.txtLengthText = (android.widget.TextView) bindings[11];
        this.txtLengthText.setTag(null);
        this.majorRow = (android.widget.RelativeLayout) bindings[12];
        this.majorRow.setTag(null);
        this.keySecondText = (android.widget.TextView) bindings[13];
        this.keySecondText.setTag(null);
        this.valueSecondText = (android.widget.TextView) bindings[14];
        this.valueSecondText.setTag(null);
        this.delRow = (android.widget.RelativeLayout) bindings[15];
        this.delRow.setTag(null);
        this.delButton = (android.widget.Button) bindings[16];
        this.delButton.setTag(null);
        this.keyNameText = (android.widget.TextView) bindings[2];
        this.keyNameText.setTag(null);
        this.editNameText = (android.widget.TextView) bindings[3];
        this.editNameText.setTag(null);
        this.pickTimeRow = (android.widget.RelativeLayout) bindings[4];
        this.pickTimeRow.setTag(null);
        this.contentTitleRow = (android.widget.RelativeLayout) bindings[7];
        this.contentTitleRow.setTag(null);
        this.keyContentText = (android.widget.TextView) bindings[8];
        this.keyContentText.setTag(null);
        this.contentRow = (android.widget.RelativeLayout) bindings[9];
        this.contentRow.setTag(null);
        this.toText = (android.widget.TextView) bindings[19];
        this.endTimeText = (android.widget.TextView) bindings[5];
        this.endTimeText.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[6];
        this.startTimeText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules a first
        // pass so every view gets filled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x2000 lies in every mask in executeBindings,
                // so it alone forces every view to refresh.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a property change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 45 is recognised, the same id setEdit passes to
            // notifyPropertyChanged. Any other id returns false and changes nothing. A value of
            // another type fails the cast with ClassCastException.
            switch(variableId) {
            case 45 :
                setEdit((ExperienceEditViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    public void setEdit(ExperienceEditViewModel edit) {
        // Registers this binding as the observer of the view model at local field id 0, replacing
        // any earlier registration there, so property changes arrive in onFieldChange.
        updateRegistration(0, edit);
        this.edit = edit;
        synchronized(this) {
            // 0x1 is part of every mask, so a new view model refreshes all views and repoints all
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that variable 45 changed; the actual redraw
        // happens later in executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public ExperienceEditViewModel getEdit() {
        return edit;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only slot this binding registers, and it always holds the view
        // model from setEdit.
        switch (localFieldId) {
            case 0 :
                return onEditChanged((ExperienceEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view model to its dirty bit and returns true so that a rebind
     * follows. Unknown ids return false and redraw nothing.
     */
    private boolean onEditChanged(ExperienceEditViewModel Edit, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it sets 0x1, which every mask
            // includes.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // editName
            case 48: {
                // For example, an editName change sets 0x4. In executeBindings only the mask
                // 0x2005 overlaps 0x4, so editNameText alone is rewritten.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // endTime
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // hint
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // info
            case 88: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // keyContent
            case 101: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // keyName
            case 102: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // keySecond
            case 103: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // startTime
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // txtLength
            case 176: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // valueSecond
            case 179: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // visibleContent
            case 182: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // visibleDel
            case 183: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model. If it is null, every text is set to
        // null and every listener is removed. Both visibility values stay 0, so the delete row and
        // content rows show and the major row is hidden.
        ExperienceEditViewModel viewModel = edit;
        java.lang.String editInfo = null;
        EditResumeClickListener editResumeInfoAndroidViewViewOnClickListenerEditResumeInfo = null;
        int viewModelVisibleContentInt8 = 0;
        NameClickListener editNameListenerEditName1NameListenerEditName0 = null;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelTxtLength = null;
        java.lang.String viewModelEditName = null;
        java.lang.String viewModelHint = null;
        java.lang.String viewModelKeyContent = null;
        int viewModelVisibleDelInt9 = 0;
        java.lang.String viewModelValueSecond = null;
        int editVisibleContentInt8ViewGoneInt8ViewVisibleViewGone = 0;
        java.lang.String viewModelKeyName = null;
        java.lang.String viewModelKeySecond = null;
        java.lang.String viewModelEndTime = null;
        MajorClickListener editMajorListenerEditMajor1MajorListenerEditMajor0 = null;
        PickTimeClickListener editTimeListenerEditTime1PickTimeListenerEditTime0 = null;
        DelClickListener editDelListenerEditDel1DelListenerEditDel0 = null;
        // 0x3fff covers every bit from 0x1 to 0x2000. Each mask below is one property's own bit
        // plus 0x1 and 0x2000, so it fires on that property, a new view model or a full refresh.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // For example, 0x2101 is the info bit 0x100 plus 0x1 and 0x2000. A null view model
            // leaves each value at its null or 0 default.
            if ((dirtyFlags & 0x2101L) != 0 && viewModel != null) {
                editInfo = viewModel.getInfo();
            }
            // No single property affects the listeners, so they are prepared only for a new view
            // model or a full refresh. Since viewModel is non-null here, each setValue returns its
            // listener.
            if ((dirtyFlags & 0x2001L) != 0 && viewModel != null) {
                editResumeInfoAndroidViewViewOnClickListenerEditResumeInfo = ((editResumeListener == null) ? (editResumeListener = new EditResumeClickListener()) : editResumeListener).setValue(viewModel);
                editDelListenerEditDel1DelListenerEditDel0 = ((delListener == null) ? (delListener = new DelClickListener()) : delListener).setValue(viewModel);
                editNameListenerEditName1NameListenerEditName0 = ((nameListener == null) ? (nameListener = new NameClickListener()) : nameListener).setValue(viewModel);
                editTimeListenerEditTime1PickTimeListenerEditTime0 = ((pickTimeListener == null) ? (pickTimeListener = new PickTimeClickListener()) : pickTimeListener).setValue(viewModel);
                editMajorListenerEditMajor1MajorListenerEditMajor0 = ((majorListener == null) ? (majorListener = new MajorClickListener()) : majorListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (viewModel != null) {
                    // The getter's value is used as a View visibility constant and passed to
                    // setVisibility unchanged. Without a view model it stays 0, which equals
                    // View.VISIBLE.
                    viewModelVisibleContentInt8 = viewModel.getVisibleContent();
                }
                // For example, 0 (View.VISIBLE) makes contentVisible true and hides majorRow.
                // View.GONE (8), or any other non-zero value, makes it false and shows majorRow.
                boolean contentVisible = viewModelVisibleContentInt8 == 0;
                if ((dirtyFlags & 0x2021L) != 0) {
                    if (contentVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // the major row is hidden while the content rows are shown
                editVisibleContentInt8ViewGoneInt8ViewVisibleViewGone = contentVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2011L) != 0 && viewModel != null) {
                viewModelStartTime = viewModel.getStartTime();
            }
            if ((dirtyFlags & 0x2201L) != 0 && viewModel != null) {
                viewModelTxtLength = viewModel.getTxtLength();
            }
            if ((dirtyFlags & 0x2005L) != 0 && viewModel != null) {
                viewModelEditName = viewModel.getEditName();
            }
            if ((dirtyFlags & 0x2081L) != 0 && viewModel != null) {
                viewModelHint = viewModel.getHint();
            }
            if ((dirtyFlags & 0x2041L) != 0 && viewModel != null) {
                viewModelKeyContent = viewModel.getKeyContent();
            }
            // visibleDel is also a visibility constant, applied to delRow as is; its mask is
            // 0x1000 plus 0x1 and 0x2000.
            if ((dirtyFlags & 0x3001L) != 0 && viewModel != null) {
                viewModelVisibleDelInt9 = viewModel.getVisibleDel();
            }
            if ((dirtyFlags & 0x2801L) != 0 && viewModel != null) {
                viewModelValueSecond = viewModel.getValueSecond();
            }
            if ((dirtyFlags & 0x2003L) != 0 && viewModel != null) {
                viewModelKeyName = viewModel.getKeyName();
            }
            if ((dirtyFlags & 0x2401L) != 0 && viewModel != null) {
                viewModelKeySecond = viewModel.getKeySecond();
            }
            if ((dirtyFlags & 0x2009L) != 0 && viewModel != null) {
                viewModelEndTime = viewModel.getEndTime();
            }
        }
        // This uses the same 0x2001 condition under which the listeners were prepared, so a pass
        // caused only by a property change leaves the current listeners attached.
        if ((dirtyFlags & 0x2001L) != 0) {
            this.nameRow.setOnClickListener(editNameListenerEditName1NameListenerEditName0);
            this.infoText.setOnClickListener(editResumeInfoAndroidViewViewOnClickListenerEditResumeInfo);
            this.majorRow.setOnClickListener(editMajorListenerEditMajor1MajorListenerEditMajor0);
            this.delButton.setOnClickListener(editDelListenerEditDel1DelListenerEditDel0);
            this.pickTimeRow.setOnClickListener(editTimeListenerEditTime1PickTimeListenerEditTime0);
        }
        // infoText takes both a hint and the info text. Each has its own bit, so one can change
        // without resetting the other.
        if ((dirtyFlags & 0x2081L) != 0) {
            this.infoText.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, editInfo);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLengthText, viewModelTxtLength);
        }
        // majorRow gets the inverse computed above, while both content rows take the raw value, so
        // the two content rows always switch together.
        if ((dirtyFlags & 0x2021L) != 0) {
            this.majorRow.setVisibility(editVisibleContentInt8ViewGoneInt8ViewVisibleViewGone);
            this.contentTitleRow.setVisibility(viewModelVisibleContentInt8);
            this.contentRow.setVisibility(viewModelVisibleContentInt8);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keySecondText, viewModelKeySecond);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueSecondText, viewModelValueSecond);
        }
        // Without a view model visibleDel stays 0, so the delete row is shown.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.delRow.setVisibility(viewModelVisibleDelInt9);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyNameText, viewModelKeyName);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNameText, viewModelEditName);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyContentText, viewModelKeyContent);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, viewModelEndTime);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTime);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component; the view is attached to root
     * only when attachToRoot is true.
     */
    public static ShowWorkActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShowWorkActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ShowWorkActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.show_work_activity, root, attachToRoot, bindingComponent);
    }
    public static ShowWorkActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShowWorkActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.show_work_activity, null, false), bindingComponent);
    }
    public static ShowWorkActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShowWorkActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/show_work_activity_0. Any other tag,
        // including null, throws RuntimeException before a binding is built.
        if (!"layout/show_work_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowWorkActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards a major row click to the view model's major method. setValue returns null for a
     * null view model, so the caller can clear the listener instead of installing one with nothing
     * to call.
     */
    public static class MajorClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel value;
        public MajorClickListener setValue(ExperienceEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.major(arg0);
        }
    }

    /**
     * Same pattern as MajorClickListener, set on pickTimeRow and forwarding to pickTime.
     */
    public static class PickTimeClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel value;
        public PickTimeClickListener setValue(ExperienceEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickTime(arg0);
        }
    }

    /**
     * Same pattern, set on nameRow and forwarding to name.
     */
    public static class NameClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel value;
        public NameClickListener setValue(ExperienceEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.name(arg0);
        }
    }

    /**
     * Same pattern, set on delButton and forwarding to del.
     */
    public static class DelClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel value;
        public DelClickListener setValue(ExperienceEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.del(arg0);
        }
    }

    /**
     * Same pattern, set on infoText and forwarding to editResume.
     */
    public static class EditResumeClickListener implements android.view.View.OnClickListener{
        private ExperienceEditViewModel value;
        public EditResumeClickListener setValue(ExperienceEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.editResume(arg0);
        }
    }
}
