/*
 * Connects the me_workplace_activity layout to a ResumeViewModel, and also drives an included
 * sex_age_tag child binding. setWorkplace starts observing the model, and onChangeWorkplace maps
 * each property id to a bit in mDirtyFlags. executeBindings then reads only the affected getter
 * chains: the personal record, the resume's evaluation and objective status, the percentage and
 * the tag list. It writes those values into the views and into the child binding. Invalidation,
 * pending checks and execution are all passed on to the child binding. Three small listener
 * classes route clicks from the layout to model methods.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.dataModel.down.JobObjective;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.Resume;
import com.gardevel.android_beichoo.viewmodel.ResumeViewModel;

import java.util.ArrayList;

public class WorkplaceActivityBinding extends ViewDataBinding  {

    /**
     * The array has 15 slots. The setIncludes call says the view in slot 2 contains one included
     * sex_age_tag layout, whose child binding is stored in slot 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2, 
            new String[] {"sex_age_tag"},
            new int[] {13},
            new int[] {R.layout.sex_age_tag});
        sViewsWithIds = new SparseIntArray();
        // next5 has an id but no binding expression, so it gets slot 14. It keeps its tag because
        // it is never cleared in the constructor.
        sViewsWithIds.put(R.id.next5, 14);
    }
    // views
    public final ImageView avatar;
    private final LinearLayout rootLayout;
    private final RelativeLayout informationLayout;
    private final CustomLabelLayout labelLayout;
    private final FrameLayout advantageContainer;
    private final TextView evaluationText;
    public final ImageView nextArrow;
    private final LinearLayout resumeLayout;
    /**
     * A child binding for the included layout. This class sets its age and sex values and runs its
     * bindings at the end of executeBindings.
     */
    private final SexAgeTagBinding sexAgeTag;
    private final TextView nameText;
    private final TextView companyText;
    private final TextView percentageText;
    private final LinearLayout statusLayout;
    private final TextView statusText;
    private final LinearLayout advantageLayout;
    // variables
    private ResumeViewModel workplace;
    private InformationClickListener informationClickListener;
    private AdvantageClickListener advantageClickListener;
    private WorkplaceStatusClickListener statusClickListener;
    /**
     * Dirty bits: 0x1 is the whole model, 0x2 is personalBeen, 0x4 is percentage, 0x8 is
     * resumeBean, 0x10 is tagList and 0x20 is a full invalidate. The bits 0x40 and 0x80 are only
     * ever set in the local copy.
     */
    private long mDirtyFlags = -1L;

    public WorkplaceActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field, workplace, under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[6];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.informationLayout = (RelativeLayout) bindings[1];
        this.informationLayout.setTag(null);
        this.labelLayout = (CustomLabelLayout) bindings[10];
        this.labelLayout.setTag(null);
        this.advantageContainer = (FrameLayout) bindings[11];
        this.advantageContainer.setTag(null);
        this.evaluationText = (TextView) bindings[12];
        this.evaluationText.setTag(null);
        this.nextArrow = (ImageView) bindings[14];
        this.resumeLayout = (LinearLayout) bindings[2];
        this.resumeLayout.setTag(null);
        // Slot 13 holds the child binding object created for the include, not a plain view.
        this.sexAgeTag = (SexAgeTagBinding) bindings[13];
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.companyText = (TextView) bindings[4];
        this.companyText.setTag(null);
        this.percentageText = (TextView) bindings[5];
        this.percentageText.setTag(null);
        this.statusLayout = (LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.advantageLayout = (LinearLayout) bindings[9];
        this.advantageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidation is passed on so the included layout also rebinds completely on the next
        // pass.
        sexAgeTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if the child binding still has work, even when this binding's own
        // flags are clear.
        if (sexAgeTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 194 is the id of the "workplace" variable
            if (variableId == 194) {
                // Only variable id 194 is accepted. Any other id returns false.
                setWorkplace((ResumeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setWorkplace(ResumeViewModel Workplace) {
        // Slot 0 moves observation from the old model to the new one. Its property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Workplace);
        this.workplace = Workplace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public ResumeViewModel getWorkplace() {
        return workplace;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWorkplace((ResumeViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 all, 126 percentage, 129 personalBeen, 144 resumeBean, 166 tagList
    private boolean onChangeWorkplace(ResumeViewModel Workplace, int fieldId) {
        // Field id 0 means every property may have changed. It maps to 0x1, which every group mask
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 166) {
            // 166 is tagList and sets 0x10, so only the 0x31 group (the label layout) refreshes.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // 144 is resumeBean and sets 0x8, which refreshes both the evaluation text and the
            // status text.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // 129 is personalBeen and sets 0x2, which refreshes the avatar, the name, the company
            // line and the child tag.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // 126 is percentage and sets 0x4, which refreshes only percentageText.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set new bits and schedule another bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workplacePercentage = null;
        ArrayList<String> workplaceTagList = null;
        java.lang.String personalBeenHr = null;
        java.lang.String personalBeenPortrait = null;
        ResumeViewModel workplace = this.workplace;
        Resume resumeBean = null;
        java.lang.String personalBeenSex = null;
        AdvantageClickListener workplaceToMyAdvantageActivityListener = null;
        int personalBeenHrCompanyVISIBLEViewGONE = 0;
        InformationClickListener workplaceToMyInformationListener = null;
        WorkplaceStatusClickListener workplaceChooseStausListener = null;
        java.lang.String resumeBeanObjectiveStatus = null;
        PersonalBeen personalBeen = null;
        java.lang.String personalBeenName = null;
        java.lang.String resumeBeanEvaluation = null;
        java.lang.String personalBeenAge = null;
        java.lang.String personalBeenHrCompany = null;
        boolean personalBeenHrCompanyNull = false;
        java.lang.String personalBeenHrCompanyJob = null;
        JobObjective resumeBeanObjective = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // The three click listeners are refreshed only when the model is replaced or fully
                // invalidated. With a null model the locals stay null, and every clickable view
                // below loses its listener.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (workplace != null) {
                            // workplace::toMyInformation
                            if (informationClickListener == null) {
                                    informationClickListener = new InformationClickListener();
                            }
                            workplaceToMyInformationListener = informationClickListener.setValue(workplace);
                            // workplace::toMyAdvantageActivity
                            if (advantageClickListener == null) {
                                    advantageClickListener = new AdvantageClickListener();
                            }
                            workplaceToMyAdvantageActivityListener = advantageClickListener.setValue(workplace);
                            // workplace::chooseStaus
                            if (statusClickListener == null) {
                                    statusClickListener = new WorkplaceStatusClickListener();
                            }
                            workplaceChooseStausListener = statusClickListener.setValue(workplace);
                        }
                }
                // Reads the chain model, then resumeBean, then objective, then status. A null at
                // any step leaves everything after it null, and those nulls are then written as
                // the view text.
                if ((dirtyFlags & 0x29L) != 0) {


                    if (workplace != null) {
                        // read workplace::resumeBean
                        resumeBean = workplace.getResumeBean();
                    }


                    if (resumeBean != null) {
                        // read resumeBean::objective
                        resumeBeanObjective = resumeBean.getObjective();
                        // read resumeBean::evaluation
                        resumeBeanEvaluation = resumeBean.getEvaluation();
                    }


                    if (resumeBeanObjective != null) {
                        // read resumeBean.objective::status
                        resumeBeanObjectiveStatus = resumeBeanObjective.getStatus();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {


                        if (workplace != null) {
                            // read workplace::percentage
                            workplacePercentage = workplace.getPercentage();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                        if (workplace != null) {
                            // read workplace::tagList
                            workplaceTagList = workplace.getTagList();
                        }
                }
                // Reads all six personal fields in one go. With a null model or a null
                // personalBeen, they all stay null.
                if ((dirtyFlags & 0x23L) != 0) {



                        if (workplace != null) {
                            // read workplace::personalBeen
                            personalBeen = workplace.getPersonalBeen();
                        }


                    if (personalBeen != null) {
                        // read personalBeen::name
                        personalBeenName = personalBeen.getName();
                        // read personalBeen::hr_job
                        personalBeenHr = personalBeen.getHr_job();
                        // read personalBeen::hr_company
                        personalBeenHrCompany = personalBeen.getHr_company();
                        // read personalBeen::sex
                        personalBeenSex = personalBeen.getSex();
                        // read personalBeen::age
                        personalBeenAge = personalBeen.getAge();
                        // read personalBeen::portrait
                        personalBeenPortrait = personalBeen.getPortrait();
                    }


                    // read personalBeen.hr_company == null
                    personalBeenHrCompanyNull = (personalBeenHrCompany) == (null);
                    // Records whether hr_company is null in local bits: 0x80 for null, 0x40 for
                    // not null. Only the local copy is changed.
                    if ((dirtyFlags & 0x23L) != 0) {
                        if (personalBeenHrCompanyNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read personalBeen.hr_company + "|" + personalBeen.hr_job
                    personalBeenHrCompanyJob = (personalBeenHrCompany) + ("|") + (personalBeenHr);


                    // read personalBeen.hr_company == null ? View.GONE : View.VISIBLE
                    personalBeenHrCompanyVISIBLEViewGONE = (personalBeenHrCompanyNull) ? (8) : (0);
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                // The portrait string is passed to the project's own BindingAdapters helper, even
                // when it is null.
                BindingAdapters.setCircleImageUrl(this.avatar, personalBeenPortrait);
                // These only set the child's variables. The child writes them into its views when
                // executePendingBindings runs at the end of this method.
                this.sexAgeTag.setAge(personalBeenAge);
                this.sexAgeTag.setSex(personalBeenSex);
                TextViewBindingAdapter.setText(this.nameText, personalBeenName);
                TextViewBindingAdapter.setText(this.companyText, personalBeenHrCompanyJob);
            this.companyText.setVisibility(personalBeenHrCompanyVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.informationLayout.setOnClickListener(workplaceToMyInformationListener);
            // The label layout, the advantage container and the advantage row all share one
            // listener, so each of them opens the same model action.
            this.labelLayout.setOnClickListener(workplaceToMyAdvantageActivityListener);
            this.advantageContainer.setOnClickListener(workplaceToMyAdvantageActivityListener);
            this.statusLayout.setOnClickListener(workplaceChooseStausListener);
            this.advantageLayout.setOnClickListener(workplaceToMyAdvantageActivityListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The tag list is passed through unchanged, which may be null.
            this.labelLayout.setTabArrays(workplaceTagList);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.evaluationText, resumeBeanEvaluation);
                TextViewBindingAdapter.setText(this.statusText, resumeBeanObjectiveStatus);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                TextViewBindingAdapter.setText(this.percentageText, workplacePercentage);
        }
        // Flushes the child binding in the same pass, so the age and sex set above appear together
        // with this layout's own values.
        sexAgeTag.executePendingBindings();
    }
    public static WorkplaceActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WorkplaceActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for me_workplace_activity.
        return (WorkplaceActivityBinding)DataBindingUtil.inflate(inflater, R.layout.me_workplace_activity, root, attachToRoot, bindingComponent);
    }
    public static WorkplaceActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WorkplaceActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.me_workplace_activity, null, false), bindingComponent);
    }
    public static WorkplaceActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WorkplaceActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. Any other view is rejected before the
        // constructor maps it.
        if (!"layout/me_workplace_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkplaceActivityBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to toMyInformation on the model. setValue returns null for a null model, so
     * the caller clears the listener instead of attaching one with no target.
     */
    public static class InformationClickListener implements View.OnClickListener {
        private ResumeViewModel workplace;
        public InformationClickListener setValue(ResumeViewModel workplace) {
            this.workplace = workplace;
            if (workplace == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Uses the model stored by the most recent setValue call.
            workplace.toMyInformation(v);
        }
    }

    /**
     * Forwards clicks to toMyAdvantageActivity. One shared instance serves three views.
     */
    public static class AdvantageClickListener implements View.OnClickListener {
        private ResumeViewModel workplace;
        public AdvantageClickListener setValue(ResumeViewModel workplace) {
            this.workplace = workplace;
            if (workplace == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            workplace.toMyAdvantageActivity(v);
        }
    }

    /**
     * Forwards clicks on the status row to the model's chooseStaus.
     */
    public static class WorkplaceStatusClickListener implements View.OnClickListener {
        private ResumeViewModel workplace;
        public WorkplaceStatusClickListener setValue(ResumeViewModel workplace) {
            this.workplace = workplace;
            if (workplace == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Uses the model stored by the most recent setValue call.
            workplace.chooseStaus(v);
        }
    }
}
