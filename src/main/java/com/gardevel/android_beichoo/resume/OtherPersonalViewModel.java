/*
 * Loads another user's personal information as soon as it is constructed and exposes it as a
 * bindable property. The request in the constructor reports back through onSuccess, which casts
 * the payload to PersonalBeen and publishes it with setPersonalBeen. On failure, onFailure shows a
 * network-error toast instead. Neither callback looks at the tag, so every response from this
 * loader is treated alike.
 */
package com.gardevel.android_beichoo.resume;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.callback.RequestCallback2;

public class OtherPersonalViewModel extends BaseObservable implements RequestCallback2 {
    private UserInfoRequests loader;
    private PersonalBeen personalBeen;
    private Activity activity;

    public OtherPersonalViewModel(Activity context, String userId) {
        this.activity = context;
        loader = new UserInfoRequests(this, context);
        loader.getOtherInformation(userId);
    }

    @Bindable
    public PersonalBeen getPersonalBeen() {
        return personalBeen;
    }

    public void setPersonalBeen(PersonalBeen personalBeen) {
        this.personalBeen = personalBeen;
        this.notifyPropertyChanged(129);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        setPersonalBeen((PersonalBeen) object);
    }

    @Override
    public void onFailure(String tag, Object object) {
        ToastUtils.showShortToast(activity, R.string.network_error);
    }
}
