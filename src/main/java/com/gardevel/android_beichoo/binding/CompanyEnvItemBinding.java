/*
 * Binds an observable PicDescription to a list item that holds a picture and an editable
 * description. The binding registers as an observer of the item. Changes to the item's des or pic
 * properties set their own dirty bits and trigger a rebind, and executeBindings refreshes only the
 * views those bits affect. Edits in the description box flow back through descriptionWatcher into
 * setDes. The bits are 0x1 for a new item, 0x2 for pic, 0x4 for des and 0x8 for a full rebind,
 * which also attaches the text watcher.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.viewmodel.PicDescription;

public class CompanyEnvItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View envDivider;
    public final EditText descriptionEdit;
    public final ImageView deleteIcon;
    public final FrameLayout pictureContainer;
    private final RelativeLayout root;
    private final ImageView picture;
    private PicDescription companyEnv;
    /**
     * Carries edits from the text box back to the model. On each change it copies the current text
     * into des on companyEnv, and it skips the write while companyEnv is null.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(descriptionEdit);
            PicDescription companyEnv1 = companyEnv;
            if (companyEnv1 != null) {
                companyEnv1.setDes(description);
            }
        }
    };
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_env_picture, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.env_divide, 5);
    }

    public CompanyEnvItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, which setCompanyEnv fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Slots 0 to 2 are found by their tags, and slots 3 to 5 by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.envDivider = (View) bindings[5];
        this.descriptionEdit = (EditText) bindings[2];
        this.descriptionEdit.setTag(null);
        this.deleteIcon = (ImageView) bindings[4];
        this.pictureContainer = (FrameLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.picture = (ImageView) bindings[1];
        this.picture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both the picture mask and the description mask, so a full rebind
            // refreshes every view and also attaches the watcher.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // companyEnv
            case 28:
                setCompanyEnv((PicDescription) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCompanyEnv(PicDescription CompanyEnv) {
        // Moves the observer registration from the previous item to the new one before storing it,
        // so later changes on a replaced item no longer mark this binding dirty.
        updateRegistration(0, CompanyEnv);
        this.companyEnv = CompanyEnv;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public PicDescription getCompanyEnv() {
        return companyEnv;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; only slot 0 is in use.
        switch (localFieldId) {
            case 0:
                return onCompanyEnvChange((PicDescription) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property change on the observed item into its dirty bit. An unknown property id
     * returns false and schedules nothing.
     */
    private boolean onCompanyEnvChange(PicDescription CompanyEnv, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // des
            case 41: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // pic
            case 130: {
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
        java.lang.String companyEnvDes = null;
        PicDescription companyEnv = this.companyEnv;
        java.lang.Object companyEnvPic = null;

        // Each mask combines the bits one view depends on. 0xb is new item, pic or full rebind,
        // for the picture; 0xd is new item, des or full rebind, for the text. Example: a des
        // change sets 0x4. Since 0x4 & 0xd is nonzero the text updates, and since 0x4 & 0xb is
        // zero the picture is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                if (companyEnv != null) {
                    // read companyEnv.pic
                    companyEnvPic = companyEnv.getPic();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (companyEnv != null) {
                    // read companyEnv.des
                    companyEnvDes = companyEnv.getDes();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionEdit, companyEnvDes);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, so the watcher is not attached again on each data
            // change.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, descriptionWatcher);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes pic to BindingAdapters.setSrcEnv as a plain Object; with no item, it passes
            // null.
            BindingAdapters.setSrcEnv(this.picture, companyEnvPic);
        }
    }

    public static CompanyEnvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyEnvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CompanyEnvItemBinding>inflate(inflater, R.layout.company_env_item, root, attachToRoot, bindingComponent);
    }

    public static CompanyEnvItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyEnvItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.company_env_item, null, false), bindingComponent);
    }

    public static CompanyEnvItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CompanyEnvItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/company_env_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyEnvItemBinding(bindingComponent, view);
    }
}
