/*
 * Binds the job filter screen's eleven views to one JobFilterViewModel. The view model supplies
 * click handlers for five views, adapters and tag click listeners for three TagFlowLayouts, and a
 * text watcher and editor action listener for the search field. Its company name fills the search
 * field and decides whether the delete icon and overlay show. setFilterJob and the view model's
 * change notices set bits in dirtyFlags. executeBindings copies those bits and updates only the
 * views they cover, reusing one listener object per click handler.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingUtil;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.tagflowlayout.TagAdapter;
import com.gardevel.android_beichoo.tagflowlayout.TagFlowLayout;
import com.gardevel.android_beichoo.viewmodel.JobFilterViewModel;

public class FilterJobActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because all eleven views are located by binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView deleteIcon;
    public final View overlay;
    public final TextView nearButton;
    public final TextView newButton;
    private com.gardevel.android_beichoo.viewmodel.JobFilterViewModel filterJob;
    /**
     * Each click handler has one cached instance, created on the first pass that has a view model
     * and re-pointed by setValue on later passes.
     */
    private SearchClickListener searchClickListener;
    private SortClickListener sortClickListener;
    private DeleteClickListener deleteClickListener;
    private NearClickListener nearClickListener;
    private NewClickListener newClickListener;
    public final TextView searchButton;
    public final TextView sortButton;
    private final LinearLayout rootLayout;
    private final TagFlowLayout workYearTagLayout;
    private final TagFlowLayout educationTagLayout;
    public final EditText searchInput;
    /**
     * Holds the watcher currently attached to searchInput so that a rebind can remove it before
     * adding the new one; otherwise each rebind would stack another watcher on the field.
     */
    private TextWatcher addedSearchTextWatcher;
    private final TagFlowLayout industryTagLayout;
    /**
     * Bit 0x1 means the view model was replaced or changed as a whole, 0x2 that the company name
     * changed, and 0x4 that everything must be rebound. Higher bits are set only on the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = -1;


    public FilterJobActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The eleven slots, by index: 0 root, 1 search button, 2 overlay, 3 delete icon, 4 search
        // input, 5 sort, 6 near, 7 new, 8 education tags, 9 industry tags, 10 work year tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds);
        this.deleteIcon = ((ImageView) bindings[3]);
        this.deleteIcon.setTag(null);
        this.overlay = ((View) bindings[2]);
        this.overlay.setTag(null);
        this.nearButton = ((TextView) bindings[6]);
        this.nearButton.setTag(null);
        this.newButton = ((TextView) bindings[7]);
        this.newButton.setTag(null);
        this.searchButton = ((TextView) bindings[1]);
        this.searchButton.setTag(null);
        this.sortButton = ((TextView) bindings[5]);
        this.sortButton.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.workYearTagLayout = ((TagFlowLayout) bindings[10]);
        this.workYearTagLayout.setTag(null);
        this.educationTagLayout = ((TagFlowLayout) bindings[8]);
        this.educationTagLayout.setTag(null);
        this.searchInput = ((EditText) bindings[4]);
        this.searchInput.setTag(null);
        this.industryTagLayout = ((TagFlowLayout) bindings[9]);
        this.industryTagLayout.setTag(null);
        setRootTag(root);
        // The first pass sets every listener, adapter and visibility even if no view model is ever
        // set. With none, the search text is null, the cursor sits at 0, and the delete icon and
        // overlay are INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x7 and 0x5, so the next pass runs every update.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // filterJob
            case 64:
                setFilterJob((com.gardevel.android_beichoo.viewmodel.JobFilterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering in slot 0 moves change observation to the new view model. The 0x1 bit makes the
     * next pass redo the listeners, adapters and watcher as well as the company-name views.
     */
    public void setFilterJob(com.gardevel.android_beichoo.viewmodel.JobFilterViewModel filterJob) {
        updateRegistration(0, filterJob);
        this.filterJob = filterJob;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public com.gardevel.android_beichoo.viewmodel.JobFilterViewModel getFilterJob() {
        return filterJob;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFilterJobChanged((com.gardevel.android_beichoo.viewmodel.JobFilterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and rebuilds everything. A company name change sets only 0x2, which
     * reruns the text, cursor and visibility updates but keeps the current listeners, adapters and
     * watcher. Unlisted field ids return false.
     */
    private boolean onFilterJobChanged(com.gardevel.android_beichoo.viewmodel.JobFilterViewModel filterJob, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // companyName
            case 32: {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int companyNameLength = 0;
        TagFlowLayout.OnTagClickListener filterJobThirdTagClickListener = null;
        int filterJobCompanyNameEqualsStringVisibilityVal = 0;
        SortClickListener filterJobSortAndroidViewViewOnClickListener = null;
        DeleteClickListener filterJobDeleteAndroidViewViewOnClickListener = null;
        TagFlowLayout.OnTagClickListener filterJobFirstTagClickListener = null;
        TextWatcher filterJobSearchTextWatcher = null;
        TagFlowLayout.OnTagClickListener filterJobSecondTagClickListener = null;
        TagAdapter<TagCheckItem> filterJobSecondTagAdapter = null;
        java.lang.String filterJobCompanyName = null;
        TextView.OnEditorActionListener filterJobSearchActionListener = null;
        com.gardevel.android_beichoo.viewmodel.JobFilterViewModel filterJob = this.filterJob;
        SearchClickListener filterJobSearchAndroidViewViewOnClickListener = null;
        TagAdapter<TagCheckItem> filterJobThirdTagAdapter = null;
        NewClickListener filterJobNewAndroidViewViewOnClickListener = null;
        NearClickListener filterJobNearAndroidViewViewOnClickListener = null;
        boolean filterJobCompanyNameNull = false;
        TagAdapter<TagCheckItem> filterJobFirstTagAdapter = null;
        boolean filterJobCompanyNameEqualsStringEmptyBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners, adapters and the watcher depend only on which view model is set, so a
            // name-only change (0x2) skips this block. Each one stays null when the view model is
            // null, which clears that setting on its view below.
            if ((dirtyFlags & 0x5L) != 0) {

                // setValue returns the cached listener re-pointed at filterJob; it would return
                // null only for a null model, which this check already rules out.
                if (filterJob != null) {
                    // read filterJob::onClickSort(v)
                    filterJobSortAndroidViewViewOnClickListener = (sortClickListener == null) ? (sortClickListener = new SortClickListener()) : sortClickListener;
                    filterJobSortAndroidViewViewOnClickListener = filterJobSortAndroidViewViewOnClickListener.setValue(filterJob);
                }


                if (filterJob != null) {
                    // read filterJob::delete(v)
                    filterJobDeleteAndroidViewViewOnClickListener = (deleteClickListener == null) ? (deleteClickListener = new DeleteClickListener()) : deleteClickListener;
                    filterJobDeleteAndroidViewViewOnClickListener = filterJobDeleteAndroidViewViewOnClickListener.setValue(filterJob);
                }


                // With a null watcher from the model, no watcher is attached to the field further
                // down.
                if (filterJob != null) {
                    // read filterJob::searchTextWatcher
                    filterJobSearchTextWatcher = filterJob.searchTextWatcher;
                }


                // The second tag group feeds the education layout; further down, the third feeds
                // industry and the first feeds work year.
                if (filterJob != null) {
                    // read filterJob::secondTagAdapter
                    filterJobSecondTagAdapter = filterJob.educationAdapter;
                }


                if (filterJob != null) {
                    // read filterJob::onClickSearch(v)
                    filterJobSearchAndroidViewViewOnClickListener = (searchClickListener == null) ? (searchClickListener = new SearchClickListener()) : searchClickListener;
                    filterJobSearchAndroidViewViewOnClickListener = filterJobSearchAndroidViewViewOnClickListener.setValue(filterJob);
                }


                if (filterJob != null) {
                    // read filterJob::thirdTagAdapter
                    filterJobThirdTagAdapter = filterJob.industryAdapter;
                }


                if (filterJob != null) {
                    // read filterJob::onClickNew(v)
                    filterJobNewAndroidViewViewOnClickListener = (newClickListener == null) ? (newClickListener = new NewClickListener()) : newClickListener;
                    filterJobNewAndroidViewViewOnClickListener = filterJobNewAndroidViewViewOnClickListener.setValue(filterJob);
                }


                if (filterJob != null) {
                    // read filterJob::onClickNear(v)
                    filterJobNearAndroidViewViewOnClickListener = (nearClickListener == null) ? (nearClickListener = new NearClickListener()) : nearClickListener;
                    filterJobNearAndroidViewViewOnClickListener = filterJobNearAndroidViewViewOnClickListener.setValue(filterJob);
                }


                if (filterJob != null) {
                    // read filterJob::searchActionListener
                    filterJobSearchActionListener = filterJob.editorActionListener;
                }


                if (filterJob != null) {
                    // read filterJob::thirdTagClickListener
                    filterJobThirdTagClickListener = filterJob.industryListener;
                }


                if (filterJob != null) {
                    // read filterJob::secondTagClickListener
                    filterJobSecondTagClickListener = filterJob.educationListener;
                }


                if (filterJob != null) {
                    // read filterJob::firstTagClickListener
                    filterJobFirstTagClickListener = filterJob.workYearListener;
                }


                if (filterJob != null) {
                    // read filterJob::firstTagAdapter
                    filterJobFirstTagAdapter = filterJob.workYearAdapter;
                }
            }


            // The company name is read on every 0x7 pass, whether the whole model changed or only
            // its name.
            if (filterJob != null) {
                // read filterJob.companyName
                filterJobCompanyName = filterJob.getCompanyName();
            }


            // A null name leaves the length at 0, so the cursor set below lands at the start of an
            // empty field.
            if (filterJobCompanyName != null) {
                // read filterJob.companyName.length()
                companyNameLength = filterJobCompanyName.length();
            }


            // read filterJob.companyName == null
            filterJobCompanyNameNull = (filterJobCompanyName) == (null);
            // 0x10 marks a null name and 0x8 a non-null one, so the empty-string test below runs
            // only when there is a string to compare.
            if ((dirtyFlags & 0x7L) != 0) {
                if (filterJobCompanyNameNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // read filterJob.companyName.equals("")
        if ((dirtyFlags & 0x8L) != 0) {

            if (filterJobCompanyName != null) {
                filterJobCompanyNameEqualsStringEmptyBoolean = filterJobCompanyName.equals("");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null name is treated like an empty one, so both null and "" hide the delete icon
            // and overlay.
            if (filterJobCompanyNameNull) {
                filterJobCompanyNameEqualsStringEmptyBoolean = true;
            }
            // 0x40 marks a null-or-empty name and 0x20 a non-empty one, both on the local copy
            // only.
            if ((dirtyFlags & 0x7L) != 0) {
                if (filterJobCompanyNameEqualsStringEmptyBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read filterJob.companyName == null || filterJob.companyName.equals("") ? View.INVISIBLE : View.VISIBLE
            filterJobCompanyNameEqualsStringVisibilityVal = filterJobCompanyNameEqualsStringEmptyBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        // Applies the model's click handlers, adapters, tag listeners and editor action listener;
        // null values from a missing model clear each of them.
        if ((dirtyFlags & 0x5L) != 0) {

            this.deleteIcon.setOnClickListener(filterJobDeleteAndroidViewViewOnClickListener);
            this.nearButton.setOnClickListener(filterJobNearAndroidViewViewOnClickListener);
            this.newButton.setOnClickListener(filterJobNewAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(filterJobSearchAndroidViewViewOnClickListener);
            this.sortButton.setOnClickListener(filterJobSortAndroidViewViewOnClickListener);
            this.workYearTagLayout.setAdapter(filterJobFirstTagAdapter);
            this.workYearTagLayout.setOnTagClickListener(filterJobFirstTagClickListener);
            this.educationTagLayout.setAdapter(filterJobSecondTagAdapter);
            this.educationTagLayout.setOnTagClickListener(filterJobSecondTagClickListener);
            // The old watcher is removed before the new one is added and recorded, so this binding
            // has at most one watcher on the field at a time.
            if (addedSearchTextWatcher != null) {
                this.searchInput.removeTextChangedListener(addedSearchTextWatcher);
            }
            addedSearchTextWatcher = filterJobSearchTextWatcher;
            if (filterJobSearchTextWatcher != null) {
                this.searchInput.addTextChangedListener(filterJobSearchTextWatcher);
            }
            this.searchInput.setOnEditorActionListener(filterJobSearchActionListener);
            this.industryTagLayout.setAdapter(filterJobThirdTagAdapter);
            this.industryTagLayout.setOnTagClickListener(filterJobThirdTagClickListener);
        }
        // This block runs after the watcher swap, so if setText changes the field's text, the
        // newly attached watcher sees it. The delete icon and overlay share one visibility, and
        // INVISIBLE keeps their space in the layout, unlike GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.deleteIcon.setVisibility(filterJobCompanyNameEqualsStringVisibilityVal);
            this.overlay.setVisibility(filterJobCompanyNameEqualsStringVisibilityVal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, filterJobCompanyName);
            // Puts the cursor after the last character of the name just bound, since the length
            // came from the same string.
            this.searchInput.setSelection(companyNameLength);
        }
    }
    /**
     * Uses the default binding component. The four-argument form inflates filter_job_activity
     * under the given parent through DataBindingUtil.
     */
    public static FilterJobActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FilterJobActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FilterJobActivityBinding)DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.filter_job_activity, root, attachToRoot, bindingComponent);
    }
    public static FilterJobActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FilterJobActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.filter_job_activity, null, false), bindingComponent);
    }
    public static FilterJobActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FilterJobActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the filter_job_activity binding tag throws before any of the eleven views
        // is cast.
        if (!"layout/filter_job_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterJobActivityBinding(bindingComponent, view);
    }
    /**
     * Each of the five listener classes holds the view model and forwards a click to one of its
     * methods. setValue returns null for a null model, so within this binding a view never gets a
     * listener whose model is null.
     */
    public static class NearClickListener implements android.view.View.OnClickListener{
        private JobFilterViewModel viewModel;
        public NearClickListener setValue(JobFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClickNear(view);
        }
    }
    /**
     * Sends clicks to onClickSort, with the same setValue rule as NearClickListener.
     */
    public static class SortClickListener implements android.view.View.OnClickListener{
        private JobFilterViewModel viewModel;
        public SortClickListener setValue(JobFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClickSort(view);
        }
    }
    /**
     * Sends clicks to onClickSearch, with the same setValue rule.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private JobFilterViewModel viewModel;
        public SearchClickListener setValue(JobFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClickSearch(view);
        }
    }
    /**
     * Sends clicks on the delete icon to the model's delete, with the same setValue rule.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private JobFilterViewModel viewModel;
        public DeleteClickListener setValue(JobFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.delete(view);
        }
    }
    /**
     * Sends clicks to onClickNew, with the same setValue rule.
     */
    public static class NewClickListener implements android.view.View.OnClickListener{
        private JobFilterViewModel viewModel;
        public NewClickListener setValue(JobFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClickNew(view);
        }
    }
}
