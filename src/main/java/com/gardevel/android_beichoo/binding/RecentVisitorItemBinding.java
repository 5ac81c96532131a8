/*
 * Binds one Guest to a recent-visitor row, filling name, job, company and visit-time text and
 * handing sex and age to the included sex_age_tag binding. setBean and invalidateAll only set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the Guest once, and writes every view in one pass. A null name, or an empty job or
 * company, is shown as the unauthenticated string resource instead. No observer is registered on
 * the Guest, so edits made inside it appear only after setBean or invalidateAll is called again.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CircleImageView;
import com.gardevel.android_beichoo.dataModel.down.VisitorPage.Guest;
import com.gardevel.android_beichoo.viewmodel.GuestListViewModel;

public class RecentVisitorItemBinding extends ViewDataBinding {

    /**
     * Layout slot 0 (the root) includes the sex_age_tag layout into binding slot 5, whose binding
     * becomes sexAgeTag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: layout_item goes to slot 6 and portrait to
     * slot 7, so neither takes part in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private Guest bean;
    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with just
     * 0x2; 0x1 means a new bean and 0x2 means rebind everything.
     */
    private long dirtyFlags = -1;
    public final TextView tvVisitTime;
    public final FrameLayout layoutItem;
    private final RelativeLayout rootLayout;
    private final SexAgeTagBinding sexAgeTag;
    private final TextView tvCompany;
    private final TextView tvJob;
    public final TextView tvName;
    public final CircleImageView portrait;
    static {
        // Size 8 must match the view count passed to mapBindings, so slots 0 to 7 line up with the
        // casts below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"sex_age_tag"}, new int[] {5}, new int[] {R.layout.sex_age_tag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 6);
        sViewsWithIds.put(R.id.portrait, 7);
    }
    public RecentVisitorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and returns an array indexed by slot, with the
        // included layout's binding object at index 5 instead of a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvVisitTime = (TextView) bindings[4];
        // The tag used to locate this view is cleared once the view has been captured.
        this.tvVisitTime.setTag(null);
        this.layoutItem = (FrameLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexAgeTag = (SexAgeTagBinding) bindings[5];
        this.tvCompany = (TextView) bindings[2];
        this.tvCompany.setTag(null);
        this.tvJob = (TextView) bindings[3];
        this.tvJob.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.portrait = (CircleImageView) bindings[7];
        // Stores this binding on the root view, so later lookups from the view return the same
        // binding object.
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced by the single
                // rebind-everything bit.
                dirtyFlags = 0x2L;
        }
        // The nested tag binding is invalidated too; otherwise its sex and age views would keep
        // stale values after a full refresh.
        this.sexAgeTag.invalidateAll();
        requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A row counts as pending while its nested binding still has work, even when this
        // binding's own flags are clear.
        if (sexAgeTag.hasPendingBindings()) {
            return true;
        }
        return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
            // 14 is the id of the bean variable, the same id that setBean announces. A value of
            // another type makes the cast throw ClassCastException.
            case 14 :
                setBean((Guest) variable);
                return true;
            default:
                return false;
        }
	}

    public void setBean(Guest bean) {
        this.bean = bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public Guest getBean() {
        return this.bean;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The constructor asked for zero observable slots, so there is never a field change to
		// react to.
		return false;
	}

	@Override
	protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setBean arriving during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String beanName = null;
        boolean beanNameNull = false;
        java.lang.String time2TextBeanVisitTime = null;
        java.lang.String beanHr_company = null;
        java.lang.String beanHr_job = null;
        Guest bean = this.bean;
        java.lang.String beanAge = null;
        boolean beanHr_jobIsEmpty = false;
        boolean beanHr_companyIsEmpty = false;
        java.lang.String beanSex = null;
        long beanVisitTime = 0L;

        // 0x3 covers both a new bean (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and the visit time stays 0. The name
                // then falls back to the unauthenticated text, as do job and company, and
                // time2Text still runs with 0.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.hr_company
                    beanHr_company = bean.getHr_company();
                    // read bean.visit_time
                    beanVisitTime = bean.getVisit_time();
                    // read bean.hr_job
                    beanHr_job = bean.getHr_job();
                    // read bean.sex
                    beanSex = bean.getSex();
                    // read bean.age
                    beanAge = bean.getAge();
                }


                // read bean.name == null
                beanNameNull = (beanName) == (null);
                // read TextUtils.isEmpty(bean.hr_company)
                beanHr_companyIsEmpty = TextUtils.isEmpty(beanHr_company);
                // read GuestListViewModel.time2Text(bean.visit_time)
                time2TextBeanVisitTime = GuestListViewModel.time2Text(beanVisitTime);
                // read TextUtils.isEmpty(bean.hr_job)
                beanHr_jobIsEmpty = TextUtils.isEmpty(beanHr_job);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanHr_companyIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanHr_jobIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String nameText = null;
        java.lang.String jobText = null;
        java.lang.String companyText = null;

        // The name is tested for null, while job and company are tested with isEmpty. So a name of
        // "" shows blank, but a job of "" shows the unauthenticated text; a company of "Sales" is
        // shown as is.
        if ((dirtyFlags & 0x3L) != 0) {



                // read bean.name == null ? R.string.unauthenticated : bean.name
                nameText = ((beanNameNull) ? (tvName.getResources().getString(R.string.unauthenticated)) : (beanName));
                // read TextUtils.isEmpty(bean.hr_job) ? R.string.unauthenticated : bean.hr_job
                jobText = ((beanHr_jobIsEmpty) ? (tvJob.getResources().getString(R.string.unauthenticated)) : (beanHr_job));
                // read TextUtils.isEmpty(bean.hr_company) ? R.string.unauthenticated : bean.hr_company
                companyText = ((beanHr_companyIsEmpty) ? (tvCompany.getResources().getString(R.string.unauthenticated)) : (beanHr_company));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a TextView alone when the new text equals what
            // it already shows, which avoids needless relayouts on rebinds.
            TextViewBindingAdapter.setText(this.tvCompany, companyText);
            TextViewBindingAdapter.setText(this.tvJob, jobText);
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvVisitTime, time2TextBeanVisitTime);
            this.sexAgeTag.setAge(beanAge);
            this.sexAgeTag.setSex(beanSex);
        }
        // Runs on every pass, outside the flag test, so values just pushed into sexAgeTag are
        // applied in this same frame instead of waiting for its own scheduled rebind.
        sexAgeTag.executePendingBindings();
	}
    /**
     * Inflates with the app's default binding component. Passing attachToRoot as true adds the row
     * to root immediately.
     */
    public static RecentVisitorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecentVisitorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecentVisitorItemBinding)DataBindingUtil.inflate(inflater, R.layout.me_recent_visitor_item, root, attachToRoot, bindingComponent);
    }
    public static RecentVisitorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecentVisitorItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's layout params come only from the layout
        // file.
        return bind(inflater.inflate(R.layout.me_recent_visitor_item, null, false), bindingComponent);
    }
    public static RecentVisitorItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecentVisitorItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying the tag for me_recent_visitor_item is accepted; any other
        // view, including one with no tag, ends in a RuntimeException.
        if (!"layout/me_recent_visitor_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentVisitorItemBinding(bindingComponent, view);
    }

}
