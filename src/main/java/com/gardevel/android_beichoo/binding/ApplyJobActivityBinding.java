/*
 * Keeps the views of the apply-job screen in step with an ApplyJobViewModel by switching
 * visibility, icon and text from two booleans, hasNetWork and hasApplyJob. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and
 * clears those bits, reads the model once and writes only the views whose inputs changed. Bit 0x1
 * is the model itself, 0x2 hasNetWork, 0x4 hasApplyJob and 0x8 a full invalidate. Instances come
 * from the static inflate and bind methods, which insist on the layout's root tag.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.ApplyJobViewModel;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class ApplyJobActivityBinding extends android.databinding.ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the list view's id to binding slot 5, so mapBindings finds it by id; slots 0 to 4 are
     * the views driven by expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_job_list, 5);
    }
    
    /**
     * Null is allowed and makes both flags read as false, which shows the no-network state.
     */
    private ApplyJobViewModel applyJob;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public final PullToRefreshRecyclerView applyJobList;
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout emptyLayout;
    private final ImageView statusIcon;
    private final TextView statusText;
    private final TextView hintText;

    public ApplyJobActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one setApplyJob registers as local field 0.
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root, 1 to 4 the empty-state views, 5 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.applyJobList = (PullToRefreshRecyclerView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by the single full-refresh bit
                // 0x8, which both the 0xf and 0xb masks in executeBindings contain.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; executeBindings resets the field to zero.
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
            // Only variable id 10 is accepted and routed to setApplyJob; any other id returns
            // false and changes nothing. A value of the wrong type throws ClassCastException at
            // the cast.
            case 10:
                setApplyJob((ApplyJobViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }
    
    public void setApplyJob(ApplyJobViewModel applyJob) {
        // Moves the slot-0 change listener to the new model, or drops it for null, before storing
        // it, so later property changes arrive through onFieldChange.
        updateRegistration(0, applyJob);
        this.applyJob = applyJob;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 10 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public ApplyJobViewModel getApplyJob() {
        return applyJob;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onApplyJobChanged((ApplyJobViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onApplyJobChanged(ApplyJobViewModel ModelRef, int fieldId) {
        // Each recognised field sets its own dirty bit and returns true so a rebind follows; field
        // id 0 is handled like a new model. Unknown field ids return false and cause no work.
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                
            }
            // hasNetWork
            case 73: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                
            }
            // hasApplyJob
            case 69: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while views are being written
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String applyJobStatusTextAndroidVi = null;
        android.graphics.drawable.Drawable applyJobStatusIconAndroidV = null;
        boolean applyJobHasApplyJob = false;
        boolean applyPvStatusLayoutAndroidVisibilityViewGone = false;
        boolean applyJobHasNetWork = false;
        int applyPvContentLayoutAndroidVisibilityViewVisib = 0;
        ApplyJobViewModel applyJob = this.applyJob;
        int applyPvHintTextAndroidVisibilityViewGoneAndApp = 0;
        boolean contentLayoutVisible = false;

        // Reads both flags once per pass; with a null model both stay false.
        if ((dirtyFlags & 0xfL) != 0) {


                if (applyJob != null) {
                    // read applyJob.hasApplyJob
                    applyJobHasApplyJob = applyJob.isHasApplyJob();
                    // read applyJob.hasNetWork
                    applyJobHasNetWork = applyJob.isHasNetWork();
                }
            // The bits OR'ed from here on (0x10 and above) only record which branch each test took
            // in this local copy; of them only 0x40 is tested later.
            if((dirtyFlags & 0xfL) != 0) {
                if(applyJobHasApplyJob) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(applyJobHasNetWork) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read !hasNetWork
                applyPvStatusLayoutAndroidVisibilityViewGone = !applyJobHasNetWork;
            // 0x40 means hasNetWork is true, the only case in which hasApplyJob decides the empty
            // layout.
            if((dirtyFlags & 0xfL) != 0) {
                if(applyPvStatusLayoutAndroidVisibilityViewGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // 0xb omits 0x4, so a hasApplyJob change alone never rewrites the icon or status text.
            // With network they get icon_shield_company and no_apply_job, without it no_network
            // for both.
            if((dirtyFlags & 0xbL) != 0) {

                    // read hasNetWork ? @drawable/icon_shield_company : @drawable/no_network
                    applyJobStatusIconAndroidV = applyJobHasNetWork ? android.databinding.DynamicUtil.getDrawableFromResource(statusIcon, R.drawable.icon_shield_company) : android.databinding.DynamicUtil.getDrawableFromResource(statusIcon, R.drawable.no_network);
                    // read hasNetWork ? @string/no_apply_job : @string/no_network
                    applyJobStatusTextAndroidVi = applyJobHasNetWork ? statusText.getResources().getString(R.string.no_apply_job) : statusText.getResources().getString(R.string.no_network);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // The hint shows only when both flags are true; hasApplyJob true with hasNetWork
                // false gives View.GONE.
                boolean applyJobHasApplyJobAndNetWork = applyJobHasApplyJob && applyJobHasNetWork;
            if((dirtyFlags & 0xfL) != 0) {
                if(applyJobHasApplyJobAndNetWork) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read hasApplyJob && hasNetWork ? View.VISIBLE : View.GONE
                applyPvHintTextAndroidVisibilityViewGoneAndApp = applyJobHasApplyJobAndNetWork ? View.VISIBLE : View.GONE;
        }
        // Reached only when hasNetWork is true; otherwise contentLayoutVisible keeps its default
        // false until the next step.
        if ((dirtyFlags & 0x40L) != 0) {

                // read !hasApplyJob
                contentLayoutVisible = !applyJobHasApplyJob;
        }
        // No network forces true. Worked cases: no network gives VISIBLE; network without jobs
        // gives !false, so VISIBLE; network with jobs gives GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !hasNetWork ? true : !hasApplyJob
                contentLayoutVisible = applyPvStatusLayoutAndroidVisibilityViewGone ? true : contentLayoutVisible;
            if((dirtyFlags & 0xfL) != 0) {
                if(contentLayoutVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // This value drives emptyLayout, the status block, not the list.
                applyPvContentLayoutAndroidVisibilityViewVisib = contentLayoutVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.emptyLayout.setVisibility(applyPvContentLayoutAndroidVisibilityViewVisib);
            this.hintText.setVisibility(applyPvHintTextAndroidVisibilityViewGoneAndApp);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, applyJobStatusIconAndroidV);
            TextViewBindingAdapter.setText(this.statusText, applyJobStatusTextAndroidVi);
        }
    }

    public static ApplyJobActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates me_apply_job_activity
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyJobActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ApplyJobActivityBinding)DataBindingUtil.inflate(inflater, R.layout.me_apply_job_activity, root, attachToRoot, bindingComponent);
    }
    public static ApplyJobActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyJobActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the resulting root.
        return bind(inflater.inflate(R.layout.me_apply_job_activity, null, false), bindingComponent);
    }
    public static ApplyJobActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ApplyJobActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/me_apply_job_activity_0; any other view, including one
        // with no tag, throws RuntimeException.
        if ("layout/me_apply_job_activity_0".equals(view.getTag())) {
            return new ApplyJobActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
