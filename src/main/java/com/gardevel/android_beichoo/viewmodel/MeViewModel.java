/*
 * Backs a personal profile page by loading the user profile and job objective through
 * UserInfoRequests and ResumeRequests. These call back into onSuccess with the flags "user_info",
 * "list" or "objective". Profile results update the bound PersonalBeen, the resume completion
 * percentage and the intention summary. They also set the global and stored intention flags, and a
 * new-visitor badge based on the last stored visitor count. A listener registered in the
 * constructor recomputes the percentage when setPersonalBeen notifies. The navigation handlers
 * send a logged-out user, detected by an empty MyApplication.userAccount, to the login screen
 * instead.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.request.ResumeRequests;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.CircleImageView;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.LoginActivity;
import com.gardevel.android_beichoo.view.SettingActivity;
import com.gardevel.android_beichoo.view.me.activity.JobCollectionActivity;
import com.gardevel.android_beichoo.view.me.activity.MyApplyJobActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveActivity;
import com.gardevel.android_beichoo.view.me.activity.RecentVisitorActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkPlaceActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.List;

public class MeViewModel extends BaseObservable implements RequestCallback2{
    /**
     * Replaced whole by "user_info" responses and patched field by field by "list" responses.
     */
    private PersonalBeen personalBeen=new PersonalBeen();
    private String percentage="0%";
    private String intentionStr="";
    /**
     * Holds the stored intention flag; recent visitor counts are read and written through fresh
     * UserPrefs instances in onSuccess.
     */
    private UserPrefs visitorStore=new UserPrefs();
    /**
     * Starts hidden and is switched to VISIBLE only by setPersonalBeen.
     */
    private int show=View.GONE;
    /**
     * Visitor count from the latest profile response, passed on to the visitor screen.
     */
    private long guestNum=0;
    private Fragment fragment;
    private Activity activity;
    private boolean hasNewVisitor;
    private CircleImageView avatar;
    private String userId;
    private UserInfoRequests informationLoader;
    private ResumeRequests resumeLoader;
    private String status;
    private BottomSheetDialog shareDialog;

    public MeViewModel(Fragment f,CircleImageView view){
        fragment=f;
        activity=fragment.getActivity();
        avatar=view;
        // Both loaders report back to this object's onSuccess and onFailure.
        informationLoader=new UserInfoRequests(this, f);
        resumeLoader= new ResumeRequests(this, f);
        // userId stays null when no account is logged in.
        if (!TextUtils.isEmpty(MyApplication.userAccount)){
            setUserId(MyApplication.userAccount);
        }
        addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // setPersonalBeen ends by notifying this same id, so every profile update
                // recalculates the percentage here.
                if (propertyId== 129){
                    int percent=ResumeUtils.calculatePercentage(personalBeen);
                    setPercentage(percent + "%");
                }
            }
        });
    }
    public void setStatus(String s){
        status=s;
        notifyPropertyChanged(163);
    }
    @Bindable
    public String getStatus(){
        return status;
    }
    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(178);
    }

    @Bindable
    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
        notifyPropertyChanged(160);
    }
    //获取用户信息
    public void getInformation(){
        informationLoader.getInformation();
    }
    public void getInformationByLsit(List<String> attrs){
        informationLoader.getInformation(attrs);

    }
    public void getObjective(){
        resumeLoader.getResume("objective");
    }
    @Bindable
    public String getIntentionStr() {
        return intentionStr;
    }

    public void setIntentionStr(String intentionStr) {
        this.intentionStr = intentionStr;
        notifyPropertyChanged(93);
    }

    @Bindable
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
        notifyPropertyChanged(126);
    }
    public void setPersonalBeen(PersonalBeen personalBeen) {
        this.personalBeen = personalBeen;
        // Both HR fields must be non-empty, and the view is never hidden again once shown.
        if ((!TextUtils.isEmpty(personalBeen.getHr_company()))&&(!TextUtils.isEmpty(personalBeen.getHr_job()))){
            setShow(View.VISIBLE);
        }
        // Loads into the avatar view through the application context, showing the default photo
        // while loading.
        if (personalBeen.getPortrait()!=null){
            Glide.with(MyApplication.getInstance())
                    .load(personalBeen.getPortrait())
                    .dontAnimate()
                    .placeholder(R.drawable.personal_photo_default)
                    .into(avatar);
        }
        notifyPropertyChanged(129);

    }
    //工作地点设置
    public void toWorkPlace(View view){
        // A logged-out user is sent to login with no result expected; otherwise request code 6
        // tags the result returned to the fragment.
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else {
            Intent intent = new Intent(fragment.getActivity(), WorkPlaceActivity.class);
            intent.putExtra("personal", personalBeen);
            fragment.startActivityForResult(intent, 6);
        }
    }
    //目标设置
    public void toObjective(View view){
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(fragment.getActivity(), ObjectiveActivity.class);
            // Request code 9 tags the objective screen's result; the intentions list travels as
            // parcelables.
            intent.putParcelableArrayListExtra("intentions", personalBeen.getIntentions());
            fragment.startActivityForResult(intent, 9);
        }
    }
    @Bindable
    public PersonalBeen getPersonalBeen() {
        return personalBeen;
    }

    @Override
    public void onSuccess(String flag, Object obj) {
        if (flag.equals("user_info")){
            // A null profile leaves every field and the badge untouched.
            if (obj==null)  return ;
            personalBeen=(PersonalBeen)obj;
            // Computed here and again by the property callback when setPersonalBeen notifies.
            int percent=ResumeUtils.calculatePercentage(personalBeen);
            setPercentage(percent+"%");
            setPersonalBeen(personalBeen);
            List<IntentionsBean> intentions=personalBeen.getIntentions();
            if (intentions!=null&&intentions.size()>0){
                // intentionsFlag and the stored INTENTIONS flag are 1 when any intention exists and 0
                // otherwise. They always move together.
                MyApplication.intentionsFlag=1;
                visitorStore.setINTENTIONS(1);
                // Example: three intentions whose first function is X give "X(3)".
                setIntentionStr(intentions.get(0).getFunction()+"("+intentions.size()+")");
            }else {
                setIntentionStr("");
                MyApplication.intentionsFlag=0;
                visitorStore.setINTENTIONS(0);
            }
            // guest_num must be a numeric string, or parseLong throws.
            guestNum=Long.parseLong(personalBeen.getGuest_num());
            UserPrefs visitor=new UserPrefs();
            // Example: a stored count of 5 and a guest_num of "7" set the badge and store 7; a
            // later response with 7 leaves the badge as it is.
            if (guestNum>visitor.getRecentVisitor()){
                hasNewVisitor=true;
                notifyPropertyChanged(136);
            }
            // Stored even when it is not larger, so a drop in the count lowers the baseline for
            // the next comparison.
            visitor.setRecentVisitor(guestNum);
        }else if ("list".equals(flag)){
            // Copies only these seven fields onto the current profile and keeps every other field
            // as it was.
            JSONObject json=(JSONObject) obj;
            PersonalBeen person=JSONObject.toJavaObject(json, PersonalBeen.class);
            personalBeen.setGuest_num(person.getGuest_num());
            personalBeen.setJob_num(person.getJob_num());
            personalBeen.setCollect_num(person.getCollect_num());
            personalBeen.setDelivery_num(person.getDelivery_num());
            personalBeen.setIntentions(person.getIntentions());
            personalBeen.setHr_job(person.getHr_job());
            personalBeen.setHr_company(person.getHr_company());
            List<IntentionsBean> intentions=person.getIntentions();
            if (intentions!=null&&intentions.size()>0){
                MyApplication.intentionsFlag=1;
                visitorStore.setINTENTIONS(1);
                setIntentionStr(intentions.get(0).getFunction()+"("+intentions.size()+")");
            }else {
                setIntentionStr("");
                visitorStore.setINTENTIONS(0);
                MyApplication.intentionsFlag=0;
            }
            // Read after the copy above, so this is the freshly received count.
            guestNum=Long.parseLong(personalBeen.getGuest_num());
            UserPrefs visitor=new UserPrefs();
            if (guestNum>visitor.getRecentVisitor()){
                hasNewVisitor=true;
                notifyPropertyChanged(136);
            }
            visitor.setRecentVisitor(guestNum);
            // Called last so the property callback recalculates from the merged profile.
            setPersonalBeen(personalBeen);
        }else if ("objective".equals(flag)){
            JSONObject json=(JSONObject) obj;
            JSONObject s=json.getJSONObject("objective");
            // A response without an objective object leaves status unchanged.
            if (s!=null)
                setStatus(s.getString("status"));
        }
    }

    @Override
    public void onFailure(String flag, Object error) {

    }

    public void toSetting(View view){
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
            fragment.startActivity(intent);
        }
    }
    public void toApplyJob(View view){
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else {
            Intent intent = new Intent(fragment.getActivity(), MyApplyJobActivity.class);
            fragment.startActivity(intent);
        }
    }

    @Bindable
    public boolean getRecentVisitor() {
        return hasNewVisitor;
    }
    public void toRecentVisitor(View view){
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else {
            // The badge is cleared in memory only; the stored count was already updated when the
            // profile arrived.
            if (hasNewVisitor){
                hasNewVisitor=false;
            }
            notifyPropertyChanged(136);
            Intent intent = new Intent(fragment.getActivity(), RecentVisitorActivity.class);
            // Passes the latest visitor count as the "num" extra.
            intent.putExtra("num", guestNum);
            fragment.startActivity(intent);
        }

    }
    public void showShareBottomDialog(View view){
        // The dialog is built once and reused on later taps.
        if (shareDialog==null){
            shareDialog= new BottomSheetDialog(activity);
            View sheetView = View.inflate(activity, R.layout.bottom_share, null);
            ViewDataBinding binding =DataBindingUtil.bind(sheetView);
            binding.setVariable(44, new ShareMenuHandler(shareDialog, activity));
            shareDialog.setContentView(sheetView);
            //背景透明
            View parent = (View) sheetView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the sheet its natural
            // height, so using it as peek height opens the whole sheet at once.
            sheetView.measure(0, 0);
            behavior.setPeekHeight(sheetView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            // Anchors the sheet container at the top centre with no margins.
            params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
            params.setMargins(0,0,0,0);
            parent.setLayoutParams(params);
            shareDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);//解决dialog背景默认白色

        }

        shareDialog.show();

    }
    //收藏夹
    public void toCollection(View view){
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(activity, JobCollectionActivity.class);
            activity.startActivity(intent);
        }
    }
    //招聘助手
    public void Recruitment(View view){
        if (MyApplication.userAccount.equals("")){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(activity, RecruitmentAssistantActivity.class);
            activity.startActivity(intent);
        }
    }


}
