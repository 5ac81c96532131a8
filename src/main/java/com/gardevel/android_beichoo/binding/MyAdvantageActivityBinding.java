/*
 * Connects the my_advantage_activity layout to an EvaluationPresenter and keeps the two in step.
 * The constructor maps the inflated views into fields. setAdvantage starts observing the
 * presenter, and onChangeAdvantage turns each reported property id into a bit in mDirtyFlags.
 * executeBindings then reads only the getters whose bits are set and writes the values into the
 * views. Text typed into evaluationEdit goes back to the presenter through evaluationWatcher.
 * mDirtyFlags is shared between threads, and every read or write of it is done inside
 * synchronized(this).
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.resume.presenter.EvaluationPresenter;

import java.util.ArrayList;

public class MyAdvantageActivityBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get a fixed slot in the bindings array:
     * tv_tag goes to slot 6 and img_next to slot 7. These slots carry no binding tag, so the
     * constructor never clears a tag on them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 6);
        sViewsWithIds.put(R.id.img_next, 7);
    }
    // views
    public final EditText evaluationEdit;

    public final ImageView nextArrow;
    private final LinearLayout containerLayout;
    private final RelativeLayout tagLayout;
    private final TextView tagHintText;
    private final CustomLabelLayout tagLabelLayout;
    private final TextView lengthText;
    public final TextView tagText;
    // variables
    private EvaluationPresenter advantage;
    private TagListClickListener advantageClickListener;
    private TextWatcher advantageWatchEvaluationWatcherOld;
    /**
     * Dirty bits: 0x1 is the whole presenter, 0x2 is the list, 0x4 is textLength, 0x8 is
     * hintColor, 0x10 is evaluation and 0x20 is a full invalidate. The starting value of -1 marks
     * everything dirty until the constructor's invalidateAll call overwrites it.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
private InverseBindingListener evaluationWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
        // copies the edited text back into advantage.evaluation
        java.lang.String modelEvaluation = TextViewBindingAdapter.getTextString(MyAdvantageActivityBinding.this.evaluationEdit);
        EvaluationPresenter model = MyAdvantageActivityBinding.this.advantage;
        boolean modelJavaLangObjectNull = (model) != null;

        if(modelJavaLangObjectNull) {
        model.setEvaluation(modelEvaluation);
        }
    }
};

    public MyAdvantageActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields. Only advantage is observed, under local field
        // id 0.
        super(bindingComponent, root, 1);
        // Slots 0 to 5 are filled from binding tags in the layout, and slots 6 and 7 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.nextArrow = (ImageView) bindings[7];
        this.containerLayout = (LinearLayout) bindings[0];
        // Clearing the binding tag frees the view's tag, so it is not matched again by the tag
        // lookup in bind.
        this.containerLayout.setTag(null);
        this.tagLayout = (RelativeLayout) bindings[1];
        this.tagLayout.setTag(null);
        this.tagHintText = (TextView) bindings[2];
        this.tagHintText.setTag(null);
        this.tagLabelLayout = (CustomLabelLayout) bindings[3];
        this.tagLabelLayout.setTag(null);
        this.lengthText = (TextView) bindings[4];
        this.lengthText.setTag(null);
        this.evaluationEdit = (EditText) bindings[5];
        this.evaluationEdit.setTag(null);
        this.tagText = (TextView) bindings[6];
        setRootTag(root);
        // Schedules the first full bind. Nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every group mask in executeBindings (0x21, 0x23, 0x25,
                // 0x29, 0x31) contains 0x20, so this one bit refreshes every view and also
                // installs evaluationWatcher.
                mDirtyFlags = 0x20L;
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
            // 7 is the id of the "advantage" variable
            if (variableId == 7) {
                // Only variable id 7 is accepted. Any other id returns false, so the caller can
                // tell the variable does not belong to this layout.
                setAdvantage((EvaluationPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setAdvantage(EvaluationPresenter Advantage) {
        // Slot 0 stops observing the previous presenter and starts observing this one. Its later
        // property changes come in through onFieldChange with localFieldId 0.
        updateRegistration(0, Advantage);
        this.advantage = Advantage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the advantage variable itself changed. This is
        // separate from the dirty bit set just above.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public EvaluationPresenter getAdvantage() {
        return advantage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvantage((EvaluationPresenter) object, fieldId);
        }
        return false;
    }
    // field ids: 0 all, 57 evaluation, 76 hintColor, 106 list, 170 textLength
    private boolean onChangeAdvantage(EvaluationPresenter Advantage, int fieldId) {
        // Field id 0 means every property may have changed. It maps to 0x1, which every group mask
        // includes, so all presenter-driven views refresh. Each specific id sets only its own bit,
        // for example 170 (textLength) sets 0x4, which only the 0x25 group reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // the views are being written therefore sets a fresh bit and triggers another pass,
        // instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher advantageWatchEvaluationWatcher = null;
        java.lang.String advantageTextLength = null;
        int advantageHintColor = 0;
        EvaluationPresenter advantage = this.advantage;
        ArrayList<String> advantageList = null;
        int advantageListVISIBLEViewGONE = 0;
        java.lang.String advantageEvaluation = null;
        boolean advantageListNull = false;
        boolean advantageListSizeInt0 = false;
        TagListClickListener advantageToTagListAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x23 means the presenter, the list or a full invalidate. The null check runs
                // even when the presenter is null, so a missing presenter is treated the same as a
                // null list.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (advantage != null) {
                            // read advantage::list
                        advantageList = advantage.getList();
                        }


                        // read advantage.list == null
                        advantageListNull = (advantageList) == (null);
                    // Records whether the list is null in local-only bits: 0x200 for null, 0x100
                    // for not null. The bit 0x100 gates the size() read below.
                    if((dirtyFlags & 0x23L) != 0) {
                        if(advantageListNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // The click listener and the presenter's TextWatcher are refreshed only when the
                // presenter is replaced or fully invalidated, not when a single property changes.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (advantage != null) {
                            // advantage::toTagList
                            if (advantageClickListener == null) {
                                    // One listener object is created lazily and reused, with
                                    // setValue repointing it at the current presenter. When the
                                    // presenter is null this block is skipped, the local stays
                                    // null, and tagLayout's click listener is cleared.
                                    advantageClickListener = new TagListClickListener();
                            }
                            advantageToTagListAndroidViewViewOnClickListener = advantageClickListener.setValue(advantage);
                            // read advantage.watch()
                            advantageWatchEvaluationWatcher = advantage.watch();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (advantage != null) {
                            // read advantage::evaluation
                        advantageEvaluation = advantage.getEvaluation();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (advantage != null) {
                            // read advantage::hintColor
                        advantageHintColor = advantage.getHintColor();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (advantage != null) {
                            // read advantage::textLength
                        advantageTextLength = advantage.getTextLength();
                        }
                }
        }
        // the size is only read when the list is not null
        if ((dirtyFlags & 0x100L) != 0) {
                // read advantage.list.size() == 0
                advantageListSizeInt0 = ((advantageList != null ? advantageList.size() : 0)) == (0);
        }
        // The hint shows whenever the list is null or empty. For example, a null list makes
        // advantageListSizeInt0 true, which gives VISIBLE. A list of ["a"] gives false, which
        // gives GONE. An empty list gives true, which gives VISIBLE.
        if ((dirtyFlags & 0x23L) != 0) {
                // read advantage.list == null || advantage.list.size() == 0
                if (advantageListNull) {
                        advantageListSizeInt0 = true;
                }
            if((dirtyFlags & 0x23L) != 0) {
                if(advantageListSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Note the direction: an empty list shows tagHintText, and any entries hide it.
                advantageListVISIBLEViewGONE = (advantageListSizeInt0) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tagLayout.setOnClickListener(advantageToTagListAndroidViewViewOnClickListener);
            // Watchers are compared by reference. The old one is removed before the new one is
            // added, so at most one presenter watcher is attached at a time. If watch() returns
            // the same instance again, nothing changes.
            if (advantageWatchEvaluationWatcherOld != advantageWatchEvaluationWatcher) {
                if (advantageWatchEvaluationWatcherOld != null) {
                    this.evaluationEdit.removeTextChangedListener(advantageWatchEvaluationWatcherOld);
                }
                if (advantageWatchEvaluationWatcher != null) {
                    this.evaluationEdit.addTextChangedListener(advantageWatchEvaluationWatcher);
                }
                advantageWatchEvaluationWatcherOld = advantageWatchEvaluationWatcher;
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                this.tagHintText.setVisibility(advantageListVISIBLEViewGONE);
                // setTabArrays receives the list exactly as read, which is null when the list or
                // the presenter is null.
                this.tagLabelLayout.setTabArrays(advantageList);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                TextViewBindingAdapter.setText(this.lengthText, advantageTextLength);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.lengthText.setTextColor(advantageHintColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.evaluationEdit, advantageEvaluation);
        }
        // The 0x20 bit is set only by invalidateAll, so the inverse-binding watcher is attached on
        // a full invalidate and not on ordinary property changes.
        if ((dirtyFlags & 0x20L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.evaluationEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                        (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, evaluationWatcher);
        }
    }
    public static MyAdvantageActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyAdvantageActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the layout and attaches
        // it to root if requested.
        return (MyAdvantageActivityBinding)DataBindingUtil.inflate(inflater, R.layout.my_advantage_activity, root, attachToRoot, bindingComponent);
    }
    public static MyAdvantageActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyAdvantageActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root view's tag through bind.
        return bind(inflater.inflate(R.layout.my_advantage_activity, null, false), bindingComponent);
    }
    public static MyAdvantageActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyAdvantageActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout must carry this exact tag. Any other view is rejected before the
        // constructor can map the wrong hierarchy.
        if (!"layout/my_advantage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyAdvantageActivityBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the presenter's toTagList. setValue returns null for a null presenter,
     * which lets the caller clear the view's listener instead of attaching one with no target.
     */
    public static class TagListClickListener implements View.OnClickListener {
        private EvaluationPresenter advantage;
        public TagListClickListener setValue(EvaluationPresenter advantage) {
            this.advantage = advantage;
            if (advantage == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Uses the presenter stored by the last setValue call.
            advantage.toTagList(v);
        }
    }
}
