/*
 * Holds a job-intention form for a fragment and uploads it through ObjectiveApi, with this class
 * as the result callback. The form covers function, salary, industry and location. Each edit
 * action first sends a user whose MyApplication.userAccount is empty to the login screen.
 * Otherwise salary is picked in a wheel dialog, and the other fields open activities for a result.
 * addObjective disables the tapped view while a request is pending, and onSuccess or onFailure
 * enables it again.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.api.ObjectiveApi;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.LoginActivity;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.PurposeProfessionActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectiveViewModel extends BaseObservable implements RequestCallback2 {
    /**
     * function starts empty, so addObjective rejects the form until a function has been set; the
     * other three start with preset values.
     */
    private String function = "", salary = "不限", industry = "不限", location = "杭州";

    private Fragment fragment;
    private Activity activity;
    private ObjectiveApi objectiveRequest;

    /**
     * Loaded from R.array.want_salary on the first editSalary call and reused afterwards.
     */
    private ArrayList<String> salaryOptions;
    private UserPrefs userProfile = new UserPrefs();

    private View clickableView;

    public ObjectiveViewModel(Fragment fragment) {
        this.fragment = fragment;
        objectiveRequest = new ObjectiveApi(this);
        // Captured once here; onSuccess casts it to MainActivity, so the fragment must already be
        // attached to one when this is built.
        this.activity = this.fragment.getActivity();
    }

    @Bindable
    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
        notifyPropertyChanged(67);
    }

    @Bindable
    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
        notifyPropertyChanged(153);
    }

    @Bindable
    public String getIndustry() {
        return industry;
    }

    @Bindable
    public void setIndustry(String industry) {
        this.industry = industry;
        notifyPropertyChanged(87);
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        notifyPropertyChanged(108);
    }

    public void toJob(View view) {
        // With an empty account the login screen opens through startActivity, so no result comes
        // back to the fragment.
        if (MyApplication.userAccount.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), ObjectiveJobActivity.class);
            fragment.startActivityForResult(intent, 9);
        }
    }

    public void editSalary(View view) {
        if (MyApplication.userAccount.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            if (salaryOptions == null) {
                salaryOptions = ArrayUtils.array2List(fragment.getActivity().getResources().getStringArray(R.array.want_salary));
            }

            // The click listener reads the dialog's current single selection through WheelDialog's
            // static methods, stores it with setSalary and closes the dialog.
            WheelDialog.createSingleWheel(fragment.getContext(), salaryOptions, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSalary(WheelDialog.getSingleSelect());
                    WheelDialog.dismiss();
                }
            }, 0);
        }
    }

    public void selectCity(View view) {
        if (MyApplication.userAccount.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), WorkCityActivity.class);
            fragment.startActivityForResult(intent, 7);
        }
    }

    public void editIndustry(View view) {
        if (MyApplication.userAccount.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), PurposeProfessionActivity.class);
            fragment.startActivityForResult(intent, 10);
        }
    }

    public void addObjective(View view) {
        if (MyApplication.userAccount.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            // Disabled first. The view stays disabled until onSuccess or onFailure, unless the
            // empty-field check below re-enables it.
            view.setClickable(false);

            JSONObject objective = new JSONObject();

            // If any of the four fields is an empty string, a toast is shown and no request is
            // sent.
            if ("".equals(salary) || "".equals(location) || "".equals(industry) || "".equals(function)) {
                ToastUtils.showShortToast(activity, R.string.objective_item_null);
                view.setClickable(true);
                return;
            }

            try {
                objective.put("salary", salary);
                objective.put("location", location);
                objective.put("industry", industry);
                objective.put("function", function);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            objectiveRequest.addObjective(objective);
            // Kept so that onSuccess and onFailure can re-enable the tapped view.
            clickableView = view;
        }
    }

    @Override
    public void onSuccess(String tag, Object response) {
        clickableView.setClickable(true);
        // Records that an intention exists in both MyApplication.intentionsFlag and the stored
        // prefs, then asks MainActivity to replace the fragment.
        MyApplication.intentionsFlag = 1;
        userProfile.setINTENTIONS(1);
        ((MainActivity) activity).replaceFragment();
    }

    @Override
    public void onFailure(String tag, Object error) {
        clickableView.setClickable(true);
        ToastUtils.showShortToast(activity, R.string.fail_upload);
    }
}
