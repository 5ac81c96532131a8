/*
 * Fills a résumé screen from a DeliveryResumeViewModel. The text fields and a circular portrait
 * come from the model's resume bean, and four RecyclerViews get their adapters and layout managers
 * from the model. Setters and property-change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits under the object lock, then
 * touches only the views whose bits are set. Bit 0x200 stands for a full refresh and is part of
 * every view-writing mask, so the invalidateAll call at the end of the constructor makes the first
 * pass write every view.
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
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.JobObjective;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.resume.DeliveryResumeViewModel;

public class OthersResumeActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three section layouts to slots 15 to 17 of the bindings array; these
     * views carry no binding expressions, so the constructor never resets their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.work_experience, 15);
        sViewsWithIds.put(R.id.project_experience, 16);
        sViewsWithIds.put(R.id.study_experience, 17);
    }

    // views
    public final ImageView portraitImage;
    private final LinearLayout rootLayout;
    private final RecyclerView workRecycler;
    private final RecyclerView projectRecycler;
    private final RecyclerView educationRecycler;
    private final TextView nameText;
    private final TextView universityText;
    private final TextView universityLabel;
    private final TextView degreeText;
    private final TextView seniorityText;
    private final TextView statusText;
    private final TextView phoneText;
    private final TextView emailText;
    public final RecyclerView tagRecycler;
    public final LinearLayout projectSection;
    public final TextView evaluationText;
    public final LinearLayout studySection;
    public final LinearLayout workSection;
    // variables
    private DeliveryResumeViewModel otherDetails;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x200.
     * Bit map: 0x1 the view model itself, 0x2 resumeBean, 0x4/0x8 work adapter/manager, 0x10/0x20
     * project adapter/manager, 0x40/0x80 education adapter/manager, 0x100 tag adapter, 0x200 full
     * refresh. Bits from 0x400 up are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OthersResumeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, local field id 0, which setOtherDetails
        // registers the view model into and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Collects 18 views into an array indexed by slot; slot 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.portraitImage = (ImageView) bindings[1];
        // Tags on bound views are reset to null once mapped; the three section layouts at slots 15
        // to 17 keep theirs.
        this.portraitImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.workRecycler = (RecyclerView) bindings[10];
        this.workRecycler.setTag(null);
        this.projectRecycler = (RecyclerView) bindings[11];
        this.projectRecycler.setTag(null);
        this.educationRecycler = (RecyclerView) bindings[12];
        this.educationRecycler.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.universityText = (TextView) bindings[3];
        this.universityText.setTag(null);
        this.universityLabel = (TextView) bindings[4];
        this.universityLabel.setTag(null);
        this.degreeText = (TextView) bindings[5];
        this.degreeText.setTag(null);
        this.seniorityText = (TextView) bindings[6];
        this.seniorityText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.phoneText = (TextView) bindings[8];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[9];
        this.emailText.setTag(null);
        this.tagRecycler = (RecyclerView) bindings[13];
        this.tagRecycler.setTag(null);
        this.projectSection = (LinearLayout) bindings[16];
        this.evaluationText = (TextView) bindings[14];
        this.evaluationText.setTag(null);
        this.studySection = (LinearLayout) bindings[17];
        this.workSection = (LinearLayout) bindings[15];
        // Associates the root view with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x200 alone still passes
                // every view-writing mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending, including one set by a property callback that
            // has not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 124, so the caller can tell the variable is not used
        // by this layout.
        switch (variableId) {
            case 124 : // otherDetails
                setOtherDetails((DeliveryResumeViewModel) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOtherDetails(DeliveryResumeViewModel OtherDetails) {
        // Registering under local field id 0 makes property changes of the new model arrive in
        // onFieldChange.
        updateRegistration(0, OtherDetails);
        this.otherDetails = OtherDetails;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model rebinds all views, including emptying them
            // when the model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public DeliveryResumeViewModel getOtherDetails() {
        return otherDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherDetails((DeliveryResumeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a view-model property id into the one dirty bit that drives the matching view
     * update and returns true to report the change; unknown ids return false and leave the flags
     * alone. Example: id 189 sets 0x4, and in executeBindings only the 0x205 mask then matches, so
     * only workRecycler.setAdapter runs.
     */
    private boolean onChangeOtherDetails(DeliveryResumeViewModel OtherDetails, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                // Id 0 means every property changed, handled the same as assigning a new model.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 50: { // educationAdapter
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 51: { // educationManager
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 133: { // projectAdapter
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 134: { // projectManager
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 144: { // resumeBean
                synchronized(this) {
                    // Bit 0x2 only meets the 0x203 mask, so a new resume bean refreshes the text
                    // fields, portrait and visibilities but none of the lists.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 165: { // tagAdapter
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 189: { // workAdapter
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 192: { // workManager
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
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String degree = null;
        int universityMissing = 0;
        LinearLayoutManager workManager = null;
        String portraitUrl = null;
        String name = null;
        BaseRecyclerAdapter<String> tagAdapter = null;
        BaseRecyclerAdapter<EducationBean> educationAdapter = null;
        LinearLayoutManager educationManager = null;
        String status = null;
        BaseRecyclerAdapter<ExperienceBean> workAdapter = null;
        DeliveryResumeViewModel otherDetails = this.otherDetails;
        String seniority = null;
        String evaluation = null;
        int evaluationVisibility = 0;
        String university = null;
        LinearLayoutManager projectManager = null;
        BaseRecyclerAdapter<ProjectBean> projectAdapter = null;
        String email = null;
        String phone = null;
        LinearLayoutManager tagManager;

        // 0x3ff covers bits 0x1 through 0x200; when none is set, every view-writing check below is
        // false as well, so no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // read otherDetails.resumeBean
            if ((dirtyFlags & 0x203L) != 0) {
                Resume resumeBean;
                if (otherDetails != null) {
                    // A null model or null resume bean leaves all text values null, so each text
                    // view is emptied and both the evaluation and the university label end up
                    // hidden.
                    resumeBean = otherDetails.getResumeBean();
                } else {
                    resumeBean = null;
                }
                JobObjective objective;
                if (resumeBean != null) {
                    degree = resumeBean.getDegree();
                    portraitUrl = resumeBean.getResume_portrait();
                    name = resumeBean.getName();
                    seniority = resumeBean.getSeniority();
                    objective = resumeBean.getObjective();
                    evaluation = resumeBean.getEvaluation();
                    university = resumeBean.getUniversity();
                    email = resumeBean.getEmail();
                    phone = resumeBean.getPhone();
                } else {
                    university = null;
                    email = null;
                    phone = null;
                    // degree, portraitUrl, name, seniority and evaluation need no reset here
                    // because they were declared null.
                    objective = null;
                }
                // The status comes from the nested job objective and stays null when the bean has
                // none.
                if (objective != null) {
                    status = objective.getStatus();
                }
                int evaluationMissing;
                if (evaluation == null) {
                    evaluationMissing = 1;
                } else {
                    evaluationMissing = 0;
                }
                if (university == null) {
                    universityMissing = 1;
                } else {
                    universityMissing = 0;
                }
                // These bits go onto the local copy only and record which way a condition went;
                // 0x1000, meaning the university is present, is what later allows the degree
                // check.
                if ((dirtyFlags & 0x203L) != 0) {
                    if (evaluationMissing != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (universityMissing != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a null evaluation removes its text view
                // from the layout.
                evaluationVisibility = evaluationMissing != 0 ? 8 : 0;
            }
            // Each getter runs only when its own bit, 0x1 or 0x200 is set and the model is
            // non-null; otherwise the value stays null, and null is applied to the recycler if its
            // mask matched.
            if ((dirtyFlags & 0x209L) != 0 && otherDetails != null) {
                workManager = otherDetails.getWorkManager();
            }
            if ((dirtyFlags & 0x301L) != 0 && otherDetails != null) {
                tagAdapter = otherDetails.getTagAdapter();
            }
            if ((dirtyFlags & 0x241L) != 0 && otherDetails != null) {
                educationAdapter = otherDetails.getEducationAdapter();
            }
            if ((dirtyFlags & 0x281L) != 0 && otherDetails != null) {
                educationManager = otherDetails.getEducationManager();
            }
            if ((dirtyFlags & 0x205L) != 0 && otherDetails != null) {
                workAdapter = otherDetails.getWorkAdapter();
            }
            if ((dirtyFlags & 0x221L) != 0 && otherDetails != null) {
                projectManager = otherDetails.getProjectManager();
            }
            if ((dirtyFlags & 0x211L) != 0 && otherDetails != null) {
                projectAdapter = otherDetails.getProjectAdapter();
            }
            if ((dirtyFlags & 0x201L) != 0 && otherDetails != null) {
                // The tag layout manager has no bit of its own, so it is reread only when the
                // whole model changes or on a full refresh.
                tagManager = otherDetails.getTagManager();
            } else {
                tagManager = null;
            }
        } else {
            workManager = null;
            educationAdapter = null;
            status = null;
            evaluation = null;
            projectManager = null;
            email = null;
            projectAdapter = null;
            phone = null;
            university = null;
            tagManager = null;
            universityMissing = 0;
            degree = null;
            tagAdapter = null;
            portraitUrl = null;
            name = null;
            educationManager = null;
            seniority = null;
            workAdapter = null;
            evaluationVisibility = 0;
        }
        // the degree is only checked when the university is present
        int universityOrDegreeMissing;
        // Trace: a non-null university with a null degree sets 0x1000, so this gives 1. A null
        // university sets 0x2000 instead, this test fails, and the next block forces the value to
        // 1 from universityMissing.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (degree == null) {
                universityOrDegreeMissing = 1;
            } else {
                universityOrDegreeMissing = 0;
            }
        } else {
            universityOrDegreeMissing = 0;
        }
        int universityLabelVisibility;
        // The university label stays visible only when both university and degree are non-null;
        // either one null hides it with GONE.
        if ((dirtyFlags & 0x203L) != 0) {
            if (universityMissing != 0) {
                universityOrDegreeMissing = 1;
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (universityOrDegreeMissing != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            universityLabelVisibility = universityOrDegreeMissing != 0 ? 8 : 0;
        } else {
            universityLabelVisibility = 0;
        }

        if ((dirtyFlags & 0x203L) != 0) {
            // Hands the portrait URL, null included, to the project's circle-image binding
            // adapter.
            BindingAdapters.setCircleImageUrl(this.portraitImage, portraitUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.universityText, university);
            this.universityLabel.setVisibility(universityLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, degree);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seniorityText, seniority);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, email);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.evaluationText, evaluation);
            this.evaluationText.setVisibility(evaluationVisibility);
        }
        // Each list's adapter and layout manager are applied under separate masks, so replacing
        // one does not reset the other.
        if ((dirtyFlags & 0x205L) != 0) {
            this.workRecycler.setAdapter(workAdapter);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.workRecycler.setLayoutManager(workManager);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.projectRecycler.setAdapter(projectAdapter);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.projectRecycler.setLayoutManager(projectManager);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.educationRecycler.setAdapter(educationAdapter);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.educationRecycler.setLayoutManager(educationManager);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.tagRecycler.setAdapter(tagAdapter);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Receives null when the model is null or no full refresh or model change is pending
            // for it.
            this.tagRecycler.setLayoutManager(tagManager);
        }
    }
    /**
     * Uses the default binding component.
     */
    public static OthersResumeActivityBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        public static OthersResumeActivityBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the inflated view to root when attachToRoot
        // is true.
        return (OthersResumeActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.others_resume_activity,
                    root, attachToRoot, bindingComponent);
    }
    public static OthersResumeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        public static OthersResumeActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the root's layout tag is checked before
        // the binding is built.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.others_resume_activity, null, false), bindingComponent);
    }
    public static OthersResumeActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        public static OthersResumeActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's expected tag, so a view from another
        // layout cannot be bound here; the exception message includes the tag that was found.
        if (!"layout/others_resume_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OthersResumeActivityBinding(bindingComponent, view);
    }
}
