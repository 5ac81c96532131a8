/*
 * Backs a data-bound screen for editing the user's own profile. It holds one PersonalBeen and
 * opens input dialogs or wheel pickers to change its fields. Each change is sent to the server
 * through UserInfoRequests, and some fields are also copied to the NIM instant-messaging user
 * profile. Most edits change personalBeen and then fire property id 129. The listener registered
 * in the constructor answers that by recomputing informationCompletion and firing id 90, so the
 * completion figure follows the edits. Server replies arrive in onSuccess, keyed by an action
 * string, and the two edit dialogs call back into submit, dismiss, doubleSubmit and doubleDismiss.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.DoubleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.customview.listener.DoubleSubmitCallback;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.DialogUtils;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.InputDialogViewModel;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;
import com.gardevel.android_beichoo.wheel.lib.DatePicker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The constructor passes this instance as the single-input dialog callback, the two-field dialog
 * callback and the request callback, so all three kinds of result come back to the methods of this
 * class.
 */
public class PersonalInfoModel extends BaseObservable implements DoubleSubmitCallback, DialogCallback, RequestCallback2 {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Created with this class as its callback, so replies to modifyUserInfo and getInformation
     * arrive at onSuccess or onFailure.
     */
    private final UserInfoRequests userApi;
    private Activity activity;
    private PersonalBeen personalBeen;
    /**
     * Derived from personalBeen by the property listener each time id 129 is fired, so a value set
     * directly is replaced at the next edit.
     */
    private int informationCompletion;

    /**
     * Assigned in pickBirthDay right after the date dialog is built, and read later by that
     * dialog's confirm listener.
     */
    private DatePicker datePicker;
    /**
     * The three option lists are built on the first pick and then reused for the life of this
     * model.
     */
    private ArrayList<String> heightOptions;
    private ArrayList<String> educationOptions;
    private ArrayList<String> incomeOptions;

    //昵称弹窗
    private final SingleEditDialog nicknameDialog;
    private final SingleInputViewModel nicknameViewModel;

    private String avatarPath;
    /**
     * Typed Object and seeded by the constructor with personalBeen.getPortrait().
     */
    private Object headPhoto;

    //学校专业、公司职位弹窗
    private final DoubleEditDialog schoolJobDialog;
    /**
     * One dialog and view model serve both school/major and company/job; doubleSubmit tells them
     * apart by the title that the fill method set.
     */
    private final InputDialogViewModel schoolJobViewModel;

    /**
     * A field rather than a local, so its entries persist across submits; onSuccess compares its
     * toString() with the action string.
     */
    private HashMap<String, String> extendFields = new HashMap<>();

    private BottomSheetDialog bottomSheetDialog;
    private String pendingValue;
    private String pendingText;
    private AlertDialog alertDialog;

