/*
 * Backs the company profile editing screen. The constructor requests the company info through
 * CompanyApi and the published job list through JobRequest, and both reply to onSuccess. When
 * company info arrives, it stores the bean and logo, records a file name for each environment
 * photo in envArrCopy, then runs initViews to build the welfare tags, their tap listener and the
 * environment photo adapter. Edits open the single-line dialog, wheel pickers, the photo picker or
 * other activities (request codes 8, 13, 0, 2, 233, 400); dialog text returns through submit,
 * which routes on the dialog title and sends modCompanyInfo. envArr and envArrCopy are kept
 * aligned by index, and a delete removes the same position from both.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.binding.CompanyEnvItemBinding;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.MapActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyAdvantageActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.gardevel.android_beichoo.view.resume.activity.TagPickActivitty;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

public class CompanyInfoViewModel extends BaseObservable
        implements DialogCallback, RequestCallback2 {
    
    /**
     * Horizontal manager for the welfare tag row, exposed to the layout through
     * getLinearLayoutManager.
     */
    private LinearLayoutManager welfareLayoutManager;
    /**
     * Filled from a string-array resource the first time pickScale runs, then reused.
     */
    ArrayList<String> scaleOptions;
    /**
     * Holds the edit dialog's title, hint and text; submit uses the title to decide which field is
     * being saved.
     */
    private final SingleInputViewModel viewModel;
    private final SingleEditDialog editDialog;
    private final CompanyApi companyModel;
    
    private CompanyInfoBean companyBean;
    /**
     * Holds whatever the company bean returns as its logo; it is set from onSuccess.
     */
    private Object logo;
    private LinearLayoutManager envLayoutManager;
    
    private BaseRecyclerAdapter<String> tagAdapter;
    private EnvAdapter envAdapter;

    
    /**
     * Built in initViews, so it stays null until the company info reply arrives.
     */
    private View.OnTouchListener touchListener;

    /**
     * Rows shown in the environment photo list. The EnvAdapter constructor fills it from the
     * bean's environment entries.
     */
    List<PicDescription> envArr = new ArrayList<>();
    /**
     * Kept parallel to envArr by index. Each entry is [file name, ""], and its first element is
     * what delCompanyEnv is given when a photo is removed.
     */
    List<List<String>> envArrCopy = new ArrayList<>();
    /**
     * Count of published jobs from the "published" reply; it is 0 until that reply arrives and is
     * passed on in browsEffect.
     */
    private int jobNum;
    private ArrayList<String> welfare;
    private ArrayList<String> natureOptions;
    private Activity activity;
    
    /**
     * Both requests start immediately; until the company info reply replaces it, companyBean is an
     * empty placeholder.
     */
    public CompanyInfoViewModel(Activity activity) {
        this.activity = activity;
        viewModel = new SingleInputViewModel(this);
        editDialog = new SingleEditDialog(activity, R.style.customDialog, viewModel);
        companyModel = new CompanyApi(MyApplication.getInstance(), this);
        companyModel.getCompanyInfo();
        companyBean = new CompanyInfoBean();
        JobRequest jobModel = new JobRequest(this.activity, this);
        // The reply to this request comes back to onSuccess under the "published" key.
        jobModel.getListJob(1, "published", 1);
    }
    
    public CompanyApi getMyCompanyModel() {
        return companyModel;
    }
    
    
    /**
     * Reads companyBean, so it is called from onSuccess only after the server bean has been
     * stored.
     */
    private void initViews() {
        /**
         * 公司优势
         */
        welfare = ResumeUtils.convertWelfare(companyBean.getWelfare());
        /*源数据为空时新建一个ArrayList<>(),避免空指针*/
        if (welfare == null) {
            // convertWelfare can yield null; an empty list keeps the tag adapter and the intent
            // extra non-null.
            welfare = new ArrayList<>();
        }
        // Treats a gesture as a tap when the finger lifts within 200 ms and moves less than the
        // touch slop on both axes. For example, down at (10,10) and up 150 ms later at (12,11)
        // with a slop of 8 counts as a tap and opens the advantage screen with request code 8.
        touchListener = new View.OnTouchListener() {
            private long downTime;
            private float x;
            private float y;
            
            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        long upTime = System.currentTimeMillis();
                        if (upTime - downTime < 200
                                && Math.abs(event.getX() - x) < ViewConfiguration.get(activity).getScaledTouchSlop()
                                && Math.abs(event.getY() - y) < ViewConfiguration.get(activity).getScaledTouchSlop()) {
                            // 处理点击事件
                            Intent intent = new Intent(activity, CompanyAdvantageActivity.class);
                            // setWelfare can store null, so an empty list is sent in that case.
                            if (welfare == null) {
                                //传一个空的String ArrayList过去
                                intent.putStringArrayListExtra("welfareTagList", new ArrayList<String>());
                            } else {
                                intent.putStringArrayListExtra("welfareTagList", welfare);
                            }
                            activity.startActivityForResult(intent, 8);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the view still gets its normal
                // touch handling.
                return false;
            }
        };
        setTouchListener(touchListener);
        
        
        tagAdapter = new BaseRecyclerAdapter<String>(R.layout.advantage_item_small,
                95, welfare);
        setTagAdapter(tagAdapter);
        welfareLayoutManager = new LinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false);
        setLinearLayoutManager(welfareLayoutManager);
        /**
         * 环境
         */
        if (companyBean.getEnvironment() == null) {
            // Guarantees that the EnvAdapter constructor below has a list to iterate.
            companyBean.setEnvironment(new ArrayList<List<String>>());
        }
        // Constructing EnvAdapter appends every environment entry of the current bean to envArr.
        envAdapter = new EnvAdapter();
        setEnvAdapter(envAdapter);
        envLayoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        setEnvirLayoutManager(envLayoutManager);
        
        
    }
    
    public ArrayList<String> getWelfare() {
        return welfare;
    }
    
    public void setWelfare(ArrayList<String> welfare) {
        this.welfare = welfare;
    }
    
    @Bindable public Object getLogo() {
        return logo;
    }
    
    public void setLogo(Object logo) {
        this.logo = logo;
        notifyPropertyChanged(110);
    }
    
    @Bindable public View.OnTouchListener getTouchListener() {
        return touchListener;
    }
    
    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        notifyPropertyChanged(174);
    }
    
    @Bindable public BaseRecyclerAdapter<String> getTagAdapter() {
        return tagAdapter;
    }
    
    public void setTagAdapter(BaseRecyclerAdapter<String> tagAdapter) {
        this.tagAdapter = tagAdapter;
        notifyPropertyChanged(165);
    }
    
    @Bindable public LinearLayoutManager getLinearLayoutManager() {
        return welfareLayoutManager;
    }
    
    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.welfareLayoutManager = linearLayoutManager;
        notifyPropertyChanged(105);
    }
    
    @Bindable public EnvAdapter getEnvAdapter() {
        return envAdapter;
    }
    
    public void setEnvAdapter(EnvAdapter envAdapter) {
        this.envAdapter = envAdapter;
        notifyPropertyChanged(53);
    }
    
    @Bindable public LinearLayoutManager getEnvirLayoutManager() {
        return envLayoutManager;
    }
    
    public void setEnvirLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.envLayoutManager = linearLayoutManager;
        notifyPropertyChanged(55);
    }
    
    @Bindable public CompanyInfoBean getCompanyBean() {
        return companyBean;
    }
    
    public void setCompanyBean(CompanyInfoBean companyBean) {
        this.companyBean = companyBean;
        notifyPropertyChanged(27);
    }
    
    public List<List<String>> getEnvArrCopy() {
        return envArrCopy;
    }
    
    @Bindable public List<PicDescription> getEnvArr() {
        return envArr;
    }
    
    public void setEnvArr(List<PicDescription> envArr) {
        this.envArr = envArr;
        notifyPropertyChanged(54);
    }
    
    /**
     * 填写接收简历的邮箱
     *
     * @param v view
     */
    public void fillDeliverEmail(View v) {
        // submit later picks the email branch by comparing this title against its own string.
        viewModel.setTitle(activity.getString(R.string.deliver_mail));
        viewModel.setEtValue(companyBean.getEmail());
        viewModel.setHintValue(activity.getString(R.string.please_write));
        // Uses the email-address input variation for the keyboard.
        viewModel.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        viewModel.setTvKey(activity.getString(R.string.deliver_mail));
        editDialog.show();
    }
    
    /**
     * 点击编辑员工福利
     *
     * @param v view
     */
    public void pickWelfare(View v) {
        Intent intent = new Intent(activity, CompanyAdvantageActivity.class);
        if (welfare == null) {
            //传一个空的String ArrayList过去
            intent.putStringArrayListExtra("welfareTagList", new ArrayList<String>());
        } else {
            intent.putStringArrayListExtra("welfareTagList", welfare);
        }
        activity.startActivityForResult(intent, 8);
    }
    
    /**
     * 点击上传小尺寸logo
     *
     * @param v view
     */
    public void uploadLogo(View v) {
        
        // Picks exactly one image; the result goes to the activity's onActivityResult with request
        // code 233.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(activity, 233);
    }
    
    /**
     * 点击填写公司名
     *
     * @param v view
     */
    public void fillCompanyName(View v) {
        viewModel.setTitle("公司名");
        viewModel.setTvKey("公司名");
        viewModel.setHintValue("请输入公司名");
        viewModel.setEtValue(companyBean.getName());
        editDialog.show();
    }
    
    /**
     * 点击选择公司性质
     *
     * @param v view
     */
    public void pickNature(View v) {
        // The option list is built once from resources and reused on later opens.
        if (natureOptions == null) {
            natureOptions = ArrayUtils.array2List(activity.getResources()
                    .getStringArray(R.array.company_nature));
        }
        /**
         * 调用WheelDialog的单选滚轮与自定义的确定按钮，
         * 确定后发送修改公司性质的请求
         * */
        WheelDialog
                .createSingleWheel(0, activity, natureOptions,
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // Reads the wheel's current selection from WheelDialog's shared
                                // state and turns it into a string.
                                String singleSelect = "" + WheelDialog.getSingleSelect();
                                companyBean.setNature(singleSelect);
                                // Reassigns the same bean only to fire its change notification, so
                                // bound fields show the new value before the server request is
                                // sent.
                                setCompanyBean(companyBean);
                                //发送修改公司性质请求
                                companyModel
                                        .modCompanyInfo("nature", companyBean.getNature());
                                WheelDialog.dismiss();
                            }
                        });
    }
    
    /**
     * 点击选择行业
     *
     * @param v view
     */
    public void pickIndustry(View v) {
        Intent intent = new Intent(activity, TagPickActivitty.class);
        
        String dataIndustry = companyBean.getIndustry();
        // A null industry is sent as an empty string, so the picker always receives the extra.
        if (dataIndustry == null) {
            intent.putExtra("industry", "");
        } else {
            intent.putExtra("industry", dataIndustry);
        }
        activity.startActivityForResult(intent, 13);
    }
    
    /**
     * 点击选择地点
     *
     * @param v view
     */
    public void pickLocation(View v) {
        Intent intent = new Intent(activity, MapActivity.class);
        // The picked location comes back to the activity under request code 0.
        activity.startActivityForResult(intent, 0);
    }
    
    /**
     * 点击选择公司规模
     *
     * @param v view
     */
    public void pickScale(View v) {
        if (scaleOptions == null) {
            scaleOptions = ArrayUtils.array2List(activity.getResources()
                    .getStringArray(R.array.company_scale_array));
        }
        WheelDialog.createSingleWheel(1, activity, scaleOptions,
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Same flow as pickNature: store the selection, notify the binding, send
                        // "scale" to the server, and close the wheel.
                        String singleSelect = "" + WheelDialog.getSingleSelect();
                        companyBean.setScale(singleSelect);
                        setCompanyBean(companyBean);
                        companyModel.modCompanyInfo("scale", companyBean.getScale());
                        WheelDialog.dismiss();
                    }
                });
    }
    
    
    /**
     * 点击编辑公司简介
     *
     * @param v view
     */
    public void fillIntroduce(View v) {
        Intent intent = new Intent(activity, EditInformationActivity.class);
        intent.putExtra("type", "company_introduce");
        // The current introduction is passed as is; the edited text returns to the activity under
        // request code 2.
        intent.putExtra("content", companyBean.getIntroduce());
        activity.startActivityForResult(intent, 2);
    }
    
    
    //选择环境照片,最多9张
    public void pickEnvPhoto(View v) {
        // Ensures the environment list exists before more photos are added to it.
        if (companyBean.getEnvironment() == null) {
            companyBean.setEnvironment(new ArrayList<List<String>>());
        }
        // The allowed count is 9 minus the photos already listed. For example, with 4 shown, the
        // picker allows 5; results come back under request code 400.
        PhotoPicker.builder()
                .setPhotoCount(9 - envArr.size())
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(activity, 400);
    }
    
    
    /**
     * Called by the dialog's confirm button. The two title checks are separate ifs, and a given
     * title matches at most one of them.
     */
    @Override public void submit() {
        //根据不同的title文字改变按钮请求内容
        String content = editDialog.getTxt();
        if ("公司名".equals(viewModel.getTitle())) {
            // Null text is treated as empty, and a whitespace-only name is rejected with a toast
            // while the dialog stays open.
            if (content == null) {
                content = "";
            }
            String trim = content.trim();
            if (!TextUtils.isEmpty(trim)) {
                companyBean.setName(trim);
                // The name is changed in place, so the bean's notification is sent manually to
                // refresh bound views.
                notifyPropertyChanged(27);
                // The server reply comes back as "name" in onSuccess, which then copies the name
                // into the NIM user profile.
                companyModel.modCompanyInfo("name", trim);
                editDialog.dismiss();
            } else {
                ToastUtils.showShortToast(activity, "请填写公司名");
            }
        }
        
        if ("简历投递邮箱".equals(viewModel.getTitle())) {
            String deliverMail = editDialog.getTxt();
            if (deliverMail == null) {
                deliverMail = "";
            }
            String trim = deliverMail.trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showShortToast(activity, "邮箱不能为空");
            } else {
                String pattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
                boolean matches = trim.matches(pattern);
                if (matches) {
                    companyBean.setEmail(trim);
                    notifyPropertyChanged(27);
                    companyModel.modCompanyInfo("email", trim);
                    editDialog.dismiss();
                } else {
                    ToastUtils.showShortToast(activity, "邮箱错误");
                }
                
            }
        }
    }
    
    
    /**
     * 投递效果
     *
     * @param v view
     */
    public void browsEffect(View v) {
        Intent intent = new Intent(activity, CompanyInformationActivity.class);
        // Passes the logged-in account, the published job count and a fixed channel value to the
        // preview screen.
        intent.putExtra("other_user_id", MyApplication.userAccount);
        intent.putExtra("job_num", jobNum);
        intent.putExtra("channel", "beichoo_app");
        activity.startActivity(intent);
    }
    
    /**
     * DialogCallback's cancel path; it only closes the edit dialog.
     */
    @Override public void dismiss() {
        editDialog.dismiss();
    }
    
    /**
     * 处理公司信息、已发布职位、公司名和logo请求的结果
     *
     * @param method key
     * @param result result
     */
    @SuppressWarnings("unchecked")
    @Override public void onSuccess(String method, Object result) {
        // The instanceof check guards the cast; a reply with the right key but another type is
        // ignored.
        if ("company_info".equals(method) && result instanceof CompanyInfoBean) {
            CompanyInfoBean bean = (CompanyInfoBean) result;
            setCompanyBean(bean);
            setLogo(bean.getLogo());
            /* 刚进入界面从服务器获取到环境照片,用以放入内存*/
            List<List<String>> environmentSer = bean.getEnvironment();
            // A null environment list yields no copy entries.
            if (environmentSer == null) {
                environmentSer = new ArrayList<>();
            }
            // Each copy holds only the file name of the entry's first element plus an empty slot.
            // For example, a URL ending in /env/b.jpg?w=100 becomes ["b.jpg", ""].
            for (List<String> list : environmentSer) {
                List<String> copyUrl = new ArrayList<>();
                copyUrl.add(imageFileName(list.get(0)));
                copyUrl.add("");
                envArrCopy.add(copyUrl);
            }
            // Builds the lists only after the server bean is in place, so the adapters see real
            // data.
            initViews();
        } else if ("published".equals(method) && result instanceof JobListPage) {
            /*已发布职位数量*/
            jobNum = ((JobListPage) result).getNum();
        } else if ("name".equals(method)) {
            /*更新公司名到云信资料*/
            String company = companyBean.getName();
            // Runs only when a name is set and the cached self info already has an extension
            // string.
            if (!TextUtils.isEmpty(company)) {
                Map<UserInfoFieldEnum, Object> fields;
                fields = new HashMap<>(1);
                String extension = MainActivity.getModel().getSelfInfo().getExtension();
                JSONObject object = null;
                if (extension != null) {
                    try {
                        // A parse failure or a null result falls back to an empty object, so in
                        // that case only the company key is sent.
                        object = (JSONObject) JSONObject.parse(extension);
                    } catch (Exception e) {
                        object = new JSONObject();
                    }
                    if (object == null) {
                        object = new JSONObject();
                    }
                    // Adds or overwrites only the company key, leaving any other keys already in
                    // the extension JSON as they are.
                    object.put("company", company);
                    fields.put(UserInfoFieldEnum.EXTEND, object.toString());
                    // Sends the extension field to the NIM user service, then stores the service's
                    // user info for this account in MainActivity's userInfos map.
                    NIMClient.getService(UserService.class).updateUserInfo(fields);
                    /* 更新本地缓存的用户资料*/
                    MainActivity.getModel().userInfos.put(MyApplication.loginInfo.getAccount(),
                            NIMClient.getService(UserService.class)
                                    .getUserInfo(MyApplication.loginInfo.getAccount()));
                }
            }
            
            
        } else if ("logo".equals(method)) {
            // The fixed success text triggers a fresh company info request under the "logo" key;
            // any other text is stored on the bean directly, without a change notification.
            String res = result.toString();
            if ("成功".equals(res)) {
                companyModel.getCompanyInfo("logo");
            } else {
                companyBean.setLogo(res);
            }
        }
    }
    
    /**
     * Failures are ignored, so a failed load leaves the placeholder bean and no lists built.
     */
    @Override public void onFailure(String method, Object error) {
        
    }
    
    
    /**
     * Drops everything from the first ? onward, then keeps the part after the last slash; with no
     * slash, lastIndexOf gives -1 and the whole string is kept. For example, a/b.png?v=2 gives
     * b.png, and empty or null input gives "".
     */
    public String imageFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            /*去掉查询参数后取文件名*/
            String[] split = url.split("\\?");
            if (split != null && split.length > 0) {
                String compactUrl = split[0];
                int index = compactUrl.lastIndexOf("/");
                String subString = compactUrl.substring(index + 1);
                return subString;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
    
    
    /**
     * Inner class that reads and edits the outer envArr and envArrCopy lists directly.
     */
    public class EnvAdapter extends RecyclerView.Adapter<EnvViewHolder> {
        
        public EnvAdapter() {
            //把环境照片的地址与描述转成列表项
            for (List<String> envEntry : companyBean.getEnvironment()) {
                envArr.add(new PicDescription(envEntry.get(0), envEntry.get(1)));
            }
            
            // Passes back the same list only to fire the envArr change notification.
            setEnvArr(envArr);
        }
        
        @Override public EnvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.company_env_item, parent, false);
            return new EnvViewHolder(view);
        }
        
        @Override public void onBindViewHolder(EnvViewHolder holder, final int position) {
            CompanyEnvItemBinding binding = holder.getBinding();
            // Puts this row's PicDescription into the item binding.
            binding.setVariable(28, envArr.get(position));
            binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    /*删除列表中的该项并刷新绑定*/
                    envArr.remove(position);
                    setEnvArr(envArr);
                    /*删除服务器的图片并且删除本地图片*/
                    companyModel.delCompanyEnv(envArrCopy.get(position).get(0));
                    envArrCopy.remove(position);
                    envAdapter.notifyDataSetChanged();
                }
            });
            // Applies the binding immediately, so the row shows its new item before it is laid
            // out.
            binding.executePendingBindings();
        }
        
        @Override public int getItemCount() {
            return envArr.size();
        }
    }
    
    
    /**
     * Holder that attaches a data binding to each inflated environment row.
     */
    class EnvViewHolder extends RecyclerView.ViewHolder {
        private CompanyEnvItemBinding binding;
        
        public EnvViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        
        public CompanyEnvItemBinding getBinding() {
            return binding;
        }
        
        public void setBinding(CompanyEnvItemBinding binding) {
            this.binding = binding;
        }
    }
}
