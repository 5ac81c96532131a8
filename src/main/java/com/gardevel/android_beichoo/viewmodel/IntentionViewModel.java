/*
 * Backs the editor for one job intention: salary, location, industry and function. Buttons open
 * picker screens with request codes, a wheel dialog sets salary, and addObjective or delObjective
 * submit through ObjectiveApi, whose answers come back to onSuccess or onFailure. type decides the
 * path: add and search create, any other value modifies or deletes by position, and search also
 * changes the result code sent back. On success the activity finishes with the intention and an
 * action type in the result intent.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.api.ObjectiveApi;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveJobActivity;
import com.gardevel.android_beichoo.view.me.activity.PurposeProfessionActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.wheel.dialog.WheelDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentionViewModel extends android.databinding.BaseObservable implements RequestCallback2 {
    private Activity activity;
    private IntentionsBean intention;
    private TextView objectiveView;
    private int position;
    private String type;
    private String industry;
    private ObjectiveApi request;
    private ArrayList<String> salaryOptions;

    public IntentionViewModel(Activity activity, int position, IntentionsBean intention) {
        this.activity = activity;
        this.position = position;
        this.intention = intention;
        // The intention must have a non-null industry. When it holds several values joined by |,
        // only the first is shown followed by ..., e.g. IT|Finance becomes IT...; the stored value
        // keeps the full text.
        if (intention.getIndustry().indexOf("|") > -1) {
            String fullIndustry = intention.getIndustry();
            setIndustry(fullIndustry.substring(0, fullIndustry.indexOf("|")) + "...");
        } else {
            setIndustry(intention.getIndustry());
        }
        request = new ObjectiveApi(this);
    }

    @Bindable
    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
        notifyPropertyChanged(87);
    }

    @Bindable
    public String getType() {
        return type;
    }

    /**
     * Raises no change notification, and type must be set before addObjective or delObjective,
     * which call equals on it.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Bindable
    public IntentionsBean getIntentionsBean() {
        return intention;
    }

    public void setIntentionsBean(IntentionsBean intention) {
        this.intention = intention;
        notifyPropertyChanged(94);
    }

    public void toFunction(View view) {
        Intent intent = new Intent(activity, ObjectiveJobActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    public void toIndustry(View view) {
        Intent intent = new Intent(activity, PurposeProfessionActivity.class);
        // Sends the full stored industry, not the shortened display text.
        intent.putExtra("industry", intention.getIndustry());
        activity.startActivityForResult(intent, 10);
    }

    public void toCity(View view) {
        Intent intent = new Intent(activity, WorkCityActivity.class);
        com.umeng.analytics.MobclickAgent.onEvent(activity, "apply_intention_city");
        // The city extra is left out when no location is set yet.
        if (intention.getLocation() != null) {
            intent.putExtra("city", intention.getLocation());
        }
        activity.startActivityForResult(intent, 12);
    }

    public void pickSalary(View view) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "apply_intention_salary");
        int selected = 0;
        // The salary options are read from resources once and reused on later taps.
        if (salaryOptions == null) {
            salaryOptions = ArrayUtils.array2List(activity.getResources().getStringArray(R.array.want_salary));
        }
        // The loop does not break, so the last matching option wins; with no match the wheel
        // starts at index 0.
        for (int i = 0; i < salaryOptions.size(); i++) {
            if (salaryOptions.get(i).equals(intention.getSalary())) {
                selected = i;
            }
        }
        WheelDialog.createSingleWheel(activity, salaryOptions, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the chosen option into the intention and raises the same change id as
                // setIntentionsBean, so bound views re-read the bean.
                intention.setSalary(WheelDialog.getSingleSelect());
                notifyPropertyChanged(94);
                WheelDialog.dismiss();
            }
        }, selected);
    }

    public void addObjective(TextView tv) {
        JSONObject object = new JSONObject();
        String salary = intention.getSalary();
        String location = intention.getLocation();
        String industry = intention.getIndustry();
        String function = intention.getFunction();
        // All four fields must be non-empty; otherwise a toast shows and nothing is sent, leaving
        // the button clickable.
        if (TextUtils.isEmpty(salary) || TextUtils.isEmpty(location) || TextUtils.isEmpty(industry) || TextUtils.isEmpty(function)) {
            ToastUtils.showShortToast(activity, R.string.objective_item_null);
            return;
        }
        objectiveView = tv;
        // The button stays disabled until onSuccess or onFailure turns it back on, blocking repeat
        // taps while the request runs.
        tv.setClickable(false);
        try {
            object.put("salary", salary);
            object.put("location", location);
            object.put("industry", industry);
            object.put("function", function);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // add and search create a new objective; any other type edits the one at position.
        if (type.equals("add") || type.equals("search")) {
            request.addObjective(object);
        } else {
            request.modObjective(object, position);
        }
    }

    public void delObjective(View view) {
        // With type add, removal needs no request: it is reported straight back with result code 9
        // and type del.
        if (type.equals("add")) {
            Intent intent = new Intent();
            intent.putExtra("index", position);
            intent.putExtra("bean", intention);
            intent.putExtra("type", "del");
            activity.setResult(9, intent);
            activity.finish();
        } else {
            request.delObjective(position);
        }
    }

    @Override
    public void onSuccess(String tag, Object object) {
        if (objectiveView != null) {
            objectiveView.setClickable(true);
        }
        Intent intent = new Intent();
        intent.putExtra("index", position);
        intent.putExtra("bean", intention);
        // The tag from ObjectiveApi picks the toast and the type extra; an unknown tag still
        // returns the result, with no type extra.
        if (tag.equals("add")) {
            ToastUtils.showShortToast(activity, R.string.add_success);
            intent.putExtra("type", "add");
        } else if (tag.equals("mod")) {
            ToastUtils.showShortToast(activity, R.string.mod_success);
            intent.putExtra("type", "mod");
        } else if (tag.equals("del")) {
            intent.putExtra("type", "del");
            ToastUtils.showShortToast(activity, R.string.del_success);
        }
        // search callers get result code 18 and every other type gets 9; the activity finishes
        // either way.
        if ("search".equals(type)) {
            activity.setResult(18, intent);
        } else {
            activity.setResult(9, intent);
        }
        activity.finish();
    }

    /**
     * Failure re-enables the button and shows a toast, but keeps the activity open.
     */
    @Override
    public void onFailure(String tag, Object object) {
        if (objectiveView != null) {
            objectiveView.setClickable(true);
        }
        if (tag.equals("add")) {
            ToastUtils.showShortToast(activity, R.string.add_fail);
        } else if (tag.equals("mod")) {
            ToastUtils.showShortToast(activity, R.string.mod_fail);
        } else if (tag.equals("del")) {
            ToastUtils.showShortToast(activity, R.string.del_fail);
        }
    }
}
