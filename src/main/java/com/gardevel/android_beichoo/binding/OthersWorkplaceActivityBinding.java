/*
 * Binds a CompanyJobViewModel to the views of the others_workplace__activity layout and keeps them
 * in step as the model changes. Setting the model, or a property-change notification from it, sets
 * bits in a shared dirty mask. executeBindings later takes and clears that mask under the object
 * lock, reads only the model values whose bits are set, and pushes them into the matching views.
 * Values from the model's ResumeInfo drive the header, portrait, resume-request text and
 * evaluation area, while the model's adapter, layout manager and divider drive the job list. Four
 * small listener classes forward view clicks to the current model, and the included sex/age tag
 * binding is invalidated and executed along with this one.
 */
package com.gardevel.android_beichoo.binding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.DividerItemDecoration;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.JobObjective;
import com.gardevel.android_beichoo.dataModel.down.ResumeInfo;
import com.gardevel.android_beichoo.resume.CompanyJobViewModel;

import java.util.ArrayList;

/**
 * Holds the view references found in the inflated layout, the one bound model, reusable click
 * listeners and the dirty-bit mask; the flag mapping near the end lists which bit stands for which
 * model property.
 */
public class OthersWorkplaceActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * Declares a single included layout: the view at index 4 (headerLayout) contains the
     * sex_age_tag layout, whose binding lands at index 20 of the 21-slot array.
     */
    private static final IncludedLayouts sIncludes =
        new IncludedLayouts(21);
    /**
     * No views are looked up by id alone; each slot in the constructor is filled by mapBindings
     * from the layout's tags and the declared include.
     */
    private static final SparseIntArray sViewsWithIds =
        null;
    /**
     * Only portraitImage, askResumeText, evaluationText and resumeText are public; the other views
     * are changed only through this binding's own updates.
     */
    public final ImageView portraitImage;
    public final TextView askResumeText;
    private final LinearLayout rootLayout;
    private final RelativeLayout informationLayout;
    private final TextView dateLineText;
    private final ImageView arrowImage;
    private final TextView advantageText;
    private final CustomLabelLayout labelLayout;
    private final LinearLayout noEvaluationLayout;
    private final TextView jobText;
    private final RecyclerView jobRecycler;
    private final TextView moreText;
    private final TextView statusText;
    private final LinearLayout headerLayout;
    /**
     * Child binding for the included sex/age tag; its pending state is folded into
     * hasPendingBindings, and it is invalidated and executed together with this binding.
     */
    private final SexAgeTagBinding sexAgeTag;
    private final TextView hrNameText;
    private final TextView hrCompanyText;
    private final TextView educationText;
    private final LinearLayout previewLayout;
    public final TextView evaluationText;
    public final TextView resumeText;
    // variables
    private CompanyJobViewModel workplace;
    // listeners
    private OthersWorkplaceActivityBinding.PreviewClickListener previewListener;
    /**
     * Each listener field is created lazily on the first bind that has a model and is then reused,
     * with setValue swapping in the current model.
     */
    private OthersWorkplaceActivityBinding.InformationClickListener informationListener;
    private OthersWorkplaceActivityBinding.AskResumeClickListener askResumeListener;
    private OthersWorkplaceActivityBinding.CompanyJobClickListener companyJobListener;
    // the divider decoration currently added to jobRecycler
    private DividerItemDecoration addedDividerDecoration;
    /**
     * Bit set of pending changes, laid out as in the flag mapping below; it starts at -1 so every
     * bit is set, but the constructor's invalidateAll replaces it with 0x800, a bit that every
     * update mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;
    static {
        // Runs once when the class loads, before any instance exists, so mapBindings can place the
        // include for every binding.
        sIncludes.setIncludes(4, 
            new String[] {"sex_age_tag"},
            new int[] {20},
            new int[] {R.layout.sex_age_tag});
    }

    public OthersWorkplaceActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local id 0, which setWorkplace uses for the model.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills the 21-slot array from the tags on the layout's
        // views; the indexes used below must match those tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.portraitImage = (ImageView) bindings[2];
        // Each tag is cleared after lookup so the mapping marker does not stay on the view;
        // sexAgeTag is a binding, not a view, so it gets no setTag call.
        this.portraitImage.setTag(null);
        this.askResumeText = (TextView) bindings[12];
        this.askResumeText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.informationLayout = (RelativeLayout) bindings[1];
        this.informationLayout.setTag(null);
        this.dateLineText = (TextView) bindings[10];
        this.dateLineText.setTag(null);
        this.arrowImage = (ImageView) bindings[11];
        this.arrowImage.setTag(null);
        this.advantageText = (TextView) bindings[13];
        this.advantageText.setTag(null);
        this.labelLayout = (CustomLabelLayout) bindings[14];
        this.labelLayout.setTag(null);
        this.noEvaluationLayout = (LinearLayout) bindings[16];
        this.noEvaluationLayout.setTag(null);
        this.jobText = (TextView) bindings[17];
        this.jobText.setTag(null);
        this.jobRecycler = (RecyclerView) bindings[18];
        this.jobRecycler.setTag(null);
        this.moreText = (TextView) bindings[19];
        this.moreText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.sexAgeTag = (SexAgeTagBinding) bindings[20];
        this.hrNameText = (TextView) bindings[5];
        this.hrNameText.setTag(null);
        this.hrCompanyText = (TextView) bindings[6];
        this.hrCompanyText.setTag(null);
        this.educationText = (TextView) bindings[7];
        this.educationText.setTag(null);
        this.previewLayout = (LinearLayout) bindings[8];
        this.previewLayout.setTag(null);
        this.evaluationText = (TextView) bindings[15];
        this.evaluationText.setTag(null);
        this.resumeText = (TextView) bindings[9];
        this.resumeText.setTag(null);
        // Attaches this binding to the root view so the root can be traced back to it.
        setRootTag(root);
        // Schedules a first full bind so every view is filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 has no property of its own; because every mask in executeBindings
                // includes 0x800, this forces every view to refresh on the next pass. Overwriting
                // instead of OR-ing loses nothing, since every mask tests this bit.
                mDirtyFlags = 0x800L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        sexAgeTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included tag binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sexAgeTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 194 is the id this binding answers to for its model; any other id returns false,
            // marking it as not handled.
            case 194 :
                setWorkplace((CompanyJobViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setWorkplace(CompanyJobViewModel workplace) {
        // Registers the new model as the observable in local slot 0, so its property-change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, workplace);
        this.workplace = workplace;
        synchronized(this) {
            // Bit 0 alone is enough: every update mask in executeBindings includes 0x1, so a new
            // model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id setVariable uses, then schedules a rebind.
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public CompanyJobViewModel getWorkplace() {
        return workplace;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is registered, so any other id returns false and the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return markWorkplaceFieldDirty((CompanyJobViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markWorkplaceFieldDirty(CompanyJobViewModel object, int fieldId) {
        // Field id 0 stands for a change of the whole object, so it marks bit 0 and refreshes
        // everything; otherwise the switch maps each named property to its own bit. Example: field
        // id 116 (more) sets 0x200, and in executeBindings only the 0xa01 mask matches, so only
        // moreText's text is reread and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        switch (fieldId) {
            case 193: { // workplace.workPlaceBean
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 156: { // workplace.schoolEducation
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 146: { // workplace.resumeTxt
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 39: { // workplace.dateLine
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 8: { // workplace.advantageTxt
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 106: { // workplace.list
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 184: { // workplace.visibleOtherJob
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 99: { // workplace.jobTxt
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 116: { // workplace.more
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 160: { // workplace.show
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        // Unlisted field ids return false, so the binding does not rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes arriving while views are
        // updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same model even if setWorkplace runs
        // meanwhile.
        CompanyJobViewModel workplace = this.workplace;
        // Every value defaults to null, 0 or false, and these defaults are what the views receive
        // when the model is null. For visibilities, 0 equals View.VISIBLE, so a null model leaves
        // moreText and jobText shown.
        int workplaceShow = 0;
        String workplaceJobTxt = null;
        DividerItemDecoration dividerItemDecoration = null;
        OthersWorkplaceActivityBinding.PreviewClickListener workplacePreviewListener = null;
        OthersWorkplaceActivityBinding.InformationClickListener workplaceInformationListener = null;
        OthersWorkplaceActivityBinding.AskResumeClickListener workplaceAskResumeListener = null;
        OthersWorkplaceActivityBinding.CompanyJobClickListener workplaceCompanyJobListener = null;
        BaseRecyclerAdapter workplaceJobAdapter = null;
        LinearLayoutManager workplaceJobManager = null;
        String workplaceResumeTxt = null;
        ArrayList<String> workplaceList = null;
        String workplaceMore = null;
        int workplaceVisibleOtherJob = 0;
        String resumeInfoObjectiveStatus = null;
        String resumeInfoAge = null;
        String resumeInfoHrName = null;
        String resumeInfoEvaluation = null;
        String resumeInfoSex = null;
        String resumeInfoHrCompany = null;
        String resumeInfoPortrait = null;
        boolean evaluationNull = false;
        String deliveryIdNullRequestResumeSeeResume = null;
        int deliveryIdNullVISIBLEGONE = 0;
        int deliveryIdNullGONEVISIBLE = 0;
        String workplaceAdvantageTxt = null;
        String workplaceDateLine = null;
        String workplaceSchoolEducation = null;

        // 0xfff covers bits 0 to 11; with none of them set, nothing is read.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each read is guarded by its mask: bit 0 (new model), bit 11 (full refresh) and the
            // property's own bit, here 0x400 for show. The read is also skipped for a null model.
            if (((dirtyFlags & 0xc01L) != 0) && (workplace != null)) {
                    // read workplace.show
                workplaceShow = workplace.getShow();
            }
            if (((dirtyFlags & 0x901L) != 0) && (workplace != null)) {
                    // read workplace.jobTxt
                workplaceJobTxt = workplace.getJobTxt();
            }
            // The click listeners, adapter, layout manager and divider have no property bit, so
            // they are reread only when the model itself changes or on a full refresh.
            if (((dirtyFlags & 0x801L) != 0) && (workplace != null)) {
                    // read workplace.dividerItemDecoration
                dividerItemDecoration = workplace.getDividerItemDecoration();
                // setValue stores the model in the reused listener and returns that listener; it
                // would return null for a null model, but this branch already requires one.
                workplacePreviewListener = ((this.previewListener == null) ? (this.previewListener = new PreviewClickListener()) : this.previewListener).setValue(workplace);
                workplaceInformationListener = ((this.informationListener == null) ? (this.informationListener = new InformationClickListener()) : this.informationListener).setValue(workplace);
                workplaceAskResumeListener = ((this.askResumeListener == null) ? (this.askResumeListener = new AskResumeClickListener()) : this.askResumeListener).setValue(workplace);
                workplaceCompanyJobListener = ((this.companyJobListener == null) ? (this.companyJobListener = new CompanyJobClickListener()) : this.companyJobListener).setValue(workplace);
                    // read workplace.jobAdapter
                workplaceJobAdapter = workplace.getJobAdapter();
                    // read workplace.jobManager
                workplaceJobManager = workplace.getJobManager();
            }
            if (((dirtyFlags & 0x809L) != 0) && (workplace != null)) {
                    // read workplace.resumeTxt
                workplaceResumeTxt = workplace.getResumeTxt();
            }
            if (((dirtyFlags & 0x841L) != 0) && (workplace != null)) {
                    // read workplace.list
                workplaceList = workplace.getList();
            }
            if (((dirtyFlags & 0xa01L) != 0) && (workplace != null)) {
                    // read workplace.more
                workplaceMore = workplace.getMore();
            }
            if (((dirtyFlags & 0x881L) != 0) && (workplace != null)) {
                    // read workplace.visibleOtherJob
                workplaceVisibleOtherJob = workplace.getVisibleOtherJob();
            }
            // Unlike the other reads, this block is not skipped for a null model or a null
            // ResumeInfo: the derived values are still computed from nulls and applied below.
            if ((dirtyFlags & 0x803L) != 0) {
                ResumeInfo workPlaceBean = null;
                if (workplace != null) {
                    // read workplace.workPlaceBean
                    workPlaceBean = workplace.getWorkPlaceBean();
                }

                JobObjective resumeInfoObjective = null;
                String resumeInfoDeliveryId = null;
                if (workPlaceBean != null) {
                    resumeInfoObjective = workPlaceBean.getObjective();
                    resumeInfoAge = workPlaceBean.getAge();
                    resumeInfoDeliveryId = workPlaceBean.getDelivery_id();
                    resumeInfoHrName = workPlaceBean.getHr_name();
                    resumeInfoEvaluation = workPlaceBean.getEvaluation();
                    resumeInfoSex = workPlaceBean.getSex();
                    resumeInfoHrCompany = workPlaceBean.getHr_company();
                    resumeInfoPortrait = workPlaceBean.getPortrait();
                }

                // Status is read only when both ResumeInfo and its objective exist; otherwise
                // statusText gets null.
                if (resumeInfoObjective != null) {
                    // read workPlaceBean.objective.status
                    resumeInfoObjectiveStatus = resumeInfoObjective.getStatus();
                }

                // A null delivery id selects the request_resume text, shows arrowImage and hides
                // dateLineText. Any non-null id, even an empty one, selects see_resume, hides the
                // arrow and shows the date line.
                boolean deliveryIdNull = resumeInfoDeliveryId == null;
                evaluationNull = resumeInfoEvaluation == null;
                // Bits above 11 exist only in this local copy of the mask and record which branch
                // each condition took; of them, only 0x4000 (evaluation not null) is tested later.
                if ((dirtyFlags & 0x803L) != 0) {
                    if (deliveryIdNull) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x803L) != 0) {
                    if (evaluationNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read deliveryIdNull ? @string/request_resume : @string/see_resume
                deliveryIdNullRequestResumeSeeResume = ((deliveryIdNull) ? (askResumeText.getResources().getString(R.string.request_resume)) : (askResumeText.getResources().getString(R.string.see_resume)));
                    // read deliveryIdNull ? VISIBLE : GONE
                deliveryIdNullVISIBLEGONE = ((deliveryIdNull) ? (View.VISIBLE) : (View.GONE));
                    // read deliveryIdNull ? GONE : VISIBLE
                deliveryIdNullGONEVISIBLE = ((deliveryIdNull) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x821L) != 0) && (workplace != null)) {
                    // read workplace.advantageTxt
                workplaceAdvantageTxt = workplace.getAdvantageTxt();
            }
            if (((dirtyFlags & 0x811L) != 0) && (workplace != null)) {
                    // read workplace.dateLine
                workplaceDateLine = workplace.getDateLine();
            }
            if (((dirtyFlags & 0x805L) != 0) && (workplace != null)) {
                    // read workplace.schoolEducation
                workplaceSchoolEducation = workplace.getSchoolEducation();
            }
        }

        // Evaluation counts as empty when it is null or equals the empty string, and equals is
        // called only when bit 0x4000 says the value is non-null. Example: null or "" gives
        // View.VISIBLE for noEvaluationLayout, while "good" gives View.GONE; a blank " " is not
        // treated as empty.
        boolean evaluationEmpty = false;
        if (((dirtyFlags & 0x4000L) != 0) && (resumeInfoEvaluation != null)) {
            // read workPlaceBean.evaluation.equals("")
            evaluationEmpty = resumeInfoEvaluation.equals("");
        }
        int evaluationEmptyVISIBLEGONE = 0;
        if ((dirtyFlags & 0x803L) != 0) {
            if (evaluationNull) {
                evaluationEmpty = true;
            }
            if ((dirtyFlags & 0x803L) != 0) {
                if (evaluationEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read evaluation null or empty ? VISIBLE : GONE
            evaluationEmptyVISIBLEGONE = ((evaluationEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x803L) != 0) {
            // All header views fed from ResumeInfo are updated together whenever the model, its
            // ResumeInfo or everything is dirty.
            BindingAdapters.setCircleImageUrl(this.portraitImage, resumeInfoPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.askResumeText, deliveryIdNullRequestResumeSeeResume);
            this.dateLineText.setVisibility(deliveryIdNullGONEVISIBLE);
            this.arrowImage.setVisibility(deliveryIdNullVISIBLEGONE);
            this.noEvaluationLayout.setVisibility(evaluationEmptyVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, resumeInfoObjectiveStatus);
            // The included binding only records age and sex here; its views change when
            // executePendingBindings runs at the end of this pass.
            this.sexAgeTag.setAge(resumeInfoAge);
            this.sexAgeTag.setSex(resumeInfoSex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hrNameText, resumeInfoHrName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hrCompanyText, resumeInfoHrCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.evaluationText, resumeInfoEvaluation);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Click listeners are replaced on every model change or full refresh, so each one
            // forwards to the current model.
            this.askResumeText.setOnClickListener(workplaceAskResumeListener);
            this.informationLayout.setOnClickListener(workplaceInformationListener);
            // This runs on every workplace change or full invalidation and replaces the
            // decoration added earlier.
            if (this.addedDividerDecoration != null) {
                this.jobRecycler.removeItemDecoration(this.addedDividerDecoration);
            }
            this.jobRecycler.addItemDecoration(dividerItemDecoration);
            this.addedDividerDecoration = dividerItemDecoration;
            this.jobRecycler.setAdapter(workplaceJobAdapter);
            this.jobRecycler.setLayoutManager(workplaceJobManager);
            this.moreText.setOnClickListener(workplaceCompanyJobListener);
            this.previewLayout.setOnClickListener(workplacePreviewListener);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateLineText, workplaceDateLine);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.advantageText, workplaceAdvantageTxt);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // labelLayout receives the model's string list when the list bit, the model bit or a
            // full refresh is dirty; a null model passes null.
            this.labelLayout.setTabArrays(workplaceList);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // getVisibleOtherJob is passed straight to setVisibility, so the model must return one
            // of View's visibility constants.
            this.jobText.setVisibility(workplaceVisibleOtherJob);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, workplaceJobTxt);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, workplaceMore);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // moreText has two bindings: its text follows bit 0x200 and its visibility follows bit
            // 0x400, so either can change without redoing the other.
            this.moreText.setVisibility(workplaceShow);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.educationText, workplaceSchoolEducation);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resumeText, workplaceResumeTxt);
        }
        // Runs the include's pending work, including the age and sex set above, in the same pass.
        this.sexAgeTag.executePendingBindings();
    }
    /**
     * Inflates using the default binding component.
     */
    public static OthersWorkplaceActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OthersWorkplaceActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and returns its binding, cast to
        // this type.
        return (OthersWorkplaceActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.others_workplace__activity, root, attachToRoot, bindingComponent);
    }
    public static OthersWorkplaceActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OthersWorkplaceActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting view directly through bind.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.others_workplace__activity, null, false), bindingComponent);
    }
    public static OthersWorkplaceActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OthersWorkplaceActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // is rejected with a RuntimeException.
        if (!"layout/others_workplace__activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OthersWorkplaceActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): workplace
        flag 1 (0x2L): workplace.workPlaceBean
        flag 2 (0x4L): workplace.schoolEducation
        flag 3 (0x8L): workplace.resumeTxt
        flag 4 (0x10L): workplace.dateLine
        flag 5 (0x20L): workplace.advantageTxt
        flag 6 (0x40L): workplace.list
        flag 7 (0x80L): workplace.visibleOtherJob
        flag 8 (0x100L): workplace.jobTxt
        flag 9 (0x200L): workplace.more
        flag 10 (0x400L): workplace.show
        flag 11 (0x800L): null
    flag mapping end*/
    public static class AskResumeClickListener implements View.OnClickListener{
        /**
         * Forwards a click on askResumeText to askResume of the stored model, passing the clicked
         * view.
         */
        private CompanyJobViewModel workplace;
        public OthersWorkplaceActivityBinding.AskResumeClickListener setValue(CompanyJobViewModel workplace) {
            this.workplace = workplace;
            // Returning null for a null model lets the binding set no listener at all, leaving the
            // view without a click handler.
            return this.workplace == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model stored by the most recent setValue, which the binding refreshes on
            // each rebind that reads a model.
            this.workplace.askResume(arg0);
        }
    }
    public static class CompanyJobClickListener implements View.OnClickListener{
        /**
         * Forwards clicks on moreText to toCompanyJob of the stored model.
         */
        private CompanyJobViewModel workplace;
        public OthersWorkplaceActivityBinding.CompanyJobClickListener setValue(CompanyJobViewModel workplace) {
            this.workplace = workplace;
            return this.workplace == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.workplace.toCompanyJob(arg0);
        }
    }
    public static class InformationClickListener implements View.OnClickListener{
        /**
         * Forwards clicks on informationLayout to toInformation of the stored model.
         */
        private CompanyJobViewModel workplace;
        public OthersWorkplaceActivityBinding.InformationClickListener setValue(CompanyJobViewModel workplace) {
            this.workplace = workplace;
            return this.workplace == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.workplace.toInformation(arg0);
        }
    }
    public static class PreviewClickListener implements View.OnClickListener{
        /**
         * Forwards clicks on previewLayout to preview of the stored model.
         */
        private CompanyJobViewModel workplace;
        public OthersWorkplaceActivityBinding.PreviewClickListener setValue(CompanyJobViewModel workplace) {
            this.workplace = workplace;
            return this.workplace == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.workplace.preview(arg0);
        }
    }
}
