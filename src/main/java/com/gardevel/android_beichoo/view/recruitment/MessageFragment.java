/*
 * Shows the message tab. The ImLoginViewModel is created in onCreate and registers its
 * notification observers there, and onDestroy unregisters them, so registration spans the
 * fragment's whole life and not just its view. The view binds that same object. onResume and
 * onPause set the NIM chatting account and mark the page for analytics, and onHiddenChanged
 * refreshes the list when MainActivity's model asks for it.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseFragment;
import com.gardevel.android_beichoo.binding.MessageFragmentBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.viewmodel.ImLoginViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.umeng.analytics.MobclickAgent;

public class MessageFragment extends BaseFragment {

    private MessageFragmentBinding messageBinding;
    private ImLoginViewModel messagePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, so onCreateView can bind it and onDestroy can
        // unregister the same instance.
        messagePresenter = new ImLoginViewModel(getActivity());
        //注册通知观察者
        messagePresenter.register(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        messageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        // Binds the view model to the binding variable with id 68.
        messageBinding.setVariable(68, messagePresenter);
        return messageBinding.getRoot();
    }

    @Override
    public void onResume() {
        // The chatting account is set to "all" while the tab is visible. onPause sets it back to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        MobclickAgent.onPageStart("message");
        super.onResume();
    }

	@Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the tab becomes visible and needRefresh is set. Ignore is set to true
        // when the adapter holds at least one item and false when it is empty. needRefresh is not
        // reset here.
        if (!hidden && MainActivity.getModel().needRefresh) {
            messagePresenter.messageAdapter.notifyDataSetChanged();
            if(messagePresenter.messageAdapter.getItemCount() > 0){
                messagePresenter.setIgnore(true);
            }else{
                messagePresenter.setIgnore(false);
            }
        }
    }

    @Override
    public void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
        MobclickAgent.onPageEnd("message");
    }

    @Override
    public void onDestroy() {
        //解注册通知观察者
        messagePresenter.register(false);
        super.onDestroy();
    }
}
