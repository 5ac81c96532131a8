/*
 * Binds a SettingsViewModel to a settings screen. The model's ignoreCountText and cacheDataText
 * fill two TextViews, and its feedBack, clearCache, toAboutUs and unLogin methods become click
 * handlers on three RelativeLayouts and a Button. Four small listener classes carry those
 * handlers: each holds the model and forwards the click along with the clicked view. setSetting
 * registers the model for change callbacks, onSettingChanged maps its property notifications to
 * dirty bits, and executeBindings uses those bits to refresh only the labels or handlers that
 * changed. Listener instances are created lazily and reused across rebinds; only their model
 * reference is replaced.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

public class SettingActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 gets the feedBack handler, 3 clearCache, 5 toAboutUs and the Button at 6 unLogin.
     * The TextViews at 2 and 4 show ignoreCountText and cacheDataText.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.Button mboundView6;
    // variables
    private com.gardevel.android_beichoo.viewmodel.SettingsViewModel mSetting;
    // listeners
    private com.gardevel.android_beichoo.binding.SettingActivityBinding.ClearCacheClickListener mSettingClearCacheAndroidViewViewOnClickListener;
    /**
     * These listeners are cached per binding and reused on each rebind. Each stays null until the
     * first pass with a non-null model.
     */
    private com.gardevel.android_beichoo.binding.SettingActivityBinding.AboutUsClickListener mSettingToAboutUsAndroidViewViewOnClickListener;
    private com.gardevel.android_beichoo.binding.SettingActivityBinding.UnLoginClickListener mSettingUnLoginAndroidViewViewOnClickListener;
    private com.gardevel.android_beichoo.binding.SettingActivityBinding.FeedBackClickListener mSettingFeedBackAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 is the whole model, 0x2 ignoreCountText, 0x4 cacheDataText and 0x8 a full
     * invalidation. The value is -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SettingActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects seven bound views by position. Index 0, the root LinearLayout, gets no
        // attributes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces a first pass so the labels and handlers are set even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits in every mask (0xf, 0x9, 0xb and 0xd), so one full invalidation refreshes
            // labels and handlers alike.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 158 selects the setting variable, the same id setSetting reports through
            // notifyPropertyChanged.
            case 158 :
                setSetting((com.gardevel.android_beichoo.viewmodel.SettingsViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSetting(com.gardevel.android_beichoo.viewmodel.SettingsViewModel Setting) {
        // Registers the model in slot 0 so its notifications reach onSettingChanged.
        updateRegistration(0, Setting);
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x1 refreshes both labels and rebinds all four handlers to the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.SettingsViewModel getSetting() {
        return mSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSettingChanged((com.gardevel.android_beichoo.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSettingChanged(com.gardevel.android_beichoo.viewmodel.SettingsViewModel Setting, int fieldId) {
        // Property 84 sets 0x2, which only the 0xb mask for ignoreCountText reads. Id 21 sets 0x4,
        // which only the 0xd mask for cacheDataText reads, and id 0 marks the whole model. Label
        // changes never touch the click handlers, which depend on 0x9.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so marks made during this pass survive
        // for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingIgnoreCountText = null;
        com.gardevel.android_beichoo.binding.SettingActivityBinding.FeedBackClickListener settingFeedBackAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.SettingActivityBinding.UnLoginClickListener settingUnLoginAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.SettingActivityBinding.ClearCacheClickListener settingClearCacheAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.SettingActivityBinding.AboutUsClickListener settingToAboutUsAndroidViewViewOnClickListener = null;
        java.lang.String settingCacheDataText = null;
        // A null model leaves every handler and label at null.
        com.gardevel.android_beichoo.viewmodel.SettingsViewModel setting = mSetting;

        if ((dirtyFlags & 0xfL) != 0) {


                // Handlers are rebuilt only for whole-model or full changes, because they depend
                // on the model reference and not on its properties.
                if ((dirtyFlags & 0x9L) != 0) {




                        if (setting != null) {
                            // read setting::clearCache
                            if (mSettingClearCacheAndroidViewViewOnClickListener == null) {
                                    mSettingClearCacheAndroidViewViewOnClickListener = new com.gardevel.android_beichoo.binding.SettingActivityBinding.ClearCacheClickListener();
                            }
                            // The null guard above means setValue receives a non-null model here
                            // and returns the listener itself.
                            settingClearCacheAndroidViewViewOnClickListener = mSettingClearCacheAndroidViewViewOnClickListener.setValue(setting);
                        }
                        if (setting != null) {
                            // read setting::toAboutUs
                            if (mSettingToAboutUsAndroidViewViewOnClickListener == null) {
                                    mSettingToAboutUsAndroidViewViewOnClickListener = new com.gardevel.android_beichoo.binding.SettingActivityBinding.AboutUsClickListener();
                            }
                            settingToAboutUsAndroidViewViewOnClickListener = mSettingToAboutUsAndroidViewViewOnClickListener.setValue(setting);
                        }
                        if (setting != null) {
                            // read setting::unLogin
                            if (mSettingUnLoginAndroidViewViewOnClickListener == null) {
                                    mSettingUnLoginAndroidViewViewOnClickListener = new com.gardevel.android_beichoo.binding.SettingActivityBinding.UnLoginClickListener();
                            }
                            // Same lazy creation and reuse for the unLogin handler on the Button.
                            settingUnLoginAndroidViewViewOnClickListener = mSettingUnLoginAndroidViewViewOnClickListener.setValue(setting);
                        }
                        if (setting != null) {
                            // read setting::feedBack
                            if (mSettingFeedBackAndroidViewViewOnClickListener == null) {
                                    mSettingFeedBackAndroidViewViewOnClickListener = new com.gardevel.android_beichoo.binding.SettingActivityBinding.FeedBackClickListener();
                            }
                            settingFeedBackAndroidViewViewOnClickListener = mSettingFeedBackAndroidViewViewOnClickListener.setValue(setting);
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {


                        // ignoreCountText is reread for bit 0x1, 0x2 or 0x8.
                        if (setting != null) {
                            // read setting.ignoreCountText
                            java.lang.String settingIgnoreCountText1 = setting.getIgnoreCountText();

                            settingIgnoreCountText = settingIgnoreCountText1;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        // Example: the model notifies property 21 alone, so dirtyFlags is 0x4.
                        // Mask 0xd matches and cacheDataText is reread, while 0x9 and 0xb do not
                        // match, leaving the handlers and the other label untouched.
                        if (setting != null) {
                            // read setting.cacheDataText
                            java.lang.String settingCacheDataText1 = setting.getCacheDataText();

                            settingCacheDataText = settingCacheDataText1;
                        }
                }
        }
        // With a null model all four views get a null listener, which replaces any earlier
        // handler.
        if ((dirtyFlags & 0x9L) != 0) {

            // Each view gets the handler for its own model method; swapping two of these lines
            // would swap which action a tap runs.
            this.mboundView1.setOnClickListener(settingFeedBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(settingClearCacheAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(settingToAboutUsAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(settingUnLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model gives null text in the ignore-count label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingIgnoreCountText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model gives null text in the cache label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, settingCacheDataText);
        }
    }
    // Listener Stub Implementations
    public static class ClearCacheClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to. setValue writes it and onClick reads it at
         * click time, so a later setValue retargets clicks without a new listener.
         */
        private com.gardevel.android_beichoo.viewmodel.SettingsViewModel setting;
        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having stored a non-null model; executeBindings installs the
            // listener only in that case.
            this.setting.clearCache(view);
        }
        public com.gardevel.android_beichoo.binding.SettingActivityBinding.ClearCacheClickListener setValue(com.gardevel.android_beichoo.viewmodel.SettingsViewModel value) {
            this.setting = value;
            // Returning null for a null model means the caller installs no listener at all, rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as ClearCacheClickListener, forwarding clicks to toAboutUs with the clicked
     * view.
     */
    public static class AboutUsClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.SettingsViewModel setting;
        @Override
        public void onClick(android.view.View view) {
            this.setting.toAboutUs(view);
        }
        public com.gardevel.android_beichoo.binding.SettingActivityBinding.AboutUsClickListener setValue(com.gardevel.android_beichoo.viewmodel.SettingsViewModel value) {
            this.setting = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to unLogin with the clicked view.
     */
    public static class UnLoginClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.SettingsViewModel setting;
        @Override
        public void onClick(android.view.View view) {
            this.setting.unLogin(view);
        }
        public com.gardevel.android_beichoo.binding.SettingActivityBinding.UnLoginClickListener setValue(com.gardevel.android_beichoo.viewmodel.SettingsViewModel value) {
            this.setting = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to feedBack with the clicked view.
     */
    public static class FeedBackClickListener implements android.view.View.OnClickListener{
        private com.gardevel.android_beichoo.viewmodel.SettingsViewModel setting;
        @Override
        public void onClick(android.view.View view) {
            this.setting.feedBack(view);
        }
        public com.gardevel.android_beichoo.binding.SettingActivityBinding.FeedBackClickListener setValue(com.gardevel.android_beichoo.viewmodel.SettingsViewModel value) {
            this.setting = value;
            return value == null ? null : this;
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static SettingActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SettingActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.setting_activity, root, attachToRoot, bindingComponent);
    }
    public static SettingActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the marker tag check applies
        // here too.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.setting_activity, null, false), bindingComponent);
    }
    public static SettingActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag for a view that does not carry this
        // layout's marker tag.
        if (!"layout/setting_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingActivityBinding(bindingComponent, view);
    }
}
