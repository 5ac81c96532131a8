/*
 * Keeps an in-memory picture of the user's chat sessions on top of the NIM SDK. init registers the
 * SDK observers, then queries recent contacts and fills sessions and sessionIds on a background
 * thread before it sets loaded. From then on the observers keep that state current: incoming
 * messages are appended to loaded histories or parked in pendingMessages, recent-contact events
 * create or reorder sessions and recount unread messages, and user-info events refresh the
 * userInfos cache. Listeners registered through DataChangeListener and ContactCreateListener hear
 * about changes, and the tip view shows the unread total. destroy logs out, unregisters the
 * observers and clears the state so that init can run again.
 */
package com.gardevel.android_beichoo.dataModel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.TipView;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMDataModel {
    public static final String LOG_TAG = "IM_TEST";
    public static final String APP_IM_PREFIX = "app_im_";
    /**
     * Session per contact account. Both the init thread and the recent-contact observer hold this
     * map's lock while they change it.
     */
    public Map<String, ChatHistoryLoader> sessions=new HashMap<>();
    /**
     * Contact accounts in display order. The recent-contact observer moves each reported account
     * to its position in that event's list.
     */
    public List<String> sessionIds=new ArrayList<String>();
    public UserBean selfInfo=new UserBean();
    /**
     * User info by account. init fills it for the logged-in account, the user-info observer
     * updates it, and getSelfInfo reads it first.
     */
    public Map<String,NimUserInfo> userInfos=new HashMap<>();
    /**
     * Sent as the push payload with every message from sendMessage. init stores the logged-in
     * account here under "accid".
     */
    public Map<String,Object> extras=new HashMap<>();
    /**
     * Set by the init background thread only after every recent contact is in sessions. The
     * message observer drops events until then.
     */
    public boolean loaded=false;
    public boolean initialized=false;
    /**
     * Set to true by notifyChange and by the recent-contact observer; nothing in this class clears
     * it.
     */
    public boolean needRefresh=false;
    private TipView tipView;
    private Context context;
    private List<ContactCreateListener> contactCreateListeners=new ArrayList<ContactCreateListener>();
    private List<DataChangeListener> dataChangeListeners=new ArrayList<DataChangeListener>();

    public boolean isLoaded(){
        return loaded;
    }

    public TipView getView(){
        return tipView;
    }

    public void init(TipView view,Context context){
        Log.i(LOG_TAG, "IMDataModel_init: ");
        // The check-and-set runs under the class lock, so only the first of several concurrent
        // calls gets past it. In the shown code a failed recent-contact query or destroy clears
        // initialized again.
        synchronized (IMDataModel.class) {
            if (initialized) {
                return;
            }
            initialized = true;
            loaded = false;
        }
        this.context=context;
        this.tipView=view;
        // Leftovers from an earlier run are emptied before the observers go live.
        sessions.clear();
        sessionIds.clear();
        userInfos.clear();
        // The observers are registered before the query starts. A recent-contact event that
        // arrives first creates its own session, which is why the success handler skips accounts
        // already in sessions.
        registerAll(true);
        String accid= MyApplication.loginInfo.getAccount();
        // Seeds the cache with the SDK's stored info for the logged-in account. getSelfInfo checks
        // for a null result from this lookup.
        userInfos.put(accid, NIMClient.getService(UserService.class).getUserInfo(accid));
        extras.put("accid",accid);

        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(final List<RecentContact> recentContacts) {
                        // Sessions are built on a new thread, so the tip count is pushed with
                        // setNumberAsyn rather than setText.
                        new Thread(){
                            public void run(){
                                ChatHistoryLoader session;
                                String accid;
                                int tipNum = 0;
                                synchronized (sessions) {
                                    for (RecentContact contact : recentContacts) {
                                        accid = contact.getContactId();
                                        if (!sessions.containsKey(accid)) {
                                            session = new ChatHistoryLoader(contact, null);
                                            session.sessionId = accid;
                                            sessions.put(accid, session);
                                            sessionIds.add(accid);
                                        }
                                        // Unread counts add up over every contact, including those
                                        // the observer already created. For example, contacts with
                                        // 2, 0 and 3 unread give 5.
                                        tipNum = tipNum + contact.getUnreadCount();
                                    }
                                }
                                if(tipView!=null){
                                    tipView.setNumberAsyn(tipNum);
                                }
                                // Set last, so the message observer starts accepting messages only
                                // once sessions are complete.
                                loaded = true;
                            }
                        }.start();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Clearing initialized lets a later init call retry the whole setup. The
                        // observers registered above are not unregistered here.
                        loaded=false;
                        initialized=false;
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception is handled as a failure with code 0.
                        onFailed(0);
                    }
                });

    }

    /**
     * Attaches extras as the push payload. When the client status value is not 6, the message is
     * marked failed and only saved locally instead of being sent; the save tells the recent-contact
     * observers, so the failed message shows. It is appended to the session only if one exists
     * for accountId. The returned future comes from whichever branch ran.
     */
    public InvocationFuture<Void> sendMessage(IMMessage msg,String accountId){
        msg.setPushPayload(extras);
        InvocationFuture<Void> future=null;
        if(NIMClient.getStatus() != StatusCode.LOGINED){
            msg.setStatus(MsgStatusEnum.fail);
            future= NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg, true,msg.getTime());
        }else{
            future=NIMClient.getService(MsgService.class).sendMessage(msg, true);
        }
        // The message goes into the local history whether it was sent or saved as failed, so a
        // failed message still shows in the open chat.
        ChatHistoryLoader session=sessions.get(accountId);
        if(session!=null){
            session.messages.add(msg);
        }
        return future;
    }

    /**
     * Ignores everything until the initial load has finished. For a known sender, a message is
     * appended only when that session already holds messages. If its uuid equals the last stored
     * message's uuid, that message is skipped.
     */
    private Observer<List<IMMessage>> messageObserver =new Observer<List<IMMessage>>(){
        @Override
        public void onEvent(List<IMMessage> messages) {
            if(!loaded){
                return;
            }
            IMMessage message;
            for(int i=0;i<messages.size();i++){
                message=messages.get(i);
                // A message from an account without a session is kept by uuid. The recent-contact
                // observer later hands it to the new session as its first message.
                if(sessions.containsKey(message.getFromAccount())){
                    List<IMMessage> rawMessages=sessions.get(message.getFromAccount()).messages;
                    // only appended once the session's history has been loaded
                    if(rawMessages.size()>0){
                        // Only the newest stored message is compared. A repeat of the last message
                        // is skipped, but a repeat of an older one is appended again.
                        if(rawMessages.get(rawMessages.size()-1).getUuid().equals(message.getUuid())){
                            continue;
                        }
                        rawMessages.add(message);
                    }

                }else {
                    pendingMessages.put(message.getUuid(), message);
                }
            }
        }
    };

    /**
     * Messages waiting for their session, keyed by uuid. An entry is removed only when a
     * recent-contact event names that uuid as its recent message id.
     */
    private HashMap<String,IMMessage> pendingMessages=new HashMap<String, IMMessage>();

    /**
     * Stores each updated user on its session, if one exists, and in the cache, then notifies
     * listeners once per user. A batch of three users therefore gives three userChange calls per
     * listener.
     */
    private Observer<List<NimUserInfo>> userInfoObserver=new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> nimUserInfos) {
            String account;
            for(NimUserInfo userInfo:nimUserInfos){
                account=userInfo.getAccount();
                if(sessions.get(account)!=null){
                    sessions.get(account).userInfo=userInfo;
                }
                userInfos.put(account,userInfo);
                for(DataChangeListener listener:dataChangeListeners){
                    listener.userChange();
                }
            }

        }
    };

    /**
     * Runs under the sessions lock, so it cannot interleave with the init thread's fill. For a
     * known account it swaps in the new RecentContact and moves the account to index i of
     * sessionIds. For example, sessionIds [a, b, c] and an event list [c] give [c, a, b].
     */
    private Observer<List<RecentContact>> recentContactObserver=new Observer<List<RecentContact>>(){
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            RecentContact recent;
            String account;
            ChatHistoryLoader session;
            synchronized (sessions) {
                for(int i=0;i<recentContacts.size();i++){
                    recent=recentContacts.get(i);
                    account= recent.getContactId();
                    if(sessions.containsKey(account)){
                        sessions.get(account).recentContact=recent;
                        sessionIds.remove(account);
                        sessionIds.add(i,account);
                    }else {
                        // Records an analytics event for each newly seen contact.
                        com.umeng.analytics.MobclickAgent.onEvent( context, "apply_details_message");//悠盟统考申请详情消息统计
                        // Looks up a parked message by the contact's recent message id and hands
                        // it to the new session; the parked entry is removed right after.
                        IMMessage message=pendingMessages.get(recent.getRecentMessageId());
                        session=new ChatHistoryLoader(recent,message);
                        session.sessionId=account;
                        pendingMessages.remove(recent.getRecentMessageId());
                        sessions.put(account, session);
                        sessionIds.add(i,account);
                        // Iterates over a copy so a listener can unregister itself inside
                        // onCreate.
                        for(ContactCreateListener listener:new ArrayList<ContactCreateListener>(contactCreateListeners)){
                            listener.onCreate(account);
                        }
                    }
                }
                // Listeners and the unread total are updated once per event, after every contact
                // in it has been processed.
                needRefresh=true;
                for(DataChangeListener listener:dataChangeListeners){
                    listener.change();
                }
                refreshUnreadNum();
            }
        }
    };
    /**
     * Falls back in steps: the cached info, then the SDK's stored info, then
     * ChatHistoryLoader.defaultUserInfo. An empty account goes straight to the default. A value
     * fetched from the SDK is not written back to the cache.
     */
    public NimUserInfo getSelfInfo(){
        String accid= MyApplication.loginInfo.getAccount();
        NimUserInfo user;
        if(TextUtils.isEmpty(accid)){
            user=ChatHistoryLoader.defaultUserInfo;
        }else {
            user = userInfos.get(accid);
            if (user == null) {
                user = NIMClient.getService(UserService.class).getUserInfo(accid);
            }
            if (user == null) {
                user = ChatHistoryLoader.defaultUserInfo;
            }
        }
        return user;
    }

    /**
     * Lets code outside the observers raise the same refresh signal; refreshMessage uses it after
     * prepending history.
     */
    public void notifyChange(){
        needRefresh=true;
        for(DataChangeListener listener:dataChangeListeners){
            listener.change();
        }
    }

    /**
     * Adding the same listener twice stores it twice, and each removal takes out one occurrence.
     */
    public void registerContactCreateListener(ContactCreateListener listener,boolean register){
        if(register){
            contactCreateListeners.add(listener);
        }else{
            contactCreateListeners.remove(listener);
        }
    }

    /**
     * Returns the list's result. Adding always gives true; removing gives whether the listener was
     * present.
     */
    public boolean registerListener(DataChangeListener listener,boolean register){
        if(register){
            return dataChangeListeners.add(listener);
        }else{
            return dataChangeListeners.remove(listener);
        }
    }

    public interface DataChangeListener{
        void change();
        void userChange();
    }

    public interface ContactCreateListener{
        void onCreate(String accountId);
    }
    /**
     * Sums the unread counts held by every session's RecentContact and shows the total on the tip
     * view. With no tip view, nothing is computed. Every session needs a non-null recentContact,
     * which both session-creating paths in this class supply.
     */
    public void refreshUnreadNum(){
        ChatHistoryLoader session;
        int unReadNum=0;
        if(tipView!=null){
            for(String key:sessions.keySet()){
                session=sessions.get(key);
                unReadNum=unReadNum+session.recentContact.getUnreadCount();
            }
            tipView.setText(unReadNum);
        }
    }

    /**
     * Loads one page of older history before the oldest message held for a known contact; unknown
     * accounts are ignored. With no messages yet, an empty P2P message stamped with the current
     * time is the anchor, so the query starts from now.
     */
    public void refreshMessage(final String accountId){
        if(!sessions.containsKey(accountId)) return;
        IMMessage anchorMsg=null;
        if (sessions.get(accountId).messages.size() > 0) {
            anchorMsg = sessions.get(accountId).messages.get(0);
        }
        if(anchorMsg==null){
            anchorMsg= MessageBuilder.createEmptyMessage(accountId, SessionTypeEnum.P2P,System.currentTimeMillis());
        }
        // Asks for up to HISTORY_SIZE messages older than the anchor. They are inserted at index
        // 0, so the next call anchors on the oldest of them.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchorMsg, QueryDirectionEnum.QUERY_OLD, ChatHistoryLoader.HISTORY_SIZE, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> list) {
                        sessions.get(accountId).messages.addAll(0,list);
                        notifyChange();
                    }

                    // A failure leaves the history unchanged.
                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

    /**
     * Unregisters the observers before clearing, so they stop writing into the maps being emptied.
     */
    public void destroy(){
        NIMClient.getService(AuthService.class).logout();
        registerAll(false);
        sessions.clear();
        userInfos.clear();
        sessionIds.clear();
        this.loaded=false;
        // initialized is reset under the same class lock that init uses for its check.
        synchronized (IMDataModel.class) {
            this.initialized=false;
        }
        this.context=null;
        this.tipView=null;
        // Only requests a collection; the runtime may ignore it.
        System.gc();
    }
    /**
     * Passing the same observer fields with false undoes the registration, which is why the
     * observers are held in fields rather than created per call.
     */
    public void registerAll(boolean register){
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoObserver, register);
        MsgServiceObserve observeService=NIMClient.getService(MsgServiceObserve.class);
        observeService.observeReceiveMessage(messageObserver, register);
        observeService.observeRecentContact(recentContactObserver, register);
    }
}
