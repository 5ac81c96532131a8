/*
 * Binds an objective list screen to one ObjectiveViewModel2. Setting the model, or a property
 * change reported by it, marks bits in dirtyFlags. executeBindings then pushes the model's
 * adapter, layout manager, empty-state visibility and add-objective click listener to the views.
 * The add button's listener stub forwards each click to the current model, and the static inflate
 * and bind methods create the binding from the objective_activity layout after checking the root
 * tag.
 */
package com.gardevel.android_beichoo.binding;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.viewmodel.ObjectiveViewModel2;

public class ObjectiveActivityBinding extends android.databinding.ViewDataBinding {
	
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.linear_layout, 4);
		sViewsWithIds.put(R.id.icon, 5);
	}
	// views
	public final android.widget.ImageView icon;
	public final android.widget.LinearLayout linearLayout;
	private final android.widget.RelativeLayout rootLayout;
	private final android.widget.LinearLayout noObjectiveLayout;
	private final android.widget.RelativeLayout addObjectiveLayout;
	public final android.support.v7.widget.RecyclerView objectiveRecyclerView;
	// variables
	private ObjectiveViewModel2 objective;
	// listeners
	private AddObjectiveClickListener addObjectiveListener;

	/**
	 * Holds the bits of pending work, named in the flag mapping at the end of the class. The -1
	 * start value is replaced by invalidateAll in the constructor.
	 */
	private long dirtyFlags = -1;
	public ObjectiveActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		// Fills six slots. Slots 0 to 3 are views with binding expressions, and their tags are
		// cleared. Slots 4 and 5 come from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
		this.icon = (android.widget.ImageView) bindings[5];
		this.linearLayout = (android.widget.LinearLayout) bindings[4];
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.noObjectiveLayout = (android.widget.LinearLayout) bindings[2];
		this.noObjectiveLayout.setTag(null);
		this.addObjectiveLayout = (android.widget.RelativeLayout) bindings[3];
		this.addObjectiveLayout.setTag(null);
		this.objectiveRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
		this.objectiveRecyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x8 is part of every mask tested by executeBindings, so this forces a full
				// rebind.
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
		boolean variableSet = true;
		switch (variableId) {
			// Only variable id 121 is handled. Any other id returns false.
			case 121 :
				setObjective((ObjectiveViewModel2) variable);
				break;
			default:
				variableSet = false;
		}
			return variableSet;
	}

	public void setObjective(ObjectiveViewModel2 Objective) {
		// Observes the model in slot 0, so its property changes come back through onFieldChange.
		updateRegistration(0, Objective);
		this.objective = Objective;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(121);
		super.requestRebind();
	}
	public ObjectiveViewModel2 getObjective() {
		return objective;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onObjectiveFieldChanged((ObjectiveViewModel2) object, fieldId);
		}
		return false;
	}

	private boolean onObjectiveFieldChanged(ObjectiveViewModel2 Objective, int fieldId) {
		switch (fieldId) {
			// Field id 0 means all properties changed. It marks the model bit, which every mask
			// includes.
			case 0: {
				synchronized(this) {
						dirtyFlags |= 0x1L;
				}
				return true;
			}
			// Id 3 marks the adapter and id 119 marks the empty-state value, so each one refreshes
			// only its own view.
			case 3: {
				synchronized(this) {
						dirtyFlags |= 0x2L;
				}
				return true;
			}
			case 119: {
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
		long dirtyFlags;
		// Snapshots and clears the bits under the lock, so changes made during the pass trigger a
		// later pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int objectiveNoObjective = 0;
		BaseRecyclerAdapter objectiveAdapter = null;
		ObjectiveViewModel2 objective = this.objective;
		LinearLayoutManager objectiveLinearLayoutManager = null;
		AddObjectiveClickListener objectiveAddObjectiveListener = null;

		if ((dirtyFlags & 0xfL) != 0) {
				// The listener and layout manager are refreshed only for the model bit or a full
				// invalidation (0x9). With a null model both stay null, and the views are cleared
				// of them.
				if ((dirtyFlags & 0x9L) != 0 && objective != null) {
					// the listener stub is created once and pointed at the current view model
					if (addObjectiveListener == null) {
						addObjectiveListener = new AddObjectiveClickListener();
					}
					objectiveAddObjectiveListener = addObjectiveListener.setValue(objective);
					objectiveLinearLayoutManager = objective.getLinearLayoutManager();
				}
				// 0xb adds the adapter bit. For example, a change of field 3 sets 0x2, which
				// reaches only this getter and setAdapter.
				if ((dirtyFlags & 0xbL) != 0 && objective != null) {
					objectiveAdapter = objective.getAdapter();
				}
				// The int from getNoObjective is used as a View visibility value for the
				// empty-state layout.
				if ((dirtyFlags & 0xdL) != 0 && objective != null) {
					objectiveNoObjective = objective.getNoObjective();
				}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			this.noObjectiveLayout.setVisibility(objectiveNoObjective);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.addObjectiveLayout.setOnClickListener(objectiveAddObjectiveListener);
			this.objectiveRecyclerView.setLayoutManager(objectiveLinearLayoutManager);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			this.objectiveRecyclerView.setAdapter(objectiveAdapter);
		}
	}
	// Listener Stub Implementations
	public static class AddObjectiveClickListener implements android.view.View.OnClickListener{
		private ObjectiveViewModel2 value;
		public AddObjectiveClickListener setValue(ObjectiveViewModel2 value) {
			this.value = value;
			// A null model gives a null listener, so the add layout is left without a click
			// handler.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.addObjective(arg0);
		}
	}

	public static ObjectiveActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ObjectiveActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (ObjectiveActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.objective_activity, root, attachToRoot, bindingComponent);
	}
	public static ObjectiveActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ObjectiveActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates detached from any parent and binds the root.
		return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.objective_activity, null, false), bindingComponent);
	}
	public static ObjectiveActivityBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ObjectiveActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Rejects any root whose tag is not this layout's tag by throwing a RuntimeException.
		if (!"layout/objective_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ObjectiveActivityBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): objective
		flag 1 (0x2L): objective.adapter
		flag 2 (0x4L): objective.noObjective
		flag 3 (0x8L): invalidate all
	flag mapping end*/
}
