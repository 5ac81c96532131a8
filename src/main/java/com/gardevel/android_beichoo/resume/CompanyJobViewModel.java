/*
 * View model behind a data-bound page about another user's workplace: the constructor fires a
 * job-list request and a workplace request, and both answers return through onSuccess, which fills
 * the bindable fields and the shared jobList behind the recycler adapter. Click handlers then open
 * related screens, passing the other user's id and the job count learned from the job-list
 * response. askResume either opens the existing resume or sends a resume request; that request's
 * success posts a custom chat message, and its failure re-enables the tapped view. Most click
 * actions depend on a response having arrived first.
 */
package com.gardevel.android_beichoo.resume;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.api.ResumeRequestApi;
import com.gardevel.android_beichoo.request.WorkplaceRequest;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.base.DividerItemDecoration;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.dataModel.down.ResumeInfo;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherJobDetailsActivity;
import com.gardevel.android_beichoo.view.others.activity.OtherResumeDetailActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersInformationActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * View model for another user's workplace page. The constructor starts both loads, and every
 * response comes back through onSuccess/onFailure, keyed by the tag string.
 */
public class CompanyJobViewModel extends BaseObservable implements RequestCallback2{
    private LinearLayoutManager jobManager;
    private BaseRecyclerAdapter jobAdapter;
    private DividerItemDecoration dividerItemDecoration;
    /**
     * Owned by this class and handed to the adapter by reference, so onSuccess appends to it and
     * only needs to notify; the item click handler indexes the same list by position.
     */
    private ArrayList<JobItem> jobList = new ArrayList<>();
    private WorkplaceRequest workPlaceLoader;
    private JobRequest jobLoader;
    private Activity activity;
    private ArrayList<String> welfareList = new ArrayList<>();
    private String advantageTxt;
    private String schoolEducation;
    private ResumeInfo workPlaceBean;
    private int show = View.GONE;
    private String more;
    /**
     * Total job count from the last "published" response; it stays 0 until that response arrives,
     * and every intent sending job_num reads it at click time.
     */
    private int jobNum = 0;
    /**
     * Remembered by askResume so onFailure can make the view clickable again after a failed resume
     * request.
     */
    private View resumeView;
    private ResumeRequestApi resumeRequester;
    private String jobTxt;
    private String resumeTxt;
    private String otherUserId;
    private String dateLine;
    private int visibleOtherJob = View.GONE;
    public CompanyJobViewModel(final Activity activity,String userId) {
        this.activity = activity;
        this.otherUserId = userId;
        jobManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        // The adapter reads jobList directly, so rows appear only after onSuccess adds items and
        // calls notifyDataSetChanged.
        jobAdapter = new BaseRecyclerAdapter(R.layout.layout_company_information_jobs_item, 100, jobList);
        jobAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(activity, OtherJobDetailsActivity.class);
                intent.putExtra("from","company_job");
                // position indexes jobList, which must stay in step with what the adapter shows
                // for this lookup to match the tapped row.
                intent.putExtra("user_id",jobList.get(position).getUser_id());
                intent.putExtra("jobId",jobList.get(position).getJob_id());
                intent.putExtra("job_num", jobNum);
                intent.putExtra("finishPersonal", true);
                activity.startActivity(intent);
            }
        });
        workPlaceLoader = new WorkplaceRequest(this,activity);
        jobLoader = new JobRequest(activity,this);
        dividerItemDecoration = new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(activity,0.5f),
                ContextCompat.getColor(activity,R.color.separator));
        // Its reply is handled by the "published" branch of onSuccess.
        jobLoader.getListJob(2,"published",1,userId);
        // Its reply falls through to the final branch of onSuccess, which casts it to ResumeInfo.
        workPlaceLoader.wokPlace(userId);

    }

    @Bindable
    public String getDateLine() {
        return dateLine;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
        notifyPropertyChanged(39);
    }

    @Bindable
    public int getVisibleOtherJob() {
        return visibleOtherJob;
    }

    public void setVisibleOtherJob(int visibleOtherJob) {
        this.visibleOtherJob = visibleOtherJob;
        notifyPropertyChanged(184);
    }

    @Bindable
    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
        notifyPropertyChanged(160);

    }

    @Bindable
    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
        notifyPropertyChanged(116);
    }

    public DividerItemDecoration getDividerItemDecoration() {
        return dividerItemDecoration;
    }

    public void setDividerItemDecoration(DividerItemDecoration dividerItemDecoration) {
        this.dividerItemDecoration = dividerItemDecoration;
    }

    public BaseRecyclerAdapter getJobAdapter() {
        return jobAdapter;
    }

    public void setJobAdapter(BaseRecyclerAdapter jobAdapter) {
        this.jobAdapter = jobAdapter;
    }

    public LinearLayoutManager getJobManager() {
        return jobManager;
    }

    public void setJobManager(LinearLayoutManager jobManager) {
        this.jobManager = jobManager;
    }

    @Bindable
    public ArrayList<String> getList() {
        return welfareList;
    }

    /**
     * The view model passes its own welfareList here after appending, so the notification is what
     * makes bound views re-read the grown list.
     */
    public void setList(ArrayList<String> welfareList) {
        this.welfareList = welfareList;
        notifyPropertyChanged(106);
    }

    @Bindable
    public String getJobTxt() {
        return jobTxt;
    }

    public void setJobTxt(String jobTxt) {
        this.jobTxt = jobTxt;
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getAdvantageTxt() {
        return advantageTxt;
    }

    public void setAdvantageTxt(String advantageTxt) {
        this.advantageTxt = advantageTxt;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getResumeTxt() {
        return resumeTxt;
    }

    public void setResumeTxt(String resumeTxt) {
        this.resumeTxt = resumeTxt;
        notifyPropertyChanged(146);
    }

    @Bindable
    public String getSchoolEducation() {
        return schoolEducation;
    }

    public void setSchoolEducation(String schoolEducation) {
        this.schoolEducation = schoolEducation;
        notifyPropertyChanged(156);
    }

    @Bindable
    public ResumeInfo getWorkPlaceBean() {
        return workPlaceBean;
    }

    public void setWorkPlaceBean(ResumeInfo workPlaceBean) {
        this.workPlaceBean = workPlaceBean;
        notifyPropertyChanged(193);
    }

    public void toInformation(View v){
        Intent intent = new Intent(activity, OthersInformationActivity.class);
        // advantageTxt is filled in onSuccess with a female or male pronoun depending on sex, so
        // this picks the matching title; before the workplace response it is null and the male
        // form is used.
        if(getAdvantageTxt()!=null&&getAdvantageTxt().indexOf("她")>=0){
            intent.putExtra("title","她的资料");
        }else{
            intent.putExtra("title","他的资料");
        }
        intent.putExtra("other_user_id",otherUserId);
        activity.startActivity(intent);
    }
    @Override
    public void onSuccess(String tag, Object obj) {
        // Responses are routed by tag string. Anything other than "request_resume" or
        // "published" is cast to ResumeInfo, so a new request type on this callback needs its own
        // branch first.
        if ("request_resume".equals(tag)) {
            // With no chat model available the user only gets a toast and no message is sent.
            IMDataModel model = MainActivity.getModel();
            if(model==null){
                Toast.makeText(activity,"聊天模块未登录",Toast.LENGTH_SHORT).show();
            }else {
                String request_id = ((JSONObject) obj).getString("request_id");
                final String account = IMDataModel.APP_IM_PREFIX + otherUserId;
                // The text body is empty; the request type and id travel in the remote extension
                // map set below.
                IMMessage customMessage = MessageBuilder.createTextMessage(
                        account,
                        SessionTypeEnum.P2P,
                        "");
                HashMap<String, Object> content = new HashMap<>();
                content.put("type", "request_resume");
                content.put("request_id",request_id);
                LoggerFactory.getLogger().e("request_id"+request_id);

                customMessage.setRemoteExtension(content);
                model.sendMessage(customMessage,account);
                // An existing session opens right away, with CLEAR_TOP so an older copy of the
                // chat screen above it in the task is cleared instead of stacked.
                if(model.sessions.containsKey(account)){
                    Intent intent = new Intent(activity, P2PChatRoomActivity.class);
                    intent.putExtra("account",account);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }else{
                    // open the chat room once the contact exists, then stop listening
                    model.registerContactCreateListener(new IMDataModel.ContactCreateListener() {
                        @Override
                        public void onCreate(String createdAccount) {
                            if (createdAccount.equals(account)) {
                                // The chat screen is started 100 ms after the matching contact
                                // appears, via the application handler, rather than inside the
                                // callback.
                                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent chatIntent = new Intent(activity, P2PChatRoomActivity.class);
                                        chatIntent.putExtra("account", account);
                                        activity.startActivity(chatIntent);
                                    }
                                }, 100);
                                // The listener removes itself once the contact matching account
                                // has been created.
                                MainActivity.getModel().registerContactCreateListener(this, false);
                            }
                        }
                    }, true);

                }
            }
        }else if("published".equals(tag)){
            JobListPage content = ((JobListPage)obj);
            ArrayList<JobItem> jobItemContent = content.getJob_list();
            if(jobItemContent!=null){
                // Items are appended, not replaced, so each "published" response adds to what the
                // list already shows.
                jobList.addAll(jobItemContent);
                jobAdapter.notifyDataSetChanged();
                jobNum = content.getNum();
                // Example: num 2 shows the other-jobs section but not the more link; num 5 shows
                // both, with the label reading the prefix followed by "(5)".
                if(content.getNum()>0){
                    setVisibleOtherJob(View.VISIBLE);
                }

                if(content.getNum()>2){
                    setShow(View.VISIBLE);
                    setMore("更多("+content.getNum()+")");
                }

            }
        }else{
            ResumeInfo resumeInfo = ((ResumeInfo)obj);
            String school = resumeInfo.getSchool();
            String edu = resumeInfo.getEducation();
            // Example: school "A" and education "B" give "A/B"; only one present gives just that
            // value; both null leaves schoolEducation unchanged.
            if(school!=null&&edu!=null){
               setSchoolEducation(school+"/"+edu);
            }else if(school==null&&edu!=null){
                setSchoolEducation(edu);
            }else if(school!=null&&edu==null){
                setSchoolEducation(school);
            }
            if(resumeInfo.getCompetitive()!=null){
                // Welfare tags are appended to the existing list, then the same list is re-set to
                // trigger a binding update.
                welfareList.addAll(ResumeUtils.convertWelfare(resumeInfo.getCompetitive()));
                setList(welfareList);
            }
            LoggerFactory.getLogger().e(resumeInfo.getStart_time()+":::::::::::"+System.currentTimeMillis()/1000);
            // days left of the 14-day period counted from the start time (seconds)
            setDateLine("剩余"+(resumeInfo.getStart_time()+3600*24*14-System.currentTimeMillis()/1000)/(3600*24)+"天时间");
            setWorkPlaceBean(resumeInfo);
            // Any sex value other than the male string, including null, selects the female labels,
            // which toInformation later tests for.
            if("男".equals(resumeInfo.getSex())){
                setJobTxt("他的招聘");
                setAdvantageTxt("他的竞争力");
                setResumeTxt("他的简历");
            }else{
                setJobTxt("她的招聘");
                setAdvantageTxt("她的竞争力");
                setResumeTxt("她的简历");
            }
        }
    }

    @Override
    public void onFailure(String tag, Object obj) {
       // Only the resume request needs undoing here; failures of the two load requests change
       // nothing on screen.
       if("request_resume".equals(tag)){
            resumeView.setClickable(true);
        }
    }

    /**
     * Unlike toCompanyJob, no "from" extra is sent, so the target screen gets no workplace origin
     * marker.
     */
    public void toCompany(View v){
        Intent intent = new Intent(activity, CompanyInformationActivity.class);
        intent.putExtra("channel","beichoo_app");
        intent.putExtra("other_user_id",otherUserId);
        intent.putExtra("job_num", jobNum);
        activity.startActivity(intent);
    }

    /**
     * Same target as toCompany, adding from=workplace; job_num is 0 if the job list has not
     * loaded.
     */
    public void toCompanyJob(View v){
        Intent intent = new Intent(activity, CompanyInformationActivity.class);
        intent.putExtra("other_user_id",otherUserId);
        intent.putExtra("channel","beichoo_app");
        intent.putExtra("from","workplace");
        intent.putExtra("job_num", jobNum);
        activity.startActivity(intent);
    }

    public void askResume(View v){
        // Does nothing until the workplace response has set workPlaceBean, since the delivery id
        // decides which path to take.
        if(workPlaceBean==null){
            return;
        }
        if(TextUtils.isEmpty(workPlaceBean.getDelivery_id())){
            // No delivery id yet means no resume has been delivered, so one is requested; the
            // answer returns through onSuccess or onFailure with tag "request_resume".
            resumeRequester = new ResumeRequestApi(this);
            resumeRequester.requestResume(otherUserId);
            this.resumeView = v;
            // Disabled to block repeat requests; only onFailure turns it back on, so after a
            // successful request it stays unclickable.
            v.setClickable(false);
        }else{
            // A delivery id exists, so the resume detail opens directly, titled with the gendered
            // resume label from onSuccess.
            Intent intent = new Intent(activity, OtherResumeDetailActivity.class);
            intent.putExtra("delivery_id",workPlaceBean.getDelivery_id());
            intent.putExtra("user_id",otherUserId);
            intent.putExtra("title",getResumeTxt());
            LoggerFactory.getLogger().e("user_id"+otherUserId);
            activity.startActivity(intent);
        }
    }

    public void preview(View v){
        // Unlike askResume, a missing or empty delivery id makes this a silent no-op instead of
        // sending a request.
        if(workPlaceBean!=null&&!TextUtils.isEmpty(workPlaceBean.getDelivery_id())){
            Intent intent = new Intent(activity, OtherResumeDetailActivity.class);
            intent.putExtra("delivery_id",workPlaceBean.getDelivery_id());
            intent.putExtra("user_id",otherUserId);
            intent.putExtra("title",getResumeTxt());
            activity.startActivity(intent);
        }

    }
}
