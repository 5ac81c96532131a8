/*
 * Binds a CompanyViewModel to a header showing the assistant's name, a click handler that opens
 * the company, a ViewPager fed by the view model's adapter, and a tab strip tied to that pager.
 * Unlike the item bindings, it registers the view model as observable slot 0, so its property
 * notifications arrive through onFieldChange. onChangeAssistant then turns each property id into
 * one dirty bit. executeBindings refreshes only the views whose mask overlaps those bits: 0x1 is a
 * new view model, 0x2 is property 118, 0x4 is property 3, and 0x8 is a full invalidate. For
 * example, a change to property 118 sets 0x2, which matches mask 0xb, so only the name is re-read
 * and redrawn.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.JobPagerAdapter;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.utils.smarttablayout.SmartTabLayout;
import com.gardevel.android_beichoo.viewmodel.CompanyViewModel;

public class RecruitmentAssistantBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_company and img_next are found by id into slots 5 and 6 and have no bound expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    private CompanyViewModel assistant;
    private long dirtyFlags = -1L;
    public final ImageView imgNext;
    private final LinearLayout rootLayout;
    private final RelativeLayout headerLayout;
    /**
     * A single listener instance is reused across rebinds; only the view model it points at
     * changes.
     */
    private CompanyClickListener companyClickListener;
    private final TextView tvName;
    public final ViewPager viewPager;
    public final SmartTabLayout tabLayout;
    public final TextView tvCompany;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.img_next, 6);
    }
    public RecruitmentAssistantBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setAssistant fills through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgNext = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        this.viewPager.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[3];
        this.tabLayout.setTag(null);
        // tvCompany is found by id, so there is no binding tag on it to clear.
        this.tvCompany = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh because every mask tested in
                // executeBindings includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
            case 11 :
                setAssistant((CompanyViewModel) variable);
                return true;
            default:
                return false;
        }
	}

    public void setAssistant(CompanyViewModel assistant) {
        // Moves the property listener from any previous view model to the new one; a null argument
        // only removes the old registration.
        updateRegistration(0, assistant);
        this.assistant = assistant;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public CompanyViewModel getAssistant() {
        return this.assistant;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only registered observable, so any other slot is ignored.
		switch (localFieldId) {
            case 0 :
                return onChangeAssistant((CompanyViewModel) object, fieldId);
        }
		return false;
	}
	private boolean onChangeAssistant(CompanyViewModel assistant, int fieldId) {
		switch (fieldId) {
            // Field id 0 means every property changed, so it is treated like a whole new view
            // model (0x1).
            case 0 :  {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3 :  {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 118 :  {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobPagerAdapter assistantAdapter = null;
        java.lang.String assistantName = null;
        com.gardevel.android_beichoo.viewmodel.CompanyViewModel assistant = this.assistant;
        com.gardevel.android_beichoo.binding.RecruitmentAssistantBinding.CompanyClickListener clickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the adapter is re-read on a new view model, a change to
            // property 3, or a full invalidate, but not on a name change.
            if((dirtyFlags & 0xdL) != 0) {

                    if(assistant != null) {
                        // read assistant.adapter
                        assistantAdapter = assistant.getAdapter();
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8, so the name is refreshed on a change to property 118 but
            // not on an adapter change.
            if((dirtyFlags & 0xbL) != 0) {

                    if(assistant != null) {
                        // read assistant.name
                        assistantName = assistant.getName();
                    }
            }
            // 0x9 leaves out both property bits, so the listener is rebound only when the view
            // model itself is replaced or everything is invalidated.
            if((dirtyFlags & 0x9L) != 0) {

                    if(assistant != null) {
                        // reuse the cached click listener, creating it on first use
                        clickListener = ((companyClickListener != null) ? companyClickListener : (companyClickListener = new com.gardevel.android_beichoo.binding.RecruitmentAssistantBinding.CompanyClickListener())).setValue(assistant);
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null view model, clickListener is still null here, so any previous handler is
            // removed from the header.
            this.headerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Hands the name to BindingAdapters.setMaxText along with the limit 20.
            BindingAdapters.setMaxText(this.tvName, 20, assistantName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.viewPager.setAdapter(assistantAdapter);
        }
        // Only a full invalidate sets 0x8, so the tabs are attached once, not on each view model
        // change. This runs after setAdapter in the same pass, so the pager already has its
        // adapter when the tabs are attached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tabLayout.setViewPager(this.viewPager);
        }
	}
    public static RecruitmentAssistantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentAssistantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates me_recruitment_assistant through DataBindingUtil, which returns this binding
        // type for that layout.
        return (RecruitmentAssistantBinding)DataBindingUtil.inflate(inflater, R.layout.me_recruitment_assistant, root, attachToRoot, bindingComponent);
    }
    public static RecruitmentAssistantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentAssistantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.me_recruitment_assistant, null, false), bindingComponent);
    }
    public static RecruitmentAssistantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentAssistantBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag is not the one for me_recruitment_assistant.
        if (!"layout/me_recruitment_assistant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecruitmentAssistantBinding(bindingComponent, view);
    }
    public static class CompanyClickListener implements android.view.View.OnClickListener{
        private CompanyViewModel value;
        /**
         * Returns null for a null value, so the caller ends up setting no click handler instead of
         * one that would dereference null.
         */
        public CompanyClickListener setValue(CompanyViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model captured by the last setValue.
            value.toCompany(view);
        }
    }
}
