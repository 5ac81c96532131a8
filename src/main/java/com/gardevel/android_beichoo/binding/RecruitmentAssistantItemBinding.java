/*
 * Binds one JobItem to a job row, filling name, salary range, degree, address and refresh date.
 * setPost sets bit 0x1 and invalidateAll sets 0x2, and each asks for a rebind. executeBindings
 * takes and clears the flags under the lock, reads the item once when either bit is set, and
 * writes all five TextViews together. No observer is registered on the JobItem, so changes made
 * inside it show up only after setPost or invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.JobItem;

public class RecruitmentAssistantItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No includes and no id-only views; all six slots are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView tvName;
    private final TextView tvSalary;
    private final TextView tvDegree;
    private final TextView tvAddress;
    private final TextView tvRefreshDate;
    private JobItem post;
    public RecruitmentAssistantItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root layout at 0, then the five TextViews at 1 through 5 in the order of
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvSalary = (TextView) bindings[2];
        this.tvSalary.setTag(null);
        this.tvDegree = (TextView) bindings[3];
        this.tvDegree.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvRefreshDate = (TextView) bindings[5];
        this.tvRefreshDate.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every field, even if setPost is never
        // called.
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, any pending bits with the rebind-everything bit.
                dirtyFlags = 0x2L;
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
            // 131 is the id of the post variable and matches the id announced in setPost.
            case 131 :
                setPost((JobItem) variable);
                return true;
            default:
                return false;
        }
	}

    public void setPost(JobItem post) {
        // Stored before the flag is set, so a pass that sees 0x1 always reads the new item.
        this.post = post;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public JobItem getPost() {
        return this.post;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing was registered (zero observable slots in the constructor), so no field change is
		// ever handled.
		return false;
	}

	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setPost that races this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String postAddress = null;
        java.lang.String postSalary_to = null;
        java.lang.String postDegree_from = null;
        java.lang.String postSalary_from = null;
        com.gardevel.android_beichoo.dataModel.down.JobItem post = this.post;
        java.lang.String postName = null;
        java.lang.String postSalaryFromPostSalary_to = null;
        java.lang.String postRefresh_date = null;

        // 0x3 is true for either a new post or a full invalidate; there is no partial update path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null post all five strings stay null before the salary text is built.
                if (post != null) {
                    // read post.address
                    postAddress = post.getAddress();
                    // read post.salary_to
                    postSalary_to = post.getSalary_to();
                    // read post.degree_from
                    postDegree_from = post.getDegree_from();
                    // read post.salary_from
                    postSalary_from = post.getSalary_from();
                    // read post.name
                    postName = post.getName();
                    // read post.refresh_date
                    postRefresh_date = post.getRefresh_date();
                }


                // read post.salary_from + '|'
                postSalaryFromPostSalary_to = (postSalary_from) + ('|');
                // read post.salary_from + '|' + post.salary_to
                postSalaryFromPostSalary_to = (postSalaryFromPostSalary_to) + (postSalary_to);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every field is rewritten together because the single post bit cannot tell which
            // JobItem fields changed.
            TextViewBindingAdapter.setText(this.tvAddress, postAddress);
            TextViewBindingAdapter.setText(this.tvDegree, postDegree_from);
            TextViewBindingAdapter.setText(this.tvName, postName);
            TextViewBindingAdapter.setText(this.tvRefreshDate, postRefresh_date);
            TextViewBindingAdapter.setText(this.tvSalary, postSalaryFromPostSalary_to);
        }
	}
    public static RecruitmentAssistantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentAssistantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates me_recruitment_assistant_item and returns its binding as this type.
        return (RecruitmentAssistantItemBinding)DataBindingUtil.inflate(inflater, R.layout.me_recruitment_assistant_item, root, attachToRoot, bindingComponent);
    }
    public static RecruitmentAssistantItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentAssistantItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.me_recruitment_assistant_item, null, false), bindingComponent);
    }
    public static RecruitmentAssistantItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitmentAssistantItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for me_recruitment_assistant_item is accepted; anything else
        // throws RuntimeException.
        if (!"layout/me_recruitment_assistant_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecruitmentAssistantItemBinding(bindingComponent, view);
    }

}
