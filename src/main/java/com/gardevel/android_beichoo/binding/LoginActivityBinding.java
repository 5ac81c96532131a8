/*
 * Connects a LoginViewModel to the login_activity screen in both directions. setLogin registers
 * the model in observable slot 0, so its change notifications reach onLoginChange, which turns
 * field ids into dirty bits. executeBindings then reads only the changed properties and writes
 * them into the account field, the password field, the captcha button and the clear icon. Text
 * typed into the two EditTexts flows back through the InverseBindingListener fields into
 * setAccount and setPassword. Clicks go through five small listener classes, each of which holds
 * the current model and forwards to one of its methods. The dirtyFlags field is shared by all
 * these paths and is changed under the object's lock.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.LoginViewModel;

public class LoginActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id and placed in slots 8 to 14 of the
     * mapBindings array, after the root and tagged views in slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 8);
        sViewsWithIds.put(R.id.img_center, 9);
        sViewsWithIds.put(R.id.ll_account, 10);
        sViewsWithIds.put(R.id.icon_phone, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.ll_captcha, 13);
        sViewsWithIds.put(R.id.line2, 14);
    }
    // views
    private final RelativeLayout rootLayout;
    public final EditText accountInput;
    public final LinearLayout captchaLayout;
    public final Button captchaButton;
    public final LinearLayout centerLayout;
    public final RelativeLayout accountRow;
    public final EditText passwordInput;
    public final Button loginButton;
    public final LinearLayout titleBar;
    public final ImageView phoneIcon;
    private final ImageView backIcon;
    private final ImageView clearIcon;
    private final TextView serviceProvisionText;
    public final View divider1;
    public final View divider2;
    // variables
    private LoginViewModel login;
    // listeners
    private OnClickListenerImpl3 loginListener;
    private OnClickListenerImpl1 serviceProvisionListener;
    private OnClickListenerImpl clearAccountListener;
    private OnClickListenerImpl2 captchaListener;
    private OnClickListenerImpl4 backListener;
    /**
     * Holds the watcher taken from the model on the last rebind, so that it can be removed before
     * the next watcher is added.
     */
    private TextWatcher mOldLoginAccountWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.account
            //         is login.setAccount((java.lang.String) androidTextAttrChanged)
            java.lang.String androidTextAttrChanged = TextViewBindingAdapter.getTextString(accountInput);
            // login.account = androidTextAttrChanged
            com.gardevel.android_beichoo.viewmodel.LoginViewModel login = LoginActivityBinding.this.login;
            if (login != null) {
                login.setAccount(androidTextAttrChanged
            );
            }
        }
    };
    /**
     * Mirrors the account listener for the password field, calling setPassword on the current
     * model if there is one.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.password
            //         is login.setPassword((java.lang.String) androidTextAttrChanged)
            java.lang.String androidTextAttrChanged = TextViewBindingAdapter.getTextString(passwordInput);
            // login.password = androidTextAttrChanged
            com.gardevel.android_beichoo.viewmodel.LoginViewModel login = LoginActivityBinding.this.login;
            if (login != null) {
                login.setPassword(androidTextAttrChanged);
            }
        }
    };

    /**
     * Bits: 0x1 means the model was replaced or all its properties changed, 0x2 account, 0x4
     * password, 0x8 captcha, and 0x10 a full invalidation. The constructor's invalidateAll
     * overwrites the all-bits-set start value.
     */
    private long dirtyFlags = -1;

    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots; the one slot is used by the model.
        super(bindingComponent, root, 1);
        // Fifteen slots: root at 0, tagged views at 1 to 7, id-only views at 8 to 14; only the
        // tagged views have their tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accountInput = (EditText) bindings[2];
        this.accountInput.setTag(null);
        this.captchaLayout = (LinearLayout) bindings[13];
        this.captchaButton = (Button) bindings[5];
        this.captchaButton.setTag(null);
        this.centerLayout = (LinearLayout) bindings[9];
        this.accountRow = (RelativeLayout) bindings[10];
        this.passwordInput = (EditText) bindings[4];
        this.passwordInput.setTag(null);
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (LinearLayout) bindings[8];
        this.phoneIcon = (ImageView) bindings[11];
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.clearIcon = (ImageView) bindings[3];
        this.clearIcon.setTag(null);
        this.serviceProvisionText = (TextView) bindings[7];
        this.serviceProvisionText.setTag(null);
        this.divider1 = (View) bindings[12];
        this.divider2 = (View) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x10 is enough for a full pass, because every mask in
                // executeBindings includes it, and 0x10 is the one bit that installs the two
                // inverse text watchers.
                dirtyFlags = 0x10L;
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
        switch(variableId) {
            case 109 : // login
                setLogin((LoginViewModel) variable);
                return true;
        }
        return false;
    }

    public void setLogin(LoginViewModel login) {
        // Points observation slot 0 at the new model, so notifications from a replaced model stop
        // reaching this binding.
        updateRegistration(0, login);
        this.login = login;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public LoginViewModel getLogin() {
        return login;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only observed slot; notifications for any other slot return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onLoginChange((LoginViewModel) observable, fieldId);
        }
        return false;
    }
    private boolean onLoginChange(LoginViewModel Login, int fieldId) {
        // Each known field id sets its own bit. For example, a password change sets 0x4, which
        // passes only the 0x15 tests, so only the password field is rewritten. Unknown ids return
        // false.
        switch (fieldId) {
            // The all-properties id reuses bit 0x1, so every value and listener is read again,
            // just as after setLogin.
            case 0: { // all properties
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: { // account
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 125: { // password
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 22: { // captcha
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a notification that arrives
            // mid-pass sets a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String loginPassword = null;
        TextWatcher loginAccountTrimStringAndroidComGardevelAndroid_beichooBRAccount = null;
        java.lang.String loginCaptcha = null;
        java.lang.String loginAccount = null;
        int loginAccountEmptyBooleanViewGONEViewVISIBLE = 0;
        OnClickListenerImpl1 loginServiceProvisionClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = null;
        boolean loginAccountEmptyBoolean = false;
        OnClickListenerImpl2 loginCaptchaClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = null;
        com.gardevel.android_beichoo.viewmodel.LoginViewModel login = this.login;
        OnClickListenerImpl3 loginLoginClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = null;
        OnClickListenerImpl loginClearAccountListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = null;
        OnClickListenerImpl4 loginBackClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = null;

        // Listeners and the account watcher depend only on which model is set, so they are
        // refreshed on 0x1 or 0x10 and not on single-field changes.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null model each listener local stays null, so the setOnClickListener
                // calls below remove the views' click listeners.
                if (login != null) {
                    // read login::goServiceProvision
                    loginServiceProvisionClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = (((serviceProvisionListener == null) ? (serviceProvisionListener = new OnClickListenerImpl1()) : serviceProvisionListener).setValue(login));
                    // read login::getCaptcha
                    loginCaptchaClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = (((captchaListener == null) ? (captchaListener = new OnClickListenerImpl2()) : captchaListener).setValue(login));
                    // read login::nameWatcher
                    loginAccountTrimStringAndroidComGardevelAndroid_beichooBRAccount = (login.nameWatcher());
                    // read login::loginClick
                    loginLoginClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = (((loginListener == null) ? (loginListener = new OnClickListenerImpl3()) : loginListener).setValue(login));
                    // read login::goBack
                    loginBackClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = (((backListener == null) ? (backListener = new OnClickListenerImpl4()) : backListener).setValue(login));
                    // read login::clearAccount
                    loginClearAccountListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView = (((clearAccountListener == null) ? (clearAccountListener = new OnClickListenerImpl()) : clearAccountListener).setValue(login));
                }
        }
        // The account text and the clear icon's visibility are recomputed on a model change (0x1),
        // an account change (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (login != null) {
                    // read login.account
                    loginAccount = login.getAccount();
                }


                    // read login.account.empty
                    loginAccountEmptyBoolean = loginAccount != null ? loginAccount.isEmpty() : false;
                // Records in the local copy which visibility branch applies, 0x40 for an empty
                // account and 0x20 otherwise; the field itself is not touched.
                if((dirtyFlags & 0x13L) != 0) {
                    if(loginAccountEmptyBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read login.account.empty ? View.GONE : View.VISIBLE
                    loginAccountEmptyBooleanViewGONEViewVISIBLE = ((loginAccountEmptyBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // The password is read again on 0x1, 0x4 or 0x10.
        if ((dirtyFlags & 0x15L) != 0) {

                if (login != null) {
                    // read login.password
                    loginPassword = login.getPassword();
                }
        }
        // The captcha is read again on 0x1, 0x8 or 0x10.
        if ((dirtyFlags & 0x19L) != 0) {

                if (login != null) {
                    // read login.captcha
                    loginCaptcha = login.getCaptcha();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter skips the write when the text has not changed, so text the user typed
            // and the model echoed back is not set on the field again.
            TextViewBindingAdapter.setText(this.accountInput, loginAccount);
            this.clearIcon.setVisibility(loginAccountEmptyBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The previous watcher is removed first, so repeated rebinds do not stack several
            // watchers on the account field.
            if (mOldLoginAccountWatcher != null) {
                this.accountInput.removeTextChangedListener(mOldLoginAccountWatcher);
            }
            this.accountInput.addTextChangedListener(loginAccountTrimStringAndroidComGardevelAndroid_beichooBRAccount);
            mOldLoginAccountWatcher = loginAccountTrimStringAndroidComGardevelAndroid_beichooBRAccount;
            // The captcha button gets its click handler here, and its label is set from the
            // model's captcha value at the end of this method.
            this.captchaButton.setOnClickListener(loginCaptchaClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView);
            this.loginButton.setOnClickListener(loginLoginClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView);
            this.backIcon.setOnClickListener(loginBackClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView);
            this.clearIcon.setOnClickListener(loginClearAccountListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView);
            this.serviceProvisionText.setOnClickListener(loginServiceProvisionClickListenerAndroidComGardevelAndroid_beichooViewmodelLoginViewModelonClickAndroidViewViewBindingAndroidViewView);
        }
        // The inverse watchers are installed only on a full invalidation, at construction or on a
        // later invalidateAll. Swapping models does not need them again, because they read the
        // current model each time they run.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the last argument is non-null, so this watcher just reports each text change to
            // the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, loginPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The captcha value becomes the button's label text.
            TextViewBindingAdapter.setText(this.captchaButton, loginCaptcha);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; each rebind replaces it.
         */
        private LoginViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear the listener there.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's clearAccount.
            this.value.clearAccount(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Same pattern as setValue above: the model is stored, and a null model returns null.
         */
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to goServiceProvision.
            this.value.goServiceProvision(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's getCaptcha.
            this.value.getCaptcha(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl3 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to loginClick.
            this.value.loginClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl4 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to goBack.
            this.value.goBack(arg0); 
        }
    }
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The inflated layout must be login_activity, or the cast to this binding fails.
        return (LoginActivityBinding)DataBindingUtil.inflate(inflater, R.layout.login_activity, root, attachToRoot, bindingComponent);
    }
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and bind then checks the root's tag before the
        // binding is built.
        return bind(inflater.inflate(R.layout.login_activity, null, false), bindingComponent);
    }
    public static LoginActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view is accepted only if its root carries this layout's tag; any other view, including
        // one with no tag, throws before any view mapping happens.
        if (!"layout/login_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
}
