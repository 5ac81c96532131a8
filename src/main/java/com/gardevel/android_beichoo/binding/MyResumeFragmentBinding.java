/*
 * Binds a resume view model to the views of the main_myresume_fragment layout and its included
 * sex_age_tag layout. Setting the model or changing one of its observed properties sets bits in a
 * shared dirtyFlags mask under a lock, then asks for a rebind. executeBindings later takes and
 * clears that mask, reads only the values whose bits are set, and pushes them into text views,
 * visibility, click listeners, a progress bar and a tab layout. Seven small listener classes
 * forward view clicks to the model and are reused across passes.
 */
package com.gardevel.android_beichoo.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;
import com.gardevel.android_beichoo.customview.PercerentProgressBar;
import com.gardevel.android_beichoo.customview.PulltoRefreshInterputScrollView;
import com.gardevel.android_beichoo.dataModel.down.EducationBean;
import com.gardevel.android_beichoo.dataModel.down.ExperienceBean;
import com.gardevel.android_beichoo.dataModel.down.ProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Views that code outside the binding may use are public; the rest are private and change only
 * through executeBindings.
 */
public class MyResumeFragmentBinding extends android.databinding.ViewDataBinding {
	/**
	 * Says which slot holds the view that hosts the included layout, which slot gets that layout's
	 * binding, and which layout resource it uses.
	 */
	private static final IncludedLayouts includedLayouts;
	/**
	 * Maps view ids to slots 27 to 36 in the bindings array, for views found by id instead of by a
	 * binding tag.
	 */
	private static final SparseIntArray viewIdsToIndex;
	static {
		// Sized to the 37 slots that mapBindings fills in the constructor.
		includedLayouts = new IncludedLayouts(37);
		// The view in slot 6 (sexAgeLayout) hosts the include, and its SexAgeTagBinding lands in
		// slot 26.
		includedLayouts.setIncludes(6, new String[] { "sex_age_tag" }, new int[] { 26 }, new int[] { com.gardevel.android_beichoo.R.layout.sex_age_tag });
		viewIdsToIndex = new SparseIntArray();
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.sc_pulltorefresh, 27);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.contactway_title, 28);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.ll_phone, 29);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.divide, 30);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.rv_experiences, 31);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.rv_projects, 32);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.rv_educations, 33);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.competitive_power, 34);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.tv_competitive, 35);
		viewIdsToIndex.put(com.gardevel.android_beichoo.R.id.to_next, 36);
	}

	// views
	public final CustomLabelLayout tabLayout;
	public final LinearLayout phoneLayout;
	private final FrameLayout educationEditButton;
	public final ImageView portrait;
	private final TextView nameText;
	private final TextView evaluationText;
	private final FrameLayout advantageButton;
	private final TextView degreeText;
	private final LinearLayout emailLayout;
	public final ImageView toNext;
	private final TextView universityDegreeText;
	public final View divider;
	private final FrameLayout projectEditButton;
	private final LinearLayout root;
	public final TextView competitiveText;
	public final RecyclerView projectsList;
	private final TextView seniorityText;
	public final PulltoRefreshInterputScrollView scrollView;
	private final TextView universityText;
	private final FrameLayout experienceEditButton;
	private final FrameLayout projectsContainer;
	private final TextView resumeNameText;
	private final LinearLayout sexAgeLayout;
	private final RelativeLayout uploadLayout;
	private final TextView emailText;
	public final RecyclerView experiencesList;
	private final TextView statusText;
	private final RelativeLayout advantageLayout;
	public final TextView contactWayTitle;
	/**
	 * Binding of the included sex_age_tag layout; invalidateAll, hasPendingBindings and
	 * executeBindings each pass the call on to it.
	 */
	private final SexAgeTagBinding sexAgeTag;
	private final RelativeLayout basicInformationLayout;
	private final FrameLayout experiencesContainer;
	private final PercerentProgressBar progressBar;
	private final TextView phoneText;
	private final FrameLayout educationsContainer;
	public final TextView competitivePower;
	public final RecyclerView educationsList;
	// variables
	private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel resume;
	// cached click listeners, reused between bindings
	private ExperienceEditListener experienceEditListener;
	/**
	 * Each listener is made once, on the first pass with a model, and then given the current model
	 * through setValue.
	 */
	private ProjectExperienceListener projectExperienceListener;
	private AdvantageListener advantageListener;
	private BasicInformationListener basicInformationListener;
	private EmailFillListener emailFillListener;
	private EducationEditListener educationEditListener;
	private UploadResumeListener uploadResumeListener;
	// dirty flags: 0x1 resume, 0x2 resumePercentage, 0x4 resume_name, 0x8 resumeBean, 0x10 competitiveList, 0x20 invalidate all
	private long dirtyFlags = -1;

	/**
	 * Casts each slot of the mapped array to its view. Views found by tag have their tag cleared;
	 * the views in slots 27 to 36 were found by id and keep theirs.
	 */
	public MyResumeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The 1 is the number of observed local fields, matching the single slot 0 that setResume
		// registers.
		super(bindingComponent, root, 1);
		// Fills the 37 slots from the view tree, using includedLayouts for the include and
		// viewIdsToIndex for views found by id.
		final Object[] bindings = mapBindings(bindingComponent, root, 37, includedLayouts, viewIdsToIndex);
		this.tabLayout = (com.gardevel.android_beichoo.customview.CustomLabelLayout) bindings[23];
		this.tabLayout.setTag(null);
		this.phoneLayout = (android.widget.LinearLayout) bindings[29];
		this.educationEditButton = (android.widget.FrameLayout) bindings[21];
		this.educationEditButton.setTag(null);
		this.portrait = (android.widget.ImageView) bindings[5];
		this.portrait.setTag(null);
		this.nameText = (android.widget.TextView) bindings[7];
		this.nameText.setTag(null);
		this.evaluationText = (android.widget.TextView) bindings[25];
		this.evaluationText.setTag(null);
		this.advantageButton = (android.widget.FrameLayout) bindings[24];
		this.advantageButton.setTag(null);
		this.degreeText = (android.widget.TextView) bindings[10];
		this.degreeText.setTag(null);
		this.emailLayout = (android.widget.LinearLayout) bindings[14];
		this.emailLayout.setTag(null);
		this.toNext = (android.widget.ImageView) bindings[36];
		this.universityDegreeText = (android.widget.TextView) bindings[9];
		this.universityDegreeText.setTag(null);
		this.divider = (android.view.View) bindings[30];
		this.projectEditButton = (android.widget.FrameLayout) bindings[19];
		this.projectEditButton.setTag(null);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.competitiveText = (android.widget.TextView) bindings[35];
		this.projectsList = (android.support.v7.widget.RecyclerView) bindings[32];
		this.seniorityText = (android.widget.TextView) bindings[11];
		this.seniorityText.setTag(null);
		this.scrollView = (com.gardevel.android_beichoo.customview.PulltoRefreshInterputScrollView) bindings[27];
		this.universityText = (android.widget.TextView) bindings[8];
		this.universityText.setTag(null);
		this.experienceEditButton = (android.widget.FrameLayout) bindings[17];
		this.experienceEditButton.setTag(null);
		this.projectsContainer = (android.widget.FrameLayout) bindings[18];
		this.projectsContainer.setTag(null);
		this.resumeNameText = (android.widget.TextView) bindings[3];
		this.resumeNameText.setTag(null);
		this.sexAgeLayout = (android.widget.LinearLayout) bindings[6];
		this.sexAgeLayout.setTag(null);
		this.uploadLayout = (android.widget.RelativeLayout) bindings[2];
		this.uploadLayout.setTag(null);
		this.emailText = (android.widget.TextView) bindings[15];
		this.emailText.setTag(null);
		this.experiencesList = (android.support.v7.widget.RecyclerView) bindings[31];
		this.statusText = (android.widget.TextView) bindings[12];
		this.statusText.setTag(null);
		this.advantageLayout = (android.widget.RelativeLayout) bindings[22];
		this.advantageLayout.setTag(null);
		this.contactWayTitle = (android.widget.TextView) bindings[28];
		this.sexAgeTag = (com.gardevel.android_beichoo.binding.SexAgeTagBinding) bindings[26];
		this.basicInformationLayout = (android.widget.RelativeLayout) bindings[4];
		this.basicInformationLayout.setTag(null);
		this.experiencesContainer = (android.widget.FrameLayout) bindings[16];
		this.experiencesContainer.setTag(null);
		this.progressBar = (com.gardevel.android_beichoo.customview.PercerentProgressBar) bindings[1];
		this.progressBar.setTag(null);
		this.phoneText = (android.widget.TextView) bindings[13];
		this.phoneText.setTag(null);
		this.educationsContainer = (android.widget.FrameLayout) bindings[20];
		this.educationsContainer.setTag(null);
		this.competitivePower = (android.widget.TextView) bindings[34];
		this.educationsList = (android.support.v7.widget.RecyclerView) bindings[33];
		// Stores this binding on the root view so it can be found from that view later.
		setRootTag(root);
		// Marks everything dirty so the first pass binds every view, even when no model has been
		// set yet.
		invalidateAll();
	}

	/**
	 * Replaces the mask with only the invalidate-all bit 0x20. Each mask in executeBindings
	 * includes 0x20, so every branch runs on the next pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
		}
		// The included binding is invalidated too; otherwise its views would keep stale values.
		sexAgeTag.invalidateAll();
		requestRebind();
	}

	/**
	 * Pending bindings exist if this mask is non-zero or the included binding still has its own
	 * pending work.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (sexAgeTag.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 143 (resume) is known. Any other id leaves the binding unchanged and
	 * returns false, so callers can tell that the variable was not taken.
	 */
	@Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 143 : // resume
                setResume((com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

	/**
	 * Registers the new model as observed local field 0 so that its property changes reach
	 * onFieldChange, then marks bit 0x1 so the next pass rebuilds the listeners and every value
	 * taken from the model.
	 */
	public void setResume(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel resume) {
		updateRegistration(0, resume);
		this.resume = resume;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding that its resume variable changed, before the rebind
		// is requested.
		notifyPropertyChanged(143);
		super.requestRebind();
	}
	public com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel getResume() {
		return resume;
	}

	/**
	 * Returns true only for changes on local field 0 (the resume model), which tells the framework
	 * a rebind is needed. Changes on any other field are ignored.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return resumeFieldChanged((com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Turns a model property id into its dirty bit. Property 0 means all properties changed and is
	 * treated like a new model (0x1). Unknown property ids return false and set no bit.
	 */
	private boolean resumeFieldChanged(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel object, int fieldId) {
		switch (fieldId) {
			case 0: { // all properties
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			case 145: { // resumePercentage
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
			case 148: { // resume_name
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
			case 144: { // resumeBean
				synchronized(this) {
					dirtyFlags |= 0x8L;
				}
				return true;
			}
			case 36: { // competitiveList
				synchronized(this) {
					dirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs one binding pass. Each view update runs only when a mask that includes its source bits,
	 * 0x1 and 0x20 is set in the snapshot.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes a snapshot and clears the field in one locked step, so changes made during this
		// pass set fresh bits and schedule another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String resumeBeanUniversity = null;
		java.lang.String resumeBeanEvaluation = null;
		int educationsContainerVisibility = 0;
		java.lang.String nameHint = null;
		int resumePercentage = 0;
		int projectsContainerVisibility = 0;
		ArrayList competitiveList = null;
		java.lang.String resumeBeanObjectiveStatus = null;
		int experiencesContainerVisibility = 0;
		java.lang.String resumePortraitUrl = null;
		// Reads the field once into a local so that the whole pass works on one model, even if
		// setResume runs meanwhile.
		com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel resume = this.resume;
		java.lang.String resumeBeanGender = null;
		java.lang.String resumeBeanEmail = null;
		java.lang.String resumeBeanDegree = null;
		java.lang.String resumeBeanPhone = null;
		java.lang.String resumeBeanSeniority = null;
		java.lang.String resumeBeanName = null;
		java.lang.String resumeBeanAge = null;
		java.lang.String resumeName = null;
		boolean degreeNotEmpty = false;
		MyResumeFragmentBinding.ExperienceEditListener resumeEditExperienceAndroidViewViewOnClickListener = null;
		MyResumeFragmentBinding.ProjectExperienceListener resumeToProjectExperienceAndroidViewViewOnClickListener = null;
		MyResumeFragmentBinding.AdvantageListener resumeToMyAdvantageActivityAndroidViewViewOnClickListener = null;
		MyResumeFragmentBinding.BasicInformationListener resumeToBasicInformationAndroidViewViewOnClickListener = null;
		MyResumeFragmentBinding.EmailFillListener resumeFillUsedEmailAndroidViewViewOnClickListener = null;
		MyResumeFragmentBinding.EducationEditListener resumeToEducationAndroidViewViewOnClickListener = null;
		MyResumeFragmentBinding.UploadResumeListener resumeUploadResumeAndroidViewViewOnClickListener = null;
		// 0x3f covers all six source bits. If none is set there is nothing to read, and every
		// local keeps its default.
		if ((dirtyFlags & 0x3fL) != 0) {
			// 0x21 is a new model or invalidate all. With no model the listener locals stay null,
			// so the setOnClickListener calls below clear the old listeners.
			if ((dirtyFlags & 0x21L) != 0 && resume != null) {
				if (experienceEditListener == null) {
					experienceEditListener = new ExperienceEditListener();
				}
				// setValue returns the listener itself here, since resume is known to be non-null.
				resumeEditExperienceAndroidViewViewOnClickListener = experienceEditListener.setValue(resume);
				if (projectExperienceListener == null) {
					projectExperienceListener = new ProjectExperienceListener();
				}
				resumeToProjectExperienceAndroidViewViewOnClickListener = projectExperienceListener.setValue(resume);
				if (advantageListener == null) {
					advantageListener = new AdvantageListener();
				}
				resumeToMyAdvantageActivityAndroidViewViewOnClickListener = advantageListener.setValue(resume);
				if (basicInformationListener == null) {
					basicInformationListener = new BasicInformationListener();
				}
				resumeToBasicInformationAndroidViewViewOnClickListener = basicInformationListener.setValue(resume);
				if (emailFillListener == null) {
					emailFillListener = new EmailFillListener();
				}
				resumeFillUsedEmailAndroidViewViewOnClickListener = emailFillListener.setValue(resume);
				if (educationEditListener == null) {
					educationEditListener = new EducationEditListener();
				}
				resumeToEducationAndroidViewViewOnClickListener = educationEditListener.setValue(resume);
				if (uploadResumeListener == null) {
					uploadResumeListener = new UploadResumeListener();
				}
				resumeUploadResumeAndroidViewViewOnClickListener = uploadResumeListener.setValue(resume);
			}
			// 0x29 is a new model, a changed resumeBean, or invalidate all. A null model or bean
			// leaves every field local null.
			if ((dirtyFlags & 0x29L) != 0) {
				com.gardevel.android_beichoo.dataModel.down.Resume resumeBean = null;
				if (resume != null) {
					resumeBean = resume.getResumeBean();
				}
				List<ProjectBean> resumeBeanProjects = null;
				List<EducationBean> resumeBeanEducations = null;
				List<ExperienceBean> resumeBeanExperiences = null;
				com.gardevel.android_beichoo.dataModel.down.JobObjective resumeBeanObjective = null;
				if (resumeBean != null) {
					resumeBeanUniversity = resumeBean.getUniversity();
					resumeBeanEvaluation = resumeBean.getEvaluation();
					resumeBeanProjects = resumeBean.getProjects();
					resumeBeanEducations = resumeBean.getEducations();
					resumeBeanExperiences = resumeBean.getExperiences();
					resumePortraitUrl = resumeBean.getResume_portrait();
					resumeBeanGender = resumeBean.getGender();
					resumeBeanEmail = resumeBean.getEmail();
					resumeBeanDegree = resumeBean.getDegree();
					resumeBeanObjective = resumeBean.getObjective();
					resumeBeanPhone = resumeBean.getPhone();
					resumeBeanSeniority = resumeBean.getSeniority();
					resumeBeanName = resumeBean.getName();
					resumeBeanAge = resumeBean.getAge();
				}
				// A list counts as missing only when it is null. An empty but non-null list still
				// hides its container.
				boolean projectsNull = resumeBeanProjects == null;
				boolean educationsNull = resumeBeanEducations == null;
				boolean experiencesNull = resumeBeanExperiences == null;
				// The bits from 0x40 upward are set only in the local snapshot, to record which
				// branch each condition took. The stored mask never carries them.
				if ((dirtyFlags & 0x29L) != 0) {
					if (projectsNull) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
				if ((dirtyFlags & 0x29L) != 0) {
					if (educationsNull) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}
				if ((dirtyFlags & 0x29L) != 0) {
					if (experiencesNull) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				// A null degree or name counts as length 0, so null and "" are treated alike.
				int degreeStringLength = resumeBeanDegree != null ? resumeBeanDegree.length() : 0;
				if (resumeBeanObjective != null) {
					resumeBeanObjectiveStatus = resumeBeanObjective.getStatus();
				}
				int nameStringLength = resumeBeanName != null ? resumeBeanName.length() : 0;
				// the containers are shown only when the matching list is missing
				projectsContainerVisibility = projectsNull ? android.view.View.VISIBLE : android.view.View.GONE;
				educationsContainerVisibility = educationsNull ? android.view.View.VISIBLE : android.view.View.GONE;
				experiencesContainerVisibility = experiencesNull ? android.view.View.VISIBLE : android.view.View.GONE;
				degreeNotEmpty = degreeStringLength > 0;
				boolean nameNotEmpty = nameStringLength > 0;
				// Bit 0x10000 marks an empty degree. Only then does the check below look at the
				// university.
				if ((dirtyFlags & 0x29L) != 0) {
					if (degreeNotEmpty) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}
				if ((dirtyFlags & 0x29L) != 0) {
					if (nameNotEmpty) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				// The name view gets the please_name hint only when the name is null or empty.
				// Otherwise the hint is cleared with null.
				nameHint = nameNotEmpty ? null : nameText.getResources().getString(com.gardevel.android_beichoo.R.string.please_name);
			}
			// Each of the next three reads depends on its own property bit plus 0x1 and 0x20, so
			// changing one property does not reread the others.
			if ((dirtyFlags & 0x23L) != 0 && resume != null) {
				resumePercentage = resume.getResumePercentage();
			}
			if ((dirtyFlags & 0x31L) != 0 && resume != null) {
				competitiveList = resume.getCompetitiveList();
			}
			if ((dirtyFlags & 0x25L) != 0 && resume != null) {
				resumeName = resume.getResume_name();
			}
		}
		// the university is only looked at when the degree is empty
		boolean degreeOrUniversityNotEmpty = false;
		// Example: degree "" and university "X". degreeNotEmpty is false, so 0x10000 is set, "X"
		// has length 1, and the flag becomes true, so no hint is shown.
		if ((dirtyFlags & 0x10000L) != 0) {
			degreeOrUniversityNotEmpty = (resumeBeanUniversity != null ? resumeBeanUniversity.length() : 0) > 0;
		}
		java.lang.String degreeHint = null;
		// A non-empty degree sets the flag without the university check. So the school_degree_hint
		// shows only when both degree and university are null or empty.
		if ((dirtyFlags & 0x29L) != 0) {
			if (degreeNotEmpty) {
				degreeOrUniversityNotEmpty = true;
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (degreeOrUniversityNotEmpty) {
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			}
			degreeHint = degreeOrUniversityNotEmpty ? null : degreeText.getResources().getString(com.gardevel.android_beichoo.R.string.school_degree_hint);
		}
		// Runs when the model changes or everything is invalidated. Passing null listeners here
		// clears the clicks when no model is set.
		if ((dirtyFlags & 0x21L) != 0) {
			portrait.setOnClickListener(resumeToBasicInformationAndroidViewViewOnClickListener);
			emailLayout.setOnClickListener(resumeFillUsedEmailAndroidViewViewOnClickListener);
			experienceEditButton.setOnClickListener(resumeEditExperienceAndroidViewViewOnClickListener);
			projectEditButton.setOnClickListener(resumeToProjectExperienceAndroidViewViewOnClickListener);
			uploadLayout.setOnClickListener(resumeUploadResumeAndroidViewViewOnClickListener);
			educationEditButton.setOnClickListener(resumeToEducationAndroidViewViewOnClickListener);
			advantageLayout.setOnClickListener(resumeToMyAdvantageActivityAndroidViewViewOnClickListener);
			// The advantage layout and its button share the same listener instance.
			advantageButton.setOnClickListener(resumeToMyAdvantageActivityAndroidViewViewOnClickListener);
			basicInformationLayout.setOnClickListener(resumeToBasicInformationAndroidViewViewOnClickListener);
		}
		// Pushes every value taken from the resume bean in one step, so those views always come
		// from the same bean snapshot.
		if ((dirtyFlags & 0x29L) != 0) {
			// The portrait URL is passed with a fallback drawable. The meaning of the trailing 3
			// is not shown here.
			BindingAdapters.setSrcDefault(portrait, resumePortraitUrl, com.gardevel.android_beichoo.R.drawable.icon_rectangle_default_photo, 3);
			degreeText.setHint(degreeHint);
			android.databinding.adapters.TextViewBindingAdapter.setText(degreeText, resumeBeanDegree);
			android.databinding.adapters.TextViewBindingAdapter.setText(seniorityText, resumeBeanSeniority);
			android.databinding.adapters.TextViewBindingAdapter.setText(statusText, resumeBeanObjectiveStatus);
			android.databinding.adapters.TextViewBindingAdapter.setText(phoneText, resumeBeanPhone);
			android.databinding.adapters.TextViewBindingAdapter.setText(emailText, resumeBeanEmail);
			// Each edit container is visible only while its list is null, as worked out above.
			experiencesContainer.setVisibility(experiencesContainerVisibility);
			projectsContainer.setVisibility(projectsContainerVisibility);
			educationsContainer.setVisibility(educationsContainerVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(evaluationText, resumeBeanEvaluation);
			sexAgeTag.setAge(resumeBeanAge);
			sexAgeTag.setSex(resumeBeanGender);
			nameText.setHint(nameHint);
			BindingAdapters.setMaxText(nameText, 8, resumeBeanName);
			android.databinding.adapters.TextViewBindingAdapter.setText(universityText, resumeBeanUniversity);
			// The university/degree view gets both values, so it can react to the pair.
			BindingAdapters.showOrHide(universityDegreeText, resumeBeanUniversity, resumeBeanDegree);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			// Progress stays 0 when the model is null, since resumePercentage keeps its default.
			progressBar.setProgress(resumePercentage);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(resumeNameText, resumeName);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			// A null competitiveList is passed through as is when the model is null.
			tabLayout.setTabArrays(competitiveList);
		}
		// Runs last, so the age and sex just set on the included binding show in this same pass.
		sexAgeTag.executePendingBindings();
	}

	/**
	 * Uses the app's default binding component.
	 */
	public static MyResumeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with DataBindingUtil, which can attach the layout to the given parent.
	 */
	public static MyResumeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (MyResumeFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.main_myresume_fragment, root, attachToRoot, bindingComponent);
	}
	public static MyResumeFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and without attaching, then checks the root's tag in bind.
	 */
	public static MyResumeFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.main_myresume_fragment, null, false), bindingComponent);
	}
	public static MyResumeFragmentBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The view's tag must equal the layout tag for main_myresume_fragment. Any other tag, or null,
	 * throws a RuntimeException whose message includes the tag.
	 */
	public static MyResumeFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/main_myresume_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyResumeFragmentBinding(bindingComponent, view);
	}
	 /**
	  * Sends clicks on the advantage layout and advantage button to the model's
	  * toMyAdvantageActivity.
	  */
	 public static class AdvantageListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		/**
		 * Stores the model and returns null for a null model, so a view gets no listener rather
		 * than one with nothing behind it. The other listener classes follow the same rule.
		 */
		public AdvantageListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			// The clicked view is passed through to the model.
			value.toMyAdvantageActivity(arg0);
		}
	}
	 /**
	  * Sends portrait and basic-information clicks to the model's toBasicInformation.
	  */
	 public static class BasicInformationListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		public BasicInformationListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			value.toBasicInformation(arg0);
		}
	}
	 /**
	  * Sends education edit-button clicks to the model's toEducation.
	  */
	 public static class EducationEditListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		public EducationEditListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			value.toEducation(arg0);
		}
	}
	 /**
	  * Sends experience edit-button clicks to the model's editExperience.
	  */
	 public static class ExperienceEditListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		public ExperienceEditListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			value.editExperience(arg0);
		}
	}
	 /**
	  * Sends project edit-button clicks to the model's toProjectExperience.
	  */
	 public static class ProjectExperienceListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		public ProjectExperienceListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			value.toProjectExperience(arg0);
		}
	}
	 /**
	  * Sends clicks on the upload layout to the model's uploadResume.
	  */
	 public static class UploadResumeListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		public UploadResumeListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			value.uploadResume(arg0);
		}
	}
	 /**
	  * Sends email-row clicks to the model's fillUsedEmail.
	  */
	 public static class EmailFillListener implements android.view.View.OnClickListener{
		private com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value;
		public EmailFillListener setValue(com.gardevel.android_beichoo.resume.presenter.ResumeEditViewModel value) {
			this.value = value; 
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			value.fillUsedEmail(arg0);
		}
	}
}