    public PersonalInfoModel(Activity activity, PersonalBeen personalBeen) {

        // BaseObservable calls this listener synchronously. It is registered before the
        // notification below, so the first completion value is computed during construction.
        addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 129: personalBeen, 90: informationCompletion
                if (propertyId == 129) {
                    // Reads personalBeen at notification time, so every caller must assign or
                    // change personalBeen before firing id 129.
                    PersonalInfoModel.this.informationCompletion = ResumeUtils.calculatePercentage(PersonalInfoModel.this.personalBeen);
                    notifyPropertyChanged(90);
                }
            }
        });
        this.activity = activity;
        this.personalBeen = personalBeen;
        // Fires its own property id for the photo binding; it runs before userApi and the dialogs
        // exist.
        setHeadPhoto(personalBeen.getPortrait());
        notifyPropertyChanged(129);

        //接口处理
        userApi = new UserInfoRequests(this, activity);

        //昵称弹窗
        nicknameViewModel = new SingleInputViewModel(this);
        // Both dialogs are built once here and reused; fillName, fillSchoolAndMajor and
        // fillCompanyAndJob reload the view model before each show.
        nicknameDialog = new SingleEditDialog(activity, R.style.customDialog, nicknameViewModel);

        schoolJobViewModel = new InputDialogViewModel(this);
        schoolJobDialog = new DoubleEditDialog(activity, R.style.customDialog, schoolJobViewModel);
    }

    //自己的信息
    @Bindable
    public PersonalBeen getPersonalBeen() {
        return personalBeen;
    }

    /**
     * Replacing the bean recomputes completion through the listener; onSuccess calls this for the
     * "user_info" reply.
     */
    public void setPersonalBeen(PersonalBeen personalBeen) {
        this.personalBeen = personalBeen;
        notifyPropertyChanged(129);
    }

    @Bindable
    public int getInformationCompletion() {
        return informationCompletion;
    }

    /**
     * Fires id 90 directly without recomputing; the next id 129 notification overwrites this
     * value.
     */
    public void setInformationCompletion(int informationCompletion) {
        this.informationCompletion = informationCompletion;
        notifyPropertyChanged(90);
    }

    @Bindable
    public Object getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(Object headPhoto) {
        this.headPhoto = headPhoto;
        notifyPropertyChanged(74);
    }

    //选择头像
    public void pickPhoto(View view) {
        DialogUtils.showPickPhotoBottomDialog(activity);
    }


    //填写昵称
    public void fillName(View v) {
        //输入框标题配置
        nicknameViewModel.setTitle(activity.getString(R.string.nickname));
        // The title also selects the branch in submit, which acts only when the title equals its
        // literal case label. This resource string and that literal must therefore agree.
        nicknameViewModel.setTvKey(activity.getString(R.string.nickname));
        nicknameViewModel.setEtValue(personalBeen.getName());
        nicknameViewModel.setHintValue(activity.getString(R.string.wait_complete));

        nicknameDialog.show();
    }

    //修改性别
    public void onSexChanged(RadioGroup group, int checkedId) {
        // Each branch writes only when the stored sex differs, so pressing the already selected
        // button sends no server request.
        switch (checkedId) {
            case R.id.female:
                if (!"女".equals(personalBeen.getSex())) {
                    personalBeen.setSex("女");
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("sex", personalBeen.getSex());
                }
                break;
            case R.id.male:
                if (!"男".equals(personalBeen.getSex())) {
                    personalBeen.setSex("男");
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("sex", personalBeen.getSex());
                }
                break;
        }

        // The NIM gender update runs after the switch whatever happened in it; any stored value
        // other than the male literal maps to FEMALE.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        if (personalBeen.getSex().equals("男"))
            fields.put(UserInfoFieldEnum.GENDER, GenderEnum.MALE);
        else
            fields.put(UserInfoFieldEnum.GENDER, GenderEnum.FEMALE);
        NIMClient.getService(UserService.class).updateUserInfo(fields);

    }

    //填写生日
    public void pickBirthDay(View v) {
        // The listener runs when the user confirms the wheel; it builds the stored age text and
        // the NIM birthday from the picker's year, month and day.
        WheelDialog.createDateWheel(activity, DatePicker.Type.YEAR_MONTH_DAY, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // datePicker is read here only on click, after
                // `datePicker = WheelDialog.getPicker()` below has assigned the picker of this
                // dialog.
                // getYear() counts years since 1900, so adding 1900 gives the calendar year. The
                // +1 counts the current year. A birth year two years before the current one gives
                // 3.
                long age = (new Date().getYear() + 1900 - datePicker.getYear()) + 1;

                // Stored as year-month-day followed by the age in parentheses, with month and day
                // unpadded. The NIM birthday below pads them to four, two and two digits.
                personalBeen.setAge(datePicker.getYear() + "-"
                        + datePicker.getMonth() + "-" + datePicker.getDayOfMonth() + "(" + String.valueOf(age) + "岁)");
                notifyPropertyChanged(129);
                userApi.modifyUserInfo("age", personalBeen.getAge());

                Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                fields.put(UserInfoFieldEnum.BIRTHDAY, String.format(Locale.US, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
                NIMClient.getService(UserService.class).updateUserInfo(fields);

                WheelDialog.dismiss();
            }
        });
        // Must follow createDateWheel so that the picker belongs to the dialog just built; the
        // click listener depends on this assignment.
        datePicker = WheelDialog.getPicker();
        if(!TextUtils.isEmpty(personalBeen.getAge())) {
            // Splitting on "(" keeps only the date part written at 202. With the "-" separators,
            // SimpleDateFormat still parses one-digit months and days. On a parse failure only the
            // trace is printed, and the picker keeps its default date.
            String age = personalBeen.getAge().split("\\(")[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (!TextUtils.isEmpty(age)) {
                try {
                    Date date = sdf.parse(age);
                    datePicker.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //城市·区域
    public void modCity(String city) {
        // Sends the location to the server only; personalBeen is not updated and no property
        // change is fired, so completion is not recomputed here.
        userApi.modifyUserInfo("location", city);
    }


    //填写身高
    public void pickHeight(View view) {
        if (heightOptions == null) {
            initHeightOptions();
        }
        // Index of the stored height in the option list, or -1 when nothing matches, such as an
        // empty or unknown value.
        int postion = -1;
        for (int i = 0; i < heightOptions.size(); i++) {
            if (heightOptions.get(i).equals(personalBeen.getHeight())) {
                postion = i;
                break;
            }
        }

        // With no match, the overload without a start index is used; otherwise the wheel opens on
        // the current height.
        if (postion < 0) {
            WheelDialog.createSingleWheel(activity, heightOptions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personalBeen.setHeight(WheelDialog.getSingleSelect());
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("height", personalBeen.getHeight());
                    WheelDialog.dismiss();
                }
            });
        } else {
            WheelDialog.createSingleWheel(postion, activity, heightOptions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personalBeen.setHeight(WheelDialog.getSingleSelect());
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("height", personalBeen.getHeight());
                    WheelDialog.dismiss();
                }
            });
        }
    }

    //身高
    private void initHeightOptions() {
        // Gives 15 entries: a lower-bound label, the 13 values 140, 145 … 200, then an upper-bound
        // label. The values are compared as text with the stored height.
        heightOptions = new ArrayList<>();
        heightOptions.add("140以下");
        for (int h = 140; h <= 200; h += 5) {
            heightOptions.add(h + "");
        }
        heightOptions.add("200以上");
    }

    //教育
    public void fillSchoolAndMajor(View v) {
        //输入框标题配置
        schoolJobViewModel.setTitle(activity.getString(R.string.school));
        // F-prefixed setters fill the first row and S-prefixed setters fill the second;
        // doubleSubmit reads them back as first and second text.
        schoolJobViewModel.setFTvKey(activity.getString(R.string.university));
        schoolJobViewModel.setFEtValue(personalBeen.getSchool());
        schoolJobViewModel.setFHintValue(activity.getString(R.string.please_write));
        schoolJobViewModel.setSTvKey(activity.getString(R.string.major));
        schoolJobViewModel.setSEtValue(personalBeen.getMajor());
        schoolJobViewModel.setSHintValue(activity.getString(R.string.please_write));

        schoolJobDialog.show();
    }

    public void pickEducation(View v) {
        if (educationOptions == null) {
            educationOptions = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.edu_array));

        }
        int postion = -1;
        for (int i = 0; i < educationOptions.size(); i++) {
            if (educationOptions.get(i).equals(personalBeen.getEducation())) {
                postion = i;
                break;
            }
        }
        if (postion < 0) {
            // When the stored education is not in edu_array, the wheel opens at fixed index 5
            // instead of the current value.
            WheelDialog.createSingleWheel(5, activity, educationOptions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personalBeen.setEducation(WheelDialog.getSingleSelect() + "");
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("education", personalBeen.getEducation());
                    WheelDialog.dismiss();

                }
            });
        } else {
            WheelDialog.createSingleWheel(postion, activity, educationOptions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personalBeen.setEducation(WheelDialog.getSingleSelect() + "");
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("education", personalBeen.getEducation());
                    WheelDialog.dismiss();
                }
            });
        }
    }

    //职业
    public void fillCompanyAndJob(View v) {
        //输入框标题配置
        schoolJobViewModel.setTitle(activity.getString(R.string.company_job));
        schoolJobViewModel.setFTvKey(activity.getString(R.string.company));
        schoolJobViewModel.setFEtValue(personalBeen.getHr_company());
        schoolJobViewModel.setFHintValue(activity.getString(R.string.please_write));
        schoolJobViewModel.setSTvKey(activity.getString(R.string.job));
        schoolJobViewModel.setSEtValue(personalBeen.getHr_job());
        schoolJobViewModel.setSHintValue(activity.getString(R.string.please_write));

        schoolJobDialog.show();
    }

    public void pickIncomecation(View v) {

        if (incomeOptions == null) {
            incomeOptions = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.income_array));
        }
        int postion = -1;
        for (int i = 0; i < incomeOptions.size(); i++) {
            if (incomeOptions.get(i).equals(personalBeen.getIncome())) {
                postion = i;
                break;
            }
        }
        if (postion < 0) {
            // Same lookup as for education, but without a match the income wheel opens at fixed
            // index 2.
            WheelDialog.createSingleWheel(2, activity, incomeOptions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personalBeen.setIncome(WheelDialog.getSingleSelect());
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("income", personalBeen.getIncome());
                    WheelDialog.dismiss();
                }
            });
        } else {
            WheelDialog.createSingleWheel(postion, activity, incomeOptions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personalBeen.setIncome(WheelDialog.getSingleSelect());
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("income", personalBeen.getIncome());
                    WheelDialog.dismiss();
                }
            });
        }
    }

    //工作城市
    public void toWorkCity(View v) {
        // Opens WorkCityActivity with the current location and "map" set to false, using request
        // code 7 for the result.
        Intent intent = new Intent(activity, WorkCityActivity.class);
        intent.putExtra("city", personalBeen.getLocation());
        intent.putExtra("map", false);
        activity.startActivityForResult(intent, 7);
    }

    @Override
    public void onSuccess(String action, Object result) {
        // Collects NIM profile fields from whichever branches below match; they are pushed only if
        // at least one was added.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        if (action.equals("user_info")) {
            setPersonalBeen((PersonalBeen) result);
        }
        // After an upload reply, asks the server for "portrait"; that reply comes back here as the
        // "portrait" action.
        if ("upPortrait".equals(action)) {
            userApi.getInformation("portrait");
        }

        if ("name".equals(action)) {
            fields.put(UserInfoFieldEnum.Name, personalBeen.getName());
            // The new name is also saved in UserPrefs.
            UserPrefs preferences = new UserPrefs();
            preferences.setName(personalBeen.getName());
        }

        if ("portrait".equals(action)) {
            String portrait = (String) result;
            personalBeen.setPortrait(portrait);

            try {
                // Drops the query string and keeps the text after the first "com/". When there is
                // no "com/", index 1 throws and the catch stores the full portrait string instead.
                String urlWithoutQuery = portrait.split("[?]")[0];
                String s = urlWithoutQuery.split("com/")[1];
                fields.put(UserInfoFieldEnum.AVATAR, s);
            } catch (Exception e) {
                fields.put(UserInfoFieldEnum.AVATAR, portrait);
            }
        }

        // Runs only when the action equals the current extendFields.toString(). It then stores
        // company and job as a JSON string in the NIM extension field, leaving out empty values.
        if (extendFields.toString().equals(action)) {
            JSONObject jo = new JSONObject();
            if (!TextUtils.isEmpty(personalBeen.getHr_company())) {
                jo.put("company", personalBeen.getHr_company());
            }
            if (!TextUtils.isEmpty(personalBeen.getHr_job())) {
                jo.put("job", personalBeen.getHr_job());
            }
            fields.put(UserInfoFieldEnum.EXTEND, jo.toString());
        }

        // After pushing, reads the NIM user info back for the logged-in account and caches it in
        // MainActivity's model under that account.
        if (fields.size() > 0) {
            NIMClient.getService(UserService.class).updateUserInfo(fields);
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(MyApplication.loginInfo.getAccount());
            MainActivity.getModel().userInfos.put(MyApplication.loginInfo.getAccount(), nimUserInfo);
        }
    }

    @Override
    public void onFailure(String action, Object result) {

    }

    @Override
    public void submit() {
        // A null text counts as empty, so trim and the length checks below are safe.
        String content = nicknameDialog.getTxt();
        if (content == null) {
            content = "";
        }

        switch (nicknameViewModel.getTitle()) {
            case "昵称":
                String nickname = content.trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showLongToast(activity, "请填写昵称");
                } else if (nickname.length() <= 10) {
                    personalBeen.setName(nickname);
                    notifyPropertyChanged(129);
                    userApi.modifyUserInfo("name", personalBeen.getName());
                    // The NIM name is also pushed here directly, before the server reply;
                    // onSuccess pushes it again for the "name" action.
                    Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                    fields.put(UserInfoFieldEnum.Name, personalBeen.getName());
                    NIMClient.getService(UserService.class).updateUserInfo(fields);
                    nicknameDialog.dismiss();
                } else {
                    ToastUtils.showLongToast(activity, "昵称不多于10个字");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        nicknameDialog.dismiss();
    }

    @Override
    public void doubleSubmit() {

        // The title must equal the R.string.school or R.string.company_job text set by the fill
        // methods; any other title does nothing.
        String title = schoolJobViewModel.getTitle();
        String ft = schoolJobDialog.getFirstTxt();
        String st = schoolJobDialog.getSecondTxt();
        if (ft == null) {
            ft = "";
        }
        if (st == null) {
            st = "";
        }

        String firstTxt = ft.trim();
        String secondTxt = st.trim();
        if (title.equals(activity.getString(R.string.school))) {
            // Lengths are checked before emptiness. The limits are 20 and 20 for school and major,
            // and 20 and 10 for company and job.
            if (firstTxt.length() > 20) {
                ToastUtils.showLongToast(activity, "学校名最多20个字");
            } else if (secondTxt.length() > 20) {
                ToastUtils.showLongToast(activity, "专业名最多20个字");
            } else {
                if (TextUtils.isEmpty(firstTxt)) {
                    ToastUtils.showLongToast(activity, "请填写学校名");
                } else if (TextUtils.isEmpty(secondTxt)) {
                    ToastUtils.showLongToast(activity, "请填写专业名");
                } else {
                    personalBeen.setSchool(firstTxt);
                    personalBeen.setMajor(secondTxt);
                    // School and major go in a fresh map, while company and job go through the
                    // shared extendFields below.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("school", personalBeen.getSchool());
                    map.put("major", personalBeen.getMajor());

                    userApi.modifyUserInfo(map);
                    notifyPropertyChanged(129);
                    schoolJobDialog.dismiss();
                }
            }
        } else if (title.equals(activity.getString(R.string.company_job))) {
            if (firstTxt.length() > 20) {
                ToastUtils.showLongToast(activity, "公司名最多20个字");
            } else if (secondTxt.length() > 10) {
                ToastUtils.showLongToast(activity, "职位名最多10个字");
            } else {
                if (TextUtils.isEmpty(firstTxt)) {
                    ToastUtils.showLongToast(activity, "请填写公司名");
                } else if (TextUtils.isEmpty(secondTxt)) {
                    ToastUtils.showLongToast(activity, "请填写职位名");
                } else {
                    personalBeen.setHr_company(firstTxt);
                    personalBeen.setHr_job(secondTxt);
                    notifyPropertyChanged(129);
                    // Overwrites the same two keys each time; onSuccess later recognizes the reply
                    // by this map's toString().
                    extendFields.put("hr_company", personalBeen.getHr_company());
                    extendFields.put("hr_job", personalBeen.getHr_job());
                    userApi.modifyUserInfo(extendFields);
                    schoolJobDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void doubleDismiss() {
        // Closes the shared two-field dialog without saving anything.
        schoolJobDialog.dismiss();
    }


}
