/*
 * Binds a layout of a root LinearLayout, a button and a web container to one
 * ForwardResumePresenter. Setting the presenter, or a property change the presenter reports, sets
 * bits in dirtyFlags and requests a rebind. executeBindings later copies those bits under the lock
 * and updates only the button settings they cover. The button hides when the presenter's resume id
 * is null and sends clicks to forwardResume through one reused listener. Instances come from the
 * static inflate and bind factories, which check the root's layout tag.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.resume.presenter.ForwardResumePresenter;

public class EnclosureResumeActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the web_view id to slot 2 of the bindings array, which is how webContainer is located;
     * the other two views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public final LinearLayout webContainer;
    private final LinearLayout rootLayout;
    private ForwardResumePresenter forward;
    private ForwardClickListener forwardClickListener;
    private final Button forwardButton;
    /**
     * Bit 0x1 means the presenter was replaced or changed as a whole, 0x2 that its resume id
     * changed, and 0x4 that everything must be rebound. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;


    public EnclosureResumeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, the slot 0 that setForward registers the
        // presenter in.
        super(bindingComponent, root, 1);
        // Returns three views indexed by slot; the two found by tag have their tags reset to null
        // below, while webContainer, found by id, keeps its own.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.forwardButton = ((Button) bindings[1]);
        this.forwardButton.setTag(null);
        this.webContainer = ((LinearLayout) bindings[2]);
        setRootTag(root);
        // Makes the first pass set both the click listener and the visibility even if no presenter
        // is ever set; with none, the button ends up GONE with no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 lies inside both masks used by executeBindings,
            // 0x7 and 0x5, so every view update runs on the next pass.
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
            // forward
            case 66:
                setForward((com.gardevel.android_beichoo.resume.presenter.ForwardResumePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering in slot 0 moves change observation from any previous presenter to this one, so
     * its later property changes arrive in onFieldChange. The 0x1 bit makes the next pass redo
     * both the listener and the visibility.
     */
    public void setForward(ForwardResumePresenter forward) {
        updateRegistration(0, forward);
        this.forward = forward;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public ForwardResumePresenter getForward() {
        return forward;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onForwardChanged((ForwardResumePresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a whole-object change and sets 0x1, which also rebuilds the listener. A resume
     * id change sets only 0x2, which refreshes visibility but leaves the listener alone. Unlisted
     * field ids return false.
     */
    private boolean onForwardChanged(ForwardResumePresenter forward, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // resume_id
            case 147: {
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
        int forwardButtonVisibilityVal = 0;
        ForwardClickListener forwardForwardResumeAndroidViewViewOnClickListener = null;
        java.lang.String forwardResumeId = null;
        com.gardevel.android_beichoo.resume.presenter.ForwardResumePresenter forward = this.forward;

        if ((dirtyFlags & 0x7L) != 0) {


            if (forward != null) {
                // read forward.resume_id
                forwardResumeId = forward.getResume_id();
            }
            // read forward.resume_id == null
            boolean forwardResumeIdForwardGetResume_idNull = (forwardResumeId) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (forwardResumeIdForwardGetResume_idNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read forward.resume_id == null ? View.GONE : View.VISIBLE
            forwardButtonVisibilityVal = forwardResumeIdForwardGetResume_idNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null presenter the listener stays null, and the button's click listener is
            // cleared below.
            if (forward != null) {
                // read forward::forwardResume(v)
                forwardForwardResumeAndroidViewViewOnClickListener = (forwardClickListener == null) ? (forwardClickListener = new ForwardClickListener()) : forwardClickListener;
                forwardForwardResumeAndroidViewViewOnClickListener = forwardForwardResumeAndroidViewViewOnClickListener.setValue(forward);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.forwardButton.setOnClickListener(forwardForwardResumeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.forwardButton.setVisibility(forwardButtonVisibilityVal);
        }
    }
    /**
     * Uses the default binding component. The four-argument form inflates
     * enclosure_resume_activity under the given parent through DataBindingUtil.
     */
    public static EnclosureResumeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EnclosureResumeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (EnclosureResumeActivityBinding)DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.enclosure_resume_activity, root, attachToRoot, bindingComponent);
    }
    public static EnclosureResumeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EnclosureResumeActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.enclosure_resume_activity, null, false), bindingComponent);
    }
    public static EnclosureResumeActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EnclosureResumeActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with
        // no tag, throws before any view is cast.
        if (!"layout/enclosure_resume_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnclosureResumeActivityBinding(bindingComponent, view);
    }
    /**
     * Sends a click to the held presenter's forwardResume. setValue returns null for a null
     * presenter, so within this binding the button only receives this listener while a presenter
     * is set.
     */
    public static class ForwardClickListener implements android.view.View.OnClickListener{
        private ForwardResumePresenter presenter;
        public ForwardClickListener setValue(ForwardResumePresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.presenter.forwardResume(view);
        }
    }
}
