/*
 * Backs a company screen by exposing the company name fetched from the server, a job pager adapter
 * and a first-time hint bar. The constructor reads the hint flag from the private "config"
 * preferences, then asks CompanyApi for the name. CompanyApi reports back through onSuccess with
 * the flag "name", and setName pushes the value to bindings. The offline, publish and delete hooks
 * forward list positions to the adapter. cancel stores the hint dismissal, so the next
 * CompanyViewModel built reads it as false.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.adapter.JobPagerAdapter;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.utils.smarttablayout.SmartTabLayout;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;

public class CompanyViewModel extends BaseObservable implements RequestCallback2{
    private Activity activity;
    JobPagerAdapter adapter;
    private String name;
    private CompanyApi companyLoader;
    private SmartTabLayout titleMap;
    /**
     * Read only once, in the constructor; cancel updates the stored preference but not this field.
     */
    public boolean showFirstBar;

    public CompanyViewModel(Activity activity, SmartTabLayout tabLayout){
        this.activity=activity;
        this.adapter= new JobPagerAdapter(activity,tabLayout);
        SharedPreferences config = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to true, so the hint shows until cancel has written false under the same key.
        showFirstBar =config.getBoolean("firstShowBar",true);
        companyLoader= new CompanyApi(activity,this);
        loadCompanyName();
    }

    private void loadCompanyName() {
        companyLoader.getCompanyInfo("name");
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(118);
    }

    public SmartTabLayout getTitleMap() {
        return titleMap;
    }

    public void setTitleMap(SmartTabLayout titleMap) {
        this.titleMap = titleMap;
    }

    @Bindable
    public JobPagerAdapter getAdapter(){
        return adapter;
    }

    //去除首次提示栏
    public void cancel(View view){
        // Hides the clicked view's parent, not the view itself, so the close control must sit
        // directly inside the bar it dismisses.
        ViewGroup p=(ViewGroup) view.getParent();
        p.setVisibility(View.GONE);
        // commit writes synchronously, so the flag is on disk before the next screen reads it.
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("firstShowBar", false).commit();
    }
    //去公司信息管理页
    public void toCompany(View view){
        Intent intent = new Intent(activity, MyCompanyActivity.class);
        // Request code 19 is what the activity's onActivityResult receives when the company page
        // returns.
        activity.startActivityForResult(intent, 19);
    }
    public void offlineSuccess(int pos){
        this.adapter.offlineJob(pos);
    }
    public void publishedSuccess(int pos){
        this.adapter.publishedJob(pos);
    }
    public void deleteSuccess(int pos,String type){
        // Only the "offline" type reaches the adapter; any other type is ignored, and a null type
        // throws on equals.
        if (type.equals("offline"))
        this.adapter.deleteJob(pos,type);
    }

    @Override
    public void onSuccess(String flag, Object obj) {
        // Callbacks with any other flag are ignored.
        if (flag.equals("name")){
            String companyName=String.valueOf(obj);
            if (companyName!=null){
                setName(companyName);
            }
        }
    }

    @Override
    public void onFailure(String flag, Object error) {

    }
}
