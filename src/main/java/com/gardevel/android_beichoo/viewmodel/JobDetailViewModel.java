/*
 * Backs a job detail screen through data binding. The constructor builds two tag adapters and
 * three request objects, then asks for the job, company and HR data. Replies come back through
 * onSuccess under an action string and fill the bindable properties and the two tag lists. Delete
 * and publish/offline actions disable the tapped view until onSuccess or onFailure re-enables it;
 * on success the activity finishes with a result code and the list index. Navigation methods start
 * other screens using the loaded details, type and jobNum.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.SerializableJob;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.MapPreviewActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.RepublishedJobActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkPlaceActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

import java.util.ArrayList;
import java.util.List;

public class JobDetailViewModel extends BaseObservable implements DialogCallback, RequestCallback2 {
    private Activity activity;
    /**
     * Starts as an empty instance so bindings have an object to read; setDetails replaces it whole
     * when the "jobDetail" reply arrives.
     */
    private SerializableJob details = new SerializableJob();
    
    private BaseRecyclerAdapter adapter;
    /**
     * Same list object the tag adapter was built on, so adding to it and then calling
     * notifyDataSetChanged is enough to show new tags.
     */
    private ArrayList<String> industryTags = new ArrayList<>();
    
    private int visibleBottom = View.VISIBLE;   //控制是否有底部
    
    private int totalJob = View.GONE;   //控制是否招聘职位
    
    /**
     * Filled from job_num in the "list" reply and passed on by toCompany; stays 0 until that reply
     * arrives.
     */
    private int jobNum = 0; //所发职位数
    
    private PersonalBeen personalBeen = new PersonalBeen();
    
    private CompanyInfoBean companyBean = new CompanyInfoBean();
    
    private JobRequest jobRequest;
    
    /**
     * Button label; the constructor switches it when type is "offline", matching which status
     * offlineOrPublished requests.
     */
    private String modify = "下线";
    
    /**
     * Backs gridViewAdapter the same way industryTags backs adapter.
     */
    private List<String> welfareTags = new ArrayList<>();
    
    /**
     * Built lazily by toMap and then reused; submit and dismiss only close it.
     */
    private SingleEditDialog addressDialog;
    private SingleInputViewModel addressEditor;
    
    private BaseRecyclerAdapter gridViewAdapter;
    
    private String totalJobNum;
    private CompanyApi companyRequest;  //获取公司信息的请求
    private UserInfoRequests hrRequest; //获取HR姓名，职位
    
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept so the "delete" branches of onSuccess and onFailure can make the view clickable again.
     */
    private RelativeLayout deleteItemView;
    /**
     * "offline" flips the status action and label; "published" or "offline" makes toCompany send
     * the current account id instead of the job owner's.
     */
    private String type;
    private String jobId;
    /**
     * The view disabled by offlineOrPublished, re-enabled when its status request returns.
     */
    private View publishView;
    private int index;  //列表项的位置
    
    public BaseRecyclerAdapter getGridViewAdapter() {
        return gridViewAdapter;
    }
    
    public void setGridViewAdapter(BaseRecyclerAdapter gridViewAdapter) {
        this.gridViewAdapter = gridViewAdapter;
    }
    
    public GridLayoutManager getManager() {
        return manager;
    }
    
    public void setManager(GridLayoutManager manager) {
        this.manager = manager;
    }
    
    private GridLayoutManager manager;
    
    @Bindable
    public String getModify() {
        return modify;
    }
    
    public void setModify(String modify) {
        this.modify = modify;
        // 数字为 data binding 生成的属性 id
        notifyPropertyChanged(115);
    }
    
    @Bindable
    public String getTotalJobNum() {
        return totalJobNum;
    }
    
    public void setTotalJobNum(String totalJobNum) {
        this.totalJobNum = totalJobNum;
        notifyPropertyChanged(173);
        
    }
    
    @Bindable
    public int getTotalJob() {
        return totalJob;
    }
    
    public void setTotalJob(int totalJob) {
        this.totalJob = totalJob;
        notifyPropertyChanged(172);
    }
    
    @Bindable
    public int getVisibleBottom() {
        return visibleBottom;
    }
    
    public void setVisibleBottom(int visibleBottom) {
        this.visibleBottom = visibleBottom;
        notifyPropertyChanged(181);
    }
    
    @Bindable
    public SerializableJob getDetails() {
        return details;
    }
    
    public void setDetails(SerializableJob details) {
        this.details = details;
        notifyPropertyChanged(43);
    }
    
    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }
    
    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * type must be non-null because equals is called on it. loadJobInfo runs last, after the
     * adapters and request objects it and the callbacks rely on exist.
     */
    public JobDetailViewModel(Activity activity, String jobId, int index, String type) {
        this.activity = activity;
        this.jobId = jobId;
        this.index = index;
        this.type = type;
        if (type.equals("offline")) {
            setModify("发布");
        }
        
        // 169 为标签条目布局中绑定变量的 id
        adapter = new BaseRecyclerAdapter<>(R.layout.company_tag_item, 169, industryTags);
        
        jobRequest=new JobRequest(activity, this);

        companyRequest = new CompanyApi(activity, this);
        
        hrRequest = new UserInfoRequests(this, activity);

        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        
        gridViewAdapter = new BaseRecyclerAdapter<>(R.layout.job_details_tag_item, 169, welfareTags);
        // Five columns for the welfare tags.
        manager = new GridLayoutManager(activity, 5);
        
        loadJobInfo(type,jobId);
        
    }
    
    /**
     * Asks for the job by id, then for the company and HR profiles, each with the list of field
     * names it wants back.
     */
    private void loadJobInfo(String type, String jobId) {
         jobRequest.getMyJobDetail(jobId);

        //获取公司的相关信息
        List<String> fields = new ArrayList<String>();
        fields.add("name");
        fields.add("welfare");
        fields.add("logo");
        fields.add("industry");
        fields.add("nature");
        fields.add("scale");

        companyRequest.getCompanyInfo(fields);

        //获取HR的相关信息
        List<String> hrFields = new ArrayList<String>();
        hrFields.add("portrait");
        hrFields.add("name");
        hrFields.add("hr_company");
        hrFields.add("hr_job");
        hrFields.add("job_num");
        hrRequest.getInformation(hrFields);
    }

    /**
     * Sends the "delete" status for this job; the outcome lands in the "delete" branch of
     * onSuccess or onFailure.
     */
    public void delJob(RelativeLayout deleteItemView) {
        jobRequest.setJobStatus("delete",jobId);
        // Blocks repeat taps so only one delete request is in flight at a time.
        deleteItemView.setClickable(false);
        this.deleteItemView = deleteItemView;

    }
    
    @Bindable
    public PersonalBeen getPersonalBeen() {
        return personalBeen;
    }
    
    public void setPersonalBeen(PersonalBeen personalBeen) {
        this.personalBeen = personalBeen;
        notifyPropertyChanged(129);
    }
    
    @Bindable
    public CompanyInfoBean getCompanyBean() {
        return companyBean;
    }
    
    public void setCompanyBean(CompanyInfoBean companyBean) {
        this.companyBean = companyBean;
        notifyPropertyChanged(27);
    }
    
    @Override
    public void onSuccess(String action, Object data) {
        if (action.equals("delete")){
            deleteItemView.setClickable(true);
            Intent intent = new Intent();
            intent.putExtra("index",index);
            intent.putExtra("type",type);

            activity.setResult(22,intent);
            activity.finish();
        }
        else if (action.equals("offline")) {
            publishView.setClickable(true);
            ToastUtils.showShortToast(activity,R.string.offline_success);
            
            Intent intent = new Intent();
            intent.putExtra("index",index);
            
            activity.setResult(14, intent);
            activity.finish();
        }
        else if (action.equals("published")) {
            ToastUtils.showShortToast(activity, R.string.published_success);
            publishView.setClickable(true);

            Intent intent = new Intent();
            intent.putExtra("index",index);
            activity.setResult(21, intent);
            activity.finish();
        }else if("jobDetail".equals(action)){
            // For this action data is the parsed SerializableJob; the cast fails for any other
            // type.
            setDetails((SerializableJob)data);

        }
        else if ("list".equals(action)) {
            JSONObject jsonObject = (JSONObject) data;
            PersonalBeen personalBeen = JSON.toJavaObject(jsonObject, PersonalBeen.class);
            //发布的职位数
            jobNum = jsonObject.getIntValue("job_num");
            setPersonalBeen(personalBeen);
        } else if ("company_info".equals(action)) {
            CompanyInfoBean companyInfoBean = (CompanyInfoBean) data;

            String welfare = companyInfoBean.getWelfare();
            if (!TextUtils.isEmpty(welfare)) {
                //公司福利
                String welfareItems[] = welfare.split(" ");
                for (int i = 0; i < welfareItems.length; i++) {
                    welfareTags.add(welfareItems[i]);
                }
                gridViewAdapter.notifyDataSetChanged();
            }

            // Set before the industry tags are added, so header bindings update first; the tags
            // appear after the final notify.
            setCompanyBean(companyInfoBean);

            // Order is industry, nature, scale; each empty value is skipped, so there can be zero
            // to three tags.
            if (!TextUtils.isEmpty(companyInfoBean.getIndustry())) {
                industryTags.add(companyInfoBean.getIndustry());
            }
            if (!TextUtils.isEmpty(companyInfoBean.getNature())) {
                industryTags.add(companyInfoBean.getNature());
            }
            if (!TextUtils.isEmpty(companyInfoBean.getScale())) {
                industryTags.add(companyInfoBean.getScale());

            }
            adapter.notifyDataSetChanged();
        }

    }
    
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }
    
    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }
    
    @Override
    public void onFailure(String action, Object data) {
        if (action.equals("delete")){
            deleteItemView.setClickable(true);
            ToastUtils.showShortToast(activity, R.string.del_fail);
        }else if("offline".equals(action) || "published".equals(action)){
            ToastUtils.showShortToast(activity, R.string.mod_error);
            publishView.setClickable(true);

        }else{
            ToastUtils.showShortToast(activity, data.toString());
            
        }

    }

    /**
     * Jobs whose channel is not "beichoo_app" send the company url and name; in-app jobs send a
     * user id and jobNum instead.
     */
    public void toCompany(View view) {
        Intent intent = new Intent(activity, CompanyInformationActivity.class);
        intent.putExtra("channel", details.getChannel());

        if (!details.getChannel().equals("beichoo_app")) {
            intent.putExtra("company_url", details.getCompany_url());
            intent.putExtra("company_name", details.getCompany_name());
        } else {
            // Own-job views ("published" or "offline") use MyApplication.userAccount; other types
            // use the job's user id.
            if ("published".equals(type) || "offline".equals(type)) {
                intent.putExtra("other_user_id", MyApplication.userAccount);
                intent.putExtra("job_num", jobNum);
            } else {
                intent.putExtra("other_user_id", details.getUser_id());
                intent.putExtra("job_num", jobNum);
            }

        }
        activity.startActivity(intent);

    }
    
    /**
     * Always opens the in-app company page for the job owner, tagged as coming from "workplace".
     */
    public void toCompanyJob(View view) {
        Intent intent = new Intent(activity, CompanyInformationActivity.class);
        intent.putExtra("channel", "beichoo_app");
        
        intent.putExtra("other_user_id", details.getUser_id());
        intent.putExtra("from", "workplace");
        activity.startActivity(intent);

    }
    
    public void toPersonal(View view) {
        Intent intent = new Intent(activity, WorkPlaceActivity.class);
        activity.startActivity(intent);
    }
    
    /**
     * A null latitude means no coordinates, so the address is shown in a dialog; otherwise the map
     * preview gets longitude, latitude and address.
     */
    public void toMap(View view) {
        if (details.getLatitude() == null) {
            if (addressDialog == null) {
                // Created only on the first tap; later taps show the same dialog and editor.
                addressEditor = new SingleInputViewModel(this, "所在地", "", "", details.getAddress());
                addressDialog = new SingleEditDialog(activity, R.style.customDialog, addressEditor);

            }
            // Hides editing so the dialog only displays the address.
            addressEditor.setEditAble(View.GONE);
            addressDialog.show();
        } else {
            Intent intent = new Intent(activity, MapPreviewActivity.class);
            intent.putExtra("longitude", details.getLongitude());
            intent.putExtra("address", details.getAddress());
            intent.putExtra("latitude", details.getLatitude());
            activity.startActivity(intent);
        }
    }
    
    @Override
    public void submit() {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }
    
    @Override
    public void dismiss() {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * Requests the opposite state: "offline" type asks for "published", anything else asks for
     * "offline". The view stays disabled until a callback for that action.
     */
    public void offlineOrPublished(View view) {
        publishView = view;
        publishView.setClickable(false);

        if (type.equals("offline")) {
            //发布职位
            jobRequest.setJobStatus("published",jobId);
        } else {
            //下线职位
            jobRequest.setJobStatus("offline",jobId);

        }

    }

    public void modJob(View view) {
        Intent intent = new Intent(activity, RepublishedJobActivity.class);
        Bundle bundle = new Bundle();
        // Copies the constructor's jobId into details so RepublishedJobActivity receives it inside
        // the serialized job.
        details.setJob_id(jobId);
        bundle.putSerializable("job_detail", details);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

}
