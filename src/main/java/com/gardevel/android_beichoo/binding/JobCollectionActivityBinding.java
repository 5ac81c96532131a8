/*
 * Binds the job_collection_activity layout to a CollectionJobViewModel and drives only the
 * empty-state views: whether the empty layout shows, and which icon and text it carries. The
 * pull-to-refresh job list is found by id and exposed for the caller, and no binding touches it.
 * The model is observed in slot 0. A new model or whole-model change sets bit 0x1, field 73 sets
 * 0x2, field 70 sets 0x4, and invalidateAll sets 0x8. executeBindings reads hasNetWork first and
 * consults hasCollectionJob only when the network is up.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.CollectionJobViewModel;

public class JobCollectionActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The list is located by id at index 4, so its tag is left untouched.
        sViewsWithIds.put(R.id.job_collection_list, 4);
    }
    // views
    public final com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView jobList;
    private final android.widget.LinearLayout container;
    private final android.widget.LinearLayout emptyLayout;
    private final android.widget.ImageView emptyIcon;
    private final android.widget.TextView emptyText;
    // variables
    private CollectionJobViewModel jobCollection;


    private long dirtyFlags = -1;
    public JobCollectionActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, local id 0, which setJobCollection uses.
        super(bindingComponent, root, 1);
        // Five views: index 0 is the container, 1 the empty layout, 2 the icon, 3 the text, and 4
        // the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.jobList = (com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView) bindings[4];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.emptyIcon = (android.widget.ImageView) bindings[2];
        this.emptyIcon.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0xf and 0xb masks, so the first pass sets the visibility, the
            // icon and the text.
            dirtyFlags = 0x8L;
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
        switch (variableId) {
            // Only variable id 96 is accepted; other ids return false.
            case 96 :
                setJobCollection((CollectionJobViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setJobCollection(CollectionJobViewModel jobCollection) {
        // Registers the model in slot 0 so that its property changes reach onFieldChange as local
        // id 0.
        updateRegistration(0, jobCollection);
        this.jobCollection = jobCollection;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public CollectionJobViewModel getJobCollection() {
        return jobCollection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJobCollection((CollectionJobViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJobCollection(CollectionJobViewModel jobCollection, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed, so it is treated the same as setting a new
            // model.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 73 sets 0x2, which is inside 0xb, so the icon, text and visibility are all
            // refreshed.
            case 73: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 70 sets 0x4, which is outside 0xb, so only the empty layout's visibility is
            // recomputed and the icon and text keep their values.
            case 70: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so changes made during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hasNetWork = false;
        boolean jobCollectionHasCollectionJob = false;
        // true when the empty hint is shown
        boolean hasCollectionJob = false;
        android.graphics.drawable.Drawable emptyIconAndroidDrawableNoUserJob = null;
        int jobCollectionViewVISIBLEGONE = 0;
        CollectionJobViewModel jobCollection = this.jobCollection;
        java.lang.String emptyTextAndroidStringNoCollection = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // A null model leaves hasNetWork false, which selects the no-network icon and text
                // and shows the empty layout.
                if (jobCollection != null) {
                    // read jobCollection.hasNetWork
                    hasNetWork = jobCollection.isHasNetWork();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(hasNetWork) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

            // The icon and text depend only on hasNetWork: true picks no_collection_job and
            // no_collection, and false picks no_network for both.
            if((dirtyFlags & 0xbL) != 0) {
                    // read hasNetWork ? @drawable/no_collection_job : @drawable/no_network
                    emptyIconAndroidDrawableNoUserJob = android.databinding.DynamicUtil.getDrawableFromResource(this.emptyIcon, hasNetWork ? R.drawable.no_collection_job : R.drawable.no_network);
                    // read hasNetWork ? @string/no_collection : @string/no_network
                    emptyTextAndroidStringNoCollection = ((hasNetWork) ? (this.emptyText.getResources().getString(R.string.no_collection)) : (this.emptyText.getResources().getString(R.string.no_network)));
            }
                // Bit 0x80 marks the offline branch and 0x40 the online branch. The blocks below
                // test these bits to decide whether the model's hasCollectionJob needs to be read
                // at all.
                if((dirtyFlags & 0xfL) != 0) {
                    if(!hasNetWork) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Offline: the local becomes true, so the empty layout shows whatever the job state is.
        if ((dirtyFlags & 0x80L) != 0) {
                // read !hasNetWork
                hasCollectionJob = !hasNetWork;
        }

        // Online: the local is the negation of the model's flag, so the empty layout shows only
        // when no collected jobs are reported.
        if ((dirtyFlags & 0x40L) != 0) {
                if (jobCollection != null) {
                    // read jobCollection.hasCollectionJob
                    jobCollectionHasCollectionJob = jobCollection.isHasCollectionJob();
                }
                // read !jobCollection.hasCollectionJob
                hasCollectionJob = !jobCollectionHasCollectionJob;
        }


         if((dirtyFlags & 0xfL) != 0) {

                   if((dirtyFlags & 0xfL) != 0) {
                       if(hasCollectionJob) {
                               dirtyFlags |= 0x800L;
                       }
                       else {
                               dirtyFlags |= 0x400L;
                       }
                   }
         }

        // Worked case: hasNetWork true and isHasCollectionJob true give a local of false, so the
        // layout is GONE. hasNetWork false gives true, so it is VISIBLE with the no_network icon.
        if ((dirtyFlags & 0xfL) != 0) {


                // read hasCollectionJob ? View.VISIBLE : View.GONE
                jobCollectionViewVISIBLEGONE = ((hasCollectionJob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any of the four bits, so a field 70 change on its own still updates the
            // visibility.
            this.emptyLayout.setVisibility(jobCollectionViewVISIBLEGONE);
        }
        // Skipped when only bit 0x4 is set; the icon and text refresh only for bits 0x1, 0x2 or
        // 0x8.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emptyIcon, emptyIconAndroidDrawableNoUserJob);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextAndroidStringNoCollection);
        }
    }
    /**
     * Uses the default binding component and inflates through DataBindingUtil.
     */
    public static JobCollectionActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static JobCollectionActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (JobCollectionActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.job_collection_activity, root, attachToRoot, bindingComponent);
    }
    public static JobCollectionActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static JobCollectionActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.job_collection_activity, null, false), bindingComponent);
    }
    public static JobCollectionActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static JobCollectionActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag.
        if (!"layout/job_collection_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobCollectionActivityBinding(bindingComponent, view);
    }
}
