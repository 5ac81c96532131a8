/*
 * Binds a tag-picking screen's RecyclerView to a TagSelectViewModel, taking both the adapter and
 * the layout manager from the view model. Setting the view model or receiving one of its property
 * notifications only sets bits in mDirtyFlags. executeBindings then re-reads just the parts those
 * bits name: field 17 refreshes the adapter, field 104 refreshes the layout manager, and a new
 * view model or a full invalidation refreshes both. The max-hint TextView is exposed to callers
 * but is not bound here.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.viewmodel.TagSelectViewModel;

public class ResumeObjectiveTagActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_maxHint is found by its id and placed at index 2 instead of through a binding tag,
        // which is why its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.tv_maxHint, 2);
    }

    public final RecyclerView recyclerView;
    public final TextView maxHintText;
    private final LinearLayout rootLayout;
    private TagSelectViewModel tagPick;
    /**
     * Bit meanings: 0x1 means the view model was replaced or all of its properties changed, 0x2
     * means field 17 changed, 0x4 means field 104 changed, and 0x8 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ResumeObjectiveTagActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setTagPick registers the view model into.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.maxHintText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both the 0xd and 0xb masks, so a full invalidation refreshes the
            // adapter and the layout manager.
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // 168 is the same id that setTagPick notifies under; other ids are rejected with
            // false.
            case 168: {
                setTagPick((TagSelectViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setTagPick(TagSelectViewModel TagPick) {
        // Moves observer slot 0 to the new view model, so notifications from the old one stop
        // arriving.
        updateRegistration(0, TagPick);
        this.tagPick = TagPick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public TagSelectViewModel getTagPick() {
        return tagPick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onTagPickChanged((TagSelectViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onTagPickChanged(TagSelectViewModel TagPick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 17 sets 0x2, which is only in mask 0xb, so only the adapter is reset.
            case 17: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 104 sets 0x4, which is only in mask 0xd, so only the layout manager is reset.
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager tagPickLayoutManager = null;
        BaseRecyclerAdapter tagPickBindingAdapter = null;
        TagSelectViewModel tagPick = this.tagPick;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 combined. For example, a field-104 change leaves flags at
            // 0x4; 0x4 & 0xd is non-zero, but 0x4 & 0xb is zero, so the adapter is left alone.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (tagPick != null) {
                        // read tagPick.layoutManager
                        tagPickLayoutManager = tagPick.getLayoutManager();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (tagPick != null) {
                        // read tagPick.bindingAdapter
                        tagPickBindingAdapter = tagPick.getBindingAdapter();
                    }
            }
        }
        // With a null view model both values stay null, so the RecyclerView's adapter and layout
        // manager are both cleared.
        if ((dirtyFlags & 0xbL) != 0) {
            this.recyclerView.setAdapter(tagPickBindingAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerView.setLayoutManager(tagPickLayoutManager);
        }
    }

    public static ResumeObjectiveTagActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ResumeObjectiveTagActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ResumeObjectiveTagActivityBinding) DataBindingUtil.<ResumeObjectiveTagActivityBinding>inflate(inflater, com.gardevel.android_beichoo.R.layout.resume_objectivie_tag_activity, root, attachToRoot, bindingComponent);
    }

    public static ResumeObjectiveTagActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ResumeObjectiveTagActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.resume_objectivie_tag_activity, null, false), bindingComponent);
    }

    public static ResumeObjectiveTagActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ResumeObjectiveTagActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout marker tag, spelled as the layout name is;
        // otherwise a RuntimeException reports the tag it found.
        if (!"layout/resume_objectivie_tag_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResumeObjectiveTagActivityBinding(bindingComponent, view);
    }
}
