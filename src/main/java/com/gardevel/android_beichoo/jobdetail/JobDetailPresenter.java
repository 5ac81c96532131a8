/*
 * Drives a data-bound job detail screen: it loads a job posting and, depending on fromType, the
 * posting company's profile and the HR user's profile, then exposes the results as bindable
 * properties. Every network request reports back through onSuccess or onFailure, which branch on
 * the result tag to fill details, companyBean, personalBeen, tags and tagList, or to restore
 * clickability and show a toast. The click handlers collect or uncollect the job, send a resume,
 * show the location, open a chat, and navigate to the company, its job list or the HR profile.
 * Views that start a request are disabled until the matching callback re-enables them, so these
 * handlers rely on the stored collectView, deliveryView and offlineView fields.
 */
package com.gardevel.android_beichoo.jobdetail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.binding.ChatRoomItemSendResumeBinding;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.DialogUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.MapPreviewActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class JobDetailPresenter extends BaseObservable implements DialogCallback, RequestCallback2 {
    private Activity activity;
    /**
     * When set, the company and personal handlers close or replace screens instead of stacking a
     * new copy on the back stack.
     */
    private boolean finishPersonal, finishCompany;
    private JobRequest jobModel;
    private CompanyApi companyModel;
    private UserInfoRequests hrModel;
    private int viewType;
    private String companyUserId;
    private ArrayList<String> tagList = new ArrayList<>();
    /**
     * deliveryColor starts at 1, which deliveryResume treats as the state that blocks sending, so
     * the resume button does nothing until a job response supplies the real delivery status.
     */
    private int visibleBottom = View.VISIBLE, jobNum, deliveryColor = 1;
    /**
     * Stays GONE until a response reports job_num greater than zero; toCompanyJob ignores clicks
     * while it is GONE.
     */
    private int totalJob = View.GONE;
    private String totalJobNum;//最新在招的职位名称（等10个职位）
    private JobItem details = new JobItem();
    private CompanyInfoBean companyBean = new CompanyInfoBean();
    private BaseRecyclerAdapter tagAdapter;
    private PersonalBeen personalBeen = new PersonalBeen();
    private GridLayoutManager layoutManager;
    /**
     * Backing list of tagAdapter; welfare words are appended here, and the grid only shows them
     * after notifyDataSetChanged.
     */
    private List<String> tags = new ArrayList<>();
    private RelativeLayout offlineView;
    /**
     * Built lazily on the first toMap call that has no latitude, then reused with the same
     * addressEditor.
     */
    private SingleEditDialog dialog;
    private SingleInputViewModel addressEditor;
    private String targetId;
    private String fromType;
    /**
     * Kept so the async callbacks can re-enable the view that started the request.
     */
    private View collectView, deliveryView;

    /**
     * The request helpers get this presenter as their callback, so they must exist before
     * loadJobDetails fires requests whose results arrive in onSuccess or onFailure.
     */
    public JobDetailPresenter(Activity activity, String targetId, int viewType, String fromType) {
        this.activity = activity;
        this.fromType = fromType;
        this.targetId = targetId;
        this.viewType = viewType;
        this.fromType = fromType;
        jobModel = new JobRequest(activity, this);
        companyModel = new CompanyApi(activity, this);
        hrModel = new UserInfoRequests(this, activity);
        tagAdapter = new BaseRecyclerAdapter<>(R.layout.job_details_tag_item, 169, tags);
        // Five columns, so five welfare tags fill each row of the grid.
        layoutManager = new GridLayoutManager(activity, 5);
        loadJobDetails(fromType, targetId);
    }

    /**
     * Same as the four-argument constructor, but companyUserId is assigned before loadJobDetails,
     * because the non-search branch passes it to all three requests.
     */
    public JobDetailPresenter(Activity activity, String targetId, int viewType, String fromType, String userId) {
        this.activity = activity;
        this.targetId = targetId;
        this.viewType = viewType;
        this.fromType = fromType;
        this.fromType = fromType;
        jobModel = new JobRequest(activity, this);
        companyModel = new CompanyApi(activity, this);
        hrModel = new UserInfoRequests(this, activity);
        companyUserId = userId;
        tagAdapter = new BaseRecyclerAdapter<>(R.layout.job_details_tag_item, 169, tags);
        layoutManager = new GridLayoutManager(activity, 5);
        loadJobDetails(fromType, targetId);
    }

    public GridLayoutManager getManager() {
        return layoutManager;
    }

    public void setManager(GridLayoutManager manager) {
        layoutManager = manager;
    }

    public BaseRecyclerAdapter getGridViewAdapter() {
        return tagAdapter;
    }

    public void setGridViewAdapter(BaseRecyclerAdapter adapter) {
        tagAdapter = adapter;
    }

    public int getJobNum() {
        return jobNum;
    }

    public void setFinishCompany(boolean finishCompany) {
        this.finishCompany = finishCompany;
    }

    public void setFinishPersonal(boolean finishPersonal) {
        this.finishPersonal = finishPersonal;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

    @Bindable
    public ArrayList<String> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
        // Each setter passes its data-binding field id to notifyPropertyChanged, so bound views
        // re-read that getter.
        notifyPropertyChanged(166);
    }

    @Bindable
    public CompanyInfoBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean(CompanyInfoBean companyBean) {
        this.companyBean = companyBean;
        notifyPropertyChanged(27);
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
    public int getDeliveryColor() {
        return deliveryColor;
    }

    public void setDeliveryColor(int deliveryColor) {
        this.deliveryColor = deliveryColor;
        notifyPropertyChanged(40);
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
    public JobItem getDetails() {
        return details;
    }

    public void setDetails(JobItem details) {
        this.details = details;
        notifyPropertyChanged(43);
    }


    ////////职位详情信息 访问接口
    private void loadJobDetails(String fromType, String targetId) {
        // Search, collection and apply use one request that returns the job together with its
        // delivery status and job count. Any other source fires three requests at once: the job
        // itself, the company's name, welfare, logo, industry, nature and scale, and the HR user's
        // portrait, name, titles, last job and job count. Their results may arrive in any order.
        if (fromType.equals("search") || fromType.equals("collection") || fromType.equals("apply")) {
            jobModel.getSearchJob(targetId);
        } else {
            jobModel.getJobDetail(targetId, companyUserId);
            List<String> companyInfo = new ArrayList<>();
            companyInfo.add("name");
            companyInfo.add("welfare");
            companyInfo.add("logo");
            companyInfo.add("industry");
            companyInfo.add("nature");
            companyInfo.add("scale");
            companyModel.getCompanyInfo(companyInfo, companyUserId);
            List<String> personalInfo = new ArrayList<>();
            personalInfo.add("portrait");
            personalInfo.add("name");
            personalInfo.add("hr_company");
            personalInfo.add("hr_job");
            personalInfo.add("last_job");
            personalInfo.add("job_num");
            hrModel.getInformation(personalInfo, companyUserId);
        }
    }

    ///////删除职位 访问接口
    public void delJob(RelativeLayout offlineView) {
        // The view is disabled and stored so that onFailure can re-enable it if the offline
        // request reports failure.
        jobModel.setJobStatus("offline", targetId);
        offlineView.setClickable(false);
        this.offlineView = offlineView;
    }

    ////////收藏职位 访问接口
    public void collectionJob(View v) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        String id = details.getId();
        String company_url = details.getCompany_url();
        // For company_job the id is built from the owner and job ids. For example, companyUserId
        // "u1" and targetId "j9" give "beichoo_app|u1|j9".
        if (fromType.equals("company_job")) {
            id = "beichoo_app|" + companyUserId + "|" + targetId;
            company_url = "beichoo_app" + companyUserId;
        }
        // collect == 0 means not yet collected, so an add request carries company name, url,
        // action and id. A delete request carries only action and id.
        if (details.getCollect() == 0) {
            MobclickAgent.onEvent(activity, "apply_details_collect");
            try {
                jsonObject.put("company_name", details.getCompany_name());
                jsonObject.put("company_url", company_url);
                jsonObject.put("action", "add");
                jsonObject.put("id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonObject.put("action", "del");
                jsonObject.put("id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MobclickAgent.onEvent(activity, "apply_details_cancelCollect");
        }
        jobModel.collectionJob(jsonObject);
        collectView = v;
        // Disabled until onSuccess or onFailure for "collection" runs, which prevents a second
        // toggle while the first one is pending.
        collectView.setClickable(false);
    }

    ////进入公司详情页面
    public void toCompany(View v) {
        MobclickAgent.onEvent(activity, "apply_details_compamy");
        if (finishCompany)
            MyApplication.getInstance().finishActivityclass(CompanyInformationActivity.class);
        Intent intent = new Intent(activity, CompanyInformationActivity.class);
        intent.putExtra("channel", details.getChannel());
        // Postings from outside channels are identified by company url and name. In-app postings
        // are identified by a user id, chosen by source: the logged-in account for the user's own
        // published or offline jobs, companyUserId for company_job, and the posting's user id
        // otherwise.
        if (!details.getChannel().equals("beichoo_app")) {
            intent.putExtra("company_url", details.getCompany_url());
            intent.putExtra("company_name", details.getCompany_name());
        } else {
            //预览界面
            if ("published".equals(fromType) || "offline".equals(fromType))
                intent.putExtra("other_user_id", MyApplication.userAccount);
            else {
                // job_num is passed only in this branch; the preview sources (published, offline)
                // do not send it.
                if (!fromType.equals("company_job"))
                    intent.putExtra("other_user_id", details.getUser_id());
                else
                    intent.putExtra("other_user_id", companyUserId);
                intent.putExtra("job_num", jobNum);
            }
        }
        activity.startActivity(intent);
    }

    public void toCompanyJob(View v) {
        // Reacts only after a job count above zero has made the entry visible.
        if (totalJob != View.GONE) {
            if (finishCompany)
                activity.finish();
            //进入到公司职位界面
            else {
                Intent intent = new Intent(activity, CompanyInformationActivity.class);
                intent.putExtra("channel", "beichoo_app");
                String details_user_id = details.getUser_id();
                // Falls back to companyUserId when the job details carry no user id.
                details_user_id = details_user_id == null ? companyUserId : details_user_id;
                intent.putExtra("other_user_id", details_user_id);
                intent.putExtra("from", "workplace");
                intent.putExtra("job_num", jobNum);
                activity.startActivity(intent);
            }
            MobclickAgent.onEvent(activity, "apply_details_job");
        }
    }

    ///进入个人详情界面
    public void toPersonal(View v) {
        MobclickAgent.onEvent(activity, "apply_details_hrPeople");
        // When this screen was opened from the personal page, finishing it returns there instead
        // of opening another copy.
        if (finishPersonal)
            activity.finish();
        else {
            Intent intent = new Intent(activity, OthersWorkPlaceActivity.class);
            if (!fromType.equals("company_job"))
                intent.putExtra("other_user_id", details.getUser_id());
            else
                intent.putExtra("other_user_id", companyUserId);
            activity.startActivity(intent);
        }
    }

    //进入地图界面
    public void toMap(View v) {
        MobclickAgent.onEvent(activity, "apply_details_address");
        // Without a latitude there is nothing to place on a map, so the address is shown in the
        // read-only single-input dialog instead.
        if (TextUtils.isEmpty(details.getLatitude())) {
            if (dialog == null) {
                addressEditor = new SingleInputViewModel(this, "所在地", "", "", details.getAddress());
                dialog = new SingleEditDialog(activity, R.style.customDialog, addressEditor);
            }
            // Applied on every call, not only when the dialog is built, so the field stays
            // read-only each time it is shown.
            addressEditor.setEditAble(View.GONE);
            dialog.show();
        } else {
            Intent intent = new Intent(activity, MapPreviewActivity.class);
            intent.putExtra("longitude", details.getLongitude());
            intent.putExtra("address", details.getAddress());
            intent.putExtra("latitude", details.getLatitude());
            activity.startActivity(intent);
        }
    }

    ////dialog的两个供调用接口
    @Override
    public void submit() {
        // Both dialog callbacks only close the dialog, because the address is display-only and
        // there is nothing to submit.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    ////////回调结果接口
    @Override
    public void onSuccess(String tag, Object object) {
        // Flips the stored collect flag according to its value before the request and notifies the
        // details field id, so bound collect views redraw without reloading.
        if (tag.equals("collection")) {
            if (details.getCollect() == 0) {
                ToastUtils.showShortToast(activity, R.string.collection_success);
                details.setCollect(1);
            } else {
                ToastUtils.showShortToast(activity, R.string.cancel_success);
                details.setCollect(0);
            }
            notifyPropertyChanged(43);
            collectView.setClickable(true);
        } else if ("search".equals(tag)) {
            // The search-style response is raw JSON: "details" becomes the JobItem, while
            // "delivery_status", "job_num" and "last_job" sit beside it at the top level.
            JSONObject jsonObject = (JSONObject) object;
            JobItem detailBeen = JSON.toJavaObject(jsonObject.getJSONObject("details"), JobItem.class);
            // The job description is HTML, so it is converted to a Spanned once here for the bound
            // text view.
            detailBeen.setSpanned(Html.fromHtml(detailBeen.getInfo()));
            setDetails(detailBeen);

            // The company card is filled at once from the job's own logo and name, and may later
            // be replaced by the company_info response.
            companyBean.setLogo(detailBeen.getLogo());
            companyBean.setName(detailBeen.getCompany_name());
            notifyPropertyChanged(27);
            setDeliveryColor(jsonObject.getIntValue("delivery_status"));
            setDetails(detailBeen);
            // For in-app postings the company's industry, nature and scale are fetched, with its
            // name and logo, since that result replaces companyBean in the "company_info" branch
            // and becomes tagList.
            if (detailBeen.getChannel().equals("beichoo_app")) {
                List<String> companyFields = new ArrayList<>();
                companyFields.add("industry");
                companyFields.add("nature");
                companyFields.add("scale");
                companyFields.add("name");
                companyFields.add("logo");
                companyModel.getCompanyInfo(companyFields, detailBeen.getUser_id());
                // Example: job_num 3 with last_job "Designer" gives the label "Designer等(3个职位)"
                // and makes the company-job entry clickable.
                if (jsonObject.getIntValue("job_num") > 0) {
                    jobNum = jsonObject.getIntValue("job_num");
                    setTotalJob(View.VISIBLE);//设置可以点击
                    setTotalJobNum(jsonObject.getString("last_job") + "等(" + jobNum + "个职位)");
                }
            }
            String welfare = detailBeen.getWelfare();
            if (!TextUtils.isEmpty(welfare)) {
                // Welfare is a space-separated string. At most the first 10 words become tags, so
                // "A B C" gives three tags, while twelve words keep only the first ten.
                String[] welfareItems = welfare.split(" ");
                for (int i = 0; i < welfareItems.length; i++) {
                    if (i > 9)//最多取10个标签
                        break;
                    tags.add(welfareItems[i]);
                }
                tagAdapter.notifyDataSetChanged();
            }
        }
        //详情的返回
        else if ("jobDetail".equals(tag)) {
            // This branch receives an already parsed JobItem, unlike the search branch, and takes
            // the delivery status from the item itself.
            JobItem detailBeen = (JobItem) object;
            setDeliveryColor(detailBeen.getDelivery_status());
            detailBeen.setSpanned(Html.fromHtml(detailBeen.getInfo()));
            setDetails(detailBeen);
            String welfare = detailBeen.getWelfare();
            if (!TextUtils.isEmpty(welfare)) {
                String[] welfareItems = welfare.split(" ");
                for (int i = 0; i < welfareItems.length; i++) {
                    if (i > 9)
                        break;
                    tags.add(welfareItems[i]);
                    tagAdapter.notifyDataSetChanged();
                }
            }
        } else if ("delivery".equals(tag)) {
            // A successful delivery sets deliveryColor to 1, which makes later deliveryResume
            // clicks do nothing.
            deliveryView.setClickable(true);
            setDeliveryColor(1);
            ToastUtils.showShortToast(activity, R.string.delivery_success);
        } else if ("list".equals(tag)) {
            JSONObject jsonObject = (JSONObject) object;
            PersonalBeen bean = JSON.toJavaObject(jsonObject, PersonalBeen.class);
            // The HR profile response carries the company's job count, so the company-job entry is
            // enabled here on the non-search path.
            jobNum = jsonObject.getIntValue("job_num");
            if (jobNum > 0) {
                setTotalJob(View.VISIBLE);//设置可以点击
                setTotalJobNum(bean.getLast_job() + "等(" + jobNum + "个职位)");
            }
            setPersonalBeen(bean);
        } else if ("company_info".equals(tag)) {
            // Replacing companyBean drops the name and logo copied from the search response unless
            // this response includes them again, which is why the search branch asks for name and
            // logo.
            CompanyInfoBean bean = (CompanyInfoBean) object;
            setCompanyBean(bean);
            ArrayList<String> companyTags = new ArrayList<>();
            // For search, collection and apply the job response has already put its own welfare
            // into tags. Here the company welfare is added only for other sources, and unlike the
            // job path it has no 10-tag cap.
            if (!"search".equals(fromType) && !"collection".equals(fromType) && !"apply".equals(fromType)) {
                String welfare = bean.getWelfare();
                if (!TextUtils.isEmpty(welfare)) {
                    String[] welfareItems = welfare.split(" ");
                    for (int i = 0; i < welfareItems.length; i++)
                        tags.add(welfareItems[i]);
                    tagAdapter.notifyDataSetChanged();
                }
            }

            // Only non-empty industry, nature and scale become tags, so tagList holds between zero
            // and three entries.
            if (!TextUtils.isEmpty(bean.getIndustry()))
                companyTags.add(bean.getIndustry());
            if (!TextUtils.isEmpty(bean.getNature()))
                companyTags.add(bean.getNature());
            if (!TextUtils.isEmpty(bean.getScale()))
                companyTags.add(bean.getScale());
            setTagList(companyTags);
        }
    }

    @Override
    public void onFailure(String tag, Object msg) {
        // Each known tag restores the view its request disabled. Any other tag shows the failure
        // message as text, so msg must not be null.
        if (tag.equals("offline")) {
            offlineView.setClickable(true);
            ToastUtils.showShortToast(activity, R.string.del_fail);
        } else if (tag.equals("collection")) {
            if (details.getCollect() == 0)
                ToastUtils.showShortToast(activity, R.string.collection_fail);
            else
                ToastUtils.showShortToast(activity, R.string.cancel_fail);
            collectView.setClickable(true);
        } else if ("delivery".equals(tag)) {
            ToastUtils.showShortToast(activity, R.string.delivery_fail);
            deliveryView.setClickable(true);
        } else
            ToastUtils.showShortToast(activity, msg.toString());
    }


    ///////投递简历
    public void deliveryResume(final View v) {
        // Any status other than 1 lets the resume be sent. The dialog only asks for confirmation;
        // the request itself runs in the Runnable when the user confirms.
        if (getDeliveryColor() != 1) {
            MobclickAgent.onEvent(activity, "apply_details_sendResume");
            ChatRoomItemSendResumeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.chat_room_item_send_resume, null, false);
            // The clicked view is stored and disabled only when the user confirms, so cancelling
            // the dialog leaves the button usable.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    deliveryView = v;
                    v.setClickable(false);
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    String id = details.getId();
                    String company_url = details.getCompany_url();
                    if (fromType.equals("company_job")) {
                        id = "beichoo_app|" + companyUserId + "|" + targetId;
                        // The company_url built here separates prefix and user id with "|", e.g.
                        // "beichoo_app|u1".
                        company_url = "beichoo_app" + "|" + companyUserId;
                    }
                    try {
                        jsonObject.put("id", id);
                        jsonObject.put("job_id", details.getJob_id());
                        jsonObject.put("company_name", details.getCompany_name());
                        jsonObject.put("company_url", company_url);
                        // The resume id comes from application-wide state, so it must be set
                        // before this dialog is confirmed.
                        jsonObject.put("resume_id", MyApplication.resumeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jobModel.deliveryResume(jsonObject);
                }
            };
            // Binds the sender model into the inflated layout through its data-binding variable
            // id, so the layout's button clicks reach the Runnable.
            ChatRoomViewModel.ResumeSender model = new ChatRoomViewModel.ResumeSender(binding, activity, runnable);
            binding.setVariable(23, model);
            String name = MainActivity.getModel().getSelfInfo().getName();
            // The button label uses at most six characters of the user's name: "abcdefgh" becomes
            // "abcdef", and an empty name falls back to "你".
            if (TextUtils.isEmpty(name))
                name = "你";
            else if (name.length() > 6)
                name = name.substring(0, 6);
            binding.onlineResumeButton.setText(name + "的诚信简历");
            // Only the online resume option is offered here; the offline and attachment options
            // are hidden.
            binding.offlineResumeButton.setVisibility(View.GONE);
            binding.attach.setVisibility(View.GONE);
            // The dialog size is given in dp and converted to pixels; at density 2.0 it is 600 by
            // 504 pixels.
            DialogUtils.createCenterDialog(activity, binding.getRoot(), (int) (300 * MyApplication.screenDensity), (int) (252 * MyApplication.screenDensity));
        }
    }

    /////////聊天
    public void toChat(View v) {
        // Chat is only possible for in-app postings, because only they have an account on the
        // messaging service.
        if ("beichoo_app".equals(details.getChannel())) {
            MobclickAgent.onEvent(activity, "apply_details_message");
            String details_user_id = details.getUser_id();
            // For company_job the peer is the company owner passed in, otherwise the posting's
            // user id, prefixed to form the messaging account.
            final String account = IMDataModel.APP_IM_PREFIX + (fromType.equals("company_job") ? companyUserId : details_user_id);
            IMDataModel model = MainActivity.getModel();
            if (model == null) {
                Toast.makeText(activity, "聊天模块未登录", Toast.LENGTH_SHORT).show();
                Log.i("IM_TEST", "toChat:聊天模块未登录 ");
            } else {
                // The greeting is sent as plain text, and the job summary travels in the message's
                // remote extension map, so a receiving client can render it as a job card.
                IMMessage sendMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, "您好，我对您发的" + details.getName() + "职位非常感兴趣，能深入了解下吗？");
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("type", "post_intent");
                tempMap.put("name", details.getName());
                tempMap.put("salary_from", details.getSalary_from());
                tempMap.put("salary_to", details.getSalary_to());
                // A numeric degree_from gets a "years or less" suffix, e.g. "3" becomes "3年以下";
                // non-numeric text is sent as is.
                tempMap.put("degree_from", ArrayUtils.isNumeric(details.getDegree_from()) ? details.getDegree_from() + "年以下" : details.getDegree_from());
                tempMap.put("work_year", details.getWork_year());
                tempMap.put("company", details.getCompany_name());
                tempMap.put("area", details.getArea());
                tempMap.put("welfare", details.getWelfare());
                sendMessage.setRemoteExtension(tempMap);

                // Sending the first message creates the contact when none exists, which is what
                // the listener below waits for.
                model.sendMessage(sendMessage, account);

                // An existing session means the chat screen can open at once; otherwise it opens
                // only after the contact has been created.
                if (model.sessions.containsKey(account)) {
                    //当和某人已经是contact，直接从session进入
                    Intent intent = new Intent(activity, P2PChatRoomActivity.class);
                    intent.putExtra("account", account);
                    activity.startActivity(intent);
                } else {
                    model.registerContactCreateListener(new IMDataModel.ContactCreateListener() {
                        @Override
                        public void onCreate(String createdAccount) {
                            // The chat opens after a 100 ms delay on the application's handler,
                            // and only for the account just messaged.
                            if (createdAccount.equals(account)) {
                                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(activity, P2PChatRoomActivity.class);
                                        intent.putExtra("account", account);
                                        activity.startActivity(intent);
                                    }
                                }, 100);
                            }
                            // The listener removes itself on its first callback, whether or not
                            // the created account matched.
                            MainActivity.getModel().registerContactCreateListener(this, false);
                        }
                    }, true);
                }
            }
        }

    }

    /**
     * Only records an analytics event and does not change any state.
     */
    public void detailClick(View v) {
        MobclickAgent.onEvent(activity, "apply_details_open");
    }

}
