/*
 * Binds a job-detail screen's views to one JobDetailViewModel held in the detail field. Setting
 * the model, or a property change reported by it, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and reads only the model getters whose bits
 * are set. It pushes text, images, visibility values, adapters, layout managers and click
 * listeners to the views. Each click listener stub forwards its click to one method of the current
 * model, and the static inflate and bind methods build the binding from the
 * my_job_details_activity layout after checking the root tag.
 */
package com.gardevel.android_beichoo.binding;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.SerializableJob;
import com.gardevel.android_beichoo.viewmodel.JobDetailViewModel;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class MyJobDetailsActivityBinding extends android.databinding.ViewDataBinding {
	
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps view ids that carry no binding expression to slots 23 to 32 of the array built by
	 * mapBindings, so the constructor can still fetch those views by index.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.icon_degree, 23);
		sViewsWithIds.put(R.id.icon_experience, 24);
		sViewsWithIds.put(R.id.icon_address, 25);
		sViewsWithIds.put(R.id.location, 26);
		sViewsWithIds.put(R.id.to_location, 27);
		sViewsWithIds.put(R.id.expandable_text, 28);
		sViewsWithIds.put(R.id.expand_collapse, 29);
		sViewsWithIds.put(R.id.to_next_company, 30);
		sViewsWithIds.put(R.id.hr_job, 31);
		sViewsWithIds.put(R.id.to_next_job, 32);
	}
	// views
	public final android.widget.ImageButton expandCollapseButton;
	public final ExpandableTextView expandableText;
	public final android.widget.TextView expandableTextHint;
	public final android.support.v7.widget.RecyclerView gridRecyclerView;
	public final android.widget.ImageView portraitImage;
	public final android.widget.TextView hrJobText;
	public final android.widget.ImageView addressIcon;
	public final android.widget.ImageView degreeIcon;
	public final android.widget.ImageView experienceIcon;
	public final android.widget.LinearLayout bottomLayout;
	public final android.widget.TextView locationText;
	public final android.widget.ImageView companyLogo;
	private final android.widget.RelativeLayout rootLayout;
	private final android.widget.RelativeLayout mapLayout;
	private final android.widget.TextView addressText;
	private final android.widget.LinearLayout personalLayout;
	private final android.widget.TextView hrNameText;
	private final android.widget.TextView hrCompanyText;
	private final android.widget.LinearLayout companyLayout;
	private final android.widget.TextView companyNameText;
	private final android.widget.LinearLayout modJobLayout;
	private final android.support.v7.widget.RecyclerView jobRecyclerView;
	private final android.widget.RelativeLayout companyJobLayout;
	private final android.widget.TextView totalJobNumText;
	private final android.widget.TextView modifyText;
	private final android.widget.TextView jobNameText;
	private final android.widget.TextView areaText;
	public final android.widget.ImageView toLocationIcon;
	public final android.widget.ImageView toNextCompanyIcon;
	public final android.widget.ImageView toNextJobIcon;
	public final android.widget.TextView degreeText;
	public final android.widget.TextView workYearText;
	public final android.widget.TextView salaryText;
	// variables
	private JobDetailViewModel detail;
	// listeners
	private PersonalClickListener personalListener;
	private CompanyJobClickListener companyJobListener;
	private MapClickListener mapListener;
	private ModJobClickListener modJobListener;
	private OfflineClickListener offlineListener;
	private CompanyClickListener companyListener;

	/**
	 * Holds the bits of pending work. Bits 0 to 8 follow the flag mapping at the end of the class,
	 * while bits 9 to 14 are set only inside executeBindings to record which branch a null test or
	 * string test took. The start value of -1 is overwritten by invalidateAll in the constructor.
	 */
	private long dirtyFlags = -1;
	public MyJobDetailsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The last argument reserves one observable slot, which setDetail fills through
		// updateRegistration(0, ...).
		super(bindingComponent, root, 1);
		// Collects 33 views into one array. Slots 0 to 22 hold views with binding expressions, and
		// their binding tags are cleared with setTag(null) below. Slots 23 to 32 come from
		// sViewsWithIds and are only exposed as fields.
		final Object[] bindings = mapBindings(bindingComponent, root, 33, includes, sViewsWithIds);
		this.expandCollapseButton = (android.widget.ImageButton) bindings[29];
		this.expandableText = (ExpandableTextView) bindings[12];
		this.expandableText.setTag(null);
		this.expandableTextHint = (android.widget.TextView) bindings[28];
		this.gridRecyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
		this.gridRecyclerView.setTag(null);
		this.portraitImage = (android.widget.ImageView) bindings[14];
		this.portraitImage.setTag(null);
		this.hrJobText = (android.widget.TextView) bindings[31];
		this.addressIcon = (android.widget.ImageView) bindings[25];
		this.degreeIcon = (android.widget.ImageView) bindings[23];
		this.experienceIcon = (android.widget.ImageView) bindings[24];
		this.bottomLayout = (android.widget.LinearLayout) bindings[1];
		this.bottomLayout.setTag(null);
		this.locationText = (android.widget.TextView) bindings[26];
		this.companyLogo = (android.widget.ImageView) bindings[18];
		this.companyLogo.setTag(null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.mapLayout = (android.widget.RelativeLayout) bindings[10];
		this.mapLayout.setTag(null);
		this.addressText = (android.widget.TextView) bindings[11];
		this.addressText.setTag(null);
		this.personalLayout = (android.widget.LinearLayout) bindings[13];
		this.personalLayout.setTag(null);
		this.hrNameText = (android.widget.TextView) bindings[15];
		this.hrNameText.setTag(null);
		this.hrCompanyText = (android.widget.TextView) bindings[16];
		this.hrCompanyText.setTag(null);
		this.companyLayout = (android.widget.LinearLayout) bindings[17];
		this.companyLayout.setTag(null);
		this.companyNameText = (android.widget.TextView) bindings[19];
		this.companyNameText.setTag(null);
		this.modJobLayout = (android.widget.LinearLayout) bindings[2];
		this.modJobLayout.setTag(null);
		this.jobRecyclerView = (android.support.v7.widget.RecyclerView) bindings[20];
		this.jobRecyclerView.setTag(null);
		this.companyJobLayout = (android.widget.RelativeLayout) bindings[21];
		this.companyJobLayout.setTag(null);
		this.totalJobNumText = (android.widget.TextView) bindings[22];
		this.totalJobNumText.setTag(null);
		this.modifyText = (android.widget.TextView) bindings[3];
		this.modifyText.setTag(null);
		this.jobNameText = (android.widget.TextView) bindings[4];
		this.jobNameText.setTag(null);
		this.areaText = (android.widget.TextView) bindings[8];
		this.areaText.setTag(null);
		this.toLocationIcon = (android.widget.ImageView) bindings[27];
		this.toNextCompanyIcon = (android.widget.ImageView) bindings[30];
		this.toNextJobIcon = (android.widget.ImageView) bindings[32];
		this.degreeText = (android.widget.TextView) bindings[6];
		this.degreeText.setTag(null);
		this.workYearText = (android.widget.TextView) bindings[7];
		this.workYearText.setTag(null);
		this.salaryText = (android.widget.TextView) bindings[5];
		this.salaryText.setTag(null);
		setRootTag(root);
		// Forces a first full bind, so every view is filled even before a model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the flags instead of ORing them in. 0x100 is part of every mask tested
				// in executeBindings, so the next pass rewrites all views.
				dirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the invalidate-all bit, means executeBindings still has work
			// to do.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 42 belongs to this layout. Any other id returns false, so the caller
		// can tell it was not applied.
		boolean variableSet = true;
		switch (variableId) {
			case 42 :
				setDetail((JobDetailViewModel) variable);
				break;
			default:
				variableSet = false;
		}
			return variableSet;
	}

	public void setDetail(JobDetailViewModel Detail) {
		// Registers the model in observable slot 0, replacing whatever was registered there. Its
		// property changes then arrive at onFieldChange with localFieldId 0.
		updateRegistration(0, Detail);
		this.detail = Detail;
		synchronized(this) {
			// Bit 0x1 is included in every mask in executeBindings, so a new model, or null,
			// refreshes every view.
			dirtyFlags |= 0x1L;
		}
		// Tells observers of this binding that variable 42 changed, then schedules
		// executeBindings.
		notifyPropertyChanged(42);
		super.requestRebind();
	}
	public JobDetailViewModel getDetail() {
		return detail;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onDetailFieldChanged((JobDetailViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onDetailFieldChanged(JobDetailViewModel Detail, int fieldId) {
		switch (fieldId) {
			// Field id 0 stands for all properties changing at once. It sets the same bit as a new
			// model, so every view is refreshed.
			case 0: {
				synchronized(this) {
						dirtyFlags |= 0x1L;
				}
				return true;
			}
			// Each remaining case marks one property's bit. For example, id 181 sets 0x2, and only
			// the 0x103 mask in executeBindings tests that bit, so just the bottom layout's
			// visibility is recomputed.
			case 181: {
				synchronized(this) {
						dirtyFlags |= 0x2L;
				}
				return true;
			}
			case 115: {
				synchronized(this) {
						dirtyFlags |= 0x4L;
				}
				return true;
			}
			case 43: {
				synchronized(this) {
						dirtyFlags |= 0x8L;
				}
				return true;
			}
			case 129: {
				synchronized(this) {
						dirtyFlags |= 0x10L;
				}
				return true;
			}
			case 27: {
				synchronized(this) {
						dirtyFlags |= 0x20L;
				}
				return true;
			}
			case 172: {
				synchronized(this) {
						dirtyFlags |= 0x40L;
				}
				return true;
			}
			case 173: {
				synchronized(this) {
						dirtyFlags |= 0x80L;
				}
				return true;
			}
		}
		// An unknown field id leaves the flags untouched and returns false.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Takes the pending bits and clears them under the lock. A change that arrives while
			// the views are being updated then sets fresh bits for a later pass instead of being
			// lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String detailsSalaryFrom = null;
		java.lang.String detailsDegreeFrom = null;
		java.lang.String detailModify = null;
		java.lang.String detailsInfo = null;
		java.lang.String detailsSalaryTo = null;
		int detailsChannelVisibility = 0;
		int detailTotalJob = 0;
		java.lang.String detailTotalJobNum = null;
		java.lang.String detailsName = null;
		boolean detailsAreaIsNull = false;
		java.lang.String detailCompanyBeanLogo = null;
		java.lang.String detailsArea = null;
		// Read once into a local, so the whole pass works on one model even if setDetail runs
		// meanwhile.
		JobDetailViewModel detail = this.detail;
		java.lang.String detailsAddress = null;
		java.lang.String detailsWorkYear = null;
		int detailVisibleBottom = 0;
		boolean detailPersonalBeenHr_companyIsNull = false;
		java.lang.String detailCompanyBeanName = null;
		BaseRecyclerAdapter detailGridViewAdapter = null;
		CompanyJobClickListener detailCompanyJobListener = null;
		MapClickListener detailMapListener = null;
		ModJobClickListener detailModJobListener = null;
		LinearLayoutManager detailLinearLayoutManager = null;
		OfflineClickListener detailOfflineListener = null;
		CompanyClickListener detailCompanyListener = null;
		BaseRecyclerAdapter detailAdapter = null;
		PersonalBeen detailPersonalBeen = null;
		java.lang.String detailPersonalBeenName = null;
		PersonalClickListener detailPersonalListener = null;
		GridLayoutManager detailManager = null;
		java.lang.String detailPersonalBeenHr_company = null;
		java.lang.String detailPersonalBeenPortrait = null;

		// 0x1ff covers bits 0 to 8. Each inner test reads only the values whose property bit,
		// model bit or invalidate-all bit is set.
		if ((dirtyFlags & 0x1ffL) != 0) {
			// With a null model this block is skipped. Listeners, adapters and layout managers
			// then stay null, and the setters below clear them from the views.
			if ((dirtyFlags & 0x101L) != 0 && detail != null) {
				// listener stubs are created once and pointed at the current view model
				if (personalListener == null) {
					personalListener = new PersonalClickListener();
				}
				// Each stub is created once and reused. setValue returns the stub itself for a
				// non-null model, so the view gets a listener that calls the current model.
				detailPersonalListener = personalListener.setValue(detail);
				detailManager = detail.getManager();
				detailGridViewAdapter = detail.getGridViewAdapter();
				if (companyJobListener == null) {
					companyJobListener = new CompanyJobClickListener();
				}
				detailCompanyJobListener = companyJobListener.setValue(detail);
				if (mapListener == null) {
					mapListener = new MapClickListener();
				}
				detailMapListener = mapListener.setValue(detail);
				if (modJobListener == null) {
					modJobListener = new ModJobClickListener();
				}
				detailModJobListener = modJobListener.setValue(detail);
				detailLinearLayoutManager = detail.getLinearLayoutManager();
				if (offlineListener == null) {
					offlineListener = new OfflineClickListener();
				}
				detailOfflineListener = offlineListener.setValue(detail);
				if (companyListener == null) {
					companyListener = new CompanyClickListener();
				}
				detailCompanyListener = companyListener.setValue(detail);
				detailAdapter = detail.getAdapter();
			}
			// The company bean may be null. Logo and name then stay null and are passed on to the
			// views as null.
			if ((dirtyFlags & 0x121L) != 0) {
				CompanyInfoBean detailCompanyBean = null;
				if (detail != null) {
					detailCompanyBean = detail.getCompanyBean();
				}
				if (detailCompanyBean != null) {
					detailCompanyBeanLogo = detailCompanyBean.getLogo();
					detailCompanyBeanName = detailCompanyBean.getName();
				}
			}
			if ((dirtyFlags & 0x105L) != 0 && detail != null) {
				detailModify = detail.getModify();
			}
			if ((dirtyFlags & 0x141L) != 0 && detail != null) {
				detailTotalJob = detail.getTotalJob();
			}
			if ((dirtyFlags & 0x181L) != 0 && detail != null) {
				detailTotalJobNum = detail.getTotalJobNum();
			}
			// Runs when the model or its details property changes (0x109). Every job field comes
			// from one SerializableJob, so a change to details refreshes all of them together.
			if ((dirtyFlags & 0x109L) != 0) {
				SerializableJob detailsJob = null;
				if (detail != null) {
					detailsJob = detail.getDetails();
				}
				java.lang.String detailsChannel = null;
				if (detailsJob != null) {
					detailsSalaryFrom = detailsJob.getSalary_from();
					detailsDegreeFrom = detailsJob.getDegree_from();
					detailsInfo = detailsJob.getInfo();
					detailsSalaryTo = detailsJob.getSalary_to();
					detailsName = detailsJob.getName();
					detailsChannel = detailsJob.getChannel();
					detailsArea = detailsJob.getArea();
					detailsAddress = detailsJob.getAddress();
					detailsWorkYear = detailsJob.getWork_year();
				}
				// Records the null test as bit 0x1000 or bit 0x800, so the area text below knows
				// which branch to take.
				detailsAreaIsNull = detailsArea == null;
				if ((dirtyFlags & 0x109L) != 0) {
					if (detailsAreaIsNull) {
						dirtyFlags |= 0x1000L;
					}
					else {
						dirtyFlags |= 0x800L;
					}
				}
				boolean detailsChannelEqualsBeichoo_app = false;
				if (detailsChannel != null) {
					// Only an exact, case-sensitive match of the channel string makes the personal
					// layout visible. A null channel or a null job counts as no match.
					detailsChannelEqualsBeichoo_app = detailsChannel.equals("beichoo_app");
				}
				if ((dirtyFlags & 0x109L) != 0) {
					if (detailsChannelEqualsBeichoo_app) {
						dirtyFlags |= 0x400L;
					}
					else {
						dirtyFlags |= 0x200L;
					}
				}
				detailsChannelVisibility = detailsChannelEqualsBeichoo_app ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x103L) != 0 && detail != null) {
				detailVisibleBottom = detail.getVisibleBottom();
			}
			if ((dirtyFlags & 0x111L) != 0) {
				if (detail != null) {
					detailPersonalBeen = detail.getPersonalBeen();
				}
				if (detailPersonalBeen != null) {
					detailPersonalBeenHr_company = detailPersonalBeen.getHr_company();
					detailPersonalBeenName = detailPersonalBeen.getName();
					detailPersonalBeenPortrait = detailPersonalBeen.getPortrait();
				}
				// Follows the same pattern for the HR company. Bit 0x2000 lets the combined
				// company/job text be built, and bit 0x4000 selects an empty string.
				detailPersonalBeenHr_companyIsNull = detailPersonalBeenHr_company == null;
				if ((dirtyFlags & 0x111L) != 0) {
					if (detailPersonalBeenHr_companyIsNull) {
						dirtyFlags |= 0x4000L;
					}
					else {
						dirtyFlags |= 0x2000L;
					}
				}
			}
		}
		java.lang.String detailPersonalBeenHr_companyAndJob = null;
		if ((dirtyFlags & 0x2000L) != 0) {
			// Built only when the HR company is non-null. For example, company "A" and job "B"
			// give "A/B".
			detailPersonalBeenHr_companyAndJob = detailPersonalBeenHr_company + "/" + (detailPersonalBeen != null ? detailPersonalBeen.getHr_job() : null);
		}
		// the area is shown without its "|" separators
		java.lang.String detailsAreaSingleRemoveLine = (dirtyFlags & 0x800L) != 0 && detailsArea != null ? detailsArea.replace("|", "") : null;
		// A null area leaves the text null. Otherwise the text is the area without separators, so
		// "X|Y" becomes "XY". Outside 0x109 this value is never used, because the area view is
		// only set under that mask.
		java.lang.String detailsAreaText = (dirtyFlags & 0x109L) != 0 ? (detailsAreaIsNull ? detailsArea : detailsAreaSingleRemoveLine) : null;
		// A null HR company shows as an empty string instead of a "/"-joined pair.
		java.lang.String detailPersonalBeenHrText = (dirtyFlags & 0x111L) != 0 ? (detailPersonalBeenHr_companyIsNull ? "" : detailPersonalBeenHr_companyAndJob) : null;
		// Job fields are pushed only under 0x109. Salary, degree and work-year text are formatted
		// by BindingAdapters from the raw strings.
		if ((dirtyFlags & 0x109L) != 0) {
			this.expandableText.setText(detailsInfo);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, detailsAddress);
			this.personalLayout.setVisibility(detailsChannelVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameText, detailsName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, detailsAreaText);
			BindingAdapters.setDegreeFrom(this.degreeText, detailsDegreeFrom);
			BindingAdapters.setWorkYear(this.workYearText, detailsWorkYear);
			BindingAdapters.convertSalary(this.salaryText, detailsSalaryFrom, detailsSalaryTo);
		}
		if ((dirtyFlags & 0x101L) != 0) {
			// Adapters, layout managers and listeners change only with the model itself or with a
			// full invalidation, never with a single property.
			this.gridRecyclerView.setLayoutManager(detailManager);
			this.gridRecyclerView.setAdapter(detailGridViewAdapter);
			this.mapLayout.setOnClickListener(detailMapListener);
			this.personalLayout.setOnClickListener(detailPersonalListener);
			this.companyLayout.setOnClickListener(detailCompanyListener);
			this.modJobLayout.setOnClickListener(detailModJobListener);
			this.jobRecyclerView.setAdapter(detailAdapter);
			this.jobRecyclerView.setLayoutManager(detailLinearLayoutManager);
			this.companyJobLayout.setOnClickListener(detailCompanyJobListener);
			this.modifyText.setOnClickListener(detailOfflineListener);
		}
		if ((dirtyFlags & 0x111L) != 0) {
			BindingAdapters.setCircleImageUrl(this.portraitImage, detailPersonalBeenPortrait);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.hrNameText, detailPersonalBeenName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.hrCompanyText, detailPersonalBeenHrText);
		}
		if ((dirtyFlags & 0x103L) != 0) {
			// The int from getVisibleBottom is used directly as a View visibility value, so the
			// model decides whether the bottom bar shows.
			this.bottomLayout.setVisibility(detailVisibleBottom);
		}
		if ((dirtyFlags & 0x121L) != 0) {
			// The logo URL is handed over together with R.drawable.company_logo as the default
			// image.
			BindingAdapters.setSrcDefault(this.companyLogo, detailCompanyBeanLogo, R.drawable.company_logo, 3);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, detailCompanyBeanName);
		}
		if ((dirtyFlags & 0x141L) != 0) {
			// The int from getTotalJob is used as a visibility value for the company-jobs row, not
			// as a count.
			this.companyJobLayout.setVisibility(detailTotalJob);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.totalJobNumText, detailTotalJobNum);
		}
		if ((dirtyFlags & 0x105L) != 0) {
			// modifyText receives both this text and, under 0x101, the offline click listener.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.modifyText, detailModify);
		}
	}
	// Listener Stub Implementations
	public static class OfflineClickListener implements android.view.View.OnClickListener{
		private JobDetailViewModel value;
		public OfflineClickListener setValue(JobDetailViewModel value) {
			this.value = value;
			// Returning null for a null model lets the caller pass null to setOnClickListener, so
			// the view is left without a listener.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// Forwards the clicked view to the model. executeBindings assigns value before the
			// stub is attached to a view.
			this.value.offlineOrPublished(arg0);
		}
	}
	public static class MapClickListener implements android.view.View.OnClickListener{
		private JobDetailViewModel value;
		public MapClickListener setValue(JobDetailViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.toMap(arg0);
		}
	}
	public static class ModJobClickListener implements android.view.View.OnClickListener{
		private JobDetailViewModel value;
		public ModJobClickListener setValue(JobDetailViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.modJob(arg0);
		}
	}
	public static class CompanyJobClickListener implements android.view.View.OnClickListener{
		private JobDetailViewModel value;
		public CompanyJobClickListener setValue(JobDetailViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.toCompanyJob(arg0);
		}
	}
	public static class PersonalClickListener implements android.view.View.OnClickListener{
		private JobDetailViewModel value;
		public PersonalClickListener setValue(JobDetailViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.toPersonal(arg0);
		}
	}
	public static class CompanyClickListener implements android.view.View.OnClickListener{
		private JobDetailViewModel value;
		public CompanyClickListener setValue(JobDetailViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.toCompany(arg0);
		}
	}

	public static MyJobDetailsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent held by DataBindingUtil.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static MyJobDetailsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		// Inflation goes through DataBindingUtil, which returns the binding for the layout. The
		// cast relies on that layout mapping to this class.
		return (MyJobDetailsActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.my_job_details_activity, root, attachToRoot, bindingComponent);
	}
	public static MyJobDetailsActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static MyJobDetailsActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent and binds the detached root directly.
		return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.my_job_details_activity, null, false), bindingComponent);
	}
	public static MyJobDetailsActivityBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static MyJobDetailsActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag. Any other view, including one with no tag, is
		// rejected with a RuntimeException.
		if (!"layout/my_job_details_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyJobDetailsActivityBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): detail
		flag 1 (0x2L): detail.visibleBottom
		flag 2 (0x4L): detail.modify
		flag 3 (0x8L): detail.details
		flag 4 (0x10L): detail.personalBeen
		flag 5 (0x20L): detail.companyBean
		flag 6 (0x40L): detail.totalJob
		flag 7 (0x80L): detail.totalJobNum
		flag 8 (0x100L): invalidate all
		flag 9 (0x200L): detail.details.channel is not "beichoo_app"
		flag 10 (0x400L): detail.details.channel is "beichoo_app"
		flag 11 (0x800L): detail.details.area != null
		flag 12 (0x1000L): detail.details.area == null
		flag 13 (0x2000L): detail.personalBeen.hr_company != null
		flag 14 (0x4000L): detail.personalBeen.hr_company == null
	flag mapping end*/
}
