/*
 * Shows the job-objective tab. Two animated counts, companies and jobs, are drawn at random at
 * most once per calendar day; they are stored in UserPrefs with that day, so the same values show
 * until the date moves past it. onActivityResult sends picker results, chosen by result code, to
 * ObjectiveViewModel setters. Showing the tab again replays the animation with the kept numbers.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseFragment;
import com.gardevel.android_beichoo.binding.FragmentObjectiveBinding;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.viewmodel.ObjectiveViewModel;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class ObjectiveFragment extends BaseFragment {

    private FragmentObjectiveBinding binding;
    private ObjectiveViewModel presenter;
    private Handler delayHandler;
    private Handler mainHandler;
    /**
     * Midnight of the current day, used only to compare with the stored day.
     */
    private Date today;
    /**
     * The counts are kept in fields so onHiddenChanged can replay them without reading preferences
     * again.
     */
    private int companyNumber;
    private int jobNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_objective, container, false);
        binding = FragmentObjectiveBinding.bind(view);
        //关联控制层
        presenter = new ObjectiveViewModel(this);
        binding.setObjective(presenter);

        Random random = new Random();
        UserPrefs preferences = new UserPrefs();

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = format.format(date);
        // Formatting to "yyyy-MM-dd" and parsing back drops the time of day, so the comparison
        // below is by date only.
        try {
            today = format.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An empty stored date means no counts were saved yet, so needNewNumbers stays true.
        String time = preferences.getRANDOM_NUMBER_TIME();
        boolean needNewNumbers = true;
        if (!TextUtils.isEmpty(time)) {
            Date storedDate = null;
            try {
                storedDate = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                LoggerFactory.getLogger().e("随机数日期格式有误");
            }
            // A stored day equal to today, or later, reuses the saved counts. A stored day before
            // today, such as yesterday, draws new ones.
            if (today.getTime() <= storedDate.getTime()) {
                needNewNumbers = false;
            } else {//生成随机数
                needNewNumbers = true;
            }
        }
        if (needNewNumbers) {//生成随机数
            // nextInt(500) gives 0 to 499, so companyNumber falls in 500 to 999; in the same way
            // jobNumber falls in 5000 to 9999.
            companyNumber = random.nextInt(500) + 500;
            jobNumber = random.nextInt(5000) + 5000;
            //存入sp进行长时间保存
            preferences.setRANDOM_NUMBER_TIME(todayStr);
            preferences.setRANDOM_COMPANYNUMBER(companyNumber);
            preferences.setRANDOM_JOBNUMBER(jobNumber);
        } else {
            //直接去sp中得到随机数
            companyNumber = preferences.getRANDOM_COMPANYNUMBER();
            jobNumber = preferences.getRANDOM_JOBNUMBER();
        }
        // The format "%1$01.0f" shows the count with no decimal places.
        binding.companyCountView.showNumberWithAnimation(companyNumber, "%1$01.0f");
        binding.jobCountView.showNumberWithAnimation(jobNumber, "%1$01.0f");

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing uses resultCode, not requestCode: 9 is the function, 7 the city and 10 the
        // industry list.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (resultCode == 9) {
                String objectiveJob = bundle.getString("objectiveJob");
                presenter.setFunction(objectiveJob);
            } else if (resultCode == 7) {
                String city = bundle.getString("city");
                presenter.setLocation(city);
            } else if (resultCode == 10) {
                ArrayList<String> industries = bundle.getStringArrayList("industry");
                String saveStr = "";
                // Joins the industries with "|". For example ["A","B"] builds "A|B|", and cutting
                // at the last bar gives "A|B"; an empty list stays "".
                for(int i=0;i<industries.size();i++){
                    String temp = industries.get(i);
                    saveStr = saveStr + temp + "|";
                }
                saveStr = saveStr.isEmpty() ? saveStr : saveStr.substring(0,saveStr.lastIndexOf("|"));
                presenter.setIndustry(saveStr);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The animation replays only when the tab becomes visible.
            binding.companyCountView.showNumberWithAnimation(companyNumber, "%1$01.0f");
            binding.jobCountView.showNumberWithAnimation(jobNumber, "%1$01.0f");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("objective");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("objective");
    }

}
